/*
 * Holds the data of one news item and its pictures: title, source, content, share and collect
 * fields, comment identifiers and a list of pictures. Each field is read and written through its
 * own getter and setter with no logic between them. Every field starts as null except qiang, which
 * starts at 0.
 */
package com.api.entity;

import java.util.List;

/**
 * Unlike NewsListEntity, this class implements neither Serializable nor MultiItemEntity and
 * overrides neither equals nor hashCode, so two instances are equal only when they are the same
 * object.
 */
public class NewsPictureEntity{

    private String belong;

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    private String freshTime;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    private String isCollect;

    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
    }

    private String cmtp;


    public String getIsaq() {
        return isaq;
    }

    public void setIsaq(String isaq) {
        this.isaq = isaq;
    }

    private String isaq;

    public int getQiang() {
        return qiang;
    }

    public void setQiang(int qiang) {
        this.qiang = qiang;
    }

    /**
     * An int, so an unset value reads 0 rather than null, and a stored 0 cannot be told apart from
     * a missing one.
     */
    private int qiang;


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private String source;

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    private String cmid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    private String readCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    private String picture;

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    private String sharePicUrl;

    public String getCgid() {
        return cgid;
    }

    public void setCgid(String cgid) {
        this.cgid = cgid;
    }

    private String cgid;

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    private String collectPic;

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    private String pubtime;

    public String getCollectTtl() {
        return collectTtl;
    }

    public void setCollectTtl(String collectTtl) {
        this.collectTtl = collectTtl;
    }

    private String collectTtl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    /**
     * A raw List, so its element type is not checked: code reading getDataPics() must cast each
     * element, and that cast throws ClassCastException if an element has another type. setDataPics
     * stores the list passed in rather than a copy.
     */
    public List getDataPics() {
        return dataPics;
    }

    public void setDataPics(List dataPics) {
        this.dataPics = dataPics;
    }

    private List dataPics;

}
