/*
 * put schedules one ExpireTask per new key on the shared ScheduleManager, and keeps the value with
 * that handle and a check limit. Each run of the task bumps its own counter and calls checkExpiry,
 * which either reports the value or removes the key. remove and expiry both cancel the key's
 * handle. Listener callbacks arrive on scheduler threads.
 */
package com.albetor.sdk.schedule;

import com.albetor.sdk.util.DeviceInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds values per key and reports each one to the listener at its check interval until its
 * expiry time is reached, then drops it.
 */
public final class ExpiringCache<T>
{
    private static final String tag = DeviceInfo.getTagFor("");
    private final Map<String, Entry<T>> entries = Collections.synchronizedMap(new HashMap<String, Entry<T>>());
    private Listener<T> listener;

    public final void setListener(Listener<T> listener)
    {
        this.listener = listener;
    }

    /**
     * A key already present is ignored, so its value and schedule stay as they were.
     */
    public final synchronized void put(String key, T value, int expiringMs, int checkIntervalMs)
    {
        if (!entries.containsKey(key)) {
            // checked every checkIntervalMs
            ExpireTask task = new ExpireTask(key, checkIntervalMs);
            ScheduledHandle future = ScheduleManager.getInstance().scheduleTask(task);
            // The executor rejects a checkIntervalMs of zero or less. This branch then reports
            // onFailed and returns before the division below, so no divide-by-zero occurs.
            if (future == null) {
                if (listener != null) {
                    listener.onFailed(key);
                }
                return;
            }
            // gives up at the check that reaches expiringMs
            entries.put(key, new Entry(value, future, expiringMs / checkIntervalMs));
        }
    }

    public final void remove(String key)
    {
        removeEntry(key);
    }

    private void checkExpiry(String key, int count)
    {
        // A key no longer in the map is skipped without any callback.
        Entry<T> entry = entries.get(key);
        if (entry != null) {
            // With expiringMs 5000 and checkIntervalMs 1000 the limit is 5: checks 1 to 4 call
            // onLoaded, and check 5 removes the key and calls onFailed. An expiry shorter than the
            // interval gives limit 0, so the entry fails at the first check.
            if (count < entry.limit) {
                if (listener != null) {
                    listener.onLoaded(entry.value, key);
                }
            } else {
                removeEntry(key);
                if (listener != null)
                    listener.onFailed(key);
            }
        }
    }

    private void removeEntry(String key) {
        // Removing before cancelling means a check that still fires finds no entry and does
        // nothing.
        Entry entry = (Entry)entries.remove(key);
        if (entry != null)
            entry.future.cancel();
    }

    public static abstract interface Listener<T>
    {
        public abstract void onFailed(String paramString);

        public abstract void onLoaded(T paramT, String paramString);
    }

    /**
     * An inner class so each run can call checkExpiry on its owning cache. Its first run comes one
     * interval after put.
     */
    final class ExpireTask extends ScheduleTask
    {
        private final int timeoutMs;
        private final String key;
        /**
         * Only this task's runs change it, and the executor never overlaps runs of one periodic
         * task.
         */
        private int count;

        public ExpireTask(String paramString, int paramInt)
        {
            key = paramString;
            timeoutMs = paramInt;
            count = 0;
        }

        @Override
        protected final void runAuth()
        {
            checkExpiry(key, ++count);
        }

        @Override
        protected final long getDelay()
        {
            return timeoutMs;
        }

        @Override
        protected final long getPeriod()
        {
            return timeoutMs;
        }
    }

    static final class Entry<T>
    {
        final ScheduledHandle future;
        final T value;
        final int limit;

        public Entry(T value, ScheduledHandle future, int limit)
        {
            this.future = future;
            this.value = value;
            this.limit = limit;
        }
    }
}
