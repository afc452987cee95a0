package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.calbedor.bj.zxs.app.AppApplication;

/**
 * Screen sizes and the sizes of the pictures in the news lists, which are worked out from the
 * screen width: a list row is the width less a 15dp margin on each side, pictures in a row are
 * 4dp apart, small pictures are 4:3 and large ones 16:9.
 */
public class ScreenUtil {

    private static final int MARGIN_DP = 15;
    private static final int GAP_DP = 4;

    private static Resources resources() {
        Context context = AppApplication.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    private static int dp(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    /** Height of the whole display, the system bars included. */
    public static int getFullScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean isLandscape() {
        return resources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The view's height, measured first if it has not been laid out. */
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** Width of a list row's content. */
    private static int contentWidth() {
        return getScreenWidth() - 2 * dp(MARGIN_DP);
    }

    // ---- one small picture beside the title ----
    public static int getLeft_image_width() {
        return (contentWidth() - 2 * dp(GAP_DP)) / 3;
    }

    public static int getLeft_image_height() {
        return getLeft_image_width() * 3 / 4;
    }

    public static int getRightImageWidth() {
        return getLeft_image_width();
    }

    public static int getRightImageHeight() {
        return getLeft_image_height();
    }

    public static int getListImageWidth() {
        return getLeft_image_width();
    }

    public static int getListImageHeight() {
        return getLeft_image_height();
    }

    // ---- three pictures in a row ----
    public static int getImages_image_width() {
        return getLeft_image_width();
    }

    public static int getImages_image_height() {
        return getLeft_image_height();
    }

    public static int getImages_jg_image_width() {
        return getLeft_image_width();
    }

    public static int getImages_jg_image_height() {
        return getLeft_image_height();
    }

    // ---- two pictures in a row ----
    public static int getTwo_image_width() {
        return (contentWidth() - dp(GAP_DP)) / 2;
    }

    public static int getTwo_image_height() {
        return getTwo_image_width() * 9 / 16;
    }

    public static int getTwo_image_jg_image_width() {
        return getTwo_image_width();
    }

    public static int getTwo_image_jg_image_height() {
        return getTwo_image_height();
    }

    // ---- one picture across the row ----
    public static int getLarge_image_width() {
        return contentWidth();
    }

    public static int getLarge_image_height() {
        return getLarge_image_width() * 9 / 16;
    }

    public static int getLarge_ad_image_width() {
        return contentWidth();
    }

    public static int getLarge_ad_image_height() {
        return getLarge_ad_image_width() * 9 / 16;
    }

    public static int getZb_image_width() {
        return contentWidth();
    }

    public static int getZb_image_height() {
        return getZb_image_width() * 9 / 16;
    }

    public static int getSwiperWidth() {
        return contentWidth();
    }

    public static int getTonglanWidth() {
        return contentWidth();
    }
}
