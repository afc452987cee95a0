package com.api.entity;

import java.io.Serializable;

public class AdEntity implements Serializable {
    private String id;
    private String title;
    private String picture;
    private String showType;
    /** When the ad last changed; the content cache keeps it to notice a new ad. */
    private String freshTime;
    private String logo;
    private String source;
    private String classify;
    private String linkType;
    private String linkIdOrUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkIdOrUrl() {
        return linkIdOrUrl;
    }

    public void setLinkIdOrUrl(String linkIdOrUrl) {
        this.linkIdOrUrl = linkIdOrUrl;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }
}
