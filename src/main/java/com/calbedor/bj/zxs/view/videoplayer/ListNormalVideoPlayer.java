package com.calbedor.bj.zxs.view.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer;

/**
 * List variant of NormalPointsVideoPlayer. objects[1] true means voice_open and setVolume(1, 1); false means
 * voice_close and setVolume(0, 0).
 */
public class ListNormalVideoPlayer extends NormalPointsVideoPlayer {

    public ListNormalVideoPlayer(Context context) {
        super(context);
        setupListeners();
    }

    public ListNormalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        mBarrageBtn.setVisibility(View.GONE);
        // objects[1] must already hold a Boolean here, since it is cast and unboxed. It is flipped,
        // then the icon and sound follow it.
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) objects[1]) {
                    objects[1] = false;
                }else{
                    objects[1] = true;
                }
                updateVoiceIcon();
                setVolume((Boolean) objects[1]);
            }
        });
    }

    @Override
    public void setUp(Object[] originUrlList, int originCurrUrlIndex, int screen, Object... objects) {
        // Off screen 2, objects is ignored and "" and true are passed instead. On screen 2,
        // objects[1] must be a Boolean, and true shows voice_open.
        if (screen != 2) {
            super.setUp(originUrlList, originCurrUrlIndex, screen, "", true);
        }else {
            voiceButton.setImageDrawable(getResources().getDrawable(
                    (boolean) objects[1] ? R.drawable.voice_open : R.drawable.voice_close));
            super.setUp(originUrlList, originCurrUrlIndex, screen, objects);
        }
    }

    /**
     * Empty so the superclass version never runs here.
     */
    @Override
    public void changeStartButtonSize(int screen) {

    }

    /**
     * Empty; focus changes only through updateAudioFocus.
     */
    @Override
    public void setAudioFocus(boolean isAudioFocus) {

    }

    /**
     * The flag is cleared before startButton.performClick(), so code run by that click sees it as muted.
     */
    public void mute(){
        voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
        if (objects != null && objects.length >= 2){
            objects[1] = false;
        }
        startButton.performClick();
    }

    @Override
    public void onPrepared() {
        // Null or short objects counts as muted; the state is applied before super.onPrepared().
        if (objects == null || objects.length < 2){
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
            updateAudioFocus(false);
        }else{
            if (!(Boolean) objects[1]) {
                JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
                updateAudioFocus(false);
            } else {
                JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
                updateAudioFocus(true);
            }
        }
        super.onPrepared();
    }

    @Override
    public void startWindowFullscreen() {
        // Set after the super call, so the flag always ends true.
        super.startWindowFullscreen();
        if (objects != null && objects.length >= 2){
            objects[1] = true;
        }
    }

    @Override
    public void playOnThisJzvd() {
        // Same as startWindowFullscreen(): the flag ends true after super.playOnThisJzvd().
        super.playOnThisJzvd();
        if (objects != null && objects.length >= 2){
            objects[1] = true;
        }
    }

    @Override
    public void setVolume(boolean mute) {
        // Reads objects[1], not the argument; set the flag first.
        if (objects == null || objects.length < 2){
           return;
        }

        if (!(Boolean) objects[1]) {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
            updateAudioFocus(false);
        } else {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
            JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
            updateAudioFocus(true);
        }
    }

    public void updateVoiceIcon() {
        if (objects == null || objects.length < 2){
           return;
        }

        if (!(Boolean) objects[1]) {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
        } else {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
        }
    }
    public void updateAudioFocus(boolean hasFocus) {
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (hasFocus) {
            // abandonAudioFocus must get the same listener for the request to be released.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }
}
