/*
 * Static logging helpers that share a tag constant and a global switch. logDebug assembles its
 * tag-prefixed text only while enabled is true, and logInfo assembles it unconditionally.
 * logWarning and logVerbose have empty bodies.
 */
package com.bilibili.magicasakura.utils;

/**
 * Log
 */
public class Slog {

    private static final String TAG = "skin-support";

    /**
     * Public mutable switch, false by default, read only by logDebug.
     */
    public static boolean enabled = false;

    public static void logDebug(String tag, String content) {
        if (enabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(tag)
                    .append(": ")
                    .append(content);
        }
    }

     public static void logInfo(String tag, String content) {
         StringBuilder sb = new StringBuilder();
         sb.append(tag)
                 .append(": ")
                 .append(content);
     }

     public static void logWarning(String content) {
     }
    public static void logVerbose(String content) {
    }
}
