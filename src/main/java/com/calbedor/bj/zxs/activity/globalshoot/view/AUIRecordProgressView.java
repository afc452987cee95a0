/*
 * Adds to a circular progress view a white inner disc and short tick marks on the ring where
 * recorded segments meet. Segments are fractions of the full ring. onDraw adds them up in turn and
 * draws a 2-degree arc at each running total, measured clockwise from the top.
 */
package com.calbedor.bj.zxs.activity.globalshoot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AUIRecordProgressView extends AVCircleProgressView {

    // 分段标记的弧度
    private static final float ARC_SWEEP = 2;
    // 分段
    ArrayList<Float> segments = new ArrayList<>();

    public AUIRecordProgressView(Context context) {
        super(context);
    }

    public AUIRecordProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AUIRecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSegments(@NonNull List<Float> segments) {
        this.segments.clear();
        this.segments.addAll(segments);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /* 绘制内圆 */
        paint.setColor(Color.WHITE);
        // The disc's radius leaves a gap of twice the ring width inside the outer edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - ringWidth * 2, paint);

        //外环的位置参数
        int centreX = getWidth() / 2;
        int centreY = getWidth() / 2;
        int radius = centreX - ringWidth / 2;

        /* 绘制外环 */
        paint.setAntiAlias(true);  //设置画笔为抗锯齿
        paint.setStrokeWidth(ringWidth); //设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE);  //设置空心
        paint.setColor(ringColor);  //设置圆环的颜色

        // Example: segments 0.25, 0.25 and 0.5 give totals 0.25 at 0 degrees (right side) and 0.5
        // at 90 degrees (bottom); the third total reaches 1 and stops the loop, so no mark is
        // drawn over the start at the top.
        float percent = 0;
        for (int i = 0; i < segments.size(); i++) {
            percent += segments.get(i);
            if (percent >= 1) {
                break;
            }
            float left = centreX - radius;
            float top = centreY - radius;
            float right = centreX + radius;
            float bottom = centreY + radius;
            // Subtracting 90 moves the canvas zero angle from 3 o'clock to 12 o'clock.
            canvas.drawArc(new RectF(left, top, right, bottom), percent * 360 - 90, ARC_SWEEP, false, paint);
        }
    }

}
