package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Locale;

/** The birthday picker: a date picker put into the given view. */
public class DateWheelMain {

    private final View view;
    private final Context context;
    private DatePicker picker;

    public DateWheelMain(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** Shows the picker at the date (month 1 to 12). */
    public void initDateTimePicker(int year, int month, int day) {
        if (picker == null) {
            picker = new DatePicker(view.getContext());
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(picker);
            }
        }
        picker.updateDate(year, month - 1, day);
    }

    /** The picked date as yyyy-MM-dd. */
    public String getTime() {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1,
                picker.getDayOfMonth());
    }
}
