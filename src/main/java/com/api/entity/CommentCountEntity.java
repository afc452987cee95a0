package com.api.entity;

import java.io.Serializable;

public class CommentCountEntity implements Serializable {
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
