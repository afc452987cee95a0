/*
 * Layout that turns a vertical drag into offsets for a SpeakOnTouchCallback. It remembers the y of
 * the down event and, on each move and on release, reports how far the finger is above that point.
 * It consumes every touch event it receives.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.calbedor.bj.zxs.listener.SpeakOnTouchCallback;

public class SpeakView extends RelativeLayout{

    private Context context;
    private float downY = 0;
    private float upY = 0;
    private float moveY = 0;
    private SpeakOnTouchCallback touchCallback;

    public SpeakView(Context context) {
        this(context, null);
    }

    public SpeakView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 处理触摸事件，回调按下位置与当前位置的纵向距离
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer events carry index bits, fall to default
        // and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY is the reference for every later offset until the next down.
                downY = event.getY();
                if (touchCallback != null) {
                    touchCallback.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                upY = event.getY();
                if (touchCallback != null) {
                    // Positive when the finger is released above where it went down, e.g. down at
                    // 500 and up at 380 gives 120; negative when released below.
                    touchCallback.onTouchMove(downY - upY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getY();
                if (touchCallback != null) {
                    // The same offset, reported during the drag on every move event.
                    touchCallback.onTouchUp(downY - moveY);
                }
                break;
            default:
                break;
        }
        // Returning true for every action, down included, keeps the later move and up events
        // coming to this view.
        return true;
    }


    public void setOnSpeakCallback(SpeakOnTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }
}
