/*
 * Standard JZ player for live playback that starts the PointsManager live timer when playback
 * enters the playing state and stops it on every state that ends or halts playback.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.calbedor.bj.zxs.presenter.PointsManager;

/**
 * Ties the PointsManager timer to playback: playing starts it; error, pause, normal and completion stop it, always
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
    public void onStateError() {
        super.onStateError();
        // An error stops the timer, so failed playback does not keep counting.
        PointsManager.stopLiveTiming();
    }


    @Override
    public void onStatePause() {
        super.onStatePause();
        PointsManager.stopLiveTiming();
    }

    @Override
    public void onStateNormal() {
        // The reset state stops the timer as well. A player returning to normal without pausing is
        // therefore covered.
        super.onStateNormal();

        PointsManager.stopLiveTiming();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();

        PointsManager.stopLiveTiming();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Runs on every entry into the playing state, including resume after pause.
        PointsManager.startLiveTiming();
    }

}
