package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" mark: a few vertical bars that rise and fall while started and stand still at
 * rest height when stopped.
 */
public class BarChartView extends View {
    private static final int BARS = 4;
    private static final long FRAME = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                frame++;
                invalidate();
                postDelayed(this, FRAME);
            }
        }
    };

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3F97F6"));
    }

    public void start() {
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (14 * density), widthMeasureSpec),
                resolveSize((int) (14 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = w / (2 * BARS - 1);
        for (int i = 0; i < BARS; i++) {
            float level = running ? 0.25f + 0.75f * (float) Math.abs(Math.sin((frame + i * 3) * 0.4)) : 0.4f;
            float left = getPaddingLeft() + 2 * i * slot;
            float bottom = getPaddingTop() + h;
            canvas.drawRect(left, bottom - h * level, left + slot, bottom, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
