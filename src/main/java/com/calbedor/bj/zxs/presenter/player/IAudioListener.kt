package com.calbedor.bj.zxs.presenter.player

import android.os.Bundle

/**
 * 音频监听器
 */
interface IAudioListener {
    /**
     * 开始朗读
     */
    fun onSpeakBegin()

    /**
     * 暂停播放
     */
    fun onSpeakPaused()

    /**
     * 正在播放（回调播放进度）
     * @param percent 播放进度
     * @param beginPercent 开始百分比
     * @param endPercent 结束百分比
     */
    fun onSpeakProgress(percent: Int, beginPercent: Int, endPercent: Int)

    /**
     * 恢复播放
     */
    fun onSpeakResumed()

    /**
     * 无论成功与否都回调（播放完成）
     * @param error 错误描述
     */
    fun onSpeakCompleted(error: String?)

    /**
     * 缓冲进度
     * @param percent 缓冲进度百分比
     * @param beginPos 缓冲开始位置
     * @param endPos 缓冲结束位置
     * @param info 其他消息
     */
    fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?)

    /**
     * 会话事件回调接口
     *
     * 在合成和播放过程中出现的事件回调
     *
     * @param eventType 事件类型
     * @param arg1 参数1
     * @param arg2 参数2
     * @param obj 扩展数据
     */
    fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?)
}
