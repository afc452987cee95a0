/*
 * Keeps a horizontally scrolling list in control of its own gestures when it sits inside a
 * ViewPager, by asking the nearest ViewPager ancestor not to intercept on every touch event.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The walk up the parent chain stops at the first ViewPager or at the root, where
        // getParent returns null. The request is repeated for each event, not only on ACTION_DOWN.
        ViewParent parent = this;
        while (true) {
            parent = parent.getParent();
            // 没有ViewPager祖先时停止查找
            if (parent == null) {
                break;
            }
            if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
