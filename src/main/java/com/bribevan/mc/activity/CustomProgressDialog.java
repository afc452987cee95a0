package com.bribevan.mc.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small waiting dialog: a spinner and a message, sized from the screen width. */
public class CustomProgressDialog extends Dialog {

    private final TextView message;

    public CustomProgressDialog(Context context, int screenWidth) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = screenWidth > 0 ? screenWidth / 20 : 24;
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog createDialog(Context context, int screenWidth) {
        return new CustomProgressDialog(context, screenWidth);
    }

    public CustomProgressDialog setMessage(String text) {
        message.setText(text);
        return this;
    }
}
