/*
 * Hooks for X5 WebViews that install the app's WebViewClient and add or remove a User-Agent tag.
 * setWebViewClient prepares ProxyConfig first, then tags the agent only when the client extends
 * MAAX5WebViewClient and WebView proxying is enabled; the client is installed on the WebView in
 * every case.
 */
package com.albetor.sdk.instrumentation;

import android.text.TextUtils;

import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.proxy.MAAX5WebViewClient;
import com.albetor.sdk.proxy.ProxyConfig;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewInstrumentation {
    private static final String TAG = DeviceInfo.getTagFor("X5WebViewInstrumentation");

    public static void setWebViewClient(WebView webView, WebViewClient
            webViewClient) {

        ProxyConfig.getInstance().prepare();

        // Clients not extending MAAX5WebViewClient are only logged; their agent is left untouched.
        if (!(webViewClient instanceof MAAX5WebViewClient)) {
            DeviceInfo.errorAlways(TAG, "x5WebViewClient not extend MAAWebViewClient");
        } else {
            if (ProxyConfig.getInstance().isWebViewProxyEnabled()) {
                setupX5WebViewUserAgent(webView);
            }
        }
        webView.setWebViewClient(webViewClient);
    }

    /**
     * A null or empty agent gets the fixed literal below; otherwise x-via-maa-tls is appended
     * unless already at the end, so repeated calls do not stack it (Browser becomes
     * Browserx-via-maa-tls).
     */
    public static void setupX5WebViewUserAgent(WebView webView){
        String userAgent = webView.getSettings().getUserAgentString();
        if(TextUtils.isEmpty(userAgent)){
            webView.getSettings().setUserAgentString("M"+"a"+"a"+"-"+"P"+"r"+"o"+"x"+"y" +"x"+"-"+
                    "v"+"i"+"a"+"-"+"m"+"a"+"a"+"-"+"t"+"l"+"s");
        }else if(!userAgent.endsWith("x-via-maa-tls")){
            userAgent = userAgent + "x-via-maa-tls";
            webView.getSettings().setUserAgentString(userAgent);
        }
    }

    /**
     * Undoes setupX5WebViewUserAgent: every x-via-maa-tls occurrence is removed, and if what
     * remains equals the fixed literal below, ignoring case, the agent is set empty. An agent
     * without the tag is not written back.
     */
    public static void resetX5WebViewUserAgent(WebView webView){
        String userAgent = webView.getSettings().getUserAgentString();
        if(userAgent != null && userAgent.contains("x-via-maa-tls")){
            userAgent = userAgent.replace("x-via-maa-tls","");
            if(userAgent.equalsIgnoreCase("M"+"a"+"a"+"-"+"P"+"r"+"o"+"x"+"y")){
                userAgent = "";
            }
            webView.getSettings().setUserAgentString(userAgent);
        }
    }
}
