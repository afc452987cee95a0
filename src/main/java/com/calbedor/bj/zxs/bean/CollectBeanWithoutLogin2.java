package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * The id, kind and time of a favourite kept while signed out (download_collect.txt).
 */
public class CollectBeanWithoutLogin2 implements Serializable {
    private String id;
    private String classify;
    private String curtime;
    private String title;
    private String picture;
    private String pubtime;
    private String source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public CollectBeanWithoutLogin2() {
    }

    public CollectBeanWithoutLogin2(String id, String classify, String curtime) {
        this.id = id;
        this.classify = classify;
        this.curtime = curtime;
    }

}
