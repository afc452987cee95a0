package com.calbedor.bj.zxs.view.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 示例周视图
 */

public class SimpleWeekView extends WeekView {

    private int radius;
    public SimpleWeekView(Context context) {
        super(context);
        // Mask filters need a software layer; hardware acceleration ignores them.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        o.setMaskFilter(blurMaskFilter);
    }

    @Override
    protected void e() {
        // Same integer order as the month view: 73 / 5 * 2 = 28.
        radius = Math.min(w, v) / 5 * 2;
        n.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + w / 2;
        // No y offset, because these methods take only x.
        int cy =v / 2;
        canvas.drawCircle(cx, cy, radius, o);
        return false;
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x) {
        int cx = x + w / 2;
        int cy = v / 2;
        canvas.drawCircle(cx, cy, radius, n);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        float baseline = this.x;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, q);
        } else if (hasScheme) {
            // Unlike the month view, scheme days here do not check the current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? r : p);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? r : h);

        }
    }
}
