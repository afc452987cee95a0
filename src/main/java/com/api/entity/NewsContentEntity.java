/*
 * Carries the detail of one news item as a mutable bean: text, media, column and topic fields,
 * nested lists of keywords, pictures and extended entries, and a collect state, like count and two
 * ads. Every method is a getter or setter over one field, and nothing is computed, checked or
 * copied, so lists are stored and returned as the very references given. Object fields are null
 * until set, except videoDuration and hmName, which start as empty strings; picCount and qiang are
 * ints and start at 0. Only videoDuration lacks a setter.
 */
package com.api.entity;

import java.util.List;

/**
 * 新闻内容实体
 */
public class NewsContentEntity {
    // 内容唯一ID
    private String id;

    // 是否为链接
    private String isLink;

    private String cgid;

    // 视频
    private String video;

    // 视频播放时长
    private String videoDuration = "";

    // 音频地址
    private String audioUrl;

    // 标题
    private String title;

    // 栏目唯一ID
    private String cmid;

    // 栏目类型ID
    private String cmtp;

    //来源
    private String source;

    //关键词
    private String keyword;

    // 内容
    private String content;

    private String exid;

    private String collectTtl;

    // 无标签内容
    private String contentNoTag;

    // 分享图片
    private String sharePic;

    // 是否推荐
    private String showRecommed;

    // 是否精选
    private String showEditorPick;

    // 刷新时间
    private String freshTime;

    private String collectPic;

    // 关键词列表
    private List<NewsContentEntity.KeywordsBean> keywords;

    // 发布日期
    private String pubtime;

    /**
     * Starts as an empty string, so getHmName returns "" rather than null when the value was never
     * set, though setHmName(null) can still make it null.
     */
    private String hmName = "";

    //是否显示广告
    private String showAd;

    private String appImgSearch;

    private String ysname;

    // 所属
    private String belong;

    // 分享路径
    private String shareUrl;

    // 图片列表
    private List<DataPics> dataPics;

    /**
     * Holds NewsListEntity objects, not NewsContentEntity ones, and stays null until setDataExtend
     * is called.
     */
    private List<NewsListEntity> dataExtend;

    // 专题ID
    private String topicId;

    // 专题名称
    private String topicName;

    private String exclassify;

    // 图片
    private String picture;

    private String expicture;

    // 图片数量
    private int picCount;

    private String isaq;

    private String eventId;

    /**
     * No setter exists for videoDuration, so through this class's own methods this always returns
     * the initial empty string; only code that writes the field directly can change it.
     */
    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * sharePic and sharePicUrl are stored separately, and neither setter updates the other, so a
     * caller reading one won't see a value put in the other.
     */
    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getContentNoTag() {
        return contentNoTag;
    }

    public void setContentNoTag(String contentNoTag) {
        this.contentNoTag = contentNoTag;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCgid() {
        return cgid;
    }

    public void setCgid(String cgid) {
        this.cgid = cgid;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    /**
     * Kept as a string rather than a boolean, like showAd, showRecommed and showEditorPick, so it
     * can be null when never set as well as hold any text.
     */
    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    /**
     * An int, so it reads 0 when never set and can't be null the way the string fields can;
     * nothing here derives it from the size of dataPics.
     */
    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public String getExclassify() {
        return exclassify;
    }

    public void setExclassify(String exclassify) {
        this.exclassify = exclassify;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public String getYsname() {
        return ysname;
    }

    public void setYsname(String ysname) {
        this.ysname = ysname;
    }

    public String getShowRecommed() {
        return showRecommed;
    }

    public void setShowRecommed(String showRecommed) {
        this.showRecommed = showRecommed;
    }

    public String getShowEditorPick() {
        return showEditorPick;
    }

    public void setShowEditorPick(String showEditorPick) {
        this.showEditorPick = showEditorPick;
    }

    public String getIsaq() {
        return isaq;
    }

    public void setIsaq(String isaq) {
        this.isaq = isaq;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getShowAd() {
        return showAd;
    }

    public void setShowAd(String showAd) {
        this.showAd = showAd;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getExpicture() {
        return expicture;
    }

    public void setExpicture(String expicture) {
        this.expicture = expicture;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Separate from the single keyword string: this list holds KeywordsBean objects, each wrapping
     * one keyword, and is null when never set.
     */
    public List<NewsContentEntity.KeywordsBean> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<NewsContentEntity.KeywordsBean> keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity, and
     * the list passed to setDataPics is kept the same way.
     */
    public List<DataPics> getDataPics() {
        return dataPics;
    }

    public void setDataPics(List<DataPics> dataPics) {
        this.dataPics = dataPics;
    }

    public List<NewsListEntity> getDataExtend() {
        return dataExtend;
    }

    public void setDataExtend(List<NewsListEntity> dataExtend) {
        this.dataExtend = dataExtend;
    }

    public String getHmName() {
        return hmName;
    }

    public void setHmName(String hmName) {
        this.hmName = hmName;
    }

    public String getAppImgSearch() {
        return appImgSearch;
    }

    public void setAppImgSearch(String appImgSearch) {
        this.appImgSearch = appImgSearch;
    }

    /**
     * Static nested, so instances need no enclosing NewsContentEntity and can be created with new
     * NewsContentEntity.KeywordsBean().
     */
    public static class KeywordsBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /*
     * Read by the older string parser (GetNewsContentApi) from the content reply: the collect
     * state ("Y" collected), the share picture, the like count and the content's ads.
     */
    private String isCollect;
    private String sharePicUrl;
    /**
     * An int, so the count reads 0 both when never set and when set to zero; the two cases can't
     * be told apart.
     */
    private int qiang;
    /**
     * Null until set; the top and bottom ads are independent objects, so one may be present
     * without the other.
     */
    private AdEntity topAd;
    private AdEntity bottomAd;

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * Accepts any string; nothing limits it to the collected marker, and isCollect stays null
     * until this is called.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public int getQiang() {
        return qiang;
    }

    public void setQiang(int qiang) {
        this.qiang = qiang;
    }

    public AdEntity getTopAd() {
        return topAd;
    }

    public void setTopAd(AdEntity topAd) {
        this.topAd = topAd;
    }

    public AdEntity getBottomAd() {
        return bottomAd;
    }

    public void setBottomAd(AdEntity bottomAd) {
        this.bottomAd = bottomAd;
    }
}
