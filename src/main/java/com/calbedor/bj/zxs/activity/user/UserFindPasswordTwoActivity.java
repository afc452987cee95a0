/*
 * Second step of password recovery: takes the user name and check code passed in by the previous
 * step and lets the user set a new password. A watcher on the single input keeps pswValid in step
 * with the 6–20 character rule, and updateChangeButton turns that flag into the button's clickable
 * state and look. A click sends the encrypted password to resetPasswordVerified. On success the
 * form is swapped for a success view, and a delayed task on the shared static handler closes the
 * recovery pages three seconds later. onDestroy cancels that task if it has not yet run.
 */
package com.calbedor.bj.zxs.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.usercenter.PasswordApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.FindPasswordActivity;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;

/**
 * 用户忘记密码第二步，设置新密码
 */
@NBSInstrumented
public class UserFindPasswordTwoActivity extends BaseActivity {

    /**
     * True only while the input is 6–20 characters long. It starts false, so the button opens
     * disabled.
     */
    private boolean pswValid;
    private String userName;
    private String newPsw;
    private Button changeButton;
    private RelativeLayout newPswLayout, successLayout;
    private ClearEditText newPswEdit;
    private String checkCode;
    /**
     * Static, so it is shared by every instance of this page; it carries only the delayed close
     * posted after a successful reset.
     */
    private static Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_find_password_two);
        setStatusBarStyle(1);
        newPswLayout = (RelativeLayout) findViewById(R.id.ll_cet_new_psw);
        // 修改密码按钮
        changeButton = (Button) findViewById(R.id.btn_change_psw);
        successLayout = (RelativeLayout) findViewById(R.id.rl_find_success);
        newPswEdit = (ClearEditText) findViewById(R.id.cet_forget_new_psw);

        ((TextView)findViewById(R.id.tv_usual_activity_head)).setText(getResources().getString(R.string.find_pwd));
        ViewGroup.LayoutParams changeButtopnLp = changeButton.getLayoutParams();
        // The button is sized to three fifths of the screen width, for example 1080 px gives 648
        // px.
        changeButtopnLp.width = ScreenUtil.getScreenWidth() * 3 / 5;
        changeButton.setLayoutParams(changeButtopnLp);
        // The extras are read before any click can happen. updateChangeButton runs last and
        // applies the initial false state to the button.
        readIntentExtras();
        initScreenshotViews();
        updateChangeButton();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void initScreenshotViews() {
        // 规定密码位数
        newPswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 5 characters gives false, 6 or 20 gives true, and 21 gives false
                // again.
                if (s.length() < 6 || s.length() > 20) {
                    pswValid = false;
                } else {
                    pswValid = true;
                }
                // The button is refreshed after every edit, so it enables and disables as the
                // length crosses either bound.
                updateChangeButton();
            }
        });


    }

    /**
     * 修改按钮是否可用
     */
    public void updateChangeButton() {
        // The valid branch uses one style for both themes, while the disabled branch picks its
        // drawable and text colour by night mode.
        if (pswValid) {
            // setClickable(false) in the other branch stops clicks from reaching onChangePsdClick
            // while the length is out of range.
            changeButton.setClickable(true);
            changeButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
            changeButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            //禁用click事件
            changeButton.setClickable(false);
            if (SkinCompatManager.getInstance().isInNightMode()) {
                changeButton.setBackground(getResources().getDrawable(R.drawable.login_unclickable_night));
                changeButton.setTextColor(getResources().getColor(R.color.color_898989));
            } else {
                changeButton.setBackground(getResources().getDrawable(R.drawable.login_unclickable));
                changeButton.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key. Both values are passed unchanged to
        // resetPasswordVerified.
        userName = intent.getStringExtra("userName");
        checkCode = intent.getStringExtra("checkCode");
    }

    /**
     * 修改密码点击事件，修改成功3秒后关闭页面
     */
    public void onChangePsdClick(View v) {
        // 判断当前是否有网络
        if (NetUtil.getNetworkState(UserFindPasswordTwoActivity.this) == NetUtil.NETWORK_NONE) {
            ToastUtils.showMessageRes(R.string.net_error);
            return;
        }
        // The length is not checked again here; keeping input outside 6–20 characters out depends
        // on the button's clickable state set by updateChangeButton.
        newPsw = newPswEdit.getText().toString();
        String newLoginPsw = Utils.encryptPassword(newPsw);
        PasswordApi passwordApi = new PasswordApi();
        // The page has only one input, so the same encrypted value is sent as both the new and the
        // confirm password, along with the user name and check code from the intent.
        passwordApi.resetPasswordVerified(UserFindPasswordTwoActivity.this, userName, checkCode, newLoginPsw, newLoginPsw, new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity baseUserEntity) {
                // On success the form is swapped for the success view. onResume keeps the success
                // view if the page resumes before it closes.
                newPswLayout.setVisibility(View.GONE);
                changeButton.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                // After 3000 ms, every FindPasswordActivity tracked by AppManager is finished, and
                // then this page is finished too.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭找回密码页
                        AppManager.getInstance().finishActivitiesOfClass(FindPasswordActivity.class);
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void onError(ApiException e) {
                // Errors keep the form visible so the user can retry. The toast joins a fixed
                // prefix with the exception message.
                ToastUtils.showMessage("网络繁忙"+e.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Each resume before a successful reset shows the form and hides the success view.
        if (successLayout.getVisibility() != View.VISIBLE) {
            newPswLayout.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Because the handler is static, passing null removes every pending post on it,
            // including a close task that has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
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
