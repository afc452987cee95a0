package com.calbedor.bj.zxs.presenter.player

/**
 * 音频播放器代理类，用于包装 IAudioPlayer 接口的实现
 * @param audioPlayer 被代理的音频播放器实例
 */
class AudioPlayerProxy(private val audioPlayer: IAudioPlayer) : IAudioPlayer {

    // 直接代理 getter 方法
    override val listener: IAudioListener?
        get() = audioPlayer.listener

    /**
     * 开始朗读
     * @param content 待朗读的文本内容
     * @param url 可选的音频URL
     * @param id 音频ID
     * @param listener 音频播放事件监听器
     */
    override fun speak(id: String, content: String, url: String?, listener: IAudioListener?) {
        // The listener goes to the wrapped player; the proxy's listener property reads back what
        // that player holds.
        audioPlayer.speak(id, content, url, listener)
    }

    // 停止朗读
    override fun stop() = audioPlayer.stop()

    // 暂停朗读
    override fun pause() = audioPlayer.pause()

    // 恢复朗读
    override fun resume() = audioPlayer.resume()

    /**
     * 设置播放状态变化回调
     * @param callback 状态变化回调函数
     */
    override fun setOnPlayStateChange(callback: (Boolean) -> Unit) =
        audioPlayer.setOnPlayStateChange(callback)

    /**
     * 设置语音合成参数
     * @param isMale 发音人是否为男生
     * @param speed 语速
     * @param allowBackSound 是否允许后台播放
     */
    override fun setVoiceOptions(
        isMale: Boolean?,
        speed: Int?,
        allowBackSound: Boolean?,
        save: Boolean
    ) {
        // Null options are forwarded as null, so the wrapped player decides what null and save
        // mean.
        audioPlayer.setVoiceOptions(isMale, speed, allowBackSound, save)
    }
}
