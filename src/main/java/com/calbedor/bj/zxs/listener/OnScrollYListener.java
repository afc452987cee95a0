package com.calbedor.bj.zxs.listener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * A list scroll listener that works out how far the list has scrolled in pixels (the heights of
 * the rows above the first visible one, as they were measured while on screen, plus how much of
 * that row is hidden) and reports it to onScrollY.
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {
    private final AbsListView listView;
    private final SparseIntArray rowHeights = new SparseIntArray();

    public OnScrollYListener(AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = listView.getChildAt(0);
        if (first == null) {
            return;
        }
        for (int i = 0; i < listView.getChildCount(); i++) {
            rowHeights.put(firstVisibleItem + i, listView.getChildAt(i).getHeight());
        }
        int scrollY = -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            scrollY += rowHeights.get(i, 0);
        }
        onScrollY(scrollY);
        onScrollY(scrollY, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /** The list's scroll offset in pixels. */
    protected void onScrollY(int scrollY) {
    }

    /** The scroll offset with the visible window of rows. */
    protected void onScrollY(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
