package com.calbedor.bj.zxs.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A message of the older live room, with its pictures.
 */
public class ZhiboZBJListBean implements Serializable {
    private String name;
    private String summary;
    private String img;
    private String bigPic;
    private String pubtime;
    private String isTop;
    private String picCount;
    private String link;
    private ArrayList<String> cimgslist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList<String> getCimgslist() {
        return cimgslist;
    }

    public void setCimgslist(ArrayList<String> cimgslist) {
        this.cimgslist = cimgslist;
    }

    public ZhiboZBJListBean() {
    }

}
