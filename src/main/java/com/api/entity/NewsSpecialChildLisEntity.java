/*
 * Holds one item of a topic or paper section as mostly empty-string fields and turns its classify,
 * showType and status codes into view types for list adapters. getItemType answers the multi-type
 * list adapter through the MultiItemEntity interface, getSubItemType serves the paper pager, and
 * showZaoWanPosterAudioIcon decides whether the audio icon appears. NewsSpecialParentListEntity
 * holds these items, either in its list or as its single childBean, and runs its own copy of the
 * getItemType table on that childBean. Implementing Serializable lets a whole item be passed
 * through Java serialization.
 */
package com.api.entity;

import com.calbedor.bj.zxs.app.AppConstant;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NewsSpecialChildLisEntity implements MultiItemEntity, Serializable {
    /**
     * Most String fields start as the empty string, so their getters return "" rather than null
     * when never set; isEcns, the live fields, address, description and parentNewsType further
     * down have no initializer and start null.
     */
    private String appPic3 = "";
    private String classify = "";
    private String isLink = "";
    private String appPic2 = "";
    private String picCount = "";
    private String appPic1 = "";
    private String source = "";
    private String video = "";
    private String title = "";
    private String readCount = "";
    private String picture = "";

    /**
     * False until setIsReading is called; toString leaves it out.
     */
    private boolean isReading;
    private String isLive = "";
    private String topicColumn = "";
    private String pubtime = "";
    private String showType = "";
    private String topicName = "";
    private String titleStyle = "";
    private String id = "";
    private String icon = "";
    private String status = "";

    private String shareTtl = "";                              //分享标题

    /**
     * Getter only; eventInfo is declared just below and keeps its empty default unless assigned.
     */
    public String getEventInfo() {
        return eventInfo;
    }

    private String eventInfo = "";

    public String getVideoDuration() {
        return videoDuration;
    }

    private String videoDuration = "";
    private String content = "";
    private String audioUrl = "";

    /**
     * The accessors for shareTtl are named getSharetl and setSharetl; no getShareTtl exists in
     * this class.
     */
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        // Lists only the fields from appPic3 to id in declaration order, leaving out isReading,
        // icon, status, shareTtl and every field declared after shareTtl;
        // NewsSpecialParentListEntity.toString prints its children through this method.
        return "NewsSpecialChildLisEntity{" +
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

    // 根据 classify 和 showType 映射列表的 item 类型
    @Override
    public int getItemType() {
        // classify picks the branch and showType the value inside it, so zwsp with m1 gives 22 and
        // zb with m1 gives 7. An unknown or null classify, or a showType other than -1, m0, m1, m2
        // or m3, falls through to 0 at the end; calling equals on the literal keeps null fields
        // from throwing.
        if ("zw".equals(classify) || "zt".equals(classify)) {
            if ("-1".equals(showType)) {
                return 0;
            } else if ("m0".equals(showType)) {
                return 1;
            } else if ("m1".equals(showType)) {
                return 4;
            } else if ("m2".equals(showType)) {
                return 3;
            } else if ("m3".equals(showType)) {
                return 2;
            }

        } else if ("zy".equals(classify)) {

            // zy maps to the same five numbers as zw and zt.
            if ("-1".equals(showType)) {

                return 0;

            } else if ("m0".equals(showType)) {

                return 1;

            } else if ("m1".equals(showType)) {

                return 4;

            } else if ("m2".equals(showType)) {

                return 3;

            } else if ("m3".equals(showType)) {

                return 2;

            }

        } else if ("hotnewszy".equals(classify)) {

            // hotnewszy returns 26 whatever showType holds, even empty or null.
            return 26;

        } else if ("zwsp".equals(classify)) {

            if ("-1".equals(showType)) {

                return 0;

            } else if ("m0".equals(showType)) {

                return 1;

            } else if ("m1".equals(showType)) {

                // Under zwsp and sp, m1 gives 22 where zw, zt and zy give 4; the other showTypes
                // match theirs.
                return 22;

            } else if ("m2".equals(showType)) {

                return 3;

            } else if ("m3".equals(showType)) {

                return 2;

            }

        } else if ("pic".equals(classify)) {

            if ("-1".equals(showType)) {

                // pic maps -1 as well as m1 to 5; the copy of this table in
                // NewsSpecialParentListEntity.getItemType maps pic with -1 to 0.
                return 5;

            } else if ("m0".equals(showType)) {

                return 1;

            } else if ("m1".equals(showType)) {

                return 5;

            } else if ("m2".equals(showType)) {

                return 3;

            } else if ("m3".equals(showType)) {

                return 2;

            }

        } else if ("sp".equals(classify)) {
            if ("-1".equals(showType)) {
                return 0;
            } else if ("m0".equals(showType)) {
                return 1;
            } else if ("m1".equals(showType)) {
                return 22;
            } else if ("m2".equals(showType)) {
                return 3;
            } else if ("m3".equals(showType)) {
                return 2;
            }

        } else if ("zb".equals(classify)) {

            if ("-1".equals(showType)) {

                return 0;

            } else if ("m0".equals(showType)) {

                return 1;

            } else if ("m1".equals(showType)) {

                // m1 gives 7 only under zb.
                return 7;

            } else if ("m2".equals(showType)) {

                return 3;

            } else if ("m3".equals(showType)) {

                return 2;

            }

        }
        // A known classify with an unmatched showType leaves its inner chain and lands here too,
        // e.g. zw with m4 gives 0.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * These five have no setter in this class and start null, so their getters return null until
     * assigned.
     */
    private String isEcns;
    private String livePic;
    private String liveDate;
    private String liveAddr;
    private String liveStatus;

    /**
     * True only for yes in any letter case; a null isEcns gives false, since equalsIgnoreCase
     * returns false for a null argument.
     */
    public boolean isEcns() {
        return "yes".equalsIgnoreCase(isEcns);
    }

    public String getLivePic() {
        return livePic;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    /**
     * View type in the morning/evening paper pager: zb gives 3, or 4 while a preview; a video (sp,
     * zwsp) 2, pic 5, a big-picture row (showType m0) 6 and anything else 1, picture and text.
     */
    public int getSubItemType() {
        // classify is tested before showType, so pic with m0 gives 5, not 6, while zw with m0
        // gives 6. Under zb, a null status also gives 3, because equalsIgnoreCase returns false
        // for null.
        if ("zb".equals(classify)) {
            return AppConstant.LIVE_STATUS_PREVIEW.equalsIgnoreCase(status) ? 4 : 3;
        } else if ("sp".equals(classify) || "zwsp".equals(classify)) {
            return 2;
        } else if ("pic".equals(classify)) {
            return 5;
        } else if ("m0".equals(showType)) {
            return 6;
        }
        // Reached for zw, zt, zy, hotnewszy, or an unknown or null classify, when showType is not
        // m0.
        return 1;
    }

    /**
     * Getter only, no initializer: both read null until assigned.
     */
    private String address;
    private String description;
    /** The newstype of the section the item sits in; the topic screens set it. */
    private String parentNewsType;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getParentNewsType() {
        return parentNewsType;
    }

    public void setParentNewsType(String parentNewsType) {
        this.parentNewsType = parentNewsType;
    }

    /** The paper's audio icon shows on items that have audio or text to read aloud. */
    public boolean showZaoWanPosterAudioIcon() {
        // Null and empty count alike as absent, so either field alone is enough: audioUrl "" with
        // content "text" gives true, and both empty gives false.
        return (audioUrl != null && !audioUrl.isEmpty()) || (content != null && !content.isEmpty());
    }
}
