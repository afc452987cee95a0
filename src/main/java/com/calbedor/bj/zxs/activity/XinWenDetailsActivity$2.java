/*
 * Loads more items on a new thread after a pull-up at the bottom of a ScrollView. Each ACTION_MOVE
 * increments the activity's index, and only a release that follows at least one move triggers the
 * bottom check.
 */
package com.calbedor.bj.zxs.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class XinWenDetailsActivity$2 implements View.OnTouchListener {
    final XinWenDetailsActivity outer;

    XinWenDetailsActivity$2(XinWenDetailsActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                outer.index++;
                break;
        }
        // 上拉刷新
        if (event.getAction() == MotionEvent.ACTION_UP && outer.index > 0) {
            outer.index = 0;
            View view = ((ScrollView) v).getChildAt(0);
            // The bottom counts as reached when the child height is at most scrollY plus the view
            // height, for example 2000 <= 1400 + 600.
            if (view.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                // 加载更多，加载数据
                if (outer.rlvcs != null && outer.rlvcs.size() != 0) {
                    new Thread(new XinWenDetailsActivity$2$1(this)).start();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the ScrollView still scrolls normally.
        return false;
    }
}
