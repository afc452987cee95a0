package com.albetor.sdk.stats;

import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the responses the instrumented clients see, through the proxy and direct, and how many
 * of the proxied ones failed on the server side (5xx), which tells whether the proxy is healthy.
 */
public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    private final AtomicInteger proxied = new AtomicInteger();
    private final AtomicInteger direct = new AtomicInteger();
    private final AtomicInteger proxiedFailures = new AtomicInteger();

    private StatsReporter() {
    }

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void recordResponse(boolean viaProxy, int code, URL url) {
        if (viaProxy) {
            proxied.incrementAndGet();
            if (code >= 500) {
                proxiedFailures.incrementAndGet();
            }
        } else {
            direct.incrementAndGet();
        }
    }

    public int getProxiedCount() {
        return proxied.get();
    }

    public int getDirectCount() {
        return direct.get();
    }

    public int getProxiedFailureCount() {
        return proxiedFailures.get();
    }
}
