/*
 * Pairs a top AdEntity and a bottom AdEntity; either may be null, since only the setters assign
 * them.
 */
package com.api.entity;

public class ContentAdEntity {
    private AdEntity topAd;

    private AdEntity bottomAd;

    public AdEntity getBottomAd() {
        return bottomAd;
    }

    public void setBottomAd(AdEntity bottomAd) {
        this.bottomAd = bottomAd;
    }

    public AdEntity getTopAd() {
        return topAd;
    }

    public void setTopAd(AdEntity topAd) {
        this.topAd = topAd;
    }

}
