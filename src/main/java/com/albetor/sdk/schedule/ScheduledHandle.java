package com.albetor.sdk.schedule;

import java.util.concurrent.Future;

/**
 * A task ScheduleManager has scheduled: the task itself and the means to cancel it.
 */
public final class ScheduledHandle {
    private final Future<?> future;
    private final Runnable task;

    public ScheduledHandle(Future<?> future, Runnable task) {
        this.future = future;
        this.task = task;
    }

    /** The scheduled task. */
    public Runnable get() {
        return task;
    }

    /** Stops further runs; a run in progress finishes. */
    public void cancel() {
        future.cancel(false);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }
}
