/*
 * Null-safe emptiness check: true for null or a zero-length sequence.
 */
package com.api.interceptor.utils;

class TextUtils {
    static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
