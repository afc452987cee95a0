/*
 * Bean for one special-topic page: banner and picture strings, title, description, ids, display
 * flags, share fields, and the list of NewsListEntity items shown on the page. Every value except
 * newsList is a String with a getter and a setter, and each starts null; nothing is derived or
 * checked here.
 */
package com.api.entity;

import java.util.List;

/**
 * describe:ecns专题
 */

public class EcnsNewsSpecialDataEntity {

    private String banner;
    private String cmid;
    private String title;
    /**
     * bannerDft and bannerBl are separate alternatives to banner, and this class does not choose
     * among them.
     */
    private String bannerDft;
    private String picture;
    private String cgid;
    private String bannerBl;
    /**
     * isShowJp is a flag kept as text, so it is compared as a string rather than as a boolean.
     */
    private String isShowJp;
    private String collectPic;
    private String collectTtl;
    private String popPicture;
    /**
     * id is a String separate from cmid and cgid, and none of them is checked for being set.
     */
    private String id;
    private String desc;
    /**
     * The list is stored and returned by reference, so a caller that changes it changes this
     * object.
     */
    private List<NewsListEntity> newsList;
    /**
     * 0 默认 1 频道 2 专题
     */
    private String cmtp;
    //分享需要
    private String sharePic;
    /**
     * The three share fields are independent, so any of them may be null while the others are set.
     */
    private String shareTtl;
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTtl() {
        return shareTtl;
    }

    public void setShareTtl(String shareTtl) {
        this.shareTtl = shareTtl;
    }

    /**
     * cmtp holds one of the codes from its field comment as a String, so checks compare "0", "1"
     * or "2" as text.
     */
    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerDft() {
        return bannerDft;
    }

    public void setBannerDft(String bannerDft) {
        this.bannerDft = bannerDft;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCgid() {
        return cgid;
    }

    public void setCgid(String cgid) {
        this.cgid = cgid;
    }

    public String getBannerBl() {
        return bannerBl;
    }

    public void setBannerBl(String bannerBl) {
        this.bannerBl = bannerBl;
    }

    public String getIsShowJp() {
        return isShowJp;
    }

    public void setIsShowJp(String isShowJp) {
        this.isShowJp = isShowJp;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
    }

    public String getPopPicture() {
        return popPicture;
    }

    public void setPopPicture(String popPicture) {
        this.popPicture = popPicture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<NewsListEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListEntity> newsList) {
        this.newsList = newsList;
    }


}
