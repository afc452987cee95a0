/*
 * Holds nine on/off debug flags, shared through a lazily created singleton, that the debugging
 * screen reads and writes. Every flag starts false and lives only in this object; getters are
 * public except isCloseSdk, while setters are package-private. Most setters only store the value,
 * but setGlobalProxy also forwards it to ProxyController and setCloseSdk pushes the inverse to
 * Proxy.setViaProxy.
 */
package com.albetor.sdk.debugging;

import android.app.Activity;

import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.proxy.ProxyController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProxySwitches {

    /**
     * AtomicBoolean makes a write from one thread visible to reads on others; the store and any
     * follow-up call in a setter are still two separate steps.
     */
    private AtomicBoolean globalProxy;
    private AtomicBoolean webviewProxy;
    private AtomicBoolean apacheClientProxy;
    private AtomicBoolean commonClientProxy;
    private AtomicBoolean urlConnectionProxy;
    private AtomicBoolean okhttp2Proxy;
    private AtomicBoolean okhttp3Proxy;
    private AtomicBoolean closeSdk;
    private AtomicBoolean webMonitor;
    
    /**
     * INSTANCE is created on the first getInstance call, and class initialization guarantees it is
     * built once even with concurrent callers.
     */
    static final class InstanceHolder{
        static final ProxySwitches INSTANCE = new ProxySwitches();
    }
    
    /**
     * The constructor is public, so new ProxySwitches() gives an independent set of flags that
     * getInstance callers never see.
     */
    public ProxySwitches() {
        globalProxy = new AtomicBoolean(false);
        webviewProxy = new AtomicBoolean(false);
        apacheClientProxy = new AtomicBoolean(false);
        commonClientProxy = new AtomicBoolean(false);
        urlConnectionProxy = new AtomicBoolean(false);
        okhttp2Proxy = new AtomicBoolean(false);
        okhttp3Proxy = new AtomicBoolean(false);
        closeSdk = new AtomicBoolean(false);
        webMonitor = new AtomicBoolean(false);
    }

    public final boolean isWebMonitor() {
        return webMonitor.get();
    }

    final
    void setWebMonitor(boolean webMonitor) {
        this.webMonitor.set(webMonitor);
    }

    final
    boolean isCloseSdk() {
        return closeSdk.get();
    }

    final
    void setCloseSdk(boolean closeSdk) {
        this.closeSdk.set(closeSdk);
        // Inverted: closing the SDK (true) turns routing via proxy off, and false turns it back
        // on.
        Proxy.setViaProxy(!closeSdk);
    }

    public final boolean isApacheClientProxy() {
        return apacheClientProxy.get();
    }

    final
    void setApacheClientProxy(boolean apacheClientProxy) {
        this.apacheClientProxy.set(apacheClientProxy);
    }

    public final boolean isCommonClientProxy() {
        return commonClientProxy.get();
    }

    final
    void setCommonClientProxy(boolean commonClientProxy) {
        this.commonClientProxy.set(commonClientProxy);
    }

    public final boolean isUrlConnectionProxy() {
        return urlConnectionProxy.get();
    }

    final
    void setUrlConnectionProxy(boolean urlConnectionProxy) {
        this.urlConnectionProxy.set(urlConnectionProxy);
    }

    public final boolean isOkhttp2Proxy() {
        return okhttp2Proxy.get();
    }

    final
    void setOkhttp2Proxy(boolean okhttp2Proxy) {
        this.okhttp2Proxy.set(okhttp2Proxy);
    }

    public final boolean isOkhttp3Proxy() {
        return okhttp3Proxy.get();
    }

    final
    void setOkhttp3Proxy(boolean okhttp3Proxy) {
        this.okhttp3Proxy.set(okhttp3Proxy);
    }

    public final boolean isGlobalProxy() {
        return globalProxy.get();
    }

    final
    void setGlobalProxy(boolean globalProxy) {
        this.globalProxy.set(globalProxy);
        ProxyController.getInstance().setGlobalProxyEnabled(globalProxy);
    }

    public final boolean isWebviewProxy() {
        return webviewProxy.get();
    }

    final
    void setWebviewProxy(boolean webviewProxy) {
        this.webviewProxy.set(webviewProxy);
    }

    public static ProxySwitches getInstance(){
        return InstanceHolder.INSTANCE;
    }

    static void shareLog(Activity activity) {
        Proxy.shareLog(activity);
    }
}
