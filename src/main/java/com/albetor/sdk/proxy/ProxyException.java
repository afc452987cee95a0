package com.albetor.sdk.proxy;

/** The proxy could not be started; getCode() is the result start() returns. */
public class ProxyException extends Exception {
    private final int code;

    public ProxyException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
