/*
 * Lets a user confirm their identity with a phone number and password before changing the bound
 * phone. Two text watchers keep the phoneValid and passwordValid flags current, and each calls
 * updateConfirmButton, which styles the confirm button from both flags. A confirm click shows a
 * shared loading dialog and calls login. A successful login hands the returned token to
 * ChangeBindPhoneActivity with request code 1000, and when that screen returns this activity
 * finishes with result 1000. Picking a new area code from UserAreaChangeActivity updates areaCode
 * and reruns the phone check.
 */
package com.calbedor.bj.zxs.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.GenericTitle;

@NBSInstrumented

public class ChangeIdentityVerifyActivity extends BaseActivity {

    /**
     * Created on the first valid confirm click and reused after that; both login callbacks dismiss
     * it only while it is showing.
     */
    private Dialog loadingDialog = null;
    private RelativeLayout areaCodeLayout, phoneInputLayout, passwordLayout;
    private TextView areaCodeText, phoneErrorText;
    private GenericTitle titleBar;
    private ClearEditText phoneInput, passwordInput;
    private Button confirmButton;
    /**
     * Written only by the two text watchers; both must be true for the button to take the enabled
     * style and for a click to start a login.
     */
    private boolean phoneValid, passwordValid;
    /**
     * Used both as the request code for the area picker and as the result code onActivityResult
     * expects back from it.
     */
    private final int areaRequestCode = 10;
    /**
     * Defaults to 86, the only code checked with Utils.isMobileNumber; any other code only needs
     * five characters. It is also prefixed to the account string in login.
     */
    private String areaCode = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // initViews must run before bindListeners, because the listeners are attached to the view
        // fields that initViews fills.
        addContentLayout(R.layout.activity_identity_verify);
        initViews();
        bindListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns false here, while ChangeLoginTypeActivity returns true.
     */
    protected boolean requiresLogin() {
        return false;
    }

    /**
     * 判断输入是否为空
     */
    private boolean hasEmptyInput() {
        // The phone is checked first, so at most one toast shows and true is returned at the first
        // empty field.
        if (TextUtils.isEmpty(phoneInput.getText())) {
            Toast.makeText(this, getResources().getString(R.string.phone_number_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(passwordInput.getText())) {
            Toast.makeText(this, getResources().getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public void bindListeners() {
        areaCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(ChangeIdentityVerifyActivity.this, UserAreaChangeActivity.class);
                startActivityForResult(intent, areaRequestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is hidden first so it reappears only if the new text still fails.
                phoneErrorText.setVisibility(View.GONE);
                if ("86".equals(areaCode)) {
                    if (Utils.isMobileNumber(s.toString())) {
                        phoneValid = true;
                    } else {
                        // For area 86 the error appears only once at least 11 characters are
                        // typed, so a partial entry such as 7 digits stays invalid but unflagged.
                        if (s.length() >= 11) {
                            phoneErrorText.setVisibility(View.VISIBLE);
                        }
                        phoneValid = false;
                    }
                } else {
                    // Other area codes have no format check: a length of 4 is invalid and 5 is
                    // valid.
                    if (s.length() < 5) {
                        phoneValid = false;
                    } else {
                        phoneValid = true;
                    }
                }
                // Runs after every edit so the button always reflects the latest flags.
                updateConfirmButton();
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int pwdLength = s.length();
                // Accepts 6 to 20 characters inclusive: lengths 5 and 21 fail, 6 and 20 pass.
                if (pwdLength < 6 || pwdLength > 20) {
                    passwordValid = false;
                } else {
                    passwordValid = true;
                }
                updateConfirmButton();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Both flags are rechecked here, so a click that reaches the button while either
                // input is invalid does nothing.
                if (phoneValid && passwordValid) {
                    if (loadingDialog == null) {
                        // Uses the activity field from BaseActivity as the context and the
                        // logining string as the dialog message.
                        loadingDialog = ChangeIdentityVerifyActivity.createLoadingDialog(activity, getResources().getString(R.string.logining));
                    }
                    loadingDialog.show();
                    login();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The enabled style uses login_clickable with white text; the disabled style uses
     * login_unclickable with a color read through SkinCompatResources, so it follows the current
     * skin.
     */
    public void updateConfirmButton() {
        if (phoneValid && passwordValid) {
            confirmButton.setClickable(true);
            confirmButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
            confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            confirmButton.setClickable(false);
            confirmButton.setBackgroundResource(R.drawable.login_unclickable);
            confirmButton.setTextColor(SkinCompatResources.getColor(activity, R.color.d_ffffff_n_898989_skin));
        }
    }

    public void initViews() {
        titleBar = (GenericTitle) findViewById(R.id.login_title_bar);
        areaCodeLayout = (RelativeLayout) findViewById(R.id.identity_area_code);
        areaCodeText = (TextView) findViewById(R.id.identity_phone_code);
        phoneInputLayout = (RelativeLayout) findViewById(R.id.identity_input_phone_area);
        phoneInput = (ClearEditText) findViewById(R.id.identity_input_phone);
        phoneErrorText = (TextView) findViewById(R.id.change_input_phone_error);
        passwordLayout = (RelativeLayout) findViewById(R.id.Identity_input_pwd_area);
        passwordInput = (ClearEditText) findViewById(R.id.identity_input_pwd);
        confirmButton = (Button) findViewById(R.id.btn_indentity_confirm);
        // Called here so the button starts in the disabled style, since both flags begin false.
        updateConfirmButton();
    }


    public void login() {
        // The account is sent as area code, hyphen, number: area 852 with number 12345 gives
        // "852-12345".
        String phoneNum = areaCode + "-" + phoneInput.getText().toString();
        // The password goes through Utils.encodePassword before sending, and the third-login flag
        // is passed as false.
        String password = Utils.encodePassword(passwordInput.getText().toString());
        boolean isThirdLogin = false;
        new LoginApi().loginByAccount(phoneNum, password, isThirdLogin, new HttpCallback<LoginEntity.DataBean>() {
            @Override
            public void onSuccess(LoginEntity.DataBean data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The login token travels as the "token" extra; request code 1000 is what
                // onActivityResult checks to close this screen afterwards.
                Intent intent = new Intent(ChangeIdentityVerifyActivity.this, ChangeBindPhoneActivity.class);
                intent.putExtra("token", data.getToken());
                startActivityForResult(intent, 1000);

            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Shows the exception's display message and leaves the inputs as they are, so the
                // user can retry.
                Toast.makeText(ChangeIdentityVerifyActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new area code rechecks the current number by passing it through the phone watcher
        // again.
        if (resultCode == areaRequestCode) {
            // Reads the "area" and "areacode" extras; the label becomes the area name followed by
            // " +" and the code, for example "name +852".
            String areaName = data.getStringExtra("area");
            areaCode = data.getStringExtra("areacode");
            areaCodeText.setText(areaName + " +" + areaCode);
            phoneInput.setText(phoneInput.getText().toString());
            // Puts the cursor back at the end after the text is reset.
            phoneInput.setSelection(phoneInput.getText().length());

        }
        // Any return from ChangeBindPhoneActivity, whatever its result, ends this screen with
        // result 1000, which ChangeLoginTypeActivity watches for.
        if (requestCode == 1000) {
            setResult(1000);
            finish();
        }
    }

    /**
     * Inflates loading_dialog, starts loading_animation on its image, sets the message, and places
     * the dialog_view layout in a Dialog of custom_dialog_style that fills its parent; the caller
     * must call show().
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.custom_dialog_style);// 创建自定义样式dialog

        // Because the back key cannot close it, only the dismiss calls in the login callbacks
        // remove it.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;

    }

    /**
     * This and the following lifecycle and input overrides report each event to the NBS agent
     * around the super call and return whatever super returns; onStop reports before super only.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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

}
