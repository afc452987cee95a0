/*
 * Runs the second step of a phone-number login, where the user passes an image check, receives an
 * SMS code and signs in with it. On create, the phone extras are read, the views are bound and the
 * image-check dialog is shown at once. The dialog's callback goes through verified into
 * sendVerifyCode, which on success starts a 60-second resend countdown and closes the dialog. A
 * text watcher sets codeComplete, and updateConfirmButton turns it into the button state. The
 * confirm button runs validateInput, shows a loading dialog and calls loginWithVerifyCode, which
 * posts LoginSuccessEvent and finishes on success.
 */
package com.calbedor.bj.zxs.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.api.HttpCallback;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.dialog.ImageCodeVerifyDialog;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

//手机号+验证码验证登录界面
@NBSInstrumented
public class ChangeLoginUseVerifyCodeActivity extends BaseActivity {
    private GenericTitle title;
    /**
     * Used only in the phone label; phoneCode, read from the phoneCodeStr extra, is the value that
     * both the SMS request and the login call receive.
     */
    private String phone;
    private String phoneCode;
    private TextView phoneView;
    private ClearEditText codeInput;
    private TextView codeErrorView;
    private TextView sendCodeView;
    private Button confirmButton;
    /**
     * Resend countdown, kept so onDestroy can cancel it; a new timer replaces it on each
     * successful SMS send.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only while the input holds exactly six characters; the text watcher writes it and
     * updateConfirmButton reads it.
     */
    private boolean codeComplete;
    /**
     * Created on the first confirm tap and reused after that; both login callbacks dismiss it if
     * it is showing.
     */
    private Dialog loadingDialog = null;
    /**
     * Holds the most recently shown image-check dialog so that a successful SMS send can close it.
     */
    ImageCodeVerifyDialog imageCodeDialog;

    /**
     * Bridges the Kotlin dialog callback, which expects a Unit result, to sendVerifyCode; the
     * dialog's phoneCodeStr argument becomes sendVerifyCode's phone1.
     */
    private Unit verified(String imageId, String imageNumber, String phoneCodeStr) {
        sendVerifyCode(imageId, imageNumber, phoneCodeStr);
        return null;
    }

    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activiry_change_login_useverify);
        // Extras must be read before initViews, because it writes phone into the label; a missing
        // intent leaves both fields null.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            phoneCode = intent.getStringExtra("phoneCodeStr");
        }
        // Views are found before listeners are bound because bindListeners dereferences them.
        initViews();
        bindListeners();
        //首先弹出验证码方式
        showImageCodeDialog();
        // codeComplete is still false here, so this gives the confirm button its disabled look
        // from the start.
        updateConfirmButton();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loginWithVerifyCode() {
        // No length check here: the confirm button is only clickable after the watcher has seen
        // six characters.
        String verifyCode = codeInput.getText().toString();

        //使用验证码登录接口
        new LoginApi().loginByAccount(phoneCode, verifyCode, true, new HttpCallback<LoginEntity.DataBean>() {

            @Override
            public void onSuccess(LoginEntity.DataBean result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // awardPoints runs before the event is posted and before the screen finishes.
                awardPoints();
                EventBus.getDefault().post(new LoginSuccessEvent(true));

                finish();
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ChangeLoginUseVerifyCodeActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true when login must not go ahead, and shows a toast for the first failing check (no
     * network, or an empty code field); false lets the confirm click continue.
     */
    private boolean validateInput() {
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return true;
        }

        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            Toast.makeText(this, this.getResources().getString(
                    R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();

            return true;
        }
        if (TextUtils.isEmpty(codeInput.getText())) {
            Toast.makeText(this, this.getResources().getString(R.string.verify_code_cannot_empty), Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    //发送验证码
    public void sendVerifyCode(String imageId, String num, String phone1) {

        // Requests the SMS code with the stored phoneCode, the image check's id and answer, and
        // phone1 from the dialog; the failure branch only shows a toast, so the image dialog stays
        // open for another try.
        new LoginApi().sendSmsCode(phoneCode, imageId, num, phone1, new HttpCallback<String>() {

            @Override
            public void onSuccess(String result) {

                //开启验证码定时器
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Runs once per second for 60 seconds; the label shows whole seconds left
                        // (59500 ms left gives 59 followed by the resend string) and stays
                        // unclickable, so no second request starts during the countdown.
                        sendCodeView.setClickable(false);
                        sendCodeView.setText(millisUntilFinished / 1000
                                + activity.getResources().getString(
                                R.string.get_identify_code_again));
                        sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_b2b2b2));
                    }

                    @Override
                    public void onFinish() {
                        // After the 60 seconds the resend label and its colour are restored and it
                        // becomes clickable again.
                        sendCodeView.setText(activity.getResources().getString(R.string.get_identify_code));
                        sendCodeView.setClickable(true);
                        sendCodeView.setTextColor(activity.getResources().getColor(R.color.color_398bdd));
                    }
                };
                countDownTimer.start();
                ToastUtils.showSubscribeStateToast(ChangeLoginUseVerifyCodeActivity.this, 5, getResources().getString(R.string.send_msgcode_success));
                //验证码发送成功，关闭图形验证dialog
                if (imageCodeDialog != null) {
                    imageCodeDialog.dismiss();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showSubscribeStateToast(ChangeLoginUseVerifyCodeActivity.this, 6, e.getDisplayMessage());
            }
        });
    }

    public void bindListeners() {
        // Resending goes through the image check again rather than calling sendVerifyCode
        // directly.
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showImageCodeDialog();
                NBSActionInstrumentation.onClickEventExit();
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
                // Example: '12345' gives 5 and keeps the button disabled, '123456' gives 6 and
                // enables it, and a seventh character shows the error label and disables the
                // button again.
                int codeNumber = s.length();

                if (codeNumber == 6) {
                    codeErrorView.setVisibility(View.GONE);
                    codeComplete = true;
                } else if (codeNumber > 6) {
                    // 输入超过6位时显示错误提示
                    codeComplete = false;
                    codeErrorView.setVisibility(View.VISIBLE);
                } else {
                    codeErrorView.setVisibility(View.GONE);
                    codeComplete = false;
                }

                // Runs on every edit so the button state always matches codeComplete.
                updateConfirmButton();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // onClickEventExit is called before the early return so that each instrumentation
                // enter is matched by an exit.
                if (validateInput()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = UserLoginActivity.createLoadingDialog(activity,
                            ChangeLoginUseVerifyCodeActivity.this.getResources().getString(
                                    R.string.logining));
                }
                // The dialog is shown before the request starts and stays up until one of the two
                // login callbacks dismisses it.
                loadingDialog.show();
                loginWithVerifyCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The enabled state uses the clickable drawable and white text; the disabled state takes its
     * text colour from SkinCompatResources so it follows the current skin.
     */
    public void updateConfirmButton() {
        if (codeComplete) {
            confirmButton.setClickable(true);
            confirmButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
            confirmButton.setTextColor(this.getResources().getColor(R.color.white));

        } else {
            confirmButton.setClickable(false);
            confirmButton.setBackgroundResource(R.drawable.login_unclickable);
            confirmButton.setTextColor(SkinCompatResources.getColor(activity, R.color.d_ffffff_n_898989_skin));
        }
    }


    public void initViews() {
        title = (GenericTitle) findViewById(R.id._title);
        phoneView = findViewById(R.id.phone_local);
        codeInput = findViewById(R.id.change_input_code);
        codeErrorView = findViewById(R.id.change_code_error);
        sendCodeView = findViewById(R.id.change_send_code);
        confirmButton = findViewById(R.id.btn_confirm);
        phoneView.setText("验证码已发送至手机 " +phone);
    }

    /**
     * 图片验证码dialog
     */
    public void showImageCodeDialog() {
                // With no network the dialog is not shown at all, so neither an image check nor an
                // SMS request can start.
                if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
                    ToastUtils.showMessageRes(R.string.net_error);
                    return;
                }
        // The returned dialog is stored so that sendVerifyCode can dismiss it after the SMS is
        // sent.
        imageCodeDialog = ImageCodeVerifyDialog.Companion.showVerifyDialog(getSupportFragmentManager(), (imageId, number, phoneCodeStr) ->
                verified(imageId, number, phoneCodeStr));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch, key and lifecycle overrides only call the instrumentation agent before or
        // around the superclass call.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // Cancelling keeps onTick and onFinish from updating the resend label after the screen is
        // destroyed; the timer is null when no SMS was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
