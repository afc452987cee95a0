/*
 * Holds one splash-screen advertisement as plain string fields: schedule, click target,
 * per-platform pictures, GIFs and videos, display settings and two AI-topic flags. Every value,
 * including times and yes/no flags, is kept as an unvalidated String. Values are set either
 * through the 26-argument constructor or one setter at a time after the empty constructor. Only
 * the two boolean helpers interpret a value; everything else is handed back exactly as stored. The
 * icon-type constants are plain strings that the class itself never compares with any field.
 */
package com.api.entity;

/**
 * 开屏广告实体类
 */
public class SplashAdEntity {
    //活动
    public static final String AD_ICON_TYPE_ACTIVITY = "activity";
    //宣传
    public static final String AD_ICON_TYPE_PROMOTE = "promote";
    //广告
    public static final String AD_ICON_TYPE_AD = "ad";
    //策划
    public static final String AD_ICON_TYPE_PAANNING = "planning";
    //无
    public static final String AD_ICON_TYPE_NO = "no";

    /**
     * Fields start as null under the empty constructor, and no getter substitutes a default, so
     * callers must handle null for any value that was not set.
     */
    private String id;//开屏id
    /**
     * Start and end times are stored as text with no parsing; nothing here checks their format or
     * that the start comes before the end.
     */
    private String startTime;//开屏开始时间
    private String endTime;//开屏结束时间
    private String linkType;//广告条目点击类型
    private String link;//广告条目跳转链接
    private String icon;//广告条目icon显示
    private String level;//级别
    private String newsTitle;//信息流标题
    private String showType;//显示类型
    private String description;//广告描述
    private String iosPicture1;//第一张图片
    private String iosPicture2;//第二张图片
    private String androidPicture1;//第一张图片
    private String androidPicture2;//第二张图片
    private String androidPicture3;//第三张图片
    /**
     * Kept as a raw string; unlike the AI-topic flags there is no boolean helper for it, so
     * callers decide which text counts as true.
     */
    private String showWifiPreload;//是否仅Wifi下预加载
    private String video;//视频1链接
    private String video2;//视频2链接
    private String video3;//视频3链接
    /**
     * Stored as text, not a number, so converting it to a duration and handling a blank or
     * malformed value falls to the caller.
     */
    private String freshTime;//广告展示时间
    private String androidGif1;//gif1链接
    private String androidGif2;//gif2链接
    private String androidGif3;//gif3链接
    /**
     * Read as a boolean by isAiDateTopic() and as raw text by getIsAIDateTopic(); the helper's
     * capitalisation differs from the field's.
     */
    private String isAIDateTopic;//日期大专题是否是AI专题
    /**
     * Interpreted by isAiTopic() with the same exact "yes" rule as isAIDateTopic.
     */
    private String isAiTopic;
    /**
     * Stored and returned unchanged; the class puts no restriction on its values.
     */
    private String playMode;

    /**
     * Leaves every field null, so isAiDateTopic() and isAiTopic() return false until the matching
     * setter is called.
     */
    public SplashAdEntity() {
    }

    public String getAndroidGif1() {
        return androidGif1;
    }

    public String getAndroidGif2() {
        return androidGif2;
    }

    public String getAndroidGif3() {
        return androidGif3;
    }

    public String getAndroidPicture1() {
        return androidPicture1;
    }

    public String getAndroidPicture2() {
        return androidPicture2;
    }

    public String getAndroidPicture3() {
        return androidPicture3;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIosPicture1() {
        return iosPicture1;
    }

    public String getIosPicture2() {
        return iosPicture2;
    }

    /**
     * Returns the raw flag text, for example "yes", "no" or null; use isAiDateTopic() when a
     * boolean is wanted.
     */
    public String getIsAIDateTopic() {
        return isAIDateTopic;
    }

    public String getIsAiTopic() {
        return isAiTopic;
    }

    /**
     * Puts the literal on the left so a null field gives false instead of throwing; the match is
     * exact and case-sensitive, so "Yes" or " yes" also give false.
     */
    public boolean isAiDateTopic() {
        return "yes".equals(this.isAIDateTopic);
    }
    /**
     * Same rule as isAiDateTopic(): true only when the field is exactly "yes". The raw text is
     * still available through getIsAiTopic().
     */
    public boolean isAiTopic() {
        return "yes".equals(this.isAiTopic);
    }

    public String getLevel() {
        return level;
    }

    public String getLink() {
        return link;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getShowType() {
        return showType;
    }

    public String getShowWifiPreload() {
        return showWifiPreload;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideo3() {
        return video3;
    }

    public void setAndroidGif1(String androidGif1) {
        this.androidGif1 = androidGif1;
    }

    public void setAndroidGif2(String androidGif2) {
        this.androidGif2 = androidGif2;
    }

    public void setAndroidGif3(String androidGif3) {
        this.androidGif3 = androidGif3;
    }

    public void setAndroidPicture1(String androidPicture1) {
        this.androidPicture1 = androidPicture1;
    }

    public void setAndroidPicture2(String androidPicture2) {
        this.androidPicture2 = androidPicture2;
    }

    public void setAndroidPicture3(String androidPicture3) {
        this.androidPicture3 = androidPicture3;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIosPicture1(String iosPicture1) {
        this.iosPicture1 = iosPicture1;
    }

    public void setIosPicture2(String iosPicture2) {
        this.iosPicture2 = iosPicture2;
    }

    public void setIsAIDateTopic(String isAIDateTopic) {
        this.isAIDateTopic = isAIDateTopic;
    }

    public void setIsAiTopic(String isAiTopic) {
        this.isAiTopic = isAiTopic;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setShowWifiPreload(String showWifiPreload) {
        this.showWifiPreload = showWifiPreload;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }

    public void setVideo3(String video3) {
        this.video3 = video3;
    }

    /**
     * Assigns the 26 arguments in declaration order, one field each. All parameters are Strings,
     * so passing two of them in swapped positions compiles without warning and silently stores
     * values in the wrong fields; when adding a field, insert it here in the same position as in
     * the field list.
     */
    public SplashAdEntity(String id, String startTime, String endTime, String linkType, String link, String icon, String level, String newsTitle, String showType, String description, String iosPicture1, String iosPicture2, String androidPicture1, String androidPicture2, String androidPicture3, String showWifiPreload, String video, String video2, String video3, String freshTime, String androidGif1, String androidGif2, String androidGif3, String isAIDateTopic, String isAiTopic, String playMode) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.linkType = linkType;
        this.link = link;
        this.icon = icon;
        this.level = level;
        this.newsTitle = newsTitle;
        this.showType = showType;
        this.description = description;
        this.iosPicture1 = iosPicture1;
        this.iosPicture2 = iosPicture2;
        this.androidPicture1 = androidPicture1;
        this.androidPicture2 = androidPicture2;
        this.androidPicture3 = androidPicture3;
        this.showWifiPreload = showWifiPreload;
        this.video = video;
        this.video2 = video2;
        this.video3 = video3;
        this.freshTime = freshTime;
        this.androidGif1 = androidGif1;
        this.androidGif2 = androidGif2;
        this.androidGif3 = androidGif3;
        this.isAIDateTopic = isAIDateTopic;
        this.isAiTopic = isAiTopic;
        this.playMode = playMode;
    }

}
