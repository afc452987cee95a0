/*
 * First step of the password reset: it takes a phone number or e-mail, enables the next button
 * once the text is long enough, validates it and asks the user to confirm it in a dialog. On
 * confirm it rebuilds MyApp.regParamMap with loginname, logintype and codetype "changepass". If a
 * code was requested for the same input within the last 99 seconds, it goes straight to
 * CenterRegVeriCodeActivity. Otherwise it requests a code from MyApp.getCodeUrl on a background
 * thread. On success myHandler records the time in myApp.getCodeTimeStamp, caches this activity in
 * MyApp.cacheStepList for later steps to finish, and opens the code screen.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;

import java.util.ArrayList;

/**
 * 重置密码-发送验证码界面
 */
public class CenterFindPwdPhoneActivity extends BaseActivity
{
	private ImageView returnBtn;
	private EditText et_PhoneNum;
	private ImageButton ibtn_NextStep_Gray;
	private Button btn_NextStep;
	/**
	 * Set on each next-button click. The confirm listener and handler then use it as the loginname
	 * and as the key into myApp.getCodeTimeStamp.
	 */
	private String input;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_find_pwd_phone);
		init();
	}

	/**
	 * 界面初始化
	 */
	private void init()
	{
		// A fresh list each time this screen is created, replacing any list left by an earlier
		// flow.
		MyApp.cacheStepList = new ArrayList<>();
		// 返回按钮
		returnBtn = (ImageView) findViewById(R.id.ib_center_findpwd_phone_returnBtn);
		returnBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Leaving this screen drops the shared list and parameter map, so a later flow
				// starts from nothing.
				CenterFindPwdPhoneActivity.this.finish();
				if (MyApp.cacheStepList != null)
					MyApp.cacheStepList = null;
				if (MyApp.regParamMap != null)
					;
				MyApp.regParamMap = null;
			}
		});

		// 手机邮箱输入框
		et_PhoneNum = (EditText) findViewById(R.id.et_findpwd_input_phone);
		et_PhoneNum.addTextChangedListener(new TextWatcher()
		{
			private CharSequence temp;
			// True while the enabled button is shown, so visibility is only switched when the
			// length crosses a threshold.
			private boolean flag;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Text that Utils.isNumeric accepts needs more than 10 characters, for example 11
				// digits. Any other text needs more than 8, so a 9-character address enables the
				// button.
				if (Utils.isNumeric(temp.toString()))
				{
					if (temp.length() > 10)
					{
						if (!flag)
						{
							ibtn_NextStep_Gray.setVisibility(View.GONE);
							btn_NextStep.setVisibility(View.VISIBLE);
							flag = true;
						}
					}
					else
					{
						if (flag)
						{
							ibtn_NextStep_Gray.setVisibility(View.VISIBLE);
							btn_NextStep.setVisibility(View.GONE);
							flag = false;
						}
					}
				}
				else
				{
					if (temp.length() > 8)
					{
						if (!flag)
						{
							ibtn_NextStep_Gray.setVisibility(View.GONE);
							btn_NextStep.setVisibility(View.VISIBLE);
							flag = true;
						}
					}
					else
					{
						if (flag)
						{
							ibtn_NextStep_Gray.setVisibility(View.VISIBLE);
							btn_NextStep.setVisibility(View.GONE);
							flag = false;
						}
					}
				}
			}
		});
		ibtn_NextStep_Gray = (ImageButton) findViewById(R.id.ib_findpwd_phone_next_gray);
		// The starting state is gray button visible and enabled button gone, which matches the
		// watcher's flag starting false.
		ibtn_NextStep_Gray.setVisibility(View.VISIBLE);
		btn_NextStep = (Button) findViewById(R.id.btn_findpwd_phone_next);
		btn_NextStep.setVisibility(View.GONE);
		btn_NextStep.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 获取注册手机/邮箱
				input = et_PhoneNum.getText().toString();
				// （判断手机条件：输入框内容长度为11且条件输入的手机号码全为数字）
				if (input.length() == 11 && Utils.isNumeric(input))
				{
					// The phone path needs exactly 11 characters accepted by Utils.isNumeric.
					// Anything else, such as a 12-digit number, is checked as an e-mail address.
					if (!Utils.checkTelPhoneNum(input))
					{
						showCustomDialog(CenterFindPwdPhoneActivity.this, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e!");
						et_PhoneNum.requestFocus();
					}
					else
					{
						// 弹出dialog，点击后进入到验证手机界面
						dialog = new CustomDialog(CenterFindPwdPhoneActivity.this, 280, 280,
								R.layout.reg_dialog, R.style.Theme_dialog);
						// Mode 1 selects the phone wording in the confirm dialog.
						showCustomDialogWithTitle(1, input);
					}
				}
				else
				{
					if (!Utils.checkEmail(input))
					{
						showCustomDialog(CenterFindPwdPhoneActivity.this, "\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e!");
						et_PhoneNum.requestFocus();
					}
					else
					{
						dialog = new CustomDialog(CenterFindPwdPhoneActivity.this, 280, 280,
								R.layout.reg_dialog, R.style.Theme_dialog);
						// Mode 2 selects the e-mail wording.
						showCustomDialogWithTitle(2, input);
					}
				}
			}
		});
	}

	/**
	 * 弹出dialog
	 * 
	 * @param i
	 *            用来判断弹出确认-手机dialog还是确认邮箱dialog
	 * @param info
	 *            等待用户确认的手机/邮箱地址
	 */
	private void showCustomDialogWithTitle(final int i, final String info)
	{
		// 更改dialog显示位置
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The dialog is centred in the window before it is shown.
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		dialog.show();

		TextView tv_num = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
		TextView title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
		TextView content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_button_reg_cancel);
		tv_cancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_button_reg_confirm);
		// A phone number keeps the layout's own title and gets a "+86 " prefix; an e-mail replaces
		// both the title and the content text.
		if (i == 1)
			tv_num.setText("+86 " + info);
		else if (i == 2)
		{
			title.setText("\u786e\u8ba4\u90ae\u7bb1\u5730\u5740");
			content.setText("\u6211\u4eec\u5c06\u53d1\u9001\u9a8c\u8bc1\u7801\u90ae\u4ef6\u5230\u90ae\u7bb1\uff1a");
			tv_num.setText(info);
		}
		tv_confirm.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 添加参数：记录注册手机号/邮箱、验证码类型、登录类型
				MyApp.regParamMap = Utils.getCommonParam(myApp);
				// The map was just replaced by Utils.getCommonParam, so entries from any earlier
				// confirm are dropped.
				MyApp.regParamMap.put("loginname", input);
				System.out.println(MyApp.regParamMap.get("loginname"));
				if (i == 1)
					MyApp.regParamMap.put("logintype", "phone");
				if (i == 2)
					MyApp.regParamMap.put("logintype", "email");
				MyApp.regParamMap.put("codetype", "changepass");
				System.out.println(MyApp.regParamMap.get("logintype"));
				// 99秒内已获取过验证码则直接进入输入验证码界面
				if (myApp.getCodeTimeStamp.containsKey(input)
						&& System.currentTimeMillis() - myApp.getCodeTimeStamp.get(input) <= 99000L)
				{
					// This is the cooldown path: no new request is sent, and the code screen is
					// told how many seconds remain.
					Intent intent = new Intent(CenterFindPwdPhoneActivity.this,
							CenterRegVeriCodeActivity.class);
					intent.putExtra("codetype", "changepass");
					// 缓存当前界面
					MyApp.cacheStepList.add(CenterFindPwdPhoneActivity.this);
					// Remaining seconds are 99 minus whole elapsed seconds. For example, 30,500 ms
					// elapsed gives 30, so 69 is passed as "time".
					intent.putExtra("time", (int) (99L - ((System
							.currentTimeMillis() - myApp.getCodeTimeStamp.get(input)) / 1000L)));
					startActivity(intent);
					overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
				}
				else
					getCode();
				// Dismissed on both paths; getCode has already shown its progress dialog by now.
				dialog.dismiss();
			}
		});
	}

	/**
	 * 获取验证码
	 */
	private void getCode()
	{
		showProgressDialog("\u6b63\u5728\u751f\u6210\u9a8c\u8bc1\u7801\uff0c\u8bf7\u7a0d\u5019...");
		new Thread()
		{
			public void run()
			{
				// 访问接口获取JSON
				LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(
						CenterFindPwdPhoneActivity.this, MyApp.getCodeUrl, MyApp.regParamMap,
						myApp);
				// The what value 1 matches the only case handled in myHandler.
				Message message = myHandler.obtainMessage(1);
				message.obj = loginInfo;
				message.sendToTarget();
			}
		}.start();
	}

	Handler myHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Stopped for every outcome, including a null result, which shows nothing further.
			stopProgressDialog();
			LoginInfo loginInfo = (LoginInfo) msg.obj;
			switch (msg.what)
			{
			case 1:
				if (loginInfo != null)
				{
					String resultCode = loginInfo.getResultCode();
					// Only a successful request records the timestamp, so a failed one does not
					// start the 99-second cooldown. This intent carries no "time" extra, unlike
					// the cooldown path.
					if ("0".equals(resultCode))
					{
						// 记录本次获取验证码的时间，然后跳转到进入下一步的activity
						myApp.getCodeTimeStamp.put(input, System.currentTimeMillis());
						// 缓存当前界面
						MyApp.cacheStepList.add(CenterFindPwdPhoneActivity.this);
						// 跳转至输入验证码界面
						Intent intent = new Intent(CenterFindPwdPhoneActivity.this,
								CenterRegVeriCodeActivity.class);
						intent.putExtra("codetype", "changepass");
						startActivity(intent);
						overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
					}
					else
					{
						String warn = loginInfo.getErrMsg();
						// 弹出出错对话框
						showCustomDialog(CenterFindPwdPhoneActivity.this, warn);
					}
				}
				break;
			}
		}
	};

	@Override
	protected void onStop()
	{
		// Dismisses any confirm or warning dialog when the screen stops, so it is not left
		// attached after moving to the next step.
		if (dialog != null)
		{
			dialog.dismiss();
		}
		super.onStop();
	}
}
