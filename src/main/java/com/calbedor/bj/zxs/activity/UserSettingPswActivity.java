/*
 * Runs the last step of sign-up. It takes the phone number and verification code from the
 * launching Intent, reads the password the user types, and posts all three to the register
 * endpoint. onCreate must run first, because initView and initData fill the field and the two
 * extras that onRegsterClick sends later. If the server answers with success "true", it saves the
 * credentials to shared preferences and swaps itself for the login screen. Otherwise it shows the
 * server's message. The lifecycle overrides below only add performance-monitoring calls around the
 * framework callbacks.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import org.json.JSONObject;

@NBSInstrumented
public class UserSettingPswActivity extends BaseActivity {
    /**
     * Public trace unit for the instrumentation library; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    private ClearEditText et_psw_setting;
    private Button btn_psw_register;

    /**
     * Set from the "userName" extra and null if the Intent lacks it; it is sent to the server and
     * saved on success.
     */
    private String phonenumber;
    private String identify;
    /**
     * Keeps the plain typed text for the success callback to store; the request itself carries
     * only its MD5 form.
     */
    private String password;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so layout setup is included in the measured span
        // that exitMethod closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_setting_psw);
        setStatusBarStyle(1);


        // initView must run before any click, or et_psw_setting would still be null when
        // onRegsterClick reads it.
        initView();
        initData();
        NBSTraceEngine.exitMethod();
    }


    private void initView() {
        et_psw_setting = (ClearEditText) findViewById(R.id.et_psw_setting);
        btn_psw_register = (Button) findViewById(R.id.btn_psw_register);
    }


    private void initData() {
        Intent intent = getIntent();
        // The key names must match the ones the previous screen used when it put these extras.
        phonenumber = intent.getStringExtra("userName");
        identify = intent.getStringExtra("yanzhengma");

    }


    public void onRegsterClick(View v) {
        password = et_psw_setting.getText().toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName", phonenumber);

        // The field is read a second time here and hashed, so the server receives only the digest
        // while password keeps the raw text.
        params.addBodyParameter("password", Utils.md5(et_psw_setting.getText().toString()));
        params.addBodyParameter("source", "chinanews");
        params.addBodyParameter("checkCode", identify);
        XutilsRequestUtil.requestParamsData(params, AppConstant.USER_REGISTER, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String result) throws Exception {

                JSONObject files = NBSJSONObjectInstrumentation.init(result);


                // Only the exact string "true" counts as success; a value such as "false" or "1"
                // falls through to the failure toast.
                if (files.getString("success") != null && "true".equals(files.getString("success"))) {


                    SharePreferences.setUserName(UserSettingPswActivity.this, phonenumber);
                    SharePreferences.setPassword(UserSettingPswActivity.this, password);

                    ToastUtils.showMessage("注册成功");
                    OperationUtil.recordType1("10", null);
                    Intent intent = new Intent(UserSettingPswActivity.this, UserLoginActivity.class);
                    // finish() is called before the login screen starts, so Back from login does
                    // not return to this screen.
                    finish();
                    startActivity(intent);

                } else {

                    // The server's "message" is appended, so the user sees why registration was
                    // refused.
                    ToastUtils.showMessage("注册失败" + files.getString("message"));

                }


            }

            @Override
            public void getFailContent(String ex) {

                // Reached when the request itself fails rather than when the server refuses, so a
                // generic network error is shown.
                ToastUtils.showMessage("网络异常,注册失败,请稍后再试试");

            }
        });


    }

    /**
     * These overrides only add monitoring hooks around the framework callbacks and change no
     * behaviour.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
