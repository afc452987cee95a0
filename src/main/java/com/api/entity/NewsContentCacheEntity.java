/*
 * Holds one cached content record: the content as a JSON string, its cache key, refresh time and
 * the top and bottom ad times, all strings, plus a Long id. Nothing is validated or derived; each
 * getter and setter touches only its own field.
 */
package com.api.entity;

/**
 * 新闻内容缓存实体
 */
public class NewsContentCacheEntity {

    private Long id;
    // 内容信息
    private String contentJson;
    // 刷新时间
    private String freshTime;
    // 缓存key
    private String cacheKey;
    // 头部广告时间
    private String topAdTime;
    // 底部广告时间
    private String bottomAdTime;

    /**
     * Arguments go straight into fields in the order id, contentJson, freshTime, cacheKey,
     * topAdTime, bottomAdTime; all but id are strings, so swapping two of them still compiles.
     */
    public NewsContentCacheEntity(Long id, String contentJson, String freshTime, String cacheKey, String topAdTime, String bottomAdTime) {
        this.id = id;
        this.contentJson = contentJson;
        this.freshTime = freshTime;
        this.cacheKey = cacheKey;
        this.topAdTime = topAdTime;
        this.bottomAdTime = bottomAdTime;
    }

    /**
     * Leaves every field null, id included, until the setters fill them.
     */
    public NewsContentCacheEntity() {
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getTopAdTime() {
        return topAdTime;
    }

    public void setTopAdTime(String topAdTime) {
        this.topAdTime = topAdTime;
    }

    public String getBottomAdTime() {
        return bottomAdTime;
    }

    public void setBottomAdTime(String bottomAdTime) {
        this.bottomAdTime = bottomAdTime;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
