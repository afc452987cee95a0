/*
 * A ViewPager2 page transformer that shrinks pages as they move away from the centre. position 0
 * is the centred page, -1 is one page to the left, and 1 is one page to the right. Between those
 * points, scale rises linearly to 1 at the centre; beyond them it stays at leftScale or
 * rightScale. Left pages pivot at the top, while right pages pivot at one sixth of their height.
 */
package com.calbedor.bj.zxs.fragment.cardlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 设置view之间的转换效果
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float DEFAULT_SCALE = 0.85f;

    private float leftScale;
    private float rightScale;

    public ScaleInTransformer() {
        this.leftScale = DEFAULT_SCALE;
        this.rightScale = DEFAULT_SCALE;
    }

    public ScaleInTransformer(float leftScale, float rightScale) {
        this.leftScale = leftScale;
        this.rightScale = rightScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);

        if (position < -1f) {
            view.setScaleX(leftScale);
            view.setScaleY(leftScale);
            view.setPivotY(0f);
        } else if (position <= 1f) {
            if (position < 0f) {
                // This is linear interpolation from leftScale at -1 to 1 at 0. With 0.85, position
                // -0.5 gives 0.85+0.5*0.15=0.925. Position 0 takes the else branch below, which
                // also yields exactly 1.
                float scaleFactor = leftScale + (1 + position) * (1 - leftScale);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotY(0f);
            } else {
                float scaleFactor = rightScale + (1 - position) * (1 - rightScale);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotY(pageHeight * 1f / 6f);
            }

        } else {
            view.setPivotY(pageHeight * 1f / 6f);
            view.setScaleX(rightScale);
            view.setScaleY(rightScale);
        }
    }
}
