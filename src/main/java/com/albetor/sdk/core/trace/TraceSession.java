package com.albetor.sdk.core.trace;

import android.content.Context;

import com.albetor.sdk.util.DeviceInfo;

/**
 * Traces one start of the service: when it began, the errors it met, and how long it took; the
 * config's label names the traces that follow.
 */
public final class TraceSession {
    private static final String TAG = DeviceInfo.getTagFor("TraceSession");
    private static final TraceSession INSTANCE = new TraceSession();
    private static volatile String label = "";

    private long startMillis;
    private String id = "";
    private int errors;

    private TraceSession() {
    }

    public static TraceSession getInstance() {
        return INSTANCE;
    }

    public static void setLabel(String newLabel) {
        label = newLabel == null ? "" : newLabel;
    }

    public static String getLabel() {
        return label;
    }

    public synchronized void init(Context context, String overrideId) {
        startMillis = System.currentTimeMillis();
        id = overrideId == null ? "" : overrideId;
        errors = 0;
    }

    public synchronized void report(Throwable error) {
        errors++;
        DeviceInfo.error(TAG, "trace " + id + " error", error);
    }

    public synchronized void finish() {
        DeviceInfo.info(TAG, "trace %s [%s] took %d ms, %d errors", id, label,
                System.currentTimeMillis() - startMillis, errors);
    }
}
