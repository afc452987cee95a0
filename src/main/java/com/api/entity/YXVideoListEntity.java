package com.api.entity;

/** An image/video row of the image lists; its video is NewsListEntity's (Gson refuses a second field of that name). */
public class YXVideoListEntity extends NewsListEntity {
    private boolean ecns;
    private String img;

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
}
