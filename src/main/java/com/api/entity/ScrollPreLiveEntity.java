/*
 * Holds one entry of the preLive list as plain String fields with a getter and a setter each, and
 * implements Serializable so an entry can be passed whole through Java serialization.
 */
package com.api.entity;

import java.io.Serializable;

public class ScrollPreLiveEntity implements Serializable {

    /**
     * Every field starts null, unlike the empty-string defaults of NewsSpecialChildLisEntity, so a
     * call written as field.equals(...) throws on an unset field while "literal".equals(field)
     * does not.
     */
    private String classify;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    private String liveTopicId;

    public String getLiveTopicId() {
        return liveTopicId;
    }

    public void setLiveTopicId(String liveTopicId) {
        this.liveTopicId = liveTopicId;
    }

    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * totalNum, like watchNum, is a String, so any arithmetic or numeric sorting needs parsing
     * first, and parsing fails on null or non-digit values.
     */
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    private String pubtime;

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    private String showType;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    private String watchNum;

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    private  String id;
    private  String title;
    private  String picture;
    private  String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
