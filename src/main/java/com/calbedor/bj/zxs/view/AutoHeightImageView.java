/*
 * Makes a tintable image view take its height from its drawable's aspect ratio at whatever width
 * the parent offers; with no drawable or a zero minimum width, measuring is left to the superclass
 * unchanged.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bilibili.magicasakura.widgets.TintImageView;

public class AutoHeightImageView extends TintImageView {
    public AutoHeightImageView(Context context) {
        super(context);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getMinimumWidth() > 0) {
            int w = d.getMinimumWidth();
            // The float cast keeps the ratio fractional. For example, a 400x300 drawable gives r =
            // 0.75, so a 1080-pixel width spec yields an exact height of 810.
            float r = ((float) d.getMinimumHeight()) / w;
            // 高度按图片宽高比随宽度缩放
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) (View.MeasureSpec.getSize(widthMeasureSpec) * r), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
