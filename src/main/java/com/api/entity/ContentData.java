/*
 * Holds the detail fields of one content item as a mutable bean, with a getter and setter for each
 * field and a short toString for logging. Every field starts as null and stays so until its setter
 * is called, so readers must allow for null. Flags, counts and times are all kept as strings, so a
 * check such as isLink must compare text like "1" with equals rather than ==. The two AdEntity
 * slots and the DataPics list are stored by reference exactly as passed in.
 */
package com.api.entity;

import java.util.List;

public class ContentData {
    /**
     * The identifier, picture and classification fields here, together with title, are the only
     * values that toString prints.
     */
    private String exid;
    private String expicture;
    private String exclassify;
    /**
     * The publication time is kept as raw text, with no parsing or format check, so any date
     * handling and its failures belong to the caller.
     */
    private String pubtime;
    /**
     * The collection flag is plain text, and the bean places no limit on which values it may hold.
     */
    private String isCollect;
    private String source;
    private String video;
    private String title;
    private String keyword;
    private String content;
    private String contentNoTag;
    private String ysname;

    /**
     * The code is stored as a string, so the codes 0 to 4 noted beside it must be matched as text
     * such as "2". A null or unlisted value matches none of them and is stored unchanged.
     */
    private String cmtp;// type 的类型: 0表示没有关连,1表示直播,2表示专题,3表示链接,
    //4表示稿件
    private String cmid;// 公共block的id,如果公共错告的id为空，则全部错告不显示,此字段为空
    private String isaq;
    /**
     * The count is a string, so showing or comparing it as a number needs parsing by the caller,
     * and that fails on null or non-digit text.
     */
    private String qiang;//几人抢
    private String isQiang;//是否显示qiang
    private String isLink;//1表示有链接 0表示无链接
    private String picture;
    private String hmName;
    /**
     * The share fields hold a link, its picture, and a second link and logo pair. All are plain
     * strings with no URL check, and each is set independently of the others.
     */
    private String shareUrl;
    private String sharePicUrl;
    private String shareFrdUrl;
    private String shareFrdLogo;
    private String topicId;
    private String topicName;
    //栏目图
    private List<DataPics> darapics;
    /**
     * The ad slots are null when no ad was set, so a page that reads them must treat null as "no
     * ad" and not dereference it.
     */
    private AdEntity topAd;
    private AdEntity bottomAd;
    /**
     * sharePic, collectTtl and collectPic are separate from sharePicUrl and picture. Setting one
     * leaves the others as they were.
     */
    private String sharePic;
    private String collectTtl;
    private String collectPic;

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

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getHmName() {
        return hmName;
    }

    public void setHmName(String hmName) {
        this.hmName = hmName;
    }

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getIsaq() {
        return isaq;
    }

    public void setIsaq(String isaq) {
        this.isaq = isaq;
    }

    public String getQiang() {
        return qiang;
    }

    public void setQiang(String qiang) {
        this.qiang = qiang;
    }

    public String getIsQiang() {
        return isQiang;
    }

    public void setIsQiang(String isQiang) {
        this.isQiang = isQiang;
    }

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public String getExpicture() {
        return expicture;
    }

    public void setExpicture(String expicture) {
        this.expicture = expicture;
    }

    public String getExclassify() {
        return exclassify;
    }

    public void setExclassify(String exclassify) {
        this.exclassify = exclassify;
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

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareFrdUrl() {
        return shareFrdUrl;
    }

    public void setShareFrdUrl(String shareFrdUrl) {
        this.shareFrdUrl = shareFrdUrl;
    }

    public String getShareFrdLogo() {
        return shareFrdLogo;
    }

    public void setShareFrdLogo(String shareFrdLogo) {
        this.shareFrdLogo = shareFrdLogo;
    }

    /**
     * Prints only exid, expicture, exclassify and title, so the content, share, topic and ad
     * fields never appear in logs of this bean. A null field prints as the word null inside the
     * quotes, for example exid='null'.
     */
    @Override
    public String toString() {
        return "ContentData{" +
                "exid='" + exid + '\'' +
                ", expicture='" + expicture + '\'' +
                ", exclassify='" + exclassify + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Returns the same list object that was given to setDarapics, not a copy, so changes the
     * caller makes through it also change this bean. The result is null if the list was never set.
     */
    public List<DataPics> getDarapics() {
        return darapics;
    }

    public void setDarapics(List<DataPics> darapics) {
        this.darapics = darapics;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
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


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * content and contentNoTag are two independent fields. Setting one does not derive or update
     * the other, so a caller that changes the text must set both to keep them in step.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentNoTag() {
        return contentNoTag;
    }

    public void setContentNoTag(String contentNoTag) {
        this.contentNoTag = contentNoTag;
    }

    /**
     * ysname is a plain string with no format rule here.
     */
    public String getYsname() {
        return ysname;
    }

    public void setYsname(String ysname) {
        this.ysname = ysname;
    }
}
