/*
 * Push settings screen with two switches: top-news push and night do-not-disturb, plus a row that
 * opens UserLocalPushActivity. The two flags are read from UserConfigurationUtils in onCreate, and
 * onResume draws both switches from them. A click does not change a flag directly: it sends a
 * JPush tag add or delete request tagged with a sequence number from 101 to 104. onTagsSetEvent
 * matches the result by that sequence, and only when the error code is 0 does it flip the flag,
 * save it and redraw the switch. Top-news is off while the "disable_topnews" tag exists, and
 * do-not-disturb is on while "disable_night" exists.
 */
package com.calbedor.bj.zxs.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName UserPushActivity
 * @Description 个人中心->推送设置
 */
@NBSInstrumented
public class UserPushActivity extends BaseSwipeBackActivity {

    public NBSTraceUnit traceUnit;
    private ImageView ywSwitch, ywOnIcon, ywOffIcon, noDisturbSwitch, noDisturbOnIcon, noDisturbOffIcon;
    private RelativeLayout localPushLayout;
    /**
     * Starts true but is overwritten in onCreate from "is_yw_push_mode". After that it changes
     * only in onTagsSetEvent, once a tag request succeeds.
     */
    private boolean ywPushEnabled = true;       //是否开启要闻推送
    /**
     * Starts false but is overwritten in onCreate from "is_night_no_disturb_mode". Like
     * ywPushEnabled, it changes only after a successful tag result.
     */
    private boolean noDisturbEnabled = false;    //是否使用夜间免打扰


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //开始跟踪activity
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_user_push_setting, null, false);
        setView(mView);
        setStatusBarStyle(1);
        // These keys must match the ones written in onTagsSetEvent, or a saved choice would not be
        // read back on the next visit.
        ywPushEnabled = UserConfigurationUtils.getBoolean(this, "is_yw_push_mode", true);
        noDisturbEnabled = UserConfigurationUtils.getBoolean(this, "is_night_no_disturb_mode", false);
        // initViews must run before initListeners, because the listeners are attached to the
        // fields it fills; reversing the order would throw a NullPointerException.
        initViews();
        initListeners();

        //activty监控
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        ywSwitch = (ImageView) findViewById(R.id.iv_switch_push_setting_yw);
        ywOnIcon = (ImageView) findViewById(R.id.iv_switch_push_setting_yw_on);
        ywOffIcon = (ImageView) findViewById(R.id.iv_switch_push_setting_yw_off);

        noDisturbSwitch = (ImageView) findViewById(R.id.iv_switch_no_disturb);
        noDisturbOnIcon = (ImageView) findViewById(R.id.iv_switch_no_disturb_on);
        noDisturbOffIcon = (ImageView) findViewById(R.id.iv_switch_no_disturb_off);
        localPushLayout = (RelativeLayout) findViewById(R.id.rl_local_push_setting);
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Requests all tags with sequence 105. onTagsSetEvent has no branch for 105, so nothing in
        // this class acts on the reply.
        JPushInterface.getAllTags(this, 105);
        // Both switches are redrawn from the flags on every resume, so returning from
        // UserLocalPushActivity shows the saved state.
        if (ywPushEnabled) {
            ywSwitch.setImageResource(R.drawable.bg_switch_on);
            ywOffIcon.setVisibility(View.GONE);
            ywOnIcon.setVisibility(View.VISIBLE);
        } else {
            ywSwitch.setImageResource(R.drawable.bg_switch_off);
            ywOnIcon.setVisibility(View.GONE);
            ywOffIcon.setVisibility(View.VISIBLE);
        }

        if (noDisturbEnabled) {
            noDisturbSwitch.setImageResource(R.drawable.bg_switch_on);
            noDisturbOffIcon.setVisibility(View.GONE);
            noDisturbOnIcon.setVisibility(View.VISIBLE);
        } else {
            noDisturbSwitch.setImageResource(R.drawable.bg_switch_off);
            noDisturbOnIcon.setVisibility(View.GONE);
            noDisturbOffIcon.setVisibility(View.VISIBLE);
        }

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The handler names do not match their roles. ywSwitch toggles top-news push, noDisturbSwitch
     * toggles do-not-disturb, and localPushLayout opens the local push screen.
     */
    private void initListeners() {
        ywSwitch.setOnClickListener(v -> onPointContainerClick(v));
        noDisturbSwitch.setOnClickListener(v -> onPushDialogConfirm(v));
        localPushLayout.setOnClickListener(v -> onPushDialogCancel(v));
    }

    private void onPointContainerClick(View v) {
        // When NetWorkUtil.isNetworkAvailable returns false, a retry toast is shown and no request is made, so the
        // switch stays as it was.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessageRes(R.string.nonetotry);
            return;
        }
        // Top-news is disabled by the presence of this tag. Turning the push off therefore adds
        // the tag (after the dialog, sequence 101), and turning it on deletes it (sequence 102).
        Set<String> tag = new HashSet<>();
        tag.add("disable_topnews");
        if (ywPushEnabled) {    //关闭要闻推送前先确认
            showCloseConfirmDialog(tag);
        } else {
            JPushInterface.deleteTags(this, 102, tag);
            // This toast appears when the request is sent, before any result arrives. On success
            // onTagsSetEvent shows push_yw_open again; on error it shows set_fail.
            ToastUtils.showMessage(activity.getResources().getString(R.string.push_yw_open));
        }
    }

    /**
     * Toggles night do-not-disturb with no confirmation dialog. It adds "disable_night" (sequence
     * 103) to turn the mode on and deletes it (sequence 104) to turn it off, behind the same
     * network check as the top-news switch.
     */
    private void onPushDialogConfirm(View v) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessageRes(R.string.nonetotry);
            return;
        }
        Set<String> tag = new HashSet<>();
        tag.add("disable_night");
        if (noDisturbEnabled) { //关闭夜间勿扰
            JPushInterface.deleteTags(this, 104, tag);
        } else {
            JPushInterface.addTags(this, 103, tag);
        }
    }

    /**
     * Only opens UserLocalPushActivity; no extras are passed and no state here changes.
     */
    private void onPushDialogCancel(View v) {
        startActivity(new Intent(this, UserLocalPushActivity.class));
    }

    private void showCloseConfirmDialog(Set<String> tag) {
        // The dialog is shown first, and then its window gets a transparent background, the
        // dialog_style_no_title layout, a width and centring.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Width is three quarters of ScreenUtil.getScreenWidth(), multiplied before dividing; 1080 gives 3240 /
        // 4 = 810.
        Window window = dialog.getWindow();
        //设置透明背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置弹出框加载的布局
        window.setContentView(R.layout.dialog_style_no_title);

        //设置弹出框的宽高
        window.setLayout(ScreenUtil.getScreenWidth() * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);   //居中显示

        // The content id comes from com.lihang.R, while the buttons come from the app's R. The
        // layout must contain all three ids, or the setText and setOnClickListener calls below
        // would throw on null.
        TextView content = (TextView) window.findViewById(com.lihang.R.id.content);
        TextView btnOk = (TextView) window.findViewById(R.id.btn_ok);
        TextView btnCancel = (TextView) window.findViewById(R.id.btn_cancel);

        content.setText(activity.getResources().getString(R.string.push_yw_is_close));

        //设置ok字体的颜色
        btnOk.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));
        // OK sends the add request (sequence 101) and closes the dialog at once. The switch only
        // changes later, in onTagsSetEvent. Cancel just closes the dialog and sends nothing.
        btnOk.setOnClickListener((view)-> addYwTags(tag, dialog, view));
        btnCancel.setOnClickListener((view) -> dismissDialog(dialog, view));
    }

    /**
     * Receives the set holding "disable_topnews" from onPointContainerClick. The set is declared
     * without a type argument.
     */
    private void addYwTags(Set tag, AlertDialog dialog, View v) {
        JPushInterface.addTags(this, 101, tag);
        dialog.dismiss();
    }

    /**
     * Static because it uses no instance state; the clicked view is not used.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 接收标签设置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsSetEvent(SetJPushTagsEvent event) {
        // The sequence tells which request this result answers: 101 adds disable_topnews, 102
        // deletes it, 103 adds disable_night, 104 deletes it. Any other sequence, including 105
        // from onResume, matches no branch and is ignored.
        JPushMessage message = event.getPushMessage();
        int sequence = message.getSequence();
        if (sequence == 101) {    //添加disable_topnews标签，关闭要闻推送
            if (message.getErrorCode() == 0) {
                // The flag is saved as soon as it changes, so the next onCreate reads the new
                // value even if the screen is closed before onResume runs again.
                ywPushEnabled = false;
                UserConfigurationUtils.putBoolean(UserPushActivity.this, "is_yw_push_mode", ywPushEnabled);
                ywSwitch.setImageResource(R.drawable.bg_switch_off);
                ywOffIcon.setVisibility(View.VISIBLE);
                ywOnIcon.setVisibility(View.GONE);
                ToastUtils.showMessage(activity.getResources().getString(R.string.push_yw_close));
            } else {
                showSetFailed();
            }
        } else if (sequence == 102) {    //删除disable_topnews标签，开启要闻推送
            if (message.getErrorCode() == 0) {
                ywPushEnabled = true;
                UserConfigurationUtils.putBoolean(UserPushActivity.this, "is_yw_push_mode", ywPushEnabled);
                ywSwitch.setImageResource(R.drawable.bg_switch_on);
                ywOnIcon.setVisibility(View.VISIBLE);
                ywOffIcon.setVisibility(View.GONE);
                ToastUtils.showMessage(activity.getResources().getString(R.string.push_yw_open));
            } else {
                showSetFailed();
            }

        } else if (sequence == 103) {     //设置夜间不打扰
            if (message.getErrorCode() == 0) {
                noDisturbEnabled = true;
                UserConfigurationUtils.putBoolean(UserPushActivity.this, "is_night_no_disturb_mode", noDisturbEnabled);
                noDisturbSwitch.setImageResource(R.drawable.bg_switch_on);
                noDisturbOnIcon.setVisibility(View.VISIBLE);
                noDisturbOffIcon.setVisibility(View.GONE);
                // Both do-not-disturb results share initScreenshotViews for their success toast,
                // whereas the top-news branches show their own open or close messages.
                initScreenshotViews();
            } else {
                showSetFailed();
            }
        } else if (sequence == 104) {   //解除夜间不打扰
            if (message.getErrorCode() == 0) {
                noDisturbEnabled = false;
                UserConfigurationUtils.putBoolean(UserPushActivity.this, "is_night_no_disturb_mode", noDisturbEnabled);
                noDisturbSwitch.setImageResource(R.drawable.bg_switch_off);
                noDisturbOffIcon.setVisibility(View.VISIBLE);
                noDisturbOnIcon.setVisibility(View.GONE);
                initScreenshotViews();
            } else {
                showSetFailed();
            }
        }

    }

    /**
     * Only shows the set_del_tag_success toast; despite its name, it touches no views.
     */
    public void initScreenshotViews() {
        ToastUtils.showMessageRes(R.string.set_del_tag_success);
    }

    /**
     * Shared failure path for all four sequences. The flag, the saved value and the switch all
     * stay as they were.
     */
    public void showSetFailed() {
        ToastUtils.showMessageRes(R.string.set_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Reports the key code to the monitoring agent, then leaves handling to the base class.
     */
    @Override
    public boolean onKeyDown(int  keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction( keyCode,this.getClass().getName());

        return super.onKeyDown( keyCode, event);
    }


    /**
     * These lifecycle overrides wrap each super call with monitoring agent begin and end calls and
     * add no behaviour of their own.
     */
    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void  onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
