package com.albetor.sdk.service;

import com.albetor.sdk.aidl.StartConfig;

/**
 * Holds the process's proxy service once it is created, and the start options it runs with.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private static final StartConfig DEFAULT_CONFIG = new StartConfig();
    private volatile ProxyService service;

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    static void register(ProxyService proxyService) {
        INSTANCE.service = proxyService;
    }

    public ProxyService getService() {
        return service;
    }

    /** The start options of the running service; the defaults before it has started. */
    public StartConfig getAccelerateConfig() {
        ProxyService s = service;
        StartConfig config = s == null ? null : s.getProxyConfig();
        return config == null ? DEFAULT_CONFIG : config;
    }
}
