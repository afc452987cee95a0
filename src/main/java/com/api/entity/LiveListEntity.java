package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class LiveListEntity implements Serializable {
    public Long dbId;
    public String id;
    public String title;
    public String classify;
    public String pubtime;
    public String picture;
    public String liveTopicId;
    public String shareTitle;
    public String shareUrl;
    public String shrPic;
    public String collectPic;
    public String status;
    public String searchTxt;
    public String dlfTitle;
    public String totalNum;
    public String watchNum;
    public String hashCode;
    public List<LiveListEntity> dlfList;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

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

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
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

    public String getLiveTopicId() {
        return liveTopicId;
    }

    public void setLiveTopicId(String liveTopicId) {
        this.liveTopicId = liveTopicId;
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

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public String getDlfTitle() {
        return dlfTitle;
    }

    public void setDlfTitle(String dlfTitle) {
        this.dlfTitle = dlfTitle;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public List<LiveListEntity> getDlfList() {
        return dlfList;
    }

    public void setDlfList(List<LiveListEntity> dlfList) {
        this.dlfList = dlfList;
    }

    private String isVerticalLive;

    public String getIsVerticalLive() {
        return isVerticalLive;
    }

    public void setIsVerticalLive(String isVerticalLive) {
        this.isVerticalLive = isVerticalLive;
    }

    /** A live series' items, shown under its tag, and whether the tag is the selected one. */
    public List<LiveListEntity> zbSeriesList;
    public boolean zbSeriesTagSelect;
}
