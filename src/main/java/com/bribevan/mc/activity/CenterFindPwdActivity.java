/*
 * Android screen that resets a forgotten password in two steps: requesting a check code for a
 * phone number or email, then submitting the code with a new password. Each button validates its
 * input, fills the shared para map, and runs the network call from ParseJSONService on a new
 * background thread. The result goes to myHandler as a message whose what value tells the two
 * requests apart. A successful code request starts a once-per-second countdown that keeps the code
 * button inert. A successful reset returns to CenterLoginActivity.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.HashMap;

public class CenterFindPwdActivity extends BaseActivity {
	/**
	 * Login name and two password fields; the second password must equal the first before the
	 * reset request is sent.
	 */
	private EditText loginName, checkCode, password, password2;
	private MyApp myApp;
	/**
	 * Request parameters, rebuilt on each button press and then read by the background thread that
	 * sends them.
	 */
	private HashMap<String, String> para;
	private ImageButton returnBtn,submitBtn;
	private Button getCheckCode;
	/**
	 * Message what values; the background threads pass the literals 4 and 3, which must stay equal
	 * to FIND_PWD and CODE.
	 */
	private final int FIND_PWD  = 4;
	/**
	 * Start of the countdown in seconds; time is reset to this value once the countdown reaches
	 * zero.
	 */
	private static final int TIME = 99;
	private static final int CODE = 3;
	private int time = TIME;
	/**
	 * True while a code may be requested; the countdown sets it false and sets it back to true
	 * only when it finishes.
	 */
	private boolean isShow = true;
	/**
	 * Runs on the main thread, so it can touch views and show toasts that the worker threads
	 * can't.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The progress dialog is closed for every message, including a null result, which
			// shows no toast at all.
			stopProgressDialog();
			LoginInfo loginInfo = (LoginInfo) msg.obj;
			switch (msg.what) {
			case CODE:
				if (loginInfo != null) {
					String resultCode = loginInfo.getResultCode();
					if ("0".equals(resultCode)) {
						Toast.makeText(getApplicationContext(), "验证码已下发至您的注册帐号，请查收...",
								Toast.LENGTH_SHORT).show();
						getCheckCode
								.setBackgroundResource(R.drawable.center_edit_disabled_btn);
						isShow = false;
						// Removing any pending tick first keeps a single countdown chain, so two
						// successes can't make it tick twice per second.
						handler.removeCallbacks(thread);
						handler.postDelayed(thread, 1000);
					} else {
						Toast.makeText(getApplicationContext(),
								loginInfo.getErrMsg(), Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;
			case FIND_PWD:
				if (loginInfo != null) {
					String resultCode = loginInfo.getResultCode();
					if ("0".equals(resultCode)) {
						Toast.makeText(getApplicationContext(), "密码已变更成功...",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(
								CenterFindPwdActivity.this,
								CenterLoginActivity.class);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(getApplicationContext(),
								loginInfo.getErrMsg(), Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Posts the countdown to the main looper; the thread object below is never started and serves
	 * only as the Runnable posted here.
	 */
	Handler handler = new Handler();
	// Countdown shown on the check-code button, ticking once per second
	Thread thread = new Thread() {
		@Override
		public void run() {

			// With TIME 99 the ticks show 98秒 down to 0秒; the next tick sees zero, restores the
			// button and resets time, about 100 seconds in all.
			if (time == 0) {
				handler.removeCallbacks(thread);
				getCheckCode
						.setBackgroundResource(R.drawable.center_edit_btn_selector);
				isShow = true;
				getCheckCode.setText("获取验证码");
				time = TIME;
			} else {
				isShow = false;
				time--;
				getCheckCode.setText(String.valueOf(time) + "秒");
				// Each tick schedules the next, so removeCallbacks is the only way to end the
				// chain early.
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_find_pwd);
		myApp = (MyApp) getApplication();
		returnBtn = (ImageButton)findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						CenterFindPwdActivity.this,
						CenterLoginActivity.class);
				startActivity(intent);
				finish();
			}
		});
		loginName = (EditText) findViewById(R.id.loginName);
		checkCode = (EditText) findViewById(R.id.checkCode);
		password = (EditText) findViewById(R.id.password);
		password2 = (EditText) findViewById(R.id.password2);
		submitBtn = (ImageButton) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before validation so the toasts that follow are not
				// covered.
				if (isShowKeyBoard()) {
					InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
				}
				String str_loginName = loginName.getText().toString();
				String str_checkCode = checkCode.getText().toString();
				String str_password = password.getText().toString();
				String str_password2 = password2.getText().toString();
				if (str_loginName == null || "".equals(str_loginName.trim())) {
					Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
					return;
				} else {
					str_loginName = str_loginName.trim();
					String type = "phone";
					// An @ picks email rules and the email login type; any other input is checked
					// as a phone number and sent as phone.
					if (str_loginName.contains("@")) {
						if (!Utils.checkEmail(str_loginName)) {
							Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
						type = "email";
					} else {
						if (!Utils.checkTelPhoneNum(str_loginName)) {
							Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
					}
					if (str_checkCode == null || "".equals(str_checkCode)) {
						Toast.makeText(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
						return;
					} else {
						if (str_password == null || "".equals(str_password)) {
							Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
							return;
						} else if (str_password.length() < 6 || str_password.length() > 16) {
							Toast.makeText(getApplicationContext(), "密码为：6-16位的字母，数字或符号！", Toast.LENGTH_SHORT).show();
						} else {
							if (str_password2 == null || "".equals(str_password2)) {
								Toast.makeText(getApplicationContext(), "请输入确认密码！", Toast.LENGTH_SHORT).show();
								return;
							} else if (!str_password.equals(str_password2)) {
								Toast.makeText(getApplicationContext(), "两次密码输入的不一致！", Toast.LENGTH_SHORT).show();
							} else {
								// Common parameters from Utils are extended with the form values
								// and the login type worked out above.
								para = Utils.getCommonParam(myApp);
								para.put("loginname", str_loginName);
								para.put("checkcode", str_checkCode);
								para.put("password", str_password);
								para.put("logintype", type);
								showProgressDialog("正在执行操作，请稍候...");
								new Thread(){
									public void run(){
										LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterFindPwdActivity.this,
												MyApp.changePwdUrl, para, myApp);
										// A what value of 4 routes the result to the FIND_PWD case
										// in myHandler.
										Message msg = myHandler.obtainMessage(4);
										msg.obj = loginInfo;
										msg.sendToTarget();
									}
								}.start();
							}
						}
						
					}
					
				}
			}
		});
		getCheckCode = (Button) findViewById(R.id.getCheckCode);
		getCheckCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// While isShow is false (countdown running), taps on the code button are ignored.
				if (isShow) {
					String str_loginName = loginName.getText().toString();
					if (str_loginName == null || "".equals(str_loginName.trim())) {
						Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
						return;
					} else {
						str_loginName = str_loginName.trim();
						String type = "phone";
						if (str_loginName.contains("@")) {
							if (!Utils.checkEmail(str_loginName)) {
								Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
								loginName.requestFocus();
								return;
							}
							type = "email";
						} else {
							if (!Utils.checkTelPhoneNum(str_loginName)) {
								Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
								loginName.requestFocus();
								return;
							}
						}
						para = Utils.getCommonParam(myApp);
						try {
							para.put("loginname", str_loginName);
							para.put("logintype", type);
							// The changepass code type asks for a code meant for a password
							// change.
							para.put("codetype", "changepass");
						} catch (Exception e) {
							e.printStackTrace();
						}
						showProgressDialog("正在生成验证码，请稍候...");
						new Thread(){
							public void run(){
								LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterFindPwdActivity.this,
										MyApp.getCodeUrl, para, myApp);
								// A what value of 3 routes the result to the CODE case, which
								// starts the countdown on success.
								Message msg = myHandler.obtainMessage(3);
								msg.obj = loginInfo;
								msg.sendToTarget();
							}
						}.start();
					}
					
				}
			}
		});
	}
	
	/**
	 * Reports whether the input method is active, used to decide whether to hide the keyboard on
	 * submit.
	 */
	private boolean isShowKeyBoard(){   
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
    	return imm.isActive();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown so no tick updates the button after the activity is destroyed.
		handler.removeCallbacks(thread);
		super.onDestroy();
	}
}
