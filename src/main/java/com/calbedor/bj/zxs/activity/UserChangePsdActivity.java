/*
 * Changes the signed-in user's password after checking three fields locally: all must be
 * non-empty, each 6 to 20 characters long, the old one different from both new entries, and the
 * two new entries equal. Only when every check passes are the three values, each passed through
 * Utils.md5, posted with the stored token. Every message and label comes from j_ or f_ string
 * resources, chosen by comparing AppApplication.mTextFont with AppConstant.JIAN or
 * AppConstant.FAN; for any other value no text is set and no toast appears. A static instance
 * reference is set in onCreate and cleared in onDestroy.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import org.json.JSONObject;

/**
 * 用户修改密码
 */

@NBSInstrumented
public class UserChangePsdActivity extends BaseActivity {

    /**
     * Static reference to the live screen, set in onCreate and reset in onDestroy only while it
     * still points at that same object.
     */
    public static UserChangePsdActivity instance;
    public NBSTraceUnit _nbs_trace;
    /**
     * Old password, new password and its confirmation; all three share the watcher field.
     */
    private ClearEditText cetOldPsw,cetNewPsw,cetNewPsw_2;

    /**
     * Read once in onCreate from preferences with an empty-string default; sent with the change
     * request.
     */
    private String token;

    private TextView tv_warn_lines;
    private Button btn_change_psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_change_psd);
        setStatusBarStyle(1);

        instance = this;

        cetOldPsw = (ClearEditText)findViewById(R.id.et_old_psw);
        // watcher is a field initializer, so it already exists when these listeners are attached.
        cetOldPsw.addTextChangedListener(watcher);
        cetNewPsw = (ClearEditText)findViewById(R.id.et_new_psw);
        cetNewPsw.addTextChangedListener(watcher);
        cetNewPsw_2 = (ClearEditText)findViewById(R.id.et_new_psw_2);
        cetNewPsw_2.addTextChangedListener(watcher);

        tv_warn_lines = (TextView) findViewById(R.id.tv_warn_lines);
        btn_change_psw = (Button) findViewById(R.id.btn_change_psw);

        // instance was assigned above and serves as the Context here.
        token = SharePreferences.getToken(instance,"");

        // Must run after all views are found, since it writes the warning text, three hints and
        // the button label.
        onFontChanged();
        NBSTraceEngine.exitMethod();
    }

    @Override
    public void onFontChanged() {
        // j_ resources for JIAN and f_ resources for FAN; with neither match, the texts from the
        // layout stay as they are.
        if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
            tv_warn_lines.setText(getResources().getString(R.string.j_enter_old_and_new_psd_tochange_psd));
            cetOldPsw.setHint(getResources().getString(R.string.j_enter_original_password));
            cetNewPsw.setHint(getResources().getString(R.string.j_enter_new_password));
            cetNewPsw_2.setHint(getResources().getString(R.string.j_confirm_new_password));
            btn_change_psw.setText(getResources().getString(R.string.j_change_thepassword));
        }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
            tv_warn_lines.setText(getResources().getString(R.string.f_enter_old_and_new_psd_tochange_psd));
            cetOldPsw.setHint(getResources().getString(R.string.f_enter_original_password));
            cetNewPsw.setHint(getResources().getString(R.string.f_enter_new_password));
            cetNewPsw_2.setHint(getResources().getString(R.string.f_confirm_new_password));
            btn_change_psw.setText(getResources().getString(R.string.f_change_thepassword));
        }
    }

    /**
     * 修改密码
     * @param view
     */
    public void onChangePsdClick(View view) {
        // Declared final so the response callback can still read newPsd after the request returns.
        final String oldPsd = cetOldPsw.getText().toString();
        final String newPsd = cetNewPsw.getText().toString();
        final String newPsd_2 = cetNewPsw_2.getText().toString();

        // The empty check comes first and covers all three fields; if any is empty, the else
        // branch at the end shows the empty-password message and nothing is sent.
        if(!TextUtils.isEmpty(oldPsd) && !TextUtils.isEmpty(newPsd) && !TextUtils.isEmpty(newPsd_2)){
            // Length checks run in the order old, new, confirm and stop at the first failure with
            // the same 6–20 message, so a 5-character old password is reported even when the new
            // entries are also too short.
            if(oldPsd.length() < 6 || oldPsd.length() > 20){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.j_enter_6_20_psw),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.f_enter_6_20_psw),Toast.LENGTH_SHORT).show();

                }
                return;
            }else if(newPsd.length() < 6 || newPsd.length() > 20){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.j_enter_6_20_psw),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.f_enter_6_20_psw),Toast.LENGTH_SHORT).show();

                }
                return;
            }else if(newPsd_2.length() < 6 || newPsd_2.length() > 20){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.j_enter_6_20_psw),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.f_enter_6_20_psw),Toast.LENGTH_SHORT).show();

                }
                return;
            }

            // The old password must differ from both new entries; old 'abc123', new 'abc123',
            // confirm 'xyz789' stops here, before the mismatch check.
            if(oldPsd.equals(newPsd) || oldPsd.equals(newPsd_2)){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.j_oldpsd_cannot_same_with_newpsd),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.f_oldpsd_cannot_same_with_newpsd),Toast.LENGTH_SHORT).show();

                }
                return;
            }else if(!newPsd.equals(newPsd_2)){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.j_oldpsd_not_same_with_newpsd),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(this,getResources().getString(R.string.f_oldpsd_not_same_with_newpsd),Toast.LENGTH_SHORT).show();

                }
                return;
            }

            RequestParams params = new RequestParams();
            params.addBodyParameter("token",token);
            // All three values go through Utils.md5 before being added to the body.
            params.addBodyParameter("oldPassword",Utils.md5(oldPsd));
            params.addBodyParameter("password",Utils.md5(newPsd));
            params.addBodyParameter("password2",Utils.md5(newPsd_2));
            XutilsRequestUtil.requestParamsData(params, AppConstant.CHANGEPASSWORD, new ResponseContentCallBack() {
                @Override
                public void getResponseContent(String result) throws Exception {
                    JSONObject resultObject = NBSJSONObjectInstrumentation.init(result);
                    if("true".equals(resultObject.getString("success"))){
                        // The stored password is the typed text newPsd, not the digest that was
                        // sent.
                        SharePreferences.setPassword(UserChangePsdActivity.this,newPsd);
                        if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                            Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.j_change_psd_success),Toast.LENGTH_SHORT).show();
                        }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                            Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.f_change_psd_success),Toast.LENGTH_SHORT).show();
                        }
                        // Success closes the screen without setting a result code here.
                        finish();
                    }else if("true".equals(resultObject.getString("isRelogin"))){
                        // Clears every stored session value, then returns result code 4 with the
                        // launching intent and closes.
                        SharePreferences.setToken(UserChangePsdActivity.this,"");
                        SharePreferences.setUserId(UserChangePsdActivity.this,"");
                        SharePreferences.setIsLoginApp(UserChangePsdActivity.this,"isLogin",false);
                        SharePreferences.setNickName(UserChangePsdActivity.this,"");
                        SharePreferences.setUserPhone(UserChangePsdActivity.this,"");
                        SharePreferences.setHeadimg(UserChangePsdActivity.this,"");
                        SharePreferences.setIsBindPhone(UserChangePsdActivity.this,false);

                        ToastUtils.showMessage(resultObject.getString("message"));
                        Intent intent=UserChangePsdActivity.this.getIntent();
                        setResult(4, intent);
                        finish();
                    }else{
                        // A reply with neither flag true shows the generic failure text only; the
                        // server's message is not displayed.
                        if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                            Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.j_change_psd_fail),Toast.LENGTH_SHORT).show();
                        }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                            Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.f_change_psd_fail),Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void getFailContent(String failContent) {
                    // Request-level failure: failContent is not shown, only the localized failure
                    // text.
                    if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                        Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.j_change_psd_fail),Toast.LENGTH_SHORT).show();
                    }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                        Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.f_change_psd_fail),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                Toast.makeText(this,getResources().getString(R.string.j_password_cannot_be_empty),Toast.LENGTH_SHORT).show();
            }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                Toast.makeText(this, getResources().getString(R.string.f_password_cannot_be_empty),Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Shared by all three password fields; only afterTextChanged does anything.
     */
    private TextWatcher watcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Warns but does not trim: every edit that leaves a field over 20 characters shows the
            // toast again, so typing a 21st and then a 22nd character gives two toasts; the full
            // length rule is enforced on submit.
            if(s.length()>20){
                if(AppConstant.JIAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.j_enter_6_20_psw),Toast.LENGTH_SHORT).show();
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    Toast.makeText(UserChangePsdActivity.this,getResources().getString(R.string.f_enter_6_20_psw),Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // These overrides only report lifecycle events to the instrumentation agent around the
        // superclass call.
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

    @Override
    protected void onDestroy() {
        // Cleared only if it still refers to this object, so destroying an older screen does not
        // erase a newer instance that has already set the field.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
