package com.api.exception;

/**
 * The error every API callback receives: a code the UI reads (1 no network, 6 no data,
 * 8 relogin, 9 a message from the server) and the text to show.
 */
public class ApiException extends RuntimeException {
    private int code;
    private String displayMessage;

    public ApiException(Throwable e) {
        super(e);
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
