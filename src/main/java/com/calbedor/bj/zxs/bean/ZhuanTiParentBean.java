package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * A topic of the older channel content list.
 */
public class ZhuanTiParentBean implements Serializable {
    private String title;
    private String picture;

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

    public ZhuanTiParentBean() {
    }

}
