package com.albetor.sdk.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetor.sdk.proxy.MAAWebViewClient;
import com.albetor.sdk.proxy.ProxyConfig;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;

/**
 * WebView calls as the app makes them: a client that extends MAAWebViewClient gets the proxy's
 * user agent marker while the WebView proxy is on; loads are passed on unchanged.
 */
public final class WebviewInstrumentation {
    private static final String TAG = DeviceInfo.getTagFor("WebviewInstrumentation");

    private WebviewInstrumentation() {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        ProxyConfig.getInstance().prepare();
        if (client instanceof MAAWebViewClient) {
            boolean proxied = ProxyConfig.getInstance().isWebViewProxyEnabled();
            if (proxied) {
                SslHelper.setupWebViewUserAgent(webView);
            }
            ((MAAWebViewClient) client).setMarkedWebview(proxied);
        } else if (client != null) {
            DeviceInfo.info(TAG, "webViewClient does not extend MAAWebViewClient");
        }
        webView.setWebViewClient(client);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
