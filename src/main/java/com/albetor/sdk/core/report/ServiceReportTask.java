package com.albetor.sdk.core.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.albetor.sdk.core.HostConfig;
import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;

/**
 * Tells the SDK backend that the service started (or stopped) in this app and device. Nothing is
 * sent while no config has named a backend.
 */
public final class ServiceReportTask implements Runnable {
    private static final String TAG = DeviceInfo.getTagFor("ServiceReportTask");
    private final Context context;
    private final String appKey;
    private final ProxyService service;
    private final boolean started;

    public ServiceReportTask(Context context, String appKey, ProxyService service, boolean started) {
        this.context = context;
        this.appKey = appKey;
        this.service = service;
        this.started = started;
    }

    @Override
    public void run() {
        String host = HostConfig.getHost();
        if (TextUtils.isEmpty(host)) {
            DeviceInfo.info(TAG, "no report host, service report skipped");
            return;
        }
        try {
            HttpConnection c = HttpConnection.post(host + (host.endsWith("/") ? "" : "/") + "report/service");
            c.addPart("appKey", null, appKey);
            c.addPart("uuid", null, DeviceIdProvider.getUuid());
            c.addPart("event", null, started ? "start" : "stop");
            c.addPart("sdkVersion", null, Proxy.getVersion());
            c.addPart("appVersion", null, AppPaths.getAppVersion(context));
            c.addPart("platform", null, "android/" + Build.VERSION.RELEASE);
            c.addPart("bypassing", null, String.valueOf(service.isBypassing()));
            DeviceInfo.info(TAG, "service report: %d", c.getResponseCode());
        } catch (Exception e) {
            DeviceInfo.warn(TAG, "service report failed: " + e.getMessage());
        }
    }
}
