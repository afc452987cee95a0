package com.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The entrances the home and mine screens show: a floating icon, banner pages, and the sign-in,
 * credits, recommend and shop entries (each shown only when present).
 */
public class ActivityEntranceEntity implements Serializable {
    private FloatingBean floating;
    private List<SwiperBean> swiper;
    private FloatingBean sign;
    private FloatingBean credits;
    private FloatingBean recommend;
    private FloatingBean shop;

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

    public FloatingBean getSign() {
        return sign;
    }

    public void setSign(FloatingBean sign) {
        this.sign = sign;
    }

    public FloatingBean getCredits() {
        return credits;
    }

    public void setCredits(FloatingBean credits) {
        this.credits = credits;
    }

    public FloatingBean getRecommend() {
        return recommend;
    }

    public void setRecommend(FloatingBean recommend) {
        this.recommend = recommend;
    }

    public FloatingBean getShop() {
        return shop;
    }

    public void setShop(FloatingBean shop) {
        this.shop = shop;
    }

    /** An entrance: its picture and where a click goes (redirectType, redirect). */
    public static class FloatingBean implements Serializable {
        private String id;
        private String picture;
        private String redirectType;
        private String redirect;
        private String shareTitle;
        private String sharePic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }
    }

    /** A banner page of the mine screen: the same fields as a floating entrance. */
    public static class SwiperBean extends FloatingBean {
    }
}
