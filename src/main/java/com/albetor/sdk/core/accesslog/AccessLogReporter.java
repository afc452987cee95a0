package com.albetor.sdk.core.accesslog;

import android.text.TextUtils;

import com.albetor.sdk.cache.AccessLogListener;
import com.albetor.sdk.cache.LogEntry;
import com.albetor.sdk.config.Endpoint;
import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;

/**
 * Sends the proxy's access log to the config's endpoint in batches of 50 lines, with the app key
 * and device. A failed batch is kept and sent with the next one.
 */
public final class AccessLogReporter implements AccessLogListener {
    private static final String TAG = DeviceInfo.getTagFor("AccessLogReporter");
    private static final int BATCH = 50;

    private final Endpoint endpoint;
    private final ProxyService service;
    private final StringBuilder pending = new StringBuilder();
    private int lines;

    public AccessLogReporter(Endpoint endpoint, ProxyService service) {
        this.endpoint = endpoint;
        this.service = service;
    }

    /** True when this reporter sends to endpoint. */
    public boolean matches(Endpoint other) {
        return other != null && endpoint != null && TextUtils.equals(endpoint.getKey(), other.getKey());
    }

    @Override
    public synchronized void onAccessLog(LogEntry entry) {
        if (entry == null || entry.line == null) {
            return;
        }
        pending.append(entry.line).append('\n');
        if (++lines >= BATCH && send()) {
            pending.setLength(0);
            lines = 0;
        }
    }

    private boolean send() {
        String url = endpoint == null ? "" : endpoint.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            HttpConnection c = HttpConnection.post(url);
            c.addPart("appKey", null, service.getProxyConfig() == null ? "" : service.getProxyConfig().appKey);
            c.addPart("uuid", null, DeviceIdProvider.getUuid());
            c.addPart("accesslog", "access.log", "text/plain", pending.toString());
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            DeviceInfo.warn(TAG, "access log upload failed: " + e.getMessage());
            return false;
        }
    }
}
