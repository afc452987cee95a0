/*
 * Adds a one-pixel bottom offset under every RecyclerView item, leaving a thin gap between rows.
 */
package com.calbedor.bj.zxs.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLine extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }
}
