package com.albetor.sdk.auth;

import android.text.TextUtils;

import com.albetor.sdk.aidl.StartConfig;
import com.albetor.sdk.config.SdkConfig;
import com.albetor.sdk.core.HostConfig;
import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;

/**
 * Fetches the SDK config ("auth") from the backend the current config names, on its own thread,
 * and hands the answer to the service: the JSON on success (onConfigUpdate), the reason on
 * failure (onAuthFailure). Failures count until an auth succeeds; after the config's backoff
 * retries, hasAuthFailed() is true. Without a backend URL the auth fails at once.
 */
public final class AuthManager {
    private static final String TAG = DeviceInfo.getTagFor("AuthManager");

    private final ProxyService service;
    private volatile long lastSuccessMillis;
    private volatile int failures;
    private volatile boolean running;

    public AuthManager(ProxyService service) {
        this.service = service;
    }

    /** reason: 0 start, 1 network change, 2 periodic. A running auth is not doubled. */
    public synchronized void startAuth(final int reason) {
        if (running) {
            return;
        }
        running = true;
        new Thread(() -> {
            try {
                authenticate(reason);
            } finally {
                running = false;
            }
        }, "sdk-auth").start();
    }

    /** True when the last successful auth is older than ttlMillis (or there was none). */
    public boolean isAuthReady(long ttlMillis) {
        return lastSuccessMillis == 0 || System.currentTimeMillis() - lastSuccessMillis >= ttlMillis;
    }

    public boolean hasAuthFailed() {
        SdkConfig config = service.getServiceConfig();
        int limit = config == null ? 3 : config.backoff.maxRetries;
        return failures >= limit;
    }

    private void authenticate(int reason) {
        String host = HostConfig.getHost();
        if (TextUtils.isEmpty(host)) {
            failed("no auth host");
            return;
        }
        try {
            StartConfig start = service.getProxyConfig();
            HttpConnection c = HttpConnection.post(host + (host.endsWith("/") ? "" : "/") + "auth");
            c.addPart("appKey", null, start == null ? "" : start.appKey);
            c.addPart("uuid", null, DeviceIdProvider.getUuid());
            c.addPart("userId", null, DeviceIdProvider.getUserId());
            c.addPart("sdkVersion", null, Proxy.getVersion());
            c.addPart("reason", null, String.valueOf(reason));
            int code = c.getResponseCode();
            String body = c.getResponseBody();
            if (code != 200 || TextUtils.isEmpty(body)) {
                failed("http " + code);
                return;
            }
            failures = 0;
            lastSuccessMillis = System.currentTimeMillis();
            if (service.getProxyConfig() != null && service.getProxyConfig().authStartMillis > 0) {
                service.reportAuthDuration();
            }
            service.onConfigUpdate(body);
        } catch (Exception e) {
            failed(e.getMessage());
        }
    }

    private void failed(String reason) {
        failures++;
        DeviceInfo.warn(TAG, "auth failed (%d): %s", failures, reason);
        service.onAuthFailure(reason);
    }
}
