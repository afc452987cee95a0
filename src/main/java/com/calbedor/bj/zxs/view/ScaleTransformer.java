/*
 * Scales ViewPager pages so the centred page is at full size and its neighbours shrink toward
 * 0.95.
 */
package com.calbedor.bj.zxs.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 缩放动画
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) { // 页面完全移出左侧
            page.setScaleX(0.95f);
            page.setScaleY(0.95f);
        } else if (position <= 1) {
            // 居中时为1,向两侧线性缩小到0.95
            float scaleFactor = 0.95f + (1 - Math.abs(position)) * (1 - 0.95f);

            page.setScaleX(scaleFactor); // 在一定范围内缩放
            page.setScaleY(scaleFactor);
        } else { // position > 1
            page.setScaleX(0.95f);
            page.setScaleY(0.95f);
        }
    }

}
