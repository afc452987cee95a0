/*
 * Shows short messages as Android toasts in two forms. Plain text goes through one shared
 * defaultToast that every text method reconfigures and shows. Subscription results, earned points
 * and activity notices use a custom inflated layout with text and an icon. Custom toasts keep
 * their latest instance in currentToast or activityToast so a later call can cancel or replace it,
 * and activityHandler runs activityCancelRunnable to hide each activity toast after 1000 ms. The
 * static fields are built when the class loads: defaultToast needs AppApplication.getInstance()
 * ready, and each new Handler() binds to the looper of the loading thread, so the class must first
 * be used on a thread with a looper.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.presenter.PointsManager;

public class ToastUtils {
    /**
     * Reused by every plain-text method; setGravity calls stick to it, so after showTopMessageRes
     * or showCenterMessageRes, later showMessage calls keep that position because nothing resets
     * it.
     */
    private static Toast defaultToast = Toast.makeText(AppApplication.getInstance(), "", Toast.LENGTH_SHORT);
    private static Toast currentToast;
    private static Handler handler = new Handler();
    /**
     * Cancels currentToast and drops the reference; it assumes currentToast is set when it runs,
     * and the point methods remove any pending run before assigning a new toast.
     */
    private static Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            currentToast.cancel();
            currentToast = null;
        }
    };

    private static Toast activityToast;
    private static Handler activityHandler = new Handler();
    /**
     * Hides the activity toast 1000 ms after it is posted, before LENGTH_SHORT would end; each
     * showActivity method first removes the pending run, so only the newest toast's timer stays.
     */
    private static Runnable activityCancelRunnable = new Runnable() {
        @Override
        public void run() {
            activityToast.cancel();
            activityToast = null;
        }
    };

    public static void showMessage(String text) {
        defaultToast.setText(text);
        defaultToast.setDuration(Toast.LENGTH_SHORT);
        defaultToast.show();
    }

    public static void showMessageRes(@StringRes int text) {
        defaultToast.setText(AppApplication.getInstance().getResources().getString(text));
        defaultToast.setDuration(Toast.LENGTH_SHORT);
        defaultToast.show();
    }

    public static void showTopMessageRes(@StringRes int text) {
        defaultToast.setText(AppApplication.getInstance().getResources().getString(text));
        defaultToast.setDuration(Toast.LENGTH_SHORT);
        // Gravity TOP with a 400 px y offset; the setting stays on defaultToast for later calls.
        defaultToast.setGravity(Gravity.TOP, 0, 400);
        defaultToast.show();
    }

    public static void showCenterMessageRes(@StringRes int text) {
        defaultToast.setText(AppApplication.getInstance().getResources().getString(text));
        defaultToast.setDuration(Toast.LENGTH_SHORT);
        // Centered with the same 400 px y offset as the top variant, so the toast is shifted away
        // from the true center; this gravity also persists.
        defaultToast.setGravity(Gravity.CENTER, 0, 400);
        defaultToast.show();
    }

    public static void showLongMessage(String message) {
        defaultToast.setText(message);
        defaultToast.setDuration(Toast.LENGTH_LONG);
        defaultToast.show();
    }


    /**
     * Only hides defaultToast; the custom toasts in currentToast and activityToast keep showing.
     */
    public static void cancelMessage() {
        defaultToast.cancel();
    }

    public static void showSubscribeToast(Context context, int state) {
        // Passes an empty message, so states 5 and 6 show blank text through this path.
        showSubscribeStateToast(context, state, "");
    }

    public static void showSubscribeStateToast(Context context, int state, String msg) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_show, null);
        TextView text = layout.findViewById(com.lihang.R.id.text);

        // state picks text and icon: 0 to 3 are subscription outcomes whose text follows the
        // simplified or traditional font setting, 4 is the newest-version notice, 5 shows msg with
        // the success icon and 6 shows msg with the warning icon; any other value keeps the
        // layout's default text and image.
        ImageView imageView = layout.findViewById(R.id.toast_img);

        //订阅成功
        if (state == 0) {
            //简书
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                // When AppApplication.textFont matches neither THEME_JIAN nor THEME_FAN, no text
                // is set here but the icon below still changes.
                text.setText(context.getResources().getString(R.string.j_success_subscribe));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                //繁书
                text.setText(context.getResources().getString(R.string.f_success_subscribe));
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_success_dingyue));

        } else if (state == 1) {
            //取消订阅
            //简书
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                text.setText(context.getResources().getString(R.string.j_success_cancel_subscribe));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                //繁书
                text.setText(context.getResources().getString(R.string.f_success_cancel_subscribe));
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_cancel_dingyue));

        } else if (state == 2) {
            //未订阅不可取消
            //简书
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                text.setText(context.getResources().getString(R.string.j_subscriptions_cannot_cancel));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                //繁书
                text.setText(context.getResources().getString(R.string.f_subscriptions_cannot_cancel));
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_cancel_dingyue));
        } else if (state == 3) {
            //请删除首页已订阅后再取消订阅
            //简书
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                text.setText(context.getResources().getString(R.string.j_delete_subscriptions_mast_cancel_shouye));
            } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                //繁书
                text.setText(context.getResources().getString(R.string.f_delete_subscriptions_mast_cancel_shouye));
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_cancel_dingyue));
        } else if (state == 4) {
            //现在是最新版本
            text.setText(context.getResources().getString(R.string.update_dialog_newest_version));
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_update));
        } else if (state == 5) {
            text.setText(msg);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_success_dingyue));
        } else if (state == 6) {
            //警告
            text.setText(msg);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_warn));
        }

        // Cancels the previous custom toast first so the new one replaces it at once instead of
        // waiting behind it.
        if (null != currentToast) {
            currentToast.cancel();
            currentToast = null;
        }
        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setView(layout);
        currentToast.show();
    }

    public static void showPointToast(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_point_toast, null);
        LinearLayout pointLl = view.findViewById(R.id.pointLl);
        ViewGroup.LayoutParams pointLp = pointLl.getLayoutParams();
        // Width is 80% of the screen, multiplied before dividing so integer math keeps it: 1080 *
        // 8 / 10 = 864 px, whereas 8 / 10 alone would be 0.
        pointLp.width = ScreenUtil.getScreenWidth() * 8 / 10;
        pointLl.setLayoutParams(pointLp);
        TextView pointTypeName = view.findViewById(R.id.point_type_name);
        pointTypeName.setText(msg);
        // Drops a pending cancelRunnable so it cannot cancel the toast assigned below; the
        // previous toast is not cancelled here and runs out on its own.
        handler.removeCallbacks(cancelRunnable);
        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(80));
        currentToast.setView(view);
        currentToast.show();
    }

    public static void showPointActionToast(Context context, PointsManager.PointsActionType actionType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_point_toast_simple, null);
        // PLAY_VIDEO shows 2 points, every other action type shows 3.
        int pointCount = actionType == PointsManager.PointsActionType.PLAY_VIDEO ? 2 : 3;
        TextView textView = view.findViewById(R.id.pointToastSimple);
        textView.setText(String.format(context.getString(R.string.integration_toast_simple), pointCount));
        handler.removeCallbacks(cancelRunnable);
        currentToast = new Toast(context);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        // x offset is half the screen width minus 45 dp and y is 80 dp above the bottom; on a 1080
        // px wide screen at density 3 that is 540 - 135 = 405 px across and 240 px up.
        currentToast.setGravity(Gravity.BOTTOM, ScreenUtil.getScreenWidth() / 2 - DensityUtil.dp2px(45), DensityUtil.dp2px(80));
        currentToast.setView(view);
        currentToast.show();
    }

    public static void showActivityToast(Activity activity, String msg) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_toast_show, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(com.lihang.R.id.text);
        ImageView imageView = layout.findViewById(R.id.toast_img);
        text.setText(msg);
        imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.toast_success_dingyue));

        // Clears the old timer and toast before building the new one, so rapid calls show only the
        // latest message and its 1000 ms countdown starts fresh.
        activityHandler.removeCallbacks(activityCancelRunnable);
        if (activityToast != null)
            activityToast.cancel();
        activityToast = new Toast(activity);
        activityToast.setDuration(Toast.LENGTH_SHORT);
        activityToast.setGravity(Gravity.CENTER, 0, 0);
        activityToast.setView(layout);
        // Posted before show, so the cancel fires about 1000 ms after display rather than at the
        // LENGTH_SHORT end.
        activityHandler.postDelayed(activityCancelRunnable, 1000);
        activityToast.show();
    }

    /**
     * Same flow as showActivityToast, differing only in the cancel icon; the two share
     * activityToast, so either one replaces the other.
     */
    public static void showActivityCancelToast(Activity activity, String msg) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_toast_show, (ViewGroup) activity.findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(com.lihang.R.id.text);
        ImageView imageView = layout.findViewById(R.id.toast_img);
        text.setText(msg);
        imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.toast_cancel_dingyue));

        activityHandler.removeCallbacks(activityCancelRunnable);
        if (activityToast != null)
            activityToast.cancel();
        activityToast = new Toast(activity);
        activityToast.setDuration(Toast.LENGTH_SHORT);
        activityToast.setGravity(Gravity.CENTER, 0, 0);
        activityToast.setView(layout);
        activityHandler.postDelayed(activityCancelRunnable, 1000);
        activityToast.show();
    }
}
