/*
 * Sizes a RecyclerView from its content when a dimension is not fixed. onMeasure asks measureItem
 * for one child size per item and adds those sizes along the scroll axis. The cross-axis size
 * comes from the first item only. measureItem borrows a view from the recycler, measures it
 * against the padding and its layout params, writes width and height with margins into the shared
 * itemSizes array, and hands the view back. Any EXACTLY dimension from the parent replaces the
 * summed value.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearlayoutManager extends LinearLayoutManager {

    /**
     * Scratch buffer reused by every measureItem call: index 0 holds the width and index 1 the
     * height, each with margins added.
     */
    private int[] itemSizes = new int[2];

    public ScrollLinearlayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollLinearlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 按 item 尺寸累加测量 RecyclerView，非 EXACTLY 模式下宽高由内容决定
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        //根据 itemcount 提取每个 item 的大小，因为每个 item 长宽基本上都是一样的，因此，只测一个出来即可；保存大小到 itemSizes 中
        //计算item加起来的大小，然后再给出 width 和 height
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSizes);
            if (getOrientation() == HORIZONTAL) {
                width += itemSizes[0];
                if (i == 0) {
                    height = itemSizes[1];
                }
            } else {
                height += itemSizes[1];
                if (i == 0) {
                    width = itemSizes[0];
                }
            }
        }
        // Only EXACTLY replaces the content size; AT_MOST and UNSPECIFIED keep the summed size as
        // computed, with no clamp to widthSize or heightSize.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Fetches the view for position 0 on every call and leaves pos unread, so each item is given
     * the size of the first. Any exception is printed and leaves oSize holding the values from the
     * previous call.
     */
    private void measureItem(RecyclerView.Recycler recycler, int pos, int pWidthSpec, int pHeightSpec, int[] oSize) {

        try {
            View child = recycler.getViewForPosition(0);
            if (child != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(pWidthSpec, getPaddingLeft() + getPaddingRight(), params.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(pHeightSpec, getPaddingTop() + getPaddingBottom(), params.height);
                child.measure(childWidthSpec, childHeightSpec);
                oSize[0] = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                oSize[1] = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                // Returns the borrowed view to the recycler so the real layout pass can reuse it.
                recycler.recycleView(child);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
