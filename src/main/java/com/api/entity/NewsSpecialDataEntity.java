/*
 * Holds the header data of a topic or paper page, such as titles, banner, share and collect values
 * and display flags, together with its sections as a list of NewsSpecialParentListEntity. Values
 * are stored and returned as strings with no parsing, except that getDaohlTtl reformats the stored
 * navigation title through TimeUtil on each read. Most fields default to the empty string;
 * newsList, hotType and date start null.
 */
package com.api.entity;

import com.calbedor.bj.zxs.utils.TimeUtil;

import java.util.ArrayList;

/**
 * Unlike the section and item classes it holds, this class does not implement Serializable.
 */
public class NewsSpecialDataEntity {
    private String descTitle = "";
    private String banner = "";
    private String id = "";
    private String title = "";


    /**
     * No initializer, so getNewsList returns null until setNewsList runs; the setter keeps the
     * caller's list itself rather than a copy.
     */
    private ArrayList<NewsSpecialParentListEntity> newsList;

    public ArrayList<NewsSpecialParentListEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsSpecialParentListEntity> newsList) {
        this.newsList = newsList;
    }

    private String bannerDft = "";

    public String getDifang() {
        return difang;
    }

    public void setDifang(String difang) {
        this.difang = difang;
    }

    /**
     * Defaults to the string 5.33 rather than empty and has no setter here, so getBannerBl returns
     * 5.33 unless the field is assigned.
     */
    private String bannerBl = "5.33";
    private String desc = "";
    private String shareUrl = "";
    private String cmtp = "";
    private String cmid = "";
    private String cgid = "";

    public String getBannerBl() {
        return bannerBl;
    }

    private String isCollect = "";                //是否已经收藏  该栏目是否收藏
    private String shareTtl = "";                              //分享标题
    private String picture = "";

    public String getPopPicture() {
        return popPicture;
    }

    public void setPopPicture(String popPicture) {
        this.popPicture = popPicture;
    }

    private String sharePic = "";                              //分享图片
    private String collectPic = "";                             //收藏的图

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
    }

    private String collectTtl = "";                           //收藏标题
    private String difang = "";


    private String topicType = "";

    /**
     * These flags are plain strings; this class never interprets them, so callers compare the
     * values themselves.
     */
    private String isShowButton = "";
    private String isShowJp = "";

    /**
     * Returns the stored value passed through TimeUtil.toChineseDate: a yyyy-MM-dd date comes back
     * as yyyy年M月d日, any other title as setDaohlTtl stored it.
     */
    public String getDaohlTtl() {
        return TimeUtil.toChineseDate(daohlTtl);
    }

    /**
     * Keeps the value raw; any yyyy-MM-dd date is turned into the Chinese form only on read, so
     * the field itself never changes format.
     */
    public void setDaohlTtl(String daohlTtl) {
        this.daohlTtl = daohlTtl;
    }

    private String daohlTtl = "";                           //栏目导航标题

    /**
     * Read and written by getPopPicture and setPopPicture above; empty until set.
     */
    private String popPicture = "";


    public String getIsShowJp() {
        return isShowJp;
    }

    public void setIsShowJp(String isShowJp) {
        this.isShowJp = isShowJp;
    }

    public String getIsShowButton() {
        return isShowButton;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setIsShowButton(String isShowButton) {
        this.isShowButton = isShowButton;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Unlike NewsSpecialChildLisEntity, the accessors here use the field's own name, getShareTtl.
     */
    public String getShareTtl() {
        return shareTtl;
    }

    public void setShareTtl(String shareTtl) {
        this.shareTtl = shareTtl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getCgid() {
        return cgid;
    }

    public void setCgid(String cgid) {
        this.cgid = cgid;
    }

    /**
     * The collected state is a string, not a boolean, and defaults to empty.
     */
    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getBannerDft() {
        return bannerDft;
    }

    public void setBannerDft(String bannerDft) {
        this.bannerDft = bannerDft;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** "morningPaper" for a morning paper; the paper's date as yyyy-MM-dd. */
    private String hotType;
    /**
     * No initializer and no setter here, like hotType: both getters return null until the fields
     * are assigned.
     */
    private String date;

    public String getHotType() {
        return hotType;
    }

    public String getDate() {
        return date;
    }

    /** The poster picture for poster sharing; "no" in isHideSharePoster offers that share. */
    private String posterPicture = "";
    private String isHideSharePoster = "";
    /** "yes" for a paper built by AIdate, which the newer paper screen shows. */
    private String isAIDateTopic = "";

    public String getPosterPicture() {
        return posterPicture;
    }

    public String getIsHideSharePoster() {
        return isHideSharePoster;
    }

    /**
     * Returns the raw string; comparing it with "yes" is left to the caller.
     */
    public String getIsAIDateTopic() {
        return isAIDateTopic;
    }
}
