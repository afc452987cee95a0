/*
 * Holds one row of a news list, and through its own nested lists the rows of cards built from
 * several items, in a single flat class whose fields cover articles, live items, topics, banners,
 * ads, hot-rank rows and home cards. Many string fields start as "" while others have no
 * initializer and start as null, so whether a getter can return null depends on the field.
 * getItemType turns classify, showType, dlfType and dlfRatio into the integer view type that a
 * multi-item list adapter asks each row for. equals and hashCode compare only id and title.
 * Transient fields carry view state that is dropped when a row is serialized.
 */
package com.api.entity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable covers every non-transient field, so the nested rows in dlfList, topDlfList,
 * dlfHorizontalList, list and adList are written along with the row, as are the CommentEntity,
 * ConCernEntity, NewsSubChannelEntity, HotWordsEntity and PicInfoEntity objects it references;
 * writing throws NotSerializableException if any of those objects is not serializable.
 */
public class NewsListEntity implements MultiItemEntity,Serializable{

    private String channelName;
    /**
     * Stored as the raw string; only isEcns() interprets it, so the field itself may hold any text
     * or null.
     */
    private String isEcns;
    private int dlfItemCount;
    /** An ad's place in the home feed and in the other channels' lists (AdDataDealUtil inserts it there). */
    private int homePosition;
    private int listPosition;
    /** The home card list's card style (InnovationCardType value) and an AI card's questions. */
    private String cardType;
    private List<String> aiQuestionList;
    private List<NewsSubChannelEntity> subChannelEntityList;
    /**
     * eventId through alg_group start as "" and have getters but no setters in this class, so each
     * of those getters returns an empty string rather than null until the field is given another
     * value.
     */
    private String eventId = "";
    private String tagType = "";
    /**
     * getItemType reads dlfRatio only for classify "swiperbar": exactly "1" selects view type 27,
     * and anything else, including "" or null, selects 10.
     */
    private String dlfRatio = "";
    private String scene = "";
    private String showDlfNewsTitle = "";
    private String videoDuration = "";
    private String alg_group = "";

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Case-insensitive: "yes", "YES" and "Yes" all give true, while null or any other text gives
     * false, because equalsIgnoreCase is called on the literal and returns false for a null
     * argument.
     */
    public boolean isEcns() {
        return "yes".equalsIgnoreCase(isEcns);
    }

    /**
     * Takes the raw string rather than a boolean, so callers pass the same text that isEcns()
     * later compares with "yes".
     */
    public void setEcns(String ecns) {
        isEcns = ecns;
    }

    public int getDlfItemCount() {
        return dlfItemCount;
    }

    public void setDlfItemCount(int dlfItemCount) {
        this.dlfItemCount = dlfItemCount;
    }

    public List<NewsSubChannelEntity> getSubChannelEntityList() {
        return subChannelEntityList;
    }

    public void setSubChannelEntityList(List<NewsSubChannelEntity> subChannelEntityList) {
        this.subChannelEntityList = subChannelEntityList;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTagType() {
        return tagType;
    }

    public String getDlfRatio() {
        return dlfRatio;
    }

    private String topicColumn;
    /**
     * A float with no initializer and no setter here, so it reads 0.0 unless given another value.
     */
    private float dlfTopPicRatio;

    public String getTopicColumn() {
        return topicColumn;
    }

    public void setTopicColumn(String topicColumn) {
        this.topicColumn = topicColumn;
    }

    public float getDlfTopPicRatio() {
        return dlfTopPicRatio;
    }

    /** A top banner item: "yes" plays videoClip in turn; showSpecialIcon picks its status icon. */
    private String isAutoSwipe;
    private String videoClip;
    private String showSpecialIcon;

    /**
     * Unlike isEcns(), this comparison is case-sensitive: only exactly "yes" gives true, so "Yes",
     * "YES" or null all give false.
     */
    public boolean isAutoSwipe() {
        return "yes".equals(isAutoSwipe);
    }

    public void setIsAutoSwipe(String isAutoSwipe) {
        this.isAutoSwipe = isAutoSwipe;
    }

    /** The pinned items of a top dlf card. */
    private List<NewsListEntity> topDlfList;

    /**
     * No initializer, so this returns null when no pinned items were set; callers must handle null
     * before iterating.
     */
    public List<NewsListEntity> getTopDlfList() {
        return topDlfList;
    }

    public String getVideoClip() {
        return videoClip;
    }

    public String getShowSpecialIcon() {
        return showSpecialIcon;
    }

    public String getShowDlfNewsTitle() {
        return showDlfNewsTitle;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getAlg_group() {
        return alg_group;
    }

    public String getScene() {
        return scene;
    }

    // 账号名称
    private String name;
    // 账号公司名称
    private String fname;  //有fname的就是公众号
    // 频道名称
    private String cname;
    // type=yt 滚动新闻(视频)
    // type=lv 直播
    // type=vip 付费
    private String type;
    // 公众号 带v 图标
    private String isV;
    private String dlfLinkType;
    private String dlfLinkChannel;
    private String dlfLinkSearch;
    private String dlfLinkTopic;
    private String dlfLinkHotNewsTopic;
    private String titleLogos;
    private String isShowMore;
    /**
     * order and channelOrder default to "1" and have only getters here, so they read "1" unless
     * given another value.
     */
    private String order = "1";
    private String channelOrder="1";

    public void setDlfLinkType(String dlfLinkType) {
        this.dlfLinkType = dlfLinkType;
    }

    public void setDlfLinkChannel(String dlfLinkChannel) {
        this.dlfLinkChannel = dlfLinkChannel;
    }

    public void setDlfLinkSearch(String dlfLinkSearch) {
        this.dlfLinkSearch = dlfLinkSearch;
    }

    public void setDlfLinkTopic(String dlfLinkTopic) {
        this.dlfLinkTopic = dlfLinkTopic;
    }

    public void setDlfLinkHotNewsTopic(String dlfLinkHotNewsTopic) {
        this.dlfLinkHotNewsTopic = dlfLinkHotNewsTopic;
    }

    public String getDlfLinkType() {
        return dlfLinkType;
    }

    public String getDlfLinkChannel() {
        return dlfLinkChannel;
    }

    public String getDlfLinkSearch() {
        return dlfLinkSearch;
    }

    public String getDlfLinkTopic() {
        return dlfLinkTopic;
    }

    public String getDlfLinkHotNewsTopic() {
        return dlfLinkHotNewsTopic;
    }

    public String getTitleLogos() {
        return titleLogos;
    }

    public void setTitleLogos(String titleLogos) {
        this.titleLogos = titleLogos;
    }


    public String getName() {
        return name;
    }

    public String getFname() {
        return fname;
    }

    public String getCname() {
        return cname;
    }

    public String getType() {
        return type;
    }

    public String getIsV() {
        return isV;
    }


    /**
     * These start as "", while dlfList on the following lines has no initializer and starts as
     * null.
     */
    private String isLive = "";
    private String isLink = "";
    private String picCount = "";
    private String isShowTitle = "";
    private String swiperType = "";//轮播图样式
    private String ratio = "";//轮播图比例
    /**
     * Unlike dlfHorizontalList, which starts as an empty ArrayList, this list starts as null, so
     * getDlfList() returns null before setDlfList is called.
     */
    private List<NewsListEntity> dlfList;
    /**
     * isShowMore has no initializer, so this returns null until the field is given a value.
     */
    public String getIsShowMore() {
        return isShowMore;
    }

    public String getOrder() {
        return order;
    }
    public String getChannelOrder() {
        return channelOrder;
    }

    /**
     * Starts as null; its accessors are named getHotWordList and setHotWordList, without the m
     * prefix of the field.
     */
    private List<HotWordsEntity> mHotWordList;

    public List<HotWordsEntity> getHotWordList() {
        return mHotWordList;
    }

    public void setHotWordList(List<HotWordsEntity> hotWordList) {
        mHotWordList = hotWordList;
    }

    private String dlfTitleImg = "";
    private String dlfTitleImgRatio = "";
    private String dlfShowTitle = "";
    private String dlfLogoTxt = "";

    public String getDlfTitleImg() {
        return dlfTitleImg;
    }

    public void setDlfTitleImg(String dlfTitleImg) {
        this.dlfTitleImg = dlfTitleImg;
    }

    public String getDlfTitleImgRatio() {
        return dlfTitleImgRatio;
    }

    public void setDlfTitleImgRatio(String dlfTitleImgRatio) {
        this.dlfTitleImgRatio = dlfTitleImgRatio;
    }

    public String getDlfShowTitle() {
        return dlfShowTitle;
    }

    public void setDlfShowTitle(String dlfShowTitle) {
        this.dlfShowTitle = dlfShowTitle;
    }

    public String getDlfLogoTxt() {
        return dlfLogoTxt;
    }

    public void setDlfLogoTxt(String dlfLogoTxt) {
        this.dlfLogoTxt = dlfLogoTxt;
    }

    /**
     * Returns eventInfo, declared further down with a "" default and no setter, so this is an
     * empty string rather than null unless the field is given another value.
     */
    public String getEventInfo() {
        return eventInfo;
    }

    private String dlfTitleLogo = "";
    private String dlfTitleLogoTxt = "";

    public String getDlfTitleLogo() {
        return dlfTitleLogo;
    }

    public void setDlfTitleLogo(String dlfTitleLogo) {
        this.dlfTitleLogo = dlfTitleLogo;
    }

    public String getDlfTitleLogoTxt() {
        return dlfTitleLogoTxt;
    }

    public void setDlfTitleLogoTxt(String dlfTitleLogoTxt) {
        this.dlfTitleLogoTxt = dlfTitleLogoTxt;
    }

    public String getHmName() {
        return hmName;
    }

    public void setHmName(String hmName) {
        this.hmName = hmName;
    }

    private String hmName = "";
    public String getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSwiperType() {
        return swiperType;
    }

    public void setSwiperType(String swiperType) {
        this.swiperType = swiperType;
    }

    public List<NewsListEntity> getDlfList() {
        return dlfList;
    }

    public void setDlfList(List<NewsListEntity> dlfList) {
        this.dlfList = dlfList;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * As with getDate, status starts as null and stays null until setStatus is called.
     */
    @Nullable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String date;
    private String status;

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    private String freshTime;

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * 1代表直播,其它非直播
     *
     * @param isLive
     */
    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getIsLink() {
        return isLink;
    }

    /**
     * 1代表跳转
     *
     * @param isLink
     */
    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getPicture() {
        return picture;
    }

    // 多张图片
    private ArrayList<String> cimgslist;

    /**
     * Returns the stored ArrayList itself, null until setCimgslist is called, so changes made
     * through the returned list change this row's list too.
     */
    public ArrayList<String> getCimgslist() {
        return cimgslist;
    }

    public void setCimgslist(ArrayList<String> cimgslist) {
        this.cimgslist = cimgslist;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    private String video;//视频取第一个video

    private String appPic3 = "";

    public String getAppPic3() {
        return appPic3;
    }

    public void setAppPic3(String appPic3) {
        this.appPic3 = appPic3;
    }

    //所属频道 gd 跟谁 cshl 财述华兰 zw 政务 pic 图集
    private String classify = "";

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    private String appPic2 = "";

    public String getAppPic2() {
        return appPic2;
    }

    public void setAppPic2(String appPic2) {
        this.appPic2 = appPic2;
    }

    private String appPic1 = "";

    public String getAppPic1() {
        return appPic1;
    }

    public void setAppPic1(String appPic1) {

        this.appPic1 = appPic1;
    }

    private String source = "";

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String readCount = "";

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    private String picture = "";

    private String pubtime = "";

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    private String showType = "";

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    // 话题名称
    private String topicName = "";


    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    private String titleStyle = "";

    public String getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    /**
     * titleLogo has no initializer and starts as null, unlike the "" defaults of the dlfTitleLogo
     * fields.
     */
    private String titleLogo;

    public String getTitleLogo() {
        return titleLogo;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    /**
     * dlfType starts as null; getItemType reads it only for classify "rddlf", where null matches
     * none of its three values.
     */
    private String dlfType;

    private String dlfTitle = "";
    private String dlfLogo = "";

    /**
     * Starts as an empty ArrayList, so getDlfHorizontalList() can be iterated without a null check
     * unless setDlfHorizontalList was passed null.
     */
    private List<NewsListEntity> dlfHorizontalList = new ArrayList<>();

    public List<NewsListEntity> getDlfHorizontalList() {
        return dlfHorizontalList;
    }

    public void setDlfHorizontalList(List<NewsListEntity> dlfHorizontalList) {
        this.dlfHorizontalList = dlfHorizontalList;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content = "";
    
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    private String audioUrl = "";


    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    private String searchTxt;

    public String getDlfShowSummary() {
        return dlfShowSummary;
    }

    public void setDlfShowSummary(String dlfShowSummary) {
        this.dlfShowSummary = dlfShowSummary;
    }

    public String getDlfShowMore() {
        return dlfShowMore;
    }

    public void setDlfShowMore(String dlfShowMore) {
        this.dlfShowMore = dlfShowMore;
    }

    private String dlfShowSummary;
    private String dlfShowMore;


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * summary, searchTxt, dlfShowSummary, dlfShowMore and contentForDetail have no initializer and
     * start as null, while content, audioUrl and shareUrl start as "".
     */
    private String summary;


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    private String shareUrl = "";

    public String getContentForDetail() {
        return contentForDetail;
    }

    public void setContentForDetail(String contentForDetail) {
        this.contentForDetail = contentForDetail;
    }

    private String contentForDetail;

    public String getDlfType() {
        return dlfType;
    }

    public void setDlfType(String dlfType) {
        this.dlfType = dlfType;
    }

    public String getDlfTitle() {
        return dlfTitle;
    }

    public void setDlfTitle(String dlfTitle) {
        this.dlfTitle = dlfTitle;
    }

    public String getDlfLogo() {
        return dlfLogo;
    }

    public void setDlfLogo(String dlfLogo) {
        this.dlfLogo = dlfLogo;
    }

    /**
     * Returns id, declared further down with a "" default; id is one of the two fields equals and
     * hashCode compare.
     */
    public String getId() {
        return id;
    }
    // 话题ID
    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id = "";

    private String eventInfo = "";

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    private String exid  ; // 滚动新闻

    public String getExpicture() {
        return expicture;
    }

    public void setExpicture(String expicture) {
        this.expicture = expicture;
    }

    private String expicture; // 滚动新闻 图片
    /**
     * top, cmtp, cmid, exid and expicture have no initializer, so their getters return null until
     * the matching setter is called.
     */
    private String top;
    private String cmtp;
    private String cmid;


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

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    private String appImgSearch;

    public String getAppImgSearch() {
        return appImgSearch;
    }

    public void setAppImgSearch(String appImgSearch) {
        this.appImgSearch = appImgSearch;
    }


    public String getLivePic() {
        return livePic;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    private String livePic = "";


    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {

        this.liveDate = liveDate;
    }

    private String liveDate = "";

    public String getLiveAddr() {
        return liveAddr;
    }

    public void setLiveAddr(String liveAddr) {

        this.liveAddr = liveAddr;
    }

    private String liveAddr = "";

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {

        this.liveStatus = liveStatus;
    }

    private String liveStatus = "";


    public String getDlfBgImg() {
        return dlfBgImg;
    }

    public void setDlfBgImg(String dlfBgImg) {
        this.dlfBgImg = dlfBgImg;
    }

    private String dlfBgImg;
    /**
     * Prints only thirteen fields, appPic3 through id, in that order; picture is printed without
     * the quotes the other values get.
     */
    @Override
    public String toString() {
        return "NewsListEntity{" +
                "appPic3='" + appPic3 + '\'' +
                ", classify='" + classify + '\'' +
                ", appPic2='" + appPic2 + '\'' +
                ", appPic1='" + appPic1 + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                ", readCount='" + readCount + '\'' +
                ", picture=" + picture +
                ", pubtime='" + pubtime + '\'' +
                ", showType='" + showType + '\'' +
                ", topicName='" + topicName + '\'' +
                ", titleStyle='" + titleStyle + '\'' +
                ", id='" + id + '\'';
    }

    /**
     * Combines only id and title with the usual multiply-by-31 scheme, a null field adding 0, so
     * it stays consistent with equals. Example: with id and title both null the result is 31 * (31
     * * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }
    /**
     * Two rows are equal when they are of the same class and their id and title are each equal or
     * each null; every other field is ignored, so collections treat rows with matching id and
     * title as duplicates even when their other fields differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass() is compared rather than instanceof, so an instance of a subclass never equals
        // a plain NewsListEntity even with the same id and title.
        if (getClass() != obj.getClass())
            return false;
        NewsListEntity other = (NewsListEntity) obj;
        // Two null ids count as equal here, and a null id never equals a non-null one; the title
        // check below follows the same rule.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        return true;
    }

    /**
     * The returned number is the view type the multi-item adapter uses to pick this row's layout,
     * so changing a value changes which layout a row gets. With classify at its "" default and
     * showType not "yt", no branch matches and the result is 1.
     */
    @Override
    public int getItemType() {
        // Checked before classify, so showType "yt" yields 28 for every classify, including the
        // ones whose branches would otherwise pick another view type.
        if("yt".equals(showType)){
            return 28;
        }

        // The zw/zwsp branch ends with its own return 1; the pic, sp, zb and zt/zy/duiba branches
        // instead fall through to the final return 1 on an unmatched showType, which gives the
        // same value.
        if ("zw".equals(classify)||"zwsp".equals(classify)) {
            if ("-1".equals(showType)) {//无图
                return 0;
            } else if ("m0".equals(showType)) {//单图
                return 1;
            } else if ("m1".equals(showType)) {//大图
                // m1 is the showType whose view type depends on classify: 4 for zw/zwsp, 5 for
                // pic, 22 for sp, 7 for zb, 6 for zt and 8 for zy or duiba; -1, m0, m2, m3, m4 and
                // m5 give 0, 1, 3, 2, 17 and 18 in every one of these five branches.
                return 4;
            } else if ("m2".equals(showType)) {//三图
                return 3;
            } else if ("m3".equals(showType)) {//侧图左
                return 2;
            }else if ("m4".equals(showType)) {
                return 17;
            }else if ("m5".equals(showType)) {//文字叠加底图
                return 18;
            }

            return 1;

        }
        else if ("pic".equals(classify)) {
             if ("-1".equals(showType)) {//无图
                return 0;
            } else if ("m0".equals(showType)) {//单图
                return 1;
            } else if ("m1".equals(showType)) {//大图
                return 5;
            } else if ("m2".equals(showType)) {//三图
                return 3;
            } else if ("m3".equals(showType)) {//侧图左
                return 2;
            }else if ("m4".equals(showType)) {
                return 17;
            }else if ("m5".equals(showType)) {//文字叠加底图
                return 18;
            }
        }
        else if ("sp".equals(classify)) {
            if ("-1".equals(showType)) {//无图
                return 0;
            } else if ("m0".equals(showType)) {//单图
                return 1;
            } else if ("m1".equals(showType)) {//大图
                return 22;
            } else if ("m2".equals(showType)) {//三图
                return 3;
            } else if ("m3".equals(showType)) {//侧图左
                return 2;
            }else if ("m4".equals(showType)) {
                return 17;
            }else if ("m5".equals(showType)) {//文字叠加底图
                return 18;
            }

        }
        else if ("zb".equals(classify)) {
            if ("-1".equals(showType)) {//无图
                return 0;
            } else if ("m0".equals(showType)) {//单图
                return 1;
            } else if ("m1".equals(showType)) {//大图
                return 7;
            } else if ("m2".equals(showType)) {//三图
                return 3;
            } else if ("m3".equals(showType)) {//侧图左
                return 2;
            }else if ("m4".equals(showType)) {
                return 17;
            }else if ("m5".equals(showType)) {//文字叠加底图
                return 18;
            }

        }
        else if ("zt".equals(classify) || "zy".equals(classify)||"duiba".equals(classify)) {
            if ("-1".equals(showType)) {//无图
                return 0;
            } else if ("m0".equals(showType)) {//单图
                return 1;
            } else if ("m1".equals(showType)||"mVZy".equals(showType)) {//大图
                if ("zt".equals(classify)) {
                    return 6;
                } else {
                    return 8;
                }
            } else if ("m2".equals(showType)) {//三图
                return 3;
            } else if ("m3".equals(showType)) {//侧图左
                return 2;
            }else if ("m4".equals(showType)) {
                return 17;
            }else if ("m5".equals(showType)) {//文字叠加底图
                return 18;
            }

        }
            else if ("hotnewszy".equals(classify)||"sportscroll".equals(classify)) {
            // From here on the branches ignore showType; only swiperbar reads dlfRatio and only
            // rddlf reads dlfType.
            return 26;
        }
        else if ("rdzt".equals(classify)||"rdzb".equals(classify)) {
            return 9;
        }
        else if ("swiperbar".equals(classify)) {
            if ("1".equals(dlfRatio)) {
                return 27;
            }
            return 10;
        }
        else if ("dlfheader".equals(classify)) {
            return 11;
        }
        else if ("dlffooter".equals(classify)) {
            return 13;
        }
        else if ("horizontalList".equals(classify)) {
            return 14;
        }
        else if ("horizontalList_zw".equals(classify)) {
            return 32;
        }
        else if ("data_divider".equals(classify)) {
            return 15;
        }
        else if ("item_placehold".equals(classify)) {
            return 16;
        }
        else if ("lbPic".equals(classify)) {
            return 19;
        }
        else if ("related_news".equals(classify)||"extend_news".equals(classify)) {
            return 20;
        }
        else if ("bigLbPic".equals(classify)) {
            return 21;
        }
        else if ("zddlf".equals(classify)) {
            return 23;
        }
        else if ("newsdetail_footer".equals(classify)) {
            return 24;
        }
        else if ("videoFourTimes".equals(classify)) {
            return 25;
        }
        else if ("hotWord".equals(classify)) {
            return 29;
        }else if ("rddlf".equals(classify)) {
            // Only tlpic, dlfnopic and topdoclb are mapped; any other dlfType, or null, falls
            // through to the final return 1.
            if ("tlpic".equals(dlfType)) {
                return 30;
            } else if ("dlfnopic".equals(dlfType)) {
                return 33;
            }  else if ("topdoclb".equals(dlfType)) {
                return 34;
            }
        }
        else if ("dynamicH5".equals(classify)){
            return 31;
        }
        else if ("sub_channel_list".equals(classify)){
            return 36;
        }

        // Reached for a null or unrecognised classify, and for recognised branches whose showType
        // or dlfType matched nothing; 1 is the same value the m0 case gives.
        return 1;
    }

    /** The ads of a second-floor reply (shown among its dlfList rows). */
    private List<NewsListEntity> adList;
    /** Set on the rows that are ads. */
    private boolean ad;

    public List<NewsListEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<NewsListEntity> adList) {
        this.adList = adList;
    }

    /**
     * ad starts false, so only rows passed to setAd(true) report true.
     */
    public boolean isAd() {
        return ad;
    }

    public int getHomePosition() {
        return homePosition;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * aiQuestionList, cardType and playMode have no initializer, so their getters return null
     * until set.
     */
    public List<String> getAiQuestionList() {
        return aiQuestionList;
    }

    public void setAiQuestionList(List<String> aiQuestionList) {
        this.aiQuestionList = aiQuestionList;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    /** A video's play mode ("horizontal" unless the link says otherwise) and whether a topic is an AI topic ("yes"/"no"). */
    private String playMode;
    private String isAiTopic;

    public String getPlayMode() {
        return playMode;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public String getIsAiTopic() {
        return isAiTopic;
    }

    public void setIsAiTopic(String isAiTopic) {
        this.isAiTopic = isAiTopic;
    }

    /** The comment a "custom_comment" row shows. */
    private CommentEntity commentEntity;
    /** The media account a card-style row is wrapped with; showConcernBtn shows its follow button. */
    private ConCernEntity conCernEntity;
    /**
     * A public field with no accessor, false by default; it is read and written directly.
     */
    public boolean showConcernBtn;
    /** A hot-rank row's media account; empty for a plain source. */
    private String cnsMediaUnique;
    private String cnsMediaLogo;
    private String cnsMediaName;
    /** Like and comment counts as sent, and the answer/picture description of the dxw rows. */
    private String like = "";
    /**
     * like and cmt_sum start as "" while description starts as null; none of the three has a
     * setter here.
     */
    private String cmt_sum = "";
    private String description;
    /** Set while a card's more button opens the item. */
    private transient boolean autoOpenShare;
    /** The top banner's selected page, and the video timer pending on it. */
    private transient boolean selected;
    /**
     * autoOpenShare, selected and helpField are transient, so after a serialized row is read back
     * they are false, false and null. helpField holds an arbitrary Object, so code calling
     * getHelpField() must know its type before casting.
     */
    private transient Object helpField;

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }

    public void setCommentEntity(CommentEntity commentEntity) {
        this.commentEntity = commentEntity;
    }

    public ConCernEntity getConCernEntity() {
        return conCernEntity;
    }

    public String getCnsMediaUnique() {
        return cnsMediaUnique;
    }

    public String getCnsMediaLogo() {
        return cnsMediaLogo;
    }

    public String getCnsMediaName() {
        return cnsMediaName;
    }

    public String getLike() {
        return like;
    }

    public String getCmt_sum() {
        return cmt_sum;
    }

    public String getDescription() {
        return description;
    }

    public boolean getAutoOpenShare() {
        return autoOpenShare;
    }

    public void setAutoOpenShare(boolean autoOpenShare) {
        this.autoOpenShare = autoOpenShare;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Object getHelpField() {
        return helpField;
    }

    public void setHelpField(Object helpField) {
        this.helpField = helpField;
    }

    /** A home card's pictures (picture card), its entries and paper type (morning/evening paper card), and whether its topic is an AI date topic ("yes"). */
    private List<PicInfoEntity> dataPics;
    /**
     * list holds nested rows of this same type, like dlfList, and has no initializer, so getList()
     * returns null until setList is called.
     */
    private List<NewsListEntity> list;
    private String hotType;
    private String isAIDateTopic;

    public List<PicInfoEntity> getDataPics() {
        return dataPics;
    }

    public void setDataPics(List<PicInfoEntity> dataPics) {
        this.dataPics = dataPics;
    }

    public List<NewsListEntity> getList() {
        return list;
    }

    public void setList(List<NewsListEntity> list) {
        this.list = list;
    }

    public String getHotType() {
        return hotType;
    }

    public void setHotType(String hotType) {
        this.hotType = hotType;
    }

    public String getIsAIDateTopic() {
        return isAIDateTopic;
    }

    public void setIsAIDateTopic(String isAIDateTopic) {
        this.isAIDateTopic = isAIDateTopic;
    }
}
