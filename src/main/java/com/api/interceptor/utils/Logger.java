package com.api.interceptor.utils;

import okhttp3.internal.platform.Platform;

/**
 * DEFAULT ignores the tag.
 */
public interface Logger {
    void log(int priority, String tag, String message);


    /**
     * A {@link Logger} defaults output appropriate for the current platform.
     */
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int priority, String tag, String message) {
            // Only the priority and message are forwarded, with no throwable.
            Platform.get().log(priority, message, null);
        }
    };
}
