// Stand-in for the player fork's ActivityManageUtils (cn.jzvd), which the served jiaozivideoplayer
// 6.2.12 lacks: the activity in front.
package cn.jzvd;

import android.app.Activity;

public final class ActivityManageUtils {

    private ActivityManageUtils() {
    }

    /** The resumed activity, or null when none is. */
    public static Activity getResumedActivity() {
        return AppContexts.resumedActivity();
    }
}
