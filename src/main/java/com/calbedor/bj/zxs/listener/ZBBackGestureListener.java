package com.calbedor.bj.zxs.listener;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipe-back for the live-room screens: a quick, mostly horizontal fling to the right closes the
 * activity.
 */
public class ZBBackGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Activity activity;

    public ZBBackGestureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        float dx = e2.getX() - e1.getX();
        float dy = Math.abs(e2.getY() - e1.getY());
        if (dx > 100 * density && dy < dx / 2 && Math.abs(velocityX) > 200 * density) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }
}
