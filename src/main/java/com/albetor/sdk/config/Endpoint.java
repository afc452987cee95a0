package com.albetor.sdk.config;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The SDK backend the config points at: its URL (auth, reports, access logs) and the local port
 * the proxy listens on.
 */
public final class Endpoint {
    private final String url;
    private final int port;

    public Endpoint() {
        this("", -1);
    }

    public Endpoint(String url, int port) {
        this.url = url == null ? "" : url;
        this.port = port;
    }

    public String getUrl() {
        return url;
    }

    public int getPort() {
        return port;
    }

    /** The host:port the URL names, "" without a URL. */
    public String getKey() {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.getHost() + ":" + uri.getPort();
    }
}
