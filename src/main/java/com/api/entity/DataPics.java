/*
 * Serializable picture entry whose five values, the count included, are all Strings with plain
 * getters and setters and no defaults, so each is null until set.
 */
package com.api.entity;

import java.io.Serializable;

/**
 * describe:画报页实体类
 */

public class DataPics implements Serializable {

    private String src;
    private String alt;
    private String paging;
    private String titlePic;
    /**
     * A count stored as text, which callers must parse before doing arithmetic.
     */
    private String picCount;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getPaging() {
        return paging;
    }

    public void setPaging(String paging) {
        this.paging = paging;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    /**
     * Leaves picCount out of the printed form, so two entries that differ only in their count
     * print the same.
     */
    @Override
    public String toString() {
        return "DataPics{" +
                "src='" + src + '\'' +
                ", alt='" + alt + '\'' +
                ", paging='" + paging + '\'' +
                ", titlePic='" + titlePic + '\'' +
                '}';
    }
}
