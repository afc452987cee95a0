package com.api.entity;

import java.io.Serializable;

public class ScrollRecordEntity implements Serializable {
    private String id;
    private int position;
    private int offset;

    public ScrollRecordEntity() {
    }

    public ScrollRecordEntity(String id, int position, int offset) {
        this.id = id;
        this.position = position;
        this.offset = offset;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
