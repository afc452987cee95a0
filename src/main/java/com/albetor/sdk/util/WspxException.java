package com.albetor.sdk.util;

/** A call to the native proxy server failed. */
public class WspxException extends Exception {
    public WspxException(String message) {
        super(message);
    }
}
