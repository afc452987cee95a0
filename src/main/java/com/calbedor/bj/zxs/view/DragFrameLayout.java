package com.calbedor.bj.zxs.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame around a full-screen picture that can be dragged up or down: while dragged the content
 * follows the finger and the listener hears onDragDismissing (the screen hides its controls);
 * released past a quarter of the height it closes the screen, otherwise it springs back and the
 * listener hears onDragReleased.
 */
public class DragFrameLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private onDragListenter listener;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListenter(onDragListenter listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > 2 * Math.abs(ev.getRawX() - downX)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float dy = ev.getRawY() - downY;
                    setTranslationY(dy);
                    float fade = 1 - Math.min(1f, Math.abs(dy) / getHeight());
                    setScaleX(0.5f + 0.5f * fade);
                    setScaleY(0.5f + 0.5f * fade);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(getTranslationY()) > getHeight() / 4f && getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    } else {
                        animate().translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                        if (listener != null) {
                            listener.onDragReleased();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag() {
        if (!dragging) {
            dragging = true;
            if (listener != null) {
                listener.onDragDismissing();
            }
        }
    }

    public interface onDragListenter {
        void onDragReleased();

        void onDragDismissing();
    }
}
