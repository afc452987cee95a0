/*
 * Draws each day cell of a single-row week strip for the calendar library's WeekView.
 * onPreviewHook sizes the circle radius. onDrawSelected paints a blurred filled circle and
 * onDrawScheme paints a ring, both at the cell centre, and onDrawText paints the day number. Rows
 * have no y offset, so every centre sits at half of mItemHeight.
 */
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
        // The software layer keeps the BlurMaskFilter on mSelectedPaint visible, giving the
        // selected circle a solid body with a soft outer edge.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID);
        mSelectedPaint.setMaskFilter(blurMaskFilter);
    }

    @Override
    protected void onPreviewHook() {
        // Same sizing as the month view: min(100, 80) / 5 * 2 = 32 px.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy =mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baseline = this.mTextBaseLine;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);

        } else {
            // There is no current-month test here, so every unselected, unschemed day that is not
            // today uses mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);

        }
    }
}
