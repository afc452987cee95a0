/*
 * Rescales display density so that the screen width always spans 375 dp, in both the application's
 * and the activity's resources. The first call records the system density and font scale. It also
 * registers a configuration callback that refreshes the font value. Every call then writes the new
 * density, scaledDensity and densityDpi into both DisplayMetrics objects. A dp value in an
 * activity only reflects this once this method has run for that activity.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class AutoScreenSizeUtils {

    private static float baseDensity;
    private static float baseScaledDensity;

    public static void adaptDensity(Activity activity, final Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

        // A zero value means the system values have not yet been recorded.
        if (baseDensity == 0) {
            //首次调用时记录系统原始值，baseDensity后续不再改变
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            //监听系统字体大小变化
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //当系统字体大小改变时，baseScaledDensity也要跟着改变
                    baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        //以375为设计稿标准宽度
        float targetDensity = displayMetrics.widthPixels / 375f;

        //字体缩放按用户在系统设置中选择的比例同步调整
        float scaledDensity = baseScaledDensity / baseDensity * targetDensity;
        // 2.88 × 160 = 460.8, truncated to 460.
        int densityDpi = (int) (targetDensity * 160);

        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = densityDpi;

        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        displayMetrics2.density = targetDensity;
        displayMetrics2.scaledDensity = scaledDensity;
        displayMetrics2.densityDpi = densityDpi;
    }
}
