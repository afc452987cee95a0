// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
// The context of a React instance.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

public class ReactContext extends ContextWrapper {
    private final Handler main = new Handler(Looper.getMainLooper());

    public ReactContext(Context base) {
        super(base);
    }

    /** Runs the action on the UI thread. */
    public void runOnUiQueueThread(Runnable runnable) {
        main.post(runnable);
    }
}
