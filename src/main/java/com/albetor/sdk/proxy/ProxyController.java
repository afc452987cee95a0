package com.albetor.sdk.proxy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The debug screen's global proxy switch. When it is off, ProxyConfig reports the proxy disabled
 * whatever the service says.
 */
public final class ProxyController {
    private static final ProxyController INSTANCE = new ProxyController();
    private final AtomicBoolean globalProxyEnabled = new AtomicBoolean(true);

    private ProxyController() {
    }

    public static ProxyController getInstance() {
        return INSTANCE;
    }

    public void setGlobalProxyEnabled(boolean enabled) {
        globalProxyEnabled.set(enabled);
    }

    public boolean isGlobalProxyEnabled() {
        return globalProxyEnabled.get();
    }
}
