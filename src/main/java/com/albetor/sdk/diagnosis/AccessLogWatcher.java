package com.albetor.sdk.diagnosis;

import com.albetor.sdk.cache.AccessLogListener;
import com.albetor.sdk.cache.AccessLogManager;
import com.albetor.sdk.cache.LogEntry;
import com.albetor.sdk.diagnosis.probe.AccessRecord;

/**
 * Routes the proxy's access log lines that belong to a diagnosis (they carry its id) to that
 * diagnosis through DiagnosisManager.
 */
public final class AccessLogWatcher implements AccessLogListener {
    /** Told the access log lines of one diagnosis. */
    public interface LogListener extends DiagnosisManager.LogListener {
    }

    private static final AccessLogWatcher INSTANCE = new AccessLogWatcher();
    private static boolean registered;

    private AccessLogWatcher() {
    }

    /** Starts routing (once per process). */
    public static synchronized void ensureRegistered() {
        if (!registered) {
            AccessLogManager.getInstance().addListener(INSTANCE);
            registered = true;
        }
    }

    @Override
    public void onAccessLog(LogEntry entry) {
        if (entry == null || entry.line == null) {
            return;
        }
        AccessRecord record = new AccessRecord();
        if (record.parse(entry.line) && !record.diagnosisId.isEmpty()) {
            DiagnosisManager.onAccessLog(entry.line, record.diagnosisId);
        }
    }
}
