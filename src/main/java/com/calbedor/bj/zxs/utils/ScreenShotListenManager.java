/*
 * Watches the MediaStore image tables and reports a newly added image that looks like a fresh
 * screenshot to a listener. create binds an instance to a FragmentActivity, and setListener stores
 * the callback. startListen records a start time and registers two content observers, one for
 * internal and one for external images, whose callbacks run on the main looper. On each change an
 * observer either queries the newest image row, or, when read permission is missing, requests it
 * and queries once it is granted. The row passes a time and size check and a static cache of
 * recent URIs before onScreenShot fires; stopListen unregisters the observers and drops the
 * listener.
 */
package com.calbedor.bj.zxs.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calbedor.bj.zxs.log.CnsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Monitor the screenshot event.
 *
 */
public class ScreenShotListenManager {
    private static final String TAG = "ScreenShotListenManager";
    /**
     * Both observers are built with this handler, so onChange, the permission request and the
     * MediaStore query all run on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it is measured by the first instance and reused by every later one for the life
     * of the process.
     */
    private static Point sScreenRealSize;
    private FragmentActivity mContext;
    private MediaContentObserver mInternalObserver;
    private MediaContentObserver mExternalObserver;
    private OnScreenShotListener mListener;
    /**
     * Wall-clock milliseconds at startListen; images whose DATE_TAKEN is earlier are rejected, and
     * stopListen resets it to 0.
     */
    private long mStartListenTime;
    /**
     * Set by startListen and by each permission result, and read by both observers, which share
     * these two outer fields.
     */
    boolean mHasPermission = false;
    /**
     * Keeps the two observers from starting overlapping permission requests; it is cleared when
     * the result arrives.
     */
    boolean mPermissionRequesting = false;

    /**
     * Columns read from the newest row; queryLatestImage looks each one up by name, so their order
     * here does not matter.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
    };
    /**
     * Lowercase substrings compared against the lowercased URI string in isValidScreenshot.
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * cache of the most recently detected screenshot Uris, used to skip duplicates
     */
    private static final List<String> RECENT_URIS = new ArrayList<>();

    /**
     * Private; instances come from create. A null activity throws IllegalArgumentException.
     */
    private ScreenShotListenManager(FragmentActivity context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        mContext = context;

        // Only the first instance measures the screen, because the field is static.
        if (sScreenRealSize == null) {
            sScreenRealSize = getRealScreenSize();
            if (sScreenRealSize != null) {
                new StringBuilder()
                        .append("Screen Real Size: ")
                        .append(sScreenRealSize.x)
                        .append(" * ")
                        .append(sScreenRealSize.y);
            } else {
                Log.e(TAG, "Get screen real size failed.");
            }
        }
    }

    /**
     * check if the image uri is duplicated
     */
    private boolean isDuplicateUri(Uri uri) {
        // check if the image uri is duplicated
        String uriStr = uri.toString();
        // A URI already in the cache returns true without changing the cache.
        if (RECENT_URIS.contains(uriStr)) {
            return true;
        }
        // add the new uri to cache list
        int count = RECENT_URIS.size();
        // Keeps the cache at no more than 20 entries by dropping the five oldest from the front
        // before appending. For example, 20 entries become 15, then 16 after the add.
        if (count >= 20) {
            for (int i = 0; i < 5; i++) {
                RECENT_URIS.remove(0);
            }
        }
        RECENT_URIS.add(uriStr);
        return false;
    }

    /**
     * Checks that the image was taken after listening started, within the last 10 seconds,
     * and is not larger than the screen.
     */
    private boolean isValidScreenshot(Uri uri, long dateTaken, int width, int height) {
        // DATE_TAKEN is in milliseconds, the same unit as mStartListenTime, so images taken before
        // listening began are rejected.
        if (dateTaken < mStartListenTime) {
            new StringBuilder()
                    .append("dateTaken:")
                    .append(dateTaken)
                    .append(" < mStartListenTime:")
                    .append(mStartListenTime);
            return false;
        }

        // Only images taken within the last 10 seconds pass; an image taken 12,000 ms ago gives
        // 12000 > 10000 and is rejected.
        if (System.currentTimeMillis() - dateTaken > 10 * 1000) {
            return false;
        }

        // The size check is skipped when no screen size was stored.
        if (sScreenRealSize != null) {
            // An image is rejected only when it is too big in both orientations. On a 1080x2400
            // screen, a 2400x1080 image fails the first test but passes the second (1080 is not >
            // 1080, 2400 is not > 2400), so it is kept. A 1440x3200 image fails both and is
            // rejected.
            if ((width > sScreenRealSize.x || height > sScreenRealSize.y)
                    && (height > sScreenRealSize.x || width > sScreenRealSize.y)) {
                new StringBuilder()
                        .append("width:")
                        .append(width)
                        .append(" > sScreenRealSize.x:")
                        .append(sScreenRealSize.x)
                        .append(" || height:")
                        .append(height)
                        .append(" > sScreenRealSize.y:")
                        .append(sScreenRealSize.y);
                return false;
            }
        }

        String uriStr = uri.toString().toLowerCase();
        for (String screenShotKeyWord : SCREENSHOT_KEYWORDS) {
            if (uriStr.contains(screenShotKeyWord)) {
                return true;
            }
        }

        return true;
    }

    /**
     * Measures the real screen size
     */
    private Point getRealScreenSize() {
        // If any step throws, the exception is printed and whatever Point exists at that moment is
        // returned, which may be null.
        Point screenSize = null;
        try {
            screenSize = new Point();
            WindowManager windowManager = (WindowManager)
                    mContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // getRealSize reports the full display size, including areas taken by system
                // decorations.
                windowManager.getDefaultDisplay().getRealSize(screenSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenSize;
    }

    /**
     * Queries the latest image under the given content uri
     */
    private void queryLatestImage(Uri contentUri) {
        Cursor cursor = null;
        try {
            // On API 26 and up, the sort order and limit go in a query-args Bundle and select the
            // single newest row by DATE_ADDED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{MediaStore.Images.ImageColumns.DATE_ADDED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);

                cursor = mContext.getContentResolver().query(
                        contentUri,
                        PROJECTION,
                        queryArgs,
                        null
                );
            } else {
                // Below API 26 the limit is appended to the sort-order string, so the provider
                // receives "date_added desc limit 1".
                cursor = mContext.getContentResolver().query(
                        contentUri,
                        PROJECTION,
                        null,
                        null,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
                );
            }

            // A null cursor or an empty table ends the call quietly with no notification.
            if (cursor == null) {
                return;
            }

            if (!cursor.moveToFirst()) {
                return;
            }

            // getColumnIndexOrThrow throws if a column is missing; the catch below prints it and
            // the cursor is still closed.
            int idIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            int dateTakenIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int widthIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);
            int heightIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);

            long id = cursor.getLong(idIdx);
            long dateTaken = cursor.getLong(dateTakenIdx);
            int width = cursor.getInt(widthIdx);
            int height = cursor.getInt(heightIdx);

            // Builds the item URI from the table URI and the row id, for example appending "42" to
            // the external images URI.
            Uri fullUri = Uri.withAppendedPath(contentUri, String.valueOf(id));
            notifyIfScreenshot(fullUri, dateTaken, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the cursor is always released.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Notify screenshot event
     */
    private void notifyIfScreenshot(Uri fullUri, long dateTaken, int width, int height) {
        // The duplicate check runs only after validity and listener checks pass, because
        // isDuplicateUri also records the URI; only URIs that reach the listener enter the cache.
        if (isValidScreenshot(fullUri, dateTaken, width, height)) {
            if (mListener != null && !isDuplicateUri(fullUri)) {
                mListener.onScreenShot(fullUri.toString());
            }
        }
    }

    public static ScreenShotListenManager create(FragmentActivity context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    @SuppressLint("CheckResult")
    public void startListen() {
        // READ_MEDIA_IMAGES on Android 13 and up, READ_EXTERNAL_STORAGE below.
        String permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // Only checks the grant; the request is deferred to the first change callback that finds
        // it missing.
        mHasPermission = rxPermissions.isGranted(permission);

        mStartListenTime = System.currentTimeMillis();

        // Each observer keeps its own table URI, so the query targets the table that reported the
        // change.
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mUiHandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mUiHandler);

        // The second argument is notifyForDescendants: true on Android 10 and up, so changes
        // reported on item URIs under the table also trigger onChange; below 10, only the table
        // URI itself does.
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                mInternalObserver
        );

        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                mExternalObserver
        );
    }

    /**
     * Unregister errors are printed and ignored. Nulling each field makes a repeated stopListen do
     * nothing.
     */
    public void stopListen() {
        if (mInternalObserver != null) {
            try {
                mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInternalObserver = null;
        }

        if (mExternalObserver != null) {
            try {
                mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExternalObserver = null;
        }

        mStartListenTime = 0;
        // A permission result arriving after this can still run a query, but notifyIfScreenshot
        // finds no listener and reports nothing.
        mListener = null;
    }

    /**
     * Inner class, so it reads and writes the outer permission flags and calls the outer query and
     * notify methods.
     */
    private class MediaContentObserver extends ContentObserver {
        private Uri mUri;

        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mUri = contentUri;
        }

        private void onPermissionResult(Boolean result) throws Exception {
            // Cleared first so a denied request can be asked again on the next change. On a grant,
            // the table is queried at once so the change that triggered the request is not lost.
            mPermissionRequesting = false;
            mHasPermission = result;
            if (result) {
                queryLatestImage(mUri);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                if (mHasPermission) {
                    queryLatestImage(mUri);
                } else if (!mPermissionRequesting) {
                    mPermissionRequesting = true;
                    String permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                            Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    RxPermissions rxPermissions = new RxPermissions(mContext);
                    // RxPermissions delivers a Boolean grant result; the returned subscription is
                    // not kept, hence the CheckResult suppression.
                    rxPermissions.request(permission).subscribe(result -> onPermissionResult(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CnsLog.error("截屏崩溃" + e.getMessage());
            }
        }
    }

    /**
     * The argument is the content URI string built in queryLatestImage, such as
     * ".../images/media/42", not a file path.
     */
    public interface OnScreenShotListener {
        void onScreenShot(String path);
    }
}
