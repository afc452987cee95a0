package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.calbedor.bj.zxs.presenter.PointsManager;

/**
 * Ties the PointsManager timer to playback: O() starts it; J(), L(), M() and N() stop it, always
 * after the superclass call.
 */
public class LiveVideoPlayer extends JZVideoPlayerStandard {
    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void J() {
        super.J();
        PointsManager.stopTiming();
    }


    @Override
    public void L() {
        super.L();
        PointsManager.stopTiming();
    }

    @Override
    public void M() {
        super.M();

        PointsManager.stopTiming();
    }

    @Override
    public void N() {
        super.N();

        PointsManager.stopTiming();
    }

    @Override
    public void O() {
        super.O();
        PointsManager.startTiming();
    }

}
