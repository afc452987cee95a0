/*
 * Runs the first step of phone registration: it collects an area code, a mobile number and
 * agreement to the user terms. It then asks the server whether the number is free and, if so, asks
 * it to send a verification code. initView binds the views, localizes the labels and wires the
 * area picker and the agreement screen, whose answers come back through onActivityResult into the
 * area labels and the checkbox. onGetIdentityNumClick validates the input, then chains two
 * requests, where the CHECK_USER reply decides whether GET_CHECKCODE is called at all. When a code
 * is sent, the screen closes itself and opens UserRegVerifyActivity with the combined number and
 * any code the server returned.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;

import org.json.JSONObject;

/**
 * Every Toast.makeText message and every localized label is picked from a j_ or f_ string resource
 * according to AppApplication.mTextFont. When that value matches neither JIAN nor FAN, those
 * branches are all skipped, so the layout's default text stays and no Toast.makeText feedback
 * appears.
 */
@NBSInstrumented
/**
 * 手机注册界面
 */
public class UserRegActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	private ClearEditText etRegisterNum;
	private ClearEditText etPhoneNumIdentity;
	private ClearEditText etPsw;
	private Button btnSendIdentityNum;
	private Button btnRegister;
	private TextView tvHttpDeal;
	private CheckBox cbIsAgree;
	private TextView mobilephone_ownership;
	private LinearLayout ll_register_areacode;
	private TextView tv_register_area, tv_register_areacode;

	/**
	 * Request code for the agreement screen. onActivityResult matches it against requestCode,
	 * while the area picker's reply is matched on a resultCode of 10 instead.
	 */
	private int USERHTTPDEAL_RESULT = 1;
	/**
	 * Holds the result of the last format check; only onGetIdentityNumClick writes and reads it.
	 */
	private boolean isPhone = false;

	/**
	 * Static handle to the live screen, set in initView. onDestroy clears it only while it still
	 * points at this object, so a newer instance that replaced it keeps its reference.
	 */
	public static UserRegActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// NBS tracing brackets the whole of onCreate; exitMethod at the end closes it.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		// addContentLayout and setStatusBarStyle come from BaseActivity, and initView must run
		// after the layout is added because it looks views up by id.
		addContentLayout(R.layout.activity_user_reg);
		setStatusBarStyle(1);
		initView();
		NBSTraceEngine.exitMethod();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		instance = this;
		etRegisterNum = (ClearEditText) findViewById(R.id.et_phone_number);
		etPsw = (ClearEditText) findViewById(R.id.et_psw);
		etPhoneNumIdentity = (ClearEditText) findViewById(R.id.et_phone_number_identity);
		btnSendIdentityNum = (Button) findViewById(R.id.btn_send_identity_number);
		btnRegister = (Button) findViewById(R.id.btn_register);
		tvHttpDeal = (TextView) findViewById(R.id.tv_read_http_deal);
		mobilephone_ownership = (TextView) findViewById(R.id.mobilephone_ownership);
		ll_register_areacode = (LinearLayout) findViewById(R.id.ll_register_areacode);
		tv_register_area = (TextView) findViewById(R.id.tv_register_area);
		tv_register_areacode = (TextView) findViewById(R.id.tv_register_areacode);

		cbIsAgree = (CheckBox) findViewById(R.id.cb_agree);

		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			mobilephone_ownership.setText(getResources().getString(
					R.string.j_mobilephone_ownership));
			tv_register_area.setText(getResources().getString(
					R.string.j_chinatext));
			etRegisterNum.setHint(getResources().getString(
					R.string.j_enter_your_mobilenumber));
			btnRegister.setText(getResources().getString(
					R.string.j_get_theverification_code));
		} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
			mobilephone_ownership.setText(getResources().getString(
					R.string.f_mobilephone_ownership));
			tv_register_area.setText(getResources().getString(
					R.string.f_chinatext));
			etRegisterNum.setHint(getResources().getString(
					R.string.f_enter_your_mobilenumber));
			btnRegister.setText(getResources().getString(
					R.string.f_get_theverification_code));
		}

		// 地区
		ll_register_areacode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent intent = new Intent(UserRegActivity.this,
						UserAreaChangeActivity.class);
				// Request code 10 here; the picker's answer is handled by the resultCode == 10
				// branch of onActivityResult, which reads the area and areacode extras.
				startActivityForResult(intent, 10);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 用户协议
		tvHttpDeal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent intent = new Intent(UserRegActivity.this,
						UserHttpDealActivity.class);
				startActivityForResult(intent, USERHTTPDEAL_RESULT);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// The watcher only warns about length and never truncates or blocks input.
		etRegisterNum.addTextChangedListener(watcher);

	}

	@Override
	public int[] getTouchIgnoredIds() {
		return new int[] { R.id.et_phone_number };
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK reply from the agreement screen sets the checkbox either way: isAgree true
		// checks it, while false or a missing extra unchecks it.
		if (resultCode == RESULT_OK) {
			if (requestCode == USERHTTPDEAL_RESULT) {
				if (data.getBooleanExtra("isAgree", false)) {
					cbIsAgree.setChecked(true);
				} else {
					cbIsAgree.setChecked(false);
				}
			}
		} else if (resultCode == 10) {
			String area = data.getStringExtra("area");
			String areacode = data.getStringExtra("areacode");
			tv_register_area.setText(area);
			tv_register_areacode.setText("+" + areacode);
		}
	}

	/**
	 * Only afterTextChanged acts. Once the text is longer than 11 characters it warns on every
	 * further change, but the text stays as typed and still goes to the format check.
	 */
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
			if (s.length() > 11) {
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					Toast.makeText(
							UserRegActivity.this,
							getResources()
									.getString(
											R.string.j_no_number_can_exceed_11_digits),
							Toast.LENGTH_SHORT).show();
				} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
					Toast.makeText(
							UserRegActivity.this,
							getResources()
									.getString(
											R.string.f_no_number_can_exceed_11_digits),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	};

	/**
	 * 获取验证码
	 */
	public void onGetIdentityNumClick(View v) {
		// Checks run in this order, and each failure shows its message and returns: agreement box,
		// empty number, then Utils.isMobileNO. No request is sent until all three pass.
		if (!cbIsAgree.isChecked()) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.j_read_and_agree_to_the_user_agreement),
						Toast.LENGTH_SHORT).show();
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(this,
						getResources().getString(
								R.string.f_read_and_agree_to_the_user_agreement),
						Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (TextUtils.isEmpty(etRegisterNum.getText())) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.j_phone_number_cannot_be_empty),
						Toast.LENGTH_SHORT).show();
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.f_phone_number_cannot_be_empty),
						Toast.LENGTH_SHORT).show();
			}
			return;
		}
		isPhone = Utils.isMobileNO(etRegisterNum.getText().toString());
		if (!isPhone) {
			if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.j_input_number_format_is_incorrect),
						Toast.LENGTH_SHORT).show();
			} else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
				Toast.makeText(
						this,
						getResources().getString(
								R.string.f_input_number_format_is_incorrect),
						Toast.LENGTH_SHORT).show();
			}
			return;
		} else {
			RequestParams params = new RequestParams();
			// The server user name is the area code without its plus, a dash, then the typed
			// number, e.g. +86 and 13812345678 give 86-13812345678. UserRegVerifyActivity splits
			// on that dash to mask the local part.
			params.addBodyParameter("userName",
					tv_register_areacode.getText().toString().replace("+", "")
							+ "-" + etRegisterNum.getText().toString());
			// First request: CHECK_USER must answer with success "true" before a code is
			// requested. Any other success value is shown as the number already being registered.
			XutilsRequestUtil.requestParamsData(params, AppConstant.CHECK_USER,
					new ResponseContentCallBack() {

						@Override
						public void getResponseContent(String response) throws Exception {
							JSONObject json = NBSJSONObjectInstrumentation.init(response);
							// getString throws JSONException when success is absent, which leaves
							// this callback through its throws clause without reaching either
							// branch.
							if (json.getString("success") != null
									&& "true".equals(json.getString("success"))) {
								RequestParams params = new RequestParams();
								// Re-read from the views when the first reply arrives, so it
								// reflects the fields at that moment.
								final String phonenum = tv_register_areacode
										.getText().toString().replace("+", "")
										+ "-"
										+ etRegisterNum.getText().toString();
								params.addBodyParameter("userName", phonenum);
								XutilsRequestUtil.requestParamsData(params,
										AppConstant.GET_CHECKCODE,
										new ResponseContentCallBack() {

											@Override
											public void getResponseContent(String codeResponse)
													throws Exception {

												JSONObject codeJson = NBSJSONObjectInstrumentation
														.init(codeResponse);
												if ("true".equals(codeJson.getString("success"))) {
													// The code field is optional in this reply; without
													// it an empty string is passed on.
													String yanzhengma = "";
													if (codeJson.has("code")) {
														yanzhengma = codeJson
																.getString("code");
													}
													Intent intent = new Intent(
															UserRegActivity.this,
															UserRegVerifyActivity.class);
													intent.putExtra("yanzhengma",
															yanzhengma);
													intent.putExtra("phonenum",
															phonenum);
													if (AppConstant.JIAN
															.equals(AppApplication.mTextFont)) {
														Toast.makeText(
																UserRegActivity.this,
																getResources()
																		.getString(
																				R.string.j_verification_code_is_sent_successfully),
																Toast.LENGTH_SHORT)
																.show();
													} else if (AppConstant.FAN
															.equals(AppApplication.mTextFont)) {
														Toast.makeText(
																UserRegActivity.this,
																getResources()
																		.getString(
																				R.string.f_verification_code_is_sent_successfully),
																Toast.LENGTH_SHORT)
																.show();
													}

													// finish runs before startActivity so this screen
													// leaves the back stack; the intent is already
													// built, so the launch still happens.
													finish();
													startActivity(intent);
												} else {
													if (AppConstant.JIAN
															.equals(AppApplication.mTextFont)) {
														Toast.makeText(
																UserRegActivity.this,
																getResources()
																		.getString(
																				R.string.j_verification_code_is_sent_faily),
																Toast.LENGTH_SHORT)
																.show();
													} else if (AppConstant.FAN
															.equals(AppApplication.mTextFont)) {
														Toast.makeText(
																UserRegActivity.this,
																getResources()
																		.getString(
																				R.string.f_verification_code_is_sent_faily),
																Toast.LENGTH_SHORT)
																.show();
													}
												}

											}

											@Override
											public void getFailContent(String s) {
												// A failed code request shows the raw failure text
												// through ToastUtils, without the font check used
												// elsewhere.
												ToastUtils.showMessage(s
														.toString());
											}
										});
							} else {
								if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
									Toast.makeText(
											UserRegActivity.this,
											getResources()
													.getString(
															R.string.j_user_registered),
											Toast.LENGTH_SHORT).show();
								} else if (AppConstant.FAN
										.equals(AppApplication.mTextFont)) {
									Toast.makeText(
											UserRegActivity.this,
											getResources()
													.getString(
															R.string.f_user_registered),
											Toast.LENGTH_SHORT).show();
								}
							}
						}

						@Override
						public void getFailContent(String s) {
							// Reached when CHECK_USER itself fails, so no code request was made.
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								Toast.makeText(
										UserRegActivity.this,
										getResources()
												.getString(
														R.string.j_networkzz_exception_get_verification_code_failed),
										Toast.LENGTH_SHORT).show();
							} else if (AppConstant.FAN
									.equals(AppApplication.mTextFont)) {
								Toast.makeText(
										UserRegActivity.this,
										getResources()
												.getString(
														R.string.f_networkzz_exception_get_verification_code_failed),
										Toast.LENGTH_SHORT).show();
							}

						}
					});

		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// These lifecycle overrides add NBS agent calls before the superclass call, plus an end
		// call for restart and resume, and change nothing else.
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
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
