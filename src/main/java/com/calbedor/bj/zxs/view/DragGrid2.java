package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calbedor.bj.zxs.adapter.DragAdapter2;
import com.calbedor.bj.zxs.fragment.ZhanDianfragment;

/**
 * The site grids of the site page: a DragGrid whose items can be dragged while the page is in edit
 * mode, moved through their DragAdapter2.
 */
public class DragGrid2 extends DragGrid {

    public DragGrid2(Context context) {
        super(context);
    }

    public DragGrid2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canDrag() {
        return ZhanDianfragment.isShow;
    }

    @Override
    protected void exchange(int from, int to) {
        if (getAdapter() instanceof DragAdapter2) {
            ((DragAdapter2) getAdapter()).exchange(from, to);
        }
    }
}
