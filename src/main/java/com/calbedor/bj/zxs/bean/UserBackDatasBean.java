package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * The answer of a comment vote ("true" on success).
 */
public class UserBackDatasBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserBackDatasBean() {
    }

}
