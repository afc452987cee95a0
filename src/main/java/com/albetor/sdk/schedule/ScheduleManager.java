/*
 * Wraps one two-thread ScheduledThreadPoolExecutor behind a singleton and returns ScheduledHandle
 * objects for work that repeats from the start, repeats with task-defined timing, or runs once.
 * Each schedule method returns null once stop has run or when the executor rejects the arguments,
 * so callers must check for null. After stop nothing restarts the executor, and every later
 * request returns null.
 */
package com.albetor.sdk.schedule;

import com.albetor.sdk.util.DeviceInfo;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduleManager
{
    private static final ScheduleManager instance = new ScheduleManager();
    private static final String tag = DeviceInfo.getTagFor("");
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);
    private final AtomicBoolean stopped;

    public static ScheduleManager getInstance()
    {
        return instance;
    }

    private ScheduleManager() {
        // With both policies false, queued delayed and periodic tasks are dropped at shutdown
        // rather than run.
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
        stopped = new AtomicBoolean(false);
    }

    public final void stop() {
        // compareAndSet lets only the first caller log and shut down, and later calls do nothing.
        boolean success = stopped.compareAndSet(false, true);
        if (success) {
            DeviceInfo.info(tag, "Maa Schedule stop");
            // shutdownNow also interrupts tasks that are running at that moment.
            executor.shutdownNow();
        }
    }

    private boolean isStopped() {
        boolean isStopped = stopped.get();
        if (!isStopped) {
            return false;
        }
        DeviceInfo.info(tag, "Maa Schedule is already stopped");
        return true;
    }

    public final ScheduledHandle scheduleRepeating(Runnable command, int intervalMs) {
        ScheduledHandle handle = null;
        if (isStopped()) {
            return handle;
        }
        try {
            // runs immediately, then every intervalMs milliseconds
            ScheduledFuture future = executor.scheduleAtFixedRate(command, 0, intervalMs, TimeUnit.MILLISECONDS);
            handle = new ScheduledHandle(future, command);
        } catch (IllegalArgumentException e) {
            DeviceInfo.error(tag, "task illegal argument");
        } catch (Exception e) {
            DeviceInfo.error(tag, e);
        }
        return handle;
    }

    /**
     * A getDelay of zero or less is rejected and logged, giving null. A negative getPeriod is
     * accepted and treated as no initial wait.
     */
    public final ScheduledHandle scheduleTask(ScheduleTask task) {
        ScheduledHandle handle = null;
        if (isStopped()) {
            return handle;
        }
        try {
            // getPeriod() is the initial delay, getDelay() the repeat interval
            ScheduledFuture future = executor.scheduleAtFixedRate(task, task.getPeriod(), task.getDelay(),
                    TimeUnit.MILLISECONDS);
            handle = new ScheduledHandle(future, task);
        } catch (IllegalArgumentException e) {
            DeviceInfo.error(tag, "task illegal argument", e);
        } catch (Exception e) {
            // Other failures, such as a null task, are logged and also give a null handle.
            DeviceInfo.error(tag, e);
        }
        return handle;
    }

    public final ScheduledHandle scheduleDelayed(Runnable task, long delayMs) {
        ScheduledHandle handle = null;
        if (isStopped()) {
            return handle;
        }
        // Unlike the other two methods, a null task throws to the caller here rather than being
        // logged. A negative delayMs runs the task as soon as a thread is free.
        if (task == null)
            throw new IllegalArgumentException("task can not be null");
        try {
            ScheduledFuture future = executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
            handle = new ScheduledHandle(future, task);

        } catch (IllegalArgumentException e) {
            DeviceInfo.error(tag, "task illegal argument", e);
        } catch (Exception e) {
            DeviceInfo.error(tag, e);
        }
        return handle;
    }
}
