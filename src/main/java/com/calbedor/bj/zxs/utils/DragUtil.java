/*
 * Hides a view with three animations started together: its background color goes to transparent,
 * it slides down by its own height, and its alpha goes to 0. Only the 150 ms slide carries the
 * caller's listener.
 */
package com.calbedor.bj.zxs.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DragUtil {

    public static void hideWithAnimation(final View view, AnimatorListenerAdapter animationListener) {
        Drawable bg = view.getBackground();
        // A background that is not a plain color starts the color animation from 0, which is
        // transparent.
        int color = 0;
        if (bg instanceof ColorDrawable) {
            color = ((ColorDrawable) bg).getColor();
        }
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", color, 0);
        colorAnimator.setEvaluator(ArgbEvaluator.getInstance());
        colorAnimator.start();
        // The slide runs for 150 ms, while the color and alpha animators keep the default 300 ms,
        // so the listener's end callback can fire before the fade finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getHeight());
        animator.setDuration(150);
        if (animationListener != null) {
            animator.addListener(animationListener);
        }
        animator.start();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.start();
    }
}
