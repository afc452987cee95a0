package com.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ZBJListEntity implements MultiItemEntity, Serializable {
    private String title;
    private String summary;
    private String link;
    private String bigPic;
    private String img;
    private String pubtime;
    private String name;
    private String isTop;
    private String hyperLink;
    private String hyperLinkTitle;
    private String isImport;
    private String status;
    private String readCount;
    private List<String> dataPics;
    private boolean summaryCollapse;
    private boolean collapse;
    private boolean verticallyVideo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getHyperLink() {
        return hyperLink;
    }

    public void setHyperLink(String hyperLink) {
        this.hyperLink = hyperLink;
    }

    public String getHyperLinkTitle() {
        return hyperLinkTitle;
    }

    public void setHyperLinkTitle(String hyperLinkTitle) {
        this.hyperLinkTitle = hyperLinkTitle;
    }

    /** "yes" marks an important entry; the lists show a tag for it. */
    public boolean getIsImport() {
        return "yes".equals(isImport);
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public List<String> getDataPics() {
        return dataPics;
    }

    public void setDataPics(List<String> dataPics) {
        this.dataPics = dataPics;
    }

    public boolean isSummaryCollapse() {
        return summaryCollapse;
    }

    public void setSummaryCollapse(boolean summaryCollapse) {
        this.summaryCollapse = summaryCollapse;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public boolean isVerticallyVideo() {
        return verticallyVideo;
    }

    public void setVerticallyVideo(boolean verticallyVideo) {
        this.verticallyVideo = verticallyVideo;
    }

    /** The live room lists' view types: 0 text only, 1 one picture, 4 more pictures. */
    @Override
    public int getItemType() {
        int pics = dataPics == null ? 0 : dataPics.size();
        return pics == 0 ? 0 : pics == 1 ? 1 : 4;
    }

    /** The entry's own id, and the topic tag shown on a topic's live timeline. */
    private String id;
    private String automaticTopicTag;

    public String getId() {
        return id;
    }

    public String getAutomaticTopicTag() {
        return automaticTopicTag;
    }
}
