/*
 * Lets a subclass supply a layout and view setup, then styles the dialog window through
 * overridable hooks. onCreateView runs first: it drops the title feature, applies outside-touch
 * cancelling and any title, then inflates the layout and passes it to initViews. onStart runs
 * later, once the window exists, and writes size, dim, gravity and animation into its layout
 * params.
 */
package com.calbedor.bj.zxs.view.tdialog.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment built from a layout: subclasses give the layout and set up its views; the
 * window takes the width, height, gravity, dim and animation they ask for (by default a centred
 * box the size of its content).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutResId();

    protected abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(isCancelableOutside());
            if (getCustomTitle() != null) {
                getDialog().setTitle(getCustomTitle());
            }
        }
        // Not attached to the container, since the fragment makes the returned view the dialog's
        // content itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Any value of zero or below becomes WRAP_CONTENT, including MATCH_PARENT (-1). To fill
        // the width, return a pixel size such as getScreenWidth(context); returning 1080 on a
        // 1080-pixel screen gives full width.
        params.width = getDialogWidth() > 0 ? getDialogWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = getDialogHeight() > 0 ? getDialogHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = getDialogDimAmount();
        params.gravity = getDialogGravity();
        // Zero keeps the window's current animation.
        if (getDialogAnimRes() != 0) {
            params.windowAnimations = getDialogAnimRes();
        }
        // The changed params take effect only once they are set back on the window.
        window.setAttributes(params);
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public float getDialogDimAmount() {
        return 0.2f;
    }

    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    public int getDialogAnimRes() {
        return 0;
    }

    public boolean isCancelableOutside() {
        return true;
    }

    /** The window's title (read out by accessibility; no title bar shows it). */
    public String getCustomTitle() {
        return null;
    }

    /**
     * Pixels from the current resources' display metrics, suited to pixel sizes returned by
     * getDialogWidth and getDialogHeight.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
