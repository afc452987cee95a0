/*
 * Groups one topic section: the section's column id and name, its list of items, its type and
 * exid, and its display settings, with position as the only int field. It implements Serializable,
 * and its item list is an ArrayList of a Serializable item bean, so a whole section with its items
 * can pass through Java serialization together.
 */
package com.api.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新闻专题适配器bean
 */

public class XinWenZhuanTiListBean implements Serializable {
    private String id;// 当前栏目id（头图下第一个）
    private String colname;// 当前栏目名称(头图下第一个)
    private ArrayList<XinWenZhuanTiListItemBean> itemBeans;
    private String newstype;
    private String exid;
    /**
     * The ratio is stored as text. Turning it into a number is left to the caller and fails on
     * null or malformed text.
     */
    private String ratio;//图片比例

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * These accessors use isShowTitle, which is declared further down. Java allows a field to be
     * declared after the methods that use it.
     */
    public String getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    private String isShowTitle;//图集是否显示标题
    /**
     * position is a primitive int, so a section never given a position reads as 0 rather than
     * null.
     */
    private int position;
    private String isShow;//0展示，1不展示
    private String tabShareUrl;//导航页分享路径

    public String getTabShareUrl() {
        return tabShareUrl;
    }

    public void setTabShareUrl(String tabShareUrl) {
        this.tabShareUrl = tabShareUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getExid() {
        return exid;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this section. The
     * result is null until setItemBeans is called.
     */
    public ArrayList<XinWenZhuanTiListItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(ArrayList<XinWenZhuanTiListItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColname() {
        return colname;
    }

    public void setColname(String colname) {
        this.colname = colname;
    }

    /**
     * Prints colname, id and newstype, then the item list, which calls each item's own toString,
     * so the output grows with the number of items.
     */
    @Override
    public String toString() {
        return "XinWenZhuanTiListBean{" +
                "colname='" + colname + '\'' +
                ", id='" + id + '\'' +
                ", newstype='" + newstype + '\'' +
                ", itemBeans=" + itemBeans +
                '}';
    }
}
