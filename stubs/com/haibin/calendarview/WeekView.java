// Stand-in for com.haibin:calendarview (WeekView), which no registry serves: draws one week as a row
// of seven day cells through the hooks its subclasses override.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day's mark; true lets the scheme mark be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        for (int k = 0; k < days.size() && k < 7; k++) {
            Calendar day = days.get(k);
            boolean isSelected = day.sameDay(selected);
            if (isSelected) {
                onDrawSelected(canvas, day, k * mItemWidth, false);
            }
            onDrawText(canvas, day, k * mItemWidth, false, isSelected);
        }
    }
}
