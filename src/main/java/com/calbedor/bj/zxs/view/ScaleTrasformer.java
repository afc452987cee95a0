/*
 * Scales ViewPager pages by their offset from the centre: the centred page is full size, and pages
 * one or more positions away shrink to 95%.
 */
package com.calbedor.bj.zxs.view;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class ScaleTrasformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float minScale = 0.95f;
        float scaleRange = 1 - minScale;

        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (position <= 1) {
            // The scale is linear in distance: position 0.5 gives 0.95 + 0.05 × 0.5 = 0.975.
            float scaleFactor = minScale + (scaleRange * (1 - Math.abs(position)));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
