/*
 * Edits one profile field, either the nickname or the sex, depending on the title passed in the
 * launching Intent, and sends the change to the edit-user URL. onCreate reads the extras and init
 * shows only the matching layout and wires its listeners. Each change goes through submit, which
 * posts the server reply to myHandler on a background thread. On success the handler stores the
 * returned LoginInfo in myApp.loginInfo, sets a result code and finishes. One reply code instead
 * opens a non-cancelable dialog that sends the user back to the login screen.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * 个人资料子页面 ： 编辑性别、昵称
 * */
public class CenterChangInfoActivity extends BaseActivity{
	
	/** 昵称 */
	private RelativeLayout nicknameLayout;
	private EditText nickname;
	private ImageView nicknameClear;
	private String nicknameStr;
	/** 性别 */
	private RelativeLayout setSexLayout;
	private TextView maleOption;
	private ImageView maleCheck;
	private TextView femaleOption;
	private ImageView femaleCheck;
	private String sex;
	/** 完成按钮 */
	private ImageButton submitBtn;
	private ImageButton submitGray;
	/**
	 * Tracks whether the active submit button is currently shown, so the text watcher only swaps
	 * visibility when the enabled state actually changes.
	 */
	private Boolean buttonFlag = false;
	/** 返回、页面标题 */
	private TextView title;
	private ImageView returnBtn;
	private String pageTitle;

	/**
	 * Used both as the Message.what that tells the handler which update finished and as the result
	 * code handed back to the caller.
	 */
	protected static final int UPDATENICKNAME = 1;
	protected static final int UPDATESEX = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_change_info_detail);
		
		//接收传过来的标题、性别、昵称
		Intent intent = getIntent();
		// The title string picks the mode: only the extra for that mode is read, so in nickname
		// mode sex stays null and in sex mode nicknameStr stays null.
		pageTitle = intent.getStringExtra("title");
		if("编辑性别".equals(pageTitle)){
			sex = intent.getStringExtra("sex");
		}
		if("编辑昵称".equals(pageTitle)){
			nicknameStr = intent.getStringExtra("name");
		}

		init(pageTitle, sex, nicknameStr);	
	}
	
	/** 初始化页面
	 * 参数包括：string 标题、性别、昵称 */
	private void init(String pageTitle, String sexTemp, String nick) {
		
		// Assigns the inherited dialog field, which the inherited showCustomDialog displays for
		// validation errors.
		dialog = new CustomDialog(CenterChangInfoActivity.this,
				280, 280, R.layout.reg_dialog,
				R.style.Theme_dialog);
		
		title = (TextView) findViewById(R.id.center_change_info_title);
		title.setText(pageTitle);
		
		returnBtn = (ImageView) findViewById(R.id.ib_center_change_info_returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submitBtn = (ImageButton) findViewById(R.id.ib_center_editnick_submitbtn);
		submitGray = (ImageButton) findViewById(R.id.ib_center_editnick_submitbtn_unable);
		
//编辑昵称**************************************************************************************************************
		if("编辑昵称".equals(pageTitle)){
			nicknameLayout = (RelativeLayout) findViewById(R.id.ll_change_nickname);
			nicknameLayout.setVisibility(View.VISIBLE);
			//editText 昵称
			nickname = (EditText) findViewById(R.id.et_set_nickname);
			nickname.setText(nick);
			nickname.addTextChangedListener(new TextWatcher() {
				String temp;
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {}

				@Override
				public void afterTextChanged(Editable s) {
					temp = s.toString();
					// Enables submit only when the text is more than 3 UTF-8 bytes and differs
					// from the starting nickname. For example "abc" is 3 bytes and stays grey,
					// "abcd" is 4 bytes and enables, and one CJK character is 3 bytes, so two are
					// needed.
					if (utf8ByteLength(temp) > 3 && !nick.equals(temp)){
						if (!buttonFlag){
							submitBtn.setVisibility(View.VISIBLE);
							submitGray.setVisibility(View.GONE);
							buttonFlag = true;
						}
					}else{
						if(buttonFlag){
							submitBtn.setVisibility(View.GONE);
							submitGray.setVisibility(View.VISIBLE);
							buttonFlag = false;
						}
					}
				}
			});
			
			//清除昵称
			nicknameClear = (ImageView) findViewById(R.id.iv_set_nickname_clear);
			nicknameClear.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					nickname.setText("");				
				}
			});
			//编辑昵称直接返回数据
			submitBtn.setOnClickListener(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					//判断输入位数
					String str = nickname.getText().toString();
					// An empty nickname is returned to the caller as an empty "nickname" extra,
					// and the activity finishes without contacting the server.
					if (str.length() == 0) {
						setResult(UPDATENICKNAME,
								new Intent().putExtra("nickname", ""));
						finish();
					} else if (str.length() < 4 || str.length() > 32) {
						// 非法位数
						dialog = new CustomDialog(
								CenterChangInfoActivity.this, 280, 280,
								R.layout.reg_dialog, R.style.Theme_dialog);
						// The range check here counts chars, not bytes, so input the watcher
						// accepts can still be rejected: two CJK characters are 6 bytes, which
						// enables the button, but only 2 chars, which fails this check.
						showCustomDialog(CenterChangInfoActivity.this,
								"请输入4-32位字符！");
					} else {
						// 判断输入的合法姓名
						if (Utils.checkNickname(str)) {
							// 提交数据
							submit("username", str, UPDATENICKNAME);
						} else {
							dialog = new CustomDialog(
									CenterChangInfoActivity.this, 280, 280,
									R.layout.reg_dialog, R.style.Theme_dialog);
							showCustomDialog(CenterChangInfoActivity.this,
									"请输入4-32位\n中英文或数字作为昵称！");
						}
					}
				}
			});			
		}
		
//编辑性别**************************************************************************************************************		
		if("编辑性别".equals(pageTitle)){
			setSexLayout = (RelativeLayout) findViewById(R.id.rl_set_sex_layout);
			setSexLayout.setVisibility(View.VISIBLE);
			
			//选择男性
			maleOption = (TextView) findViewById(R.id.tv_set_sex_male);
			//设置不显示完成标志
			submitBtn.setVisibility(View.GONE);
			// Sex mode has no submit button: tapping an option submits right away.
			submitGray.setVisibility(View.GONE);
			
			// The listener is registered before maleCheck is looked up, but no click can arrive
			// before init returns, so maleCheck is set by then.
			maleOption.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					maleCheck.setVisibility(View.VISIBLE);
					femaleCheck.setVisibility(View.GONE);
					sex = "1";
					// Tapping the sex already held (sexTemp) only updates the check marks and
					// sends no request.
					if (!"1".equals(sexTemp)) {
						// 提交性别数据
						submit("sex", sex, UPDATESEX);
					}
				}
			});
			maleCheck = (ImageView) findViewById(R.id.iv_sex_male_check);
			//选择女性
			femaleOption = (TextView) findViewById(R.id.tv_set_sex_female);
			femaleCheck = (ImageView) findViewById(R.id.iv_sex_female_check);
			femaleOption.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					femaleCheck.setVisibility(View.VISIBLE);
					maleCheck.setVisibility(View.GONE);
					sex = "2";
					if (!"2".equals(sexTemp)) {
						// 提交性别数据
						submit("sex", sex, UPDATESEX);
					}
				}
			});
			//判断显示当前性别
			if ("1".equals(sexTemp)) {
				maleCheck.setVisibility(View.VISIBLE);
				femaleCheck.setVisibility(View.GONE);
			} else if ("2".equals(sexTemp)) {
				femaleCheck.setVisibility(View.VISIBLE);
				maleCheck.setVisibility(View.GONE);
			}else{
				femaleCheck.setVisibility(View.GONE);
				maleCheck.setVisibility(View.GONE);
			}
		}
	}


	/** 异步线程 提交数据 */
	protected void submit(final String key, final String value, final int code){
		// The shared common parameters get one extra entry, the changed field, so each request
		// updates a single field.
		final HashMap<String,String> para = Utils.getCommonParam(myApp);
		para.put(key, value);
		showProgressDialog("正在提交数据，请稍候...");
		new Thread(){
			@Override
			public void run() {
				// Runs off the UI thread. The reply, which may be null, travels in msg.obj with
				// what set to the code, so the handler knows which update it belongs to.
				LoginInfo info = ParseJSONService.getLoginJsonResult(
						CenterChangInfoActivity.this, MyApp.editUserUrl, para, myApp);
				Message msg = myHandler.obtainMessage(code);
				msg.obj = info;
				msg.sendToTarget();
			}
			
		}.start();
	}

	/**
	 * Created when the activity is constructed on the main thread, so handleMessage runs on the UI
	 * thread and may touch views and dialogs.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The progress dialog is closed first, so a null reply simply leaves the page as it
			// was with no message.
			stopProgressDialog();
			LoginInfo info;

			switch (msg.what) {
			case UPDATENICKNAME:
				info = (LoginInfo) msg.obj;
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						// Replacing the app-wide login info makes other screens read the updated
						// profile.
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(), "资料更新成功！",
								Toast.LENGTH_SHORT).show();
						setResult(UPDATENICKNAME);
						finish();
					}else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					}else{
						Toast.makeText(getApplicationContext(),
								info.getErrMsg() ,
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case UPDATESEX:
				info = (LoginInfo) msg.obj;
				if (info != null) {
					String code = info.getResultCode();
					if ("0".equals(code)) {
						myApp.loginInfo = info;
						Toast.makeText(getApplicationContext(), "资料更新成功！",
								Toast.LENGTH_SHORT).show();
						setResult(UPDATESEX);
						finish();
					} else if ("ERROR.LOGIN.0001".equals(code)) {
						showAlertDialog(info.getErrMsg());
					}else{
						Toast.makeText(getApplicationContext(), info.getErrMsg() ,
								Toast.LENGTH_SHORT).show();		
					}
				}
				break;
			}

		}
	};
    /** 屏蔽确认键和回车键 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Both the down and up events of DPAD center and Enter are consumed, so they never reach
		// the EditText or the focused button. All other keys follow normal dispatch.
		switch (event.getKeyCode()) { 
	        case KeyEvent.KEYCODE_DPAD_CENTER:
	          return true;
	        case KeyEvent.KEYCODE_ENTER:
	           return true;
	        default:
	            return super.dispatchKeyEvent(event);
		}
	}
	/** utf8字节长度 */
	public static int utf8ByteLength(String str) {
		// Returns 0 for null or empty input.
		int count = 0;
		if (str != null && str.length() != 0) {
			char[] chs = str.toCharArray();
			// Works per UTF-16 char: below 128 counts 1 byte, below 2048 counts 2, and any other
			// char counts 3. A character outside the BMP arrives as two surrogate chars and so
			// adds 6.
			for (int i = 0; i < chs.length; i++)
				if (((int) chs[i]) < 128) // 一个字节数位
					count = count + 1;
				else if (((int) chs[i]) < 2048)// 两个字节数位
					count = count + 2;
				else if (((int) chs[i]) < 65536)// 三个字节数位
					count = count + 3;
		}
		return count;
	}
	/** 用户在其他地方登录提示框 */
	private void showAlertDialog(String msg) {
		// Cannot be cancelled, so the only way out is the re-login button.
		AlertDialog.Builder builder = new AlertDialog.Builder(CenterChangInfoActivity.this);
		builder.setTitle("下线通知")
				.setMessage(msg)
				.setPositiveButton("重新登录",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Clears the stored login, opens the login screen, and closes both
								// this activity and the one held in MyApp.cacheActivity.
								myApp.loginInfo = null;
								Intent intent = new Intent(
										CenterChangInfoActivity.this,
										CenterLoginActivity.class);
								startActivity(intent);
								finish();
								MyApp.cacheActivity.finish();
							}
						}).setCancelable(false).show();
	}

}
