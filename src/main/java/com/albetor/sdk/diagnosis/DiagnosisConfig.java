package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.sdk.util.AppPaths;

import java.io.File;

/**
 * The identity of one diagnosis: its task id, the id its probe requests carry and its access log
 * lines are filed under (host, also the key it is registered with), and the file its lines are
 * written to.
 */
public final class DiagnosisConfig {
    public final String taskId;
    public final String host;
    public final String key;
    public final String baseDir;
    public final String logFile;
    /** The probe requests the proxy should count for this diagnosis. */
    public final int requestCount;

    private DiagnosisConfig(String taskId, String host, String baseDir, int requestCount) {
        this.taskId = taskId;
        this.host = host;
        this.key = host;
        this.baseDir = baseDir;
        this.logFile = baseDir + File.separator + taskId + ".log";
        this.requestCount = requestCount;
    }

    /** mode 0: the automatic diagnosis (backup pool check); any other: one the user started. */
    public static DiagnosisConfig create(Context context, int mode) {
        AccessLogWatcher.ensureRegistered();
        String taskId = "diag" + System.currentTimeMillis();
        String host = (mode == 0 ? "auto-" : "manual-") + taskId;
        String baseDir = AppPaths.getAppDir(context) + File.separator + "diagnosis";
        return new DiagnosisConfig(taskId, host, baseDir, 0);
    }
}
