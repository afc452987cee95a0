/*
 * Collects user feedback and a contact, phone or email, and posts them to a feedback service.
 * Device and network details are sent along with them. All visible labels and toasts come from one
 * of two resource string sets, picked each time by comparing AppApplication.mTextFont with
 * AppConstant.JIAN or AppConstant.FAN. Tapping the submit button calls call(), which checks the
 * input in a fixed order. It then closes the screen before sending, so the request result is shown
 * only as a toast. The remaining overrides only add performance-monitoring calls.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;

@NBSInstrumented
public class UserYiJianActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public trace unit for the instrumentation library; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * The submit button, bound to btn_call_back; it is the only view with a click listener here.
     */
    private Button back;
    private EditText yijian;
    private EditText shouji;
    private TextView feedback_tv;
    private TextView phone_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_user_yi_jian);
        setStatusBarStyle(1);

        feedback_tv = (TextView)findViewById(R.id.feedback);
        phone_tv = (TextView)findViewById(R.id.phone);
        yijian = (EditText) findViewById(R.id.et_yijian);

        shouji = (EditText) findViewById(R.id.et_shouji);
        back = (Button) findViewById(R.id.btn_call_back);
        back.setOnClickListener(this);

        // If mTextFont matches neither constant, no text is set here, and the labels, hint and
        // button keep whatever the layout gives them.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            feedback_tv.setText(getResources().getString(R.string.j_content_of_the_feedback));
            phone_tv.setText(getResources().getString(R.string.j_phone_or_email));
            yijian.setHint(getResources().getString(R.string.j_give_you_two_sentences));
            back.setText(getResources().getString(R.string.j_confirm_to_submit));
        } else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
            feedback_tv.setText(getResources().getString(R.string.f_content_of_the_feedback));
            phone_tv.setText(getResources().getString(R.string.f_phone_or_email));
            yijian.setHint(getResources().getString(R.string.f_give_you_two_sentences));
            back.setText(getResources().getString(R.string.f_confirm_to_submit));
        }
        NBSTraceEngine.exitMethod();
    }

    /**
     * The two editable fields are returned through BaseActivity's override hook; the array is
     * rebuilt on each call.
     */
    @Override
    public int[] getTouchIgnoredIds() {
        int[] ids = {R.id.et_yijian, R.id.et_shouji};
        return ids;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the submit button is registered, so the default branch is never reached through
        // this listener.
        switch (view.getId()) {
            case R.id.btn_call_back:
                call();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The checks run in order: feedback not empty, trimmed feedback at least 5 characters, contact
     * not empty. The first failure shows its toast and returns without sending. If mTextFont
     * matches neither constant, the toast is skipped but the return still happens.
     */
    private void call() {

        if (TextUtils.isEmpty(yijian.getText().toString())) {

            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.j_enter_yijian), Toast.LENGTH_SHORT).show();
            }else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.f_enter_yijian), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The emptiness check above uses the untrimmed text and this one the trimmed text. So "
        // " (five spaces) passes the first check but has length 0 here and is refused, and "  ab
        // " gives 2 and is refused.
        int size = yijian.getText().toString().trim().length();
        if ( size < 5) {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.j_yijian_atleast_5), Toast.LENGTH_SHORT).show();
            }else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.f_yijian_atleast_5), Toast.LENGTH_SHORT).show();
            }
            return;
        }


        // The contact is checked only for being non-empty; its format is not checked.
        if (TextUtils.isEmpty(shouji.getText().toString())) {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.j_enter_phone_num), Toast.LENGTH_SHORT).show();
            }else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                Toast.makeText(this, getResources().getString(R.string.f_enter_phone_num), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The screen closes before the request is built, so success and failure can only be
        // reported with toasts. The field values are read just after finish(), while the views
        // still exist.
        finish();
        String message = yijian.getText().toString();
        String contactName = shouji.getText().toString();
        String version = Utils.getAppVersionName(this);
        getPackageName();
        String sysModel = Build.MODEL;
        String sysVersion = Build.VERSION.RELEASE;
        String netType = "";
        // The network state is turned into text and mapped to a label. The values "0", "1" and "2"
        // each have a label, and any other value sends an empty netType.
        String netWorkState = NetUtil.getNetworkState(activity) + "";
        if ("0".equals(netWorkState)) {
            netType = "没有网络";
        } else if ("1".equals(netWorkState)) {
            netType = "WIFI网络";
        } else if ("2".equals(netWorkState)) {
            netType = "WAP网络";
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("version", version);
        requestParams.addBodyParameter("appName", "chinanews_android");
        requestParams.addBodyParameter("channel", "chinanews");
        requestParams.addBodyParameter("deviceId", DeviceInfoUtil.getDeviceId(AppApplication.getApp()));
        requestParams.addBodyParameter("sysModel", sysModel);
        requestParams.addBodyParameter("sysVersion", sysVersion);
        // Sent as width then height joined by "*", for example "1080*1920".
        requestParams.addBodyParameter("deviceScreen", ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight());
        requestParams.addBodyParameter("netType", netType);
        requestParams.addBodyParameter("f_catid", "2");
        requestParams.addBodyParameter("message", message);
        requestParams.addBodyParameter("contactName", contactName);
        requestParams.addBodyParameter("sourceid", "9");
        requestParams.addBodyParameter("dns", DeviceInfoUtil.getDNS());

        // The success callback ignores the response body, so any reply that reaches it is reported
        // as submitted.
        XutilsRequestUtil.requestParamsData(requestParams, "https://feedback.example/ci/feedback/createbyapp", new ResponseContentCallBack() {
            @Override
            public void getResponseContent(String result) throws Exception {
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    ToastUtils.showMessageRes(R.string.j_submitted_successfully);
                }else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
                    ToastUtils.showMessageRes(R.string.f_submitted_successfully);
                }
            }

            @Override
            public void getFailContent(String ex) {
                // The failure toast uses a single resource that does not depend on mTextFont,
                // unlike the other messages.
                ToastUtils.showMessageRes(R.string.no_network_connection_check_network_status);
            }
        });
    }

    /**
     * These lifecycle overrides only add monitoring events before or around the super calls.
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
