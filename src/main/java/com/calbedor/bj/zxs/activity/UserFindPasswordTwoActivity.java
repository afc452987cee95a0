/*
 * Second step of password recovery: it reads the user name passed from step one and checks the two
 * new password fields on the device. It then sends the code to VERIFYCHECKCODE, and only after
 * that succeeds does it send both passwords, after Utils.md5, to FORGETPASSWORD. A successful
 * reset hides the form and shows the success panel; three seconds later a Timer task finishes the
 * screen and opens UserLoginActivity. onResume restores the form and hides the panel, and
 * onDestroy cancels any pending timer.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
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
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户忘记密码第二步输入验证码和密码
 * 
 */
@NBSInstrumented
public class UserFindPasswordTwoActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;

	@ViewInject(R.id.ll_cet_checkcode)
	LinearLayout llCheckCode;

	@ViewInject(R.id.cet_forget_checkcode)
	ClearEditText cetForgetCheckCode;

	@ViewInject(R.id.ll_cet_new_psw)
	LinearLayout llNewPsw;

	@ViewInject(R.id.cet_forget_new_psw)
	ClearEditText cetNewPsw;

	@ViewInject(R.id.ll_cet_new_psw_2)
	LinearLayout llNewPsw2;

	@ViewInject(R.id.cet_forget_new_psw_2)
	ClearEditText cetNewPsw2;

	@ViewInject(R.id.btn_change_psw)
	Button btnChangePsw;

	/**
	 * Injected with the same id as btnChangePsw, so both fields hold the same button.
	 */
	@ViewInject(R.id.btn_change_psw)
	Button btn_change_psw;

	@ViewInject(R.id.tv_warn_lines)
	TextView tvWarnLines;

	@ViewInject(R.id.rl_find_success)
	RelativeLayout rlFindSuccess;
	
	/**
	 * The values last submitted are kept in fields because the nested callbacks read them when
	 * building the second request.
	 */
	private String checkCode;
	private String newPsw;
	private String newPsw2;
	
	private String userName;
	
	/**
	 * Used as the intent source when the timer task opens the login screen.
	 */
	private Context instance;

	/**
	 * Created only after a successful reset. onDestroy cancels it so a pending task does not run
	 * after the screen is gone.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_user_find_password_two);
		setStatusBarStyle(1);
		// Runs after addContentLayout because the annotated ids are looked up in the views that
		// call inflated.
		ViewUtils.inject(this);
		
		instance = this;
		
		initData();
		NBSTraceEngine.exitMethod();
	}

	private void initData() {
		// Holds the "areacode-number" name built by step one, for example "86-13800000000"; null
		// if no extra was passed.
		userName = getIntent().getStringExtra("userName");
	}

	public void onChangePsdClick(View v) {
		checkCode = cetForgetCheckCode.getText().toString();
		newPsw = cetNewPsw.getText().toString();
		newPsw2 = cetNewPsw2.getText().toString();

		// Checks run in order and stop at the first failure. "abc12" fails the 6-to-20 length
		// rule, while "abcdef" against "abcdeg" passes length and fails the match. The
		// verification code is not checked locally, so an empty code still goes to the server.
		if(newPsw.length() == 0 || newPsw2.length() == 0){
			ToastUtils.showMessage("密码不能为空");
			return;
		}
		if (newPsw.length() > 20 || newPsw.length() < 6) {
			ToastUtils.showMessage("密码为6到20位字符");
			return;
		}
		if (newPsw2.length() > 20 || newPsw2.length() < 6) {
			ToastUtils.showMessage("密码为6到20位字符");
			return;
		}
		if (!newPsw.equals(newPsw2)) {
			ToastUtils.showMessage("两次密码输入不一致");
			return;
		}
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("userName", userName);
		params.addBodyParameter("checkCode", checkCode);
		// The code is verified on its own first; the passwords are sent only inside the success
		// branch of this call.
		XutilsRequestUtil.requestParamsData(params,
				AppConstant.VERIFYCHECKCODE, new ResponseContentCallBack() {
					@Override
					public void getResponseContent(String resultJson)
							throws Exception {
						JSONObject json = NBSJSONObjectInstrumentation.init(resultJson);
						if ("true".equals(json.getString("success"))) {
							RequestParams params2 = new RequestParams();
							params2.addBodyParameter("userName", userName);
							params2.addBodyParameter("checkCode", checkCode);
							// Only the Utils.md5 results go into params2; the plain passwords are
							// never added to a request.
							params2.addBodyParameter("password", Utils.md5(newPsw));
							params2.addBodyParameter("password2", Utils.md5(newPsw2));
							XutilsRequestUtil.requestParamsData(params2,
									AppConstant.FORGETPASSWORD,
									new ResponseContentCallBack() {
										@Override
										public void getResponseContent(
												String resultJson)
												throws Exception {
											JSONObject json2 = NBSJSONObjectInstrumentation.init(
													resultJson);
											// Only a successful reply changes the screen; any
											// other reply leaves the form visible for another try.
											if ("true".equals(json2
													.getString("success"))) {
												tvWarnLines
														.setVisibility(View.GONE);
												llCheckCode
														.setVisibility(View.GONE);
												llNewPsw
														.setVisibility(View.GONE);
												llNewPsw2
														.setVisibility(View.GONE);
												btnChangePsw
														.setVisibility(View.GONE);
												rlFindSuccess
														.setVisibility(View.VISIBLE);

												// run executes on the Timer's own thread after the
												// 3000 ms delay below. It closes this screen and
												// opens the login screen.
												TimerTask task = new TimerTask() {
													public void run() {
														UserFindPasswordTwoActivity.this
																.finish();
														startActivity(new Intent(
																instance,
																UserLoginActivity.class));
													}
												};
												timer = new Timer();
												timer.schedule(task, 3000);
											}
										}

										@Override
										public void getFailContent(String ex) {
											ToastUtils.showMessage("网络繁忙"
													+ ex.toString());
										}
									});
						} else {
							ToastUtils.showMessage("验证码错误");
							return;
						}
					}

					@Override
					public void getFailContent(String ex) {
						ToastUtils.showMessage("网络繁忙" + ex.toString());
					}
				});
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		// Puts the screen back into its form state each time it resumes, undoing the success
		// layout set after a reset.
		tvWarnLines.setVisibility(View.VISIBLE);
		llCheckCode.setVisibility(View.VISIBLE);
		llNewPsw.setVisibility(View.VISIBLE);
		llNewPsw2.setVisibility(View.VISIBLE);
		btnChangePsw.setVisibility(View.VISIBLE);
		rlFindSuccess.setVisibility(View.GONE);
		NBSAppInstrumentation.activityResumeEndIns();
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
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
