package com.albetor.sdk.instrumentation;

import com.albetor.sdk.util.AppPaths;
import com.squareup.okhttp.OkHttpClient;

import java.net.Proxy;
import java.net.URI;
import java.util.List;

/**
 * Proxy set-up for OkHttp 2 clients (OkUrlFactory): the client is pointed at the SDK's proxy
 * unless the app set a proxy or proxy selector of its own that sends the URL elsewhere.
 */
public final class OkHttpInstrumentation {
    private OkHttpInstrumentation() {
    }

    /** Gives the URL being opened. */
    public interface SetupProxyListener {
        URI getUri();
    }

    /**
     * Sets maaProxy on client and returns true, or leaves the client as it is and returns false
     * (no proxy to use, or the app routes the URL itself).
     */
    public static boolean setupProxy(OkHttpClient client, Proxy maaProxy, SetupProxyListener listener) {
        if (client == null) {
            return false;
        }
        Proxy userProxy = client.getProxy();
        if (maaProxy == null) {
            if (userProxy != null && InstrumentationUtils.isKnownProxy(userProxy, false)) {
                client.setProxy(null);
            }
            return false;
        }
        if (AppPaths.hasProxy(userProxy) && !InstrumentationUtils.isKnownProxy(userProxy, false)) {
            return false;
        }
        URI uri = listener == null ? null : listener.getUri();
        List<Proxy> selected = AppPaths.selectProxies(client.getProxySelector(), uri);
        for (Proxy p : selected) {
            if (AppPaths.hasProxy(p) && !InstrumentationUtils.isKnownProxy(p, true)) {
                return false;
            }
        }
        client.setProxy(maaProxy);
        return true;
    }
}
