/*
 * Holds one entry of a topic list: ids, title, pictures, counts, flags, a topic name, a
 * publication time and a status, all as strings, plus one boolean read marker. Every value is
 * stored and returned unchanged. Nothing parses the counts or times or checks the flags against
 * the codes noted beside them. The class is Serializable, so entries can travel inside a
 * serialized list bean.
 */
package com.api.entity;

import java.io.Serializable;

/**
 * 新闻专题适配器bean
 *
 */

public class XinWenZhuanTiListItemBean implements Serializable {
    /**
     * The three appPic fields are independent, and nothing here ties how many are set to the value
     * of picCount.
     */
    private String appPic3;
    private String classify;//稿件分类
    private String isLink;//1表示有链接 0表示无链接
    private String appPic2;
    /**
     * picCount and readCount are strings, so any arithmetic or numeric display needs parsing by
     * the caller, which fails on null or non-digit text.
     */
    private String picCount;
    private String appPic1;
    private String source;
    private String video;
    private String title;
    private String readCount;//点击率
    private String picture;
    /**
     * isLive and titleStyle hold "1" or "0" as text per their notes, so they must be compared with
     * equals. A null value matches neither.
     */
    private String isLive;//是否是直播（1是/0否）
    private String titleStyle;//标题是否带样式 0否 1是
    private String id;
    private String topicColumn;//专题栏目id
    /**
     * showType is stored as text, so the codes 0 to 3 must be matched as strings such as "2". A
     * null or unlisted value is kept as is.
     */
    private String showType;//显示类型(0:专题分享页面,专题分享页面 1:专题专栏,专题专栏 2:稿件列表页,稿件列表页 3:稿件详情页,稿件详情页)
    private String topicName;//话题名
    private String pubtime;
    /**
     * Unlike the other flags, isReading is a primitive boolean, so a new item starts as false, not
     * null.
     */
    private boolean isReading;//已读过该新闻
    private String status;
    /**
     * shareTtl is reached only through getSharetl and setSharetl. Tools that match accessor names
     * to properties therefore see it under the name sharetl.
     */
    private String shareTtl;

    public String getSharetl() {
        return shareTtl;
    }

    public void setSharetl(String shareTtl) {
        this.shareTtl = shareTtl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The getter uses the boolean is-prefix form, while the setter is named setIsReading.
     */
    public boolean isReading() {
        return isReading;
    }

    public void setIsReading(boolean isReading) {
        this.isReading = isReading;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getAppPic3() {
        return appPic3;
    }

    public void setAppPic3(String appPic3) {
        this.appPic3 = appPic3;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getAppPic2() {
        return appPic2;
    }

    public void setAppPic2(String appPic2) {
        this.appPic2 = appPic2;
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public String getAppPic1() {
        return appPic1;
    }

    public void setAppPic1(String appPic1) {
        this.appPic1 = appPic1;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getTopicColumn() {
        return topicColumn;
    }

    public void setTopicColumn(String topicColumn) {
        this.topicColumn = topicColumn;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints eighteen of the twenty-one fields, leaving out isReading, status and shareTtl. Null
     * values appear as the word null inside quotes.
     */
    @Override
    public String toString() {
        return "XinWenZhuanTiListItemBean{" +
                "appPic3='" + appPic3 + '\'' +
                ", classify='" + classify + '\'' +
                ", isLink='" + isLink + '\'' +
                ", appPic2='" + appPic2 + '\'' +
                ", picCount='" + picCount + '\'' +
                ", appPic1='" + appPic1 + '\'' +
                ", source='" + source + '\'' +
                ", video='" + video + '\'' +
                ", title='" + title + '\'' +
                ", readCount='" + readCount + '\'' +
                ", picture='" + picture + '\'' +
                ", isLive='" + isLive + '\'' +
                ", topicColumn='" + topicColumn + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", showType='" + showType + '\'' +
                ", topicName='" + topicName + '\'' +
                ", titleStyle='" + titleStyle + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
