package com.albetor.sdk.proxy;

import android.content.Context;
import android.content.SharedPreferences;

import com.albetor.sdk.util.AppPaths;

/**
 * The proxy service's state that outlives the process, kept in the SDK's preferences: the last
 * config (used before a new one arrives), the network key it was applied for, the SDK and crash
 * flags that make the next start fetch a config first, and the last auth failure.
 */
public final class ProxyInfo {
    private static final String PREFS = "com.velreria.sdk.proxy";
    private static volatile ProxyInfo instance;

    private final SharedPreferences prefs;
    private volatile String sessionTag = "";

    private ProxyInfo(Context context) {
        prefs = AppPaths.getSafeContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ProxyInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (ProxyInfo.class) {
                if (instance == null) {
                    instance = new ProxyInfo(context);
                }
            }
        }
        return instance;
    }

    public static ProxyInfo from(Context context) {
        return getInstance(context);
    }

    /** The proxy mode last set (1 direct, 2 proxy, 3 auto, 4 fallback), def if none. */
    public int getProxyMode(int def) {
        return prefs.getInt("proxyMode", def);
    }

    public void setProxyMode(int mode) {
        prefs.edit().putInt("proxyMode", mode).apply();
    }

    /** The config JSON last saved; "" before the first one. */
    public String getAuthConfig() {
        return prefs.getString("config", "");
    }

    public void saveConfig(String json) {
        prefs.edit().putString("config", json).apply();
    }

    /** The suffix of the network key: the session tag, or def without one. */
    public String getKeySuffix(String def) {
        return sessionTag.isEmpty() ? def : "-" + sessionTag;
    }

    public void setSessionTag(String tag) {
        sessionTag = tag == null ? "" : tag;
    }

    public String getLastKey() {
        return prefs.getString("lastKey", "");
    }

    public void setLastKey(String key) {
        prefs.edit().putString("lastKey", key).apply();
    }

    /** True while the service set the SDK disabled (the config said so). */
    public boolean isSdkDisabled() {
        return prefs.getBoolean("sdkDisabled", false);
    }

    /** Stores whether the SDK is disabled. */
    public void setEnableSdk(boolean disabled) {
        prefs.edit().putBoolean("sdkDisabled", disabled).apply();
    }

    public boolean isCrashFound() {
        return prefs.getBoolean("crash", false);
    }

    public void setCrashFlag(boolean crashed) {
        prefs.edit().putBoolean("crash", crashed).apply();
    }

    public boolean isSdkCrashFound() {
        return prefs.getBoolean("abnormal", false);
    }

    public void setAbnormalFlag(boolean abnormal) {
        prefs.edit().putBoolean("abnormal", abnormal).apply();
    }

    public boolean isSavedCompress() {
        return prefs.getBoolean("compress", false);
    }

    public void setSavedCompress(boolean compress) {
        prefs.edit().putBoolean("compress", compress).apply();
    }

    public String getAuthFailure() {
        return prefs.getString("authFailure", "");
    }

    public void setAuthFailure(String reason) {
        prefs.edit().putString("authFailure", reason == null ? "" : reason).apply();
    }

    public void recordAuthDuration(long millis) {
        prefs.edit().putLong("authDuration", millis).apply();
    }

    public long getAuthDuration() {
        return prefs.getLong("authDuration", -1L);
    }

    /** The proxy the clients use now, "" when they go direct. */
    public String getProxy() {
        Address address = ProxyConfig.getInstance().getAddress();
        return address == null ? "" : address.toString();
    }
}
