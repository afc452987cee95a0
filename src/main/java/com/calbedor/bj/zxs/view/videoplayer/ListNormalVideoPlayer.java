package com.calbedor.bj.zxs.view.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.view.NormalPointsVideoPlayer;

/**
 * List variant of NormalPointsVideoPlayer. R_2[1] true means voice_open and a(1, 1); false means
 * voice_close and a(0, 0).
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
        aB.setVisibility(View.GONE);
        // R_2[1] must already hold a Boolean here, since it is cast and unboxed. It is flipped,
        // then the icon and sound follow it.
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
        // Off screen 2, objects is ignored and "" and true are passed instead. On screen 2,
        // objects[1] must be a Boolean, and true shows voice_close.
        if (screen != 2) {
            super.a(originUrlList, originCurrUrlIndex, screen, "", true);
        }else {
            if ((boolean) objects[1]) {
                aI.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
            }
            super.a(originUrlList, originCurrUrlIndex, screen, objects);
        }
    }

    /**
     * Empty so the superclass version never runs here.
     */
    @Override
    public void c(int screen) {

    }

    /**
     * Empty; focus changes only through updateAudioFocus.
     */
    @Override
    public void setAudioFocus(boolean isAudioFocus) {

    }

    /**
     * The flag is cleared before T.performClick(), so code run by that click sees it as muted.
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
        // Null or short R_2 counts as muted; the state is applied before super.g().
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
        // Set after the super call, so the flag always ends true.
        super.q();
        if (R_2 != null && R_2.length >= 2){
            R_2[1] = true;
        }
    }

    @Override
    public void p() {
        // Same as q(): the flag ends true after super.p().
        super.p();
        if (R_2 != null && R_2.length >= 2){
            R_2[1] = true;
        }
    }

    @Override
    public void setVolume(boolean mute) {
        // Reads R_2[1], not the argument; set the flag first.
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
            // abandonAudioFocus must get the same listener M for the request to be released.
            mAudioManager.requestAudioFocus(M, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(M);
        }
    }
}
