/*
 * Holds a shared map from string id to CountDownTimer, so timers can be fetched by id and later
 * stopped together: cancelAll cancels each stored timer, then clears the map.
 */
package com.calbedor.bj.zxs.item.zaowanpager

import android.os.CountDownTimer

import java.util.HashMap

/**
 * 记录定时任务管理管理器
 */
object LiveCalendarCountDownMange {
    private val timers=HashMap<String,CountDownTimer>()

    fun putTimer(id:String,countDownTimer: CountDownTimer?){
        if (countDownTimer!=null){
            this.timers[id]=countDownTimer
        }
    }

    fun cancelAll(){
        for (mutableEntry in timers) {
            mutableEntry.value.cancel()
        }
        timers.clear()
    }
    fun getTimer(id: String):CountDownTimer?{
        return timers[id]
    }
}
