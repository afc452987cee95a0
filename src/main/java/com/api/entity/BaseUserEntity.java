package com.api.entity;

import java.io.Serializable;

/**
 * The user centre's flat envelope: success, message and whether the session was taken over.
 */
public class BaseUserEntity implements Serializable {
    private boolean success;
    private String message;
    private boolean isRelogin;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsRelogin() {
        return isRelogin;
    }

    public void setIsRelogin(boolean isRelogin) {
        this.isRelogin = isRelogin;
    }
}
