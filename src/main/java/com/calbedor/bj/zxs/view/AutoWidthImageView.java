/*
 * Makes a tintable image view take its width from its drawable's aspect ratio at whatever height
 * the parent offers; with no drawable or a zero minimum height, measuring is left to the
 * superclass unchanged.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bilibili.magicasakura.widgets.TintImageView;

public class AutoWidthImageView extends TintImageView {
    public AutoWidthImageView(Context context) {
        super(context);
    }

    public AutoWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null && d.getMinimumHeight() > 0) {
            // The height check above avoids dividing by zero. For example, a 300x400 drawable
            // gives r = 0.75, so a 1200-pixel height spec yields an exact width of 900.
            float r = ((float) d.getMinimumWidth()) / d.getMinimumHeight();
            // 宽度按图片宽高比随高度缩放
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) (View.MeasureSpec.getSize(heightMeasureSpec) * r), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
