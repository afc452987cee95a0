package com.calbedor.bj.zxs.bean;

import java.io.Serializable;

/**
 * A cached picture/video list answer: the request url, when it was saved and the JSON.
 */
public class YXSaveBean implements Serializable {
    private String url;
    private String time;
    private String json;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public YXSaveBean() {
    }

}
