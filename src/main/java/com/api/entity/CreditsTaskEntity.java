package com.api.entity;

import java.io.Serializable;

/** The user centre's flat envelope with a code: the SMS code sent, or "0"/"1" for a points task. */
public class CreditsTaskEntity extends BaseUserEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
