/*
 * Link movement method, shared through a lazily created singleton, that swallows ACTION_MOVE
 * touches while the static blockMove flag is false; all other events, and moves when blockMove is
 * true, reach LinkMovementMethod's handling.
 */
package com.calbedor.bj.zxs.view;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {
    public static boolean blockMove = false;

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new OverLinkMovementMethod();
        return instance;
    }

    private static Object noCopySpanToken = new NoCopySpan.Concrete();
    private static OverLinkMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // Returning true reports the move as handled without LinkMovementMethod seeing it.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!blockMove) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
