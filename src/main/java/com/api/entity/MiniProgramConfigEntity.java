package com.api.entity;

import java.io.Serializable;

public class MiniProgramConfigEntity implements Serializable {
    private String type;
    private String path;
    private String originalID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginalID() {
        return originalID;
    }

    public void setOriginalID(String originalID) {
        this.originalID = originalID;
    }
}
