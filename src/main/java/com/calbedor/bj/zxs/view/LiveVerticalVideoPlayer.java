/*
 * Vertical video player that ties PointsManager's live timing to playback state. Timing starts
 * when playback enters the playing state and stops on pause, error, preparing or auto-completion.
 * Each override runs the base player's handling first, then updates the timing.
 */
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
    public void onStatePause() {
        super.onStatePause();
        PointsManager.stopLiveTiming();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        PointsManager.stopLiveTiming();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Preparing also stops timing, so buffering a new source is not counted.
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
        PointsManager.startLiveTiming();
    }

}
