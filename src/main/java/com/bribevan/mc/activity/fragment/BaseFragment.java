package com.bribevan.mc.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bribevan.mc.activity.PullDownView;
import com.bribevan.mc.application.MyApp;

/**
 * Base of the older screens' fragments: the app state, the pull-down list, the "updated" hint
 * bar, toasts, version info and the night shade.
 */
public class BaseFragment extends Fragment {

    /** Null when the running Application is not a MyApp; all of MyApp's members are static. */
    protected MyApp myApp;
    protected PullDownView mPullDownView;
    /** The bar that tells how many items a refresh brought. */
    protected LinearLayout ay_update_lay;
    private Toast toast;
    private View nightView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context.getApplicationContext() instanceof MyApp) {
            myApp = (MyApp) context.getApplicationContext();
        }
    }

    @Override
    public void onDetach() {
        // Only a shade laid by night() is taken away; subclasses that restyle views in their own
        // dayMode() set no shade.
        if (nightView != null) {
            dayMode();
        }
        super.onDetach();
    }

    /** Shows the text, replacing a toast still on screen. */
    protected void showTextToast(String text) {
        if (getActivity() == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /** Shows the update hint bar for two seconds. */
    protected void updataeLayShowHint() {
        if (ay_update_lay == null) {
            return;
        }
        ay_update_lay.setVisibility(View.VISIBLE);
        ay_update_lay.postDelayed(new Runnable() {
            @Override
            public void run() {
                ay_update_lay.setVisibility(View.GONE);
            }
        }, 2000);
    }

    protected String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    protected int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Lays a translucent dark shade over the screen. */
    void night() {
        Activity activity = getActivity();
        if (activity == null || nightView != null) {
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM;
        nightView = new TextView(activity);
        nightView.setBackgroundColor(0xAA000000);
        activity.getWindowManager().addView(nightView, lp);
    }

    /** Takes the night shade away. */
    void dayMode() {
        Activity activity = getActivity();
        if (activity != null && nightView != null) {
            activity.getWindowManager().removeView(nightView);
        }
        nightView = null;
    }
}
