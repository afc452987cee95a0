package com.albetor.sdk.core.report;

import com.albetor.sdk.util.DeviceInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the SDK puts the errors it survives: each is logged with its stack and counted. Report
 * tasks (service start and shutdown reports) run one at a time on the reporter's thread.
 */
public final class ErrorReporter {
    private static final String TAG = DeviceInfo.getTagFor("ErrorReporter");
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sdk-report");
        t.setDaemon(true);
        return t;
    });
    private int count;

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(Throwable error) {
        count++;
        DeviceInfo.error(TAG, "reported error #" + count, error);
    }

    public synchronized int getCount() {
        return count;
    }

    public static void submit(Runnable task) {
        EXECUTOR.execute(() -> {
            try {
                task.run();
            } catch (Throwable e) {
                INSTANCE.report(e);
            }
        });
    }
}
