// Stand-in for com.haibin:calendarview (CalendarView), which no registry serves: a week-day bar over a
// month grid. The month grid is the class the layout names in its month_view attribute (a MonthView
// with a Context constructor). Taps select a day unless the intercept listener refuses it; the pre and
// next calls page the month. Only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final LinearLayout weekBar;
    private final MonthView monthView;
    private int year;
    private int month;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new LinearLayout(context);
        int barHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, barHeight, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = createMonthView(context, attribute(attrs, "month_view"));
        monthView.owner = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        monthView.selected = new Calendar(year, month, now.get(java.util.Calendar.DAY_OF_MONTH), true, true);
        fillMonth();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int k = 0; k < attrs.getAttributeCount(); k++) {
                if (name.equals(attrs.getAttributeName(k))) {
                    return attrs.getAttributeValue(k);
                }
            }
        }
        return null;
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                // falls back to the plain grid below
            }
        }
        return new MonthView(context) {
            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
                return false;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSchemePaint);
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, this.mTextBaseLine + y, isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
    }

    /** Lays out the shown month, with the neighbour months' days filling the first and last weeks. */
    private void fillMonth() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        monthView.days.clear();
        do {
            int y = c.get(java.util.Calendar.YEAR);
            int m = c.get(java.util.Calendar.MONTH) + 1;
            int d = c.get(java.util.Calendar.DAY_OF_MONTH);
            boolean isToday = y == today.get(java.util.Calendar.YEAR)
                    && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR);
            monthView.days.add(new Calendar(y, m, d, m == month, isToday));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (monthView.days.size() % 7 != 0 || c.get(java.util.Calendar.MONTH) + 1 == month);
        monthView.requestLayout();
        monthView.invalidate();
    }

    void onDayClicked(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        monthView.selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private void moveMonth(int by) {
        month += by;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        fillMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Shows the next month. */
    public void scrollToNext() {
        moveMonth(1);
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Sets the background and text colours of the week-day bar. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int k = 0; k < weekBar.getChildCount(); k++) {
            ((TextView) weekBar.getChildAt(k)).setTextColor(weekTextColor);
        }
    }

    /** This grid has no swipe paging (it pages only through scrollToNext() and scrollToPre()), so nothing to switch off. */
    public void setMonthViewScrollable(boolean scrollable) {
    }

    /** The year of today. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** The month of today, 1 to 12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }
}
