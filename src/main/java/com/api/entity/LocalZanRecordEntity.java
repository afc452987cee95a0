package com.api.entity;

import java.io.Serializable;

public class LocalZanRecordEntity implements Serializable {
    private String id;

    public LocalZanRecordEntity() {
    }

    public LocalZanRecordEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
