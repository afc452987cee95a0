// Stand-in for ImmersionBar (com.gyf.barlibrary), which no registry serves: collects status bar settings
// for an activity's window and sets them on init(): the status bar colour, light or dark status bar
// icons, a transparent status bar with the content drawn under it, hidden bars, and whether the content
// keeps clear of the status bar. The Flyme font colour applies to Flyme builds only.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor;
    private boolean transparent;
    private boolean darkFont;
    private float darkFontAlpha;
    private BarHide barHide;
    private Boolean fits;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** Back to the defaults: a black status bar with light icons, bars shown, no fitting. */
    public ImmersionBar reset() {
        statusBarColor = Color.BLACK;
        transparent = false;
        darkFont = false;
        darkFontAlpha = 0f;
        barHide = BarHide.FLAG_SHOW_BAR;
        fits = null;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        transparent = false;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        transparent = true;
        return this;
    }

    /** Dark status bar icons (for a light bar); where the system can't, the bar is darkened instead. */
    public ImmersionBar statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean dark, float alphaWhenUnsupported) {
        darkFont = dark;
        darkFontAlpha = alphaWhenUnsupported;
        return this;
    }

    /** The status bar text colour on Flyme builds; other systems have no such setting. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Whether the content keeps clear of the status bar (padded by its height). */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits, int statusBarColorRes) {
        statusBarColor(statusBarColorRes);
        return fitsSystemWindows(fits);
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = statusBarColor;
        boolean canDarkFont = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (darkFont && !canDarkFont && darkFontAlpha > 0) {
            color = blend(color, Color.BLACK, darkFontAlpha);
        }
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont && canDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (fits != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View root = content == null ? null : content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(fits);
                root.requestApplyInsets();
            }
        }
    }

    /** Nothing is kept per activity between calls, so there is nothing to release. */
    public void destroy() {
    }

    private static int blend(int from, int to, float ratio) {
        float keep = 1 - ratio;
        return Color.argb(Color.alpha(from),
                (int) (Color.red(from) * keep + Color.red(to) * ratio),
                (int) (Color.green(from) * keep + Color.green(to) * ratio),
                (int) (Color.blue(from) * keep + Color.blue(to) * ratio));
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    private static int dimen(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
