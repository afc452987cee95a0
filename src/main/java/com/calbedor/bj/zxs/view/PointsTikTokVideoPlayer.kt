/*
 * A TikTok-style video player that keeps the points video timer in step with playback. Timing
 * starts only when playback enters the playing state, and stops on the normal, pause, error and
 * auto-complete states. Preparing leaves the timer untouched.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.tiktok.TikTokVideoPlayerStandard
import com.calbedor.bj.zxs.presenter.PointsManager

class PointsTikTokVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TikTokVideoPlayerStandard(context, attrs) {

    override fun onStateNormal() {
        super.onStateNormal()
        PointsManager.stopVideoTiming()
    }

    override fun onStatePause() {
        super.onStatePause()
        PointsManager.stopVideoTiming()
    }

    override fun onStateError() {
        super.onStateError()
        PointsManager.stopVideoTiming()
    }

    /**
     * Preparing neither starts nor stops timing, so the timer stays as the previous state left it.
     */
    override fun onStatePreparing() {
        super.onStatePreparing()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        PointsManager.stopVideoTiming()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        // The timer starts only here, so it counts only time spent in the playing state.
        PointsManager.startVideoTiming()
    }
}
