/*
 * A ListView that never handles touch events itself; its three constructors only pass their
 * arguments on to ListView.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 不响应触摸事件的ListView
 */
public class NotouchListview extends ListView {

    public NotouchListview(Context context) {
        super(context);
    }

    public NotouchListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotouchListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false skips ListView's own scrolling and selection handling and reports the
        // event as not consumed.
        return false;
    }
}
