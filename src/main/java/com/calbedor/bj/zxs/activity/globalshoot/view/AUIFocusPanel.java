/*
 * Shows a focus marker at a touch point that shrinks into place and hides itself after a delay.
 * show() makes the panel visible, or cancels the pending hide if it is already showing. It then
 * replays a 1.5x-to-1.0x scale animation on both axes and posts a hide message that the handler
 * delivers after DISPLAY_DURATION. A timed hide notifies an optional listener. reset() hides the
 * panel without notifying, drops the handler and its pending message, and cancels the animators;
 * the next show() creates a new handler.
 */
package com.calbedor.bj.zxs.activity.globalshoot.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.calbedor.bj.zxs.utils.UIUtils;

import java.lang.ref.WeakReference;

public class AUIFocusPanel extends RelativeLayout {

    private static final int ANIMATION_DURATION = 300;
    private static final int DEFAULT_HIDE_MESSAGE = 1000;
    /**
     * 2700 ms, counted from the most recent show() call.
     */
    private static final int DISPLAY_DURATION = 3 * 900;

    @NBSInstrumented
    static class TimeHandler extends Handler {
        public transient NBSRunnableInspect runnableInspect = new NBSRunnableInspect();
        WeakReference<AUIFocusPanel> panelRef;

        TimeHandler(AUIFocusPanel panel) {
            super();
            panelRef = new WeakReference<>(panel);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            super.handleMessage(msg);
            if (msg.what == DEFAULT_HIDE_MESSAGE) {
                AUIFocusPanel panel = panelRef.get();
                if (panel != null) {
                    panel.hide();
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }


    public interface OnViewHideListener {
        void onViewHide();
    }

    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private TimeHandler timeHandler;
    private int focusSize;
    private View focusView;
    private OnViewHideListener hideListener;

    public AUIFocusPanel(Context context) {
        this(context, null);
    }

    public AUIFocusPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only the timed hide reaches here, so reset() never notifies the listener.
     */
    private void hide() {
        setVisibility(GONE);
        if (hideListener != null) {
            hideListener.onViewHide();
        }
    }

    private void init(Context context) {
        initFocusSize(context);
        initFocusView();
    }

    private void initFocusSize(Context context) {
        // The marker is a square 84 dp on each side, converted to pixels.
        focusSize = UIUtils.dp2px(context, 84.0F);
    }

    private void initFocusView() {
        setBackgroundColor(Color.TRANSPARENT);
        focusView = new View(getContext());
        focusView.setBackgroundResource(R.drawable.ic_ugsv_recorder_focus);
        // The marker starts at the top-left of the panel until moveTo places it.
        addView(focusView, focusSize, focusSize);
    }

    private void startAnimation() {
        // Starts at 1.5x, so the marker looks like it shrinks onto the point over 300 ms.
        scaleXAnimator = ObjectAnimator.ofFloat(focusView, "scaleX", 1.5f, 1.0f).setDuration(ANIMATION_DURATION);
        scaleYAnimator = ObjectAnimator.ofFloat(focusView, "scaleY", 1.5f, 1.0f).setDuration(ANIMATION_DURATION);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.start();
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.start();
    }

    public void reset() {
        setVisibility(GONE);
        if (timeHandler != null) {
            // Clearing the reference and removing the message means any message already being
            // delivered finds no panel.
            if (null != timeHandler.panelRef) {
                timeHandler.panelRef.clear();
            }
            timeHandler.removeMessages(DEFAULT_HIDE_MESSAGE);
            timeHandler = null;
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator.removeAllListeners();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator.removeAllListeners();
            scaleYAnimator = null;
        }
    }

    public void moveTo(float dx, float dy) {
        // Centres the marker horizontally on the point but puts its bottom edge at the point; for
        // example, with focusSize 168 px, dx=200 and dy=500 give x=116 and y=332.
        float translationX = dx - (float) (focusSize / 2);
        focusView.setX(translationX);
        float translationY = dy - (float) (focusSize);
        focusView.setY(translationY);
    }

    /**
     * Calling again while visible restarts both the animation and the 2700 ms timer.
     */
    public void show() {
        if (timeHandler == null) {
            timeHandler = new TimeHandler(AUIFocusPanel.this);
        }
        if (getVisibility() == VISIBLE) {
            timeHandler.removeMessages(DEFAULT_HIDE_MESSAGE);
        } else {
            setVisibility(VISIBLE);
        }
        startAnimation();
        timeHandler.sendMessageDelayed(timeHandler.obtainMessage(DEFAULT_HIDE_MESSAGE), DISPLAY_DURATION);
    }

    public void setOnViewHideListener(OnViewHideListener hideListener) {
        this.hideListener = hideListener;
    }
}
