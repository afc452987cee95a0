package com.calbedor.bj.zxs.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Scales (once per view: call it when the view is created) the fixed pixel sizes of a layout drawn for a 750px-wide design to the screen's width.
 */
public class AutoUtils {
    private static final float DESIGN_WIDTH = 750f;

    public static void auto(View view) {
        if (view == null) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * scale);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }
}
