package com.api.entity;

import java.io.Serializable;

public class PopupAdEntity implements Serializable {
    private String id;
    private String icon;
    private String linkType;
    private String linkIdOrUrl;
    private String sharePic;
    private String shareTitle;
    private String displayPosition;
    private String displayRule;
    private String duration;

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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkIdOrUrl() {
        return linkIdOrUrl;
    }

    public void setLinkIdOrUrl(String linkIdOrUrl) {
        this.linkIdOrUrl = linkIdOrUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    public String getDisplayRule() {
        return displayRule;
    }

    public void setDisplayRule(String displayRule) {
        this.displayRule = displayRule;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
