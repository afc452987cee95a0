/*
 * Sets up the iFlytek speech SDK with the app context once, pointing its log file at msc/msc.log
 * under the app files directory.
 */
package com.calbedor.bj.zxs.presenter

import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.log.d

object SpeechInit {
    private var initialized = false
    fun init() {
        if (initialized) return
        SpeechUtility.createUtility(AppApplication.getContext(), "appid=<IFLYTEK_APP_ID>")
        // 以下语句用于设置日志，设置成false时关闭语音云SDK日志打印
        Setting.setLogLevel(Setting.LOG_LEVEL.all)
        Setting.setLogPath(AppApplication.getContext().filesDir.path + "/msc/msc.log")
        Setting.setSaveTestLog(false)
        Setting.setShowLog(false)
        d("讯飞sdk初始化")
        // The flag is set last, so a call that throws midway leaves later calls free to retry.
        initialized = true
    }
}
