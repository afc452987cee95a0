/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called. While the flag is off,
 * the pager neither steals touches from its children nor acts on them, so pages change only
 * through code.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewpager extends ViewPager {

    /**
     * Starts false, so a newly created pager ignores swipes by default.
     */
    private boolean scrollEnabled = false;

    public NoScrollViewpager(Context context) {
        super(context);
    }

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the gesture with the child views, so their own clicks still
            // work.
            return false;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the event without passing it to the paging logic.
            return true;
        }

    }

    public void setScroll(boolean enable) {
        scrollEnabled = enable;
    }

}
