/*
 * A RelativeLayout that wraps a paging child and decides when to take over horizontal drags from
 * it. On ACTION_DOWN it records the touch point. It then searches the descendants under the finger
 * for a ScrollView, RecyclerView, ViewPager or ViewPager2; a hit sets touchBlocked for the rest of
 * the gesture. On ACTION_MOVE it intercepts once the drag passes the touch slop and is more
 * horizontal than vertical, unless touchBlocked is set.
 */
package com.calbedor.bj.zxs.fragment.cardlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 嵌套viewPager2前，添加父容器来处理两者间的触摸冲突
 */
public class DealVpClickView extends RelativeLayout {

    protected int touchSlop;
    float downX, downY;
    boolean touchBlocked;

    public DealVpClickView(Context context) {
        super(context);
        initTouchSlop();
    }

    public DealVpClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public DealVpClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    public DealVpClickView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Compares raw screen coordinates against the view's on-screen location and measured size,
     * both in screen pixels, with all four edges inclusive.
     */
    private boolean isTouchInView(View view, float rawX, float rawY) {
        if (view == null) return false;

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        int viewRight = viewX + view.getMeasuredWidth();
        int viewBottom = viewY + view.getMeasuredHeight();

        return rawY >= viewY && rawY <= viewBottom &&
                rawX >= viewX && rawX <= viewRight;
    }

    /**
     * This is a depth-first search that returns true on the first scrollable child under the
     * touch. A plain ViewGroup under the touch is searched in turn, so a list nested at any depth
     * still blocks interception.
     */
    public boolean hasScrollableTouchTarget(ViewGroup parent, MotionEvent ev) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isTouchInView(child, ev.getRawX(), ev.getRawY())) {
                if (child instanceof ScrollView || child instanceof RecyclerView ||
                        child instanceof ViewPager || child instanceof ViewPager2 ||
                        (child instanceof ViewGroup && hasScrollableTouchTarget((ViewGroup) child, ev))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downX = ev.getX();
            // This requires that child 0 is a ViewGroup whose own child 0 is a ViewGroup; any
            // other layout throws here.
            ViewGroup viewPager = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
            touchBlocked = hasScrollableTouchTarget(viewPager, ev);
            // The down event is never intercepted, so children always receive the start of the
            // gesture.
            return super.onInterceptTouchEvent(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float currentY = ev.getY();
            float currentX = ev.getX();
            float deltaY = currentY - downY;
            float deltaX = currentX - downX;

            // dt holds the vertical distance and dy the horizontal one. With a slop of 16, a move
            // from (100,100) to (120,105) gives dt=5 and dy=20, so the event is intercepted as a
            // horizontal drag.
            float dt = Math.abs(deltaY);
            float dy = Math.abs(deltaX);

            if ((dt >= touchSlop || dy >= touchSlop) && dt < dy && !touchBlocked) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
