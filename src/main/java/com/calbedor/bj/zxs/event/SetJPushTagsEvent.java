/*
 * Event wrapping a JPushMessage from the JPush SDK, passed at construction and returned unchanged
 * by getPushMessage.
 */
package com.calbedor.bj.zxs.event;

import cn.jpush.android.api.JPushMessage;

import com.calbedor.bj.zxs.base.BaseEvent;

public class SetJPushTagsEvent extends BaseEvent {
    private JPushMessage mMessage;


    public SetJPushTagsEvent(JPushMessage message) {
        mMessage = message;
    }

    public JPushMessage getPushMessage() {
        return mMessage;
    }
}
