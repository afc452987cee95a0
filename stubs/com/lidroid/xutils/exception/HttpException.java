// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
// A failed request: the response status (0 when no response came) and the cause.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
