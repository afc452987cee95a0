package com.zalsario.sdk.monitor;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that tells SCEMonitor how far the current page has got: its progress, when its
 * title arrived (first paint) and when it was fully loaded (DOM ready).
 */
public class MonitorWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        SCEMonitor.recordTimedEvent("progress", newProgress);
        if (newProgress >= 100) {
            SCEMonitor.recordEvent(MonitorCollector.EVENT_DOM_READY);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        SCEMonitor.recordEvent(MonitorCollector.EVENT_FIRST_PAINT);
    }
}
