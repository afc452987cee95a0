/*
 * Builds a settings screen whose rows open the account or login flow, the text-size screen and a
 * cache-clearing dialog, and whose switches toggle Wi-Fi autoplay, double-click exit and the
 * simplified or traditional script. initViews binds the views and paints each toggle from its
 * stored boolean. Each toggle click then flips an in-memory flag, writes it back and swaps the
 * switch image and the on/off icons together. Picking a script writes the preference, updates the
 * global AppApplication.textFont and the language parameter in AppConstant.DEVICE_QUERY, posts a
 * ChangeTextFont event and relabels the screen through onFontChanged.
 */
package com.calbedor.bj.zxs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.api.CallBack;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.activity.user.UserSettingActivity;
import com.calbedor.bj.zxs.activity.user.UserTextSizeActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.AnimationUtil;
import com.calbedor.bj.zxs.utils.DataCleanManager;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.ViewUtils;
import com.calbedor.bj.zxs.view.GenericTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多设置界面
 */
@NBSInstrumented
public class MoreSettingActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Exactly one of the autoplay on/off icons is visible at a time, kept in step with
     * autoplaySwitch and wifiAutoplayEnabled by initViews and the switch listener.
     */
    private ImageView autoplayOnIcon;
    private ImageView autoplayOffIcon;
    /**
     * doubleClickCloseIcon is the clickable switch; the on and off icons below it mirror
     * doubleClickExitEnabled the same way the autoplay icons do.
     */
    private ImageView doubleClickCloseIcon;
    private ImageView doubleClickCloseOnIcon;
    private ImageView doubleClickCloseOffIcon;
    /**
     * Loading dialog created when a cache clear is confirmed; it is kept in a field so the delayed
     * callback can dismiss it a second later.
     */
    private Dialog progressDialog;
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout userInfoLayout;
    private RelativeLayout textSizeLayout;
    private RelativeLayout clearCacheLayout;
    private TextView userInfoText;
    private TextView languageChangeText;
    private TextView textSizeText;
    private TextView doubleClickCloseText;
    private TextView wifiAutoplayText;
    private TextView clearCacheText;
    private GenericTitle titleBar;
    private TextView simplifiedText;// 简体
    private TextView traditionalText;// 繁体
    private TextView cacheSizeText;

    private ImageView autoplaySwitch;
    /**
     * In-memory copies of the "wifi_autoplay" and "double_click_exit" preferences, loaded in
     * initViews; the listeners read these, not the store, to decide which way to flip, so they
     * must stay in step with every write.
     */
    private boolean wifiAutoplayEnabled = false;
    private boolean doubleClickExitEnabled = false;

    private ImageView noImgIcon;
    private ImageView noImgOnIcon;
    private ImageView noImgOffIcon;
    private boolean unusedFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initViews, so the traced span covers
        // base setup, layout attachment and view binding.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be attached before initViews, which looks up every view by id and would
        // get null otherwise.
        addContentLayout(R.layout.activity_more_setting);
        setStatusBarStyle(1);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Binds every view, colours the script choice, restores both toggles from
     * UserConfigurationUtils, attaches the click handlers and fills in the cache size; onCreate
     * calls it once, after the layout is attached.
     */
    public void initViews() {
        userInfoLayout = (RelativeLayout) findViewById(R.id.rl_user_info);
        textSizeLayout = (RelativeLayout) findViewById(R.id.rl_text_size);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear_cache);

        userInfoText = (TextView) findViewById(R.id.tv_user_info);
        languageChangeText = (TextView) findViewById(R.id.tv_language_change);
        textSizeText = (TextView) findViewById(R.id.tv_textsize);
        clearCacheText = (TextView) findViewById(R.id.tv_clear_cache);
        doubleClickCloseText = (TextView) findViewById(R.id.tv_double_click_close);
        wifiAutoplayText = (TextView) findViewById(R.id.tv_wifi_autoplay);
        titleBar = (GenericTitle) findViewById(R.id.title_bar);

        simplifiedText = (TextView) findViewById(R.id.jian);
        traditionalText = (TextView) findViewById(R.id.fan);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);

        autoplaySwitch = (ImageView) findViewById(R.id.iv_switch_autoplay);
        autoplayOnIcon = (ImageView) findViewById(R.id.iv_switch_autoplay_on);
        autoplayOffIcon = (ImageView) findViewById(R.id.iv_switch_autoplay_off);

        doubleClickCloseIcon = (ImageView) findViewById(R.id.iv_double_click_close);
        doubleClickCloseOnIcon = (ImageView) findViewById(R.id.iv_double_click_close_on);
        doubleClickCloseOffIcon = (ImageView) findViewById(R.id.iv_double_click_close_off);

        userInfoLayout = (RelativeLayout) findViewById(R.id.rl_user_info);

        noImgIcon = (ImageView) findViewById(R.id.iv_no_img);
        noImgOnIcon = (ImageView) findViewById(R.id.iv_no_img_on);
        noImgOffIcon = (ImageView) findViewById(R.id.iv_no_img_off);

        // The active script gets color_d8413a and the other is dimmed; any textFont other than
        // THEME_JIAN, including null, is shown as traditional, since equals is called on the
        // constant.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            simplifiedText.setTextColor(activity.getResources().getColor(R.color.color_d8413a));
            traditionalText.setTextColor(activity.getResources().getColor(R.color.zxs_pinglun_time));
        } else {
            traditionalText.setTextColor(activity.getResources().getColor(R.color.color_d8413a));
            simplifiedText.setTextColor(activity.getResources().getColor(R.color.zxs_pinglun_time));
        }
        // Rows and script labels share this activity's onClick, while the two switches get their
        // own listeners below.
        userInfoLayout.setOnClickListener(this);
        textSizeLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        simplifiedText.setOnClickListener(this);
        traditionalText.setOnClickListener(this);
        // 是否开启自动播放
        wifiAutoplayEnabled = UserConfigurationUtils.getBoolean(activity, "wifi_autoplay", false);
        // A missing key reads as false, so a first run shows autoplay off.
        if (!wifiAutoplayEnabled) {
            autoplaySwitch.setImageResource(R.drawable.bg_switch_off);
            autoplayOffIcon.setVisibility(View.VISIBLE);
            autoplayOnIcon.setVisibility(View.GONE);
        } else {
            autoplaySwitch.setImageResource(R.drawable.bg_switch_on);
            autoplayOffIcon.setVisibility(View.GONE);
            autoplayOnIcon.setVisibility(View.VISIBLE);
        }
        autoplaySwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The flag, the stored value, the switch image and both icons change together;
                // updating only some of them would leave the screen and the next launch
                // disagreeing.
                if (wifiAutoplayEnabled) {
                    wifiAutoplayEnabled = false;
                    UserConfigurationUtils.putBoolean(activity, "wifi_autoplay", false);
                    autoplaySwitch.setImageResource(R.drawable.bg_switch_off);
                    autoplayOffIcon.setVisibility(View.VISIBLE);
                    autoplayOnIcon.setVisibility(View.GONE);
                } else {
                    wifiAutoplayEnabled = true;
                    UserConfigurationUtils.putBoolean(activity, "wifi_autoplay", true);
                    autoplaySwitch.setImageResource(R.drawable.bg_switch_on);
                    autoplayOnIcon.setVisibility(View.VISIBLE);
                    autoplayOffIcon.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 是否开启双击关闭
        doubleClickExitEnabled = UserConfigurationUtils.getBoolean(activity, "double_click_exit", false);
        // Same restore-and-paint pattern as autoplay, driven by the "double_click_exit" key with a
        // default of false.
        if (!doubleClickExitEnabled) {
            doubleClickCloseIcon.setImageResource(R.drawable.bg_switch_off);
            doubleClickCloseOffIcon.setVisibility(View.VISIBLE);
            doubleClickCloseOnIcon.setVisibility(View.GONE);
        } else {
            doubleClickCloseIcon.setImageResource(R.drawable.bg_switch_on);
            doubleClickCloseOffIcon.setVisibility(View.GONE);
            doubleClickCloseOnIcon.setVisibility(View.VISIBLE);
        }
        doubleClickCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Mirrors the autoplay listener: flip the flag, persist it, then swap the image
                // and icons.
                if (doubleClickExitEnabled) {
                    doubleClickExitEnabled = false;
                    UserConfigurationUtils.putBoolean(activity, "double_click_exit", false);
                    doubleClickCloseIcon.setImageResource(R.drawable.bg_switch_off);
                    doubleClickCloseOffIcon.setVisibility(View.VISIBLE);
                    doubleClickCloseOnIcon.setVisibility(View.GONE);
                } else {
                    doubleClickExitEnabled = true;
                    UserConfigurationUtils.putBoolean(activity, "double_click_exit", true);
                    doubleClickCloseIcon.setImageResource(R.drawable.bg_switch_on);
                    doubleClickCloseOffIcon.setVisibility(View.GONE);
                    doubleClickCloseOnIcon.setVisibility(View.VISIBLE);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Computing the size can throw, so the whole lookup is guarded and a failure only leaves
        // the label as the layout set it.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(activity);
            // A size string ending in "K", for example "512K", is treated as negligible and shown
            // as blank; anything else, such as "3.5M", is shown as returned.
            if (cacheSize.endsWith("K")) {
                cacheSizeText.setText("");
            } else {
                cacheSizeText.setText(cacheSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_user_info:
                // The stored "isLogin" value is cast to boolean; a missing value defaults to false
                // and leads into the login flow.
                if ((boolean) SharePreferences.getUserInfo(activity, "isLogin", false)) {
                    startActivity(new Intent(activity, UserSettingActivity.class));
                } else {
                    // One-key login is tried only when the verify SDK reports both successful init
                    // and that verification is available here; otherwise the code falls through to
                    // UserLoginActivity.
                    if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
                        // A one-element array lets the anonymous page listener change a value that
                        // the later VerifyListener reads, since captured locals must be final.
                        final boolean[] isCancelButtonClick = {false};
                        LoginSettings settings = new LoginSettings();
                        settings.setAutoFinish(true);
                        // 1000 * 15 gives a 15000 ms timeout for the auth page.
                        settings.setTimeout(1000 * 15);
                        settings.setAuthPageEventListener(new AuthPageEventListener() {
                            @Override
                            public void onEvent(int cmd, String msg) {
                                switch (cmd) {
                                    case 2: // 授权页面返回按钮
                                        isCancelButtonClick[0] = true;
                                        break;
                                    case 1: // 授权页面登录按钮
                                        isCancelButtonClick[0] = false;
                                        break;
                                }

                            }
                        });
                        // The custom auth UI config is set before loginAuth so the page opens with
                        // it.
                        JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfig(activity).build());
                        JVerificationInterface.loginAuth(activity, settings, new VerifyListener() {
                            @Override
                            public void onResult(final int code, final String content, final String operator) {
                                // On code 6000, content is passed as the token to
                                // LoginApi.loginWithToken.
                                if (code == 6000) {
                                    // 用sdk返回的loginToken登录
                                    new LoginApi().loginWithToken(activity, content, new CallBack<LoginEntity>() {
                                        // Success needs no handling here; only onError reacts,
                                        // with the no-network toast.
                                        @Override
                                        public void onSuccess(LoginEntity response) {
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            Toast.makeText(activity, activity.getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else if (code != 6002) {
                                    // For codes other than 6000 and 6002, the flag from the page
                                    // listener decides: if its last event was cmd 2 a failure
                                    // toast is shown, otherwise UserLoginActivity opens instead.
                                    if (isCancelButtonClick[0]) {
                                        Toast.makeText(activity, activity.getString(R.string.one_key_login_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        startActivity(new Intent(activity, UserLoginActivity.class));
                                    }
                                }
                            }
                        });
                    } else {
                        // Without a usable verify SDK the user goes straight to UserLoginActivity.
                        startActivity(new Intent(activity, UserLoginActivity.class));
                    }
                }
                break;
            case R.id.rl_text_size:
                // The text-size screen is started for a result under request code 20.
                startActivityForResult(new Intent(activity, UserTextSizeActivity.class), 20);
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.jian:  //简体
                // Nothing happens when the tapped script is already active, so repeated taps do
                // not re-post events.
                if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {  //本来是繁体
                    SharePreferences.putUserInfo(activity, "textfont", AppConstant.THEME_JIAN);
                    AppApplication.textFont = AppConstant.THEME_JIAN;
                    // 请求接口的参数需要跟着字体变化
                    AppConstant.LANGUAGE_PARAM = "&language=chs";
                    // Both language suffixes are stripped before the new one is appended, so the
                    // query carries exactly one; for example "...&language=cht" becomes
                    // "...&language=chs" instead of growing on each switch.
                    AppConstant.DEVICE_QUERY = AppConstant.DEVICE_QUERY.replace("&language=chs", "").replace("&language=cht", "");
                    AppConstant.DEVICE_QUERY += AppConstant.LANGUAGE_PARAM;
                    simplifiedText.setTextColor(activity.getResources().getColor(R.color.color_d8413a));
                    traditionalText.setTextColor(activity.getResources().getColor(R.color.zxs_pinglun_time));
                    // The locale is switched before the ChangeTextFont post and the relabel, so
                    // any subscriber and onFontChanged run after the new script is set.
                    LocaleUtils.setSimplifiedChinese(true);
                    EventBus.getDefault().post(new ChangeTextFont());

                    onFontChanged();
                }

                break;
            case R.id.fan: // 繁体
                if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {  //本来是简体
                    // Speech playback is stopped whenever the player's state string is anything
                    // other than "2", with a toast before the stop.
                    if (!TextSpeechManager.INSTANCE.getPlayState().equals("2")) {
                        //只要切换到繁体就挂断当前播报
                        Toast.makeText(AppApplication.getInstance(), "繁体模式下将关闭语音播报功能", Toast.LENGTH_SHORT).show();
                        TextSpeechManager.INSTANCE.stop();
                    }
                    // From here the steps match the simplified branch: preference, global
                    // textFont, DEVICE_QUERY suffix, highlight, locale, event, relabel.
                    SharePreferences.putUserInfo(activity, "textfont", AppConstant.THEME_FAN);
                    AppApplication.textFont = AppConstant.THEME_FAN;
                    // 请求接口的参数需要跟着字体变化
                    AppConstant.LANGUAGE_PARAM = "&language=cht";
                    AppConstant.DEVICE_QUERY = AppConstant.DEVICE_QUERY.replace("&language=chs", "").replace("&language=cht", "");
                    AppConstant.DEVICE_QUERY += AppConstant.LANGUAGE_PARAM;
                    traditionalText.setTextColor(activity.getResources().getColor(R.color.color_d8413a));
                    simplifiedText.setTextColor(activity.getResources().getColor(R.color.zxs_pinglun_time));
                    LocaleUtils.setSimplifiedChinese(false);
                    EventBus.getDefault().post(new ChangeTextFont());

                    onFontChanged();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showClearCacheDialog() {
        // Builds a bottom-sheet confirm dialog; confirming clears app data, shows a loading dialog
        // for one second, then blanks the cache label and toasts success.
        final Dialog dialog = new Dialog(this, R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_clear_cache, null);
        TextView saveImg = (TextView) view.findViewById(R.id.saveImg);
        // The prompt text is picked by script; if textFont is neither constant the layout's own
        // text is kept.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            saveImg.setText(getResources().getString(R.string.j_makesureto_clear_allcache));
        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
            saveImg.setText(getResources().getString(R.string.f_makesureto_clear_allcache));
        }
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        saveImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                // The loading dialog is shown before cleanApplicationData, which runs on this
                // click thread, so it is already up while the clean runs.
                progressDialog = AnimationUtil.createLoadingDialog(MoreSettingActivity.this, "正在清理中...");
                progressDialog.show();
                // 清除缓存
                DataCleanManager.cleanApplicationData(MoreSettingActivity.this);
                // The Handler uses this thread's looper, so onCacheCleared runs on the UI thread
                // 1000 ms later and can touch views.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                            onCacheCleared();
                        }
                        , 1000);
                NBSActionInstrumentation.onClickEventExit();
            }

            // The label is blanked directly instead of recomputing the size.
            private void onCacheCleared() {
                progressDialog.dismiss();
                cacheSizeText.setText("");
                ToastUtils.showMessage("清除成功");
            }
        });
        dialog.setContentView(view);
        // Back presses and taps outside both dismiss the confirm dialog without clearing anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window is anchored to the bottom at full width and content height, so the dialog
        // appears as a sheet along the screen's lower edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    public void onFontChanged() {
        titleBar.setTitleText(getResources().getString(R.string.more_setting));
        simplifiedText.setText(activity.getResources().getString(R.string.jian));
        traditionalText.setText(activity.getResources().getString(R.string.fan));
        userInfoText.setText(activity.getResources().getString(R.string.user_info));
        languageChangeText.setText(activity.getResources().getString(R.string.language_change));
        textSizeText.setText(activity.getResources().getString(R.string.textfontsize));
        doubleClickCloseText.setText(activity.getResources().getString(R.string.double_click_close));
        wifiAutoplayText.setText(activity.getResources().getString(R.string.wifi_autoplay));
        clearCacheText.setText(activity.getResources().getString(R.string.clear_cache));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
