package com.albetor.sdk.instrumentation;

import com.albetor.sdk.proxy.ProxyConfig;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * URL.openConnection and URL.getContent as the app calls them: through the SDK's proxy when it is
 * running and the URL may use it, else direct.
 */
public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URL url) throws IOException {
        Proxy proxy = InstrumentationUtils.getHttpProxy();
        if (proxy != null && "http".equalsIgnoreCase(url.getProtocol())
                && !ProxyConfig.getInstance().isBlockedUrl(url.toString())) {
            return url.openConnection(proxy);
        }
        return url.openConnection();
    }

    public static URLConnection openConnectionWithProxy(URL url, Proxy proxy) throws IOException {
        return url.openConnection(proxy);
    }

    public static Object getContent(URL url) throws IOException {
        return openConnection(url).getContent();
    }
}
