package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class HomePicEntity implements Serializable {
    private String title;
    private String classify;
    private String pubdate;
    private String isLink;
    private List<String> picArray;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public List<String> getPicArray() {
        return picArray;
    }

    public void setPicArray(List<String> picArray) {
        this.picArray = picArray;
    }
}
