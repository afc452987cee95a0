package com.albetor.sdk.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.albetor.sdk.util.AppPaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's files and main-thread work: its folders (per process), time stamps in its logs, and
 * posting WebView changes to the main thread.
 */
public final class ProxyFiles {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
}
