package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;

/**
 * A city channel to take out of the user's channel list, returned unchanged by getMsg.
 */
public class CityListRemoveEvent {
    private final XinWenChannelItem msg;

    public CityListRemoveEvent(XinWenChannelItem msg) {
        this.msg = msg;
    }

    public XinWenChannelItem getMsg() {
        return msg;
    }
}
