/*
 * Event carrying one id string, set at construction and returned unchanged by getNewsId.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class ReCreateNewsEvent extends BaseEvent {
    private String mId;

    public ReCreateNewsEvent(String mId) {
        this.mId = mId;
    }

    public String getNewsId() {
        return mId;
    }
}
