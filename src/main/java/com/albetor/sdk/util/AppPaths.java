package com.albetor.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The SDK's view of the app and device: its folders, package and version, process, network and
 * telephony services, and small I/O helpers. Every lookup that may fail returns an empty value
 * instead of throwing.
 */
public final class AppPaths {
    /** The SDK's own folder under the storage directory. */
    public static final String SDK_DIR = "com.velreria.sdk";

    private AppPaths() {
    }

    /** The application context when there is one, else the context itself. */
    public static Context getSafeContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app == null ? context : app;
    }

    /**
     * The app's external files directory (internal files directory when there is none), with the
     * SDK's folder created in it. "" if neither can be had.
     */
    public static String getStorageDir(Context context) {
        File dir = null;
        try {
            dir = context.getExternalFilesDir(null);
        } catch (Exception ignored) {
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (dir == null) {
            return "";
        }
        File sdkDir = new File(dir, SDK_DIR);
        if (!sdkDir.exists() && !sdkDir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    public static String getStoragePath(Context context) {
        return getStorageDir(context);
    }

    /** The SDK's folder itself: <storage>/com.velreria.sdk. */
    public static String getAppDir(Context context) {
        String dir = getStorageDir(context);
        return TextUtils.isEmpty(dir) ? "" : dir + File.separator + SDK_DIR;
    }

    public static String getInternalDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getExternalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? getInternalDir(context) : dir.getAbsolutePath();
    }

    /** The app's private data directory. */
    public static String getDataDir(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The name of the running process; the package name when it can't be found. */
    public static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** The app's channel: the "UMENG_CHANNEL" or "CHANNEL" meta-data, else def. */
    public static String getChannel(Context context, String def) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            if (meta != null) {
                Object v = meta.get("UMENG_CHANNEL");
                if (v == null) {
                    v = meta.get("CHANNEL");
                }
                if (v != null) {
                    return String.valueOf(v);
                }
            }
        } catch (Exception ignored) {
        }
        return def;
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The device id an app may read: the ANDROID_ID. */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM's subscriber id; "" without the permission or a SIM. */
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = getTelephonyManager(context);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context, String def) {
        String id = getSubscriberId(context);
        return TextUtils.isEmpty(id) ? def : id;
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = getTelephonyManager(context);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** "WIFI", "MOBILE" and the like for the active network, "NONE" without one. */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = getConnectivityManager(context);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
        } catch (Exception e) {
            return "NONE";
        }
    }

    /** The hardware address of wlan0, "" when hidden or absent. */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources() == null ? null : context.getResources().getDisplayMetrics();
    }

    /** The addresses of the device's interfaces that are up, loopback left out. */
    public static List<String> getIpAddresses(Context context) {
        List<String> list = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            while (nifs != null && nifs.hasMoreElements()) {
                NetworkInterface nif = nifs.nextElement();
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                    list.add(a.getHostAddress());
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** The address host resolves to, null if it doesn't resolve. */
    public static String getAddress(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /** Every interface cls and its superclasses implement, each once. */
    public static List<Class<?>> getInterfaces(Class<?> cls) {
        Set<Class<?>> set = new LinkedHashSet<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Collections.addAll(set, c.getInterfaces());
        }
        return new ArrayList<>(set);
    }

    /** True for a proxy that sends traffic somewhere (not null, not DIRECT). */
    public static boolean hasProxy(java.net.Proxy proxy) {
        return proxy != null && proxy.type() != java.net.Proxy.Type.DIRECT;
    }

    /** The proxies selector gives for uri; empty for a null selector or a failing one. */
    public static List<java.net.Proxy> selectProxies(ProxySelector selector, URI uri) {
        if (selector == null || uri == null) {
            return new ArrayList<>();
        }
        try {
            List<java.net.Proxy> proxies = selector.select(uri);
            return proxies == null ? new ArrayList<>() : proxies;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
