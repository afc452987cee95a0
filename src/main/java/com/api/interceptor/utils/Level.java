/*
 * Verbosity settings, in order: NONE, BASIC, HEADERS, BODY.
 */
package com.api.interceptor.utils;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
