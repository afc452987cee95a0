/*
 * Adds horizontal spacing to items of a RecyclerView laid out by a GridLayoutManager, and throws
 * when the layout manager is missing or of another type. Items with span size 2 get no side inset.
 * Other items get the full spacing on one side and a third of it on the other, chosen by span
 * index. Top and bottom insets are always 0.
 */
package com.calbedor.bj.zxs.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LiveListDecoration extends RecyclerView.ItemDecoration {
    /**
     * Full inset. Integer division by 3 gives the smaller inset.
     */
    private int spacing;

    public LiveListDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Called from getSpanCount on every offset query, so a wrong layout manager fails at layout
     * time.
     */
    private void checkLayoutManager(RecyclerView parent) {
        if (parent.getLayoutManager() == null) {
            throw new NullPointerException("Must set LayoutManager to RecyclerView");
        }
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("Invalid LayoutManager for this ItemDecoration, please set GridLayoutManager.");
        }
    }

    private int getSpanCount(RecyclerView parent) {
        checkLayoutManager(parent);
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) return;

        outRect.top = 0;
        outRect.bottom = 0;

        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
        // Items that span 2 columns are flush on both sides.
        if (spanSize == 2) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Example with spacing 30: span index 0 gets left 30 and right 10, and any other span
            // index gets left 10 and right 30.
            int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(itemPosition, spanCount);
            if (spanIndex == 0) {
                outRect.left = spacing;
                outRect.right = outRect.left / 3;
            } else {
                outRect.left = spacing / 3;
                outRect.right = spacing;
            }
        }
    }
}
