/*
 * Estimates how long reading a text aloud will take at the speed held by a shared
 * PersonateTTSParams, and formats it as mm:ss or hh:mm:ss.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import com.calbedor.bj.zxs.presenter.player.PersonateTTSParams

object TextSpeechUtils {

    private val params = PersonateTTSParams()

    fun formatDuration(content: String): CharSequence {
        var duration = 0
        // 一分钟播报文字数量大约是150，即对应播放语速中的0.5档
        var sum = ((content.length + 4) / 5)
        // Lower speeds divide by smaller factors, so speed 0 turns 3 into 6 seconds; unlisted
        // speeds keep sum.
        duration = when (params.speed) {
            0 -> (sum / .5f).toInt()
            25 -> (sum / .75f).toInt()
            50 -> (sum / 1f).toInt()
            75 -> (sum / 1.5f).toInt()
            100 -> (sum / 2f).toInt()
            else -> sum
        }
        return if (duration < 3600) {
            "%02d:%02d".format(duration / 60, duration % 60)
        } else {
            "%02d:%02d:%02d".format(
                duration / 3600,
                duration % 3600 / 60,
                duration % 60
            )
        }
    }
}
