package com.albetor.sdk.schedule;

import com.albetor.sdk.util.DeviceInfo;

/**
 * A job ScheduleManager runs at a fixed rate: first after getPeriod() ms, then every getDelay()
 * ms. A failing run is logged and the next one still happens.
 */
public abstract class ScheduleTask implements Runnable {
    private static final String TAG = DeviceInfo.getTagFor("ScheduleTask");

    /** The work of one run. */
    protected abstract void runAuth();

    /** The interval between runs, in ms. */
    protected abstract long getDelay();

    /** The delay before the first run, in ms. */
    protected abstract long getPeriod();

    @Override
    public final void run() {
        try {
            runAuth();
        } catch (Throwable e) {
            DeviceInfo.error(TAG, "scheduled task failed", e);
        }
    }
}
