/*
 * Event carrying a request type code and an optional message, both of which can be changed through
 * setters after construction.
 */
package com.calbedor.bj.zxs.event;

import com.calbedor.bj.zxs.base.BaseEvent;

public class RequestWriteExternalStorageEvent extends BaseEvent {
    /**
     * Values for mType; the constructors accept any int without checking it against these.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RETRY = 1;
    public static final int TYPE_SETTINGS = 2;

    /**
     * Null when the one-argument constructor is used and setMessage is never called.
     */
    private String mMessage;
    private int mType;

    public RequestWriteExternalStorageEvent(int type) {
        mType = type;
    }

    public RequestWriteExternalStorageEvent(int type, String message) {
        mType = type;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
