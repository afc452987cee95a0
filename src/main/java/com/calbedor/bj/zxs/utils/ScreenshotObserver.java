/*
 * Detects screenshots by watching the device image store. setup builds one observer each for the
 * internal and external image URIs and must run first. startObserving registers them and records
 * the start time, and stopObserving unregisters them. On each change the newest image row is read
 * and passed through time and path-keyword checks before the callback fires. The observers are
 * bound to a main-looper handler, so the checks and the callback run on the main thread.
 */
package com.calbedor.bj.zxs.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.calbedor.bj.zxs.app.AppApplication;

public class ScreenshotObserver {
    /**
     * 截屏回调接口
     */
    public interface IScreenshotCallBack {
        /**
         * path is the image file path from the media store, and takenTime is its DATE_TAKEN value,
         * normally in milliseconds.
         */
        void onScreenshotTaken(String path, long takenTime);
    }

    private final String logTag = "Screenshot";
    /**
     * Main-looper handler given to both observers, so onChange and everything it calls run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 截屏路径特征
     */
    private static final String[] screenshotKeywords = new String[]{
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
            "截屏",
    };

    /**
     * 截屏图片路径查询字段
     */
    private static final String[] mediaColumns = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
    };

    private ContentResolver contentResolver;
    private IScreenshotCallBack callBack;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private Uri mediaUri;

    /**
     * 开始监听的时间戳，单位毫秒
     */
    private long registerTime = 0;

    /**
     * 初始化截屏观察者
     */
    public void setup(ContentResolver contentResolver, IScreenshotCallBack callBack) {
        this.contentResolver = contentResolver;
        this.callBack = callBack;
        // Each observer keeps its own URI, so a change is queried against the store that reported
        // it.
        this.internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        this.externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
    }

    /**
     * 开启媒体库监听， 注册监听器
     */
    public void startObserving() {
        contentResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
        // checkScreenshot drops images taken at or before this instant.
        registerTime = System.currentTimeMillis();
    }

    /**
     * 取消监听，销毁监听器
     */
    public void stopObserving() {
        // Resetting to zero disables the start-time filter for any change that is still queued on
        // the handler.
        registerTime = 0;
        contentResolver.unregisterContentObserver(internalObserver);
        contentResolver.unregisterContentObserver(externalObserver);
    }

    /**
     * 媒体库内容观察者
     */
    private class MediaContentObserver extends ContentObserver {
        private Uri uri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // selfChange is not used; every notification triggers a fresh query.
            queryLatestScreenshot(uri);
        }
    }

    /**
     * 查询当前最新保存的图片数据，这里包含了截屏在内的其他系统图片
     */
    private void queryLatestScreenshot(Uri uri) {
        Log.d("Screenshot", "onChangeTime = " + System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // Sorting by date added descending puts the most recently added row first,
            // whatever image it is.
            cursor = AppApplication.getInstance().getContentResolver().query(uri, mediaColumns, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            // A null cursor means nothing is reported.
            if (cursor == null) {
                return;
            }
            // Only the first row, the newest by DATE_ADDED, is checked; an empty result does
            // nothing.
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

                String path = cursor.getString(dataIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                Log.d("Screenshot", "dateTaken = " + dateTaken);
                checkScreenshot(path, dateTaken);
            }
        } catch (Exception e) {
            // Any failure, including a null path reaching isScreenshotPath, is printed and
            // swallowed; finally still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 只处理开始监听之后、1500毫秒以内拍摄的截图
     */
    private void checkScreenshot(String path, long dateTaken) {
        // Keeps only images taken after startObserving and no more than 1500 ms ago. Example:
        // registered at 10,000, taken at 10,800, now 11,500; 10,000 < 10,800 and 700 ≤ 1500, so
        // the image passes.
        if (registerTime >= dateTaken || System.currentTimeMillis() - dateTaken > 1500) {
            return;
        }

        if (isRecentTime(dateTaken)) {
            // 有些机型 dataTaken 传回的不是毫秒 传回的是秒 导致误触发
            return;
        }

        // Re-checks the path in 100 ms steps until it matches or delay exceeds 500. With no match
        // the loop sleeps six times, 600 ms in all, on the handler's thread, and path stays the
        // value passed in.
        int delay = 0;
        while (true) {
            if (isScreenshotPath(path) || delay > 500) {
                break;
            }
            delay += 100;

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }



        // The callback fires only on a keyword match, and only if setup supplied a non-null
        // callback.
        if (isScreenshotPath(path)) {
            if (callBack != null) {
                callBack.onScreenshotTaken(path, dateTaken);
            }
        }
    }

    /**
     * 通过keyword判定判断是否是截图文件
     */
    private boolean isScreenshotPath(String path) {
        // toLowerCase uses the default locale. A null path throws here.
        String lowercasePath = path.toLowerCase();
        for (String keyword : screenshotKeywords) {
            if (lowercasePath.contains(keyword)) {
                return true;
            }
        }

        return false;
    }

    //判定是否为秒级别
    private boolean isRecentTime(long takenTime) {
        // Treats takenTime as seconds. Example: at 5,500 ms curTime is 5, so a takenTime of 5
        // gives true, while a millisecond value such as 5,400 gives false.
        long curTime = System.currentTimeMillis() / 1000;
        return Math.abs(curTime - takenTime) < 1;
    }
}
