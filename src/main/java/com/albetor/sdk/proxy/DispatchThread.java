package com.albetor.sdk.proxy;

import android.os.Handler;
import android.os.HandlerThread;

/** A named background thread that runs posted work in order. */
public final class DispatchThread extends HandlerThread {
    private final Handler handler;

    public DispatchThread(String name) {
        super(name);
        start();
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
