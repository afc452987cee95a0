package com.cydarex.playsdk;

import android.app.Application;
import android.content.Context;

/**
 * The play SDK's version and the process's application context.
 */
public final class PlaySdkUtils {
    private static final String VERSION = "1.0.0";

    private PlaySdkUtils() {
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * The running Application, from the process's ActivityThread; null if none has been created.
     */
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
