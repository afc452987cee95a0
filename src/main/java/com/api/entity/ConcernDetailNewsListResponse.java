/*
 * Carries a media account's detail fields together with its news list, and can copy part of them
 * onto a ConCernEntity. Values are set one by one through the setters and read back unchanged.
 * updateConcernEntity then pushes the display fields into an existing entity so that it matches
 * this response.
 */
package com.api.entity;

import java.io.Serializable;
import java.util.List;

public class ConcernDetailNewsListResponse implements Serializable {

    private String cnsMediaBackground;
    private String cnsMediaCode;
    private String cnsMediaLogo;
    private String cnsMediaName;
    private String cnsMediaPosterPicture;
    private String cnsMediaSummary;
    private String cnsMediaTitleLogo;
    private String cnsMediaUnique;
    private String cnsMediaVColor;
    private String id;
    private String shareUrl;
    /**
     * The setter stores the reference it is given and the getter returns that same list, so later
     * changes to it are seen here; no copy is made.
     */
    private List<NewsListEntity> newsList;

    public String getCnsMediaBackground() {
        return cnsMediaBackground;
    }

    public String getCnsMediaCode() {
        return cnsMediaCode;
    }

    public String getCnsMediaLogo() {
        return cnsMediaLogo;
    }

    public String getCnsMediaName() {
        return cnsMediaName;
    }

    public String getCnsMediaPosterPicture() {
        return cnsMediaPosterPicture;
    }

    public String getCnsMediaSummary() {
        return cnsMediaSummary;
    }

    public String getCnsMediaTitleLogo() {
        return cnsMediaTitleLogo;
    }

    public String getCnsMediaUnique() {
        return cnsMediaUnique;
    }

    public String getCnsMediaVColor() {
        return cnsMediaVColor;
    }

    public String getId() {
        return id;
    }

    public List<NewsListEntity> getNewsList() {
        return newsList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setCnsMediaBackground(String cnsMediaBackground) {
        this.cnsMediaBackground = cnsMediaBackground;
    }

    public void setCnsMediaCode(String cnsMediaCode) {
        this.cnsMediaCode = cnsMediaCode;
    }

    public void setCnsMediaLogo(String cnsMediaLogo) {
        this.cnsMediaLogo = cnsMediaLogo;
    }

    public void setCnsMediaName(String cnsMediaName) {
        this.cnsMediaName = cnsMediaName;
    }

    public void setCnsMediaPosterPicture(String cnsMediaPosterPicture) {
        this.cnsMediaPosterPicture = cnsMediaPosterPicture;
    }

    public void setCnsMediaSummary(String cnsMediaSummary) {
        this.cnsMediaSummary = cnsMediaSummary;
    }

    public void setCnsMediaTitleLogo(String cnsMediaTitleLogo) {
        this.cnsMediaTitleLogo = cnsMediaTitleLogo;
    }

    public void setCnsMediaUnique(String cnsMediaUnique) {
        this.cnsMediaUnique = cnsMediaUnique;
    }

    public void setCnsMediaVColor(String cnsMediaVColor) {
        this.cnsMediaVColor = cnsMediaVColor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsList(List<NewsListEntity> newsList) {
        this.newsList = newsList;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Overwrites ten fields of the given entity with values from this response, with no null
     * checks. A null argument throws NullPointerException, and a null field here replaces the
     * entity's value with null. Background, poster picture, id and newsList are not copied, so the
     * entity keeps its own values for those.
     */
    public void updateConcernEntity(ConCernEntity entity) {
        entity.setCnsMediaName(this.cnsMediaName);
        // The name is written twice, into both name and Fname, so a response with cnsMediaName "X"
        // sets both entity fields to "X". The summary gets the same treatment on the next two
        // lines.
        entity.setCnsMediaFname(this.cnsMediaName);
        entity.setCnsMediaSummary(this.cnsMediaSummary);
        entity.setCnsMediaFsummary(this.cnsMediaSummary);
        entity.setCnsMediaLogo(this.cnsMediaLogo);
        entity.setCnsMediaTitleLogo(this.cnsMediaTitleLogo);
        entity.setCnsMediaVColor(this.cnsMediaVColor);
        entity.setShareUrl(this.shareUrl);
        entity.setCnsMediaUnique(this.cnsMediaUnique);
        entity.setCnsMediaCode(this.cnsMediaCode);
    }
}
