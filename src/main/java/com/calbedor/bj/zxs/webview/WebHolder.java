/*
 * Builds and owns one CustomX5Webview inside a WebContainer, configures its settings, and offers a
 * fluent API for navigation and event listeners. The constructor attaches a CnsWebChromeClient and
 * a CnsWebViewClient that both point back at this holder. Those clients read the protected
 * listener fields and the loading flag directly, so a listener set at any time after create
 * applies from the next event on. Most methods delegate straight to the WebView. loadUrl first
 * rewrites the URL with UrlUtils, and destroy takes the view down in a fixed order.
 */
package com.calbedor.bj.zxs.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.calbedor.bj.zxs.log.CnsLog;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.UrlUtils;

import java.util.Map;

@NBSInstrumented
public class WebHolder {

    public interface OnHistoryUpdateCallback {
        void onHistoryUpdate(boolean isReload);
    }

    public interface OnCustomViewCallback {
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }

    /**
     * Called from the long-click listener installed by setOnLongClickHitTestResult.
     */
    public interface OnLongClickHitTestResult {
        /**
         * @return {@code false} 继续长按事件，否则不再传递
         */
        boolean onHitTestResult(@NonNull HitResult result);
    }

    public interface OnPageLoadCallback {
        void onPageStarted();

        void onPageFinished(boolean isSuccess);
    }

    public interface OnPageProgressCallback {
        void onProgressFinished();

        void onProgressChanged(int progress);

        void onProgressStarted();
    }

    public interface OnPageTitleCallback {
        void onReceivedTitle(@NonNull String title);
    }

    public interface OnWebChromeFileChooser {
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture);
    }
    public interface OnScrollChanged {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Returning true makes the WebView skip loading the URL itself.
     */
    public interface OverrideUrlInterceptor {
        boolean shouldOverrideUrl(String url);
    }

    /**
     * Returning null lets the WebView fetch the resource normally, while any response returned is
     * served in its place. The WebView calls this on a background thread, not the UI thread.
     */
    public interface InterceptUrlInterceptor {
        @Nullable
        WebResourceResponse interceptRequest(@NonNull Uri uri, @Nullable Map<String, String> headers, @Nullable String method);
    }

    /**
     * Builds a holder without a progress bar; CnsWebChromeClient then skips all bar animation but
     * still fires the progress callbacks.
     */
    public static WebHolder create(Activity activity, WebContainer container) {
        return new WebHolder(activity, container, null);
    }

    public static WebHolder createWithProgressBar(Activity activity, WebContainer container, ProgressBar progressBar) {
        return new WebHolder(activity, container, progressBar);
    }


    /**
     * Read directly by CnsWebChromeClient and CnsWebViewClient; each stays null until its setter
     * is called, and a null listener means that event is not passed on.
     */
    protected OnPageTitleCallback titleCallback = null;
    protected OnPageLoadCallback pageLoadCallback = null;
    protected OnPageProgressCallback progressCallback = null;
    protected OnHistoryUpdateCallback historyCallback = null;
    protected OverrideUrlInterceptor overrideUrlInterceptor = null;
    protected InterceptUrlInterceptor interceptUrlInterceptor = null;
    protected OnWebChromeFileChooser fileChooser = null;
    protected OnCustomViewCallback customViewCallback = null;
    protected WebHolder.OnScrollChanged scrollChangedCallback =  null;
    Activity activity;

    private final WebContainer container;
    private final CustomX5Webview webView;

    /**
     * Set and cleared only by CnsWebChromeClient.onProgressChanged to mark whether a load is under
     * way.
     */
    protected boolean loading = false;


    /**
     * Captured before the custom suffix is appended, so getUserAgent returns the WebView's default
     * string rather than the one actually sent.
     */
    private final String userAgent;

    /**
     * Optional; its max is set to 100 to match the WebView's progress range of 0 to 100.
     */
    ProgressBar progressBar;

    private WebHolder(Activity activity, WebContainer container, ProgressBar progressBar) {
        // The translucent window format, together with the transparent backgrounds below, lets the
        // content behind the WebView show through.
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.activity = activity;
        this.container = container;
        container.setBackgroundResource(R.color.transparent);
        this.webView = new CustomX5Webview(activity);
        // The relay reads scrollChangedCallback when each event arrives, so setOnScrollChanged
        // also works after construction.
        webView.setOnScrollChange(new OnScrollChanged() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if ( scrollChangedCallback != null ){
                    scrollChangedCallback.onScrollChanged(l,t,oldl, oldt);
                }
            }
        });
        webView.setBackgroundResource(R.color.transparent);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Zero alpha on the color drawable just installed makes the WebView's own background fully
        // clear.
        webView.getBackground().setAlpha(0);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.progressBar = progressBar;
        if (this.progressBar != null) {
            this.progressBar.setMax(100);
        }

        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // progressBar is assigned before the clients are attached, so the first progress event
        // already sees it.
        webView.setWebChromeClient(new CnsWebChromeClient(this));
        webView.setWebViewClient(new CnsWebViewClient(this));


        WebSettings settings = webView.getSettings();

        userAgent = settings.getUserAgentString();

        // 启用 JS
        settings.setJavaScriptEnabled(true);
        // DOM 存储
        settings.setDomStorageEnabled(true);
        // 隐藏系统的缩放按钮
        settings.setDisplayZoomControls(false);
        // 使用宽视图
        settings.setUseWideViewPort(true);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 适应屏幕大小缩放
        settings.setLoadWithOverviewMode(true);
        // 默认缓存策略
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Appends ";cns-app;cnsAppVersion=" and the app's version name to the default user-agent
        // string.
        settings.setUserAgentString(settings.getUserAgentString() + ";cns-app;cnsAppVersion=" + DeviceInfoUtil.getVersionName(activity));
        // web混合模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
    }

    public WebHolder setOnPageLoadCallback(OnPageLoadCallback callback) {
        this.pageLoadCallback = callback;
        return this;
    }

    public WebHolder setOnPageProgressCallback(OnPageProgressCallback callback) {
        this.progressCallback = callback;
        return this;
    }

    public WebHolder setOnPageTitleCallback(OnPageTitleCallback callback) {
        this.titleCallback = callback;
        return this;
    }

    public WebHolder setOnHistoryUpdateCallback(OnHistoryUpdateCallback callback) {
        this.historyCallback = callback;
        return this;
    }

    public WebHolder setOnScrollChanged(OnScrollChanged scrollChangedCallback){
        this.scrollChangedCallback = scrollChangedCallback;
        return this;
    }

    public WebHolder setFileChooser(OnWebChromeFileChooser fileChooser) {
        this.fileChooser = fileChooser;
        return this;
    }

    public WebHolder setOnCustomViewCallback(OnCustomViewCallback customViewCallback) {
        this.customViewCallback = customViewCallback;
        return this;
    }

    public WebHolder setOverrideUrlInterceptor(OverrideUrlInterceptor overrideUrlInterceptor) {
        this.overrideUrlInterceptor = overrideUrlInterceptor;
        return this;
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public boolean canGoBackOrForward(int steps) {
        return webView.canGoBackOrForward(steps);
    }

    public boolean canGoForward() {
        return webView.canGoForward();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    @NonNull
    public String getTitle() {
        // Never returns null: a missing title becomes the empty string, which the @NonNull title
        // callback in CnsWebViewClient relies on.
        String title = webView.getTitle();
        return title == null ? "" : title;
    }

    @NonNull
    public String getUrl() {
        // Likewise maps a null URL to the empty string, for example before any page has loaded.
        String url = webView.getUrl();
        return url == null ? "" : url;
    }

    @NonNull
    public String getUserAgent() {
        return userAgent;
    }

    @NonNull
    public CustomX5Webview getWebView() {
        return webView;
    }

    public void goBack() {
        webView.goBack();
    }

    public void goBackOrForward(int steps) {
        webView.goBackOrForward(steps);
    }

    public void goForward() {
        webView.goForward();
    }

    /**
     * Consumes the back key only when the WebView has history to go back to; otherwise it returns
     * false so the caller can handle the key itself.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    public WebHolder loadUrl(String url) {
        // The URL is rewritten by UrlUtils.appendCommonParams before it is logged and loaded, so
        // the log shows the URL that is actually requested.
        url = UrlUtils.appendCommonParams(url);
        CnsLog.e(WebHolder.class.getCanonicalName(), "webView url连接：" + url);
        if (this.webView instanceof Object) {
            NBSWebLoadInstrument.loadUrl((Object) this.webView, url);
        } else {
            webView.loadUrl(url);
        }
        return this;
    }

    /**
     * Teardown order: stop the bar animation, detach the WebView from its parent, clear its child
     * views and content by loading an empty page, stop loading, unhook both clients, then destroy.
     * Any exception raised by the WebView calls inside the try block is swallowed, so those calls
     * do not make destroy throw.
     */
    public void destroy() {
        if (progressBar != null) {
            progressBar.clearAnimation();
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(webView);
        }
        try {
            webView.removeAllViews();
            if (webView instanceof Object) {
                NBSWebLoadInstrument.loadDataWithBaseURL((Object) webView, (String) null, "", "text/html", "utf-8", (String) null);
            } else {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }


            // destroy() 之前必须要停止加载
            webView.stopLoading();

            // Clearing both clients before destroy keeps late events from reaching this holder's
            // listeners.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            webView.destroy();
        } catch (Exception e) {
            // 忽略销毁过程中的异常
        }
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void reload() {
        webView.reload();
    }

    public WebHolder setInterceptUrlInterceptor(InterceptUrlInterceptor interceptUrlInterceptor) {
        this.interceptUrlInterceptor = interceptUrlInterceptor;
        return this;
    }

    /**
     * Return {@code true} 表示处理事件
     */
    public WebHolder setOnLongClickHitTestResult(OnLongClickHitTestResult callback) {
        // Each call replaces the previous long-click listener; the hit test result taken at the
        // moment of the long press is wrapped in a HitResult and given to callback.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                NBSActionInstrumentation.onLongClickEventEnter(view);
                boolean ret;
                WebView.HitTestResult rst = webView.getHitTestResult();
                HitResult hitResult = new HitResult(rst);
                // With a null callback the long click is not consumed; the instrumentation exit
                // runs on both paths, so every enter is paired with an exit.
                if (callback != null) {
                    ret = callback.onHitTestResult(hitResult);
                    NBSActionInstrumentation.onLongClickEventExit();
                    return ret;
                }
                NBSActionInstrumentation.onLongClickEventExit();
                return false;
            }
        });
        return this;
    }
}
