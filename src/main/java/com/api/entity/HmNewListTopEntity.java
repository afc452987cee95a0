package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class HmNewListTopEntity implements Serializable {
    private String name;
    private String logo;
    private String shareUrl;
    private String summary;
    private List<NewsListEntity> newsList;
    /** The header's background picture. */
    private String bgurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<NewsListEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListEntity> newsList) {
        this.newsList = newsList;
    }

    public String getBgurl() {
        return bgurl;
    }
}
