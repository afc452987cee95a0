// Stand-in for SwipeBackLayout (me.imid.swipebacklayout) (Utils), which no registry serves.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {

    private Utils() {
    }

    /** Makes the activity's window translucent, so the one below shows while the content slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
