package com.bribevan.mc.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * The share board: one button for each platform SocializeConfigUtil offers; a tap posts the
 * content set there to that platform and reports the result.
 */
public class CustomShareBoard extends PopupWindow {

    private static CustomShareBoard current;
    private final Activity activity;

    /** content is the shared link; the share itself takes what SocializeConfigUtil holds. */
    public CustomShareBoard(Activity activity, String content) {
        super(activity);
        this.activity = activity;
        current = this;
        LinearLayout row = new LinearLayout(activity);
        row.setBackgroundColor(Color.WHITE);
        for (final SHARE_MEDIA platform : SocializeConfigUtil.platforms) {
            Button button = new Button(activity);
            button.setText(platform.name());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performShare(platform);
                }
            });
            row.addView(button);
        }
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Posts the current share content to the platform and closes the board. */
    public static void performShare(SHARE_MEDIA platform) {
        final CustomShareBoard board = current;
        final Activity host = board != null ? board.activity : SocializeConfigUtil.activity;
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
        if (SocializeConfigUtil.controller == null || host == null) {
            return;
        }
        SocializeConfigUtil.controller.postShare(host, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity) {
                Toast.makeText(host, status == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
