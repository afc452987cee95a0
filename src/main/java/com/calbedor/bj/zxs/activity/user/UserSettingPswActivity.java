/*
 * Final registration step. It takes the user name and verification code from the launching Intent
 * and the password from the input field, encodes the password, and calls RegisterApi.register. On
 * success it shows a toast, records operation type "10" and closes the screen. On error it shows
 * the error message and stays open, so the user can try again.
 */
package com.calbedor.bj.zxs.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.api.CallBack;
import com.api.entity.BaseUserEntity;
import com.api.exception.ApiException;
import com.api.usercenter.RegisterApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ClearEditText;

/**
 * @ClassName UserSettingPswActivity
 */
@NBSInstrumented
public class UserSettingPswActivity extends BaseActivity {

    public NBSTraceUnit traceUnit;
    private Button registerButton;
    private ClearEditText pswInput;
    /**
     * Set from the "userName" extra. It is null if the launching Intent did not supply that extra,
     * and it is passed to register unchanged.
     */
    private String userName;
    /**
     * Set from the "yanzhengma" extra and passed to register as the verification code; it may
     * likewise be null.
     */
    private String verifyCode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //开始跟踪activity
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_setting_psw);
        setStatusBarStyle(1);
        // The views must be looked up here, before any click can reach onRegsterClick and read
        // pswInput.
        initScreenshotViews();

        readIntentExtras();

        //activty监控
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化视图
     */
    private void initScreenshotViews() {
        pswInput = (ClearEditText) findViewById(R.id.et_psw_setting);
        registerButton = (Button) findViewById(R.id.btn_psw_register);
    }

    /**
     * 获取上个页面传过来的值
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        verifyCode = intent.getStringExtra("yanzhengma");
    }

    /**
     * 注册按钮事件
     */
    public void onRegsterClick(View v) {
        //注册
        String psw = pswInput.getText().toString();
        // Only the result of Utils.encodePassword is sent; the typed text itself never reaches register. No
        // listener is set in this class, and the public method with one View parameter is the
        // signature android:onClick needs.
        psw = Utils.encodePassword(psw);
        // "chinanews" is a fixed argument sent with every registration from this screen.
        new RegisterApi().register(UserSettingPswActivity.this,userName,psw,"chinanews", verifyCode, new CallBack<BaseUserEntity>() {
            @Override
            public void onSuccess(BaseUserEntity baseUserEntity) {
                ToastUtils.showMessage("注册成功");
                // The operation is recorded after the toast and before finish, so it is logged
                // only when registration succeeds.
                OperationUtil.recordType1("10", null);
                UserSettingPswActivity.this.finish();
            }
            @Override
            public void onError(ApiException ex) {
                // The screen is not finished on error, so the entered password and the Intent
                // values remain available for another attempt.
                ToastUtils.showMessage("注册失败:"+ex.getMessage());
            }
        });
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Reports the key code to the monitoring agent, then defers to BaseActivity.
     */
    @Override
    public boolean onKeyDown(int  keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction( keyCode,this.getClass().getName());

        return super.onKeyDown( keyCode, event);
    }


    /**
     * The remaining lifecycle overrides only surround the super calls with monitoring agent calls.
     */
    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void  onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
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
