package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * A favourite kept on the phone while signed out (download_json.txt).
 */
public class CollectBeanWithoutLogin implements Serializable {
    private String id;
    private String picture;
    private String title;
    private String pubtime;
    private String source;
    private String classify;
    private String curtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public CollectBeanWithoutLogin() {
    }

    public CollectBeanWithoutLogin(String id, String picture, String title, String pubtime, String source, String classify) {
        this.id = id;
        this.picture = picture;
        this.title = title;
        this.pubtime = pubtime;
        this.source = source;
        this.classify = classify;
    }

}
