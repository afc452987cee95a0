package com.calbedor.bj.zxs.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal strip of cards: the spacing before every card and after the last.
 */
public class DlfItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(spacing, 0, position == count - 1 ? spacing : 0, 0);
    }
}
