/*
 * A GridLayoutManager whose vertical scrolling can be switched off at run time; horizontal
 * scrolling keeps the parent's behaviour.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 该类的主要功能是实现在GridLayoutManager内关闭滚动
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    /**
     * True by default, so the grid scrolls as usual until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;


    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }


    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * RecyclerView asks canScrollVertically whenever it handles scrolling, so a change applies
     * from the next scroll.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // 由开关决定是否允许垂直滚动
        return scrollEnabled;
    }
}
