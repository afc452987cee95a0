/*
 * A video player that drives the PointsManager video timer from playback state callbacks. Entering
 * the playing state starts timing and notifies an optional start listener. The prepared, paused,
 * error and auto-complete states all stop the timer. loadVideoThumb grabs the frame currently held
 * by the media manager's texture view on an IO thread, then shows it in the thumbnail image on the
 * main thread.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.calbedor.bj.zxs.aop.PrintMethodTime;
import com.calbedor.bj.zxs.glide.GlideApp;
import com.calbedor.bj.zxs.presenter.PointsManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 带积分逻辑的视频播放器
 *
 * 封面可使用视频当前帧
 */

public class NormalPointsVideoPlayer extends JZVideoPlayerStandard {

    /**
     * This listener is optional. It is set through setOnStartPageStartListener and called each
     * time playback enters the playing state, until clearStartListener resets it.
     */
    public JZVideoPlayerStandard.OnVideoStartListener startListener;


    public void clearStartListener() {
        if (startListener != null) {
            startListener = null;
        }
    }

    public NormalPointsVideoPlayer(Context context) {
        super(context);
    }
    public void setOnStartPageStartListener(JZVideoPlayerStandard.OnVideoStartListener videoStartListener){
        this.startListener = videoStartListener;
    }

    public NormalPointsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Preparing stops the timer, so timing begins only once the playing state is actually
        // reached.
        continuePoint();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        pausePoint();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        pausePoint();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // continuePoint makes the same stop call as pausePoint, so finishing a video also ends
        // timing.
        continuePoint();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        startPoint();
    }

    /**
     * 开始播放
     */
    private void startPoint() {
        PointsManager.startVideoTiming();
        if (startListener != null){
            // This runs on every transition into playing, including a resume after a pause, not
            // only on the first start.
            startListener.onVideoStart();
        }
    }

    private void pausePoint() {
        PointsManager.stopVideoTiming();
    }

    private void continuePoint() {
        PointsManager.stopVideoTiming();
    }


    @SuppressLint("CheckResult")
    public void loadVideoThumb() {
        // The frame is read on an IO thread, but Glide loads it into the thumbnail on the main
        // thread.
        Observable.create((ObservableOnSubscribe<Bitmap>) this::emitVideoThumb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showVideoThumb);
    }

    /**
     * When no frame is available, the emitter only completes, so showVideoThumb is called only
     * with a real bitmap.
     */
    private void emitVideoThumb(ObservableEmitter<Bitmap> emitter) throws Exception {
       Bitmap bitmap = getVideoThrumb();
       if (bitmap != null) {
           emitter.onNext(bitmap);
       }
       emitter.onComplete();
    }

    private void showVideoThumb(Bitmap bitmap) throws Exception{
        if(bitmap != null) {
            GlideApp.with(getContext())
                    .load(bitmap)
                    .into(thumbImageView);
        }
    }

    /**
     * 截取视频当前帧
     */
    @PrintMethodTime
    private Bitmap getVideoThrumb() {
        try {
            // The texture view is read from a static field of the media manager, not from this
            // player instance.
            TextureView textureView = JZMediaManager.textureView;
            if (textureView == null) {
                return null;
            }
            return textureView.getBitmap();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
