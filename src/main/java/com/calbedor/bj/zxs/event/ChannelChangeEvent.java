package com.calbedor.bj.zxs.event;

/**
 * Asks the news page to move a channel between the grids, as the bean describes.
 */
public class ChannelChangeEvent {
    private final CityChangeBean msg;

    public ChannelChangeEvent(CityChangeBean msg) {
        this.msg = msg;
    }

    public CityChangeBean getMsg() {
        return msg;
    }
}
