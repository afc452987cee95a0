package com.api.interceptor.utils;

public class Printer {
}
