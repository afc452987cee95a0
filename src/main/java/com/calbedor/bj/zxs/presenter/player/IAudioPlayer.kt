package com.calbedor.bj.zxs.presenter.player

/**
 * AudioPlayerProxy forwards every member unchanged, so each implementation decides how a null url,
 * listener or voice option is handled.
 */
interface IAudioPlayer {
    /**
     * 获取监听器对象
     * @return 监听器实例
     */
    val listener: IAudioListener?

    /**
     * 开始朗读
     * @param content 待朗读的文本内容
     * @param url 可选的音频URL
     * @param id 音频ID
     * @param listener 音频播放事件监听器
     */
    fun speak(id: String, content: String, url: String?, listener: IAudioListener?)

    /**
     * 停止朗读
     */
    fun stop()

    /**
     * 暂停朗读
     */
    fun pause()

    /**
     * 恢复朗读
     */
    fun resume()

    /**
     * 设置播放状态变化回调
     * @param callback 状态变化回调函数
     */
    fun setOnPlayStateChange(callback: (Boolean) -> Unit)

    /**
     * 设置语音合成参数
     * @param isMale 发音人是否为男生
     * @param speed 语速
     * @param allowBackSound 是否允许后台播放
     */
    fun setVoiceOptions(isMale: Boolean?, speed: Int?, allowBackSound: Boolean?,save: Boolean)

}
