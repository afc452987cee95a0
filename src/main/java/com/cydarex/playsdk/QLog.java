package com.cydarex.playsdk;

import android.util.Log;

/**
 * The play SDK's log: printf-style messages under one tag, at or above the level
 * QkMediaPlayer.native_setLogLevel set (Android's priorities; 0 logs everything).
 */
public final class QLog {
    private static final String TAG = "qkplayer";

    private QLog() {
    }

    public static void d(String format, Object... args) {
        log(Log.DEBUG, format, args);
    }

    public static void w(String format, Object... args) {
        log(Log.WARN, format, args);
    }

    public static void e(String format, Object... args) {
        log(Log.ERROR, format, args);
    }

    private static void log(int priority, String format, Object... args) {
        if (priority < QkMediaPlayer.getLogLevel()) {
            return;
        }
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        Log.println(priority, TAG, msg);
    }
}
