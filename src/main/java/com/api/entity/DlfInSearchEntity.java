/*
 * Plain bean of display strings (titles, logos, type codes, channel, search word and pubtime) plus
 * a list of NewsListEntity items in dlfList. Every field is a String or that list, each has a
 * getter and a setter, and all start null with no defaults.
 */
package com.api.entity;

import java.util.List;

public class DlfInSearchEntity {

    private String dlfTitleLogo;
    private String dlfLogo;
    /**
     * dlfType and dlfTZType are separate fields, both kept as text, so comparisons must use string
     * equality.
     */
    private String dlfType;
    private String dlfTZType;
    private String dlfTitleLogoTxt;
    private String dlfSearchWord;
    /**
     * dlfShowMore is a String, not a boolean, so it holds whatever text was stored.
     */
    private String dlfShowMore;
    private String id;
    private String dlfTopicId;
    private String dlfTitle;
    private String dlfChannel;
    /**
     * pubtime is kept as a String, and no date parsing happens in this class.
     */
    private String pubtime;
    private List<NewsListEntity> dlfList;

    public String getDlfTitleLogo() {
        return dlfTitleLogo;
    }

    public void setDlfTitleLogo(String dlfTitleLogo) {
        this.dlfTitleLogo = dlfTitleLogo;
    }

    public String getDlfLogo() {
        return dlfLogo;
    }

    public void setDlfLogo(String dlfLogo) {
        this.dlfLogo = dlfLogo;
    }

    public String getDlfType() {
        return dlfType;
    }

    public void setDlfType(String dlfType) {
        this.dlfType = dlfType;
    }

    public String getDlfTZType() {
        return dlfTZType;
    }

    public void setDlfTZType(String dlfTZType) {
        this.dlfTZType = dlfTZType;
    }

    public String getDlfTitleLogoTxt() {
        return dlfTitleLogoTxt;
    }

    public void setDlfTitleLogoTxt(String dlfTitleLogoTxt) {
        this.dlfTitleLogoTxt = dlfTitleLogoTxt;
    }

    public String getDlfSearchWord() {
        return dlfSearchWord;
    }

    public void setDlfSearchWord(String dlfSearchWord) {
        this.dlfSearchWord = dlfSearchWord;
    }

    public String getDlfShowMore() {
        return dlfShowMore;
    }

    public void setDlfShowMore(String dlfShowMore) {
        this.dlfShowMore = dlfShowMore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDlfTopicId() {
        return dlfTopicId;
    }

    public void setDlfTopicId(String dlfTopicId) {
        this.dlfTopicId = dlfTopicId;
    }

    public String getDlfTitle() {
        return dlfTitle;
    }

    public void setDlfTitle(String dlfTitle) {
        this.dlfTitle = dlfTitle;
    }

    public String getDlfChannel() {
        return dlfChannel;
    }

    public void setDlfChannel(String dlfChannel) {
        this.dlfChannel = dlfChannel;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object; returns
     * null if the list was never set.
     */
    public List<NewsListEntity> getDlfList() {
        return dlfList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setDlfList(List<NewsListEntity> dlfList) {
        this.dlfList = dlfList;
    }

}
