/*
 * Reports when the whole app moves between foreground and background, by counting started
 * activities through Application lifecycle callbacks. register stores a single listener and
 * installs the callbacks. Each activity start raises the count and each stop lowers it. The
 * listener hears onForeground on the step from 0 to 1 and onBackground on the step from 1 to 0.
 * unregister removes the callbacks but keeps the listener and the count.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 检测app前后台状态
 */
public class AppFrontBackHelper {

    /**
     * 注册状态监听
     */
    public void register(Application application, OnAppStatusListener listener) {
        statusListener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 取消监听
     */
    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private OnAppStatusListener statusListener;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        //已启动（未停止）的Activity数量
        private int activityCountStart = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (count 1, foreground), then A opens B. B starts (2) before A stops
            // (1), so moving between screens inside the app fires no background event.
            activityCountStart++;
            //数值从0变到1说明是从后台切回前台
            if (activityCountStart == 1) {
                if (statusListener != null) {
                    statusListener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCountStart--;
            //数值从1变到0说明是从前台切到后台
            if (activityCountStart == 0) {
                if (statusListener != null) {
                    statusListener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    /**
     * 前后台状态切换监听
     */
    public interface OnAppStatusListener {
        void onForeground();

        void onBackground();
    }
}
