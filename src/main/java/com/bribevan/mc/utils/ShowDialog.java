package com.bribevan.mc.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.CenterLoginActivity;

/** Asks a user who is not logged in to log in before commenting; "登录" opens the login screen. */
public class ShowDialog extends Dialog {

    public ShowDialog(final Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText("登录后才能发表评论");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        Button login = new Button(context);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.startActivity(new Intent(context, CenterLoginActivity.class));
            }
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(login);
        buttons.addView(cancel);
        layout.addView(buttons);
        setContentView(layout);
    }
}
