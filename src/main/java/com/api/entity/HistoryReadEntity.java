package com.api.entity;

import java.io.Serializable;

public class HistoryReadEntity implements Serializable {
    private Long dbId;
    private String newsId;
    private String title;
    private String source;
    private String pubtime;
    private String picture;
    private String classfy;
    private String link;
    private String shareTitle;
    private String shareUrl;
    private String shrPic;
    private String openTime;
    private String clickTimeYMD;
    private long clickTime;
    private boolean isEcns;
    private String language;
    private String isAiTopic;

    public HistoryReadEntity() {
    }

    public HistoryReadEntity(Long dbId, String newsId, String title, String source, String pubtime, String picture, String classfy, String link, String shareTitle, String shareUrl, String shrPic, String openTime, String clickTimeYMD, long clickTime, boolean isEcns, String language, String isAiTopic) {
        this.dbId = dbId;
        this.newsId = newsId;
        this.title = title;
        this.source = source;
        this.pubtime = pubtime;
        this.picture = picture;
        this.classfy = classfy;
        this.link = link;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shrPic = shrPic;
        this.openTime = openTime;
        this.clickTimeYMD = clickTimeYMD;
        this.clickTime = clickTime;
        this.isEcns = isEcns;
        this.language = language;
        this.isAiTopic = isAiTopic;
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

    public String getClassfy() {
        return classfy;
    }

    public void setClassfy(String classfy) {
        this.classfy = classfy;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShrPic() {
        return shrPic;
    }

    public void setShrPic(String shrPic) {
        this.shrPic = shrPic;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getClickTimeYMD() {
        return clickTimeYMD;
    }

    public void setClickTimeYMD(String clickTimeYMD) {
        this.clickTimeYMD = clickTimeYMD;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public boolean isIsEcns() {
        return isEcns;
    }

    public void setIsEcns(boolean isEcns) {
        this.isEcns = isEcns;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIsAiTopic() {
        return isAiTopic;
    }

    public void setIsAiTopic(String isAiTopic) {
        this.isAiTopic = isAiTopic;
    }

    /** The video's play mode, held on the entity only: the DAO has no column for it. */
    private String playMode;

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }
}
