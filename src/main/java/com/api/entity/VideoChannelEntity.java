/*
 * Describes one video channel with its identifiers, a visibility flag and a vertical-layout flag,
 * all as strings; only the vertical flag has a boolean helper.
 */
package com.api.entity;

/**
 * des:每个频道的实体类
 */
public class VideoChannelEntity {
    private String fname;
    private String name;
    private String cname;
    /**
     * No helper interprets this value, so callers decide which text means shown.
     */
    private String isShow;//是否展示该频道
    private String isVerticalStyle;//是否是竖屏视频样式，值为Y时是

    public VideoChannelEntity() {
    }

    public VideoChannelEntity(String fname, String name, String cname, String isShow, String isVerticalStyle) {
        this.fname = fname;
        this.name = name;
        this.cname = cname;
        this.isShow = isShow;
        this.isVerticalStyle = isVerticalStyle;
    }

    public String getCname() {
        return cname;
    }

    public String getFname() {
        return fname;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsVerticalStyle() {
        return isVerticalStyle;
    }

    public String getName() {
        return name;
    }

    /**
     * True only for exactly "Y"; "y", "N" and null all give false, the null case without throwing
     * because the literal is on the left.
     */
    public boolean isVerticalVideoStyle() {
        return "Y".equals(isVerticalStyle);
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsVerticalStyle(String isVerticalStyle) {
        this.isVerticalStyle = isVerticalStyle;
    }

    public void setName(String name) {
        this.name = name;
    }

}
