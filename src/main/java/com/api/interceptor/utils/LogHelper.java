/*
 * Static helper that writes messages to java.util.logging loggers named by tag. Priority Log.INFO
 * logs at INFO and every other priority logs at WARNING. When isNewTab is set, the tag gets one of
 * two prefixes, which alternate through a shared static index so consecutive new-tab tags differ.
 */
package com.api.interceptor.utils;

import android.util.Log;

public class LogHelper {

    private static String[] prefixes = new String[]{". ", " ."};
    private static int prefixIndex = 0;

    /**
     * Construction always throws, so only the static methods are usable.
     */
    protected LogHelper() {
        throw new UnsupportedOperationException();
    }

    static void log(int type, String tag, String msg, boolean isNewTab) {
        tag = alternatePrefix(tag, isNewTab);
        java.util.logging.Logger logger = isNewTab ? java.util.logging.Logger.getLogger(tag) : java.util.logging.Logger.getLogger(tag);
        if (type != Log.INFO) {
            logger.log(java.util.logging.Level.WARNING, msg);
        } else {
            logger.log(java.util.logging.Level.INFO, msg);
        }
    }

    // Alternates between two prefixes so consecutive tags differ
    private static String alternatePrefix(String s, boolean isNewTab) {
        if (isNewTab) {
            // The first new-tab call moves the index from 0 to 1 and uses the second prefix; the
            // next call uses the first prefix again.
            prefixIndex = (prefixIndex + 1) % 2;
            s = prefixes[prefixIndex] + s;
        }
        return s;
    }
}
