/*
 * Runs the verification-code step of registration for a number that UserRegActivity passes in as
 * area-dash-local. It shows a masked copy of the number and counts down 60 seconds on a Timer
 * before the countdown label offers a resend. Another code can be requested either from that label
 * or, at any time, from a separate resend button. Submitting posts the number and the typed code
 * to VERIFYCHECKCODE and, on success, replaces this screen with UserSettingPswActivity. The timer
 * callbacks and the click handlers share recLen and task, and onDestroy cancels the Timer so no
 * tick outlives the screen.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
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
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

@NBSInstrumented
/**
 * 手机验证
 *
 */
public class UserRegVerifyActivity extends BaseActivity{
    public NBSTraceUnit _nbs_trace;
    private ClearEditText m_yanzhengma;
    private TextView m_phonenum;
    private Button m_chongxinfasong;
    private TextView m_time;
    /**
     * One Timer for the screen's whole life. Each countdown schedules a fresh MyTimeTask on it,
     * and it is cancelled only in onDestroy.
     */
    private Timer timer = new java.util.Timer();
    public MyTimeTask task;
    private Button m_tijiao;
    /**
     * Seconds left in the countdown. It is decremented once per tick on the UI thread and reset to
     * 60 before each new task is scheduled.
     */
    private int recLen = 60;
    /**
     * Server-sent code, taken first from the intent and replaced by each successful resend; the
     * submit handler sends the typed code instead.
     */
    private String yanzhengma;
    private String phonenum;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_reg_yan_zheng);
        setStatusBarStyle(1);
        Intent intent = getIntent();
        yanzhengma = intent.getStringExtra("yanzhengma");
        phonenum = intent.getStringExtra("phonenum");
        isLogin = intent.getBooleanExtra("isLogin", false);
        //验证码
        m_yanzhengma = (ClearEditText) findViewById(R.id.et_phone_number);
        //已发送手机
        m_phonenum = (TextView) findViewById(R.id.tv_yanzhengma_phone);
        // phonenum must be non-null here. The local part is everything after the first dash, or
        // the whole string when there is no dash, since indexOf gives -1 and -1 + 1 is 0.
        String localNum = phonenum.substring(phonenum.indexOf("-") + 1);
        // Seven or more characters keep the first three and last four, e.g. 13812345678 becomes
        // 138****5678; shorter numbers show only ****.
        String maskedNum = localNum.length() >= 7 ? localNum.substring(0, 3) + "****" + localNum.substring(localNum.length() - 4) : "****";
        m_phonenum.setText("验证码已发送至手机:"+maskedNum);
        //重新发送
        m_chongxinfasong = (Button) findViewById(R.id.chongxinfasong);
        m_chongxinfasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RequestParams params = new RequestParams();
                params.addBodyParameter("userName",phonenum);
                // Sends at once, regardless of the countdown, and does not restart the timer.
                XutilsRequestUtil.requestParamsData(params,
                        AppConstant.GET_CHECKCODE,
                        new ResponseContentCallBack() {

                            @Override
                            public void getResponseContent(String response) throws Exception {

                                JSONObject json = NBSJSONObjectInstrumentation.init(response);
                                if ("true".equals(json.getString("success"))) {
                                    // Unlike UserRegActivity, code is read without a has check, so
                                    // a success reply without code throws out of the callback
                                    // before the toast.
                                    String yanzhengma = json.getString("code");
                                    UserRegVerifyActivity.this.yanzhengma = yanzhengma;
                                    ToastUtils.showMessage("验证码发送成功");
                                }else {
                                    ToastUtils.showMessage("验证码发送失败");
                                }
                            }
                            @Override
                            public void getFailContent(String s) {
                                ToastUtils.showMessage( "验证码发送失败");
                            }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        m_time = (TextView) findViewById(androidx.core.R.id.time);
        //设置task
        task = new MyTimeTask();
        //设置定时器
        timer.schedule(task, 1000, 1000);
        m_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Acts only once the countdown has ended and shows exactly 重新发送. Clicks during the
                // countdown do nothing, so at most one task ticks at a time.
                if("重新发送".equals(m_time.getText().toString()))
                {
                    resend();
                    recLen = 60;
                    task = new MyTimeTask();
                    timer.schedule(task, 1000, 1000);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //提交
        m_tijiao = (Button) findViewById(R.id.btn_register);
        m_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RequestParams params = new RequestParams();
                params.addBodyParameter("userName",phonenum);
                // The typed code is checked by the server; the stored yanzhengma plays no part in
                // this request.
                params.addBodyParameter("checkCode", m_yanzhengma.getText().toString());
                XutilsRequestUtil.requestParamsData(params,
                        AppConstant.VERIFYCHECKCODE,
                        new ResponseContentCallBack() {

                            @Override
                            public void getResponseContent(String response) throws Exception {

                                JSONObject json = NBSJSONObjectInstrumentation.init(response);
                                if ("true".equals(json.getString("success"))) {
                                    Intent intent = new Intent(UserRegVerifyActivity.this, UserSettingPswActivity.class);
                                    intent.putExtra("userName",phonenum);
                                    // Passes the typed code, not the stored one, to the password
                                    // screen.
                                    intent.putExtra("yanzhengma",m_yanzhengma.getText().toString());
                                    // finish before startActivity removes this screen from the
                                    // back stack, and the launch still proceeds.
                                    finish();
                                     startActivity(intent);
                                }else {
                                    ToastUtils.showMessage("验证码错误");
                                }
                            }
                            @Override
                            public void getFailContent(String s) {
                                // The failure text is appended to the busy-network message.
                                ToastUtils.showMessage("网络繁忙"+s.toString());
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSTraceEngine.exitMethod();
    }

    /**
     * Same request and handling as the resend button's listener; only the countdown label calls
     * it, after which it restarts the countdown.
     */
    private void resend(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("userName",phonenum);
        XutilsRequestUtil.requestParamsData(params,
                AppConstant.GET_CHECKCODE,
                new ResponseContentCallBack() {

                    @Override
                    public void getResponseContent(String response) throws Exception {

                        JSONObject json = NBSJSONObjectInstrumentation.init(response);
                        if ("true".equals(json.getString("success"))) {
                            String yanzhengma = json.getString("code");
                            UserRegVerifyActivity.this.yanzhengma = yanzhengma;
                            ToastUtils.showMessage("验证码发送成功");
                        }else {
                            ToastUtils.showMessage("验证码发送失败");
                        }
                    }
                    @Override
                    public void getFailContent(String s) {
                        ToastUtils.showMessage( "验证码发送失败");
                    }
                });
    }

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

    @Override
    protected void onDestroy() {
        // Stops every scheduled task so no tick posts to a destroyed screen; the Timer cannot
        // schedule again afterwards.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * One countdown run; it stops itself when recLen reaches zero.
     */
    private class MyTimeTask extends TimerTask{
        @Override
        public void run() {
            // The tick runs on the Timer's background thread, and the work is posted to the UI
            // thread so recLen and m_time are only touched there.
            UserRegVerifyActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    if(recLen <= 0){
                        m_time.setText("重新发送");
                        // cancel resolves to the enclosing TimerTask, because Runnable has no
                        // cancel method. Only this countdown stops, and the Timer stays usable for
                        // the next one.
                        cancel();
                    }else {
                        m_time.setText(recLen+"s重新发送");
                    }
                }
            });
        }
    }
}
