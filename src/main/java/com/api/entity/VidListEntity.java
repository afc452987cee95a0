/*
 * Holds one list entry as plain string, int and boolean fields with getters and setters, and plugs
 * into an adapter through MultiItemEntity, where getItemType maps the classify string to layout
 * type 0, 1 or 2. An entity can nest further entities of its own type in list and can carry
 * sub-channel entries. playPosition, playStatus and collected hold client-side state next to the
 * received fields. equals and hashCode rest on id alone, so hash-based collections treat two
 * entities with the same non-empty id as one item.
 */
package com.api.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

@SuppressWarnings("unused")
public class VidListEntity implements MultiItemEntity {
    private String          showImmediately;

    private String          shareUrl;
    private String          freshTime;
    private String          pvSign;
    private String          channel;
    private String          video;
    /**
     * Starts as an empty string instead of null, so getVideoDuration gives empty text, not null,
     * while the field is unfilled; this class has no setter for it.
     */
    private String          videoDuration = "";
    private String          source;
    private String          title;
    private String          readCount;
    private String          picture;
    private String          pubtime;
    private String          spType;
    private String          id;
    /**
     * An int, so it reads 0 when never set, while the String fields around it read null.
     */
    private int             qiang;
    private String          classify;
    private String          sharePic;
    private String          img;
    private int             picCount;
    private String          picType;

    private String          cmid;
    private String          cmtp;
    /**
     * Raw flag text as received; it is only turned into a boolean when isEcns is called.
     */
    private String          isEcns;


    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

    public String getCmtp() {
        return cmtp;
    }

    public void setCmtp(String cmtp) {
        this.cmtp = cmtp;
    }




    private String          appImgSearch;
    private String          contentForDetail;
    private boolean         showRecom     = false;
    /**
     * Starts as an empty string, so getTopicName returns non-null until setTopicName stores null.
     */
    private String          topicName     = "";
    private int             dlfItemCount;

    /**
     * True only when the stored text is "yes" in any letter case, for example "YES" or "Yes";
     * null, "no" or "1" all give false, and calling equalsIgnoreCase on the literal means a null
     * field never throws.
     */
    public boolean isEcns() {
        return "yes".equalsIgnoreCase(isEcns);
    }

    /**
     * Stores the raw text unchanged; the boolean is worked out on each isEcns call, not here.
     */
    public void setEcns(String ecns) {
        isEcns = ecns;
    }

    private String          collectPic;
    private String          cname;

    /**
     * Child entries of the same type, so one entity can act as a group holding further items;
     * getList returns this stored list itself, not a copy.
     */
    private List<VidListEntity>             list;



    private List<NewsSubChannelEntity> subChannelEntityList;

    public int getDlfItemCount() {
        return this.dlfItemCount;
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

    /**
     * 视频播放位置
     */
    private int playPosition = 0;
    /**
     * Starts at -1 rather than 0 until setPlayStatus stores another value, while playPosition
     * above starts at 0.
     */
    private int playStatus = -1;

    public String getVideoDuration() {
        return videoDuration;
    }

    public List<VidListEntity> getList() {
        return list;
    }

    public void setList(List<VidListEntity> list) {
        this.list = list;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public String getPvSign() {
        return pvSign;
    }

    public void setPvSign(String pvSign) {
        this.pvSign = pvSign;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getQiang() {
        return qiang;
    }

    public void setQiang(int qiang) {
        this.qiang = qiang;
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

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getSpType() {
        return spType;
    }

    public void setSpType(String spType) {
        this.spType = spType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isShowRecom() {
        return showRecom;
    }

    public void setShowRecom(boolean showRecom) {
        this.showRecom = showRecom;
    }

    /**
     * Chooses the adapter layout type from classify: "sp" gives 0, "sptspd" gives 1 and
     * "sub_channel_list" gives 2. Any other value, including null, falls back to 0, the same type
     * as "sp".
     */
    @Override
    public int getItemType() {
        int type = 0;
        // Each literal is compared against classify rather than the reverse, so a null classify
        // fails every test without throwing and leaves type at 0.
        if ("sp".equals(classify)) {
            type = 0;
        } else  if("sptspd".equals(classify)) {
                type = 1;
        } else if ("sub_channel_list".equals(classify)) {
            type = 2;
        }
        return type;
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals, with the usual 31-multiplier scheme; a null id counts as 0.
        // With id null the result is 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when the other one has a non-empty id that equals this id.
        // Title and every other field are ignored. An object compared with itself is always equal;
        // otherwise a non-entity, or an other whose id is null or empty, gives false.
        if (this == obj) {
            return true;
        }
        if (obj instanceof VidListEntity) {
            VidListEntity otherEntity = (VidListEntity) obj;
            if (!TextUtils.isEmpty(otherEntity.id)) {
                return otherEntity.id.equals(id);
            }
        }
        return false;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCollectPic() {
        return collectPic;
    }

    public void setCollectPic(String collectPic) {
        this.collectPic = collectPic;
    }

    public String getShowImmediately() {
        return showImmediately;
    }

    public void setShowImmediately(String showImmediately) {
        this.showImmediately = showImmediately;
    }

    /**
     * These three fields, like topicId further down, are plain strings passed through their
     * getters and setters untouched.
     */
    private String exid;
    private String expicture;
    private String isaq;

    public String getIsaq() {
        return isaq;
    }

    public void setIsaq(String isaq) {
        this.isaq = isaq;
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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Declared after its accessors; field order has no effect on how they work.
     */
    private String topicId;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }


    public String getContentForDetail() {
        return contentForDetail;
    }

    public void setContentForDetail(String contentForDetail) {
        this.contentForDetail = contentForDetail;
    }

    public String getAppImgSearch() {
        return appImgSearch;
    }

    public void setAppImgSearch(String appImgSearch) {
        this.appImgSearch = appImgSearch;
    }

    /**
     * The fields from here to grapherName have getters but no setters in this class; only
     * collected below can be changed through a setter.
     */
    private String isHideSharePoster;
    private String isShowCardPicture;
    private String cardDesc;
    private String posterPicture;
    private String playMode;
    /**
     * Defaults to false, so an entity never given a value reads as not vertical.
     */
    private boolean verticallyVideo;
    /** Width to height of the picture, for example "1.5". */
    private String pictureRatio;
    private String grapherImg;
    private String grapherName;
    /** Whether the current user has collected this video; set from the collect status calls. */
    private boolean collected;

    public String getIsHideSharePoster() {
        return isHideSharePoster;
    }

    public String getIsShowCardPicture() {
        return isShowCardPicture;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public String getPosterPicture() {
        return posterPicture;
    }

    public String getPlayMode() {
        return playMode;
    }

    public boolean isVerticallyVideo() {
        return verticallyVideo;
    }

    public String getPictureRatio() {
        return pictureRatio;
    }

    public String getGrapherImg() {
        return grapherImg;
    }

    public String getGrapherName() {
        return grapherName;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
