package com.albetor.sdk.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.albetor.sdk.config.SdkConfig;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's files and main-thread work (its folders, time stamps in its logs, WebView changes
 * posted to the main thread), and the link from the proxy service to the clients: while the
 * service is active its address and settings are what ProxyConfig gives the instrumented clients;
 * detached, they go direct.
 */
public final class ProxyFiles {
    private static final String TAG = DeviceInfo.getTagFor("ProxyFiles");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long KEEP_MILLIS = 7L * 24 * 3600 * 1000;
    private static volatile ProxyService service;
    private static volatile ProxyInfo state;
    private static volatile boolean active;

    private ProxyFiles() {
    }

    /** Runs task on the main thread (WebView settings may only change there). */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** The folder of process processName inside dir: dir/<processName with ':' as '_'>. */
    public static String resolveProcessFile(File dir, String processName) {
        return new File(dir, processName.replace(':', '_')).getAbsolutePath();
    }

    /** Creates the SDK's folder in the app's storage. */
    public static void prepare(Context context) {
        String dir = AppPaths.getAppDir(context);
        if (!dir.isEmpty()) {
            prepare(dir);
        }
    }

    /** Creates baseDir if it is missing. */
    public static void prepare(String baseDir) {
        File dir = new File(baseDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String formatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Sets up the SDK's folder and keeps the service's saved state. */
    public static void init(Context context, ProxyInfo proxyInfo) {
        state = proxyInfo;
        prepare(context);
    }

    /** False when the last config turned the SDK off. */
    public static boolean isEnabled(Context context) {
        ProxyInfo info = state != null ? state : ProxyInfo.getInstance(context);
        return !info.isSdkDisabled();
    }

    /** The service a config is being applied for. */
    public static void attach(ProxyService proxyService) {
        service = proxyService;
    }

    /** A new config was accepted: an active link takes its settings. */
    public static void apply() {
        if (active && service != null) {
            activate(service);
        }
    }

    /** The clients use the service's proxy (while it has an address) with its settings. */
    public static void activate(ProxyService proxyService) {
        service = proxyService;
        active = true;
        SdkConfig config = proxyService.getServiceConfig();
        ProxyConfig.getInstance().update(proxyService.getProxyAddress(),
                config != null && config.fastPath,
                config != null && config.secure,
                proxyService.getProxyConfig() != null && proxyService.getProxyConfig().verifyServerCert,
                null,
                config == null ? null : config.proxyHost);
    }

    /** The clients go direct. */
    public static void detach(ProxyService proxyService) {
        active = false;
        ProxyConfig.getInstance().update(null, false, false, false, null, null);
    }

    /** An auth failed: noted in the saved state; the clients keep what they have. */
    public static void notifyAuthFailed(ProxyService proxyService, String reason) {
        DeviceInfo.warn(TAG, "auth failed: " + reason);
        if (state != null) {
            state.setAuthFailure(reason);
        }
    }

    /** Deletes the SDK's diagnosis logs older than a week. */
    public static void cleanup(Context context) {
        File[] files = new File(AppPaths.getAppDir(context), "diagnosis").listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (f.isFile() && now - f.lastModified() > KEEP_MILLIS && !f.delete()) {
                DeviceInfo.warn(TAG, "could not delete " + f);
            }
        }
    }

    /** The error a failed start of the native server gives. */
    public static ProxyException createException(int code) {
        return new ProxyException("start wspx server failed: " + code, code);
    }
}
