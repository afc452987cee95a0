/*
 * Scales the drawable so its height fills the view's content height, keeping its aspect ratio, and
 * applies that as the image matrix. Its left edge stays at the left, so extra width is cut off on
 * the right. The same matrix is rebuilt when the size changes and on every requestLayout.
 * ImageView draws with this matrix only when the scale type is MATRIX, which must be set, for
 * example in the layout.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropRightImageView extends AppCompatImageView {
    public CropRightImageView(Context context) {
        super(context);
    }

    public CropRightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropRightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable d = getDrawable();

        if(d != null){
            int dwidth = d.getIntrinsicWidth();
            int dHeight = d.getIntrinsicHeight();

            int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float vHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            // 按高度缩放
            float scale = vHeight / (float) dHeight;

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            float scaleWidth = (float) dwidth / (float) dHeight;
            float vScaleWidth = (float) vWidth / (float) vHeight;
            if (scaleWidth > vScaleWidth) {

                matrix.postTranslate(Math.round(0), Math.round(0));
            }

            setImageMatrix(matrix);
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // getWidth and getHeight here still hold the last laid-out size, not the size the
        // requested layout will produce.
        Drawable d = getDrawable();

        if(d != null){
            int dwidth = d.getIntrinsicWidth();
            int dHeight = d.getIntrinsicHeight();

            int vWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float vHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            // 按高度缩放
            float scale = vHeight / (float) dHeight;

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            float scaleWidth = (float) dwidth / (float) dHeight;
            float vScaleWidth = (float) vWidth / (float) vHeight;
            if (scaleWidth > vScaleWidth) {

                matrix.postTranslate(Math.round((0)), Math.round((0)));
            }

            setImageMatrix(matrix);
        }
    }
}
