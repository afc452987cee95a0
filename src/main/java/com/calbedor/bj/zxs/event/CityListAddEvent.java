/*
 * Event object that wraps one city channel item, set once in the constructor and read back through
 * getMsg.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.bean.XinWenChannelItem;

public class CityListAddEvent {

    private XinWenChannelItem cityChannel;

    public CityListAddEvent(XinWenChannelItem cityChannel) {
        this.cityChannel = cityChannel;
    }

    public XinWenChannelItem getMsg() {
        return cityChannel;
    }

}
