package com.albetor.sdk.core;

import com.albetor.sdk.aidl.StartConfig;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.AppPaths;

/**
 * The app as the SDK reports it: the key it started with and its channel, read from the
 * registered service.
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();
    private volatile ProxyService service;
    private volatile String appKey = "";
    private volatile String channel = "";

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public void register(ProxyService proxyService) {
        service = proxyService;
        refresh();
    }

    /** Reads the key and channel again (after a new config or start). */
    public void refresh() {
        ProxyService s = service;
        if (s == null) {
            return;
        }
        StartConfig config = s.getProxyConfig();
        appKey = config == null || config.appKey == null ? "" : config.appKey;
        channel = AppPaths.getChannel(s.getContext(), "unknown");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }
}
