/*
 * Holds the header data of one topic as a mutable bean: its id, title, descriptions, banner
 * images, collect and share details, display switches and type. Each field is a string with a
 * plain getter and setter and starts as null. Nothing here checks a value or links one field to
 * another, so any consistency between them is left to whoever fills the bean.
 */
package com.api.entity;

/**
 * 新闻专题bean
 *
 */

public class XinWenZhuanTiBean {
    private String id;//专题id
    private String title;
    /**
     * desc and descTitle are separate fields, and setting one does not change the other.
     */
    private String desc;
    /**
     * banner and bannerDft are held side by side. The bean does not choose between them, so any
     * fallback from one to the other must happen in the caller.
     */
    private String banner;
    private String descTitle;//专题标题显示
    private String bannerDft;
    private String isCollect;
    /**
     * cgid, cmid and cmtp are plain strings. This bean does not restrict cmtp to any set of codes.
     */
    private String cgid;
    private String cmid;
    private String cmtp;
    /**
     * shareUrl, sharetl, sharePic and picture are set independently, so a share built from them
     * can mix values if only some are updated.
     */
    private String shareUrl;
    private String sharetl;
    private String picture;
    private String collectPic;//收藏封面
    private String sharePic;//分享封面
    private String collectTtl;
    /**
     * isShowButton and isShowJp are text flags, so they must be compared as strings with equals. A
     * flag that was never set reads as null, not as a false value.
     */
    private String isShowButton;
    private String isShowJp;//是否显示九宫格
    private String daohlTtl;//导航标题
    private String topicType;//专题类型

    public String getDaohlTtl() {
        return daohlTtl;
    }

    public void setDaohlTtl(String daohlTtl) {
        this.daohlTtl = daohlTtl;
    }

    public String getIsShowJp() {
        return isShowJp;
    }

    public void setIsShowJp(String isShowJp) {
        this.isShowJp = isShowJp;
    }

    public String getIsShowButton() {
        return isShowButton;
    }

    /**
     * Method order has no effect here. getTopicType sitting between the isShowButton accessors
     * does not tie the two properties together.
     */
    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setIsShowButton(String isShowButton) {
        this.isShowButton = isShowButton;
    }

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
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

    public String getSharetl() {
        return sharetl;
    }

    public void setSharetl(String sharetl) {
        this.sharetl = sharetl;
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

    /**
     * desc is returned as stored, with no trimming or escaping.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
