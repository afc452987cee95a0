// Stand-in for com.haibin:calendarview (MonthView), which no registry serves: draws a month as rows of
// seven day cells through the hooks its subclasses override.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected day's mark; true lets the scheme mark be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called before each cell is drawn, with the cell's top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int k = 0; k < days.size(); k++) {
            Calendar day = days.get(k);
            int left = (k % 7) * mItemWidth;
            int top = (k / 7) * mItemHeight;
            onLoopStart(left, top);
            boolean isSelected = day.sameDay(selected);
            if (isSelected) {
                onDrawSelected(canvas, day, left, top, false);
            }
            onDrawText(canvas, day, left, top, false, isSelected);
        }
    }
}
