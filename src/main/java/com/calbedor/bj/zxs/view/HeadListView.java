package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The news lists' ListView. Its adapters' scroll listeners report the first visible row through
 * configureHeaderView; the list keeps that row as its header position (no screen gives it a pinned
 * header view, so nothing is drawn over the rows).
 */
public class HeadListView extends ListView {
    private int headerPosition;

    public HeadListView(Context context) {
        super(context);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configureHeaderView(int position) {
        headerPosition = position;
    }
}
