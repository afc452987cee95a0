package com.api.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * One item of the read-aloud list; two items are the same when their ids are.
 */
public class SpeakContentEntity implements Serializable {
    private String id;
    private String title;
    private String content;
    private String picture;
    private String source;
    private String classify;
    private String pubtime;
    private String audioUrl;
    private String shareUrl;
    private String isLink;

    public SpeakContentEntity() {
    }

    public SpeakContentEntity(NewsListEntity news) {
        this(news.getId(), news.getTitle(), news.getContent(), news.getPicture(), news.getSource(), news.getClassify(),
                news.getPubtime(), news.getAudioUrl(), news.getShareUrl(), news.getIsLink());
    }

    public SpeakContentEntity(NewsSpecialChildLisEntity news) {
        this(news.getId(), news.getTitle(), news.getContent(), news.getPicture(), news.getSource(), news.getClassify(),
                news.getPubtime(), news.getAudioUrl(), null, news.getIsLink());
    }

    public SpeakContentEntity(NewsContentEntity content, String classify) {
        this(content.getId(), content.getTitle(), content.getContentNoTag(), content.getPicture(), content.getSource(),
                classify, content.getPubtime(), content.getAudioUrl(), content.getShareUrl(), content.getIsLink());
    }

    private SpeakContentEntity(String id, String title, String content, String picture, String source, String classify,
                               String pubtime, String audioUrl, String shareUrl, String isLink) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.picture = picture;
        this.source = source;
        this.classify = classify;
        this.pubtime = pubtime;
        this.audioUrl = audioUrl;
        this.shareUrl = shareUrl;
        this.isLink = isLink;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpeakContentEntity && Objects.equals(id, ((SpeakContentEntity) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }
}
