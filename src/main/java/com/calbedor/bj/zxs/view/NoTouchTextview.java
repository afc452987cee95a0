/*
 * A text view that never handles touches itself, so the touches it receives go to its parent.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NoTouchTextview extends AppCompatTextView {

    public NoTouchTextview(Context context) {
        super(context);
    }

    public NoTouchTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skipping super means touches never fire this view's click or long-click listeners.
        // Returning false hands the gesture to the parent.
        return false;
    }

}
