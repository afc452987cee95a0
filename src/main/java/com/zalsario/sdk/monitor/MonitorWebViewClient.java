package com.zalsario.sdk.monitor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.albetor.sdk.proxy.MAAWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WebView client that records each page load into SCEMonitor: when it started, whether the main
 * frame failed, and, when it finishes, its Navigation Timing (read with the performance script
 * when the app carries one, else the start and finish times this client saw). Subclasses override
 * the maa* methods for their own handling of start and errors.
 */
public class MonitorWebViewClient extends MAAWebViewClient {
    private long pageStart;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageStart = System.currentTimeMillis();
        maaOnPageStarted(view, url, favicon);
    }

    public void maaOnPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.isForMainFrame() && error != null) {
            SCEMonitor.recordStatus(error.getErrorCode());
        }
        maaOnReceivedError(view, request, error);
    }

    public void maaOnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (!SCEMonitor.isEnabled()) {
            return;
        }
        final long finish = System.currentTimeMillis();
        final long start = pageStart == 0 ? finish : pageStart;
        final String pageName = TextUtils.isEmpty(view.getTitle()) ? url : view.getTitle();
        String script = SCEMonitor.getPerformanceScript();
        if (TextUtils.isEmpty(script)) {
            SCEMonitor.recordPerformance(new WebPerformance(pageName, url, clientTimings(start, finish), 0));
            return;
        }
        view.evaluateJavascript(script, value -> {
            String json = unquote(value);
            SCEMonitor.recordPerformance(new WebPerformance(pageName, url,
                    TextUtils.isEmpty(json) ? clientTimings(start, finish) : json, 0));
        });
    }

    /**
     * The timings as this client saw them: the network phases can't be seen from here, so they
     * span no time at the page's start, and the DOM phases end when the page finished.
     */
    static String clientTimings(long start, long finish) {
        JSONObject o = new JSONObject();
        try {
            o.put("pageStart", start);
            for (String k : new String[]{"domainLookupStart", "domainLookupEnd", "connectStart", "connectEnd",
                    "requestStart", "responseStart", "responseEnd"}) {
                o.put(k, start);
            }
            o.put("secureConnectionStart", 0);
            o.put("domInteractive", finish);
            o.put("domContentLoadedEventEnd", finish);
            o.put("pageFinish", finish);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }

    /** evaluateJavascript gives a JSON string literal; the script's result is its content. */
    private static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return "";
        }
        if (value.startsWith("\"")) {
            try {
                return new org.json.JSONArray("[" + value + "]").getString(0);
            } catch (JSONException e) {
                return "";
            }
        }
        return value;
    }
}
