/*
 * Runs the login screen, which offers password login with a phone number or email, plus
 * third-party login through the Umeng social SDK for Sina, QQ and Renren. Both paths build a
 * request map in the shared para field and show a progress dialog. They then call
 * ParseJSONService.getLoginJsonResult on a background thread, which posts a LOGIN message to
 * myHandler. The handler runs on the main thread and dismisses the dialog. On result code "0" it
 * stores the LoginInfo in myApp.loginInfo and closes the screen; otherwise it toasts the server's
 * message.
 */
package com.bribevan.mc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.reg.CenterFindPwdPhoneActivity;
import com.bribevan.mc.activity.reg.CenterRegPhoneActivity;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class CenterLoginActivity extends BaseActivity {
	private ImageButton returnBtn;
	private EditText loginName,password;

	private ImageView sinaBtn,tencentBtn,renrenBtn;

	/**
	 * Values for Message.what read by myHandler: both login paths send LOGIN, and CODE selects the
	 * verification-code toast branch.
	 */
	private static final int LOGIN = 2; // 登录
	private static final int CODE = 3; // 手机登录验证码
	/**
	 * Rebuilt before each request and read later by the worker thread that request starts.
	 */
	private HashMap<String, String> para;
	private Button loginBtn;
	private TextView reg,forgetPwd;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Night mode picks the dark layout, so both layouts need every view id looked up below.
		if(MyApp.nightMode)
			setContentView(R.layout.center_login_new_night);
		else
			setContentView(R.layout.center_login_new); 
		SocializeConfigUtil.addQQQZonePlatform(this);
		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CenterMessageActivity sets this marker in its forced-logout dialog and finishes
				// itself, so going back from here opens AMainActivity_new instead. Clearing the
				// marker keeps later visits from doing the same.
				if(MyApp.lastActivityName!=null&&"CenterMessageActivity".equals(MyApp.lastActivityName))
				{
					startActivity(new Intent(CenterLoginActivity.this, AMainActivity_new.class));
					MyApp.lastActivityName=null;
				}
				finish();
				overridePendingTransition(0, R.anim.tran_next_out);
			}

		});

		loginName = (EditText) findViewById(R.id.loginName);
		password=(EditText) findViewById(R.id.password);
		loginBtn = (Button) findViewById(R.id.loginBtn);
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard before the progress dialog appears.
				if (isShowKeyBoard()) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
				}
				String userName = loginName.getText().toString();
				String pswd=password.getText().toString();
				String loginType = null;
				// getText().toString() does not return null, so the real test is the trimmed
				// string; input of "  " counts as empty.
				if (userName == null || "".equals(userName.trim())) {
					Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
					return;
				} else {
					userName = userName.trim();
					if (userName.contains("@")) {
						boolean flag = Utils.checkEmail(userName);
						if (!flag) {
							Toast.makeText(getApplicationContext(), "邮箱格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
						loginType = "email";
					} else {
						boolean flag = Utils.checkTelPhoneNum(userName);
						if (!flag) {
							Toast.makeText(getApplicationContext(), "手机号码格式不正确...", Toast.LENGTH_SHORT).show();
							loginName.requestFocus();
							return;
						}
						loginType = "phone";
					}
				}
				
				// The password is not trimmed, so it is sent exactly as typed and only a truly
				// empty field is rejected.
				if (pswd==null||"".equals(pswd)) {
					Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
					return;
				}

				
				// The common parameters come first and the login keys are added on top, so a
				// common key with the same name would be replaced here.
				para = Utils.getCommonParam(myApp);
				try {
					para.put("loginname", userName);
					para.put("password", pswd);
					para.put("logintype", loginType);
				} catch (Exception e) {
					e.printStackTrace();
				}
				showProgressDialog("正在执行登录，请稍候...");
				// The network call runs off the main thread. Its result, which may be null,
				// reaches myHandler as a LOGIN message; a null result only closes the dialog.
				new Thread() {
					public void run() {
						LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterLoginActivity.this,MyApp.checkUserUrl, para, myApp);
						Message msg = myHandler.obtainMessage(LOGIN);
						msg.obj = loginInfo;
						msg.sendToTarget();
					};
				}.start();
			}
		});

		reg = (TextView) findViewById(R.id.tv_login_register);

		reg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Registration replaces this screen by finishing it, while forgot-password below
				// leaves it on the back stack.
				Intent intent = new Intent(CenterLoginActivity.this, CenterRegPhoneActivity.class);
				startActivity(intent);
				finish();
			}
		});
		forgetPwd=(TextView) findViewById(R.id.tv_forget_pwd);
		forgetPwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(CenterLoginActivity.this,CenterFindPwdPhoneActivity.class);
				startActivity(intent);
				
			}
		});

		sinaBtn = (ImageView) findViewById(R.id.sinaBtn);
		sinaBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each social button checks connectivity first. The logintype string sent to the
				// server differs from the SDK platform for QQ, which is sent as "qzone".
				boolean b = Utils.checkInternetConnect(CenterLoginActivity.this);
				if (!b) {
					Toast.makeText(CenterLoginActivity.this, "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
				} else {
					oauth(SHARE_MEDIA.SINA, "sina");
				}
			}
		});
		tencentBtn = (ImageView) findViewById(R.id.tencentBtn);
		tencentBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean b = Utils.checkInternetConnect(CenterLoginActivity.this);
				if (!b) {
					Toast.makeText(CenterLoginActivity.this, "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
				} else {
					oauth(SHARE_MEDIA.QQ, "qzone");
				}
			}
		});
		renrenBtn = (ImageView) findViewById(R.id.renrenBtn);
		renrenBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean b = Utils.checkInternetConnect(CenterLoginActivity.this);
				if (!b) {
					Toast.makeText(CenterLoginActivity.this, "亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
				} else {
					oauth(SHARE_MEDIA.RENREN, "renren");
				}
			}
		});
	}
	/**
	 * Shared by oauth, getLoginInfo and onActivityResult; the SSO handler lookup must use this
	 * same controller's config.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share"); 
	/**
	 * 进行登陆
	 * @param platform
	 */
	private void oauth(SHARE_MEDIA platform,final String loginType) {
		mController.doOauthVerify(CenterLoginActivity.this, platform,
				new SocializeListeners.UMAuthListener() {
					@Override
					public void onError(SocializeException e, SHARE_MEDIA platform) {

					}

					@Override
					public void onComplete(Bundle value, SHARE_MEDIA platform) {

						if (value != null
								&& !TextUtils.isEmpty(value.getString("uid"))) {
							// Only for QQ are the uid and token from the auth bundle kept;
							// getLoginInfo uses them as fallbacks when the profile map lacks those
							// keys.
							if (platform.equals(SHARE_MEDIA.QQ)) {
								openid = value.getString("uid");
								access_token = value.getString("access_token");
							}
							getLoginInfo(platform,loginType);
						} else {
							Toast.makeText(CenterLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onCancel(SHARE_MEDIA platform) {

					}

					@Override
					public void onStart(SHARE_MEDIA platform) {

					}
				});
	}
	
	/**
	 * Set by oauth for QQ only and null for other platforms unless the profile supplies the
	 * values.
	 */
	private String openid=null;
	private String access_token=null;
	
	/**
	 * 获取授权平台的用户信息
	 * 
	 * @param qq
	 */
	private void getLoginInfo(Object qq,final String loginType) {
		// The Object parameter is cast, so callers must pass a SHARE_MEDIA value.
		mController.getPlatformInfo(CenterLoginActivity.this, (SHARE_MEDIA) qq,
				new SocializeListeners.UMDataListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(int status, Map<String, Object> info) {
						// Only status 200 with a map proceeds; any other status is just printed,
						// with no dialog or toast shown.
						if (status == 200 && info != null) {
							String openid=CenterLoginActivity.this.openid;
							String access_token=CenterLoginActivity.this.access_token;
							String headimg="";
							String nickName="";
							// Defaults apply when the profile lacks a key: the fields for openid
							// and token, empty strings for image and nickname, and "1" for gender.
							// Each key that is present overrides its default via toString. For
							// example, a map with screen_name "abc" and no gender sends username
							// "abc" and gender "1".
							String gender="1";
							String uidKey="uid",access_tokenKey="access_token",nickNameKey="screen_name",genderKey="gender";
							String headimgKey="profile_image_url";
							if(info.containsKey(uidKey)){
								openid=info.get(uidKey).toString();
							}
							if(info.containsKey(access_tokenKey)){
								access_token=info.get(access_tokenKey).toString();
							}
							if(info.containsKey(headimgKey)){
								headimg=info.get(headimgKey).toString();
							}
							if(info.containsKey(nickNameKey)){
								nickName=info.get(nickNameKey).toString();
							}
							if(info.containsKey(genderKey)){
								gender=info.get(genderKey).toString();
							}
							para = Utils.getCommonParam(myApp);
							try {
								para.put("openid", openid);
								para.put("gender", gender);
								para.put("username", nickName);
								para.put("access_token", access_token);
								para.put("headimg", headimg);
								para.put("logintype", loginType);
							} catch (Exception e) {
								e.printStackTrace();
							}
							showProgressDialog("正在执行登录，请稍候...");
							new Thread() {
								public void run() {
									// Same flow as password login, but sent to otherLoginUrl, and
									// the reply is handled as LOGIN.
									LoginInfo loginInfo = ParseJSONService.getLoginJsonResult(CenterLoginActivity.this,MyApp.otherLoginUrl, para, myApp);
									Message msg = myHandler.obtainMessage(LOGIN);
									msg.obj = loginInfo;
									msg.sendToTarget();
								};
							}.start(); 
						} else {
							System.out.println("发生错误：" + status);
						}
					}
				});
	}
	
	/**
	 * The Handler is built during activity construction on the main thread, so handleMessage runs
	 * on the main looper and may touch views.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			String message;
			LoginInfo loginInfo=(LoginInfo)msg.obj;
			// A non-"0" result with a blank errMsg gets the generic error string before the
			// switch, so both branches always toast readable text.
			if(loginInfo!=null&&!"0".equals(loginInfo.getResultCode())){
				message=loginInfo.getErrMsg();
				if(message==null||message.trim().length()==0)
					loginInfo.setErrMsg(getString(R.string.errorServiceMsg));
			}				
			switch (msg.what) {			
			case LOGIN:
				if(loginInfo!=null){
					if("0".equals(loginInfo.getResultCode())){
						// Stores the login in the app-wide field that CenterMessageActivity clears
						// on forced logout.
						myApp.loginInfo=loginInfo;
						finish();
					}else{
						Toast.makeText(getApplicationContext(), loginInfo.getErrMsg(), Toast.LENGTH_SHORT).show();
						
					}
				}
				break;
			case CODE:
				if(loginInfo!=null){
					String code=loginInfo.getResultCode();
					if("0".equals(code)){
						Toast.makeText(getApplicationContext(), "验证码已下发至您的注册帐号，请查收...", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(), loginInfo.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
		}
	};

	private boolean isShowKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no argument, isActive reports whether any view is accepting input from the input
		// method, not strictly whether the keyboard is visible.
		return imm.isActive(); // 返回true表示输入法处于激活状态
	}

	/**
	 * SSO authorization returns through the activity result, and forwarding it lets the listener
	 * passed in oauth receive its callbacks.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	void night() {
		
	}
}
