/*
 * Holds a read count as text, starting as an empty string rather than null.
 */
package com.api.entity;

/**
 * describe: 文章页阅读数
 */

public class ContentReadCountEntity {
    private String readCount = "";

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
