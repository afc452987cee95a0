/*
 * Plain data holder for one saved item, with eleven string fields read and written through
 * matching getters and setters and no logic of its own.
 */
package com.api.entity;

/**
 * 我的收藏
 **/
public class CollectEntity {

    /**
     * Every field starts null, and unlike the other entities here the class does not implement
     * Serializable.
     */
    private String classify;
    private String id;
    /**
     * The is-prefixed flags are kept as strings, so callers compare text values; nothing here
     * converts them to booleans.
     */
    private String isAiTopic;
    private String isEcns;
    private String isLink;
    private String picture;
    private String playMode;
    /**
     * The publish time is also stored as raw text and is never parsed or checked here.
     */
    private String pubtime;
    private String source;
    private String title;
    private String user;

    public String getClassify() {
        return classify;
    }

    public String getId() {
        return id;
    }

    /**
     * Accessors for the flag fields keep the field names as written, so isAiTopic is read through
     * getIsAiTopic rather than a boolean-style accessor.
     */
    public String getIsAiTopic() {
        return isAiTopic;
    }

    public String getIsEcns() {
        return isEcns;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAiTopic(String isAiTopic) {
        this.isAiTopic = isAiTopic;
    }

    public void setIsEcns(String isEcns) {
        this.isEcns = isEcns;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
