/*
 * Screen for binding a new phone number: the user picks an area code, enters a number, passes an
 * image check to get an SMS code, and submits. Confirm opens a loading dialog and runs verifyCode,
 * whose success calls checkBeforeBind. CheckBindCallback then either binds at once or asks through
 * ChooseBindAccountDialog, and both paths end in bindPhone. The phoneValid and codeValid flags are
 * set by the text watchers and by the area result, and they drive updateConfirmButton.
 * loadingDialog is shared with CheckBindCallback, which dismisses it.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.api.HttpCallback;
import com.api.entity.BaseUserEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.usercenter.LoginApi;
import com.api.usercenter.UserSettingApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;
import com.calbedor.bj.zxs.view.dialog.ImageCodeVerifyDialog;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ChangeBindPhoneActivity extends BaseActivity {
    private GenericTitle titleView;
    private RelativeLayout changeAreaLayout;
    private TextView phoneLocalText;
    private View areaDivider;
    private TextView mobileCodeText;
    private TextView mobileCodeArrow;
    private RelativeLayout inputPhoneArea;
    private ClearEditText phoneInput;
    private TextView phoneError;
    private RelativeLayout codeInputArea;
    private ClearEditText codeInput;
    private TextView codeError;
    private View codeDivider;
    private TextView sendCodeText;
    private TextView bindPromptText;
    private Button confirmButton;
    /**
     * Package-visible so CheckBindCallback can dismiss it; showLoadingDialog creates it on first
     * use and reuses it afterwards.
     */
    Dialog loadingDialog;
    /**
     * Kept so requestSmsCode can close the image check once the SMS has been sent.
     */
    ImageCodeVerifyDialog imageCodeDialog;
    /**
     * Read from the launching intent's "token" extra in onCreate and passed to both the
     * checkBeforeBind and bindAccount requests.
     */
    private String token;
    /**
     * Assigned by CheckBindCallback when the server reports that the number needs an account
     * choice.
     */
    ChooseBindAccountDialog bindAccountDialog;
    /**
     * Set by the phone text watcher and by onActivityResult; together with codeValid it decides
     * the confirm button's state.
     */
    private boolean phoneValid;
    private boolean codeValid;
    /**
     * Drives the 60-second resend countdown; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Used both as the request code for the area picker and as the result code that
     * onActivityResult expects back.
     */
    private final int areaRequestCode = 10;
    /**
     * Prefixed to the number as "areaCode-number"; the default 86 switches phone checking to
     * Utils.isPhoneNumber.
     */
    private String areaCode = "86";

    /**
     * Asks the server whether the number can be bound with this token. The number goes into
     * CheckBindCallback so it can bind it later. The loading dialog opened on confirm is still
     * showing here, and the callback dismisses it.
     */
    private void checkBeforeBind(String phone) {
        UserSettingApi userSettingApi = new UserSettingApi();
        userSettingApi.checkBeforeBind(activity, token, phone, "phone", new CheckBindCallback(this, phone));
    }

    /**
     * Inflates and styles the dialog only on the first call; later calls just show the cached
     * instance, so bindPhone can reopen the dialog that CheckBindCallback has just dismissed.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
        //动画
        ImageView spaceshipImage = (ImageView) view.findViewById(R.id.img);
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
        //动画资源文件
        Animation translateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
        //使用ImageView显示动画
        spaceshipImage.startAnimation(translateAnimation);
        // Hides the tip text so only the animation is shown.
        tipTextView.setVisibility(View.GONE);

        loadingDialog = new Dialog(activity, R.style.custom_dialog_style);
        // Not cancelable, so the user cannot back out while a request is running; the request
        // callbacks close it.
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    /**
     * 提交绑定之前验证
     */
    private boolean validateBeforeSend() {
        // Returns true to abort the submit: no network or an empty phone field each show a toast
        // and stop the flow; false lets confirm continue.
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return true;
        }
        if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
            Toast.makeText(this, getResources().getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(phoneInput.getText())) {
            Toast.makeText(this, getResources().getString(R.string.username_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Checks the SMS code with the server for "areaCode-number"; for example, 86 and 5551234 give
     * "86-5551234". On success the flow moves on to checkBeforeBind while the loading dialog stays
     * up. On failure the dialog is closed, a server-message error is shown as a wrong code, and
     * any other error is shown as a busy network with its text.
     */
    public void verifyCode() {
        String phoneNumber = areaCode + "-" + phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        LoginApi api = new LoginApi();
        api.requestVerificationDefault(activity, phoneNumber, code, new HttpCallback<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity baseUserEntity) {
                checkBeforeBind(phoneNumber);
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (e.getCode() == FactoryException.SERVER_MESSAGE) {
                    ToastUtils.showMessage("验证码错误");
                } else {
                    ToastUtils.showMessage("网络繁忙" + e.getDisplayMessage());
                }
            }
        });
    }


    /**
     * Called from the image check dialog with its scene id, code id and entered code, which are
     * sent along with the full number to request an SMS.
     */
    public void requestSmsCode(String smsceneid, String codeId, String code) {
        String phoneNumber = areaCode + "-" + phoneInput.getText().toString();
        LoginApi api = new LoginApi();
        api.sendSmsCode(phoneNumber, smsceneid, codeId, code, new HttpCallback<String>() {
            @Override
            public void onError(ApiException e) {
                // No countdown starts here, so the send text stays available for another try.
                ToastUtils.showSubscribeStateToast(ChangeBindPhoneActivity.this, 6, e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String data) {
                // The image dialog stays open until an SMS has actually been sent.
                if (imageCodeDialog != null) {
                    imageCodeDialog.dismiss();
                }

                // Counts down 60 s in 1 s steps. Each tick disables the send text and shows the
                // seconds left; with 42000 ms remaining it shows 42 followed by the resend label.
                countDownTimer =
                        new CountDownTimer(60000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                sendCodeText.setClickable(false);
                                sendCodeText.setText(
                                        millisUntilFinished / 1000
                                                + activity
                                                .getResources()
                                                .getString(R.string.get_identify_code_again));
                                sendCodeText.setTextColor(activity.getResources().getColor(R.color.color_b2b2b2));
                            }

                            // Restores the label, colour and clickability so another code can be
                            // requested.
                            public void onFinish() {
                                sendCodeText.setText(activity.getResources().getString(R.string.get_identify_code));
                                sendCodeText.setClickable(true);
                                sendCodeText.setTextColor(activity.getResources().getColor(R.color.color_398bdd));
                            }
                        };
                countDownTimer.start();
                ToastUtils.showSubscribeStateToast(
                        ChangeBindPhoneActivity.this, 5,
                        ChangeBindPhoneActivity.this
                                .getResources()
                                .getString(R.string.send_msgcode_success));
            }
        });
    }

    /**
     * Wires the two text watchers, the send-code text, the confirm button and the area selector;
     * it must run after initViews, because every listener uses fields that initViews fills.
     */
    public void bindListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the phone error; the send-code click shows it again if the number
                // is still invalid.
                phoneError.setVisibility(View.GONE);
                // phoneValid is recomputed on text edits and again when the area code changes.
                if ("86".equals(areaCode)) {
                    if (Utils.isPhoneNumber(editable.toString())) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }
                } else {
                    if (editable.length() >= 5) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }
                }
                updateConfirmButton();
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
                int length = s.length();
                // Only a code of exactly six characters is valid; longer input shows the error,
                // and shorter input is treated as still being typed and keeps the error hidden.
                if (length == 6) {
                    codeError.setVisibility(View.GONE);
                    codeValid = true;
                } else {
                    if (length > 6) {
                        codeValid = false;
                        codeError.setVisibility(View.VISIBLE);
                    } else {
                        codeError.setVisibility(View.GONE);
                        codeValid = false;
                    }
                }
                updateConfirmButton();
            }
        });

        sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
                    ToastUtils.showMessageRes(R.string.net_error);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // An image check comes before the SMS request; the dialog reports its result
                // through the lambda, which hands it to requestSmsCode.
                if (phoneValid) {
                    //弹出生成图片码
                    imageCodeDialog = ImageCodeVerifyDialog.Companion.showVerifyDialog(getSupportFragmentManager(), (String smsceneid, String codeId, String code) -> {
                        requestSmsCode(smsceneid, codeId, code);
                        return null;
                    });
                } else {
                    phoneError.setVisibility(View.VISIBLE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Stops when there is no network or no phone number. Otherwise the loading dialog
                // opens before verifyCode, so it covers the whole chain of verify, check and bind.
                if (validateBeforeSend()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showLoadingDialog();
                verifyCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        changeAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The chosen area comes back through onActivityResult.
                Intent intent = new Intent(ChangeBindPhoneActivity.this, UserAreaChangeActivity.class);
                startActivityForResult(intent, areaRequestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Applies the active style only when both flags are true; otherwise it marks the button
     * unclickable and uses the skin-aware colour for its text.
     */
    public void updateConfirmButton() {
        if (phoneValid && codeValid) {
            confirmButton.setClickable(true);
            confirmButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setClickable(false);
            confirmButton.setBackgroundResource(R.drawable.login_unclickable);
            confirmButton.setTextColor(SkinCompatResources.getColor(activity, R.color.d_ffffff_n_898989_skin));
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Looks up the views from the layout added in onCreate, then applies the initial confirm
     * button style while both flags are still false.
     */
    public void initViews() {
        titleView = findViewById(R.id.GenericTitle);
        changeAreaLayout = findViewById(R.id.change_area_code);
        phoneLocalText = findViewById(R.id.phone_local);
        areaDivider = findViewById(R.id.dividerArea);
        mobileCodeText = findViewById(R.id.mobile_phone_code);
        mobileCodeArrow = findViewById(R.id.mobile_phone_code_arrow);
        inputPhoneArea = findViewById(R.id.change_input_phone_area);
        phoneInput = (ClearEditText) findViewById(R.id.change_input_phone);
        phoneError = findViewById(R.id.change_input_phone_error);
        codeInputArea = findViewById(R.id.change_input_code_area);
        codeInput = (ClearEditText) findViewById(R.id.change_input_code);
        codeError = findViewById(R.id.change_code_error);
        codeDivider = findViewById(R.id.dividerV);
        sendCodeText = findViewById(R.id.change_send_code);
        bindPromptText = findViewById(R.id.change_bind_promt);
        confirmButton = findViewById(R.id.btn_confirm);
        updateConfirmButton();
    }

    /**
     * Sends the bind request; isUnBind comes from ChooseBindAccountDialog and is false when the
     * check returned code "1". On success the saved "verifyCode" preference is removed, a
     * LoginSuccessEvent is posted, result code 1000 is returned to the caller and the screen
     * closes.
     */
    public void bindPhone(String phoneNumber, String type, String verifyCode, boolean isUnBind) {
        showLoadingDialog();
        UserSettingApi userSettingApi = new UserSettingApi();
        userSettingApi.bindAccount(activity, token, phoneNumber, type, verifyCode, isUnBind, new HttpCallback<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean userInfo) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showSubscribeStateToast(activity, 5, getResources().getString(R.string.user_bind_success));
                SharePreferences.remove(ChangeBindPhoneActivity.this, "verifyCode");
                EventBus.getDefault().post(new LoginSuccessEvent(true));
                setResult(1000);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showSubscribeStateToast(activity, 6, e.getDisplayMessage());
                // A re-login error closes the user settings screens as well as this one.
                if (e.getCode() == FactoryException.RELOGIN) {
                    AppManager.getInstance().finishActivitiesOfClass(UserSettingActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the instrumentation agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picker is recognised by its result code matching areaRequestCode (10); the code
        // it returns replaces areaCode.
        if (resultCode == areaRequestCode) {
            String areaName = data.getStringExtra("area");
            areaCode = data.getStringExtra("areacode");
            mobileCodeText.setText(areaName + " +" + areaCode);
            // Rechecks the number already typed against the new area's rule, because the text
            // watcher only runs on edits; for example, switching away from 86 makes any entry of
            // five or more characters valid.
            phoneValid = "86".equals(areaCode) ? Utils.isPhoneNumber(phoneInput.getText().toString()) : phoneInput.getText().length() >= 5;
            updateConfirmButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin and end calls bracket the whole creation.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be added before initViews looks up views, and the token is read before
        // any request can be sent.
        addContentLayout(R.layout.activity_changebind_newphone);
        setStatusBarStyle(1);
        token = getIntent().getStringExtra("token");
        initViews();
        bindListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Same instrumentation bracketing as onCreate, here around restart; onResume and onStart
        // follow the same pattern.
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
        // Stops the countdown so its ticks no longer update views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
