package com.calbedor.bj.zxs.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background work (database writes, cache clearing).
 */
public class ThreadPool {

    private static class Holder {
        private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        static {
            executor.allowCoreThreadTimeOut(true);
        }
    }

    public static ExecutorService getInstance() {
        return Holder.executor;
    }

    public static ExecutorService getExecutor() {
        return Holder.executor;
    }
}
