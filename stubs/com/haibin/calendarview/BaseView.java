// Stand-in for com.haibin:calendarview (the base of MonthView and WeekView), which no registry serves:
// lays days out in cells of seven columns, holds the paints subclasses draw with, and reports taps.
// The one-letter names are the ones the app's subclasses use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {

    /** Text paints: current month (h), other month (i), scheme (p), selected (q), today (r). */
    protected Paint h = textPaint(0xFF333333);
    protected Paint i = textPaint(0xFFCCCCCC);
    protected Paint p = textPaint(0xFF333333);
    protected Paint q = textPaint(Color.WHITE);
    protected Paint r = textPaint(0xFFD8413A);
    /** Shape paints: scheme (n) and selected (o). */
    protected Paint n = shapePaint(0xFFD8413A);
    protected Paint o = shapePaint(0xFFD8413A);
    /** Cell height (v), cell width (w) and the text baseline within a cell (x). */
    protected int v;
    protected int w;
    protected float x;

    final List<Calendar> days = new ArrayList<>();
    Calendar selected;
    CalendarView owner;

    BaseView(Context context) {
        super(context);
        v = (int) (56 * context.getResources().getDisplayMetrics().density);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{h, i, p, q, r}) {
            paint.setTextSize(size);
        }
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint shapePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Called once the cell sizes are known, before drawing. */
    protected void e() {
    }

    int rows() {
        return Math.max(1, (days.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(v * rows(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        w = width / 7;
        Paint.FontMetrics metrics = h.getFontMetrics();
        x = v / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        e();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (w == 0 || v == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getY() / v) * 7 + Math.min(6, (int) (event.getX() / w));
            if (index >= 0 && index < days.size() && owner != null) {
                owner.onDayClicked(days.get(index));
            }
        }
        return true;
    }
}
