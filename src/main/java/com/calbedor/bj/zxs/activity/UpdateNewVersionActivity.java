/*
 * Shows a screen whose update control asks the server for the latest app details and compares the
 * server's Android version number with the installed version code. If the server's number is
 * higher, a dialog offers to open the returned download address; otherwise a toast is shown. Each
 * lifecycle and input override wraps its super call in instrumentation begin and end calls. Every
 * successful response with msgcode "0" also stores the installed version code in preferences under
 * "versioncode", before any comparison.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.api.HttpCallback;
import com.api.exception.ApiException;
import com.api.stringservice.GetAppMsgApi;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.CustomDialog;

import org.json.JSONObject;

@NBSInstrumented
public class UpdateNewVersionActivity extends BaseActivity {

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Instrumentation sees the touch before normal dispatch, and the super result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // The layout has to be in place before the tv_update lookup below, which would otherwise
        // find no view.
        addContentLayout(R.layout.activity_update_newversion);

        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                checkForUpdate();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The end marker comes after the layout and listener setup, so the measured create span
        // includes them.
        NBSAppInstrumentation.activityCreateEndIns();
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

    public void checkForUpdate() {


        // Each tap builds a fresh request object and sends its own request, with the result
        // handled in the callback below.
        GetAppMsgApi getAppMsgApi = new GetAppMsgApi(activity);
        getAppMsgApi.getAppMessage(new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {

                try {

                    // A malformed body, a missing key or a non-numeric version all throw into the
                    // empty catch below, so the user sees no feedback.
                    JSONObject jsonObject = new JSONObject(data);
                    String msgCode = jsonObject.getString("msgcode");
                    // Any msgcode other than "0" is ignored without a message.
                    if ("0".equals(msgCode)) {
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        String androidVersion = data1.getString("androidVersion");
                        String androidUrl = data1.getString("androidUrl");
                        int apkVersionCode = DeviceInfoUtil.getVersionCode(AppApplication.getContext());
                        SharePreferences.putUserInfo(AppApplication.getContext(), "versioncode", "" + apkVersionCode);
                        // An empty server version skips both the dialog and the toast.
                        if (!TextUtils.isEmpty(androidVersion)) {
                            // Example: installed code 12 with server "13" shows the dialog, while
                            // server "12" or "11" falls to the toast branch.
                            if (apkVersionCode < Integer.valueOf(androidVersion)) {

                                // Declared final so both button listeners can dismiss this same
                                // dialog.
                                final CustomDialog dialog = new CustomDialog(activity, R.style.custom_dialog_style);
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                //填充对话框的布局
                                View v = inflater.inflate(R.layout.dialog_zhandian_delete_new, null);
                                //初始化控件
                                TextView tv_title = v.findViewById(com.lihang.R.id.title);
                                TextView tv_shuoming = v.findViewById(R.id.version_shuoming);
                                Button btn_update = v.findViewById(R.id.btn_update);
                                Button btn_cancel = v.findViewById(R.id.btn_cancel);
                                tv_title.setText(activity.getResources().getString(R.string.tips));
                                tv_shuoming.setText(activity.getResources().getString(R.string.update_dialog_is_update));
                                btn_update.setText(activity.getResources().getString(R.string.update_dialog_update_btn));
                                btn_cancel.setText(activity.getResources().getString(R.string.update_dialog_cancel_btn));
                                btn_update.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v);
                                        // The dialog closes before the viewer is launched, so it
                                        // is not left open behind the new activity.
                                        dialog.dismiss();
                                        // With an empty address the tap only closes the dialog.
                                        if (!TextUtils.isEmpty(androidUrl)) {
                                            // ACTION_VIEW with the parsed URI lets the system
                                            // choose a handler, such as a browser for an http
                                            // address. This listener runs after onSuccess returns,
                                            // outside its try block.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(androidUrl));
                                            startActivity(intent);
                                        }
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });

                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v);
                                        dialog.dismiss();
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                                // 添加布局
                                dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Tapping outside the dialog closes it, just as the cancel button
                                // does.
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                            } else {
                                // Reached when the installed code is equal to or above the
                                // server's number.
                                ToastUtils.showSubscribeToast(activity, 4);
                            }
                        }
                    }


                } catch (Exception e) {

                }
            }

            // Network and API errors are dropped, so a failed check gives no feedback.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

}
