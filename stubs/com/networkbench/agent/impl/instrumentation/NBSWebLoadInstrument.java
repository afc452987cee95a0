// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// WebView loads and client setting: each does the call it wraps, on an android.webkit.WebView or on
// another web view class (such as X5's) that has the same method.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NBSWebLoadInstrument {
    public static void loadUrl(Object webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        } else {
            call(webView, "loadUrl", new Class<?>[]{String.class}, url);
        }
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else {
            Class<?> s = String.class;
            call(webView, "loadDataWithBaseURL", new Class<?>[]{s, s, s, s, s}, baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    private static void call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(target.getClass().getName() + " has no " + name, e);
        }
    }
}
