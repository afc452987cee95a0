/*
 * Runs the phone login screen in one of two modes chosen by the isLoginByMsg extra: SMS code login
 * (the default) or password login. Text watchers on the two fields keep usernameValid and
 * passwordValid current, and those flags drive the login button's look and, in code mode, the
 * send-code link color. Tapping login re-checks the input, shows a loading dialog and calls
 * LoginApi, then the comment SDK login, before posting LoginSuccessEvent and closing. QQ, WeChat
 * and Weibo logins share one auth listener. Its first success for an account with no phone number
 * leads into a one-key phone binding flow that ends by closing the screen.
 */
package com.calbedor.bj.zxs.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.api.CallBack;
import com.api.entity.CheckBeforeBindEntity;
import com.api.entity.LoginEntity;
import com.api.exception.ApiException;
import com.api.usercenter.LoginApi;
import com.api.usercenter.UserSettingApi;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.activity.BindPhoneActivity;
import com.calbedor.bj.zxs.activity.FindPasswordActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.LoginSuccessEvent;
import com.calbedor.bj.zxs.event.PointGuideEvent;
import com.calbedor.bj.zxs.listener.ZxsUmAuthListener;
import com.calbedor.bj.zxs.utils.ACache;
import com.calbedor.bj.zxs.utils.CySDKUtil;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.KeyboardUtils;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.ViewUtils;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.PingLunDialog;
import com.calbedor.bj.zxs.view.dialog.ChooseBindAccountDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
@NBSInstrumented
public class UserLoginActivity extends BaseSwipeBackActivity implements View.OnClickListener {

	private ClearEditText usernameEdit;
	private ClearEditText passwordEdit;
	private Button loginButton;
	private TextView findPwdButton;
	private ImageView logoImage;
	private CheckBox dealCheckBox;
	private TextView dealText;
	/**
	 * Written only by the username and password text watchers and read by updateLoginButtonState
	 * and the send-code branch of onClick.
	 */
	private boolean usernameValid;
	private boolean passwordValid;
	/**
	 * Created anew on each send-code tap and cancelled in onDestroy so no tick reaches a destroyed
	 * screen.
	 */
	private TimeCount timeCount;
	/**
	 * Set from the intent; when true, a successful account login also clicks the comment dialog's
	 * send button after the screen closes.
	 */
	private boolean fromComment = false;

	/**
	 * Chooses code mode (true) or password mode (false) for the whole life of the screen;
	 * switching modes restarts the activity rather than changing this flag.
	 */
	private boolean isLoginByMsg;
	/**
	 * Built lazily by the first login tap and reused for later taps.
	 */
	private Dialog loginDialog = null;
	private TextView ownershipText;
	//区域码选择页面的请求码与结果码
	public static final int REQUEST_CODE_AREA = 10;
	//区域码页面的选择区域码
	private String areaCode = "86";
	private RelativeLayout areaCodeLayout;
	private TextView areaCodeText;
	private TextView phoneErrorText;
	private TextView gotoOtherLoginText;
	private ZxsUmAuthListener authListener;
	private Dialog loadingDialog3;
	/**
	 * Kept as a field so the bind-choice dialog outlives the callback that creates it.
	 */
	private ChooseBindAccountDialog chooseAccountDialog;
	public NBSTraceUnit _nbs_trace;

	@Override
	protected boolean isSimpleSpeakMode() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			fromComment = intent.getBooleanExtra("fromComment", false);
			// A missing extra means code mode, so the "other login" link only needs to pass false
			// to reach password mode.
			isLoginByMsg = intent.getBooleanExtra("isLoginByMsg", true);
			pointGuideEvent = (PointGuideEvent) intent.getSerializableExtra("pointType");
		}
		// The layout must be set before initViews, which looks up every view by id.
		addContentLayout(R.layout.activity_user_login);
		setStatusBarStyle(1);
		// initViews must run before initScreenshotViews and initDealText, because both attach
		// listeners and text to the fields it fills.
		initViews();
		initScreenshotViews();
		initDealText();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	public void initScreenshotViews(){
		// Checking or unchecking the agreement only repaints the button; the checkbox itself is
		// enforced later by checkLoginInput.
		dealCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			onDealCheckedChanged(buttonView, isChecked);
		});

		areaCodeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				Intent intent = new Intent(UserLoginActivity.this, UserAreaChangeActivity.class);
				// The chosen region comes back through onActivityResult, which expects result code
				// REQUEST_CODE_AREA.
				startActivityForResult(intent, REQUEST_CODE_AREA);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		usernameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit hides the phone error shown by a failed send-code tap.
				phoneErrorText.setVisibility(View.GONE);
				// With the default code 86 the text must pass Utils.isPhoneNumber; for other
				// regions any non-empty text counts as valid.
				if ("86".equals(areaCode)) {
					if (Utils.isPhoneNumber(s.toString())) {
						usernameValid = true;
					} else {
						usernameValid = false;
					}
				} else {
					if (s.length() >= 1) {
						usernameValid = true;
					} else {
						usernameValid = false;
					}
				}
				// Repaints the send-code link too, since it turns active only once the number is
				// valid.
				updateFindPwdColor();
				updateLoginButtonState();
			}
		});

		passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				// In code mode only exactly 6 characters are valid; in password mode 6 to 20 are
				// valid, so 5 characters fail in both modes and 20 passes only in password mode.
				int length = s.length();
				if(isLoginByMsg) {
					if(length == 6) {
						passwordValid = true;
					}else {
						passwordValid = false;
					}
				}else {
					if (length >= 6 && length <= 20) {
						passwordValid = true;
					} else {
						passwordValid = false;
					}
				}
				updateLoginButtonState();
			}
		});

		gotoOtherLoginText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findPwdButton.setOnClickListener(this);
		// One listener serves all three social platforms; failure and finish need no handling here
		// and leave the screen open.
		authListener = new ZxsUmAuthListener(UserLoginActivity.this) {

			@Override
			public void onLoginFailed() {

			}

			@Override
			public void onLoginFinished() {

			}

			@Override
			public void onLoginSuccess(LoginEntity.DataBean userInfo) {
				//任务积分领取
				UserLoginActivity.this.awardPoints();
				//通知登录成功
				EventBus.getDefault().post(new LoginSuccessEvent(true));
				// The "accountHistory" cache maps a user id to "true" once the binding flow has
				// been offered for that id.
				String hasBindHistory = ACache.get(AppApplication.getInstance(), "accountHistory").getAsString(userInfo.getId());
				// The binding flow runs only when the account has no telephone and has never been
				// offered it; the id is recorded first so the next social login for it just closes
				// the screen.
				if (TextUtils.isEmpty(hasBindHistory) && TextUtils.isEmpty(userInfo.getTelephone())) {
					ACache.get(AppApplication.getInstance(), "accountHistory").put(userInfo.getId(), "true");
					startOneKeyLogin();
				} else {
					finish();
				}
			}
		};

	}

	private void onDealCheckedChanged(CompoundButton button, boolean checked) {
		updateLoginButtonState();
	}

	/**
	 * Offers one-key binding of the carrier's phone number to the newly logged-in account; every
	 * path through it ends by finishing this activity, directly or after a bind call or dialog.
	 */
	private void startOneKeyLogin() {

		//如果极光有初始化，而且当前的登录环境允许一键登录
		if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
			//记录用户主动关闭页面和授权页面的event的统计
			final boolean[] flag = {false};
			// Auto-finish lets the SDK close its own auth page once login completes.
			LoginSettings loginSettings = new LoginSettings();
			loginSettings.setAutoFinish(true);
			//设置loading的超时时间，这个api请看文档说明
			loginSettings.setTimeout(15 * 1000);

			loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
				@Override
				public void onEvent(int i, String s) {
					//用户主动关闭页面
					if (i == 2) {
						flag[0] = true;
					}
					//用户成功拉起授权页面
					if (i == 1) {
						flag[0] = false;
					}
				}
			});
			//自定义授权页面样式
			JVerificationInterface.setCustomUIWithConfig(ViewUtils.buildAuthUIConfigForMode(activity, false).build());
			//拉起授权页面
			JVerificationInterface.loginAuth(activity, loginSettings, (code, content, operator) -> {
				//通过code来判断是否登录成功，6000为成功，其他为失败
				if (code == 6000) {
					// Exchanges the one-key token in content for a pre-binding check. Code "1"
					// binds straight away without deleting anything; code "0" means the user must
					// choose in a dialog. Any other code does nothing further.
					new UserSettingApi().checkJpushBinding(activity, AppConstant.ACCOUNT_TOKEN, content, new CallBack<CheckBeforeBindEntity>() {
						@Override
						public void onSuccess(CheckBeforeBindEntity entity) {
							String code = entity.getCode();
							if ("1".equals(code)) {
								CheckBeforeBindEntity.DataBean.UserSearchBean userSearch = entity.getData().getUserSearch();
								String phone = userSearch.getAccount();
								bindPhone(phone, "phone","", false);
							} else if ("0".equals(code)) {
								// The dialog's checked value is passed on as bindPhone's delete
								// flag.
								chooseAccountDialog = new ChooseBindAccountDialog(activity, checked -> {
									CheckBeforeBindEntity.DataBean.UserSearchBean userSearch = entity.getData().getUserSearch();
									String phone = userSearch.getAccount();
									bindPhone(phone, "phone","", checked);
								});
								chooseAccountDialog.setBindData(entity.getData());
								chooseAccountDialog.show();
							}
						}

						@Override
						public void onError(ApiException e) {
							Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				} else if(code == 6002) {
					//用户取消一键登录，关闭授权页面
					JVerificationInterface.dismissLoginAuthActivity(true, (i, s) -> {
						// The screen closes only when dismissing the auth page reports 0.
						if (i == 0) {
							//关闭登录页面时销毁整个页面
							finish();
						}
					});
				} else {
					// Every other failure code ends in finish(), as 6002 does once the auth page is
					// dismissed. The only difference is whether a toast is shown or
					// BindPhoneActivity is opened first.
					if (flag[0]) {
						//如果主动关闭页面，也提示一下
						Toast.makeText(activity, activity.getString(R.string.user_bind_fail), Toast.LENGTH_SHORT).show();
					} else {
						//跳转到手机绑定页面换绑
						startActivity(new Intent(activity, BindPhoneActivity.class));
					}
					finish();
				}

			});
		}else {
			// Without an initialised SDK or a usable one-key environment, the manual binding
			// screen is opened instead.
			startActivity(new Intent(activity, BindPhoneActivity.class));
			finish();
		}
	}

	//绑定手机号
	public void bindPhone(String phone, String authType, String authCode, boolean delete) {
		// The loading dialog cannot be cancelled, so only these two callbacks close it.
		showLoadingDialog4();
		UserSettingApi userSettingApi = new UserSettingApi();
		userSettingApi.bindAccount(activity, AppConstant.ACCOUNT_TOKEN, phone, authType, authCode, delete, new CallBack<LoginEntity.DataBean>() {
			@Override
			public void onSuccess(LoginEntity.DataBean dataBean) {
				if (loadingDialog3 != null) {
					if (loadingDialog3.isShowing()) {
						loadingDialog3.dismiss();
					}
				}
				String msg = getResources().getString(R.string.user_bind_success);
				ToastUtils.showSubscribeStateToast(activity, 5, msg);
				finish();
			}

			@Override
			public void onError(ApiException e) {
				if (loadingDialog3 != null) {
					if (loadingDialog3.isShowing()) {
						loadingDialog3.dismiss();
					}
				}
				ToastUtils.showSubscribeStateToast(activity, 6, e.getDisplayMessage());
				finish();
			}
		});
	}

	/**
	 * Builds the bind loading dialog once with its tip text hidden, then reuses the same instance
	 * on later calls.
	 */
	private void showLoadingDialog4() {
		if (loadingDialog3 == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			View v = inflater.inflate(R.layout.loading_dialog, null);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
			ImageView imageView = (ImageView) v.findViewById(R.id.img);
			TextView loadingTextView = (TextView) v.findViewById(R.id.tipTextView);
			Animation loadingAnimation = AnimationUtils.loadAnimation(
					activity, R.anim.loading_animation);
			imageView.startAnimation(loadingAnimation);
			loadingTextView.setVisibility(View.GONE);
			loadingDialog3 = new Dialog(activity, R.style.custom_dialog_style);
			loadingDialog3.setCancelable(false);
			loadingDialog3.setContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			loadingDialog3.show();
		} else {
			loadingDialog3.show();
		}
	}

	/**
	 * Acts only in code mode, where the link sends codes; in password mode it keeps the link color
	 * set by initViews.
	 */
	public void updateFindPwdColor() {
		if(isLoginByMsg){
			if (usernameValid) {
				findPwdButton.setTextColor(activity.getResources().getColor(R.color.color_398bdd));
			} else {
				findPwdButton.setTextColor(activity.getResources().getColor(R.color.color_b2b2b2));
			}
		}
	}

	/**
	 * The enabled look needs both flags; otherwise the disabled drawable and text color follow the
	 * skin manager's night mode.
	 */
	public void updateLoginButtonState() {
		if (usernameValid && passwordValid) {
			loginButton.setClickable(true);
			loginButton.setBackground(getResources().getDrawable(R.drawable.login_clickable));
			loginButton.setTextColor(getResources().getColor(R.color.white));
		} else {
			loginButton.setClickable(false);
			if(SkinCompatManager.getInstance().isInNightMode()){
				loginButton.setBackground(getResources().getDrawable(R.drawable.login_unclickable_night));
				loginButton.setTextColor(getResources().getColor(R.color.color_898989));
			}else {
				loginButton.setBackground(getResources().getDrawable(R.drawable.login_unclickable));
				loginButton.setTextColor(getResources().getColor(R.color.white));
			}

		}

	}

	public void initViews() {
		usernameEdit = (ClearEditText) findViewById(R.id.et_username);
		passwordEdit = (ClearEditText) findViewById(R.id.et_psw);
		// Codes are shown as plain text while passwords are masked; the length filter of 6 or 20
		// matches the watcher's validity limits for each mode.
		passwordEdit.setInputType(isLoginByMsg ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordEdit.setHint(isLoginByMsg ? R.string.msgcode : R.string.enter_pwd);
		passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isLoginByMsg ? 6 : 20)});//验证码输入最长长度为六位
		logoImage = (ImageView) findViewById(R.id.logo);
		loginButton = (Button) findViewById(R.id.btn_login);
		findPwdButton = (TextView) findViewById(R.id.btn_find_psw);
		// The same view is a send-code link in code mode and a find-password link in password
		// mode, which onClick tells apart by isLoginByMsg.
		findPwdButton.setText(isLoginByMsg ? R.string.get_identify_code : R.string.find_pwd);
		findPwdButton.setTextColor(isLoginByMsg ? activity.getResources().getColor(R.color.color_b2b2b2) : activity.getResources().getColor(R.color.color_398bdd));
		ownershipText = (TextView) findViewById(R.id.mobilephone_ownership);
		areaCodeLayout = (RelativeLayout) findViewById(R.id.ll_login_areacode);
		areaCodeText = (TextView) findViewById(R.id.tv_login_areacode);
		TextView headTitle = (TextView) findViewById(R.id.tv_usual_activity_head);
		headTitle.setText(isLoginByMsg ? R.string.login_phone_free : R.string.login_phone_pwd);
		gotoOtherLoginText = (TextView) findViewById(R.id.gotoOtherLogin);
		// The link names the other mode, for example the password login label plus ">" while in
		// code mode.
		gotoOtherLoginText.setText(new StringBuilder().append(isLoginByMsg ? getResources().getString(R.string.login_phone_pwd) : getResources().getString(R.string.login_phone_free)).append(">").toString());
		TextView loginTip = (TextView) findViewById(R.id.login_tip);
		loginTip.setVisibility(isLoginByMsg ? View.VISIBLE : View.GONE);
		dealCheckBox = (CheckBox) findViewById(R.id.login_deal);
		dealText = (TextView) findViewById(R.id.login_deal_tv);
		phoneErrorText = (TextView) findViewById(R.id.phone_error);
		ImageView iv_qq = (ImageView) findViewById(R.id.iv_qq);
		// QQ login is hidden for the googleplay channel.
		if ("googleplay".equals(DeviceInfoUtil.getChannel(UserLoginActivity.this))) {
			iv_qq.setVisibility(View.GONE);
		}
		ImageView lastLoginImage = (ImageView) findViewById(R.id.icon_last_login);
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lastLoginImage.getLayoutParams();
		String lastLoginType = UserConfigurationUtils.getString(activity, "last_login_type", "");
		// The last-login badge is moved by circle constraint onto the matching social icon. An
		// unknown non-empty type keeps the layout's own constraint but still shows the badge.
		if (!TextUtils.isEmpty(lastLoginType)) {
			if ("qq".equalsIgnoreCase(lastLoginType)) {
				params.circleConstraint = R.id.iv_qq;
			} else if ("wechat".equalsIgnoreCase(lastLoginType)) {
				params.circleConstraint = R.id.iv_weixin;
			} else if ("weibo".equalsIgnoreCase(lastLoginType)) {
				params.circleConstraint = R.id.iv_xinlang;
			}
			lastLoginImage.setLayoutParams(params);
			lastLoginImage.setVisibility(View.VISIBLE);
		} else {
			lastLoginImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes two parts of the agreement sentence clickable, opening agreement pages 1 and 2.
	 */
	private void initDealText() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(getResources().getString(R.string.login_deal));
		ClickableSpan dealClickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				NBSActionInstrumentation.onClickEventEnter(widget, this);
				RouterUtils.openAgreementPage(1);
				NBSActionInstrumentation.onClickEventExit();
			}
		};
		ClickableSpan privateClickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				NBSActionInstrumentation.onClickEventEnter(widget, this);
				RouterUtils.openAgreementPage(2);
				NBSActionInstrumentation.onClickEventExit();
			}
		};
		// The spans cover characters 8 to 11 and 13 to 16 of the login_deal string, so that string
		// must have at least 17 characters and the links move if its wording changes.
		builder.setSpan(dealClickableSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(privateClickableSpan, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		int textColor;
		if (SkinCompatManager.getInstance().isInNightMode()) {
			textColor = getResources().getColor(R.color.d_b2b2b2_n_555555_skin);
		} else {
			textColor = getResources().getColor(R.color.night_d_b2b2b2_n_555555_skin);
		}
		//协议文字颜色
		ForegroundColorSpan dealSpan = new ForegroundColorSpan(textColor);
		ForegroundColorSpan privateSpan = new ForegroundColorSpan(textColor);
		builder.setSpan(dealSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(privateSpan, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod the TextView would draw the spans but not deliver their
		// clicks.
		dealText.setMovementMethod(LinkMovementMethod.getInstance());
		dealText.setText(builder);
	}

	@Override
	public int[] getTouchIgnoredIds() {
		return new int[] { R.id.et_username, R.id.et_psw };
	}

	@Override
	public View[] getTouchIgnoredViews() {
		return new View[] { findPwdButton };
	}

	/**
	 * 得到自定义的progressDialog
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);
		// 加载布局
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		// 加载图标
		ImageView imageView = (ImageView) v.findViewById(R.id.img);
		TextView loadingTextView = (TextView) v.findViewById(R.id.tipTextView);
		// 加载动画
		Animation loadingAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);
		// 使用ImageView显示动画
		imageView.startAnimation(loadingAnimation);
		loadingTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.custom_dialog_style);// 创建自定义样式dialog
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btn_login:// 登录按钮
				// checkLoginInput returns true when it has rejected the input and already shown a
				// toast, so the click ends there.
				if (checkLoginInput()) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (loginDialog == null) {
					loginDialog = createLoadingDialog(activity, getResources().getString(R.string.logining));
				}
				loginDialog.show();
				// The mode flag is passed explicitly, and doLogin's parameter shadows the field of
				// the same name.
				doLogin(isLoginByMsg);
				break;
			case R.id.btn_find_psw:
				if(isLoginByMsg){
					// The countdown starts only when the network is up and the number is valid, so
					// a failed tap leaves the link usable.
					if(NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE){
						ToastUtils.showMessageRes(R.string.net_error);
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					if(usernameValid){
						// A 60 second countdown with 1 second ticks keeps the link disabled until
						// onFinish.
						timeCount = new TimeCount(activity, 60000, 1000);
						timeCount.start();
						passwordEdit.requestFocus();
						sendMsgCode();//发送验证码
						// Focus moves to the code field and the keyboard opens for it only if
						// hidden.
						if (KeyboardUtils.isKeyboardHidden(activity)) {
							KeyboardUtils.showKeyboard(passwordEdit,activity);
						}
					}else {
						phoneErrorText.setVisibility(View.VISIBLE);
						ToastUtils.showMessageRes(R.string.enter_correct_phone);
					}

				}else {
					gotoFindPassword();
				}
				break;
			case R.id.gotoOtherLogin:
				// Restarts this screen in the other mode and carries over pointGuideEvent. From
				// code mode false is passed; from password mode no extra is set, so onCreate falls
				// back to code mode.
				Intent loginIntent = new Intent(this, UserLoginActivity.class);
				if(isLoginByMsg){
					loginIntent.putExtra("isLoginByMsg", false);
				}
				if (pointGuideEvent != null) {
					loginIntent.putExtra("pointType", pointGuideEvent);
				}
				startActivity(loginIntent);
				finish();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Logs in through LoginApi, then through CySDKUtil with the returned id, nickname and avatar,
	 * and only after both succeed awards points, posts the event and closes.
	 */
	private void doLogin(boolean isLoginByMsg) {
		// 后台登录
		String account = areaCodeText.getText().toString().replace("+", "") + "-" + usernameEdit.getText().toString();
		// A code is sent as typed, while a password goes through Utils.encodePassword first.
		String password = isLoginByMsg ? passwordEdit.getText().toString() : Utils.encodePassword(passwordEdit.getText().toString());
		LoginApi loginApi = new LoginApi();
		loginApi.loginByAccount(account, password, isLoginByMsg, new CallBack<LoginEntity.DataBean>() {
			@Override
			public void onSuccess(LoginEntity.DataBean userInfo) {
				CySDKUtil.login(activity, userInfo.getId(), userInfo.getNickName(), userInfo.getHeadImg(), new CySDKUtil.CyLoginCallBack() {
					@Override
					public void onSuccess() {
						if (loginDialog != null && loginDialog.isShowing()) {
							loginDialog.dismiss();
						}
						//任务积分领取
						awardPoints();
						//通知登录成功
						EventBus.getDefault().post(new LoginSuccessEvent(true));
						finish();
						if (fromComment && PingLunDialog.sendButton != null) {
							PingLunDialog.sendButton.performClick();
						}
					}

					@Override
					public void onError() {
						// If the second login fails the screen just closes, with no toast.
						finish();
					}
				});
			}

			@Override
			public void onError(ApiException e) {
				if (loginDialog != null && loginDialog.isShowing()) {
					loginDialog.dismiss();
				}
				Toast.makeText(UserLoginActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Returns true when the input is rejected, checking in order the agreement box, the network,
	 * an empty username, an empty password and a password shorter than 6 characters.
	 */
	private boolean checkLoginInput() {

		if(!dealCheckBox.isChecked()){
			ToastUtils.showMessageRes(R.string.j_string_login_tips);
			return true;
		}


		if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
			ToastUtils.showMessageRes(R.string.net_error);
			return true;
		}


		if (NetUtil.getNetworkType(this) == NetUtil.NETWORK_NONE) {
			Toast.makeText(this, getResources().getString(R.string.no_network_connection_check_network_status), Toast.LENGTH_SHORT).show();
			return true;
		}
		// 检测是否输入用户名
		if (TextUtils.isEmpty(usernameEdit.getText())) {
			Toast.makeText(this, getResources().getString(R.string.username_cannot_be_empty), Toast.LENGTH_SHORT).show();
			return true;
		}
		if (TextUtils.isEmpty(passwordEdit.getText())) {
			Toast.makeText(this, getResources().getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
			return true;
		}
		// 检测输入的密码是否合法，当前规则是password不少于6位
		if (passwordEdit.length() < 6) {
			Toast.makeText(this, getResources().getString(R.string.password_is_at_least_6_digits), Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}
	/**
	 * 发送验证码
	 */
	public void sendMsgCode(){
		String account = areaCodeText.getText().toString().replace("+","")+"-"+usernameEdit.getText().toString();
		LoginApi loginApi = new LoginApi();
		loginApi.fetchTaskCode(account, new CallBack<String>() {
			@Override
			public void onSuccess(String dataBean) {
				ToastUtils.showMessageRes(R.string.send_msgcode_success);

			}

			@Override
			public void onError(ApiException e) {
				ToastUtils.showMessageRes(R.string.send_msgcode_fail);
			}
		});
	}

	@Override
	public void doBack(View v) {
		super.doBack(v);
		finish();
	}

	public void gotoFindPassword() {
		Intent intent = new Intent(this, FindPasswordActivity.class);
		startActivity(intent);
	}

	public void onQqLoginClick(View v) {
		Platform platform = ShareSDK.getPlatform(QQ.NAME);
		platform.setPlatformActionListener(authListener);
		platform.showUser(null);
	}

	public void onWeixinLoginClick(View v) {
		Platform platform = ShareSDK.getPlatform(Wechat.NAME);
		platform.setPlatformActionListener(authListener);
		platform.showUser(null);
	}

	public void onXinlangLoginClick(View v) {
		Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
		platform.setPlatformActionListener(authListener);
		platform.showUser(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// The region page answers with REQUEST_CODE_AREA as its result code. The new code updates
		// the prefix used in later account strings, and the username watcher reads it on the next
		// edit.
		if (resultCode == REQUEST_CODE_AREA) {
			String area = data.getStringExtra("area");
			areaCode = data.getStringExtra("areacode");
			ownershipText.setText(area + " +" + areaCode);
			areaCodeText.setText("+"+areaCode);
		}
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		//读取保存的手机号，填入用户名输入框
		String userPhone = SharePreferences.getUserPhone(this, "");
		// A saved value such as "86-13800000000" is split on "-" and only the number part is
		// filled in; a value without "-" is used whole. Filling the field runs the username
		// watcher, so the flags are recomputed.
		if (!StringUtil.isEmpty(userPhone)) {
			String[] split = userPhone.split("-");
			if(split.length > 1){
				usernameEdit.setText(split[1]);
			}else {
				usernameEdit.setText(userPhone);
			}
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//退出界面，将定时器取消
		if(timeCount != null){
			timeCount.cancel();
		}
	}

	// 定义我们的倒计时类
	class TimeCount extends CountDownTimer {
		/**
		 * The timer only weakly refers to the screen, so each callback checks for null and stops
		 * the timer once the activity is gone.
		 */
		private WeakReference<UserLoginActivity> activityRef;  // 由于activity随时销毁，所以弱引用
		/**
		 * Joins the remaining seconds and the resend label with nothing between them.
		 */
		private String timeFormat = "%1$s%2$s";

		public TimeCount(Activity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activityRef = new WeakReference<UserLoginActivity>((UserLoginActivity) activity);
		}

		// 计时完毕
		@Override
		public void onFinish() {
			UserLoginActivity activity = activityRef.get();
			if (activity == null) {
				cancel();  // activity已经销毁，所以取消定时器
				return;
			}
			// At the end the link is restored to its active send-code text, color and
			// clickability.
			activity.findPwdButton.setText(activity.getResources().getString(R.string.get_identify_code));
			activity.findPwdButton.setClickable(true);
			activity.findPwdButton.setTextColor(activity.getResources().getColor(R.color.color_398bdd));

		}

		// 计时过程
		@Override
		public void onTick(long millisUntilFinished) {
			UserLoginActivity activity = activityRef.get();
			if (activity == null) {
				cancel();  // activity已经销毁，所以取消定时器
				return;
			}
			// Clickability is switched off on every tick, so a tap cannot start a second countdown
			// while one is running.
			activity.findPwdButton.setClickable(false);
			//显示剩余秒数
			activity.findPwdButton.setText(String.format(timeFormat,millisUntilFinished / 1000,activity.getResources().getString(R.string.get_identify_code_again)));
			activity.findPwdButton.setTextColor(activity.getResources().getColor(R.color.color_b2b2b2));

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press for tracing, then leaves handling to the base class.
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	public void onStart() {
		// The start, stop and restart overrides only wrap the base calls with tracing hooks.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
