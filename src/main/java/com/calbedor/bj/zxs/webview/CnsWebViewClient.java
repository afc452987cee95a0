/*
 * Passes WebView navigation events on to the listeners and interceptors held on a WebHolder. The
 * pageLoadSuccess flag starts true and is cleared by a main-frame error, or by any error on the
 * legacy callback. onPageFinished reports the flag and then resets it to true for the next load.
 * Titles are pushed twice per load: the URL at page start and the document title at page finish.
 * Request interception and URL overriding go to the holder's interceptors, with default WebView
 * handling when none is set.
 */
package com.calbedor.bj.zxs.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.Map;

/**
 * <p>全局的 {@link android.webkit.WebViewClient} 实现.</p>
 */
@NBSInstrumented
public class CnsWebViewClient extends NBSWebViewClient {
    /**
     * Kept across loads and reset only in onPageFinished, so an error at any point between two
     * onPageFinished calls marks the next finish as failed.
     */
    private boolean pageLoadSuccess = true;
    private WebHolder webHolder = null;
    public CnsWebViewClient(WebHolder webHolder) {
        super();
        this.webHolder = webHolder;
    }

    /**
     * Null means there is no interceptor or no replacement response; the caller then lets the
     * request go through normally.
     */
    private WebResourceResponse applyInterceptor(@NonNull Uri uri, @Nullable Map<String, String> headers, @Nullable String method) {
        if (webHolder.interceptUrlInterceptor == null) return null;
        return webHolder.interceptUrlInterceptor.interceptRequest(uri, headers, method);
    }

    /**
     * True stops the WebView from loading the URL itself; without an interceptor every navigation
     * loads in place.
     */
    private boolean applyOverrideInterceptor(Uri uri) {
        if (webHolder.overrideUrlInterceptor == null) return false;
        return webHolder.overrideUrlInterceptor.shouldOverrideUrl(uri.toString());
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (webHolder.historyCallback != null) {
            webHolder.historyCallback.onHistoryUpdate(isReload);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webHolder.titleCallback != null) {
            // getTitle turns a missing title into an empty string, so onReceivedTitle does not get
            // null here.
            webHolder.titleCallback.onReceivedTitle(webHolder.getTitle());
        }

        if (webHolder.pageLoadCallback != null) {
            webHolder.pageLoadCallback.onPageFinished(pageLoadSuccess);
        }
        pageLoadSuccess = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webHolder.titleCallback != null) {
            // Shows the URL as the title while the page loads; onPageFinished replaces it with the
            // document title.
            webHolder.titleCallback.onReceivedTitle(webHolder.getUrl());
        }
        if (webHolder.pageLoadCallback != null) {
            webHolder.pageLoadCallback.onPageStarted();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of sub-resources such as images are ignored; only a failed main document marks
        // the page as failed.
        if (request.isForMainFrame()) {
            pageLoadSuccess = false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // 低版本加载出错没有对应的回调方法
        pageLoadSuccess = false;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // A request without a URL skips the interceptor entirely.
        if (uri == null) return super.shouldInterceptRequest(view, request);
        WebResourceResponse resp = applyInterceptor(uri, request.getRequestHeaders(), request.getMethod());
        if (resp != null) {
            return resp;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The legacy string overload parses the URL, so both overloads reach the same interceptor
        // path.
        return applyOverrideInterceptor(Uri.parse(url));
    }

    @RequiresApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return applyOverrideInterceptor(request.getUrl());
    }
}
