package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.tiktok.TikTokVideoPlayerStandard;

import com.calbedor.bj.zxs.presenter.PointsManager;

public class LiveVerticalVideoPlayer extends TikTokVideoPlayerStandard {
    public LiveVerticalVideoPlayer(Context context) {
        super(context);
    }

    public LiveVerticalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void F() {
        super.F();
        PointsManager.stopPlayTiming();
    }

    @Override
    public void H() {
        super.H();
        PointsManager.stopPlayTiming();
    }

    @Override
    public void I() {
        super.I();
        PointsManager.stopPlayTiming();
    }

    @Override
    public void J() {
        super.J();
        PointsManager.stopPlayTiming();
    }

    @Override
    public void K() {
        super.K();
        PointsManager.startPlayTiming();
    }

}
