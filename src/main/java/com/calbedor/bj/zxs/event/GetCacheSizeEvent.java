package com.calbedor.bj.zxs.event;

/**
 * Asks the settings screen to measure the cache again; the message is unused (null).
 */
public class GetCacheSizeEvent {
    private final String msg;

    public GetCacheSizeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
