/*
 * Acts as a transition screen after a third-party sign-in and sets no layout of its own. onCreate
 * reads the token, nickname, avatar and platform extras from the launching intent, then calls
 * getUserMsg. getUserMsg marks the app as logged in through a third-party platform and posts the
 * token to the user endpoint. Either callback then stores a nickname and avatar, toasts a
 * platform-specific success message, uploads any locally stored collections through
 * setCollectMult, closes the login screen and this one, and may trigger a pending comment send.
 */
package com.calbedor.bj.zxs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.api.entity.Collect4Upload;
import com.calbedor.bj.zxs.activity.user.UserLoginActivity;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.db.CollectDataManager;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.PingLunDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 三方登录进行跳转
 */
@NBSInstrumented
public class ThirdLoginEmptyActivity2 extends Activity {
    public NBSTraceUnit _nbs_trace;

    private String upload_url;
    private String get_dingyue;

    public static ArrayList<XinWenChannelItem> allList = new ArrayList<>();
    private String fileRead_list;
    private int count;
    /**
     * These are copied from the intent in onCreate. The callbacks fall back on nickName and
     * headImg when the server gives no usable value, and use platform to choose the toast label.
     */
    private String token;
    private String nickName;
    private String headImg;
    private String platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by exitMethod at the end, so the
        // extras reading and the request dispatch are both measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The extras must be read before getUserMsg runs, because the request body and both
        // callbacks depend on them; an absent extra leaves the field null.
        token = this.getIntent().getStringExtra("token");
        nickName = this.getIntent().getStringExtra("nickName");
        headImg = this.getIntent().getStringExtra("headImg");
        platform = this.getIntent().getStringExtra("platform");

        //订阅接口
        upload_url = "http://dw.news.example/app/setSubscribeList.json";
        get_dingyue = "http://dw.news.example/app/getSubscribeList.json";
        getUserMsg();
        NBSTraceEngine.exitMethod();
    }

    private void getUserMsg() {
        // The login flags are written before the request is sent, so the app counts as logged in
        // through a third-party platform whichever callback later runs. The stored phone number is
        // cleared for this kind of session.
        SharePreferences.setUserPhone(ThirdLoginEmptyActivity2.this, "");
        //手机号登录状态标示
        SharePreferences.setIsLoginApp(ThirdLoginEmptyActivity2.this, "isLogin", true);
        //如果是三方登录

        SharePreferences.setIsThirdLogin(ThirdLoginEmptyActivity2.this, true);

        String url = AppConstant.GETUSER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        // The token is posted as a form field. Both callbacks end by finishing this activity, so
        // it closes on success and on failure alike.
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String response) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                // Server values are used only when success is the string "true"; otherwise the
                // intent's nickname and avatar are stored as they are.
                if(jsonObject.getString("success")!= null && "true".equals(jsonObject.getString("success"))){
                    JSONObject json = jsonObject.getJSONObject("data");
                    String nickName = json.getString("nickName");
                    // An empty server nickname falls back to the one the platform supplied. For
                    // example, "" stores this.nickName instead. The local variable shadows the
                    // field, which is why the outer-class reference is spelled out.
                    if(nickName != null && !TextUtils.isEmpty(nickName)){
                        SharePreferences.setNickName(ThirdLoginEmptyActivity2.this, nickName);
                    }else{
                        SharePreferences.setNickName(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.nickName);
                    }
                    String headimg = json.getString("headImg");
                    if(headimg != null && !TextUtils.isEmpty(headimg)){
                        SharePreferences.setHeadimg(ThirdLoginEmptyActivity2.this, headimg);
                    }else{
                        SharePreferences.setHeadimg(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.headImg);
                    }
                    // soleCode and userName are stored only on this success path.
                    SharePreferences.setSolecode(ThirdLoginEmptyActivity2.this, json.getString("soleCode"));
                    SharePreferences.setUserName(ThirdLoginEmptyActivity2.this, json.getString("userName"));
                }else{
                    SharePreferences.setNickName(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.nickName);
                    SharePreferences.setHeadimg(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.headImg);
                }

                String name_login = "";
                // platform is matched ignoring case, so "QQ" and "qq" both give the QQ label. An
                // unknown or null platform leaves the label empty, and the toast shows only the
                // success text.
                if("qq".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "QQ";
                }else if("wechat".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "微信";
                }else if("weibo".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "微博";
                }

                ToastUtils.showMessage(name_login + "登录成功");


                //记录第三方登录时是微信还是qq

                SharePreferences.putUserInfo(ThirdLoginEmptyActivity2.this, "thirdLoginName", name_login);
                // Locally stored collections are serialized and synced only when at least one
                // exists. The sync runs on its own request and reports through its own toasts.
                List<Collect4Upload> list = CollectDataManager.getInstance().getUploads();
                if (list != null && list.size() > 0) {
                    String json = Utils.changeArrayDateToJson_collect2(list);
                    setCollectMult(json);
                }
                // The login activity is closed first and then this transition screen, so neither
                // stays on the back stack.
                AppManager.getInstance().finishActivitiesOfClass(UserLoginActivity.class);

                //关闭第三方登录过渡页
                ThirdLoginEmptyActivity2.this.finish();
                // If the activity AppManager reports as current is not MainActivity and a comment
                // dialog's send button exists, clicking it replays the pending send now that the
                // user is logged in.
                if (!MainActivity.class.equals(AppManager.getInstance().currentActivity().getClass())) {
                    if(PingLunDialog.sendButton != null){
                        PingLunDialog.sendButton.performClick();
                    }
                }
            }


            @Override
            public void getFailContent(String msg) {
                // The failure path mirrors the success path but stores only the intent values.
                // soleCode and userName keep whatever was stored before.
                SharePreferences.setNickName(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.nickName);
                SharePreferences.setHeadimg(ThirdLoginEmptyActivity2.this, ThirdLoginEmptyActivity2.this.headImg);
                String name_login = "";
                if("qq".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "QQ";
                }else if("wechat".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "微信";
                }else if("weibo".equalsIgnoreCase(ThirdLoginEmptyActivity2.this.platform)){
                    name_login = "微博";
                }

                ToastUtils.showMessage(name_login+"登录成功");

                SharePreferences.putUserInfo(ThirdLoginEmptyActivity2.this, "thirdLoginName", name_login);

                List<Collect4Upload> list = CollectDataManager.getInstance().getUploads();
                if (list != null && list.size() > 0) {
                    String json = Utils.changeArrayDateToJson_collect2(list);
                    setCollectMult(json);
                }
                AppManager.getInstance().finishActivitiesOfClass(UserLoginActivity.class);

                //关闭第三方登录过渡页
                ThirdLoginEmptyActivity2.this.finish();
                if (!MainActivity.class.equals(AppManager.getInstance().currentActivity().getClass())) {
                    if(PingLunDialog.sendButton != null){
                        PingLunDialog.sendButton.performClick();
                    }
                }
            }
        });
    }

    /**
     * 同步收藏
     */
    private void setCollectMult(String json) {
        // Posts the serialized collections together with the stored user id. A msgcode of "0"
        // means the sync succeeded; any other code, or a request failure, shows the failure toast.
        String url = AppConstant.ZXS_COLLECTION_setCollectMult_URL;
        RequestParams params = new RequestParams();
        String id = SharePreferences.getUserId(ThirdLoginEmptyActivity2.this, "");
        params.addBodyParameter("user", id);
        params.addBodyParameter("json", json);
        XutilsRequestUtil.requestParamsData(params, url, new ResponseContentCallBack() {

            @Override
            public void getResponseContent(String response) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                String msgcode = jsonObject.getString("msgcode");
                if ("0".equals(msgcode)) {
                    Toast.makeText(ThirdLoginEmptyActivity2.this, "收藏同步成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ThirdLoginEmptyActivity2.this, "收藏同步失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getFailContent(String msg) {
                Toast.makeText(ThirdLoginEmptyActivity2.this, "收藏同步失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each lifecycle override below only reports to the performance agent around the super call
     * and keeps the default behaviour.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
