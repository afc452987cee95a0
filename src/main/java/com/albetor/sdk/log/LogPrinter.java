package com.albetor.sdk.log;

import android.util.Log;

/**
 * Where the SDK's log lines go: Android's log. Lines below INFO are printed only when forced.
 * An app may set its own printer (DeviceInfo.setLogPrinter, Logger2.setPrinter) to send them
 * elsewhere.
 */
public class LogPrinter {
    public void print(int priority, String tag, String message, boolean forced) {
        if (forced || priority >= Log.INFO) {
            Log.println(priority, tag == null ? "MAA" : tag, message == null ? "null" : message);
        }
    }
}
