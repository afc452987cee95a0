/*
 * Builds the personal-center screen: it inflates the settings layout, reads the "cns_app"
 * SharedPreferences to set the toggles, picture mode and day/night colors, and sends taps on its
 * rows, toggles and header to one onClick switch. Third-party logins run through the Umeng OAuth
 * controllers. getPlatformInfo then fills a parameter map, and a background thread posts it to
 * MyApp.otherLoginUrl. myHandler receives the resulting LoginInfo on the main thread and refreshes
 * the header. Version checks, APK download, cache sizing and cache clearing also run on plain
 * threads and report back through their own Handlers. The static progressDialog is shared by
 * login, update check and cache clearing.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bribevan.mc.activity.AboutUsActivity;
import com.bribevan.mc.activity.BaseMainActivity;
import com.bribevan.mc.activity.CenterEditUserInfoActivity;
import com.bribevan.mc.activity.CenterLoginActivity;
import com.bribevan.mc.activity.CustomProgressDialog;
import com.bribevan.mc.activity.FeedBackActivity;
import com.bribevan.mc.activity.MyChangeFontActivity;
import com.bribevan.mc.activity.MyCollectActivity_40;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.push.PushUtil;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.UserInfo;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class PersonalFragment extends BaseFragment implements OnClickListener {
	/**
	 * Preference key that holds the raw login JSON. getUserInfo parses it at startup, and
	 * updateUserInfo blanks it when no user is logged in.
	 */
	private static String LOGIN_JSON="loginJson";
	/**
	 * Message "what" used for login results sent to myHandler; it is the only case that handler
	 * acts on.
	 */
	private static final int LOGIN=3;
	/**
	 * Static share/auth controller shared by every instance of this fragment. It drives the share
	 * board and the QQ and Weibo OAuth in oauth and getLoginInfo; Weixin login uses
	 * mControllerLogin instead.
	 */
	protected static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
			RequestType.SOCIAL);
	
	private TextView collection, showCache;
	private RelativeLayout userShare, userVersion,
			userFeedback, userAbout, userFont, userClean;
	private LinearLayout user_setting,user_setting_one,user_setting_two,user_new_bg;
	private ToggleButton userPush, userRefresh;// 推送推送开关、动刷开关
	private boolean pushFlag;
	private LinearLayout user_head_lay,user_head_lay_login;
	private ImageView headImg,loginWeibo,loginWeixin,loginQQ;// 头像,微信qq分享
	private TextView userName,userNameLogin,tv_nightMode; // 用户昵称
	private ImageView headImgLogin;
	private TextView tv_picMode;// 无图模式
	/**
	 * Created in onCreateView. updateUserInfo replaces both sp and editor with a
	 * MODE_MULTI_PROCESS handle when no user is logged in.
	 */
	private SharedPreferences sp = null;
	private Editor editor = null;
	/**
	 * Filled from the OAuth result bundle. They serve as fallbacks when the platform profile map
	 * lacks "uid" or "access_token".
	 */
	private String openId = null,access_token=null;
	/**
	 * Set by the download dialog's cancel button and polled by downloadApkThread after each chunk.
	 * showDownloadDialog resets it to false before each new download.
	 */
	private boolean cancelUpdate = false;// 停止更新标识
	/**
	 * Static, so it outlives a single fragment instance. showProgressDialog reuses it when
	 * non-null. stopProgressDialog dismisses it and nulls it, while updateHandler and
	 * clearCacheHandler only dismiss it.
	 */
	protected static CustomProgressDialog progressDialog;
	protected CustomDialog dialog;
	private BaseMainActivity mainActivity = null;
	private String result = "";
	/**
	 * Request parameters for third-party login. They are filled on the main-thread callback and
	 * read by the login worker thread that follows.
	 */
	private HashMap<String, String> para = null;
	private UserInfo users;
	private MyApp myApp;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private DisplayImageOptions options;
	/**
	 * Update info returned by RequestByHttpGet.isUpdate and passed back in on each check. The keys
	 * read here are "isUpdate", "desc", "url" and "name".
	 */
	private HashMap<String, String> mHashMap;
	private Dialog mDownloadDialog;
	private TextView version, version_new;
	private ProgressBar mProgress;
	/**
	 * Set when a download starts. resolveDownloadFile builds paths from it, so installApk only
	 * finds a file after downloadApkThread has set it.
	 */
	private String mSavePath;
	/**
	 * Download percentage, 0 to 100. The download thread writes it and mHandler reads it on the
	 * main thread.
	 */
	private int progress;
	protected CustomShareBoard shareBoard = null;
	/**
	 * The DOWNLOAD, DOWNLOAD_FINISH and DOWNLOAD_ERROR codes are the only messages mHandler acts
	 * on.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_ERROR = -1;
	/**
	 * Separate controller used only for the Weixin login flow.
	 */
	UMSocialService mControllerLogin = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	private TextView user_divider2,user_divider3,user_divider4,user_divider5,user_divider6,user_divider7,user_divider8,user_divider9,user_divider10;
	/**
	 * The host activity is cast to BaseMainActivity, so this fragment must be hosted by one.
	 * QQ/QZone is registered here, before any click can start QQ OAuth.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (BaseMainActivity) this.getActivity();
		SocializeConfigUtil.addQQQZonePlatform(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the framework attaches the returned view itself.
		View root = inflater.inflate(R.layout.usercenter_new, container, false);
		sp = getActivity().getSharedPreferences("cns_app",
				Context.MODE_PRIVATE);
		editor = sp.edit();
		// 图片加载策略
		if (FileUtil.HAS_SD_CARD) {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.personal_default_head)
					.showImageForEmptyUri(R.drawable.personal_default_head)
					.showImageOnFail(R.drawable.personal_default_head)
					.cacheOnDisc()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		} else {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.personal_default_head)
					.showImageForEmptyUri(R.drawable.personal_default_head)
					.showImageOnFail(R.drawable.personal_default_head)
					.cacheInMemory()
					.displayer(new RoundedBitmapDisplayer(90)).build();
		}
	
		userShare = (RelativeLayout) root.findViewById(R.id.user_share_lay);
		// 版本更新
		userVersion = (RelativeLayout) root.findViewById(R.id.user_version_lay);
		version = (TextView) root.findViewById(R.id.version);
		version_new = (TextView) root.findViewById(R.id.user_version_new);
		// The version check runs off the main thread; the mark shows once it says there is a newer one.
		version_new.setVisibility(View.GONE);
		new Thread() {
			public void run() {
				// Passing false keeps checkUpdate from calling showNoticeDialog from this worker
				// thread. Only the boolean result comes back.
				final boolean hasNew = checkUpdate(false);
				version_new.post(new Runnable() {
					@Override
					public void run() {
						if(hasNew){
							version_new.setVisibility(View.VISIBLE);
						}else{
							version_new.setVisibility(View.GONE);
						}
					}
				});
			}
		}.start();
		
		// The name is prefixed with "v"; for example, a version name "1.0" shows as "v1.0".
		version.setText("v" + getVersionName(getActivity()));
		// 帮助我们
		userFeedback = (RelativeLayout) root.findViewById(R.id.user_feedback_lay);
		userRefresh = (ToggleButton) root.findViewById(R.id.user_refresh_switch);
		// A null or blank stored value means the flag was never saved, so auto-refresh defaults to
		// on. Any saved value other than "YesAutorefresh" (case-insensitive) shows it off.
		String isRefresh = Utils.load(getActivity());
		if (isRefresh != null && isRefresh.trim().length() > 0) {
			if ("YesAutorefresh".equalsIgnoreCase(isRefresh)) {
				userRefresh.setChecked(true);
			} else {
				userRefresh.setChecked(false);
			}
		}else{
			userRefresh.setChecked(true);
		}
		userFont = (RelativeLayout) root.findViewById(R.id.user_font_lay);
		userPush = (ToggleButton) root.findViewById(R.id.user_push_switch);
		// The switch mirrors PushUtil's stored state at view creation.
		pushFlag = PushUtil.isPushOpen(getActivity());
		userPush.setChecked(pushFlag);
		userClean = (RelativeLayout) root.findViewById(R.id.user_clean_lay);
		showCache = (TextView) root.findViewById(R.id.showCache);
		userAbout = (RelativeLayout) root.findViewById(R.id.user_about_lay);
		loginQQ = (ImageView)root.findViewById(R.id.share_by_qq);
		loginWeixin = (ImageView)root.findViewById(R.id.share_by_weixin);
		loginWeibo = (ImageView)root.findViewById(R.id.share_by_weibo);
		
		user_setting = (LinearLayout)root.findViewById(R.id.user_setting);
		user_setting_one = (LinearLayout)root.findViewById(R.id.user_setting_one);
		user_setting_two = (LinearLayout)root.findViewById(R.id.user_setting_two);
		user_new_bg = (LinearLayout)root.findViewById(R.id.user_new_bg);
		user_head_lay = (LinearLayout)root.findViewById(R.id.user_head_lay);
		user_head_lay_login = (LinearLayout)root.findViewById(R.id.user_head_lay_login);
		
		user_divider2 = (TextView)root.findViewById(R.id.user_divider2);
		user_divider3 = (TextView)root.findViewById(R.id.user_divider3);
		user_divider4 = (TextView)root.findViewById(R.id.user_divider4);
		user_divider5 = (TextView)root.findViewById(R.id.user_divider5);
		user_divider6 = (TextView)root.findViewById(R.id.user_divider6);
		user_divider7 = (TextView)root.findViewById(R.id.user_divider7);
		user_divider8 = (TextView)root.findViewById(R.id.user_divider8);
		user_divider9 = (TextView)root.findViewById(R.id.user_divider9);
		user_divider10 = (TextView)root.findViewById(R.id.user_divider10);
		
		headImg = (ImageView) root.findViewById(R.id.headImg);
		userName = (TextView) root.findViewById(R.id.username);
		headImgLogin = (ImageView) root.findViewById(R.id.headImg_login);
		userNameLogin = (TextView) root.findViewById(R.id.username_login);
		tv_picMode = (TextView) root.findViewById(R.id.tv_picmode);
		tv_nightMode = (TextView) root.findViewById(R.id.tv_nightmode);

		collection = (TextView) root.findViewById(R.id.tv_collection);

		// A stored picmode of "1" (the default) means pictures are shown. The label and icon
		// always name the mode a tap switches to: "1" shows the no-picture label.
		tv_picMode.setText("1".equals(sp.getString("picmode", "1")) ? "无图"
				: "图文");
		Utils.setDrawable4TextView(getActivity(),tv_picMode, 0, "1".equals(sp.getString("picmode", "1")) ? R.drawable.im_photo_n
				: R.drawable.im_photo_y, 0, 0);
		
		// This runs after every findViewById above because nightMode and daymode recolor those
		// views.
		boolean nightMode = sp.getBoolean("nightMode", false);
		if (nightMode) {
			nightMode();
		} else {
			daymode();
		}

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initSet runs here, not in onCreateView, because it needs getActivity().getApplication()
		// for myApp.
		super.onActivityCreated(savedInstanceState);
		initSet();

	}

	/**
	 * Registers this fragment as the click listener on each interactive view, then restores any
	 * saved login. myApp is assigned here, so getUserInfo and the login handlers rely on initSet
	 * having run.
	 */
	private void initSet() {
		myApp = (MyApp) getActivity().getApplication();
		headImg.setOnClickListener(this);
		userName.setOnClickListener(this);
		headImgLogin.setOnClickListener(this);
		userNameLogin.setOnClickListener(this);
			collection.setOnClickListener(this);
		tv_picMode.setOnClickListener(this);
		tv_nightMode.setOnClickListener(this);
		userShare.setOnClickListener(this);
		userVersion.setOnClickListener(this);
		userFeedback.setOnClickListener(this);
		userAbout.setOnClickListener(this);
		userRefresh.setOnClickListener(this);
		userFont.setOnClickListener(this);
		userClean.setOnClickListener(this);
		userPush.setOnClickListener(this);
		loginQQ.setOnClickListener(this);
		loginWeibo.setOnClickListener(this);
		loginWeixin.setOnClickListener(this);
		getUserInfo();
	}
	/**
	 * Parses the stored login JSON into myApp.loginInfo. An empty value leaves loginInfo as it
	 * was, and onResume's updateUserInfo then picks the header to show.
	 */
	private void getUserInfo() {
		result=sp.getString(LOGIN_JSON, "");
		if(result != null && !"".equals(result)){
			LoginInfo info = ParseJSONService.getUserInfo(result);
			myApp.loginInfo=info;
		}
	}
	@Override
	public void onClick(View v) {
		// Connectivity is checked once per click, but only the three login cases use the result.
		boolean connected = Utils.checkInternetConnect(getActivity());
		switch (v.getId()) {
		case R.id.headImg:
		case R.id.username:
			Intent intent = new Intent();
			intent.setClass(getActivity(), CenterLoginActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.tran_next_in, 0);
			break;
		case R.id.tv_nightmode: {
			// The stored preference, not a field, decides the current mode. The toggle writes the
			// preference and the static MyApp.nightMode, flags nightModeChanged, and asks the host
			// activity to restyle itself.
			boolean nightMode = sp.getBoolean("nightMode", false);
			MyApp.nightModeChanged = true;
			if (nightMode) {
				daymode();
				editor.putBoolean("nightMode", false);
				editor.commit();
				MyApp.nightMode = false;
					Toast.makeText(getActivity(), "已切换为日间模式",
							Toast.LENGTH_SHORT).show();
				mainActivity = (BaseMainActivity) this.getActivity();
				mainActivity.nightMode(MyApp.nightMode);
			} else {
				nightMode();
				editor.putBoolean("nightMode", true);
				editor.commit();
				MyApp.nightMode = true;
					Toast.makeText(getActivity(), "已切换为夜间模式",
							Toast.LENGTH_SHORT).show();
				mainActivity = (BaseMainActivity) this.getActivity();
				mainActivity.nightMode(MyApp.nightMode);
			}
			break;
		}
		case R.id.tv_picmode: {
			picMode();
			break;
		}
		case R.id.tv_collection: {
			Intent intent2 = new Intent(getActivity(), MyCollectActivity_40.class);
			intent2.putExtra("isPush", false);
			startActivity(intent2);
			getActivity().overridePendingTransition(R.anim.tran_next_in, 0);
			break;
		}
		// Weixin login first requires network and an installed client. The Weixin platform is
		// registered on each tap, before OAuth starts.
		case R.id.share_by_weixin: { 
			// 微信登陆
			if(!connected){
				Toast.makeText(getActivity(),"亲！网络不给力哦！",Toast.LENGTH_SHORT).show();
				return;
			}
			boolean weixinAvilible = isWeixinAvilible(getActivity());
			if(!weixinAvilible ){
				Toast.makeText(getActivity(), "微信客户端未安装，请安装后登录！", Toast.LENGTH_SHORT).show();
				return;
			}
			SocializeConfigUtil.addWXPlatform(getActivity());
			mControllerLogin.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN,
					new UMAuthListener() {
						@Override
						public void onStart(SHARE_MEDIA platform) {
							Toast.makeText(getActivity(), "正在授权登录...",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							Toast.makeText(getActivity(), "授权失败！",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onComplete(Bundle value, SHARE_MEDIA platform) {
							// The OAuth bundle's uid and token are kept as fallbacks for the
							// profile lookup below.
							openId = value.getString("uid");
							access_token = value.getString("access_token");
							mControllerLogin.getPlatformInfo(
									getActivity(), SHARE_MEDIA.WEIXIN,
									new UMDataListener() {
										@Override
										public void onStart() {

										}

										@Override
										public void onComplete(int status,
												Map<String, Object> info) {
											// Only status 200 with a non-null map continues to the
											// server login; any other outcome just prints the
											// status.
											if (status == 200 && info != null) {
												// Each field defaults to the OAuth value or an empty
												// string. Gender defaults to empty here, while
												// getLoginInfo defaults it to "1".
												String openid=openId,token=access_token,headImg="",name="",gender="";
												
												String key="uid";
												if (info.containsKey(key)) {
													openid=info.get(key).toString();
												}
												
												key="access_token";
												if (info.containsKey(key)) {
													token=info.get(key).toString();
												}
												
												key="headimgurl";
												if (info.containsKey(key)) {
													headImg=info.get(key).toString();
												}
												
												key="nickname";
												if (info.containsKey(key)) {
													name=info.get(key).toString();
												}
												
												key="sex";
												if (info.containsKey(key)) {
													gender=info.get(key).toString();
												}
												// A fresh common-parameter map is built on each
												// login before the platform fields are added.
												para = Utils
														.getCommonParam(myApp);
												try {
													para.put("openid", openid);
													para.put("gender", gender);
													para.put("username", name);
													para.put("access_token", token);
													para.put("headimg",
															headImg);
													para.put("logintype",
															"weixin");

												} catch (Exception e) {
													e.printStackTrace();
												}
												// 提交数据
												showProgressDialog("正在执行登录，请稍候...");
												// The network login runs off the main thread. Its
												// result, possibly null, reaches myHandler as a
												// LOGIN message, and that handler also dismisses the
												// progress dialog.
												new Thread() {
													public void run() {
														LoginInfo info = ParseJSONService
																.getLoginJsonResult(
																		getActivity(),
																		MyApp.otherLoginUrl,
																		para,myApp);
														Message msg = myHandler
																.obtainMessage(LOGIN);
														msg.obj = info;
														msg.sendToTarget();
													}

												}.start();
											} else {
												System.out.println("发生错误："
														+ status);
											}
										}
									});
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
							Toast.makeText(getActivity(), "取消授权",
									Toast.LENGTH_SHORT).show();
						}
					});
			break;
		}
		case R.id.share_by_qq: { //QQ登陆
			if(!connected){
				Toast.makeText(getActivity(),"亲！网络不给力哦！",Toast.LENGTH_SHORT).show();
				return;
			}

			// QQ login sends "qzone" as the server's logintype.
			oauth(SHARE_MEDIA.QQ, "qzone");
				
			break;
		}
		case R.id.share_by_weibo:{ //微博登陆	
			if(!connected){
				Toast.makeText(getActivity(),"亲！网络不给力哦！",Toast.LENGTH_SHORT).show();
				return;
			}
			// Weibo login sends "sina" as the server's logintype.
			oauth(SHARE_MEDIA.SINA, "sina");
			break;
		}
		// Once logged in, taps on the header open profile editing instead of login.
		case R.id.headImg_login:
		case R.id.username_login:
			Intent intent3 = new Intent();
			intent3.setClass(getActivity(),
					CenterEditUserInfoActivity.class);
			startActivity(intent3);
			getActivity().overridePendingTransition(R.anim.tran_next_in,
					R.anim.tran_next_left_out);
			break;
		case R.id.user_share_lay:
			//带图分享
			String img=sp.getString("shareAppImg", null);
			if(img == null)img=MyApp.ShareAppPic;
			String shareTitle=sp.getString("shareAppTitle", null);
			if(shareTitle == null)shareTitle=getResources().getString(R.string.shareApptitle);
			String content=sp.getString("shareAppContent", null);
			if(content == null)content=getResources().getString(R.string.shareAppcontent);
			String shareUrl = sp.getString("shareAppUrl", null);
			if(shareUrl == null)shareUrl=MyApp.ShareAppUrl;
			//增加自定义按钮的分享选项
	    	SocializeConfigUtil.setShareContent3( 
	    			mController,
	    			getActivity(),
	    			shareTitle,
	    			content,
	    			shareUrl,
	    			img 
	    			);  
	        SocializeConfigUtil.configPlatforms(mController,getActivity()); // 配置分享平台
	    	
			 // The board is anchored to the bottom of the activity's decor view.
			 shareBoard = new CustomShareBoard(getActivity(),content);
			 shareBoard.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.user_version_lay:
			// 版本更新
			checkVersionUpdate();
			break;
		case R.id.user_feedback_lay:// 意见反馈
			intent = new Intent();
			intent.setClass(getActivity(), FeedBackActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.tran_next_in,
					R.anim.tran_next_left_out);
			break;
		case R.id.user_about_lay:
			// 关于我们
			intent = new Intent(getActivity(), AboutUsActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.tran_next_in,
					R.anim.tran_next_left_out);
			break;
		case R.id.user_font_lay: {
			// 字体修改
			Intent intent2 = new Intent(getActivity(),
					MyChangeFontActivity.class);
			startActivity(intent2);
			getActivity().overridePendingTransition(R.anim.tran_next_in,
					R.anim.tran_next_left_out);
			break;
		}
		case R.id.user_push_switch:
			// 推送开关
			pushFlag=PushUtil.isPushOpen(getActivity());
			userPush.setChecked(!pushFlag);
			PushUtil.setPushOpen(getActivity(),!pushFlag?true:false);
			break;
		case R.id.user_refresh_switch: {
			// 自动刷新开关
			if (userRefresh.isChecked()) {
				Utils.save("YesAutorefresh", getActivity());
				userRefresh.setChecked(true);
				showTextToast("新闻自动刷新打开");
			} else {
				Utils.save("NoAutorefresh", getActivity());
				userRefresh.setChecked(false);
				showTextToast("新闻自动刷新关闭");
			}
			break;
		}
		case R.id.user_clean_lay: {
			// 清除缓存
			showProgressDialog(getString(R.string.clearCache_loading));
			// The size is measured before deleting. A failed deletion reports 0, which
			// clearCacheHandler turns into an error dialog. The size travels as a boxed Long.
			new Thread() {
				public void run() {
					long fileSize = 0;
					File file = new File(FileCacheUtil.getCachePath());
					fileSize = FileUtil.getFileSize(file);
					if (!FileUtil.deleteAllFile(file)) {
						fileSize = 0;
					}
					Message msg = new Message();
					msg.obj = fileSize;
					clearCacheHandler.sendMessage(msg);
				}
			}.start();
			break;
		}
		}
	}
	/**
	 * 判断是否安装了微信客户端
	 * @param context
	 * @return
	 */
	public  boolean isWeixinAvilible(Context context) {
	    // Scans every installed package for an exact package-name match. It returns false when the
	    // list is null or nothing matches.
	    final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
	    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
	    if (pinfo != null) {
	        for (int i = 0; i < pinfo.size(); i++) {
	            String pn = pinfo.get(i).packageName;
	            if (pn.equals("com.tencent.mm")) {
	                return true;
	            }
	        }
	    }
	    return false;
	}
	// qq、微博授权
	private void oauth( SHARE_MEDIA platform,final String type){
		mController.doOauthVerify(getActivity(), platform, new UMAuthListener() {
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// A null bundle or an empty uid counts as a failed authorization, and no profile
				// fetch follows.
				if (value == null || TextUtils.isEmpty(value.getString("uid"))) {
					Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
					return;
				}
				if (platform.equals(SHARE_MEDIA.QQ)) {
					openId = value.getString("uid");
					access_token = value.getString("access_token");
				}
				getLoginInfo(platform,type);
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(getActivity(), "取消授权", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onStart(SHARE_MEDIA platform) {
				Toast.makeText(getActivity(), "正在授权登录...", Toast.LENGTH_SHORT).show();
			}
		});
	}
	//统一  qq、微博 获取用户授权信息，登陆到服务器
	private void getLoginInfo( Object platform,final String type){
		 mController.getPlatformInfo(getActivity(), (SHARE_MEDIA) platform, new UMDataListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				if (status == 200 && info != null) {
					String openid=openId,token=access_token,headImg="",name="",gender="1";
					String key="uid";
					if (info.containsKey(key)) {
						openid=info.get(key).toString();
					}
					
					key="access_token";
					if (info.containsKey(key)) {
						token=info.get(key).toString();
					}
					
					key="profile_image_url";
					if (info.containsKey(key)) {
						headImg=info.get(key).toString();
					}
					
					key="screen_name";
					if (info.containsKey(key)) {
						name=info.get(key).toString();
					}
					
					key="gender";
					if (info.containsKey(key)) {
						gender=info.get(key).toString();
					}
					para = Utils.getCommonParam(myApp);
					try {
						para.put("openid", openid);
						para.put("gender", gender);
						para.put("username", name);
						para.put("access_token", token);
						para.put("headimg", headImg);
						para.put("logintype", type);

					} catch (Exception e) {
						e.printStackTrace();
					}
					// 提交数据
					showProgressDialog("正在执行登录，请稍候...");
					new Thread() {
						public void run() {
							LoginInfo info = ParseJSONService
									.getLoginJsonResult(
											getActivity(),
											MyApp.otherLoginUrl,
											para,myApp);
							Message msg = myHandler
									.obtainMessage(LOGIN);
							msg.obj = info;
							msg.sendToTarget();
						}

					}.start();
				} else {
					System.out.println("发生错误："
							+ status);
				}
			}
		});
	}
	
	
	/**
	 * Static so it can be called without an instance. Nulling the field makes the next
	 * showProgressDialog build a fresh dialog with its new message.
	 */
	public static void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	// 检查新版本
	private void checkVersionUpdate() {
		// When offline it only shows a toast. Otherwise it shows progress and runs
		// checkUpdate(false) on a worker thread, which sends the Boolean result to updateHandler.
		boolean connected = Utils.checkInternetConnect(getActivity());
		if (!connected) {
			// 网络未打开
			showTextToast(getString(R.string.errorNetMsg));
		} else {
			showProgressDialog(getString(R.string.checkUpdate_loading));
			new Thread() {
				public void run() {
					Message msg = new Message();
					msg.obj = checkUpdate(false);
					updateHandler.sendMessage(msg);
				}
			}.start();
		}
	}
	 /**
     * 带标题的自定义对话框
     */
	public static void showCustomDialogWithTitle(final CustomDialog dialog,
			String info, String title, String buttonText,
			OnClickListener confirmOnclick) {
		// Centers the dialog, then calls show() before the lookups so the dialog's content views
		// exist when findViewById runs.
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER; // 设置居中显示
		dialogWindow.setAttributes(lp);

		dialog.show();
		TextView bu_or_man = (TextView) dialog
				.findViewById(R.id.tv_reg_dialog_num);
		bu_or_man.setVisibility(View.GONE);

		TextView tv_title = (TextView) dialog
				.findViewById(R.id.tv_reg_dialog_title); // 标题
		// A blank title is made INVISIBLE, not GONE, so its space stays in the layout.
		if(title !=null && title.trim().length()>0){
			tv_title.setText(title);
		}else{
			tv_title.setVisibility(View.INVISIBLE);
		}
		
		TextView content = (TextView) dialog
				.findViewById(R.id.tv_reg_dialog_content); // 内容
		content.setText(info);

		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.tv_button_reg_cancel);
		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});

		TextView tv_confirm = (TextView) dialog
				.findViewById(R.id.tv_button_reg_confirm);
		tv_confirm.setText(buttonText);
		tv_confirm.setOnClickListener(confirmOnclick);
		
		content.getLineCount();
		// Messages that fit on one line are enlarged to 20sp.
		if (content.getLineCount() == 1) {
			content.setTextSize(20F);
		}
	}
	
	/**
	 * 提示框 无标题
	 * 
	 * @param ctx
	 * @param msg
	 */
	public void showCustomDialog(Context ctx, String msg) {
		// Builds a new 280x280 dialog on each call and stores it in the dialog field. It shows
		// only the single-message text and the single button, hiding the three-line block and the
		// button group.
		dialog = new CustomDialog(ctx, 280, 280, R.layout.reg_dialog,
				R.style.Theme_dialog);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		
 		// If show() throws, the method returns before touching any views.
 		try {
 			dialog.show();
 		} catch (Exception e1) {
 			return;
 		}
 		
		LinearLayout ll = (LinearLayout)dialog.findViewById(R.id.ll_customdialog_3line);
 		ll.setVisibility(View.GONE);
 		
		TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_single_message);
		tv_msg.setVisibility(View.VISIBLE);
		tv_msg.setText(msg);

		LinearLayout buttonGroup = (LinearLayout) dialog
				.findViewById(R.id.ll_reg_diag_button_group);
		buttonGroup.setVisibility(View.GONE);

		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.tv_button_reg_fail);
		tv_cancel.setVisibility(View.VISIBLE);
		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (dialog != null)
					dialog.dismiss();
			}
		});
	}
	/****自定义dialog ---------- end ----------*****/
	/********          处理版本更新begin                **************/
	public void showProgressDialog(String msg) {
		// The dialog is created only when none exists, so its message is applied only at creation;
		// a reused instance keeps the message it was built with. Cancelling just closes it, and
		// the background work keeps running.
		if(progressDialog == null){
			progressDialog = CustomProgressDialog.createDialog(getActivity(),MyApp.screenWith);
			progressDialog.setMessage(msg);
			progressDialog.setOnCancelListener(new OnCancelListener() {
		
				@Override
				public void onCancel(DialogInterface dialog) {
					// 取消操作
				}
			});
		}

		try {
			progressDialog.show();
		} catch (Exception e) {
			return;
		}
	}
	
	
	// 检查新版本
	public boolean checkUpdate(boolean showUpdateNotice) {
		// Makes a blocking network call, so it must run off the main thread. String.valueOf turns
		// a missing "isUpdate" entry into "null", so only an exact "Y" counts as an update.
		int versionCode = getVersionCode(getActivity());
		mHashMap = RequestByHttpGet.isUpdate(mHashMap, versionCode,
				MyApp.versionUrl);
		boolean isUpdate = false;
		if (String.valueOf(mHashMap.get("isUpdate")).equals("Y")) {
			isUpdate = true; // 新版本更新
		} else {
			isUpdate = false; // 无新版本
		}
		// The notice dialog opens only when both conditions hold; every call in this fragment
		// passes false.
		if (isUpdate && showUpdateNotice) {
			showNoticeDialog();
		}
		return isUpdate;
	}
	
	/**
	 * 显示提示升级对话框
	 */
	private void showNoticeDialog() {
		// The default message is replaced by the trimmed "desc" when it is non-blank. The dialog
		// is not cancelable, so the user must choose; "now" opens the download dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.checkUpdate_title));
		builder.setMessage(getString(R.string.checkUpdate_msg));
		if (mHashMap != null && mHashMap.containsKey("desc")
				&& mHashMap.get("desc").trim().length() > 0) {
			builder.setMessage(mHashMap.get("desc").trim());
		}
		builder.setPositiveButton(getString(R.string.checkUpdate_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton(getString(R.string.checkUpdate_later),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		Dialog noticeDialog = builder.create();
		noticeDialog.setCancelable(false);
		noticeDialog.show();
	}
	/**
	 * 显示更新(下载)对话框
	 */
	private void showDownloadDialog() {
		// The cancel button closes the dialog and raises cancelUpdate for the download thread.
		// cancelUpdate is cleared after show and before the thread starts, so an earlier cancel
		// does not stop a new download.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.checkUpdate_download));
		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.progress, null);
		mProgress = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		// 取消更新
		builder.setNegativeButton(getString(R.string.str_quxiao),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						cancelUpdate = true;
					}
				});
		mDownloadDialog = builder.create();
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		cancelUpdate = false;

		// 下载文件
		downloadApk();
	}

	private void downloadApk() {
		// Each call starts a new download thread.
		new downloadApkThread().start();
	}

	/**
	 * 下载文件线程
	 */
	@Instrumented
	private class downloadApkThread extends Thread {
		/**
		 * Streams mHashMap's "url" into the file named by "name" under the download directory, in
		 * 1 KB chunks. It posts a DOWNLOAD message after each chunk.
		 */
		@Override
		public void run() {
			FileOutputStream fos = null;
			InputStream is = null;
			int length = 0;
			int numread = 0;
			try {
				// 下载保存路径
				mSavePath = FileUtil.getFilePath("cache/download");

				URL url = new URL(mHashMap.get("url"));
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
				conn.connect();
				// 获取文件大小
				length = conn.getContentLength();
				// A zero content length skips the transfer; finally then sets progress to 100 and
				// reports DOWNLOAD_ERROR. An unknown length (-1) still downloads but leaves
				// progress unchanged.
				if (length == 0) {
					progress = 100;
				} else {
					// 创建输入流
					is = conn.getInputStream();

					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdirs();
					}
					File apkFile = resolveDownloadFile(mHashMap.get("name"));
					fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						numread = is.read(buf);
						if (numread > 0) {
							count += numread;
							// 计算进度条位置
							progress = length > 0 ? (int) (((float) count / length) * 100) : progress;
							// 更新进度
							mHandler.sendEmptyMessage(DOWNLOAD);
							// 写入文件
							fos.write(buf, 0, numread);
						}
						// 点击取消就停止下载.
						if (cancelUpdate) {
							// Cancelling breaks with numread still positive, so finally sends
							// neither finish nor error, and the dialog simply closes.
							break;
						}
					} while (numread > 0);
				}
			} catch (Exception e) {
				// Any failure forces length to 0 so that finally reports DOWNLOAD_ERROR.
				length = 0;
				e.printStackTrace();
			} finally {
				// The outcome is decided here: an error when length is 0, a finish when the stream
				// ended (numread <= 0), and nothing when the download was cancelled mid-stream.
				if (length == 0) {
					progress = 100;
					mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
				} else if (numread <= 0) {
					// 下载完成
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 取消下载对话框显示
			mDownloadDialog.dismiss();
		}
	};
	
	/**
	 * 安装APK文件
	 */
	private void installApk() {
		File apkfile;
		try {
			apkfile = resolveDownloadFile(mHashMap.get("name"));
		} catch (IOException e) {
			return;
		}
		if (!apkfile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		startActivity(intent);
		getActivity().finish();
	}
	/**
	 * 获取下载目录内的目标文件
	 */
	private File resolveDownloadFile(String name) throws IOException {
		// Both paths are canonicalized, which resolves ".." and links. The separator is appended
		// so that a sibling such as /x/cache/download2 is not accepted as lying inside
		// /x/cache/download. Example: the name "../a.apk" becomes /x/cache/a.apk, fails the prefix
		// test and throws IOException.
		File base = new File(mSavePath).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}
	/*****          处理版本更新end          ********/
	
	/***** 各种常规设置的变更  begin********/
	// 图片设置
	private void picMode() {
		// Flips the stored picmode between "1" and "0". It updates the static MyApp.loadPicMode,
		// the label and the icon; the label again names the mode the next tap selects.
		String picmode = sp.getString("picmode", "1");
		if ("1".equals(picmode)) {
			editor.putString("picmode", "0");
			editor.commit();// 提交修改
			tv_picMode.setText("图文");
			MyApp.loadPicMode=false;
			Utils.setDrawable4TextView(getActivity(),tv_picMode, 0,R.drawable.im_photo_y, 0, 0);
			Toast.makeText(getActivity(), "已切换为无图模式", Toast.LENGTH_SHORT)
					.show();
		} else {
			editor.putString("picmode", "1");
			editor.commit();// 提交修改
			tv_picMode.setText("无图");
			MyApp.loadPicMode=true;
			Utils.setDrawable4TextView(getActivity(),tv_picMode, 0,R.drawable.im_photo_n, 0, 0);
			Toast.makeText(getActivity(), "已切换为图文模式", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	/****各种常规设置的变更  end********/
	/***自动登录更新界面*******/
	private void updateUserInfo(){
		// Runs from onResume and after a successful login. When logged in, it swaps to the login
		// header, loads the avatar through ImageLoader, and cuts names longer than six characters:
		// an eight-character name shows its first six plus "...". When logged out, it shows the
		// login header and blanks the stored login JSON through a multi-process handle that
		// replaces sp and editor.
		if(myApp.loginInfo!=null){
			user_head_lay.setVisibility(View.GONE);
			user_head_lay_login.setVisibility(View.VISIBLE);
			users = myApp.loginInfo.getUserInfo();//记录当前用户信息
			//个人中心头部显示用户基本信息
			if(users != null){
				if(users.getHeadImg()!=null && !"".equals(users.getHeadImg())){
					imageLoader.displayImage(users.getHeadImg(), headImgLogin, options, animateFirstListener);
				}else{
					headImg.setImageResource(R.drawable.signin_phone);
				}
				
				String name=users.getUserName();
				userNameLogin.setText((name != null && !"".equals(name)?(name.length()>6?(name.substring(0, 6)+"..."):name):"点击修改昵称"));
			}else{
				userName.setText("登录注册");
				headImg.setImageResource(R.drawable.signin_phone);
			}
		}else{
			//切换用户时候清空当前用户信息
			user_head_lay.setVisibility(View.VISIBLE);
			user_head_lay_login.setVisibility(View.GONE);
			sp = getActivity().getSharedPreferences("cns_app",Context.MODE_MULTI_PROCESS);
			editor = sp.edit();
			editor.putString(LOGIN_JSON, "");
			editor.commit();
		}
	}
	
	Handler myHandler = new Handler() {
		// Created on the main thread, so handleMessage runs there. It always dismisses the shared
		// progress dialog first. A non-"0" result with a blank error message gets the generic
		// service error text, so the toast has something to show.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			LoginInfo info = (LoginInfo) msg.obj;
			if (info != null
					&& !"0".equals(info.getResultCode())
					&& (info.getErrMsg() == null || info.getErrMsg().trim()
							.length() == 0)) {
				info.setErrMsg(getString(R.string.errorServiceMsg));
			}
			switch (msg.what) {

				case LOGIN: {
					// A null info, meaning no result was parsed, shows nothing. A result code of
					// "0" means success and installs the login into MyApp.
					if (info != null) {
						if ("0".equals(info.getResultCode())) {
							myApp.loginInfo=info;
							user_head_lay.setVisibility(View.GONE);
							user_head_lay_login.setVisibility(View.VISIBLE);
							updateUserInfo();
						} else {
								Toast.makeText(getActivity(), info.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					}
					break;
				}

			}
		}
	};
	
	// 清除缓存
	Handler clearCacheHandler = new Handler() {
		// The message object is the boxed Long size from the clearing thread. A positive size
		// resets the label and clears the videoCache, firstPic_lastModified, adUrl and
		// durationMillis preferences along with the files. Zero takes the error branch.
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			String cacheText = "0.00MB";
			long fileSize = (Long) msg.obj;
			if (fileSize > 0) {
				DecimalFormat df = new DecimalFormat("#0.00");
				cacheText = df.format(fileSize / 1024.0 / 1024.0) + "MB";
				showCache.setText("0.00MB");

				SharedPreferences sharedPreferences = getActivity()
						.getSharedPreferences("cns_app",
								Context.MODE_MULTI_PROCESS);
				Editor editor = sharedPreferences.edit();
				editor.putString("videoCache", "");
				editor.putString("firstPic_lastModified", "");
				editor.putString("adUrl", "");
				editor.putLong("durationMillis", 0L);
				// 提交修改
				editor.commit();

				showCustomDialog(getActivity(), "缓存已清理成功！");
			} else {
				showCustomDialog(getActivity(), getString(R.string.clearCache_error));
			}
		}

	};

	
	// 检查版本更新
	Handler updateHandler = new Handler() {
		// The message object is the Boolean from checkUpdate. No update shows an info dialog. An
		// update shows a titled dialog with "desc" or the default text, and its "下载" button opens
		// the download dialog.
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			boolean hasNew = (Boolean) msg.obj;
			if (!hasNew) {
				// 无新版本
				showCustomDialog(getActivity(), getString(R.string.checkUpdate_isNew));
			} else {
				String message=getString(R.string.checkUpdate_msg);
				final CustomDialog dialog = new CustomDialog(getActivity(), 280, 280, R.layout.reg_dialog,R.style.Theme_dialog);
				if (mHashMap != null && mHashMap.containsKey("desc")
						&& mHashMap.get("desc").trim().length() > 0) {
					message=mHashMap.get("desc").trim();
				}
				showCustomDialogWithTitle(
						dialog,
						message,
						getString(R.string.checkUpdate_title),
						"下载",
						new OnClickListener() {
	
							@Override
							public void onClick(View v) {
								showDownloadDialog();
								dialog.dismiss();
							}
						});
				
				
			}
		}
	};
	// 更新apk 的Handler
	private Handler mHandler = new Handler() {
		// Main-thread side of the download. DOWNLOAD moves the bar, DOWNLOAD_FINISH installs, and
		// DOWNLOAD_ERROR sets the bar to the progress value (100) and shows a toast.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				installApk();
				break;
			case DOWNLOAD_ERROR:
				mProgress.setProgress(progress);
				showTextToast(getString(R.string.checkUpdate_downloadError));
				break;
			default:
				break;
			}
		}
	};
	
	Handler cacheHandler=new Handler(){
		// Shows the formatted cache-size string produced by getCache.
		public void handleMessage(Message msg) {
			String cacheText = (String)msg.obj;
			showCache.setText(cacheText);
			showCache.setVisibility(View.VISIBLE);
		}
	};
	
	/**
	 * 监听 ImageLoader 的加载过程，图片第一次被加载时才使用 Fade-In 效果。
	 */
	private   static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		/**
		 * A static synchronized list shared by all instances for the life of the process, growing
		 * by one entry per distinct URI. The 500 ms fade runs only the first time a URI loads.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);//动画
					displayedImages.add(imageUri);
				}
			}
		}
	}
	@Override
	public void onResume() {
		// Recomputes the cache size and the header each time the screen returns, for example after
		// the login or profile screens.
		super.onResume();
		getCache();
		updateUserInfo();
	}
	
	private void getCache() {
		// Example: 3670016 bytes / 1024 / 1024 = 3.5, shown as "3.50MB". A missing cache directory
		// reports "0.00MB".
		new Thread(){
			public void run() {
				long fileSize = 0;
				File file = new File(FileCacheUtil.getCachePath());
				if (file.exists()) {
					fileSize = FileUtil.getFileSize(file);
					DecimalFormat df = new DecimalFormat("#0.00");
					String cacheText = df.format(fileSize/1024.0/1024.0)+ "MB";
					Message msg = new Message();
					msg.obj = cacheText;
					cacheHandler.sendMessage(msg);					
				} else {
					Message msg = new Message();
					msg.obj = "0.00MB";
					cacheHandler.sendMessage(msg);
				}
			}
		}.start();
		
	}
	
	// 登出
	private void logout(final Context mContext, SHARE_MEDIA platform) {
		// Deletes the stored OAuth for the platform through a share controller and toasts the
		// outcome; status 200 counts as success.
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		mController.deleteOauth(mContext, platform,
				new SocializeClientListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(int status,
							SocializeEntity entity) {
						if (status == 200) {
							Toast.makeText(mContext, "退出成功.",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, "退出失败",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	

	/*****        --------日间夜间模式切换begin----------------        ******/
	private void nightMode() {
		// The label offers switching back to day. It recolors the page background, item rows, the
		// nine dividers and the header; any newly themed view must be added here and in daymode.
		tv_nightMode.setText("日间");
		Utils.setDrawable4TextView(getActivity(), tv_nightMode, 0, R.drawable.im_sun, 0, 0);
		user_new_bg.setBackgroundColor(getResources().getColor(R.color.user_bg_night));
		userShare.setBackgroundColor(getResources().getColor(R.color.user_item_night));
		user_setting.setBackgroundColor(getResources().getColor(R.color.user_item_night));
		user_setting_one.setBackgroundColor(getResources().getColor(R.color.user_item_night));
		user_setting_two.setBackgroundColor(getResources().getColor(R.color.user_item_night));
		
		user_divider2.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider3.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider4.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider5.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider6.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider7.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider8.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider9.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_divider10.setBackgroundColor(getResources().getColor(R.color.user_item_night_divider));
		user_head_lay.setBackgroundResource(R.drawable.user_bg1_n);
	}


	private void daymode() {
		// Mirrors nightMode with the day colors, and the label offers night.
		tv_nightMode.setText("夜间");
		Utils.setDrawable4TextView(getActivity(), tv_nightMode, 0,  R.drawable.im_night, 0, 0);
		user_new_bg.setBackgroundColor(getResources().getColor(R.color.user_bg));
		userShare.setBackgroundColor(getResources().getColor(R.color.white));
		user_setting.setBackgroundColor(getResources().getColor(R.color.white));
		user_setting_one.setBackgroundColor(getResources().getColor(R.color.white));
		user_setting_two.setBackgroundColor(getResources().getColor(R.color.white));
		user_divider2.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider3.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider4.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider5.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider6.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider7.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider8.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider9.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_divider10.setBackgroundColor(getResources().getColor(R.color.user_item_day_divider));
		user_head_lay.setBackgroundResource(R.drawable.user_bg1);
	}
	/*****        --------日间夜间模式切换end----------------        ******/

}
