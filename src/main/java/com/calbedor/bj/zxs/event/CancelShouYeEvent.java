/*
 * Event carrying one channel id string, returned unchanged by getChannelId.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class CancelShouYeEvent extends BaseEvent {
    private String mId;

    public CancelShouYeEvent(String id) {
        mId = id;
    }

    public String getChannelId() {
        return mId;
    }
}
