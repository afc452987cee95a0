package com.calbedor.bj.zxs.utils;

import android.app.Activity;

import com.calbedor.bj.zxs.app.AppManager;

import java.util.ArrayList;

/**
 * Acts on every open activity of the app.
 */
public class ActivityCollection {
    /** Recreates every open activity, e.g. after the language or skin changed. */
    public static void refreshAllActivity() {
        for (Activity activity : new ArrayList<>(AppManager.getInstance().getActivities())) {
            if (activity != null && !activity.isFinishing()) {
                activity.recreate();
            }
        }
    }
}
