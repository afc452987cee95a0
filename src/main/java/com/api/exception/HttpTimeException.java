package com.api.exception;

/**
 * A result the server answered without usable data: 4099 no data, 4098 an error code,
 * or the server's own message.
 */
public class HttpTimeException extends RuntimeException {
    public static final int NO_DATA = 4099;
    public static final int SERVER_ERROR = 4098;

    private final int resultCode;

    public HttpTimeException(int resultCode) {
        super(resultCode == NO_DATA ? "暂无数据" : "服务器错误");
        this.resultCode = resultCode;
    }

    public HttpTimeException(String message) {
        super(message);
        this.resultCode = 0;
    }

    public int getResultCode() {
        return resultCode;
    }
}
