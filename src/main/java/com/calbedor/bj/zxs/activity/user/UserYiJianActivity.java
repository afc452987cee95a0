/*
 * Collects a feedback message, a contact string and, when the server supplies categories, a chosen
 * category, then posts them with device and network details to a feedback service. onCreate binds
 * the views, starts the category request and installs listeners. The text watchers and the
 * category callback update shared flags (phoneFilled, feedbackValid, category, hasCategories), and
 * each change re-runs updateSubmitButton, which only restyles the button. submitFeedback re-checks
 * the same conditions on click. While the request runs, a non-cancelable loading dialog is shown.
 * Success closes the activity and failure leaves the input in place.
 */
package com.calbedor.bj.zxs.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.api.CallBack;
import com.api.entity.FeedbackEntity;
import com.api.exception.ApiException;
import com.api.service.GetFeedbackCategory;
import com.api.stringservice.FeedBackApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.DeviceInfoUtil;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.FeedbackLabelView;
import com.calbedor.bj.zxs.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class UserYiJianActivity extends BaseActivity implements View.OnClickListener {


	private Button submitButton;
	private EditText feedbackInput;

	private EditText phoneInput;

	private FeedbackLabelView feedbackLabelView;
	private TextView feedbackTypeTitle;

	/**
	 * An empty string means no category has been chosen. Both updateSubmitButton and
	 * submitFeedback test it with TextUtils.isEmpty.
	 */
	private String category = "";
	/**
	 * This becomes true only when the category request succeeds. While it is false, no category is
	 * required to submit.
	 */
	private boolean hasCategories = false;
	/**
	 * initScreenshotViews creates this lazily and dismissLoadingDialog nulls it, so each submit
	 * builds a fresh dialog.
	 */
	private LoadingDialog loadingDialog4;
	/**
	 * MyTextWatcher keeps this flag and the next one in step with the two input fields.
	 */
	private boolean phoneFilled = false;
	private boolean feedbackValid = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_user_yi_jian);
		setStatusBarStyle(1);

		feedbackLabelView = findViewById(R.id.feedbackRv);
		feedbackTypeTitle = findViewById(R.id.fbTypeTitle);
		feedbackInput = (EditText) findViewById(R.id.et_yijian);
		phoneInput = (EditText) findViewById(R.id.et_shouji);
		submitButton = (Button) findViewById(R.id.btn_call_back);

		loadFeedbackCategories();
		initListeners();
		NBSAppInstrumentation.activityCreateEndIns();
	}



	private void initListeners() {
		submitButton.setOnClickListener(this);
		// The constructor flag tells the shared watcher class which field it serves, and so which
		// flag it updates.
		feedbackInput.addTextChangedListener(new MyTextWatcher(false));
		phoneInput.addTextChangedListener(new MyTextWatcher(true));
		feedbackLabelView.setOnFeedbackItemClickListener((item, needHint) -> onFeedbackItemSelected(item, needHint));
	}

	class MyTextWatcher implements TextWatcher {

		private boolean isPhoneField;

		public MyTextWatcher(boolean isPhoneField){
			this.isPhoneField = isPhoneField;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if(isPhoneField){
				if(s.length()>0){
					phoneFilled = true;
				}else{
					phoneFilled = false;
				}
			}else{
				// The length here is untrimmed, while submitFeedback trims. For example, "ab"
				// followed by three spaces has 5 characters and styles the button as active, but
				// the submit check sees only 2 and rejects it.
				if(s.length()>=5){
					feedbackValid = true;
				}else{
					feedbackValid = false;
				}
			}
			// This runs after every edit to either field, so the button style always reflects both
			// flags together.
			updateSubmitButton();
		}

	}

	/**
	 * Stores the picked label as the category. needHint switches the message field's hint between
	 * the detailed tip and the plain tip.
	 */
	private void onFeedbackItemSelected(String item, boolean needHint){
		category = item;
		updateSubmitButton();
		if(needHint){
			feedbackInput.setHint(activity.getResources().getString(R.string.feedback_info_tip_detail));
		}else{
			feedbackInput.setHint(activity.getResources().getString(R.string.feedback_info_tip));
		}
	}

	/**
	 * Uses the active style only when the message is valid, the contact is non-empty, and either
	 * no categories were loaded or one is chosen. For example, if categories loaded but none is
	 * picked, the skin-aware inactive style is kept. Only the look changes here; the click
	 * listener stays attached either way.
	 */
	private void updateSubmitButton(){
		if(feedbackValid && phoneFilled && (!hasCategories || !TextUtils.isEmpty(category))){
			submitButton.setBackground(activity.getResources().getDrawable(R.drawable.login_clickable));
			submitButton.setTextColor(Color.WHITE);
		}else{
			submitButton.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.login_unclickable));
			submitButton.setTextColor(SkinCompatResources.getColor(activity, R.color.d_ffffff_n_898989_skin));
		}
	}

	/**
	 * On success, a category becomes required, the title is shown and the label view is filled. On
	 * error, the title is hidden and the form works without any category.
	 */
	private void loadFeedbackCategories(){
		new GetFeedbackCategory(activity).loadFeedbackCategories(new CallBack<List<FeedbackEntity>>() {
			@Override
			public void onSuccess(List<FeedbackEntity> list) {
				hasCategories = true;
				feedbackTypeTitle.setVisibility(View.VISIBLE);
				feedbackLabelView.initData(list);
			}

			@Override
			public void onError(ApiException e) {
				hasCategories = false;
				feedbackTypeTitle.setVisibility(View.GONE);
			}
		});
	}


	@Override
	public int[] getTouchIgnoredIds() {
		return new int[]{R.id.et_yijian,R.id.et_shouji};
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.btn_call_back:
			submitFeedback();
			break;

		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}


	/**
	 * Builds the non-cancelable "submitting" dialog if none exists, then shows it. submitFeedback
	 * calls this just before sending.
	 */
	public void initScreenshotViews() {

		if (loadingDialog4 == null) {
			loadingDialog4 = new LoadingDialog.Builder(this)
					.setMessage("提交中...")
					.setCancelable(false)
					.create();
		}
		loadingDialog4.show();
	}

	/**
	 * Does nothing when no dialog exists, so both request callbacks can call it unconditionally.
	 */
	public void dismissLoadingDialog() {
		if (loadingDialog4 != null) {
			loadingDialog4.cancel();
			loadingDialog4 = null;
		}
	}
	/**
	 * 提交意见功能
	 */
	private void submitFeedback() {
		// Checks run in order: empty message, trimmed message under 5 characters, empty contact,
		// then a missing category. The first failure returns. The first three checks show a toast
		// only when textFont matches one of the two theme constants. For any other value they
		// still return, but without a message.
		if (TextUtils.isEmpty(feedbackInput.getText().toString())) {
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				Toast.makeText(this, getResources().getString(R.string.j_enter_yijian), Toast.LENGTH_SHORT).show();
			}else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				Toast.makeText(this, getResources().getString(R.string.f_enter_yijian), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if(feedbackInput.getText().toString().trim().length() < 5){
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				Toast.makeText(this, getResources().getString(R.string.j_yijian_atleast_5), Toast.LENGTH_SHORT).show();
			}else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				Toast.makeText(this, getResources().getString(R.string.f_yijian_atleast_5), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
				Toast.makeText(this,getResources().getString(R.string.j_enter_phone_num), Toast.LENGTH_SHORT).show();
			}else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
				Toast.makeText(this,getResources().getString(R.string.f_enter_phone_num), Toast.LENGTH_SHORT).show();
			}
			return;
		}

		if(hasCategories && TextUtils.isEmpty(category)){
			ToastUtils.showMessageRes(R.string.feedback_pls_select_category);
			return;
		}

		initScreenshotViews();
		String message = feedbackInput.getText().toString();
		String contactName = phoneInput.getText().toString();
		String version = DeviceInfoUtil.getVersionName(this);
		String deviceType = android.os.Build.MODEL;
		String systemVerson = android.os.Build.VERSION.RELEASE;

		// Maps NetUtil codes 0, 1 and 2 to their labels. Any other code leaves netType as an empty
		// string.
		String netType = "";
		String netTypeCode = String.valueOf(NetUtil.getNetworkType(activity));
		if("0".equals(netTypeCode)){
			netType = "没有网络";
		}else if("1".equals(netTypeCode)){
			netType = "WIFI网络";
		}else if("2".equals(netTypeCode)){
			netType = "WAP网络";
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("version", version);//应用版本号
		map.put("appName", "chinanews_android");//APP名称
		map.put("channel","chinanews");//渠道
		// A null device id is replaced with an empty string. The dns and registrationID values
		// below are stored as returned.
		String deviceId = DeviceInfoUtil.getDeviceId(AppApplication.getContext());
		map.put("deviceId", deviceId == null ? "" : deviceId);//设备编号
		map.put("sysModel", deviceType);//设备类型
		map.put("sysVersion", systemVerson);//系统版本
		// Sent as width*height, for example "1080*1920".
		map.put("deviceScreen", ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight());//系统分辨率
		map.put("netType", netType);//网络类型
		map.put("f_catid", "2");//反馈类型
		map.put("message", message);//反馈内容
		map.put("contactName", contactName);//联系方式
		map.put("sourceid", "9");//数据来源
		map.put("dns",DeviceInfoUtil.getWifiDnsServers());// 手机的dns
		String registrationId = JPushInterface.getRegistrationID(this);// JPush的id
		map.put("registrationID",registrationId);//JPush的id
		map.put("category", category);

		// Success dismisses the dialog, shows a toast and finishes the activity. An error
		// dismisses the dialog and keeps the entered text so the user can try again.
		new FeedBackApi(this).submitFeedback(map, new CallBack() {
			@Override
			public void onSuccess(Object o) {
				dismissLoadingDialog();
				ToastUtils.showMessageRes(R.string.submitted_successfully);
				finish();
			}

			@Override
			public void onError(ApiException e) {
				dismissLoadingDialog();
				ToastUtils.showMessageRes(R.string.submitted_fail);
			}
		});
	}

	@Override
	protected boolean isSimpleSpeakMode() {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	public NBSTraceUnit _nbs_trace;
	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
