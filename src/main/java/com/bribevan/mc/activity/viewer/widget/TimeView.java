package com.bribevan.mc.activity.viewer.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The date line between the blocks of a topic page. */
public class TimeView extends LinearLayout {

    private final TextView time;

    public TimeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        time = new TextView(context);
        time.setTextColor(Color.GRAY);
        addView(time);
    }

    public void setTime(String text) {
        time.setText(text);
    }
}
