/*
 * Final step of the password reset: it reads the new password, accepts it only when its length is
 * 6 to 20, adds it to the shared MyApp.regParamMap and posts that map to MyApp.changePwdUrl on a
 * background thread. The parsed LoginInfo comes back through myHandler. On result code "0" it
 * shows a toast, finishes every activity cached in MyApp.cacheStepList, clears and nulls both
 * shared collections, and closes this screen. Any other code shows the server's error message.
 */
package com.bribevan.mc.activity.reg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.xmlparser.LoginInfo;

/**
 * 重置密码-设置密码界面
 */
public class CenterFindPwdPasswordActivity extends BaseActivity
{

	private Button nextStepButton;
	private ImageView ib_ReturnButton;
	private EditText et_Password;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_find_pwd_pwd);
		init();
	}

	/**
	 * 初始化事件
	 */
	private void init()
	{
		// Builds the inherited dialog field before any click, so the short-password branch has a
		// dialog ready. The too-long branch rebuilds it before warning.
		dialog = new CustomDialog(this, 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
		// 输入密码
		et_Password = (EditText) findViewById(R.id.et_findpwd_input_pwd);
		// 返回按钮
		ib_ReturnButton = (ImageView) findViewById(R.id.ib_center_findpwd_pwd_returnBtn);
		ib_ReturnButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// 确定按钮
		nextStepButton = (Button) findViewById(R.id.btn_findpwd_pwd_next);
		nextStepButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Lengths 6 to 20 inclusive pass: 5 characters hits the first branch, 21 the
				// second, and 6 or 20 reach the request.
				String password = et_Password.getText().toString();
				String warn = null;
				// 判断密码长度
				if (password.length() < 6)
				{
					warn = "\u60a8\u8f93\u5165\u7684\u5bc6\u7801\u592a\u7b80\u5355\uff0c\n\u4e0d\u7b26\u54086\u523020\u4f4d";
					showCustomDialog(CenterFindPwdPasswordActivity.this, warn);
				}
				else if (password.length() > 20)
				{
					warn = "\u60a8\u8f93\u5165\u7684\u5bc6\u7801\u592a\u590d\u6742\uff0c\n\u4e0d\u7b26\u54086\u523020\u4f4d";
					dialog = new CustomDialog(CenterFindPwdPasswordActivity.this, 280, 280,
							R.layout.reg_dialog, R.style.Theme_dialog);
					showCustomDialog(CenterFindPwdPasswordActivity.this, warn);
				}
				else
				{
					// 添加密码参数
					MyApp.regParamMap.put("password", password);
					// Only "password" is added here; the request sends whatever else
					// MyApp.regParamMap already holds.
					findPassword();
				}
			}
		});
	}

	/**
	 * 重置密码
	 */
	protected void findPassword()
	{
		// The progress dialog stays up until myHandler stops it on the main thread.
		showProgressDialog("\u6b63\u5728\u6267\u884c\u64cd\u4f5c\uff0c\u8bf7\u7a0d\u5019...");
		new Thread()
		{
			public void run()
			{
				// 访问接口获取JSON
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(
						CenterFindPwdPasswordActivity.this, MyApp.changePwdUrl, MyApp.regParamMap,
						myApp);
				// The message keeps what 0, and obj may be null when no result was parsed.
				Message message = myHandler.obtainMessage();
				message.obj = loginInfo;
				message.sendToTarget();
			}
		}.start();
	}

	/**
	 * 重置密码回调Handler
	 */
	Handler myHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Stopped for every outcome; a null result only closes the progress and shows nothing.
			stopProgressDialog();
			LoginInfo loginInfo = (LoginInfo) msg.obj;
			if (loginInfo != null)
			{
				String resultCode = loginInfo.getResultCode();
				if ("0".equals(resultCode))
				{
					// 重置密码成功
					Toast.makeText(getApplicationContext(), "\u5bc6\u7801\u5df2\u53d8\u66f4\u6210\u529f...", Toast.LENGTH_SHORT)
							.show();
					// 清除缓存
					clearRegCache();
					// 结束当前界面
					finish();
				}
				else
				{
					String warn = loginInfo.getErrMsg();
					showCustomDialog(CenterFindPwdPasswordActivity.this, warn);
				}
			}
		}
	};

	protected void clearRegCache()
	{
		// 清除缓存ACTIVITY
		for (Activity activity : MyApp.cacheStepList)
		{
			activity.finish();
		}
		MyApp.cacheStepList.clear();
		// Both collections are nulled after clearing, so a new reset flow must create them again,
		// as the phone screen's init does for the list.
		MyApp.cacheStepList = null;
		// 清除参数
		MyApp.regParamMap.clear();
		MyApp.regParamMap = null;
	}
}
