/*
 * Keeps one process-wide stack of activities that callers push and remove themselves, newest on
 * top. The instance lives in a holder class, so it is built on the first getInstance or
 * getAppManager call. finishActivity removes an entry and finishes it, finishAllActivities and
 * clearAllActivities finish every held activity and then clear the stack, and the exit helpers
 * stop text-to-speech before finishing all, exitProcess also killing the process. It also offers a
 * foreground check, an installed-package check and a launcher for another package.
 */
package com.calbedor.bj.zxs.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calbedor.bj.zxs.presenter.TextSpeechManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity堆栈管理
 */
public class AppManager {

    /**
     * Insertion order is kept, so lastElement is the most recently pushed activity; the same
     * activity may be held more than once.
     */
    private Stack<Activity> activities;

    /**
     * 单例持有者
     */
    private static class Holder {
        /**
         * Created when Holder is first loaded; class initialization makes that happen once even
         * with concurrent callers.
         */
        private static AppManager instance = new AppManager();
    }

    private AppManager() {
        activities = new Stack<Activity>();
    }

    /**
     * 获取单例实例
     */
    public static AppManager getInstance() {
        return Holder.instance;
    }

    /**
     * Same instance as getInstance; addActivity, getActivityStack, currentActivity and
     * finishAllActivity below likewise only forward to their counterparts.
     */
    public static AppManager getAppManager() {
        return Holder.instance;
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public Stack<Activity> getActivityStack() {
        return getActivities();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public void finishAllActivity() {
        finishAllActivities();
    }

    /**
     * 入栈
     */
    public void pushActivity(Activity activity) {
        // The constructor already creates the stack, so this only rebuilds it if the field is
        // null.
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * 返回堆栈
     */
    public Stack<Activity> getActivities() {
        // Returns the live stack, so changes the caller makes to it affect this manager.
        return activities;
    }

    /**
     * 返回最新加入堆栈的一个Activity
     */
    public Activity getTopActivity() {
        // Throws NoSuchElementException on an empty stack; unlike finishTopActivity, nothing here
        // catches it.
        return activities.lastElement();
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            try {
                // Removes only the first matching entry; an activity not held leaves the stack
                // unchanged.
                activities.remove(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束最顶部Activiy
     */
    public void finishTopActivity() {
        try {
            // On an empty stack lastElement throws, which the catch below prints and then ignores.
            Activity activity = activities.lastElement();
            if (activity != null) {
                finishActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束指定Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                // The entry is removed before finish, so the stack no longer lists it even if
                // finish throws.
                activities.remove(activity);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivitiesOfClass(Class<?> clz) {
        try {
            // iterate over a copy, finishActivity removes from the stack
            for (Activity activity : new ArrayList<Activity>(activities)) {
                // Matches the exact class only; instances of subclasses of clz keep running.
                if (activity.getClass().equals(clz)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 结束除指定类外的所有Activity
     */
    public void finishOtherActivities(Class<?> clz) {
        // Finishes the others but leaves every entry in the stack; the size is read once, so the
        // loop assumes no entries are removed while it runs.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i) && !clz.equals(activities.get(i).getClass())) {
                activities.get(i).finish();
            }
        }
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        // Cleared only after the loop, so every held activity gets finish called first.
        activities.clear();
    }

    /**
     * 清空所有Activity
     */
    public void clearAllActivities() {
        // Performs the same finish-then-clear steps as finishAllActivities.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }

        activities.clear();

    }

    /**
     * 退出应用程序
     */
    @SuppressLint("NewApi")
    public void exitApp(Context context) {
        // Any exception from stopping speech or finishing activities is swallowed and not
        // reported.
        try {
            TextSpeechManager.INSTANCE.stop();
            finishAllActivities();
        } catch (Exception e) {
        }
    }

    public void exitProcess() {
        TextSpeechManager.INSTANCE.stop();
        finishAllActivities();
        // killProcess ends the current process by its own pid, and System.exit follows as a second
        // exit call.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 应用程序是否在前台
     * 检测程序是否在前台运行
     */
    public static boolean isAppOnForeground( Context context) {
        // Returns the topmost running task
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Asks for at most one task, the most recent; a null ActivityManager or an empty result
        // yields false.
        List<ActivityManager.RunningTaskInfo> appProcesses =  am!=null?am.getRunningTasks(1):null;

        if (appProcesses != null && !appProcesses.isEmpty()) {
            // True only when the top activity of that task belongs to this app's own package.
            String packageName = appProcesses.get(0).topActivity.getPackageName();
           return  packageName.equals(context.getPackageName());
        }
        return false;
    }

    private boolean isPackageInstalled(Context context, String packagename) {

        PackageInfo packageInfo = null;

        try {
            // An unknown package throws NameNotFoundException, leaving packageInfo null so the
            // result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;

    }

    /**
     * 打开其它程序
     */
    public void startOtherApp(Activity linActivity, String packageName) {
        PackageManager packageManager = linActivity.getPackageManager();

        Intent intent = null;
        try {
            // getLaunchIntentForPackage returns null when the package has no launch entry; any
            // failure while starting is logged under the 异常 tag and not rethrown.
            intent = packageManager.getLaunchIntentForPackage(packageName);

            linActivity.startActivity(intent);
        } catch (Exception e) {
            Log.e("异常", e.toString());
        }
    }

}
