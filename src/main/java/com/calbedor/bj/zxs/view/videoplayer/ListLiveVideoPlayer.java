package com.calbedor.bj.zxs.view.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.LiveVideoPlayer;

/**
 * List variant of LiveVideoPlayer that keeps its sound state in objects[1]. True shows voice_open and
 * calls setVolume(1, 1); false shows voice_close and calls setVolume(0, 0).
 */
public class ListLiveVideoPlayer extends LiveVideoPlayer {

    public ListLiveVideoPlayer(Context context) {
        super(context);
        setupListeners();
    }

    public ListLiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        mBarrageBtn.setVisibility(View.GONE);
        // objects[1] must already hold a Boolean when the icon is clicked, because it is cast and
        // unboxed here. The flag is flipped first, then the icon and sound state follow it.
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
        // objects must hold Booleans at index 1, and also at index 2 when screen is 2. A shorter
        // array or a null entry throws. On screen 2, index 1 true shows voice_open and index 2
        // hides the controls.
        if (screen != 2) {
            setControlsHidden((boolean) objects[1]);
            super.setUp(originUrlList, originCurrUrlIndex, screen, "",  true, objects[1]);
        }else {
            if ((boolean) objects[1]) {
                voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
            }
            setControlsHidden((boolean) objects[2]);
            super.setUp(originUrlList, originCurrUrlIndex, screen, objects);
        }
    }

    /**
     * Left empty so the superclass version never runs for this player.
     */
    @Override
    public void changeStartButtonSize(int screen) {

    }

    /**
     * Left empty; focus is changed only through updateAudioFocus.
     */
    @Override
    public void setAudioFocus(boolean isAudioFocus) {

    }

    //隐藏播放控制View
    public void setControlsHidden(boolean isHidden) {
        // INVISIBLE rather than GONE keeps the controls' space, so hiding them does not shift the
        // layout.
        progressBar.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        currentTimeTextView.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        totalTimeTextView.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The flag is cleared before startButton.performClick(), so whatever that click triggers sees the muted
     * state.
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
        // A null or too-short objects is treated as muted before super.onPrepared() runs.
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
        // Set after super.startWindowFullscreen(), so the flag ends true whatever the super call did.
        super.startWindowFullscreen();
        if (objects != null && objects.length >= 2){
            objects[1] = true;
        }
    }

    @Override
    public void playOnThisJzvd() {
        // Same rule as startWindowFullscreen(): the flag is forced true after the super call.
        super.playOnThisJzvd();
        if (objects != null && objects.length >= 2){
            objects[1] = true;
        }
    }

    @Override
    public void setVolume(boolean mute) {
        // The icon and focus follow objects[1], not the argument, so set the flag before calling.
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
            // Pass the same listener to abandonAudioFocus, because the framework matches the
            // release to the request by that listener.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }
}
