/*
 * Lets a logged-in user change their password: submit is enabled only while both the old and new
 * password fields hold more than 5 chars. On submit, the login name and type are taken from the
 * stored login info, the request goes to the change-password URL on a background thread, and
 * myHandler shows the outcome. A success or missing-login dialog finishes the page when dismissed,
 * optionally opening another activity. One reply code instead opens a forced re-login dialog.
 */
package com.bribevan.mc.activity.reg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.CenterLoginActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.UserInfo;

import java.util.HashMap;

/** 修改密码 */
public class CenterChangePwdActivity extends BaseActivity {

	private EditText et_OldPwd;
	private EditText et_NewPwd;
	private Button submitBtn;
	private ImageButton submitGray;
	private ImageView returnBtn;
	
	/**
	 * Each flag records whether its field is currently long enough. The active button is shown
	 * only when one watcher sees its own field valid while the other flag is already true.
	 */
	private boolean oldFlag;
	private boolean newFlag;
	/**
	 * Built on the UI thread in the submit click and then read by the request thread started in
	 * changePwd.
	 */
	private	HashMap<String, String> para = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_change_pwd);
		init();
	}

	private void init() {
		
		dialog = new CustomDialog(CenterChangePwdActivity.this, 280, 280,
				R.layout.reg_dialog, R.style.Theme_dialog);
		
		returnBtn = (ImageView) findViewById(R.id.ib_center_changepwd_returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//返回至上个界面
				CenterChangePwdActivity.this.finish();
			}
		});
		//旧密码输入框，长度大于5时视为有效
		et_OldPwd = (EditText) findViewById(R.id.et_reg_changepwd_lastpwd);
		et_OldPwd.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// onTextChanged fires before afterTextChanged, so temp holds the full current text
				// when it is measured below.
				temp = s;
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// More than 5 chars counts as valid: "12345" keeps the field invalid and "123456"
				// makes it valid.
				if (temp.length() > 5) {
					if(newFlag){
						submitGray.setVisibility(View.GONE);
						submitBtn.setVisibility(View.VISIBLE);
					}
					oldFlag = true;
				} else if(oldFlag){
					submitGray.setVisibility(View.VISIBLE);
					submitBtn.setVisibility(View.GONE);
					oldFlag = false;
				}
			}
		});
		et_NewPwd = (EditText) findViewById(R.id.et_reg_changepwd_newpwd);
		et_NewPwd.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if (temp.length() > 5) {
					if (oldFlag) {
						submitGray.setVisibility(View.GONE);
						submitBtn.setVisibility(View.VISIBLE);
					}
					newFlag = true;
				} else if (newFlag) {
					submitGray.setVisibility(View.VISIBLE);
					submitBtn.setVisibility(View.GONE);
					newFlag = false;
				}
			}
		});
				
		// Looked up after the watchers are attached, but no user typing can run them before init
		// finishes.
		submitGray = (ImageButton) findViewById(R.id.ib_changepwd_submit_gray);
		
		submitBtn = (Button) findViewById(R.id.btn_changepwd_submit);
		submitBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
//拼装参数**********************************************************************************************
				para = Utils.getCommonParam(myApp);
				LoginInfo info = myApp.loginInfo;
				if(info!=null){
					UserInfo user = info.getUserInfo();
					if(user!=null){
						//手机或邮箱
						if("phone".equals(user.getLoginType())){
							// The login name follows the stored login type: the phone number for
							// "phone", the mail address for any other type.
							para.put("loginname", user.getLoginPhone());
						}else{
							para.put("loginname", user.getLoginMail());
						}
						//新密码
						para.put("password", et_NewPwd.getText().toString());
						//旧密码
						para.put("oldpass", et_OldPwd.getText().toString());
						//登录类型
						para.put("logintype", user.getLoginType());
						
//发出请求**********************************************************************************************
						changePwd();
					}else{
						// Without stored user data no request is sent. The dialog's button opens
						// the login screen and closes this page.
						showCustomDialog("请您重新登录！", CenterLoginActivity .class);
					}
				}else{
					showCustomDialog("请您重新登录！", CenterLoginActivity .class);
				}		
			}
		});	
	}
	
	private void changePwd() {
		showProgressDialog("正在修改密码，请稍候...");
		new Thread(){
			@Override
			public void run() {
				LoginInfo info = ParseJSONService.getLoginJsonResult(
						CenterChangePwdActivity.this, MyApp.changePwdUrl, para, myApp);
				// No what code is set, because this handler serves a single request type.
				Message msg = myHandler.obtainMessage();
				msg.obj = info;
				msg.sendToTarget();
			}
			
		}.start();		
	}
	
	Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);	
			stopProgressDialog();
			LoginInfo info = (LoginInfo) msg.obj;
			if (info != null) {
				String code = info.getResultCode();
				// 修改成功
				if ("0".equals(code)) {
					// Passing null as the class means the dialog button only closes this page.
					showCustomDialog("密码修改成功!", null);
				} else if ("ERROR.LOGIN.0001".equals(code)) {
					showAlertDialog(info.getErrMsg());
				} else {
					stopProgressDialog();
					showCustomDialog(CenterChangePwdActivity.this,
							info.getErrMsg());
				}
			}
		};
	};
	/**
	 * 确定按钮提示框
	 */
	public void showCustomDialog(String content, final Class clazz) {
		// Reuses the single dialog created in init, centering it before showing.
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();

		LinearLayout textGroup = (LinearLayout) dialog
				.findViewById(R.id.ll_customdialog_3line);
		// Switches the shared dialog layout to its one-line, one-button form: the three-line text
		// group and the two-button group are hidden.
		textGroup.setVisibility(View.GONE);
		
		TextView singleContent = (TextView) dialog
				.findViewById(R.id.tv_single_message);
		singleContent.setVisibility(View.VISIBLE);
		singleContent.setText(content);
		
		LinearLayout buttonGroup = (LinearLayout) dialog
				.findViewById(R.id.ll_reg_diag_button_group);
		buttonGroup.setVisibility(View.GONE);
		
		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.tv_button_reg_fail);
		tv_cancel.setVisibility(View.VISIBLE);
		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//点击确定跳转页面 
				if(clazz!=null){
					startActivity(new Intent(getApplicationContext(),
							clazz));
				}	
				// Finishes the activity and then dismisses the dialog, whether or not another
				// activity was started.
				CenterChangePwdActivity.this.finish();
				dialog.dismiss();				
			}
		});
	}
	private void showAlertDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(CenterChangePwdActivity.this);
		builder.setTitle("下线通知")
		.setMessage(msg)
		.setPositiveButton("重新登录",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				myApp.loginInfo = null;
				Intent intent = new Intent(CenterChangePwdActivity.this,
						CenterLoginActivity.class);
				startActivity(intent);
				finish();
				// Unlike the profile editor's version, the cached activity is finished only when
				// one is set.
				if(MyApp.cacheActivity!=null){
					MyApp.cacheActivity.finish();
				}
			}
		})
		.setCancelable(false).show();
	}
}
