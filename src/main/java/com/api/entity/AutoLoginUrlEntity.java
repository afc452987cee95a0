package com.api.entity;

import java.io.Serializable;

public class AutoLoginUrlEntity extends BaseUserEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
