/*
 * Runs the verification-code step shared by registration and password change, where the user types
 * a 4-character code, can ask for a new one, and goes on once the server accepts it. Both network
 * calls run on short-lived background threads and send their LoginInfo result to myHandler, using
 * the message code to pick the branch. A one-second countdown runnable posted to `handler`
 * controls when the resend button appears, and a new countdown starts after each successful
 * resend. Request parameters travel in the shared static MyApp.regParamMap, which this screen
 * reads and also writes the entered code into.
 */
package com.bribevan.mc.activity.reg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.xmlparser.LoginInfo;

public class CenterRegVeriCodeActivity extends BaseActivity {

	/**
	 * Message codes that route background results in myHandler: VERYFY for the check-code request
	 * and CODE for the resend request.
	 */
	private static final int VERYFY = 1;
	private static final int CODE = 3;
	private ImageView ibtn_ReturnButton;
	private EditText et_VerificationCode;
	private ImageButton ibtn_NextStepGray;
	private Button btn_NextStepButton;
	private TextView tv_ShowPhoneNum;
	private Button btn_ResendButton, btn_VerificationCounDown;
	private String code;
	private String codeType;
	/**
	 * Seconds left on the countdown; onCreate replaces it with the "time" extra, and it goes back
	 * to 99 when the countdown expires.
	 */
	private int time = 99;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg_verification_code);
		init();
		// Runs after init(), so a missing extra leaves the countdown at 99; the first tick is
		// scheduled just below.
		time=getIntent().getIntExtra("time", 99);
		handler.postDelayed(thread, 1000);
	}
	
	private void init() {
		dialog = new CustomDialog(this, 280, 280, R.layout.reg_dialog,
				R.style.Theme_dialog);
		// Only "register" and "changepass" choose a next screen in myHandler; any other value
		// still verifies but starts no activity.
		codeType = getIntent().getStringExtra("codetype");

		tv_ShowPhoneNum = (TextView) findViewById(R.id.tv_reg_verification_code_phone);
		// The login name comes from the map filled by earlier steps; the same key is used to
		// record the resend timestamp.
		tv_ShowPhoneNum.setText(MyApp.regParamMap.get("loginname"));
		et_VerificationCode = (EditText) findViewById(R.id.et_reg_input_verification_code);
		et_VerificationCode.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private boolean flag;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Android calls this before afterTextChanged, so temp always holds the current
				// text when the length check runs.
				temp=s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only an exact length of 4 shows the enabled button; typing a fifth character
				// hides it again, and flag makes that switch back happen once, on the first change
				// away from 4.
				if(temp.length()==4){
					ibtn_NextStepGray.setVisibility(View.GONE);
					btn_NextStepButton.setVisibility(View.VISIBLE);
					flag = true;
				}else{
					if (flag) {
						ibtn_NextStepGray.setVisibility(View.VISIBLE);
						btn_NextStepButton.setVisibility(View.GONE);
						flag = false;
					}
				}
				
			}
		
		});
		btn_VerificationCounDown = (Button) findViewById(R.id.ib_reg_verification_code_count_down);
		btn_ResendButton = (Button) findViewById(R.id.ib_reg_verification_code_resend);
		btn_ResendButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCode();
			}
		});
		ibtn_NextStepGray = (ImageButton) findViewById(R.id.ib_reg_verification_code_next_disable);
		btn_NextStepButton = (Button) findViewById(R.id.ib_reg_verification_code_next_enable);
		/* 下一步 */
		btn_NextStepButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				code = et_VerificationCode.getText().toString();
					// No length check is needed here, because this button is only visible while
					// the text is exactly 4 characters long.
					verifycode(code);
			}
		});

		ibtn_ReturnButton = (ImageView) findViewById(R.id.ib_center_reg_verification_code_returnBtn);
		ibtn_ReturnButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				CenterRegVeriCodeActivity.this.finish();
			}
		});

	}

	/* 点击重获验证码 */
	private void getCode() {
		CenterRegVeriCodeActivity.this
				.showProgressDialog("正在生成验证码，请稍候...");
		new Thread() {
			public void run() {
				// Runs off the main thread; the result may be null, in which case myHandler only
				// closes the progress dialog.
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(
						CenterRegVeriCodeActivity.this, MyApp.getCodeUrl,
						MyApp.regParamMap, myApp);
				Message msg = myHandler.obtainMessage(CODE);
				msg.obj = loginInfo;
				msg.sendToTarget();
			}

		}.start();
	}
	
	Handler handler=new Handler();
	/**
	 * Never started as a thread: it is only posted to `handler`, so run() executes on the main
	 * thread once a second and can touch views.
	 */
	Thread thread=new Thread(){
		public void run(){
			// Starting from 99, ticks 1 to 99 count the label down to "0秒", and tick 100 swaps in
			// the resend button, so it appears about 100 seconds after the countdown starts.
			if(time==0){
				// Drops any other pending post of this runnable so only one countdown chain stays
				// alive.
				handler.removeCallbacks(thread);
				btn_ResendButton.setVisibility(View.VISIBLE);
				btn_VerificationCounDown.setVisibility(View.GONE);
				time=99;
			}else{
				time--;
				btn_VerificationCounDown.setText(time+"秒(倒计时)");
				handler.postDelayed(this, 1000);
			}
		}
	};

	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Runs for every message, including null results, so the spinner from either request
			// is always dismissed.
			CenterRegVeriCodeActivity.this.stopProgressDialog();
			LoginInfo loginInfo = (LoginInfo) msg.obj;

			switch (msg.what) {

			case VERYFY:
				if (loginInfo != null) {
					String code = loginInfo.getResultCode();
					if ("0".equals(code)) {
						// The activity is put in the shared step list before the next screen
						// starts; if codeType matches neither value, it is still added and the
						// transition still applies.
						MyApp.cacheStepList.add(CenterRegVeriCodeActivity.this);
						if ("register".equals(codeType)) {
							startActivity(new Intent(
									CenterRegVeriCodeActivity.this,
									CenterRegPassword.class));
						}
						if ("changepass".equals(codeType)) {
							startActivity(new Intent(
									CenterRegVeriCodeActivity.this,
									CenterFindPwdPasswordActivity.class));
						}
						overridePendingTransition(R.anim.tran_next_in,
								R.anim.tran_next_out);
					} else {
						 CenterRegVeriCodeActivity.this
						 .showCustomDialog(CenterRegVeriCodeActivity.this,
						 loginInfo.getErrMsg());
					}
				}
				break;
			case CODE:
				if (loginInfo != null) {
					String code = loginInfo.getResultCode();
					
					if ("0".equals(code)) {
						// Stores when a code was last sent for this login name, in the
						// application-wide map.
						myApp.getCodeTimeStamp.put(
								MyApp.regParamMap.get("loginname"),
								System.currentTimeMillis());
						String codeMsg = "";
						// A logintype other than "phone" or "email" leaves codeMsg empty, so an
						// empty toast is shown.
						if ("phone".equals(MyApp.regParamMap.get("logintype"))) {
							codeMsg = "验证码已下发至您的注册手机号，请查收...";
						}
						if ("email".equals(MyApp.regParamMap.get("logintype"))) {
							codeMsg = "验证码已下发至您的注册邮箱，请查收...";
						}
						Toast.makeText(getApplicationContext(), codeMsg, Toast.LENGTH_SHORT).show();
						
						//重新开始倒计时99秒
						btn_ResendButton.setVisibility(View.GONE);
						// Resend is only visible after time has been reset to 99, so the fixed
						// "99秒" label matches the value the next tick counts down from.
						btn_VerificationCounDown.setVisibility(View.VISIBLE);
						btn_VerificationCounDown.setText("99秒(倒计时)");
						handler.postDelayed(thread, 1000);
					} else {
						 CenterRegVeriCodeActivity.this
						 .showCustomDialog(CenterRegVeriCodeActivity.this,
						 loginInfo.getErrMsg());
					}
				}
				break;
			default:
				break;
			}
		}

	};

	@Override
	protected void onDestroy() {
		// Removes pending ticks so the runnable does not update this activity's views after it is
		// destroyed.
		handler.removeCallbacks(thread);
		super.onDestroy();
	}

	protected void verifycode(String code) {
		// The code goes into the shared parameter map so it is sent with the checkCodeUrl request
		// below, and it stays in the map afterwards.
		MyApp.regParamMap.put("checkcode", code);
		// 请求服务器判断验证码
		CenterRegVeriCodeActivity.this
				.showProgressDialog("正在验证您的验证码，请稍候...");

		new Thread() {
			public void run() {
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(
						CenterRegVeriCodeActivity.this, MyApp.checkCodeUrl,
						MyApp.regParamMap, myApp);
				Message msg = myHandler.obtainMessage(VERYFY);
				msg.obj = loginInfo;
				msg.sendToTarget();
			}

		}.start();
	}
}
