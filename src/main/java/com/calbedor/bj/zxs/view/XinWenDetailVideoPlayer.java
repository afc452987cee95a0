/*
 * A JCVideoPlayerStandard subclass that records when playback finishes and then shows
 * restart_and_share in place of the start button. onCompletion sets isComplete and notifies an
 * optional listener, and clearFullscreenLayout reapplies that end-state visibility after the
 * superclass call whenever isComplete is true.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class XinWenDetailVideoPlayer extends JCVideoPlayerStandard {
    /**
     * Within this class only the constructors set it false, so once playback completes it stays
     * true.
     */
    public boolean isComplete = false;
    private Context mContext;
    public OnCompleteListener onCompleteListener;

    public XinWenDetailVideoPlayer(Context context) {
        super(context);
        isComplete = false;

        restart_and_share.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        mContext = context;
    }

    public XinWenDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        isComplete = false;

        restart_and_share.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        mContext = context;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        isComplete = true;

        restart_and_share.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        // The listener is optional and runs after isComplete and the visibility swap are applied.
        if (onCompleteListener != null) {
            onCompleteListener.onCompleteListener();
        }

    }

    @Override
    public void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        if (isComplete) {
            restart_and_share.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
        }

    }

    public interface OnCompleteListener {
        void onCompleteListener();
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }


}
