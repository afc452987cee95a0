/*
 * Lets a logged-in user add or delete a verified phone number or email address, picked by the
 * "type" and "action" intent extras. In add mode the user enters the address and asks for a code
 * through a confirmation dialog. The confirm button turns active once both the address and a
 * 4-character code pass their length checks, and submit then posts them to the phone or email
 * check URL. In delete mode a confirmation dialog leads submit to post to the edit-user URL. Each
 * request runs on a background thread and hands a LoginInfo to myHandler, which on success
 * replaces myApp.loginInfo and finishes with result 3 for phone or 4 for email.
 */
package com.bribevan.mc.activity.reg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.CenterLoginActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.HashMap;

public class CenterEditPhoneMailActivity extends BaseActivity {
	/**
	 * Message what codes used to route background results through myHandler; each request tags its
	 * LoginInfo with one of these.
	 */
	private static final int UPDATE_PHONEINFO = 3;
	private static final int UPDATE_MAILINFO = 8;
	private static final int PHONECODE = 4;
	private static final int EMAILCODE = 5;
	private static final int CHECKPHONE = 6;
	private static final int CHECKEMAIL = 7;
	
	private TextView title, showInfoTextView, hintText;
	private ImageView returnBtn;
	private Button deleteBtn, countDownBtn, sendBtn;
	private LinearLayout addLayout, deleteLayout;
	private EditText input, inputCode;
	private ImageButton confirmBtn, confirmBtnGray;
	/**
	 * numFlag holds while the address passes its length rule, and codeFlag while the code has
	 * exactly 4 characters. The text watchers show confirmBtn in place of confirmBtnGray only when
	 * both are true.
	 */
	private Boolean numFlag = false, codeFlag = false;
	/**
	 * Seconds left in the resend countdown. thread lowers it once per second, and it goes back to
	 * 99 when it reaches zero.
	 */
	private int phoneTime = 99;

	/**
	 * Created as a field, so it runs on the thread that built the activity, and the background
	 * requests hand their results back to it for UI work. Every message first dismisses the
	 * progress dialog, and a null info then does nothing more.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			LoginInfo info = (LoginInfo) msg.obj;
			switch (msg.what) {
			case UPDATE_PHONEINFO:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(),"删除成功！", Toast.LENGTH_SHORT).show();
						setResult(3);
						finish();
					}else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					}else {
						showCustomDialog(CenterEditPhoneMailActivity.this, info.getErrMsg());
					}
				}	
				break;
			
			case UPDATE_MAILINFO:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(),"删除成功！", Toast.LENGTH_SHORT).show();
						setResult(4);
						finish();
					}else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					}else {
						showCustomDialog(CenterEditPhoneMailActivity.this, info.getErrMsg());
					}
				}	
				break;
			
			case PHONECODE:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						Toast.makeText(getApplicationContext(),"验证码已下发至您的手机，请查收...", Toast.LENGTH_SHORT).show();
						// Starts the countdown one second from now and swaps the send button for
						// the countdown button until thread reaches zero.
						handler.postDelayed(thread, 1000);
						countDownBtn.setVisibility(View.VISIBLE);
						sendBtn.setVisibility(View.GONE);
					}else {
						Toast.makeText(getApplicationContext(), info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
				
			case EMAILCODE:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						Toast.makeText(getApplicationContext(),"验证码已下发至您的邮箱，请查收...", Toast.LENGTH_SHORT).show();
						handler.postDelayed(thread, 1000);
						countDownBtn.setVisibility(View.VISIBLE);
						sendBtn.setVisibility(View.GONE);
					}else {
						Toast.makeText(getApplicationContext(), info.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
				
			case CHECKPHONE:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						// The check call returns updated login info, which replaces the shared
						// copy before the activity finishes with result 3.
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(),"电话号码验证完成！", Toast.LENGTH_SHORT).show();
						setResult(3);
						finish();
					}else {
						showCustomDialog(CenterEditPhoneMailActivity.this, info.getErrMsg());
					}
				}
				break;
				
			case CHECKEMAIL:
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(),"邮箱验证完成！", Toast.LENGTH_SHORT).show();
						setResult(4);
						finish();
					}else {
						showCustomDialog(CenterEditPhoneMailActivity.this, info.getErrMsg());
					}
				}
				break;
				
			
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_edit_phone_mail);
		// type selects phone ("phonenum") or email ("mailaddress"), action selects "add" or
		// "delete", and num is the current value shown in delete mode.
		String type = getIntent().getStringExtra("type");
		String action = getIntent().getStringExtra("action");
		String num = getIntent().getStringExtra("num");
		init(type, action ,num);
	}
	
	private void init(final String type, final String action, String num){
		// Each call to showCustomDialogWithTitle replaces this dialog with a new one.
		dialog = new CustomDialog(this, 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
		title = (TextView) findViewById(R.id.center_edit_phone_title);
		returnBtn = (ImageView) findViewById(R.id.ib_center_edit_phone_returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		confirmBtnGray = (ImageButton) findViewById(R.id.ib_center_edit_phone_confirmbtn_gray);
		
		addLayout = (LinearLayout) findViewById(R.id.center_verify_phone_layout);
		deleteLayout = (LinearLayout)findViewById(R.id.ll_center_delete_phone_layout);
		
		// Only add mode looks up confirmBtn, input, inputCode and the send/countdown buttons, so
		// delete mode leaves them unset.
		if ("add".equals(action)) {
			addLayout.setVisibility(View.VISIBLE);
			confirmBtn = (ImageButton) findViewById(R.id.ib_center_edit_phone_confirmbtn);
			confirmBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The format is checked again here because the watchers only check length. For
					// example, an 8-character email enables the button but can still fail
					// checkEmail.
					if ("phonenum".equals(type)) {
						String num = input.getText().toString();
						if (Utils.checkTelPhoneNum(num)) {
							submit(action, type);
						}else {
							showCustomDialog(CenterEditPhoneMailActivity.this, "请输入正确的手机号码！");
						}
					}
					
					if ("mailaddress".equals(type)) {
						if (Utils.checkEmail(input.getText().toString())) {
							submit(action, type);
						}else {
							showCustomDialog(CenterEditPhoneMailActivity.this, "请输入正确的邮箱地址！");
						}
					}
				}
			});

			input = (EditText) findViewById(R.id.et_edit_input_phone);
			
			inputCode = (EditText) findViewById(R.id.et_edit_input_verification_code);
			// Phone keypad with a 4-character cap, so length 4 in the watcher below means a full
			// code.
			inputCode.setInputType(InputType.TYPE_CLASS_PHONE);
			InputFilter[] filters = {new InputFilter.LengthFilter(4)};
			inputCode.setFilters(filters);
			
			countDownBtn = (Button) findViewById(R.id.ib_edit_verification_code_count_down);
			
			sendBtn = (Button) findViewById(R.id.ib_edit_verification_code_send);
			// Nothing is sent here: a valid address opens confirmation dialog 1 (phone) or 2
			// (email), and the code is requested only from that dialog's confirm.
			sendBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if ("phonenum".equals(type)) {
						if (Utils.checkTelPhoneNum(input.getText().toString())) {
							showCustomDialogWithTitle(1, input.getText().toString());
						}else {
							showCustomDialog(CenterEditPhoneMailActivity.this, "请输入正确的手机号码！");
						}
					}
					
					if ("mailaddress".equals(type)) {
						if (Utils.checkEmail(input.getText().toString())) {
							showCustomDialogWithTitle(2, input.getText().toString());
						}else {
							showCustomDialog(CenterEditPhoneMailActivity.this, "请输入正确的邮箱地址！");
						}
					}
					
				}
			});
			//根据输入框中的文字判断输入框的状态。
			if ("phonenum".equals(type)) {
				title.setText("编辑手机号码");
				
				input.setInputType(InputType.TYPE_CLASS_PHONE);
				input.setHint("手机号码");
				// Capped at 11 characters, so the watcher's length-11 test matches a full mobile
				// number.
				InputFilter[] filtersNum = {new InputFilter.LengthFilter(11)};
				input.setFilters(filtersNum);
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					String temp;
					@Override
					public void afterTextChanged(Editable s) {
						temp = s.toString();
						// Example: with a 4-character code already typed (codeFlag true), entering
						// the 11th digit shows confirmBtn and hides the gray one.
						if (temp.length() == 11) {
							if (codeFlag) {
								confirmBtn.setVisibility(View.VISIBLE);
								confirmBtnGray.setVisibility(View.GONE);								
							}						
							numFlag = true;
						}else {
							// Buttons change only when the flag was set, so the swap happens just
							// once on the full-to-short transition.
							if (numFlag) {
								confirmBtn.setVisibility(View.GONE);
								confirmBtnGray.setVisibility(View.VISIBLE);
								numFlag = false;
							}
						}
					}
				});
			}
			
			if ("mailaddress".equals(type)) {
				title.setText("编辑邮箱");
				input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				input.setHint("邮箱地址");
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					String temp;
					@Override
					public void afterTextChanged(Editable s) {
						temp = s.toString();
						// Email counts as complete for the button once it exceeds 7 characters;
						// the real format check happens on confirm.
						if (temp.length() > 7) {
							if (codeFlag) {
								confirmBtn.setVisibility(View.VISIBLE);
								confirmBtnGray.setVisibility(View.GONE);								
							}						
							numFlag = true;
						}else {
							if (numFlag) {
								confirmBtn.setVisibility(View.GONE);
								confirmBtnGray.setVisibility(View.VISIBLE);
								numFlag = false;
							}
						}
					}
				});
			}
			
			inputCode.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
				String temp;
				@Override
				public void afterTextChanged(Editable s) {
					temp = s.toString();
					if (temp.length() == 4) {
						if (numFlag) {
							confirmBtn.setVisibility(View.VISIBLE);
							confirmBtnGray.setVisibility(View.GONE);								
						}						
						codeFlag = true;
					}else {
						if (codeFlag) {
							confirmBtn.setVisibility(View.GONE);
							confirmBtnGray.setVisibility(View.VISIBLE);
							codeFlag = false;
						}
					}
				}
			});
		}
		
		if ("delete".equals(action)) {
			deleteLayout.setVisibility(View.VISIBLE);
			// Delete mode has no confirm step of its own, so the gray confirm button is hidden.
			confirmBtnGray.setVisibility(View.GONE);
				showInfoTextView = (TextView) findViewById(R.id.tv_center_edit_phone_showinfo);
				deleteBtn = (Button) findViewById(R.id.btn_deletePhonemail);
				deleteBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the type rather than an address, because dialog 3 words its text
						// by type.
						showCustomDialogWithTitle(3, type);
					}
				});
				hintText = (TextView) findViewById(R.id.tv_center_edit_phone_hint);
			if ("phonenum".equals(type)) {
				title.setText("手机号码");
				showInfoTextView.setText("您的手机号码：" + num);
				hintText.setText("删除后，可重新添加新的手机号码");
				deleteBtn.setText("删除已验证的手机号码");	
			}
			
			if ("mailaddress".equals(type)) {
				title.setText("邮箱");
				showInfoTextView.setText("您的邮箱：" + num);
				hintText.setText("删除后，可重新添加新的邮箱");
				deleteBtn.setText("删除已验证的邮箱");	
			}
			
		}
	}
	
	protected void submit(final String action, final String type) {
		//接收参数
		final HashMap<String, String> para = Utils.getCommonParam(myApp);

		//接收数据，并解析
		if ("delete".equals(action)) {
			// The field named by type is sent with an empty value to the edit-user URL.
			para.put(type, "");
			
			showProgressDialog("正在提交数据，请稍候...");
			new Thread() {
				public void run() {
					LoginInfo info = ParseJSONService.getLoginJsonResult(
							CenterEditPhoneMailActivity.this, MyApp.editUserUrl, para, myApp);				
					
					// Any type other than "phonenum" is handled as email, both here and in the URL
					// choice below.
					Message msg = myHandler.obtainMessage("phonenum".equals(type) ?
							UPDATE_PHONEINFO : UPDATE_MAILINFO);
					msg.obj = info;
					msg.sendToTarget();
				}
			}.start();
		}
		
		if ("add".equals(action)) {			
			try {
				//添加验证码和电话号码或邮箱
				para.put(type, input.getText().toString());
				para.put("checkcode", inputCode.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

			showProgressDialog("正在验证" +("phonenum".equals(type) ? "手机号":"邮箱") +"，请稍候...");
			new Thread() {
				public void run() {
					// The check URL depends on type, and the reply comes back as CHECKPHONE or
					// CHECKEMAIL.
					LoginInfo info = ParseJSONService.getLoginJsonResult(
							CenterEditPhoneMailActivity.this, "phonenum".equals(type) ?
									MyApp.checkPhoneUrl : MyApp.checkEmailUrl, para, myApp);				
					
					Message msg = myHandler.obtainMessage("phonenum".equals(type) ?
							CHECKPHONE : CHECKEMAIL);
					msg.obj = info;
					msg.sendToTarget();
				}
			}.start();
		}	
	}

	

	 
	
	//重写了注册的提示框。
	private void showCustomDialogWithTitle(final int dialogType, final String input){
		// A new dialog is built on each call, so listeners from an earlier call are not reused.
		dialog = new CustomDialog(this, 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();
		
		TextView tv_num = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
		final TextView title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
		final TextView content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
		
		// Type 1 keeps the layout's default title and content and only shows the number after "+86
		// ". Type 2 relabels for email, and type 3 relabels for deletion.
		if (dialogType == 1) {
			tv_num.setText("+86 "+ input);
		}else if (dialogType == 2) {
			title.setText("确认邮箱地址");
			content.setText("我们将发送验证码邮件到邮箱：");
			tv_num.setText(input);
		}else if (dialogType == 3) {
			title.setText("确认删除");
			content.setText("您将删除已验证的" 
						+("phonenum".equals(input) ? "手机号":"邮箱")+",删除后," );
			tv_num.setText("您将不能参与兑换奖品!");
		}
		
		tv_confirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int code = 0;
				if (dialogType == 3) {
					submit("delete", input);
					dialog.dismiss();
					return;
				}else {
					// Inside this method the parameter input hides the field, so the activity's
					// EditText is reached through CenterEditPhoneMailActivity.this.input.
					HashMap<String, String> para = Utils.getCommonParam(myApp);
					
					para.put("loginname", CenterEditPhoneMailActivity.this.input.getText().toString());
					
					if (dialogType == 1) {
						para.put("logintype", "phone");
						code = PHONECODE;
					}
					if (dialogType == 2) {
						para.put("logintype", "email");
						code = EMAILCODE;
					}
					para.put("codetype", "edituser");
					
					// If this address asked for a code within the last 99 seconds, no new request
					// is sent and the running countdown resumes instead.
					if (myApp.getCodeTimeStamp.containsKey(CenterEditPhoneMailActivity.this.input.getText().toString())) {
						if (System.currentTimeMillis() 
								- myApp.getCodeTimeStamp.get(CenterEditPhoneMailActivity.this.input.getText().toString()) <= (99 * 1000)) {
							handler.postDelayed(thread, 1000);
							countDownBtn.setVisibility(View.VISIBLE);
							sendBtn.setVisibility(View.GONE);
							
							long time = System.currentTimeMillis() 
									- myApp.getCodeTimeStamp.get(CenterEditPhoneMailActivity.this.input.getText().toString());
							// Example: a code asked for 30,000 ms ago gives time 30000, time/1000
							// = 30, so phoneTime = 99 - 30 = 69 seconds left.
							phoneTime = (int) (99 - (time / 1000));
							
						}else {
							getCode(para, code);
						}
					}else {
						getCode(para, code);
					}
					dialog.dismiss();
				}
			}
		});
	}
	/**
	 * Requests a code from the get-code URL on a worker thread. The reply comes back under the
	 * given what code, PHONECODE or EMAILCODE.
	 */
	protected void getCode(final HashMap<String, String> para, final int code) {
		//接收数据
		showProgressDialog("正在生成验证码，请稍候...");
		new Thread(){
			public void run() {
				LoginInfo info = ParseJSONService.getLoginJsonResult(
						CenterEditPhoneMailActivity.this, MyApp.getCodeUrl, para, myApp);
				
				Message msg = myHandler.obtainMessage(code);
				msg.obj = info;
				msg.sendToTarget();
			}
		}.start();
	}
	Handler handler = new Handler();
	/**
	 * Never started as a thread. It is only posted to handler as a Runnable, so it runs on the
	 * main thread and can change views.
	 */
	Thread thread = new Thread() {
		public void run() {
			// At zero the countdown ends: the send button returns, relabelled for a resend, and
			// phoneTime is reset for the next round.
			if (phoneTime == 0) {
				handler.removeCallbacks(thread);
				countDownBtn.setVisibility(View.GONE);
				sendBtn.setVisibility(View.VISIBLE); 
				sendBtn.setText("重新发送验证码");
				phoneTime = 99;
			}else {
				phoneTime --;
				countDownBtn.setText(phoneTime + "秒" +"(倒计时)");
				// Reschedules itself, so one post leads to a tick each second until phoneTime
				// reaches zero.
				handler.postDelayed(this, 1000);
			}
		};
	};

	@Override
	protected void onDestroy() {
		// Removes the pending tick so the countdown stops changing views once the activity is
		// gone.
		handler.removeCallbacks(thread);
		super.onDestroy();
	}
	
	private void showAlertDialog(String msg) {
		// Cannot be cancelled, so the user must choose to log in again.
		new AlertDialog.Builder(this)
				.setTitle("下线通知")
				.setMessage(msg)
				.setPositiveButton("重新登录",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								// Clears the shared login, opens the login screen, and finishes
								// both this activity and MyApp.cacheActivity.
								myApp.loginInfo = null;
								Intent intent = new Intent(CenterEditPhoneMailActivity.this,CenterLoginActivity.class);
								startActivity(intent);
								finish();
								MyApp.cacheActivity.finish();
							}
						}).setCancelable(false).show();
	}
}
