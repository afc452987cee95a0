package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;

/**
 * The network state (0 none, 1 wifi, 2 mobile) and the tip line that lists show after a refresh:
 * how many items came in, or why the request failed.
 */
public class NetUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static final long TIP_SHOW_MS = 1500;
    private static final long TIP_FADE_MS = 500;

    private static final Handler TIP_HANDLER = new Handler(Looper.getMainLooper());

    /** 0 without network, 1 on wifi, 2 on any other network. */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
    }

    public static int getNetWorkState(Context context) {
        return getNetworkType(context);
    }

    public static int getNetWorkType(Context context) {
        return getNetworkType(context);
    }

    public static int getNetType(Context context) {
        return getNetworkType(context);
    }

    public static int getNetType() {
        return getNetworkType(AppApplication.getContext());
    }

    /** True when there is a network; otherwise tells the user so. */
    public static boolean checkNetwork(Context context) {
        if (getNetworkType(context) != NETWORK_NONE) {
            return true;
        }
        ToastUtils.showMessageRes(isSimplified() ? R.string.j_unable_to_connect_to_network
                : R.string.f_unable_to_connect_to_network);
        return false;
    }

    /** The SIM operator's name, or "" without one. */
    public static String getOperatorName() {
        Context context = AppApplication.getContext();
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    private static boolean isSimplified() {
        return !AppConstant.FAN.equals(AppApplication.textFont);
    }

    /** Shows "no more data" for code 6 (the list is complete) and the network text otherwise. */
    public static void showErrorTip(TextView tipView, Context context, ApiException e) {
        if (tipView == null || context == null) {
            return;
        }
        boolean noMore = e != null && e.getCode() == FactoryException.NO_DATA;
        int res;
        if (noMore) {
            res = isSimplified() ? R.string.j_no_more_data : R.string.f_no_more_data;
        } else {
            res = isSimplified() ? R.string.j_unable_to_connect_to_network : R.string.f_unable_to_connect_to_network;
        }
        tipView.setText(context.getResources().getString(res));
        showTipAnimation(tipView);
    }

    public static void showError(TextView tipView, Context context, ApiException e) {
        showErrorTip(tipView, context, e);
    }

    public static void showErrorHint(TextView tipView, Context context, ApiException e) {
        showErrorTip(tipView, context, e);
    }

    public static void noNetTips(TextView tipView, Context context, ApiException e) {
        showErrorTip(tipView, context, e);
    }

    /** "Updated n items" after a refresh. */
    public static void showRefreshCount(TextView tipView, Context context, int count) {
        if (tipView == null || context == null) {
            return;
        }
        boolean simplified = isSimplified();
        String text = context.getResources().getString(simplified ? R.string.j_updated_the : R.string.f_updated_the)
                + count + context.getResources().getString(simplified ? R.string.j_new_content : R.string.f_new_content);
        tipView.setText(text);
        showTipAnimation(tipView);
    }

    public static void showRefreshTip(TextView tipView, Context context, int count) {
        showRefreshCount(tipView, context, count);
    }

    public static void showNewCountTip(TextView tipView, Context context, int count) {
        showRefreshCount(tipView, context, count);
    }

    public static void showUpdateCountTip(TextView tipView, Context context, int count) {
        showRefreshCount(tipView, context, count);
    }

    /** Shows the tip, then fades it out and hides it. */
    public static void showTipAnimation(final View tipView) {
        if (tipView == null) {
            return;
        }
        TIP_HANDLER.removeCallbacksAndMessages(tipView);
        tipView.animate().cancel();
        tipView.setAlpha(1f);
        tipView.setVisibility(View.VISIBLE);
        TIP_HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                tipView.animate().alpha(0f).setDuration(TIP_FADE_MS).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        tipView.setVisibility(View.GONE);
                        tipView.setAlpha(1f);
                    }
                });
            }
        }, tipView, SystemClock.uptimeMillis() + TIP_SHOW_MS);
    }
}
