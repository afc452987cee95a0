package com.calbedor.bj.zxs.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.api.CallBack;
import com.api.exception.ApiException;
import com.api.stringservice.GetAppMsgApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.CustomDialog;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.SettingItemView;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 关于
 */

@NBSInstrumented
public class UserAboutActivity extends BaseActivity {

    @BindView(R.id.item_current_version)
    SettingItemView itemCurrentVersion;
    @BindView(R.id.item_agreement)
    SettingItemView itemAgreement;
    @BindView(R.id.item_copyright)
    SettingItemView itemCopyright;
    @BindView(R.id.item_privacy_policy)
    SettingItemView itemPrivacyPolicy;
    @BindView(R.id.copyrightTvO)
    TextView copyrightTvO;
    @BindView(R.id.headBar)
    GenericTitle headBar;
    @BindView(R.id.iv_about_logo)
    ImageView logo;
    private boolean copyrightClicked = false;

    // 开发者模式
    static final int REQUIRED_CLICK_COUNT = 5; // 要求连续点击的次数
    static final long CLICK_WINDOW_MS = 3000;  // 连续点击间隔的最大时间
    /**
     * Sliding window holding the uptime of the last five logo taps, oldest at index 0. It starts
     * all zero, so once uptime passes three seconds the first four taps never pass the window
     * check in toggleDevelopMode.
     */
    long[] clickTimestamps = new long[REQUIRED_CLICK_COUNT];
    /**
     * Counts logo taps since the last toggle. It is not reset when taps are too slow, so after
     * slow taps only the timing window decides.
     */
    private int clickCount;
    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_about);
        setStatusBarStyle(1);
        // Fills the version row once at creation; nothing later in this class refreshes it.
        updateVersionItem();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void updateVersionItem() {
        itemCurrentVersion.setTextMore(getVersionText());
    }

    @NonNull
    private String getVersionText() {
        return "Version " + DeviceInfoUtil.getVersionName(activity);
    }

    /****************
     * 检查新版本，有更新时弹出提示
     ****************/
    public void initScreenshotViews() {
        // Parses the server reply as JSON and acts only on a msgcode of "0". Any other code, and
        // any onError call, does nothing visible.
        GetAppMsgApi getAppMsgApi = new GetAppMsgApi(activity);
        getAppMsgApi.getAppMessage(new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("0".equals(jsonObject.getString("msgcode"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String androidVersion = data.getString("androidVersion");
                        final String androidUrl = data.getString("androidUrl");
                        int localVersion = DeviceInfoUtil.getVersionCode(AppApplication.getInstance());
                        // Stores the installed version code as a string under the versioncode key
                        // on every successful check, whether or not an update exists.
                        SharePreferences.putUserInfo(AppApplication
                                .getInstance(), "versioncode",
                                "" + localVersion);
                        if (!TextUtils.isEmpty(androidVersion)) {
                            // A non-numeric androidVersion makes this throw, and so does a missing
                            // key in the getString calls above. Either exception lands in the
                            // empty catch below, so neither the dialog nor the toast appears.
                            int newVersion = Integer.valueOf(androidVersion);
                            // Compares integer version codes, not version names. A local 12
                            // against a server "15" shows the dialog; a local 12 against "12" or
                            // "9" shows the up-to-date toast.
                            if (localVersion < newVersion) {
                                final CustomDialog dialog = new CustomDialog(activity, R.style.custom_dialog_style);
                                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_zhandian_delete_new, null);
                                TextView view_title = (TextView) dialogView.findViewById(com.lihang.R.id.title);
                                TextView submitIsTv = (TextView) dialogView.findViewById(R.id.version_shuoming);
                                Button yesBtn = (Button) dialogView.findViewById(R.id.btn_update);
                                Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
                                view_title.setText(activity.getResources().getString(R.string.tips));
                                submitIsTv.setText(activity.getResources().getString(R.string.update_dialog_is_update));
                                yesBtn.setText(activity.getResources().getString(R.string.update_dialog_update_btn));
                                cancelBtn.setText(activity.getResources().getString(R.string.update_dialog_cancel_btn));
                                // Dismisses the dialog first, then hands the download URL to any
                                // app that can view it. An empty URL just closes the dialog.
                                yesBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        dialog.dismiss();
                                        if (!TextUtils.isEmpty(androidUrl)) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(androidUrl));
                                            startActivity(intent);
                                        }
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        dialog.dismiss();
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                                dialog.addContentView(dialogView,
                                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Tapping outside the dialog closes it the same way the cancel
                                // button does.
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                            } else {
                                // Shown when the installed code is not lower than the server's.
                                ToastUtils.showSubscribeToast(activity, 4);
                            }

                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @OnClick({R.id.copyrightTvO, R.id.item_current_version, R.id.item_agreement, R.id.item_copyright, R.id.item_privacy_policy, R.id.iv_about_logo})
    public void onViewClicked(View view) {
        // Every bound clickable view is routed here by the generated binding class, and each case
        // is picked by view id.
        switch (view.getId()) {
            case R.id.copyrightTvO:
                // 第一次点击后置位，一秒后自动复位
                if (!copyrightClicked) {
                    copyrightClicked = true;
                    // A new Timer thread is created on each first tap and cancels itself after its
                    // single run. A second tap within that second clears the flag early, and the
                    // pending timer still fires later and clears it again.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            copyrightClicked = false;
                            timer.cancel();
                        }
                    }, 1000L);
                } else {
                    copyrightClicked = false;
                }
                break;
            case R.id.item_current_version:
                initScreenshotViews();
                break;
            case R.id.item_agreement:
                RouterUtils.openAgreementPage(1);
                break;
            case R.id.item_privacy_policy:
                RouterUtils.openAgreementPage(2);
                break;
            case R.id.item_copyright:
                RouterUtils.openAgreementPage(3);
                break;
            case R.id.iv_about_logo:
                toggleDevelopMode();
                break;
        }
    }

    /**
     * 切换开发者模式
     */
    private void toggleDevelopMode() {
        clickCount++;
        // Shifts the timestamps left by one, dropping the oldest, so the new tap goes in the last
        // slot.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // Goes on only if the fifth-newest tap is within three seconds of now. For taps at 10000,
        // 10500, 11000, 11500 and 12000 ms, index 0 holds 10000, which is not below 12000 - 3000 =
        // 9000, so the toggle runs.
        if (clickTimestamps[0] < (SystemClock.uptimeMillis() - CLICK_WINDOW_MS)) {
            return;
        }
        if (clickCount < REQUIRED_CLICK_COUNT) {
            return;
        }
        // Resets the count so the next toggle needs another five taps.
        clickCount = 0;
        // The stored flag and the develop_mode push tag are flipped together, so the device's tag
        // set follows the local setting.
        boolean isDevelopModel = UserConfigurationUtils.getBoolean(this, "is_develop_mode", false);
        Set<String> tagSet = new HashSet<>();
        tagSet.add("develop_mode");
        if (isDevelopModel) {
            UserConfigurationUtils.putBoolean(this, "is_develop_mode", false);
            JPushInterface.deleteTags(this, 0, tagSet);
            Toast.makeText(UserAboutActivity.this, "您已退出开发模式", Toast.LENGTH_SHORT).show();
        } else {
            UserConfigurationUtils.putBoolean(this, "is_develop_mode", true);
            JPushInterface.addTags(this, 0, tagSet);
            Toast.makeText(UserAboutActivity.this, "您已进入开发模式", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This override and the ones after it place tracing hooks around the base call and leave the
     * base behaviour as it is.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
