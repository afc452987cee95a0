package com.albetor.sdk.diagnosis;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.core.HostConfig;
import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sends a diagnosis's log file to the SDK backend, with its task id and the app and device. Nothing
 * is sent while no config has named a backend.
 */
final class DiagnosisReporter {
    private static final String TAG = DeviceInfo.getTagFor("DiagnosisReporter");
    private final String logPath;
    private final ProxyService service;
    private final Context context;
    private final String appKey;

    DiagnosisReporter(String logPath, ProxyService service, Context context, String appKey) {
        this.logPath = logPath;
        this.service = service;
        this.context = context;
        this.appKey = appKey;
    }

    void send(final String taskId, final String logFile, final int requestCount) {
        final String host = HostConfig.getHost();
        if (TextUtils.isEmpty(host)) {
            DeviceInfo.info(TAG, "no report host, diagnosis %s not sent", taskId);
            return;
        }
        final File file = new File(TextUtils.isEmpty(logPath) ? logFile : logPath);
        new Thread(() -> {
            try {
                String log = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
                HttpConnection c = HttpConnection.post(host + (host.endsWith("/") ? "" : "/") + "report/diagnosis");
                c.addPart("appKey", null, appKey);
                c.addPart("uuid", null, DeviceIdProvider.getUuid());
                c.addPart("taskId", null, taskId);
                c.addPart("requestCount", null, String.valueOf(requestCount));
                c.addPart("log", file.getName(), "text/plain", log);
                DeviceInfo.info(TAG, "diagnosis %s sent: %d", taskId, c.getResponseCode());
            } catch (Exception e) {
                DeviceInfo.warn(TAG, "diagnosis report failed: " + e.getMessage());
            }
        }, "diagnosis-report").start();
    }
}
