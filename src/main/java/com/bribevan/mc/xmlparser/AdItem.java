package com.bribevan.mc.xmlparser;

/** An advertisement: text or picture ad, or the splash ad. */
public class AdItem implements java.io.Serializable {

    private String code = "";
    private String title;
    private String url;
    private String imgAndroid;
    private String imgAndroid2;
    private String duration;
    private String index;
    private String height;
    private String channal;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgAndroid() {
        return imgAndroid;
    }

    public void setImgAndroid(String imgAndroid) {
        this.imgAndroid = imgAndroid;
    }

    public String getImgAndroid2() {
        return imgAndroid2;
    }

    public void setImgAndroid2(String imgAndroid2) {
        this.imgAndroid2 = imgAndroid2;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getChannal() {
        return channal;
    }

    public void setChannal(String channal) {
        this.channal = channal;
    }
}
