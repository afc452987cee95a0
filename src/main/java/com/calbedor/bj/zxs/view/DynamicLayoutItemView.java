/*
 * A ConstraintLayout whose three constructors pass straight to the parent; its layout pass runs
 * ConstraintLayout's own layout first and then visits each child in order.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;

public class DynamicLayoutItemView extends ConstraintLayout {
    public DynamicLayoutItemView(Context context) {
        super(context);
    }

    public DynamicLayoutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicLayoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed by ConstraintLayout before the loop visits them.
        super.onLayout(changed,left,top,right,bottom);
        int count = getChildCount();
        for(int i=0;i<count;i++){
            getChildAt(i);
        }
    }
}
