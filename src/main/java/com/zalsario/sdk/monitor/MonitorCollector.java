package com.zalsario.sdk.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Gathers what the monitor clients report about the page being loaded and, when its timings
 * arrive, keeps the record in the store and hands it to the uploader. All of it runs on one
 * background thread, in the order reported; pending records are also sent every minute.
 */
final class MonitorCollector implements MonitorUploader.UploadListener {
    static final String EVENT_FIRST_PAINT = "firstPaint";
    static final String EVENT_DOM_READY = "domReady";
    private static final long FLUSH_INTERVAL_MS = 60000L;

    final MonitorStore store;
    final MonitorUploader uploader;
    private final Handler handler;
    private final Map<String, Long> events = new HashMap<>();
    private final Map<String, Integer> timedEvents = new HashMap<>();
    private int status;

    MonitorCollector(MonitorStore store, MonitorUploader uploader) {
        this.store = store;
        this.uploader = uploader;
        uploader.setListener(this);
        HandlerThread thread = new HandlerThread("SCEMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploader.flushPending();
                handler.postDelayed(this, FLUSH_INTERVAL_MS);
            }
        }, FLUSH_INTERVAL_MS);
    }

    void post(Runnable task) {
        handler.post(task);
    }

    /** A named moment of the current page (EVENT_FIRST_PAINT, EVENT_DOM_READY). */
    void recordEvent(final String name, final long time) {
        post(() -> events.put(name, time));
    }

    /** A named value of the current page, e.g. its load progress. */
    void recordTimedEvent(final String name, final int value) {
        post(() -> timedEvents.put(name, value));
    }

    /** The error code the current page failed with. */
    void recordStatus(final int code) {
        post(() -> status = code);
    }

    /** Ends the current page: its record is stored and queued for upload. */
    void recordPerformance(final WebPerformance performance) {
        post(() -> {
            WebPerformance p = performance;
            if (p.errorCode == 0 && status != 0) {
                p = new WebPerformance(p.pageName, p.url, p.performanceJson, status);
            }
            Long firstPaint = events.get(EVENT_FIRST_PAINT);
            Long domReady = events.get(EVENT_DOM_READY);
            p.firstPaint = performance.firstPaint > 0 ? performance.firstPaint : firstPaint == null ? 0L : firstPaint;
            p.domReady = performance.domReady > 0 ? performance.domReady : domReady == null ? 0L : domReady;
            WebMonitorData data = WebMonitorData.parse(p);
            store.store(data);
            uploader.addRecord(data);
            events.clear();
            timedEvents.clear();
            status = 0;
        });
    }

    @Override
    public void onUploaded() {
        store.uploadFile();
    }
}
