package com.api.exception;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into the ApiException the callbacks expect.
 */
public class FactoryException {
    public static final int NETWORK_ERROR = 1;
    public static final int NO_DATA = 6;
    public static final int RELOGIN = 8;
    public static final int SERVER_MESSAGE = 9;

    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ReLoginException) {
            return new ApiException(e, RELOGIN, e.getMessage());
        }
        if (e instanceof HttpTimeException) {
            int resultCode = ((HttpTimeException) e).getResultCode();
            return new ApiException(e, resultCode == HttpTimeException.NO_DATA ? NO_DATA : SERVER_MESSAGE, e.getMessage());
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(e, 0, "未知错误");
    }
}
