package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;

/**
 * A city channel to put into the user's channel list, returned unchanged by getMsg.
 */
public class CityListEvent {
    private final XinWenChannelItem msg;

    public CityListEvent(XinWenChannelItem msg) {
        this.msg = msg;
    }

    public XinWenChannelItem getMsg() {
        return msg;
    }
}
