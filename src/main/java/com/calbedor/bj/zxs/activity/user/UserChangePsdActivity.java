/*
 * Collects a new password twice, checks it locally and sends it to PasswordApi.resetPassword under
 * the account value taken from AppConstant.ACCOUNT_TOKEN. A shared TextWatcher warns while either
 * field is longer than 20 characters. onChangePsdClick runs the local checks in a fixed order,
 * encrypts both values, and on success returns to UserSettingActivity. A RELOGIN error instead
 * clears the stored user data and closes the page. The NBS overrides at the end only report
 * lifecycle and key events around the normal super calls.
 */
package com.calbedor.bj.zxs.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.usercenter.PasswordApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserInfoUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;

/**
 * 修改密码页面
 */
@NBSInstrumented
public class UserChangePsdActivity extends BaseActivity {

    private ClearEditText newPswEdit;
    private ClearEditText confirmPswEdit;
    /**
     * Copied once from AppConstant.ACCOUNT_TOKEN in onCreate, so a later change to that constant
     * is not seen by this page; it is the account argument of resetPassword.
     */
    private String userAccount;
    public com.calbedor.bj.zxs.activity.user.UserChangePsdActivity activity2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_change_psd);
        setStatusBarStyle(1);
        activity2 = this;
        newPswEdit = (ClearEditText) findViewById(R.id.et_new_psw);
        // One watcher instance serves both fields, so typing past 20 characters in either field
        // triggers the same warning.
        newPswEdit.addTextChangedListener(passwordWatcher);
        confirmPswEdit = (ClearEditText) findViewById(R.id.et_new_psw_2);
        confirmPswEdit.addTextChangedListener(passwordWatcher);
        //读取用户账号
        userAccount = AppConstant.ACCOUNT_TOKEN;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 密码超过最大输入长度时提示
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher only warns and does not cut the text, so a 21-character entry stays in
            // the field and is rejected by onChangePsdClick; the toast repeats on every edit while
            // the length stays above 20.
            if (s.length() > 20) {
                Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.enter_6_20_psw), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 修改密码，成功后回到设置页面
     */
    public void onChangePsdClick(View v) {
        String newPsw = newPswEdit.getText().toString();
        String confirmPsw = confirmPswEdit.getText().toString();


        // Checks run in this order and each failure shows one toast and returns: either field
        // empty, new length, confirm length, then mismatch.
        if (TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(confirmPsw)) {
            Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail. For example "abc12"
        // (5 characters) shows the enter_6_20_psw message and nothing is sent.
        if (newPsw.length() < 6 || newPsw.length() > 20) {
            Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.enter_6_20_psw), Toast.LENGTH_SHORT).show();
            return;
        }

        if (confirmPsw.length() < 6 || confirmPsw.length() > 20) {
            Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.enter_6_20_psw), Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison uses the raw text, before encryption, so it is case- and
        // whitespace-sensitive.
        if (!newPsw.equals(confirmPsw)) {
            Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.oldpsd_not_same_with_newpsd), Toast.LENGTH_SHORT).show();
            return;
        }




        // Only the values returned by Utils.encryptPassword are passed to the API, never the typed
        // text.
        newPsw = Utils.encryptPassword(newPsw);
        confirmPsw = Utils.encryptPassword(confirmPsw);

        PasswordApi changePsdApi = new PasswordApi();
        // The page is passed as the context, and the outcome arrives later through this CallBack
        // rather than as a return value.
        changePsdApi.resetPassword(this, userAccount, newPsw, confirmPsw, new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity baseUserEntity) {
                Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.change_psd_success), Toast.LENGTH_SHORT).show();
                //回到设置页面
                Intent loginIntent = new Intent(activity,
                        UserSettingActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing UserSettingActivity in the task is
                // brought forward and the activities above it, including this one, are finished.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
            }

            @Override
            public void onError(ApiException e) {
                // RELOGIN means the session is no longer accepted: local user data is cleared, the
                // server message is shown and the page closes without navigating.
                if (e.getCode() == FactoryException.RELOGIN) {
                    UserInfoUtils.clearUserData();
                    ToastUtils.showMessage(e.getMessage());
                    finish();
                } else {
                    // Any other error code gets the generic change_psd_fail message, and the
                    // server message is not shown.
                    Toast.makeText(UserChangePsdActivity.this, getResources().getString(R.string.change_psd_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

// NBS Traceging Code For Activity
    
	public NBSTraceUnit traceUnit;
	
	
	

	/**
	 * Each override below reports its event to the NBS agent around the super call and otherwise
	 * keeps the base behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public void onRestart() {
	    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	
	@Override
	public void onResume() {
	    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

    // NBS Codes End



}
