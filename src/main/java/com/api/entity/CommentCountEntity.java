package com.api.entity;

import java.io.Serializable;

public class CommentCountEntity implements Serializable {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
