/*
 * Arranges child views left to right in rows, starting a new row whenever the next child plus its
 * margins would pass the width left after horizontal padding. onMeasure measures every child and
 * uses the widest row and the sum of row heights to size the layout when its spec is not EXACTLY.
 * onLayout repeats the same wrapping on the measured sizes, fills rows and rowHeights, then
 * positions each child. Both passes cast each child's params to MarginLayoutParams, and the
 * layout-param overrides provide that type. rows and rowHeights are rebuilt on every layout pass
 * and read only within it.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagCloudLayout extends ViewGroup {
    // 每一行的子view
    private List<List<View>> rows = new ArrayList<List<View>>();
    // 每一行的高度
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 为子View生成layoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds margin params from XML so that the children's layout_margin attributes are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Wraps params of another type and keeps their width and height, so the casts in measure
        // and layout do not fail.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes the framework convert them through
        // generateLayoutParams(LayoutParams) when a child is added.
        return p instanceof MarginLayoutParams;
    }

    /**
     * 根据自己以及子View的大小来确定自己的尺寸
     * 如果是MATCH_PARENT 则为确定的大小
     * 是WRAP_CONTENT则累计子View的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 最终的宽高
        int width;
        int height;

        // 累计宽高
        int cWidth = 0;
        int cHeight = 0;

        // 当前行的高度宽度
        int rWidth = 0;
        int rHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View tCView = getChildAt(i);

            // measureChild takes this layout's padding into account but not the child's margins,
            // so the margins are added separately below.
            measureChild(tCView, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) tCView.getLayoutParams();

            int tCWidth = tCView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int tCHeight = tCView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 是否可以摆放在当前行
            if (rWidth + tCWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                // 不可以的话换行
                cWidth = Math.max(cWidth, rWidth);
                // A row that is full adds its tallest child to the total height, and its width
                // becomes a candidate for the widest row. For example, with 300 px of room and
                // children 120, 120 and 100 wide including margins, the third gives 340 > 300, so
                // the row closes at width 240.
                cHeight += rHeight;

                // 新的view成为新行的第一个
                rWidth = tCWidth;
                rHeight = tCHeight;
            } else {
                rWidth += tCWidth;
                rHeight = Math.max(rHeight, tCHeight);
            }

            // 最后一个子view时把当前行的宽高也计入
            if (i == cCount - 1) {
                // The wrap test never closes the row in progress, so the last child closes it
                // here. With no children, both totals stay 0.
                cWidth = Math.max(rWidth, cWidth);
                cHeight += rHeight;
            }
        }

        // For AT_MOST and UNSPECIFIED, the size wraps the content plus padding. Only EXACTLY takes
        // the size from the spec.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = cWidth + getPaddingLeft() + getPaddingRight();
        } else {
            width = widthSpecSize;
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {
            height = cHeight + getPaddingTop() + getPaddingBottom();
        } else {
            height = heightSpecSize;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 布局子 View
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch on each layout pass, because children or their sizes may
        // have changed since the last one.
        rows.clear();
        rowHeights.clear();

        // The wrap test below mirrors the one in onMeasure, but it checks against this final
        // width.
        int width = getWidth();

        int rWidth = 0;
        int rHeight = 0;
        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            if (cWidth + rWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(rHeight);
                rows.add(lineViews);

                rWidth = 0;
                // The child that did not fit starts the new row, so the row height restarts at
                // that child's height plus margins. Its width is added just below, after rWidth is
                // reset to 0.
                rHeight = cHeight + lp.topMargin + lp.bottomMargin;

                lineViews = new ArrayList<View>();
            }

            rWidth += cWidth + lp.leftMargin + lp.rightMargin;
            rHeight = Math.max(rHeight, cHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }

        // The last open row is never closed inside the loop, so it is added here. With no
        // children, this adds one empty row of height 0.
        rowHeights.add(rHeight);
        rows.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineSize = rows.size();

        for (int i = 0; i < lineSize; i++) {
            List<View> lineViews2 = rows.get(i);
            int lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews2.size(); j++) {
                View child = lineViews2.get(j);

                // GONE children are not positioned and do not move left forward.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child sits at the row top plus its own top margin, so shorter children line
                // up with the top of the row rather than being centred.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            // The next row starts again at the left padding and moves down by this row's full
            // height, margins included.
            left = getPaddingLeft();
            top += lineHeight;
        }
    }
}
