/*
 * Holds mutable recording settings for the video recorder, shared through a lazily created
 * instance. Callers change fields directly, and reset() puts all thirteen fields back to the same
 * values their initializers use. A default changed in one place must be changed in the other, or
 * reset() and a new instance will disagree.
 */
package com.calbedor.bj.zxs.activity.globalshoot

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import com.aliyun.svideosdk.common.struct.common.VideoQuality
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs

open class RecorderConfig {
    companion object {
        /**
         * Sentinel for an integer setting with no value; fixedBitrate starts at it.
         */
        const val UNSET = -1
        /**
         * Kotlin's lazy is synchronized by default, so this instance is built only once even
         * across threads. The constructor is still public, so other instances can be made.
         */
        val instance: RecorderConfig by lazy {
            RecorderConfig()
        }

        const val DEFAULT_MIN_DURATION = 250

        // 分辨率,360p
        const val RESOLUTION_360 = 360

        // 540p
        const val RESOLUTION_540 = 540

        // 720P
        const val RESOLUTION_720 = 720

        // 1080P
        const val RESOLUTION_1080 = 1080

        //16:9
        const val RATIO_16_9 = 0.5625f

        //4:3
        const val RATIO_4_3 = 0.75f

        //1:1
        const val RATIO_1_1 = 1f
    }


    //最小录制时长
    var minDuration: Int = DEFAULT_MIN_DURATION

    //视频编码方式
    var codec: VideoCodecs = VideoCodecs.H264_HARDWARE

    //视频质量
    var quality: VideoQuality = VideoQuality.HD

    //视频的显示模式
    var displayMode: VideoDisplayMode = VideoDisplayMode.FILL

    //视频的分辨率大小
    var videoHeight: Int = RESOLUTION_720

    //设置视频长宽比，默认为9:16
    var aspectRatio: Float = RATIO_16_9

    //固定码率，-1表示未设置
    var fixedBitrate: Int = UNSET

    //设置视频录制帧率
    var frameRate: Int = 30

    //拍摄视频时长
    var defaultDuration: Int = 5 * 1000

    /**
     * Upper recording limit: 60 * 1000 = 60000, twelve times defaultDuration.
     */
    var maxDuration: Int = 60 * 1000

    //开启视频防抖功能
    var stabilizationEnabled = true

    //录制视频的时候开启或者关闭音频
    var audioEnabled = false

    //开启美颜功能
    var beautyEnabled = false
    /**
     * Must list the same fields and values as the initializers above.
     */
    fun reset() {
        //最小录制时长
        minDuration = DEFAULT_MIN_DURATION

        //视频编码方式
        codec = VideoCodecs.H264_HARDWARE

        //视频质量
        quality =
                VideoQuality.HD

        //视频的显示模式
        displayMode =
                VideoDisplayMode.FILL

        //视频的分辨率大小
        videoHeight = RESOLUTION_720

        //设置视频长宽比，默认为9：16
        aspectRatio = RATIO_16_9

        //固定码率，-1表示未设置
        fixedBitrate = UNSET

        //设置视频录制帧率
        frameRate = 30

        //拍摄视频时长
        defaultDuration = 5 * 1000

        maxDuration = 60 * 1000

        //开启视频防抖功能
        stabilizationEnabled = true

        //录制视频的时候开启或者关闭音频
        audioEnabled = false

        //开启美颜功能
        beautyEnabled = false
    }
}
