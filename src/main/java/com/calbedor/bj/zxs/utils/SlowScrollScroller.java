/*
 * A RecyclerView smooth scroller that moves more slowly than the default and snaps the target item
 * to the start of the list.
 */
package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SlowScrollScroller extends LinearSmoothScroller {
    /**
     * 增大这个值可以减慢滚动速度。
     */
    private static final float PIXEL_SPEED_FACTOR = 100f;

    public SlowScrollScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float dpi = displayMetrics.densityDpi;
        // Milliseconds per pixel equal 100 / densityDpi; at 400 dpi that is 0.25 ms per pixel, so
        // 1000 px take about 250 ms.
        return PIXEL_SPEED_FACTOR / dpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START; // 滚动项对齐到顶部
    }
}
