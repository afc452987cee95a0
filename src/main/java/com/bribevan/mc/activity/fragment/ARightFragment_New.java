/*
 * Builds the side-menu panel that shows the signed-in user's avatar and name, switches for picture
 * mode, push and night mode, and rows that open messages, settings, login or profile editing.
 * State lives in the "cns_app" SharedPreferences (stored login JSON, "picmode", "nightMode") and
 * in MyApp.loginInfo. onCreateView reads the preferences into the switches, onActivityCreated
 * wires clicks and parses the stored login JSON into MyApp.loginInfo, and onResume redraws the
 * user header from it. Mode switches write preferences, then call the fragment tagged "newslist"
 * so the news list restyles. Logout asks for confirmation, sends a logout request on a background
 * thread, revokes third-party authorization and clears the stored login.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bribevan.mc.activity.BaseMainActivity;
import com.bribevan.mc.activity.CenterEditUserInfoActivity;
import com.bribevan.mc.activity.CenterLoginActivity;
import com.bribevan.mc.activity.CenterMessageNewActivity;
import com.bribevan.mc.activity.GragGridViewAppActivity2;
import com.bribevan.mc.activity.MyCollectActivity_40;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.SettingActivity;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.jsonparser.ParseJSONService;
import com.bribevan.mc.push.PushUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.LoginInfo;
import com.bribevan.mc.xmlparser.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public class ARightFragment_New extends BaseFragment implements View.OnClickListener{
	
	/**
	 * Preferences and editor shared by every handler here; updateUserInfo swaps in a fresh pair
	 * when nobody is logged in.
	 */
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Key of the raw login JSON: getUserInfo parses it, updateUserInfo blanks it when logged out,
	 * and the logout dialog removes it.
	 */
	private static String LOGIN_JSON = "loginJson";
	private FragmentManager fragmentManager = null;
	/**
	 * Set in onCreate by casting the host activity, so a host that is not a BaseMainActivity fails
	 * there with a ClassCastException.
	 */
	private BaseMainActivity mainActivity = null;
	/**
	 * One Intent field reused by each navigation case of onClick; each case builds a new one
	 * before starting it.
	 */
	private Intent intent;
	private MyApp myApp;
	private UserInfo users;	
	private String result = "";
	
	private ImageView headImg;
	private ImageButton logout;
	private TextView userName;
	private LinearLayout ll_message;
	private RelativeLayout ll_picMode;
	private LinearLayout ll_push;
	private LinearLayout ll_nightMode;
	private LinearLayout ll_setting;
	private TextView versionCode;
	private ToggleButton tb_picMode;
	private ToggleButton tb_push;
	private ToggleButton tb_nightMode;
	/**
	 * Filled on the UI thread just before the logout thread starts, and read by that thread.
	 */
	private HashMap<String, String> para = null;
	private DisplayImageOptions options;//图片样式	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (BaseMainActivity) getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.a_right_content_frame_new, container, false);
		
		//设置图片显示样式
		if(FileUtil.HAS_SD_CARD){
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.center_default_header_img)        // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.center_default_header_img)  // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.center_default_header_img)       // 设置图片加载或解码过程中发生错误显示的图片	
			.cacheOnDisc()												//缓存于磁盘
			.displayer(new RoundedBitmapDisplayer(90))
			.build();     
		} else {
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.center_default_header_img)        // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.center_default_header_img)  // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.center_default_header_img)       // 设置图片加载或解码过程中发生错误显示的图片	
			.cacheInMemory()											//缓存于内存
			.displayer(new RoundedBitmapDisplayer(90))
			.build(); 
		}
		
		logout = (ImageButton) view.findViewById(R.id.logout);
		headImg = (ImageView) view.findViewById(R.id.headImg);
		userName = (TextView) view.findViewById(R.id.userName);
		ll_message = (LinearLayout) view.findViewById(R.id.ll_right_fragment_message);
		ll_picMode = (RelativeLayout) view.findViewById(R.id.ll_right_fragment_show_pic);
		ll_push = (LinearLayout) view.findViewById(R.id.ll_right_fragment_push_set);
		ll_nightMode = (LinearLayout) view.findViewById(R.id.ll_right_fragment_nightMode_set);
		ll_setting = (LinearLayout) view.findViewById(R.id.ll_right_fragment_setting);
		versionCode = (TextView) view.findViewById(R.id.tv_version_text);
		tb_picMode = (ToggleButton) view.findViewById(R.id.tb_pic_mode_switch);
		// MODE_MULTI_PROCESS makes Android re-check the file for changes written by other
		// processes when the preferences are fetched.
		sp = getActivity().getSharedPreferences("cns_app",
				Context.MODE_MULTI_PROCESS);
		editor = sp.edit();
		// "picmode" is "1" for pictures shown and "0" for no-picture mode, so the switch is
		// checked only in no-picture mode; a missing key counts as "1".
		String picMode = sp.getString("picmode", "1");
		if("1".equals(picMode)){
			tb_picMode.setChecked(false);
		}else{
			tb_picMode.setChecked(true);
		}
		// The switches are not clickable, so taps fall through to the parent rows, whose handlers
		// change the setting and call toggle() to mirror it.
		tb_picMode.setClickable(false);
		
		tb_push = (ToggleButton) view.findViewById(R.id.tb_push_switch);
		// Push state comes from PushUtil rather than from the "cns_app" preferences.
		tb_push.setChecked(PushUtil.isPushOpen(getActivity()));
		tb_push.setClickable(false);
		
		tb_nightMode = (ToggleButton) view.findViewById(R.id.tb_nightMode_switch);
		boolean isNight = sp.getBoolean("nightMode", false);
		if(isNight){
			tb_nightMode.setChecked(true);
		}else{
			tb_nightMode.setChecked(false);
		}
		tb_nightMode.setClickable(false);
		
		return view;
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		// Runs after the view exists, so initSet can reach both the inflated views and the
		// Application object.
		initSet();
		
	}
	//设置初始化界面
	@SuppressLint("NewApi")
	private void initSet(){
		myApp = (MyApp) getActivity().getApplication();
		// The shown text is "V", then the version name, then the slide_version string; for a
		// version name of "3.1" it starts "V3.1".
		versionCode.setText("V"+getVersionName(getActivity())+getResources().getString(R.string.slide_version));
		logout.setOnClickListener(this);
		headImg.setOnClickListener(this);
		userName.setOnClickListener(this);
		ll_message.setOnClickListener(this);
		ll_picMode.setOnClickListener(this);
		ll_push.setOnClickListener(this);
		ll_setting.setOnClickListener(this);
		ll_nightMode.setOnClickListener(this);
		// Loads login data here; onResume, which follows onActivityCreated, then draws the header
		// from it.
		getUserInfo();
	}

	//获取用户信息
	private void getUserInfo(){
		// An empty default means nothing is parsed, and MyApp.loginInfo keeps whatever value it
		// already held.
		result = sp.getString(LOGIN_JSON, "");
		if(result != null && !"".equals(result)){
			LoginInfo info = ParseJSONService.getUserInfo(result);
			myApp.loginInfo = info;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 退出
		case R.id.logout:
			// Double-tap guard: if MyApp.lastClickTime is positive and under 1000 ms old, the tap
			// is swallowed and the stamp reset to 0, so the next tap opens the dialog. Example:
			// stamp 5000, now 5600, difference 600 < 1000, swallowed.
			if(myApp.lastClickTime > 0 && System.currentTimeMillis() - myApp.lastClickTime < 1000){
				myApp.lastClickTime = 0;
			}else{
				showAlertDialog();
			}
			break;
		// 编辑用户信息
		case R.id.userName:
			intent = new Intent();
			// Logged in means loginInfo and its UserInfo are both non-null; otherwise the login
			// screen opens instead of the editor.
			if (myApp.loginInfo != null && myApp.loginInfo.getUserInfo() != null){
				intent.setClass(getActivity(), CenterEditUserInfoActivity.class);
			}else{
				intent.setClass(getActivity(), CenterLoginActivity.class);
			}
			startActivity(intent);
			break;
		// 收藏	
		case R.id.collect:
			intent = new Intent(getActivity(),MyCollectActivity_40.class);
			startActivity(intent);
			break;
		// 消息	
		case R.id.message:
			boolean isConnected = Utils.checkInternetConnect(getActivity().getApplicationContext());
			if (!isConnected) {
				Toast.makeText(getActivity().getApplicationContext(),"亲！网络不给力呦！", Toast.LENGTH_SHORT).show();
				break;
			}
			if( myApp.loginInfo==null ){
				Toast.makeText(getActivity(),"当前您未登录，请登录后查看！", Toast.LENGTH_LONG).show();
			}else{
				intent = new Intent(getActivity(),CenterMessageNewActivity.class);
				startActivity(intent);
			}
			break;
		// 编辑用户信息
		case R.id.headImg:
			intent = new Intent();
			if (myApp.loginInfo != null && myApp.loginInfo.getUserInfo() != null){
				intent.setClass(getActivity(), CenterEditUserInfoActivity.class);
			}else{
				intent.setClass(getActivity(), CenterLoginActivity.class);
			}
			startActivity(intent);
			break;
		// 编辑用户信息
		case R.id.edit:
			intent = new Intent();
			if (myApp.loginInfo != null && myApp.loginInfo.getUserInfo() != null){
				intent.setClass(getActivity(), CenterEditUserInfoActivity.class);
			}else{
				intent.setClass(getActivity(), CenterLoginActivity.class);
			}
			startActivity(intent);
			break;
		//设置 		
		case R.id.ll_right_fragment_setting:
			intent = new Intent(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
			
		// Messages open only for a logged-in user; anyone else is sent to the login screen.
		case R.id.ll_right_fragment_message:
			intent = new Intent();
			if (myApp.loginInfo != null && myApp.loginInfo.getUserInfo() != null){
				intent.setClass(getActivity(), CenterMessageNewActivity.class);
			}else{
				intent.setClass(getActivity(), CenterLoginActivity.class);
			}
			startActivity(intent);
			break;
		
		//推送开关
		case R.id.ll_right_fragment_push_set:	
			// Reads the current push state first, flips the switch, and stores the inverse, so the
			// switch and PushUtil stay in step.
			boolean isPush = PushUtil.isPushOpen(getActivity());
			tb_push.toggle();
			PushUtil.setPushOpen(getActivity(), !isPush);
			break;
			
		//无图模式设置
		case R.id.ll_right_fragment_show_pic:
			// Flips "picmode" between "1" and "0"; commit writes synchronously before the news
			// list is told to update.
			String picMode = sp.getString("picmode", "1");
			if("1".equals(picMode)){
				editor.putString("picmode", "0");
				editor.commit();
				Toast.makeText(getActivity(), "无图模式", Toast.LENGTH_SHORT).show();
			}else{
				editor.putString("picmode", "1");
				editor.commit();
				Toast.makeText(getActivity(), "有图模式", Toast.LENGTH_SHORT).show();
			}
			
			fragmentManager = mainActivity.getSupportFragmentManager();
			// The news list is found by its "newslist" tag and, when present, asked to reapply
			// picture mode.
			ANewsListFragment newsListFragment = (ANewsListFragment) fragmentManager.findFragmentByTag("newslist");
			if(newsListFragment != null){
				newsListFragment.updatePicMode();
			}else{
				newsListFragment = new ANewsListFragment();
			}
			fragmentManager.beginTransaction().show(newsListFragment).commit();
			tb_picMode.toggle();
			break;
			
		case R.id.ll_right_fragment_nightMode_set:
			// Night mode is flipped in the preference and in the static MyApp.nightMode, then the
			// news list is switched to day() or night() styling before its picture mode is
			// reapplied.
			boolean isNight = sp.getBoolean("nightMode", false);
			fragmentManager = mainActivity.getSupportFragmentManager();
			newsListFragment = (ANewsListFragment) fragmentManager.findFragmentByTag("newslist");
			if(newsListFragment == null){
				newsListFragment = new ANewsListFragment();
			}
			if(isNight){
				editor.putBoolean("nightMode", false);
				editor.commit();
				MyApp.nightMode = false;
				newsListFragment.dayMode();
				Toast.makeText(getActivity(), "\t日间模式", Toast.LENGTH_SHORT).show();
			}else{
				editor.putBoolean("nightMode", true);
				editor.commit();
				MyApp.nightMode = true;
				newsListFragment.night();
				Toast.makeText(getActivity(), "夜间模式", Toast.LENGTH_SHORT).show();
			}
			//全部修改过一次后， 更新图模式 
			newsListFragment.updatePicMode();
			tb_nightMode.toggle();
			fragmentManager.beginTransaction().show(newsListFragment).commit();
			break;				
		default:
			break;
		}
		
	};
	
	//显示对话框
	private void showAlertDialog(){
		new AlertDialog.Builder(getActivity()).setTitle("信息提示")
		.setMessage("是否退出当前用户？")
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Common parameters are built before the thread starts; the logout request
					// runs off the UI thread, and nothing waits for it, so local logout proceeds
					// at once.
					para = Utils.getCommonParam(myApp);
					new Thread(){
						@Override
						public void run() {
							ParseJSONService.getLoginJsonResult(getActivity(), MyApp.logOutUrl, para, myApp, false);
						}
					}.start();
					
					// Must run before loginInfo is cleared, because removeOauth reads the login
					// type from it.
					removeOauth();
					myApp.loginInfo = null;
					// With loginInfo now null, updateUserInfo takes its logged-out branch,
					// resetting the header and blanking the stored JSON before the key is removed.
					updateUserInfo();
					editor.remove(LOGIN_JSON);
					editor.commit();
					// Other screens showing the avatar are told to refresh: the news list if
					// present, and the host when it is a GragGridViewAppActivity2.
					ANewsListFragment newsListFragment = (ANewsListFragment) getActivity().getSupportFragmentManager().findFragmentByTag("newslist");
					if(newsListFragment != null){
						newsListFragment.updateUserPic();
					}
					Activity activity = getActivity();	
					if (activity instanceof GragGridViewAppActivity2) {
						((GragGridViewAppActivity2)activity).updateUserPic();
					}
					((BaseMainActivity) getActivity()).getSlidingMenu().showSecondaryMenu();
					Toast.makeText(getActivity(),"退出成功！", Toast.LENGTH_SHORT).show();
				}
			})
			.setCancelable(false).show();
	}
	
	//删除用户授权信息
	private void removeOauth(){
		// Only the login types "sina", "qzone" and "renren" map to a platform to revoke; any other
		// type, or a missing UserInfo, revokes nothing.
		if(myApp.loginInfo != null){
			users = myApp.loginInfo.getUserInfo();
			if (users != null) {
				if("sina".equals(users.getLoginType())){
					logout(getActivity(), SHARE_MEDIA.SINA);
				}else if("qzone".equals(users.getLoginType())){
					logout(getActivity(), SHARE_MEDIA.QZONE);
				}else if("renren".equals(users.getLoginType())){
					logout(getActivity(), SHARE_MEDIA.RENREN);
				}
			}
		}
	}
	
	//更新用户信息显示
	private void updateUserInfo(){
		// Three cases: logged in with user data, loginInfo present but without user data, and no
		// loginInfo at all.
		if(myApp.loginInfo != null){
			users = myApp.loginInfo.getUserInfo();
			if (users != null) {
				logout.setVisibility(View.VISIBLE);
				// A non-empty avatar URL is loaded with the rounded options and the first-display
				// fade; otherwise the default picture is shown.
				if(users.getHeadImg() != null && !"".equals(users.getHeadImg())){
					imageLoader.displayImage(users.getHeadImg(), headImg, options,animateFirstListener);	
				}else{
					headImg.setImageResource(R.drawable.slide_touxiang);
				}
				String name = users.getUserName();
				if(name != null	&& !"".equals(name)){
					// Names over 6 characters are cut: "abcdefgh" becomes "abcdef...". An empty or
					// null name shows the "tap to change nickname" prompt.
					if(name.length() > 6){
						name = name.substring(0, 6) + "...";
					}
				}else{
					name = "点击修改昵称";
				}
				userName.setText(name);
			} else {
				userName.setText("用户登录");
				headImg.setImageBitmap(null);
				headImg.setImageResource(R.drawable.slide_touxiang);
				logout.setVisibility(View.INVISIBLE);
			}
		}else{
			// Fetches preferences again and writes an empty login JSON, so a later getUserInfo
			// finds nothing to parse.
			sp = getActivity().getSharedPreferences("cns_app",
					Context.MODE_MULTI_PROCESS);
			editor = sp.edit();
			editor.putString(LOGIN_JSON, "");
			editor.commit();
			userName.setText("用户登录");		
			headImg.setImageResource(R.drawable.slide_touxiang);
			AnimationUtils.loadAnimation(getActivity(), R.anim.header_bg_anim);
			logout.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Redraws the header on every resume, so logins or profile edits made in other activities
		// appear on return.
		updateUserInfo();
	}
	
	//注销第三方平台授权
	private void logout(final Context mContext, SHARE_MEDIA platform){
    	// Uses the Umeng social service for descriptor "com.umeng.share"; deleteOauth reports
    	// through the listener, where status 200 shows the success toast and any other status the
    	// failure toast.
    	UMSocialService  mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    	mController.deleteOauth(mContext, platform, new SocializeListeners.SocializeClientListener(){
    		@Override
    		public void onStart() {}
    		@Override
    		public void onComplete(int status, SocializeEntity entity) {
    			if (status == 200) {
    				Toast.makeText(mContext, "退出成功.", Toast.LENGTH_SHORT).show();
    			} else {
    				Toast.makeText(mContext, "退出失败", Toast.LENGTH_SHORT).show();
    			}
    		}
    	});
    }
	
	//首次显示的图片加入渐变动画
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Fades an image in only the first time its URI finishes loading, not on later loads of the
     * same URI.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Static and synchronized, so it is shared by all instances and safe to update from loader
         * callbacks; it is never cleared and gains one entry per distinct URI.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // A 500 ms fade, after which the URI is recorded so later loads of it appear
                    // without animation.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
	
}
