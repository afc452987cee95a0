/*
 * First step of password recovery: the user picks an area code through UserAreaChangeActivity and
 * types a phone number. Pressing the button joins them into a user name and asks the CHECK_USER
 * endpoint about it. When that check does not report success, it requests a verification code from
 * GET_CHECKCODE, opens UserFindPasswordTwoActivity with the name and finishes. While requests are
 * pending the button is unclickable, and every outcome turns it back on. AppApplication.mTextFont
 * chooses simplified or traditional texts.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import org.json.JSONObject;

/**
 * 用户忘记密码第一步 输入用户名
 * 
 */
@NBSInstrumented
public class UserFindPasswordOneActivity extends BaseActivity implements
		View.OnClickListener {
	public NBSTraceUnit _nbs_trace;
	private ClearEditText cetUserName;
	/**
	 * Full user name as sent to the server, built in nextFindClick; the nested callbacks read it
	 * again for the code request and the intent extra.
	 */
	private String phonenum;
	private Button btn_phone_mail;
	private TextView mobilephone_ownership, tvForgetArea, tvForgetAreaCode;
	private LinearLayout llArea;
	/**
	 * Serves as the request code when starting the area picker, and onActivityResult compares the
	 * returned result code against it.
	 */
	public final static int CHANGEAREA = 10;
	/**
	 * Set to the newest instance in onCreate; onDestroy clears it only while it still points at
	 * the activity being destroyed, so an older instance cannot null out a newer one.
	 */
	public static UserFindPasswordOneActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_user_find_password_one);
		setStatusBarStyle(1);
		
		instance = this;

		mobilephone_ownership = (TextView) findViewById(R.id.mobilephone_ownership);
		cetUserName = (ClearEditText) findViewById(R.id.cet_phonenum);
		cetUserName.addTextChangedListener(watcher);
		llArea = (LinearLayout) findViewById(R.id.ll_forget_areacode);
		llArea.setOnClickListener(this);
		tvForgetArea = (TextView) findViewById(R.id.tv_forget_area);
		tvForgetAreaCode = (TextView) findViewById(R.id.tv_forget_areacode);
		btn_phone_mail = (Button) findViewById(R.id.btn_phone_mail);

		// 繁简转换
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			mobilephone_ownership.setText(getResources().getString(
					R.string.j_mobilephone_ownership));
			cetUserName.setHint(getResources().getString(
					R.string.j_enter_your_mobilenumber));
			tvForgetArea.setText(getResources().getString(R.string.j_chinatext));
			btn_phone_mail.setText(getResources().getString(
					R.string.j_get_theverification_code));

		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			mobilephone_ownership.setText(getResources().getString(
					R.string.f_mobilephone_ownership));
			cetUserName.setHint(getResources().getString(
					R.string.f_enter_your_mobilenumber));
			tvForgetArea.setText(getResources().getString(R.string.f_chinatext));
			btn_phone_mail.setText(getResources().getString(
					R.string.f_get_theverification_code));
		}
		
		btn_phone_mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				nextFindClick();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		NBSTraceEngine.exitMethod();
	}

	/**
	 * Hands BaseActivity the phone number field's id as the only entry in the touch-ignored list.
	 */
	@Override
	public int[] getTouchIgnoredIds() {
		int[] ids = new int[] { R.id.cet_phonenum };
		return ids;
	}

	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The text is never cut. A 12-character entry shows the warning again after each
			// further edit and can still be submitted by nextFindClick.
			if (s.length() > 11) {
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					Toast.makeText(UserFindPasswordOneActivity.this,
							getResources().getString(R.string.j_no_number_can_exceed_11_digits),
							Toast.LENGTH_SHORT).show();
				} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
					Toast.makeText(UserFindPasswordOneActivity.this,
							getResources().getString(R.string.f_no_number_can_exceed_11_digits),
							Toast.LENGTH_SHORT).show();
				}
				
			}
		}

	};

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		// Makes the button clickable again on every return to this screen, in case a request chain
		// left it disabled when the user navigated away.
		btn_phone_mail.setClickable(true);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	public void nextFindClick() {

		String str = cetUserName.getText().toString();
	
		// Whitespace-only input counts as empty. The trimmed text is used only for this test; the
		// raw field text is what gets sent.
		if ("".equals(cetUserName.getText().toString().trim())) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(this,
						getResources().getString(R.string.j_phone_number_cannot_be_empty),
						Toast.LENGTH_SHORT).show();
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(this,
						getResources().getString(R.string.f_phone_number_cannot_be_empty),
						Toast.LENGTH_SHORT).show();
			}
			return;
		}
		
		// Disabled before the first request so repeated taps cannot start overlapping request
		// chains. Each branch below turns it back on.
		btn_phone_mail.setClickable(false);
		

		// Plus signs are stripped from the area code and a hyphen is added, so area code text
		// "+86" and number "13800000000" give "86-13800000000".
		phonenum = tvForgetAreaCode.getText().toString().replace("+", "") +"-"+ cetUserName.getText().toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userName", phonenum);
		XutilsRequestUtil.requestParamsData(params, AppConstant.CHECK_USER,
				new ResponseContentCallBack() {

					@Override
					public void getResponseContent(String content)
							throws Exception {
						JSONObject json = NBSJSONObjectInstrumentation.init(content);
						// A "success" of "true" from CHECK_USER means the name is not registered,
						// so the flow stops with a toast. Any other value means the user exists
						// and a code is requested.
						if ("true".equals(json.getString("success"))) {
							// 用户不存在
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								ToastUtils.showMessageRes(R.string.j_user_not_registered);
							} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
								ToastUtils.showMessageRes(R.string.f_user_not_registered);
							}
							
							btn_phone_mail.setClickable(true);
						} else {
							// 用户存在，发送验证码
							RequestParams params = new RequestParams();
							params.addBodyParameter("userName", phonenum);
							XutilsRequestUtil.requestParamsData(params,
									AppConstant.GET_CHECKCODE,
									new ResponseContentCallBack() {

										@Override
										public void getResponseContent(
												String content) throws Exception {
											JSONObject json = NBSJSONObjectInstrumentation.init(
													content);
											if ("true".equals(json
													.getString("success"))) {
												// 发送验证码成功
												Intent intent = new Intent(
														UserFindPasswordOneActivity.this,
														UserFindPasswordTwoActivity.class);
												intent.putExtra("userName",
														phonenum);
												// Step two is started before this activity finishes,
												// and finishing takes step one off the stack, so
												// Back from step two does not return here.
												startActivity(intent);
												if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
													ToastUtils.showMessageRes(R.string.j_send_the_verification_code_successfully);
												} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
													ToastUtils.showMessageRes(R.string.f_send_the_verification_code_successfully);
												}
												
												btn_phone_mail
														.setClickable(true);
												UserFindPasswordOneActivity.this
														.finish();
											} else {
												// 发送失败
												if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
													// The server's "message" field is appended to the
													// localized failure text.
													ToastUtils
															.showMessage(getResources().getString(R.string.j_send_the_verification_code_faily)
																	+ json.getString("message"));
												} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
													ToastUtils
															.showMessage(getResources().getString(R.string.f_send_the_verification_code_faily)
																	+ json.getString("message"));
												}
												
												btn_phone_mail
														.setClickable(true);
											}
										}

										@Override
										public void getFailContent(String ex) {
											// 发送失败
											if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
												ToastUtils
														.showMessage(getResources().getString(R.string.j_send_the_verification_code_faily)
																+ ex.toString());
											} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
												ToastUtils
														.showMessage(getResources().getString(R.string.f_send_the_verification_code_faily)
																+ ex.toString());
											}
											
											btn_phone_mail.setClickable(true);
										}
									});
						}
					}

					@Override
					public void getFailContent(String ex) {
						// The existence check did not complete, so the network warning is shown
						// with the error text appended.
						btn_phone_mail.setClickable(true);
						ToastUtils.showMessage(getResources().getString(R.string.no_network_connection_check_network_status)
								+ ex.toString());
					}
				});

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.ll_forget_areacode:
			// Opens the area picker, which is expected to answer with the "area" and "areacode"
			// extras read below.
			startActivityForResult(new Intent(instance,
					UserAreaChangeActivity.class), CHANGEAREA);
			break;

		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches on the result code rather than the request code. The area code text may keep its
		// "+", which nextFindClick removes.
		if (resultCode == CHANGEAREA) {
			tvForgetArea.setText(data.getStringExtra("area"));
			tvForgetAreaCode.setText(data.getStringExtra("areacode"));
		}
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
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
