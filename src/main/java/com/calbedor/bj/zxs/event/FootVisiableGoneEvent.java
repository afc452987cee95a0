package com.calbedor.bj.zxs.event;

/**
 * Tells the list whether its footer is to be hidden.
 */
public class FootVisiableGoneEvent {
    private final boolean msg;

    public FootVisiableGoneEvent(boolean msg) {
        this.msg = msg;
    }

    public boolean getMsg() {
        return msg;
    }
}
