/*
 * First step of registration: takes a phone number or email address, confirms it in a dialog, then
 * either requests a verification code on a background thread or goes straight to
 * CenterRegVeriCodeActivity. It goes straight there when a code was requested for the same address
 * within 99 seconds, passing the remaining countdown. Opening this screen starts a fresh
 * MyApp.cacheStepList that later steps append to, and the confirm handler replaces
 * MyApp.regParamMap with common parameters plus login name, login type and code type. The request
 * result returns through myHandler, which on success records the request time in
 * myApp.getCodeTimeStamp and moves on.
 */
package com.bribevan.mc.activity.reg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.CenterAgreementActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.ArrayList;

/**
 * 描述：注册手机号码填写界面
 */
public class CenterRegPhoneActivity extends BaseActivity {
	private ImageView returnBtn;
	private EditText et_PhoneNum;
	private Button btn_NextStep;
	private ImageButton ibtn_NextStep_Gray;
	private CheckBox cb_CheckAgreement;
	private TextView tv_ShowAgreement;
	/**
	 * Mirrors the agreement checkbox, which starts checked; the next button refuses to continue
	 * while this is false.
	 */
	private boolean isAgree = true;
	private String input;
	protected boolean testFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg_phone);
		
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		// A new list is created each time this first step opens, so screens from an earlier
		// attempt are not in it.
		MyApp.cacheStepList = new ArrayList<>();
		dialog = new CustomDialog(this,280,280,R.layout.reg_dialog,R.style.Theme_dialog);
		returnBtn = (ImageView) this.findViewById(R.id.ib_center_reg_phone_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				CenterRegPhoneActivity.this.finish();
				// Backing out of the first step drops the shared step list and parameter map that
				// later steps would add to.
				MyApp.cacheStepList = null;
				MyApp.regParamMap = null;
			}
		});
		et_PhoneNum = (EditText) this.findViewById(R.id.et_reg_input_phone);

		et_PhoneNum.addTextChangedListener(new TextWatcher(){

			private CharSequence temp;//获取输入值
			// Records which button is currently shown, so visibility is switched only when the
			// length threshold is crossed, not on every keystroke.
			private boolean flag;
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				if(Utils.isNumeric(temp.toString())){
					if (temp.length() > 10) {
						if(!flag){
							//当用户输入一个手机号码后，按钮显示
							ibtn_NextStep_Gray.setVisibility(android.view.View.GONE);
							btn_NextStep.setVisibility(android.view.View.VISIBLE);
							flag = true;
						}
					}else {
						if(flag){
							ibtn_NextStep_Gray.setVisibility(android.view.View.VISIBLE);
							btn_NextStep.setVisibility(android.view.View.GONE);
							flag = false;
						}
					}
					}else {
						if (temp.length() > 8) {
							if(!flag){
								ibtn_NextStep_Gray.setVisibility(android.view.View.GONE);
								btn_NextStep.setVisibility(android.view.View.VISIBLE);
								flag = true;
							}
						}else {
							if(flag){
								ibtn_NextStep_Gray.setVisibility(android.view.View.VISIBLE);
								btn_NextStep.setVisibility(android.view.View.GONE);
								flag = false;
							}
						}
						}
					}


		});


		ibtn_NextStep_Gray = (ImageButton) findViewById(R.id.ib_reg_phone_next_gray);
		//初始化下一步置灰
		ibtn_NextStep_Gray.setVisibility(android.view.View.VISIBLE);
		btn_NextStep = (Button) this.findViewById(R.id.btn_reg_phone_next);
		//初始化下一步无显示
		btn_NextStep.setVisibility(android.view.View.GONE);
		btn_NextStep.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Building a new dialog on each attempt matters because showCustomDialogWithTitle
				// rewrites the title and content only for emails, so a reused dialog would keep
				// email wording for a phone number.
				dialog = new CustomDialog(CenterRegPhoneActivity.this,280,280,R.layout.reg_dialog,R.style.Theme_dialog);
				if (!isAgree) {
					showCustomDialog(CenterRegPhoneActivity.this, "请选择同意用户协议！");
					return;
				} else {
					input = et_PhoneNum.getText().toString();

					// 判断手机号是否符合规范
					if (input.length() == 11 && Utils.isNumeric(input)){
						if(!Utils.checkTelPhoneNum(input)){
							showCustomDialog(CenterRegPhoneActivity.this, "手机号码格式不正确!");
							et_PhoneNum.requestFocus();
						}else{
							dialog = new CustomDialog(CenterRegPhoneActivity.this,280,280,R.layout.reg_dialog,R.style.Theme_dialog);
							// Mode 1 means phone and mode 2 means email; showCustomDialogWithTitle
							// uses it both for the dialog text and for the logintype parameter.
							showCustomDialogWithTitle(1, input);
						}
						// 判断邮箱地址是否符合规则
					}else{
						if(!Utils.checkEmail(input)){
							showCustomDialog(CenterRegPhoneActivity.this, "邮箱格式不正确!");
							et_PhoneNum.requestFocus();
						}else{
							dialog = new CustomDialog(CenterRegPhoneActivity.this,280,280,R.layout.reg_dialog,R.style.Theme_dialog);
							showCustomDialogWithTitle(2, input);

						}
					}	
				}
			}
		});
		cb_CheckAgreement = (CheckBox) this.findViewById(R.id.cb_reg_agreement_check);
		cb_CheckAgreement.setChecked(true);
		cb_CheckAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
				isAgree = isChecked;
			}
		});
		tv_ShowAgreement = (TextView) this.findViewById(R.id.tv_reg_phone_show_agreement);
		tv_ShowAgreement.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent intent = new Intent(CenterRegPhoneActivity.this,CenterAgreementActivity.class);
				CenterRegPhoneActivity.this.startActivity(intent);
			}
		});
	}

	/** 跳转另一个dialog **/
	private void showCustomDialogWithTitle(int i,String info){
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();


		final TextView tv_num = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
		final TextView title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
		TextView content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
		if(i == 1){
			// Phone numbers get the +86 prefix and keep the layout's default title and content;
			// only the email case rewrites them.
			tv_num.setText("+86 "+info);
		}else if(i == 2){
			title.setText("确认邮箱地址");
			content.setText("我们将发送验证码邮件到邮箱：");
			tv_num.setText(info);
		}
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The map is rebuilt from Utils.getCommonParam on every confirm, replacing any
				// values from a previous attempt.
				MyApp.regParamMap = Utils.getCommonParam(myApp);
				MyApp.regParamMap.put("loginname",input);
				if(i == 1){
					MyApp.regParamMap.put("logintype", "phone");
				}if(i == 2){
					MyApp.regParamMap.put("logintype", "email");
				}
				MyApp.regParamMap.put("codetype", "register");

				// A code requested for this address less than 99 seconds ago is reused without a
				// new request. For example, 30,500 ms elapsed gives 30 after integer division, so
				// 99 - 30 = 69 is passed as "time".
				if(myApp.getCodeTimeStamp.containsKey(input) && System.currentTimeMillis() - myApp.getCodeTimeStamp.get(input) <= 99*1000 ){
					MyApp.cacheStepList.add(CenterRegPhoneActivity.this);
					Intent intent = new Intent(CenterRegPhoneActivity.this,CenterRegVeriCodeActivity.class);
					intent.putExtra("codetype", "register");
					// This repeats the outer test, so the fallback of 99 is reached only if the
					// window expires between the two checks.
					if(myApp.getCodeTimeStamp.containsKey(input) && System.currentTimeMillis() - myApp.getCodeTimeStamp.get(input) <= 99*1000 ){
						intent.putExtra("time",(int)( 99 -(( System.currentTimeMillis() - myApp.getCodeTimeStamp.get(input) )/1000)));
						}else {
							intent.putExtra("time", 99);
						}
						CenterRegPhoneActivity.this.startActivity(intent);
						CenterRegPhoneActivity.this.overridePendingTransition(R.anim.tran_next_in,R.anim.tran_next_out); 

				}else {
				// Otherwise a fresh code is requested, and navigation happens later in myHandler.
				getCode();
				}
				// The dialog closes right away in both branches, before any network reply arrives.
				dialog.dismiss();
			}
		});
	}
	
	/**
	 *获取验证码
	 */
	private void getCode(){
		showProgressDialog("正在生成验证码，请稍候...");
		// The request runs off the main thread and hands its LoginInfo, possibly null, to
		// myHandler as message 1.
		new Thread(){
			public void run() {
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterRegPhoneActivity.this, MyApp.getCodeUrl,MyApp.regParamMap,myApp);			
				Message msg = myHandler.obtainMessage(1);
				msg.obj = loginInfo;
				msg.sendToTarget();
			}
		}.start();
	}

	/**
	 * Created with the activity, so it runs on the main thread and may touch views. It closes the
	 * progress dialog before looking at the result.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			stopProgressDialog();
			LoginInfo info = (LoginInfo) message.obj;
			switch (message.what) {
			case 1:
				// A null result only closes the progress dialog; no message is shown.
				if (info != null) {
					String code = info.getResultCode();
					// Result code "0" means the code was sent. The send time is stored against the
					// address, so confirming it again within 99 seconds skips a new request.
					if ("0".equals(code)) {//获取成功
						input = et_PhoneNum.getText().toString();
						MyApp.cacheStepList.add(CenterRegPhoneActivity.this);
						Intent intent = new Intent(CenterRegPhoneActivity.this,CenterRegVeriCodeActivity.class);
						intent.putExtra("codetype", "register");
						myApp.getCodeTimeStamp.put(input, System.currentTimeMillis());

						CenterRegPhoneActivity.this.startActivity(intent);
						CenterRegPhoneActivity.this.overridePendingTransition(R.anim.tran_next_in,R.anim.tran_next_out); 
					} else {//获取失败
						showCustomDialog(CenterRegPhoneActivity.this, info.getErrMsg());
					}
				}
				break;
			default:
				break;
			}
		}
	};
}
