// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The agent's WebChromeClient base: a plain WebChromeClient; the page monitor script is not injected.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class NBSWebChromeClient extends WebChromeClient {
    public static void initJSMonitor(WebView view, int newProgress) {
    }
}
