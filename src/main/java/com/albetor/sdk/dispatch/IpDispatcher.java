package com.albetor.sdk.dispatch;

import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Picks the proxy node addresses for the current network: the config's endpoint host is resolved
 * again, and the callback is told whether the addresses changed since the last dispatch. Each
 * dispatch runs on its own thread; stop() drops results still to come.
 */
public final class IpDispatcher {
    private static final String TAG = DeviceInfo.getTagFor("IpDispatcher");

    public interface Callback {
        void onResult(boolean changed);
    }

    private final ProxyService service;
    private volatile boolean stopped;
    private final AtomicInteger generation = new AtomicInteger();
    private String[] lastAddresses = new String[0];

    public IpDispatcher(ProxyService service) {
        this.service = service;
    }

    /** reason: 0 config, 1 network, 2 retry (logged only). */
    public void dispatch(final int reason, final Callback callback) {
        stopped = false;
        final int gen = generation.get();
        new Thread(() -> {
            boolean changed = resolve();
            DeviceInfo.info(TAG, "dispatch(%d) changed=%b", reason, changed);
            if (!stopped && gen == generation.get() && callback != null) {
                callback.onResult(changed);
            }
        }, "ip-dispatch").start();
    }

    public void stop() {
        stopped = true;
        generation.incrementAndGet();
    }

    private synchronized boolean resolve() {
        String url = service.getServiceConfig() == null ? "" : service.getServiceConfig().endpoint.getUrl();
        String host = url.isEmpty() ? "" : android.net.Uri.parse(url).getHost();
        String[] now = new String[0];
        if (host != null && !host.isEmpty()) {
            try {
                InetAddress[] all = InetAddress.getAllByName(host);
                now = new String[all.length];
                for (int i = 0; i < all.length; i++) {
                    now[i] = all[i].getHostAddress();
                }
                Arrays.sort(now);
            } catch (Exception e) {
                DeviceInfo.warn(TAG, "resolve " + host + " failed: " + e.getMessage());
            }
        }
        boolean changed = !Arrays.equals(now, lastAddresses);
        lastAddresses = now;
        return changed;
    }
}
