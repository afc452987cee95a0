package com.albetor.sdk.proxy;

import android.app.Activity;

import com.albetor.sdk.util.LogSharer;

/**
 * The SDK's facade for the app and the debug screen: its version, the via-proxy switch and log
 * sharing, and the listener a network diagnosis reports to.
 */
public final class Proxy {
    private static volatile boolean viaProxy = true;

    private Proxy() {
    }

    /** Told the diagnosis's result as JSON (or its task id) when it has finished. */
    public interface NetDiagnosisListener {
        void onCompleted(String result);
    }

    public static String getVersion() {
        return Version.sdkVersion();
    }

    /**
     * Turns proxying on or off for every instrumented client (the debug screen's "close SDK").
     */
    public static void setViaProxy(boolean enabled) {
        viaProxy = enabled;
        ProxyController.getInstance().setGlobalProxyEnabled(enabled);
    }

    public static boolean isViaProxy() {
        return viaProxy;
    }

    /** Zips the SDK's latest log folder and offers it to a share target. */
    public static void shareLog(Activity activity) {
        new LogSharer(activity).share();
    }
}
