package com.api.interceptor;

public class HttpCommonInterceptor {
}
