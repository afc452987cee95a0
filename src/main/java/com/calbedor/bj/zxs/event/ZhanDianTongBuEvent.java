/*
 * Event type that exposes a channel item field to subscribers through getMsg.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;

public class ZhanDianTongBuEvent {

    private XinWenChannelItem cityChannel;

    public XinWenChannelItem getMsg() {
        return cityChannel;
    }

}
