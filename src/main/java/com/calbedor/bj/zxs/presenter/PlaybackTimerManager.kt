/*
 * Counts playback ticks on the main thread with one self-reposting runnable; stop pauses and keeps
 * the count, while reset zeroes it and reports 0 to the callback.
 */
package com.calbedor.bj.zxs.presenter

import android.os.Handler
import android.os.Looper

/**
 * 统一的播放计时管理器
 */
object PlaybackTimerManager {

    private val handler = Handler(Looper.getMainLooper())

    private var tickCount: Long = 0L

    val ticks: Long
        get() = tickCount

    // 运行标志
    private var running: Boolean = false
    val isRunning: Boolean
        get() = running


    private var intervalMillis: Long = 1000L
    private var onTickCallback: ((Long) -> Unit)? = null

    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            tickCount += 1L
            onTickCallback?.invoke(tickCount)
            // Reposting from inside run keeps the loop going, and a changed interval applies from
            // the next repost.
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun configure(intervalMillis: Long = 1000L, onTick: (Long) -> Unit) {
        this.intervalMillis = intervalMillis
        this.onTickCallback = onTick
    }

    fun stop() {
        if (!running) return
        running = false
        handler.removeCallbacks(tickRunnable)
    }

    fun clearCallback() {
        onTickCallback = null
    }

    fun start() {
        if (running) return
        running = true
        // The first tick fires at once, so with 1000 ms the callback sees 1, 2 and 3 at about 0, 1
        // and 2 seconds.
        handler.post(tickRunnable)
    }

    fun restart() {
        reset()
        if (running) return  // 已经在运行，无需重复启动
        tickCount = 0L
        running = true
        handler.post(tickRunnable)
    }

    fun reset() {
        running = false
        tickCount = 0L
        // The callback gets 0 even when the timer was already stopped.
        onTickCallback?.invoke(0L)
        handler.removeCallbacks(tickRunnable)
    }
}
