/*
 * Event carrying a JSONObject of news data; setNewsJson can swap the object after construction,
 * and getNewsJson returns the current one.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

import org.json.JSONObject;

public class PushNewsEvent extends BaseEvent {
    private JSONObject newsJson;

    public PushNewsEvent(JSONObject json) {
        super();
        this.newsJson = json;
    }

    public JSONObject getNewsJson() {
        return this.newsJson;
    }

    public void setNewsJson(JSONObject json) {
        this.newsJson = json;
    }
}
