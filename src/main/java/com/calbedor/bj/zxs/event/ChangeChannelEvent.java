/*
 * Event that carries a channel name from its poster to EventBus subscribers through
 * getChannelName.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class ChangeChannelEvent extends BaseEvent {
    private String channelName;

    public ChangeChannelEvent(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
