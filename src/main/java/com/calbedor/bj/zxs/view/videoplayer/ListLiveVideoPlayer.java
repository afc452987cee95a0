package com.calbedor.bj.zxs.view.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.LiveVideoPlayer;

/**
 * List variant of LiveVideoPlayer that keeps its sound state in R_2[1]. True shows voice_open and
 * calls a(1, 1); false shows voice_close and calls a(0, 0).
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
        aB.setVisibility(View.GONE);
        // R_2[1] must already hold a Boolean when the icon is clicked, because it is cast and
        // unboxed here. The flag is flipped first, then the icon and sound state follow it.
        aI.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) R_2[1]) {
                    R_2[1] = false;
                }else{
                    R_2[1] = true;
                }
                M();
                setVolume((Boolean) R_2[1]);
            }
        });
    }

    @Override
    public void a(Object[] originUrlList, int originCurrUrlIndex, int screen, Object... objects) {
        // objects must hold Booleans at index 1, and also at index 2 when screen is 2. A shorter
        // array or a null entry throws. On screen 2, index 1 true shows voice_close and index 2
        // hides the controls.
        if (screen != 2) {
            setControlsHidden((boolean) objects[1]);
            super.a(originUrlList, originCurrUrlIndex, screen, "",  true, objects[1]);
        }else {
            if ((boolean) objects[1]) {
                aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
            }
            setControlsHidden((boolean) objects[2]);
            super.a(originUrlList, originCurrUrlIndex, screen, objects);
        }
    }

    /**
     * Left empty so the superclass version never runs for this player.
     */
    @Override
    public void c(int screen) {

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
        V.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        aa.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        ab.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The flag is cleared before T.performClick(), so whatever that click triggers sees the muted
     * state.
     */
    public void mute(){
        aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
        if (R_2 != null && R_2.length >= 2){
            R_2[1] = false;
        }
        T.performClick();
    }

    @Override
    public void g() {
        // A null or too-short R_2 is treated as muted before super.g() runs.
        if (R_2 == null || R_2.length < 2){
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
            updateAudioFocus(false);
        }else{
            if (!(Boolean) R_2[1]) {
                JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
                updateAudioFocus(false);
            } else {
                JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
                updateAudioFocus(true);
            }
        }
        super.g();
    }

    @Override
    public void q() {
        // Set after super.q(), so the flag ends true whatever the super call did.
        super.q();
        if (R_2 != null && R_2.length >= 2){
            R_2[1] = true;
        }
    }

    @Override
    public void p() {
        // Same rule as q(): the flag is forced true after the super call.
        super.p();
        if (R_2 != null && R_2.length >= 2){
            R_2[1] = true;
        }
    }

    @Override
    public void setVolume(boolean mute) {
        // The icon and focus follow R_2[1], not the argument, so set the flag before calling.
        if (R_2 == null || R_2.length < 2){
           return;
        }

        if (!(Boolean) R_2[1]) {
            aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
            JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
            updateAudioFocus(false);
        } else {
            aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
            JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
            updateAudioFocus(true);
        }
    }

    @Override
    public void M() {
        if (R_2 == null || R_2.length < 2){
           return;
        }

        if (!(Boolean) R_2[1]) {
            aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
        } else {
            aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
        }
    }
    public void updateAudioFocus(boolean hasFocus) {
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (hasFocus) {
            // Pass the same listener M to abandonAudioFocus, because the framework matches the
            // release to the request by that listener.
            mAudioManager.requestAudioFocus(M, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(M);
        }
    }
}
