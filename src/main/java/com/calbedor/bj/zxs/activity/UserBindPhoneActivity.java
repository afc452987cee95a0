/*
 * Lets a signed-in user attach a phone number: the number is built from the chosen area code and
 * the typed digits, a check code is requested for it, and the number plus the typed code are
 * posted with the stored token. Area selection goes through a separate screen started for a
 * result, and its reply rewrites the area labels. One Timer drives a 60-second resend countdown
 * through MyTimeTask, which shares recLen with onSendCheckCode. A successful bind swaps the form
 * for a finish panel and closes the screen three seconds later; a relogin reply clears the stored
 * session and closes at once.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@NBSInstrumented
public class UserBindPhoneActivity extends BaseActivity  {

    /**
     * Holds this activity as a Context for preference calls and intents built inside anonymous
     * listeners; assigned in onCreate.
     */
    Context instance;

    /**
     * Request code for the area picker; onActivityResult checks the result code against the same
     * value 10.
     */
    public static final int CHANGEAREA = 10;
    public NBSTraceUnit _nbs_trace;
    /**
     * Session token read once in onCreate with an empty-string default and posted with the bind
     * request.
     */
    private String token;

    @ViewInject(R.id.ll_bind_phone_checkcode)
    LinearLayout llBindPhoneCheckCode;

    @ViewInject(R.id.et_phone)
    ClearEditText cetPhone;

    @ViewInject(R.id.et_identify)
    ClearEditText cetCheckCode;

    @ViewInject(R.id.tv_warn_lines)
    TextView tvWarnLines;

    @ViewInject(R.id.tv_bind_finish_message)
    TextView tvBindFinishMessage;

    @ViewInject(R.id.rl_bind_finish)
    RelativeLayout rlBindFinish;

    /**区 域代码前缀*/
    @ViewInject(R.id.tv_login_areacode)
    TextView tvBindAreaCode;

    @ViewInject(R.id.tv_send_checkcode)
    TextView tvSendCheckCode;

    @ViewInject(R.id.tv_longin_area)
    TextView tvBindArea;

    @ViewInject(R.id.ll_login_areacode)
    LinearLayout llAreaCode;

    /**
     * Number in the form area code, dash, local digits; the bind success callback reads it to
     * store and mask the number.
     */
    private String phoneNum;
    private String checkCode;
    /**验证码重发倒计时任务*/
    public MyTimeTask task;
    /**
     * One Timer for the whole activity, shared by every countdown and cancelled in onDestroy;
     * cancelling a single task leaves the timer usable for the next one.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left before a resend is allowed; reset to 60 on each successful send and decremented
     * only on the UI thread by MyTimeTask.
     */
    private int recLen = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_bind_phone);
        // Injection must come before any use of the @ViewInject fields, such as llAreaCode just
        // below; until then they are null.
        ViewUtils.inject(this);
        instance = this;
        task = new MyTimeTask();
        // instance is assigned first because it is the Context passed here.
        token = SharePreferences.getToken(instance,"");
        llAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(instance,UserAreaChangeActivity.class);
                // The picker's reply arrives in onActivityResult.
                startActivityForResult(intent,CHANGEAREA);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSTraceEngine.exitMethod();
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Every resume shows the form and hides the finish panel, so the screen returns to its
        // entry state each time it comes back to the front.
        tvWarnLines.setVisibility(View.VISIBLE);
        llAreaCode.setVisibility(View.VISIBLE);
        llBindPhoneCheckCode.setVisibility(View.VISIBLE);
        rlBindFinish.setVisibility(View.GONE);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 发送验证码
     * @param view
     */
    public void onSendCheckCode(View view) {
        // The '+' shown in the area label is stripped and a dash joins it to the typed digits, so
        // '+86' and '13812345678' give '86-13812345678'.
        phoneNum = tvBindAreaCode.getText().toString().replace("+","")+"-"+cetPhone.getText().toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName",phoneNum);
        XutilsRequestUtil.requestParamsData(params, AppConstant.GET_CHECKCODE, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject resultJo = NBSJSONObjectInstrumentation.init(result);
                // success is compared as the string 'true'; getString throws if the key is absent,
                // and that exception leaves getResponseContent.
                if("true".equals(resultJo.getString("success"))){
                    String  code= resultJo.getString("code");
                    checkCode = code;
                    ToastUtils.showMessage("验证码发送成功");

                    //还剩60秒
                    recLen = 60;
                    // a TimerTask can only be scheduled once
                    if (task != null) {
                        // Cancelling the running countdown also keeps two tasks from both
                        // decrementing the shared recLen, which would make it fall by two each
                        // second.
                        task.cancel();
                    }
                    task = new MyTimeTask();
                    // First tick after one second, then one every second, so sixty ticks bring
                    // recLen from 60 to 0.
                    timer.schedule(task,1000,1000);
                }else{
                    ToastUtils.showMessage("验证码发送失败");
                }
            }

            @Override
            public void getFailContent(String failContent) {
                ToastUtils.showMessage("验证码发送失败");
            }
        });
    }

    /**
     * 手机绑定
     */
    public void onBindPhoneClick(View view) {
        // Rebuilt from the current fields rather than taken from the send step, so the bound
        // number is whatever the fields hold at click time.
        phoneNum = tvBindAreaCode.getText().toString().replace("+","")+"-"+cetPhone.getText().toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token",token);
        params.addBodyParameter("phone",phoneNum);
        params.addBodyParameter("checkCode",cetCheckCode.getText().toString());
        XutilsRequestUtil.requestParamsData(params, AppConstant.BINDPHONE, new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject resultJo = NBSJSONObjectInstrumentation.init(result);
                if("true".equals(resultJo.getString("success"))){
                    // The stored phone keeps the area-code prefix and dash as built above.
                    SharePreferences.setUserPhone(instance,phoneNum);
                    SharePreferences.setIsBindPhone(instance,true);
                    ToastUtils.showMessage("绑定手机成功");

                    tvWarnLines.setVisibility(View.GONE);
                    llAreaCode.setVisibility(View.GONE);
                    llBindPhoneCheckCode.setVisibility(View.GONE);
                    rlBindFinish.setVisibility(View.VISIBLE);

                    // Drops everything up to the first dash, then keeps three leading and four
                    // trailing digits: '86-13812345678' shows '138****5678'; a local part shorter
                    // than seven characters shows only '****'.
                    String localNum = phoneNum.substring(phoneNum.indexOf("-") + 1);
                    String maskedNum = localNum.length() >= 7 ? localNum.substring(0, 3) + "****" + localNum.substring(localNum.length() - 4) : "****";
                    tvBindFinishMessage.setText("成功绑定手机号:"+maskedNum);
                    // A separate one-shot Timer, not the countdown timer, runs this task once,
                    // 3000 ms after the success message.
                    TimerTask task = new TimerTask(){
                        public void run() {
                            finish();
                        }
                    };

                    Timer timer = new Timer();
                    timer.schedule(task, 3000);
                }else if("true".equals(resultJo.getString("isRelogin"))){
                    SharePreferences.setToken(UserBindPhoneActivity.this,"");
                    SharePreferences.setUserId(UserBindPhoneActivity.this,"");
                    SharePreferences.setIsLoginApp(UserBindPhoneActivity.this,"isLogin",false);
                    SharePreferences.setNickName(UserBindPhoneActivity.this,"");
                    SharePreferences.setUserPhone(UserBindPhoneActivity.this,"");
                    SharePreferences.setHeadimg(UserBindPhoneActivity.this,"");
                    SharePreferences.setIsBindPhone(UserBindPhoneActivity.this,false);

                    ToastUtils.showMessage(resultJo.getString("message"));
                    Intent intent=UserBindPhoneActivity.this.getIntent();
                    setResult(100, intent);
                    finish();
                }else{
                    // Any other reply shows the server's message appended to the failure text.
                    ToastUtils.showMessage("绑定手机失败,"+resultJo.getString("message"));
                }
            }

            @Override
            public void getFailContent(String failContent) {
                ToastUtils.showMessage("绑定手机失败,"+failContent);
            }
        });
    }
    /**
     * Only a result code of 10 is acted on; the picker's 'area' and 'areacode' extras fill the
     * labels, and the '+' added here is stripped again when numbers are built.
     */
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 10){
            String area = data.getStringExtra("area");
            String areacode = data.getStringExtra("areacode");
            tvBindArea.setText(area);
            tvBindAreaCode.setText("+"+areacode);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The overrides from here to onStop report the lifecycle event to the instrumentation
        // agent and otherwise only delegate to the superclass.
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
        // Stops the shared countdown timer so no pending tick touches views after the activity is
        // gone; the one-shot timer made on bind success is a separate object.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * One countdown step per run: the timer thread only posts work to the UI thread, where recLen
     * and the button are changed.
     */
    class MyTimeTask extends TimerTask{

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    // At zero the button is clickable again with the resend label, and the task
                    // cancels itself, ending further ticks while the Timer stays alive.
                    if(recLen<=0){
                        tvSendCheckCode.setClickable(true);
                        tvSendCheckCode.setText("重新发送");
                        MyTimeTask.this.cancel();
                    }else{
                        // Above zero the label shows the remaining seconds, for example '59s后重新发送'
                        // on the first tick, and clicks are disabled.
                        tvSendCheckCode.setText(recLen+"s后重新发送");
                        tvSendCheckCode.setClickable(false);
                    }
                }
            });
        }
    };
}
