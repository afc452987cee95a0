package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityEntranceEntity implements Serializable {
    private FloatingBean floating;
    private List<SwiperBean> swiper;
    private String sign;
    private String credits;
    private String recommend;
    private String shop;

    public FloatingBean getFloating() {
        return floating;
    }

    public void setFloating(FloatingBean floating) {
        this.floating = floating;
    }

    public List<SwiperBean> getSwiper() {
        return swiper;
    }

    public void setSwiper(List<SwiperBean> swiper) {
        this.swiper = swiper;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public static class FloatingBean implements Serializable {
        private String icon;
        private String linkType;
        private String linkIdOrUrl;
        private String title;
        private String sharePic;
        private String shareTitle;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }

    public static class SwiperBean implements Serializable {
        private String icon;
        private String linkType;
        private String linkIdOrUrl;
        private String title;
        private String sharePic;
        private String shareTitle;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}
