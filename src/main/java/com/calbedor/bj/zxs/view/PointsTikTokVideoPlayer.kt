package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.tiktok.TikTokVideoPlayerStandard
import com.calbedor.bj.zxs.presenter.PointsManager

class PointsTikTokVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TikTokVideoPlayerStandard(context, attrs) {

    override fun A() {
        super.A()
        PointsManager.stopVideoTimer()
    }

    override fun F() {
        super.F()
        PointsManager.stopVideoTimer()
    }

    override fun H() {
        super.H()
        PointsManager.stopVideoTimer()
    }

    override fun I() {
        super.I()
    }

    override fun J() {
        super.J()
        PointsManager.stopVideoTimer()
    }

    override fun K() {
        super.K()
        PointsManager.startVideoTimer()
    }
}
