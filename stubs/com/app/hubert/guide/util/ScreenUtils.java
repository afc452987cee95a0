// Stand-in for NewbieGuide (com.app.hubert.guide.util ScreenUtils), which no registry serves.
package com.app.hubert.guide.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
