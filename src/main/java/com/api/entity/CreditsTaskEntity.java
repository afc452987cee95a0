package com.api.entity;

import java.io.Serializable;

public class CreditsTaskEntity extends BaseUserEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
