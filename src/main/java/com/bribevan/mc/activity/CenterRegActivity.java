/*
 * Registers an account by phone number or email address, using a verification code sent by the
 * server. The code button and the register button check the account field the same way, fill the
 * shared para map from Utils.getCommonParam, show a progress dialog and call
 * ParseJSONService.getLoginJsonResult on a new thread. The result comes back to myHandler on the
 * main thread, tagged CODE or REG. A successful code request starts a countdown that blocks new
 * requests through isShow. A successful registration stores the result in myApp.loginInfo and
 * closes the screen.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.HashMap;

public class CenterRegActivity extends BaseActivity {

	private ImageButton returnBtn;//返回按钮
	private MyApp myApp;
	private EditText loginName;//手机号或邮箱
	private EditText checkCode;//验证码
	private EditText password;//密码
	
	private ImageButton regBtn;//注册按钮
	
	/**
	 * Message codes that myHandler switches on: REG answers a registration request and CODE
	 * answers a verification-code request.
	 */
	private static final int REG = 1;
	private static final int CODE = 3;
	
	/**
	 * Rebuilt on each button press and read by the worker thread, so a later press replaces the
	 * map the next request uses.
	 */
	private HashMap<String, String> para;  //请求参数
	
	/**
	 * Countdown start in seconds; time holds the remaining count and is reset to this value when
	 * the countdown ends.
	 */
	private static final int TIME = 99;    //时间
	private int time = TIME;
	/**
	 * True while a new code may be requested; the code button returns at once while it is false.
	 */
	private boolean isShow = true;
	
	private Button getCheckCode;//获取验证码
	private ImageButton check;//是否同意协议
	/**
	 * 1 means the agreement box is ticked, which is the starting state, and 0 means it is not;
	 * registration is refused at 0.
	 */
	private int checkValue = 1;
	
	private TextView showInfo;//注册协议
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg);
		
		myApp = (MyApp) getApplication();
		
		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();
			}		
		});
		
		loginName = (EditText) findViewById(R.id.loginName);
		checkCode = (EditText) findViewById(R.id.checkCode);
		password = (EditText) findViewById(R.id.password);

		regBtn = (ImageButton) findViewById(R.id.regBtn);
		regBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Hides the soft keyboard when the input method reports a view active, using the
				// window token of the focused view.
				if(isShowKeyBoard()){
				    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
				}
				
				String name = loginName.getText().toString();
				String code = checkCode.getText().toString();//验证码
				String pwd = password.getText().toString();
				
				String type ="";//登陆类型
				
				if(name!=null&&!"".equals(name.trim())){
					name = name.trim();
					if(name.contains("@")){
						if(!Utils.checkEmail(name)){
							Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
						type = "email";
					}else{
						 if(Utils.checkTelPhoneNum(name))
							type = "phone";
						 else{
								Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
								loginName.requestFocus();
								return;
						}
					}	
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Unlike the account, the code and password are sent exactly as typed, without
				// trimming.
				if(code==null||"".equals(code)){
					Toast.makeText(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
					return;				
				}
				

				if (pwd == null || "".equals(pwd)) {
					Toast.makeText(getApplicationContext(), "请输入密码！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
				if (!(pwd.length() >= 6 && pwd.length() <= 16)) {
					Toast.makeText(getApplicationContext(), "密码为：6-16位的字母，数字或符号！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(checkValue==0){
                    Toast.makeText(getApplicationContext(), "请选择同意用户协议！", Toast.LENGTH_SHORT).show();
                    return;
				}

				// Common parameters plus the four registration fields form the request sent to
				// MyApp.regUrl.
				para = Utils.getCommonParam(myApp);
				para.put("loginname", name);
				para.put("password", pwd);
				para.put("logintype",type);
				para.put("checkcode", code);
				
				showProgressDialog("正在提交注册数据，请稍候...");	
				
				// The network call runs off the main thread, and its LoginInfo, which may be null,
				// is handed to myHandler as msg.obj under REG.
				new Thread(){

					@Override
					public void run() {
						LoginInfo info = ParseJSONService.getLoginJsonResult(CenterRegActivity.this, MyApp.regUrl, para, myApp);
						
						Message msg = myHandler.obtainMessage(REG);
						msg.obj = info;
						msg.sendToTarget();
					}
					
				}.start();
				
			}
			
		});
		
		
		getCheckCode = (Button) findViewById(R.id.getCheckCode);
		getCheckCode.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				// Ignores taps once a code has been sent and the countdown is running, until the
				// countdown sets isShow back to true.
				if(!isShow){
					return;
				}
				
				String name = loginName.getText().toString();
				String type ="";
				
				if(name!=null&&!"".equals(name.trim())){
					name = name.trim();
					if(name.contains("@")){
						if(!Utils.checkEmail(name)){
							Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
						type = "email";
					}else{
						if(Utils.checkTelPhoneNum(name))
							type = "phone";
						 else{
								Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
								loginName.requestFocus();
								return;
						}
					}	
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				para = Utils.getCommonParam(myApp);
				
				try {
					para.put("loginname", name);
					para.put("logintype", type);
					// codetype marks the requested code as one for registration.
					para.put("codetype", "register");
				} catch (Exception e) {
					e.printStackTrace();
				}
				

				showProgressDialog("正在生成验证码，请稍候...");	
				
				new Thread(){
					
					@Override
					public void run() {
						LoginInfo info = ParseJSONService.getLoginJsonResult(CenterRegActivity.this, MyApp.getCodeUrl, para, myApp);
						
						Message msg = myHandler.obtainMessage(CODE);
						msg.obj = info;
						msg.sendToTarget();
					}
				}.start();
			}

		});
		
		check = (ImageButton) findViewById(R.id.check);
		check.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				if (checkValue==1){
					check.setBackgroundResource(R.drawable.center_reg_no_check);
					checkValue = 0;
				}else{
					check.setBackgroundResource(R.drawable.center_reg_check);
					checkValue = 1;
				}
				
			}
			
		});
		
		showInfo = (TextView) findViewById(R.id.showInfo);  
		showInfo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterRegActivity.this,CenterAgreementActivity.class);
				CenterRegActivity.this.startActivity(intent);
			}
			
		});
	}
	
    /**
     * Main-thread handler that schedules the countdown runs; onDestroy removes any pending run
     * from it.
     */
    Handler handler = new Handler();
    // 验证码倒计时，每秒执行一次
    Thread thread = new Thread() {
		// Posted to handler as a Runnable rather than started as a thread. Starting from time 99,
		// each run decrements the count and shows it, so the button reads 98秒 down to 0秒. The run
		// after that finds 0, restores the button background and text, sets isShow to true and
		// resets time to 99.
		public void run() {
			if(time==0){
				handler.removeCallbacks(thread);
				getCheckCode.setBackgroundResource(R.drawable.center_edit_btn_selector);
				isShow = true;
				getCheckCode.setText("获取验证码");
				time = TIME;
			}else{
				isShow = false;
				time--;
				getCheckCode.setText(time+"秒");
				handler.postDelayed(this, 1000);
			}

		}
    };
		
	/**
	 * Runs on the main thread, so it can dismiss the progress dialog and update views; the dialog
	 * is stopped for every message, including one with a null result.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			LoginInfo info = (LoginInfo) msg.obj;
			
			switch (msg.what) {
			case REG:
				if(info!=null){
					String code = info.getResultCode();
					// Result code "0" means success; any other code shows the server's error text
					// in a dialog that can only be closed with its button.
					if("0".equals(code)){
							myApp.loginInfo = info;	
							finish();
					}else{
							showAlertDialog(info.getErrMsg());
					}
				}
				
				break;
			case CODE:
				if(info!=null){
					String code = info.getResultCode();
					if("0".equals(code)){
						Toast.makeText(getApplicationContext(), "验证码已下发至您的注册帐号，请查收...", Toast.LENGTH_SHORT).show();
						getCheckCode.setBackgroundResource(R.drawable.center_edit_disabled_btn);
						isShow = false;
						// Removing pending runs first keeps a single countdown chain scheduled.
						handler.removeCallbacks(thread);
						handler.postDelayed(thread, 1000);
						
					}else{				
						Toast.makeText(getApplicationContext(), info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}

				}
				break;
			}
		}

	};
	
	/**
	 * Uses the no-argument isActive, which reports whether any view is active in the input method.
	 */
	private boolean isShowKeyBoard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		return imm.isActive(); 
	}
	
	private void showAlertDialog(String msg){
		new AlertDialog.Builder(this)
		.setTitle("信息提示").setMessage(msg)
		.setPositiveButton("确定", null)
		.setCancelable(false).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Stops a pending countdown run so it does not update the button after the screen is
		// destroyed.
		handler.removeCallbacks(thread);
		super.onDestroy();
	}
}
