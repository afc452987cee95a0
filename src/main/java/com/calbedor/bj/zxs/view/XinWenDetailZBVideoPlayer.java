/*
 * A JCVideoPlayerStandard subclass for the XinWenDetailsZhiBoActivity screen that tracks
 * completion as the other detail player does, and also gates the progress timer on that activity's
 * static live_status. prepareVideo completes other players and registers this one as the current
 * and scroll listener. It then attaches the texture view, requests transient audio focus and keeps
 * the screen on. Finally it asks the shared JCMediaManager to prepare url and marks the UI as
 * preparing.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import com.calbedor.bj.zxs.activity.XinWenDetailsZhiBoActivity;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class XinWenDetailZBVideoPlayer extends JCVideoPlayerStandard {
    public boolean isComplete = false;
    public OnCompleteListener onCompleteListener;

    public XinWenDetailZBVideoPlayer(Context context) {
        super(context);
        isComplete = false;

        restart_and_share.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
    }

    public XinWenDetailZBVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        isComplete = false;

        restart_and_share.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        Log.e("是不是执行了完成", "执行了完成");
        restart_and_share.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        // Set before the listener runs, so a listener that reads isComplete sees true.
        isComplete = true;
        if (onCompleteListener != null) {
            onCompleteListener.onCompleteListener();
        }

    }

    @Override
    public void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        // Reapplies the finished-state controls after the superclass call.
        if (isComplete) {
            restart_and_share.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
        }

    }

    public interface OnCompleteListener {
        void onCompleteListener();
    }

    @Override
    public void startProgressTimer() {
        // The constant-first equals sends a null live_status to the else branch. In the "cydarex"
        // state the progress timer is never started, and the progress bar and both time labels
        // stay hidden.
        if ("cydarex".equals(XinWenDetailsZhiBoActivity.live_status)) {
            progressBar.setVisibility(INVISIBLE);
            currentTimeTextView.setVisibility(INVISIBLE);
            totalTimeTextView.setVisibility(INVISIBLE);
        } else {
            super.startProgressTimer();
            progressBar.setVisibility(VISIBLE);
            currentTimeTextView.setVisibility(VISIBLE);
            totalTimeTextView.setVisibility(VISIBLE);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void prepareVideo() {
        Log.e("prepareVideo", "prepareVideo [" + this.hashCode() + "] ");
        // Other players are completed before this one registers with the manager.
        JCVideoPlayerManager.completeAll();
        JCVideoPlayerManager.putListener(this);

        addTextureView();

        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requests transient focus on the music stream, reporting changes to the inherited
        // onAudioFocusChangeListener.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // scanForActivity resolves the hosting Activity from the context so its window can keep
        // the screen on during playback.
        JCUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JCVideoPlayerManager.putScrollListener(this);
        // Passes the inherited url, header map and looping flag to the shared media manager.
        JCMediaManager.instance().prepare(url, mapHeadData, looping);
        // The UI switches to the preparing state only after the prepare request is issued.
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
    }


}
