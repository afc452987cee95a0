package com.albetor.sdk.core.network;

import android.content.Context;

import com.albetor.sdk.proxy.ProxyInfo;
import com.albetor.sdk.util.NetworkType;

/**
 * Keeps the network the service started on and the proxy state it belongs to, so the service can
 * compare a later network with it.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private volatile NetworkType startNetwork;
    private volatile ProxyInfo proxyState;

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Context context, ProxyInfo state) {
        proxyState = state;
        startNetwork = NetworkType.getCurrent(context);
    }

    public NetworkType getStartNetwork() {
        return startNetwork;
    }

    public ProxyInfo getProxyState() {
        return proxyState;
    }
}
