/*
 * Draws a span of text inside a rounded, filled rectangle, with its own background and text
 * colors. getSize reserves the text width plus fixed padding, and draw paints the box and then the
 * text inside it.
 */
package com.calbedor.bj.zxs.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;


    public RoundBackgroundColorSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //在文字宽度的基础上加上圆角背景的左右留白
        return (int) paint.measureText(text, start, end) + 50;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);

        //修改背景各个参数,更好的贴合文字
        RectF rectF = new RectF(x, y + paint.ascent() - 2.5f, x + (int) paint.measureText(text,
                start, end) + 40, y + paint.descent() + 2.5f);
        canvas.drawRoundRect(rectF, 6f, 6f, paint);
        // The paint ends with the text color set, and it is not restored afterward.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
    }
}
