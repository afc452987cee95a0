package com.api.stringservice;

public class SetReadtApi {
}
