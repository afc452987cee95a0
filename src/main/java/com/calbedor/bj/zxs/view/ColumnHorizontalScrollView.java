package com.calbedor.bj.zxs.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * The scrolling channel tab row. The shades at its ends show where more tabs lie past that end: the
 * left shade once scrolled from the start, the right one until the end is reached.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private View content;
    private ImageView leftShade;
    private ImageView rightShade;
    private int screenWidth;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gives the row its tabs' container, the two shades and the "more columns" parts (which stay as
     * the screen laid them out).
     */
    public void setParam(Activity activity, int screenWidth, View content, ImageView leftShade,
                         ImageView rightShade, View moreColumns, View column) {
        this.screenWidth = screenWidth;
        this.content = content;
        this.leftShade = leftShade;
        this.rightShade = rightShade;
        updateShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShades();
    }

    private void updateShades() {
        if (content == null || leftShade == null || rightShade == null) {
            return;
        }
        int visibleWidth = getWidth() > 0 ? getWidth() : screenWidth;
        boolean fits = content.getWidth() <= visibleWidth;
        leftShade.setVisibility(!fits && getScrollX() > 0 ? View.VISIBLE : View.GONE);
        rightShade.setVisibility(!fits && getScrollX() + visibleWidth < content.getWidth() ? View.VISIBLE : View.GONE);
    }
}
