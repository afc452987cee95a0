// Part of the stand-ins for the cn.jzvd helper classes the served player (jiaozivideoplayer 6.2.12)
// lacks: their static calls take no Context, so they reach the running application and its activities
// through android.app.ActivityThread, as the framework keeps them.
package cn.jzvd;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

final class AppContexts {

    private AppContexts() {
    }

    private static Object activityThread() throws ReflectiveOperationException {
        return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
    }

    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The resumed (not paused) activity of the process, or null. */
    static Activity resumedActivity() {
        try {
            Object thread = activityThread();
            java.lang.reflect.Field field = thread.getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    java.lang.reflect.Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    return (Activity) activity.get(record);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no record of a running activity
        }
        return null;
    }
}
