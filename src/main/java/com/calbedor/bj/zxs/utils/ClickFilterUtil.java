/*
 * Filters repeated clicks, using one shared record of the last accepted click's time and id. A
 * click is rejected when its id matches the last accepted one and less than the interval has
 * passed. Rejected clicks leave the record untouched.
 */
package com.calbedor.bj.zxs.utils;

public class ClickFilterUtil {

    /**
     * 最短的点击间隔
     */
    private static long filterInterval = 1000; //毫秒

    /**
     * 上次点击的时间
     */
    private static long lastClickTime;

    /**
     * 上次点击的id
     */
    private static int lastClickId = -1;

    public static boolean isFastClick() {
        return isFastClick(-1, filterInterval);
    }

    public static boolean isFastClickFor(int clickId) {
        return isFastClick(clickId, filterInterval);
    }

    public static boolean isFastClick(int clickId, long filter) {
        long currentTime = System.currentTimeMillis();
        boolean result = false;

        long interval = currentTime - lastClickTime;
        if (lastClickId == clickId) {//只有id相同并且时间比较近，才滤掉
            // The lastClickTime > 0 test lets the first click through. Example: id 5 at 1000 ms,
            // then id 5 at 1500 ms is filtered; id 7 at 1500 ms is accepted.
            if (lastClickTime > 0 && interval < filter) result = true;
        }

        if (result) return true;

        lastClickTime = currentTime;
        lastClickId = clickId;
        return false;
    }
}
