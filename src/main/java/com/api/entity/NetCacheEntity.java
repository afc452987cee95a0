package com.api.entity;

import java.io.Serializable;

public class NetCacheEntity implements Serializable {
    private String key;
    private Long time;
    private String json;

    public NetCacheEntity() {
    }

    public NetCacheEntity(String key, Long time, String json) {
        this.key = key;
        this.time = time;
        this.json = json;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
