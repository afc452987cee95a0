package com.api.entity;

public class YXVideoListEntity extends NewsListEntity {
    private boolean ecns;
    private String img;
    private String video;

    public boolean isEcns() {
        return ecns;
    }

    public void setEcns(boolean ecns) {
        this.ecns = ecns;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
