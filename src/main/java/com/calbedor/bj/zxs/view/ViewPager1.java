package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The picture pager of the full-screen gallery. The zoomable pictures in it hand multi-touch events
 * on that a plain ViewPager can fail on (pointer index out of range); those events are dropped.
 * The screen tells it the number of pictures and the page shown.
 */
public class ViewPager1 extends ViewPager {
    private int pagerCount;
    private int currentIndex;

    public ViewPager1(Context context) {
        super(context);
    }

    public ViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setpagerCount(int pagerCount) {
        this.pagerCount = pagerCount;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
