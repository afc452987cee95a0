/*
 * Contract for turning an OkHttp request into text; implementations may fail with IOException.
 */
package com.api.interceptor.utils;

import java.io.IOException;

import okhttp3.Request;

public interface BufferListener {
    String stringifyRequest(Request request) throws IOException;
}
