/*
 * Event carrying a subscription id and a flag, returned by getNotify, that says whether to show a
 * toast.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class CancelDingYueEvent extends BaseEvent {
    private String SubId;
    /**
     * True unless the two-argument constructor passes false.
     */
    private boolean isShowToast = true;

    public CancelDingYueEvent(String id) {
        this.SubId = id;
    }

    public CancelDingYueEvent(String id, boolean flag) {
        this.SubId = id;
        this.isShowToast = flag;
    }

    public String getSubscribeId() {
        return SubId;
    }

    public boolean getNotify() {
        return isShowToast;
    }
}
