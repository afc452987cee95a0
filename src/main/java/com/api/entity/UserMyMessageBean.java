/*
 * Carries one message-centre item as plain fields with getters, setters and a debugging toString.
 */
package com.api.entity;

/**
 * des:消息中心
 */
public class UserMyMessageBean {

    private String id;
    private String picture;
    /**
     * Publication time is kept as text; no parsing or format check happens here.
     */
    private String pubtime;
    /**
     * A primitive int, so an unset count reads as 0, never null.
     */
    private int readCount;
    private String showType;
    private String source;
    private String title;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getPubtime() {
        return pubtime;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getShowType() {
        return showType;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * String fields are wrapped in single quotes and readCount is not; a null field prints as
     * 'null', for example id='null', which looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "UserMyMessageBean{" +
                "id='" + id + '\'' +
                ", picture='" + picture + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", readCount=" + readCount +
                ", showType='" + showType + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
