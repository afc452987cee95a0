/*
 * Keeps one ThreadPoolExecutor per string tag in a map, created on first use and shared through
 * the SingleHolder singleton. execute2 and removeTask both go through the synchronized
 * getThreadPool, so either one creates the pool when the tag is new. shutdown stops the pool and
 * removes it from the map, and a later call with that tag builds a fresh one.
 */
package com.calbedor.bj.zxs.utils

import com.orhanobut.logger.Logger
import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager private constructor() {

    @Synchronized
    private fun getThreadPool(tag: String): ThreadPoolExecutor {
        var executor = executors[tag]
        if (executor == null) {
            // With 4 CPUs the pool has 5 core and 9 maximum threads. Tasks beyond the core threads
            // wait in the 128-slot queue, and extra threads start only once the queue is full.
            // Tasks refused after that are logged and dropped.
            executor = ThreadPoolExecutor(
                corePoolSize,//如果当前线程池中的线程数目小于corePoolSize，则每来一个任务，就会创建一个线程去执行这个任务
                maxPoolSize,//如果当前线程池中的线程数目达到maximumPoolSize，则会采取任务拒绝策略进行处理。
                keepAliveSeconds,//设置空闲线程存活时间。 如果当前线程池中的线程数目大于corePoolSize ，则这里的线程不活动超过一定的时间，就会被销毁。
                TimeUnit.SECONDS,//设置超时时间的单位。
                ArrayBlockingQueue<Runnable>(queueCapacity),//缓冲队列。 如果当前线程池中的线程数目已经达到maximumPoolSize，则会将新任务放入缓存队列中，然后等待线程池空闲时按照FIFO原则进行处理。
                Executors.defaultThreadFactory(), //线程工厂
                //设置拒绝策略
                RejectedExecutionHandler { _, _ ->
                    Logger.d("$Companion  RejectedExecutionHandler----")
                }
            )

            //允许线程池中的闲置线程在超过指定的保活时间后被回收。
            executor.allowCoreThreadTimeOut(true)
            //保存到集合
            executors[tag] = executor
        }
        return executor
    }

    //静态内部类方式初始化单例
    object SingleHolder {
        val manager = ThreadPoolManager()
    }

    companion object {

        val instance: ThreadPoolManager
            get() = SingleHolder.manager
    }

    /**
     * 从线程池中移除本次任务
     *
     * @param tag
     * @param runnable
     */
    fun removeTask(tag: String, runnable: Runnable) {
        // Removes the runnable only if it is still waiting in the queue; a task that is already
        // running is left alone.
        val poolExecutor = getThreadPool(tag)
        if (poolExecutor != null) {
            val queue = poolExecutor.queue
            queue?.remove(runnable)
        }
    }

    /**
     * 创建并且执行最新的
     *
     * @param tag  线程池标识
     * @param runnable 最新任务
     */
    fun execute2(tag: String, runnable: Runnable) {
        getThreadPool(tag).execute(runnable)
    }

    /**
     * 关闭线程池
     */
    @Synchronized
    fun shutdown(tag: String) {
        val executor = executors[tag]
        if (executor != null) {
            // shutdownNow interrupts running tasks and discards queued ones.
            executor.shutdownNow()
            executors.remove(tag)
        }
    }

    //线程池集合
    private var executors = HashMap<String, ThreadPoolExecutor>()

    /**
     * CPU核数
     */
    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * 最大线程数
     */
    private val maxPoolSize = cpuCount * 2 + 1
    /**
     * 核心线程数
     */
    private val corePoolSize = cpuCount + 1
    /**
     * 线程存活时间（秒）
     */
    private val keepAliveSeconds = 3L
    /**
     * 线程队列数
     */
    private val queueCapacity = 128


}
