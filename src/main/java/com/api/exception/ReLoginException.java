/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package com.api.exception;

public class ReLoginException extends RuntimeException {

    public ReLoginException(String detailMessage) {
        super(detailMessage);
    }
}
