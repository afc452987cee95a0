package com.api.entity;

import java.io.Serializable;

public class MyLoadEntity implements Serializable {
    private Long dbId;
    private String newsId;
    private String title;
    private String source;
    private String pubtime;
    private String picture;
    private String videoUrl;
    private int downloadStatus;
    private boolean isEcns;

    public MyLoadEntity() {
    }

    public MyLoadEntity(Long dbId, String newsId, String title, String source, String pubtime, String picture, String videoUrl, int downloadStatus, boolean isEcns) {
        this.dbId = dbId;
        this.newsId = newsId;
        this.title = title;
        this.source = source;
        this.pubtime = pubtime;
        this.picture = picture;
        this.videoUrl = videoUrl;
        this.downloadStatus = downloadStatus;
        this.isEcns = isEcns;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isIsEcns() {
        return isEcns;
    }

    public void setIsEcns(boolean isEcns) {
        this.isEcns = isEcns;
    }
}
