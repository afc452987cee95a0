/*
 * Lets the signed-in user bind a phone number to their account. They pick an area code in another
 * screen, type a number and a six-character code, and two text watchers keep phoneValid and
 * codeValid current; together these flags set how the submit button looks. The get-code button
 * starts a 60-second countdown and asks the server to send a code. Submit first verifies the code,
 * then asks whether the phone is already bound. It then either binds at once or lets the user
 * choose in a dialog before binding. One shared loading dialog covers this whole callback chain,
 * and the screen closes once binding succeeds.
 */
package com.calbedor.bj.zxs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.entity.CheckBeforeBindEntity;
import com.api.entity.CreditsTaskEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.usercenter.LoginApi;
import com.api.usercenter.UserSettingApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.user.UserAreaChangeActivity;
import com.calbedor.bj.zxs.activity.user.UserSettingActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;

import java.lang.ref.WeakReference;

/**
 * The form state lives in fields that the listeners, the network callbacks and onActivityResult
 * all read and write on the main thread. These fields are areaCode, the two validity flags, the
 * timer and the dialogs.
 */
@NBSInstrumented
public class BindPhoneActivity extends BaseSwipeBackActivity {

    //国际电话区号
    private String areaCode = "86";
    private RelativeLayout areaCodeLayout;
    private TextView areaCodeText;
    /**
     * Set only by the phone watcher. Together with codeValid it decides how the submit button is
     * styled in initScreenshotViews.
     */
    private boolean phoneValid;
    private ClearEditText phoneInput;
    private TextView phoneErrorText;
    private RelativeLayout phoneLayout;
    private ClearEditText codeInput;
    private TextView codeErrorText;
    private TextView getCodeButton;
    private RelativeLayout passwordLayout;
    private TextView localPhoneText;
    /**
     * True only while the code field holds exactly six characters.
     */
    private boolean codeValid;
    private Button submitButton;
    /**
     * A fresh timer is created on each accepted get-code click. onDestroy cancels it and clears
     * the field.
     */
    private TimeCount timeCount;
    private GenericTitle titleBar;
    /**
     * Sent as the request code when opening the area picker. onActivityResult then compares the
     * picker's result code against this same value, 10.
     */
    private final int activityRequestCode = 10;
    private TextView hintText;
    /**
     * Read from the launching intent before the views are set up, because initViews uses it to
     * show or hide the hint.
     */
    private boolean showTips;
    private TextView areaText;
    private View divider;
    private View verticalDivider;
    private TextView ownershipText;
    /**
     * Created lazily on first use and reused after that. Every success and error callback
     * dismisses it if it is showing.
     */
    private Dialog loadingDialog2;
    /**
     * Only created when the server reports the phone as already in use. It is kept so onDestroy
     * can dismiss it.
     */
    private ChooseBindAccountDialog chooseBindDialog;
    private View dividerArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured. The matching end
        // call is the last statement.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_bind_phone);
        // Must run before initViews, which reads showTips when setting the hint's visibility.
        readIntentExtras();
        //手机通知栏字体颜色
        setStatusBarStyle(1);
        initViews();
        // Listeners are attached after initViews because they use the view fields assigned there.
        // Attached earlier, those fields would still be null.
        bindListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent the hint stays hidden.
            showTips = intent.getBooleanExtra("showTips", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would outlive its window, so it is
        // closed here.
        if (chooseBindDialog != null && chooseBindDialog.isShowing()) {
            chooseBindDialog.dismiss();
        }
        // Cancelling stops further onTick calls from touching the get-code button after the screen
        // is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    private void bindListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the "invalid phone" message. That message is only shown again by
                // a rejected get-code click.
                phoneErrorText.setVisibility(View.GONE);
                // Validity depends on the selected area. For the default 86 the number must pass
                // Utils.isMobileNumber. For any other area only the length counts: "12345" passes
                // and "1234" does not.
                if ("86".equals(areaCode)) {
                    if (Utils.isMobileNumber(s.toString())) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }
                } else {
                    //国际号码至少5位。
                    if (s.length() >= 5) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }
                }
                // Restyles the submit button after every edit so it tracks both flags.
                initScreenshotViews();
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code must be exactly six characters. With 6 it is valid and no error shows.
                // With 7 or more it is invalid and the error shows. With 5 or fewer it is invalid
                // but the error stays hidden, since the user may still be typing.
                int length = s.length();
                if (length == 6) {
                    codeErrorText.setVisibility(View.GONE);
                    codeValid = true;
                } else if (length > 6) {
                    codeValid = false;
                    codeErrorText.setVisibility(View.VISIBLE);
                } else {
                    codeErrorText.setVisibility(View.GONE);
                    codeValid = false;
                }
                initScreenshotViews();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // checkInputValid returns true when something is wrong, so true means stop. The
                // instrumentation exit call has to be repeated before this early return.
                if (checkInputValid()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The loading dialog opens before the first request. It stays up through the
                // verification step and is dismissed in whichever callback ends the chain.
                showLoadingDialog2();
                submitBind();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The network is checked first, so no countdown starts and no request is sent
                // while offline.
                if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
                    ToastUtils.showMessageRes(R.string.net_error);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The countdown starts before the request is sent and runs whatever the request
                // returns. It disables the button from the first tick.
                if (phoneValid) {
                    // 60000 ms in total with a 1000 ms interval. The button therefore counts down
                    // from about 60 seconds.
                    timeCount = new TimeCount(activity, 60000, 1000);
                    timeCount.start();
                    requestVerifyCode();
                } else {
                    // An invalid number sends no request and starts no timer. Only the error text
                    // appears.
                    phoneErrorText.setVisibility(View.VISIBLE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        areaCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(BindPhoneActivity.this, UserAreaChangeActivity.class);
                // The chosen area comes back through onActivityResult, which updates areaCode and
                // the labels.
                BindPhoneActivity.this.startActivityForResult(intent, activityRequestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    private void submitBind() {
        // The number sent is the area label without "+", a dash, then the typed number. For
        // example "+852" and "12345678" give "852-12345678".
        final String phone = areaCodeText.getText().toString().replace("+", "") + "-" + phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        // Verifying the code is the first step. Success moves straight on to checkPhoneBound
        // without closing the loading dialog.
        new LoginApi().requestVerificationDefault(activity, phone, code, new CallBack<BaseUserEntity>() {

            @Override
            public void onSuccess(BaseUserEntity entity) {
                //判断手机号是否已经绑定
                checkPhoneBound(phone);
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                // A server-message error is shown as a wrong code. Any other error gets a
                // busy-network text followed by its display message.
                if (e.getCode() == FactoryException.SERVER_MESSAGE) {
                    ToastUtils.showMessage("验证码错误");
                } else {
                    ToastUtils.showMessage("网络繁忙" + e.getDisplayMessage());
                }
            }
        });
    }

    private void checkPhoneBound(final String phone) {
        // Asks whether this phone, of type "phone", can be bound to the account identified by the
        // stored token.
        new UserSettingApi().checkBeforeBind(activity, AppConstant.ACCOUNT_TOKEN, phone, "phone", new CallBack<CheckBeforeBindEntity>() {
            @Override
            public void onSuccess(CheckBeforeBindEntity entity) {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                String code = entity.getCode();
                // A "1" result binds straight away without forcing a change. A "0" result lets the
                // user decide in a dialog. Any other result only closes the loading dialog.
                if ("1".equals(code)) {
                    bindPhone(phone, "phone", "", false);
                } else if ("0".equals(code)) {
                    //弹出选择绑定帐号窗口
                    chooseBindDialog = new ChooseBindAccountDialog(activity, new ChooseBindAccountDialog.OnSubmitListener() {
                        @Override
                        public void onSubmitClick(boolean isMustChange) {
                            //开始绑定手机号
                            bindPhone(phone, "phone", "", isMustChange);
                        }
                    });
                    //设置绑定数据
                    chooseBindDialog.setBindData(entity.getData());
                    //显示选择绑定窗口
                    chooseBindDialog.show();

                }
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                // A relogin error closes the settings screen as well as this one, after the
                // message has been shown.
                if (e.getCode() == FactoryException.RELOGIN) {
                    AppManager.getInstance().finishActivitiesOfClass(UserSettingActivity.class);
                    finish();
                }
            }
        });

    }


    public void bindPhone(final String phone, String type, String openId, final boolean isMustChange) {
        // Shown again here because checkPhoneBound dismissed it before this call.
        showLoadingDialog2();
        // The type and openId are passed through unchanged. Both callers in this class pass
        // "phone" and an empty openId.
        new UserSettingApi().bindAccount(activity, AppConstant.ACCOUNT_TOKEN, phone, type, openId, isMustChange, new CallBack<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean entity) {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                ToastUtils.showSubscribeStateToast(activity, 5, getResources().getString(R.string.user_bind_success));
                // The screen closes only when binding succeeds. On a non-relogin error it stays
                // open so the user can retry.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                ToastUtils.showSubscribeStateToast(activity, 6, e.getDisplayMessage());
                if (e.getCode() == FactoryException.RELOGIN) {
                    AppManager.getInstance().finishActivitiesOfClass(UserSettingActivity.class);
                    finish();
                }
            }
        });
    }

    public void requestVerifyCode() {
        // Built the same way as in submitBind, so the number that receives the code is the same
        // one that is later verified and bound.
        final String phone = areaCodeText.getText().toString().replace("+", "") + "-" + phoneInput.getText().toString();
        // No loading dialog is shown for this request. Its only visible result is a toast.
        new UserSettingApi().checkBindAndLoadCredits(activity, phone, AppConstant.ACCOUNT_TOKEN, new CallBack<CreditsTaskEntity>() {
            @Override
            public void onSuccess(CreditsTaskEntity entity) {
                Toast.makeText(BindPhoneActivity.this, activity.getResources().getString(R.string.verification_code_is_sent_successfully), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showMessage(e.getDisplayMessage());

            }
        });
    }

    private void initViews() {
        titleBar = (GenericTitle) findViewById(R.id.back_home_rel);
        hintText = (TextView) findViewById(R.id.tv_hint);
        // Relies on readIntentExtras having run first in onCreate.
        hintText.setVisibility(showTips ? View.VISIBLE : View.GONE);
        localPhoneText = (TextView) findViewById(R.id.phone_local);
        dividerArea = findViewById(R.id.dividerArea);

        ownershipText = (TextView) findViewById(R.id.mobilephone_ownership);
        areaText = (TextView) findViewById(R.id.tv_longin_area);

        areaCodeLayout = (RelativeLayout) findViewById(R.id.ll_login_areacode);
        areaCodeText = (TextView) findViewById(R.id.tv_login_areacode);
        divider = findViewById(R.id.divider);
        phoneInput = (ClearEditText) findViewById(R.id.et_username);
        phoneErrorText = (TextView) findViewById(R.id.phone_error);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone_number);
        codeInput = (ClearEditText) findViewById(R.id.et_psw);
        codeErrorText = (TextView) findViewById(R.id.msg_error);
        verticalDivider = findViewById(R.id.dividerV);
        getCodeButton = (TextView) findViewById(R.id.btn_find_psw);
        passwordLayout = (RelativeLayout) findViewById(R.id.rl_password);
        submitButton = (Button) findViewById(R.id.btn_register);

        // Sets the code field's input type, then the call that follows gives the submit button its
        // starting style. Both flags are false at this point.
        codeInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        //初始化按钮状态
        initScreenshotViews();
    }

    /**
     * The button is clickable and styled as active only while both the phone and the code are
     * valid. Otherwise it gets the inactive background and a text colour taken from the current
     * skin.
     */
    public void initScreenshotViews() {
        if (phoneValid && codeValid) {
            submitButton.setClickable(true);
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
            submitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.login_unclickable);
            submitButton.setTextColor(SkinCompatResources.getColor(activity,R.color.d_ffffff_n_898989_skin));
        }

    }

    /**
     * 检查网络连接状态，检查输入合法性
     */
    private boolean checkInputValid() {
        //检查网络状态
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            // Returning true tells the submit handler to stop before any request is made.
            ToastUtils.showMessageRes(R.string.net_error);
            return true;
        } else if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            Toast.makeText(this, getResources().getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
            return true;
        } else if (TextUtils.isEmpty(phoneInput.getText())) {
            Toast.makeText(this, getResources().getString(R.string.username_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return true;
        }
        // False means every check passed and the submit handler may go on.
        return false;
    }

    private void showLoadingDialog2() {
        // Once created, the dialog is only shown again. The inflation and animation below run a
        // single time per activity.
        if (loadingDialog2 != null) {
            loadingDialog2.show();
            return;
        }

        // Only the inner dialog_view layout becomes the dialog's content. The tip text is hidden,
        // leaving just the animated image.
        View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        TextView textView = (TextView) view.findViewById(R.id.tipTextView);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
        imageView.startAnimation(hyperspaceJumpAnimation);
        textView.setVisibility(View.GONE);
        loadingDialog2 = new Dialog(activity, R.style.custom_dialog_style);
        loadingDialog2.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog2.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog2.show();
    }

    /**
     * An inner class, so it can update getCodeButton directly. The activity it was given is held
     * only through a WeakReference and read on each callback.
     */
    class TimeCount extends CountDownTimer {
        private WeakReference<Activity> activityRef;

        public TimeCount(Activity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            activityRef = new WeakReference<>(activity);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // If the activity has already been collected, the timer cancels itself rather than
            // updating views.
            Activity activity = activityRef.get();
            if (activity == null) {
                cancel();
                return;
            }
            getCodeButton.setClickable(false);
            // The remaining whole seconds come first and the "get again" text follows. With 59000
            // ms left the label starts with "59".
            getCodeButton.setText(millisUntilFinished / 1000 + activity.getResources().getString(R.string.get_identify_code_again));
            getCodeButton.setTextColor(activity.getResources().getColor(R.color.color_b2b2b2));
        }

        @Override
        public void onFinish() {
            Activity activity = activityRef.get();
            if (activity == null) {
                cancel();
                return;
            }
            // When the countdown ends the button gets its normal text, becomes clickable again and
            // changes back to its normal colour.
            getCodeButton.setText(activity.getResources().getString(R.string.get_identify_code));
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(activity.getResources().getColor(R.color.color_398bdd));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picker must return result code 10 with "area" and "areacode" extras. Any other
        // result leaves the area unchanged.
        if (resultCode == activityRequestCode) {
            String area_name = data.getStringExtra("area");
            areaCode = data.getStringExtra("areacode");
            // For area "X" with code "852", the ownership label reads "X +852" and the code label
            // reads "+852". submitBind and requestVerifyCode later strip the "+".
            ownershipText.setText(area_name + " +" + areaCode);
            areaCodeText.setText("+" + areaCode);
        }
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }



    /**
     * Trace unit field used by the tracing library.
     */
    public NBSTraceUnit _nbsTraceUnit;

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Records the key press for tracing, then keeps the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(key, getClass().getName());
        return super.onKeyDown(key, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the superclass call between the tracing library's begin
        // and end hooks.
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
        // Reports the stop to the tracing library's state monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
