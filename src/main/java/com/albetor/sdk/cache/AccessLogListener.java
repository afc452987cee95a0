package com.albetor.sdk.cache;

/**
 * Told each access log entry the proxy writes, on the dispatcher's thread.
 */
public interface AccessLogListener {
    void onAccessLog(LogEntry entry);
}
