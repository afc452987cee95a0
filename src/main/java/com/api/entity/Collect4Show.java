/*
 * Holds the display fields of one content item (id, picture, title, publish time, source,
 * classify) together with a database id, a language, link, play-mode and topic markers, and two
 * boolean flags. An instance can be built with every field, empty, or from a SpeakContentEntity.
 * equals is not overridden, so instances compare by reference.
 */
package com.api.entity;

import com.calbedor.bj.zxs.app.AppApplication;

public class Collect4Show {
    private String id;
    private String picture;
    private String title;
    private String pubtime;
    private String source;
    private String classify;
    /**
     * dbId is a boxed Long kept apart from the String id; it can be null, and the
     * SpeakContentEntity constructor never sets it.
     */
    private Long dbId;
    private String isLinked;
    private String language;
    /**
     * Both booleans are primitives, so they read false unless set, while string markers such as
     * isLinked read null.
     */
    private boolean isEcns;
    private boolean isSelected;
    private String playMode;
    private String isAIDateTopic;//是否是ai日报
    private String isAiTopic;//是否是ai专题

    /**
     * Takes dbId first although it is declared after id, then mostly adjacent String parameters
     * plus two booleans, isEcns before isSelected; swapping any two same-typed neighbours compiles
     * and stores the values in the wrong fields.
     */
    public Collect4Show(Long dbId, String id, String picture, String title, String pubtime, String source, String classify, String isLinked, String language, boolean isEcns, boolean isSelected, String playMode, String isAIDateTopic, String isAiTopic) {
        this.dbId = dbId;
        this.id = id;
        this.picture = picture;
        this.title = title;
        this.pubtime = pubtime;
        this.source = source;
        this.classify = classify;
        this.isLinked = isLinked;
        this.language = language;
        this.isEcns = isEcns;
        this.isSelected = isSelected;
        this.playMode = playMode;
        this.isAIDateTopic = isAIDateTopic;
        this.isAiTopic = isAiTopic;
    }

    public String getClassify() {
        return classify;
    }

    public Long getDbId() {
        return dbId;
    }

    public String getId() {
        return id;
    }

    public String getIsAIDateTopic() {
        return isAIDateTopic;
    }

    public String getIsAiTopic() {
        return isAiTopic;
    }

    public boolean getIsEcns() {
        return isEcns;
    }

    public String getIsLinked() {
        return isLinked;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getLanguage() {
        return language;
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

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAIDateTopic(String AIDateTopic) {
        isAIDateTopic = AIDateTopic;
    }

    public void setIsAiTopic(String aiTopic) {
        isAiTopic = aiTopic;
    }

    public void setIsEcns(boolean ecns) {
        isEcns = ecns;
    }

    public void setIsLinked(String linked) {
        isLinked = linked;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    /**
     * Prints only the six display fields and leaves out dbId, language, isLinked, playMode, both
     * flags and both topic markers. Null fields appear as the word null in quotes: an object with
     * id "7" and nothing else prints Collect4Show{id='7', picture='null', title='null',
     * pubtime='null', source='null', classify='null'}.
     */
    @Override
    public String toString() {
        return "Collect4Show{" +
                "id='" + id + '\'' +
                ", picture='" + picture + '\'' +
                ", title='" + title + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", source='" + source + '\'' +
                ", classify='" + classify + '\'' +
                '}';
    }

    /**
     * Leaves every reference field null and both booleans false; the setters fill it in.
     */
    public Collect4Show() {
    }

    /**
     * Copies six fields from bean and reads language from AppApplication.currentLanguage at this moment, so
     * later changes to that value do not reach this object. dbId, isLinked, playMode and both
     * topic markers stay null, and isEcns and isSelected stay false.
     */
    public Collect4Show(SpeakContentEntity bean) {
        this.id = bean.getId();
        this.picture = bean.getPicture();
        this.title = bean.getTitle();
        this.pubtime = bean.getPubtime();
        this.source = bean.getSource();
        this.classify = bean.getClassify();
        this.language = AppApplication.currentLanguage;
    }
}
