/*
 * A Scroller that ignores any requested duration, so each scroll started through it ends at its
 * target at once. The constructors only pass through to Scroller.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewpagerNoDelayScoller extends Scroller{

    public ViewpagerNoDelayScoller(Context context) {
        super(context);
    }

    public ViewpagerNoDelayScoller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewpagerNoDelayScoller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * 翻页时不需要动画 将滚动时间duration设置为0即可
     * */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With duration 0 the scroll is already finished at the first computeScrollOffset.
        super.startScroll(startX, startY, dx, dy, 0);
    }
}
