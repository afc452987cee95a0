/*
 * Draws a filled circle centred in the view. Once progress is above 0, it also draws a ring arc
 * that starts at the top and sweeps clockwise in proportion to progress out of maxProgress, with
 * an optional label centred inside. The constructor reads sizes, colours and the label from styled
 * attributes, then initPaints builds the three paints. readAttributes must run first, because the
 * paints use its radius, colours and stroke width. setPercent and setProgress only store progress
 * and request a redraw, and onDraw works out all geometry from the current size.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.utils.StringUtil;

/**
 * 圆形进度条，中间可显示提示语
 */
public class TasksCompletedView extends View {
    // 画实心圆的画笔
    private Paint bgPaint;
    // 画圆环的画笔
    private Paint arcPaint;
    // 画提示语的画笔
    private Paint textPaint;
    // 圆环的半径
    private float arcRadius;
    // 圆的半径
    private float radius;
    // 圆的颜色
    private int bgColor;
    // 圆环的颜色
    private int arcColor;
    // 提示语
    private String label;
    // 总进度
    private int maxProgress = 8000;
    // 当前进度
    private float progress;
    // 文本高度
    private float textHeight;
    // 文本长度
    private float textWidth;
    // 画笔的宽度
    private float strokeWidth;
    // 当前View的中心点
    private int centerX;
    private int centerY;

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性
        readAttributes(context, attrs);
        // 初始化画笔
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TasksCompletedView, 0, 0);
        // Attributes are read by index into the styleable array. The two dimensions fall back to
        // 80 and 10 pixels, and both colours fall back to white.
        radius = ta.getDimension(1, 80);
        strokeWidth = ta.getDimension(3, 10);
        bgColor = ta.getColor(0, Color.WHITE);
        arcColor = ta.getColor(2, Color.WHITE);
        label = ta.getString(4);
        ta.recycle();
        // The ring's centre line sits half a stroke outside the circle, so the inner edge of the
        // stroke meets the edge of the circle. Radius 80 and stroke 10 give 85, which paints from
        // 80 to 90.
        arcRadius = radius + strokeWidth / 2;
    }

    private void initPaints() {
        // 实心圆画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        // 圆环画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setARGB(0xff, 0xff, 0xff, 0xff);
        // Text size follows the circle radius, so a radius of 80 gives 40 px text.
        textPaint.setTextSize(radius / 2);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Line height comes from the font metrics. onDraw uses a quarter of it to move the
        // baseline down for rough vertical centring.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 重新记录当前View的中点
        centerX = getWidth() / 2;
        // The centre is recomputed on every draw so the circle stays centred after size changes.
        centerY = getHeight() / 2;

        // 画无边框的实心圆
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        if (progress > 0) {
            // 画有圆弧边框的（空心圆）
            RectF rect = new RectF();
            rect.left = centerX - arcRadius;
            rect.top = centerY - arcRadius;
            rect.right = centerX - arcRadius + arcRadius * 2;
            rect.bottom = centerY - arcRadius + arcRadius * 2;
            // An angle of -90 starts at twelve o'clock. The sweep is progress as a fraction of
            // maxProgress times 360, so 2000 of 8000 draws 90 degrees.
            canvas.drawArc(rect, -90, ((progress / maxProgress) * 360), false, arcPaint);
            // 让提示语居中
            if (!StringUtil.isEmpty(label)) {
                // The label is measured on every draw and starts half its width to the left of the
                // centre.
                textWidth = textPaint.measureText(label, 0, label.length());
                canvas.drawText(label,
                        centerX - textWidth / 2,
                        centerY + textHeight / 4,
                        textPaint);
            }
        }
    }

    /**
     * 设置百分比进度
     */
    public void setPercent(int Percent) {
        // This uses integer arithmetic: 50 percent becomes 50 * 8000 / 100 = 4000, which is then
        // stored as a float.
        progress = ((Percent * maxProgress) / 100);
        // postInvalidate schedules the redraw on the UI thread, so these setters can be called
        // from other threads.
        this.postInvalidate();
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // This is a raw value on the maxProgress scale of 8000. A value of 0 or below hides both
        // the arc and the label.
        this.progress = progress;
        this.postInvalidate();
    }
}
