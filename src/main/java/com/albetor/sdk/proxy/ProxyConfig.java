package com.albetor.sdk.proxy;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * What the instrumented clients (WebView, OkHttp, HttpURLConnection, commons-httpclient) read
 * before each request: whether to go through the proxy, its address, the URLs kept off it, and
 * the TLS suites it accepts. The service sets these with update(); until it does (or while it is
 * not running) the address is null and every client goes direct.
 */
public final class ProxyConfig {
    private static final ProxyConfig INSTANCE = new ProxyConfig();

    private volatile Address address;
    private volatile boolean webViewProxy;
    private volatile boolean httpsProxy;
    private volatile boolean ssl;
    private volatile String[] cipherSuites = new String[0];
    private volatile Pattern blockedUrls;
    private final List<String> blackList = new ArrayList<>();

    private ProxyConfig() {
    }

    public static ProxyConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Sets what the running service reports: its address (null when it runs no proxy), the
     * WebView and HTTPS switches, TLS through the proxy and its cipher suites, and a regex of URLs
     * that must not use it.
     */
    public void update(Address address, boolean webViewProxy, boolean httpsProxy, boolean ssl,
                       String[] cipherSuites, String blockedUrlRegex) {
        this.address = address;
        this.webViewProxy = webViewProxy;
        this.httpsProxy = httpsProxy;
        this.ssl = ssl;
        this.cipherSuites = cipherSuites == null ? new String[0] : cipherSuites;
        this.blockedUrls = TextUtils.isEmpty(blockedUrlRegex) ? null : Pattern.compile(blockedUrlRegex);
    }

    /** Hosts (or URL prefixes) that always go direct. */
    public void setBlackList(List<String> hosts) {
        synchronized (blackList) {
            blackList.clear();
            if (hosts != null) {
                blackList.addAll(hosts);
            }
        }
    }

    /** Called before a client is set up; the values are kept current by update(). */
    public void prepare() {
    }

    public Address getAddress() {
        return ProxyController.getInstance().isGlobalProxyEnabled() ? address : null;
    }

    public boolean isProxyEnabled() {
        return getAddress() != null;
    }

    public boolean isWebViewProxyEnabled() {
        return isProxyEnabled() && webViewProxy;
    }

    public boolean isHttpsProxyEnabled() {
        return isProxyEnabled() && httpsProxy;
    }

    public boolean isSslEnabled() {
        return isProxyEnabled() && ssl;
    }

    public String[] getCipherSuites() {
        return cipherSuites;
    }

    public boolean isBlockedUrl(String url) {
        Pattern p = blockedUrls;
        return url != null && p != null && p.matcher(url).find();
    }

    public boolean isInBlackList(String url) {
        if (url == null) {
            return false;
        }
        synchronized (blackList) {
            for (String entry : blackList) {
                if (url.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }
}
