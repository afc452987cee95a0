/*
 * Builds and shows the app's dialogs: a full-screen layout that closes on a tap, a one-time
 * subscription guide, a prompt that leads to the app's system settings, a notice that only its
 * button can close, and a follow feedback that is sent as a toast. The AlertDialog-based methods
 * show the dialog first and then replace its window content with their own layout, sized to four
 * fifths of the screen width from ScreenUtil. Click handlers are wrapped in instrumentation enter
 * and exit calls so each tap is recorded.
 */
package com.calbedor.bj.zxs.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogUtil {

    /**
     * Show Full Screen Dialog.
     *
     * @param activity    Activity
     * @param layoutResId layout resource id.
     */
    public static void showFullScreenDialog(final Activity activity, int layoutResId) {
        showFullScreenDialog(activity, layoutResId, null);
    }

    /**
     * The tapped content calls cancel rather than dismiss, so the optional OnCancelListener also
     * runs on a tap, as it does on back and outside touches; with a null listener none is
     * attached.
     */
    public static void showFullScreenDialog(final Activity activity, int layoutResId, DialogInterface.OnCancelListener cancelListen) {
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FullScreen);
        final View contentView = LayoutInflater.from(activity).inflate(layoutResId, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        assert dialogWindow != null;
        // Stretching the window to match the parent in both directions lets the layout cover the
        // whole screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (null != cancelListen) {
            dialog.setOnCancelListener(cancelListen);
        }
        dialog.show();
    }

    public static void showSubscribeGuide(Context context, boolean eventfromRefresh) {
        // The guide shows at most once: it is skipped when the stored flag is anything but "false"
        // or the call comes from a refresh.
        String hasdingyue = (String) SharePreferences.getUserInfo(context, "hasdingyue", "false");
        if (!"false".equals(hasdingyue) || eventfromRefresh) {
            return;
        }
        // The flag is saved before the dialog appears, so the guide is not shown again even if the
        // user never closes it.
        SharePreferences.putUserInfo(context, "hasdingyue", "true");
        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        // The dialog is shown before its window content is set, so the custom layout replaces what
        // the dialog installs when first shown.
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_dingyue_first);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScreenWidth() * 4 / 5;
        dialogWindow.setAttributes(lp);

        ImageView imageView = dialogWindow.findViewById(R.id.dy_first_img);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image is two thirds of the dialog width; on a 1080 pixel screen the dialog is 864
        // and the image 576 pixels wide.
        layoutParams.width = 2 * lp.width / 3;
        imageView.setLayoutParams(layoutParams);
        Button mCancel = dialogWindow.findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (dialog != null) {
                    dialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    public static void showPermissionDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_style_no_title, null);
        TextView content = view.findViewById(com.lihang.R.id.content);
        content.setText(activity.getResources().getString(R.string.push_to_open));
        // The view with the cancel id is relabelled to go to settings and opens the app details
        // screen, while the one with the ok id is relabelled cancel and only dismisses.
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView ok = view.findViewById(R.id.btn_ok);
        cancel.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
        cancel.setText(activity.getResources().getString(R.string.to_setting));
        ok.setText(activity.getResources().getString(R.string.cancel));
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(p);
        ok.setOnClickListener(v -> dismissDialog(dialog, v));
        cancel.setOnClickListener(v -> openAppSettings(activity, dialog, v));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void openAppSettings(Activity activity, AlertDialog dialog, View v) {
        Intent intent = new Intent();
        // The new-task flag lets the settings screen start in its own task; the package URI
        // selects this app's details page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        dialog.dismiss();
    }

    public static void showNoticeDialog(Activity activity) {
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(activity, R.style.loading_dialog).create();
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_notice_deal, null);
        TextView dealContent = view.findViewById(R.id.dealContent);
        TextView know = view.findViewById(R.id.known);
        // The layout's "use later" button belongs to the privacy notice; here only "known" closes it.
        view.findViewById(R.id.tv_use_later).setVisibility(View.GONE);
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(p);

        dealContent.setText(activity.getResources().getString(R.string.account_dangerous));

        know.setText(activity.getResources().getString(R.string.ok));
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Back presses and outside touches cannot close the notice; only the known button does.
        dialog.setCancelable(false);
    }

    /** Tells the user a media account was followed (true) or unfollowed. */
    public static void showConcernDialog(Context context, boolean concerned) {
        // Passes 0 for a follow and 1 for an unfollow to the toast helper.
        ToastUtils.showSubscribeToast(context, concerned ? 0 : 1);
    }
}
