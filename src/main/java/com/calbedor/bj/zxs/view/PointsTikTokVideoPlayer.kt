package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.tiktok.TikTokVideoPlayerStandard
import com.calbedor.bj.zxs.presenter.PointsManager

class PointsTikTokVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TikTokVideoPlayerStandard(context, attrs) {

    override fun onStateNormal() {
        super.onStateNormal()
        PointsManager.stopVideoTimer()
    }

    override fun onStatePause() {
        super.onStatePause()
        PointsManager.stopVideoTimer()
    }

    override fun onStateError() {
        super.onStateError()
        PointsManager.stopVideoTimer()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        PointsManager.stopVideoTimer()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        PointsManager.startVideoTimer()
    }
}
