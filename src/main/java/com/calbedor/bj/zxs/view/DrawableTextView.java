/*
 * Centres compound drawables together with their text by translating the canvas before the normal
 * TextView drawing. A top or bottom drawable shifts the canvas vertically using one line height
 * plus the drawable height. The left drawable shifts it horizontally using the measured text width
 * plus the drawable width. Drawable padding counts only when the trimmed text is non-empty.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * 上图下文字，文字水平居中
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Each matching drawable adds its own translate, so a view with both a top and a left
            // drawable gets both shifts applied.
            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable != null) {
                    // getCompoundDrawables orders entries left, top, right, bottom, so indexes 1
                    // and 3 are top and bottom.
                    if (i == 1 || i == 3) {
                        //上 下
                        //取drawable的长宽
                        float textHeight = getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
                        int drawablePadding = 0;
                        //没有文字时不让水平偏移
                        if (TextUtils.isEmpty(getText().toString().trim())) {
                            drawablePadding = 0;
                        } else {
                            drawablePadding = getCompoundDrawablePadding();
                        }
                        float contentHeight = textHeight + drawable.getIntrinsicHeight() + drawablePadding;
                        // The block's extent comes from this drawable's height plus the
                        // text's line height.
                        canvas.translate(0, (getHeight() - contentHeight) / 2 - getPaddingTop());
                    } else if (i == 0 || i == 3) {
                        //左 右
                        //取drawable的长宽
                        float textHeight = getPaint().measureText(getText().toString().trim());
                        int drawablePadding = 0;
                        //没有文字时不让水平偏移
                        if (TextUtils.isEmpty(getText().toString().trim())) {
                            drawablePadding = 0;
                        } else {
                            drawablePadding = getCompoundDrawablePadding();
                        }
                        float contentHeight = textHeight + drawable.getIntrinsicWidth() + drawablePadding;
                        // Example: width 300, text 80, drawable 40, padding 10 gives content 130;
                        // with paddingLeft 5 the shift is (300-130)/2-5 = 80.
                        canvas.translate((getWidth() - contentHeight) / 2 - getPaddingLeft(), 0);
                    }
                }
            }
        }
        super.onDraw(canvas);
    }
}
