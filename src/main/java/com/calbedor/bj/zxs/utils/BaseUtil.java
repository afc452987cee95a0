package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Window sizes for the older screens.
 */
public class BaseUtil {
    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
