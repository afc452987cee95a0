package com.calbedor.bj.zxs.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal strip of cards that starts at the list's edge: 10dp after each card but
 * the last.
 */
public class DlfRightItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.set(0, 0, position == state.getItemCount() - 1 ? 0 : spacing, 0);
    }
}
