/*
 * Does the same proxy-aware user agent sync and SSL handling as the platform client, but for the
 * Tencent X5 WebView classes. All three shouldInterceptRequest overloads, including the one taking
 * a Bundle, call syncProxyState before delegating to the matching maa* method, which returns the
 * X5 default. syncProxyState posts an X5UserAgentTask through ProxyFiles.post only when
 * ProxyConfig's enabled state differs from markedWebview, then stores the new state.
 * onReceivedSslError forwards to handleReceivedSslError, which proceeds when SslHelper accepts the
 * certificate and otherwise falls back to maaOnReceivedSslError. Here the sync cannot be skipped,
 * and the flag cannot be set from outside.
 */
package com.albetor.sdk.proxy;

import android.os.Bundle;

import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;
import com.albetor.sdk.instrumentation.X5WebViewInstrumentation;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MAAX5WebViewClient extends WebViewClient {

    private static final String logTag = DeviceInfo.getTagFor("");

    /**
     * Starts false, so the first request seen with the proxy enabled posts a setup task, while one
     * with it disabled posts nothing.
     */
    private boolean markedWebview = false;
    public MAAX5WebViewClient() {
        super();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        syncProxyState(webView);
        return maaShouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, final WebResourceRequest webResourceRequest) {
        syncProxyState(webView);
        return maaShouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, final WebResourceRequest webResourceRequest, Bundle bundle)
    {
        // The Bundle overload syncs the same way, so every interception path keeps the user agent
        // in step with the proxy.
        syncProxyState(webView);
        return maaShouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    public WebResourceResponse maaShouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }

    public WebResourceResponse maaShouldInterceptRequest(WebView webView, final com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    public WebResourceResponse maaShouldInterceptRequest(WebView webView, final WebResourceRequest webResourceRequest, Bundle bundle)
    {
        return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
        // handleReceivedSslError is public, so code outside this callback can run the same
        // certificate check.
        handleReceivedSslError(view, handler, error);
    }

    public void maaOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    private void syncProxyState(final WebView webView) {
        // Example: proxy enabled and flag false posts a setup task and sets the flag; further
        // enabled requests then do nothing until the proxy is turned off.
        if (!ProxyConfig.getInstance().isProxyEnabled()) {
            if (this.markedWebview == true) {
                ProxyFiles.post(new X5UserAgentTask(webView, false));
                this.markedWebview = false;
            }
        } else if (this.markedWebview == false) {
            ProxyFiles.post(new X5UserAgentTask(webView, true));
            this.markedWebview = true;
        }
    }

    public void handleReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
        // On acceptance, proceed lets the load continue despite the error; otherwise the X5
        // default handling decides.
        if (SslHelper.isTrustedCertificate(error.getCertificate())) {
            DeviceInfo.info(logTag, "X5WebView onReceivedSslError: cert is ok");
            handler.proceed();
        } else {
            DeviceInfo.info(logTag, "X5WebView onReceivedSslError: cert is ng");
            maaOnReceivedSslError(view, handler, error);  // follow the previous default behaviour
        }
    }

    /**
     * Captures the X5 WebView and the target state; when run, true applies the SDK user agent
     * through X5WebViewInstrumentation and false restores it.
     */
    static final class X5UserAgentTask implements Runnable {

        private boolean enable;
        private WebView webView;

        X5UserAgentTask(WebView webView, boolean enable) {
            this.enable = enable;
            this.webView = webView;
        }

        @Override
        public final void run() {
            if (enable) {
                X5WebViewInstrumentation.setupX5WebViewUserAgent(webView);
            } else {
                X5WebViewInstrumentation.resetX5WebViewUserAgent(webView);
            }
        }
    }
}
