/*
 * Makes the platform WebView's user agent follow the proxy setting while the page loads. Each of
 * the two shouldInterceptRequest overloads first runs syncProxyState. That method compares
 * ProxyConfig's enabled state with the markedWebview flag and, only when they differ, hands a
 * SystemWebViewUserAgentTask to ProxyFiles.post and updates the flag. SSL errors proceed when
 * SslHelper accepts the certificate and otherwise go to the WebViewClient default. The public maa*
 * methods hold that default behaviour, so a subclass that overrides them changes what runs after
 * the sync.
 */
package com.albetor.sdk.proxy;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.SslHelper;

public class MAAWebViewClient extends WebViewClient {

    private static final String logTag = DeviceInfo.getTagFor("");
    /**
     * Records whether the user agent was last set for the proxy; setting it to true means a
     * disabled proxy resets the user agent on the next request.
     */
    private boolean markedWebview = false;
    /**
     * While true, syncProxyState returns at once, so the user agent is neither set nor reset.
     */
    private boolean loadDataWithBaseUrlFlag = false;

    public void setMarkedWebview(boolean markedWebview) {
        this.markedWebview = markedWebview;
    }

    public void setLoadDataWithBaseURL(boolean flag){
        loadDataWithBaseUrlFlag = flag;
    }

    /**
     * 证书校验通过时继续加载，否则交给默认处理。
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (SslHelper.isTrustedCertificate(error.getCertificate())) {
            DeviceInfo.info(logTag, "onReceivedSslError: cert is ok");
            handler.proceed();
        } else {
            DeviceInfo.info(logTag, "onReceivedSslError: cert is ng");
            maaOnReceivedSslError(view, handler, error);  // follow the previous default behaviour
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        // Runs on every request, but posts a task only when the proxy state has changed since the
        // last one.
        syncProxyState(view);
        return maaShouldInterceptRequest(view, url);
    }

    private void syncProxyState(final WebView view) {
        if (loadDataWithBaseUrlFlag) return;

        if (!ProxyConfig.getInstance().isProxyEnabled()) {// 如果代理功能没有打开，就取消设置UA
            if (this.markedWebview) {
                // Example: flag true and proxy now off posts one reset task and clears the flag,
                // so later requests with the proxy still off post nothing.
                ProxyFiles.post(new SystemWebViewUserAgentTask(view, false));
                this.markedWebview = false;
            }
        } else {// 如果代理功能打开了，就设置UA
            if (!this.markedWebview) {
                ProxyFiles.post(new SystemWebViewUserAgentTask(view, true));
                this.markedWebview = true;
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
        syncProxyState(view);
        return maaShouldInterceptRequest(view, request);
    }

    public WebResourceResponse maaShouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    public void maaOnReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public WebResourceResponse maaShouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Captures the WebView and the target state; when run, true applies the SDK user agent through
     * SslHelper and false restores it.
     */
    static final class SystemWebViewUserAgentTask implements Runnable {

        private boolean enable;
        private WebView webView;

        SystemWebViewUserAgentTask(WebView webView, boolean enable) {
            this.enable = enable;
            this.webView = webView;
        }

        @Override
        public final void run() {
            if (enable) {
                SslHelper.setupWebViewUserAgent(webView);
            } else {
                SslHelper.resetWebViewUserAgent(webView);
            }
        }
    }
}
