/*
 * Shows a launch screen while background threads fetch a launch-ad descriptor, the channel list,
 * the first channel's news list and a list of feed ads, then checks for an app update before
 * opening the next screen. Worker threads do the network work and post results to three Handlers
 * on the main thread: adHandler decides whether an ad image is shown, dataHandler collects the
 * channel and feed-ad results, and mHandler follows an APK download. Last-Modified headers from
 * the server are compared with values kept in the "cns_app" preferences to decide whether cached
 * data is fetched again. Once gotADlist and gotFistChannelList are both set, the update check
 * runs; an answer of "Y" offers to download and install an APK, otherwise checkFirstRun opens the
 * welcome or main screen.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.push.PushUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class FirstPageActivity extends Activity {
	
	/**
	 * firstPage is the launch image; adBtn shows the ad image and, when the ad has a link, opens
	 * it on tap.
	 */
	private ImageView firstPage;
	private ImageView adBtn;
	
	/**
	 * Set by the download dialog's cancel button; the download loop checks it after each read and
	 * stops.
	 */
	private boolean cancelUpdate = false;
	/**
	 * Message codes handled by mHandler while the APK downloads.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_ERROR = -1;
	private Dialog mDownloadDialog;
	private ProgressBar mProgress;
	/**
	 * Download percentage from 0 to 100, written by the download thread and read by mHandler.
	 */
	private int progress;
	/**
	 * Directory for the downloaded APK, set by the download thread and read by getApkFile.
	 */
	private String mSavePath;
	/**
	 * Set by the ad thread when the server returns no ad, or a first ad with no Android image;
	 * adHandler then deletes the cached picture instead of showing it.
	 */
	private boolean noAdPic = false;
	private String adCachePath = null;
	private String adUrl = "";
	/**
	 * Ad display time in milliseconds: a duration of "5" seconds gives 5000; null when the
	 * duration cannot be parsed.
	 */
	private Long durationMillis;
	private boolean hasAd=false;
	/**
	 * Both flags must be true before GOTOMAINACTIVITY starts the update check.
	 */
	private boolean gotADlist = false;
	private boolean gotFistChannelList = false;
	/**
	 * Set in getBaseInfo on the ad thread; GotNewsList creates the editor again if it is still
	 * null.
	 */
	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	
	/**
	 * Message codes handled by dataHandler.
	 */
	protected static final int GETADLIST = 10;
	protected static final int GETCHANNELLIST = 11;
	protected static final int GotNewsList =30;
	protected static final int GOTOMAINACTIVITY = 0;
	protected static final int FETCHFIRSTCHANNELDATA = 20;
	protected static final int PICNOCHANGE = 3;
	protected static final int USE_CACHE = 4;
	
	/**
	 * Answer of the update check; the keys read are isUpdate, desc, forceUpdate, url and name.
	 */
	private HashMap<String, String> mHashMap;
	/**
	 * Written by the first-channel thread in GETCHANNELLIST and read later in GotNewsList to
	 * decide whether the new Last-Modified value is stored.
	 */
	String serverLastModified;
	String lastModified;
	String channelLastModifiedKey;
	private MyApp myApp;
	/** Set by the first init call, so the fetches start once when a later call repeats it. */
	private boolean initStarted;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.first_page);
		
		firstPage = (ImageView) findViewById(R.id.firstPage);
		adBtn = (ImageView) findViewById(R.id.adBtn);
		
		// Set before getAd starts, because the ad thread may delete this file.
		adCachePath=Environment.getExternalStorageDirectory().getAbsolutePath() + "/chinanews/"
                +"cache/images"+"/firstPic";
		
		// The ad thread and init run at the same time; init(0L) starts the channel and feed-ad
		// fetches with no delay.
		getAd();
		
		init(0L);
	}
	
	/**
	 * 获取app版本号、分辨率、手机hwid、用户最后一次使用时的提示等信息
	 */
	private void getBaseInfo(){
		// Runs on the ad thread at the start of getAd, so myApp, sp and editor are set there.
		myApp = (MyApp) this.getApplication();
		MyApp.APP_VERSION_CODE = getVersionCode(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MyApp.screenWith=dm.widthPixels;
		MyApp.screenHeight=dm.heightPixels;
		
		sp = this.getSharedPreferences("cns_app",
                Context.MODE_MULTI_PROCESS);
		editor = sp.edit();
		String deviceId = sp.getString("deviceId", "");
		
		MyApp.isVideoChennalFirstLoad = sp.getBoolean("isVideoChennalFirstLoad", true);
		MyApp.isVideoAutoPlay= sp.getBoolean("isVideoAutoPlay", true);
		MyApp.nightMode = sp.getBoolean("nightMode", false);
		// The device ID is read from the TelephonyManager only when none is stored, then saved so
		// later launches reuse it.
		if (deviceId == null || deviceId.trim().length() == 0) {
			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
			editor.putString("deviceId", deviceId);
			editor.commit();
		}
		MyApp.APP_HWID=deviceId;
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Object channel = appInfo.metaData.get("UMENG_CHANNEL");
			// String.valueOf(null) yields the text "null", so the check below replaces a missing
			// value with the default; a missing metaData bundle throws and leaves APP_CHANNEL
			// unchanged.
			MyApp.APP_CHANNEL = String.valueOf(channel);
			if(channel==null){
				MyApp.APP_CHANNEL="chinanews";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getAd(){
		new Thread(){
			public void run() {
				getBaseInfo();
				List<AdItem> list = null;
				 
				String serverLastModified = RequestByHttpGet.getRequestHeader(MyApp.firstAdUrl);
				String lastModified = sp.getString("firstPic_lastModified", "");
				// An empty or failed header falls back to the stored value, so without a network
				// the cached ad is kept and nothing is fetched.
				if (serverLastModified == null || "".equals(serverLastModified)) {
					serverLastModified = lastModified;
				}
				// Stored "" with a server value fetches the ad; stored equal to server skips it
				// and list stays null; if both are empty nothing is fetched.
				if (lastModified.trim().length() == 0 || !lastModified.equals(serverLastModified)) {// 若首页广告本地已缓存，则不重复取
					if (serverLastModified.trim().length() > 0) {//若从服务器至少取到了lastModified
						list = RequestByHttpGet.doGetAd(MyApp.firstAdUrl);
						if (list==null || list.size() == 0) {
							noAdPic = true;
						}
						// A first ad without an Android image means no ad: the cached picture is
						// deleted and the stored link and duration are cleared.
						if (list!=null && list.size()>0 && (list.get(0).getImgAndroid()==null || list.get(0).getImgAndroid().trim().length()==0)) {
							noAdPic = true;
							File file= new File(adCachePath);
							file.delete();
							
							editor.putString("adUrl", "");
							editor.putLong("durationMillis", 0l);
						}
						// The new Last-Modified is stored only when the fetch returned a list, so
						// a failed fetch is retried on the next launch.
						if (list != null) {
							editor.putString("firstPic_lastModified", serverLastModified);
						}
						editor.commit();
					}
				}
				// list is null when no fetch was made, and adHandler then falls back to the cached
				// picture.
				Message msg = new Message();
				msg.obj = list;
				adHandler.sendMessage(msg);
			}
		}.start();
	}
	
	Handler adHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			List<AdItem> adList = (List<AdItem>) msg.obj;
			// With no fresh list, the cached picture is shown if it exists, unless noAdPic asked
			// for its removal.
			if(adList==null || adList.size()==0){
				File file= new File(adCachePath);
				if(file.exists()){
					if(noAdPic){
						hasAd=false;
						file.delete();
					}else{
						// Duration and link come from preferences written on an earlier launch.
						durationMillis = sp.getLong("durationMillis", 0l);
						adBtn.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(adCachePath)));
						
						adUrl = sp.getString("adUrl", "");
						// Line breaks are stripped before the link is parsed as a Uri.
						adUrl=adUrl.replaceAll("\r", "").replace("\n","");
						if(!"".equals(adUrl)){
							adBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
										Uri contentUrl = Uri.parse(adUrl);
										Intent intent = new Intent(Intent.ACTION_VIEW, contentUrl);
										try {
											startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
								}
							});
						}
						hasAd=true;
					}
				}else{
					hasAd=false;
				}
				
			}else{
				// Only an ad whose code is the empty string is shown; a null code fails this test.
				if("".equals(adList.get(0).getCode())){
					if(adList.get(0).getImgAndroid()!=null && adList.get(0).getImgAndroid().trim().length()>0){
						hasAd=true;
						
						BitmapDrawable bmd = null;
						// The second image is preferred, but when width times height equals one of
						// the three listed pixel counts the first image is used instead.
						if(adList.get(0).getImgAndroid2()!=null && adList.get(0).getImgAndroid2().trim().length()>0){
							bmd = new BitmapDrawable(getResources(), 
								Utils.getImageBitMap(adList.get(0).getImgAndroid2(),"firstPic"));
							if(MyApp.screenWith*MyApp.screenHeight==1944000 || MyApp.screenWith*MyApp.screenHeight==2304000 ||
									MyApp.screenWith*MyApp.screenHeight==384000 ){
								bmd = new BitmapDrawable(getResources(), Utils.getImageBitMap(adList.get(0).getImgAndroid(),"firstPic"));
							}
						}else{
							bmd = new BitmapDrawable(getResources(), Utils.getImageBitMap(adList.get(0).getImgAndroid(),"firstPic"));
						}
						
						adBtn.setBackgroundDrawable(bmd);
						try{
							if(adList.get(0).getDuration()!=null && adList.get(0).getDuration().trim().length()>0){
								// Duration is given in seconds: "3" becomes 3000; a value that is
								// not a number throws and durationMillis becomes null.
								durationMillis = Long.valueOf(adList.get(0).getDuration())*1000l;
								editor.putLong("durationMillis", durationMillis);
								editor.commit();
							}
						}catch(Exception e){
							durationMillis = null;
							e.printStackTrace();
						}
						
						if(adList.get(0).getUrl()!=null && adList.get(0).getUrl().trim().length()>0){
							editor.putString("adUrl", adList.get(0).getUrl());
							editor.commit();
							
							adBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The link is read from the list when the button is tapped.
									Uri contentUrl = Uri.parse(adList.get(0).getUrl().replaceAll("\r", "").replace("\n",""));
									Intent intent = new Intent(Intent.ACTION_VIEW, contentUrl);
									try {
										startActivity(intent);
									} catch (Exception e) {
									}
								}
							});
						}
					}
				}
				
			}
			
			// Called after every ad message, so the launch screen moves on whether or not an ad
			// was found.
			gotoFirstPage(hasAd);
		};
	};
	
	/**
	 * With an ad, firstPage fades out, then adBtn is made visible and fades in; without one,
	 * firstPage stays visible and adBtn is hidden.
	 */
	private void gotoFirstPage(boolean hasAd){
		final Animation mFadeIn = AnimationUtils.loadAnimation(this, R.anim.guide_welcome_fade_in);
		Animation mFadeOut = AnimationUtils.loadAnimation(this, R.anim.guide_welcome_fade_out);
		
		mFadeOut.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				adBtn.setVisibility(View.VISIBLE);
				adBtn.startAnimation(mFadeIn);
			}
		});
		mFadeIn.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// When no duration was given or parsed, 6000 ms is used.
				if(durationMillis==null || durationMillis==0l){
					durationMillis = 6000L;
				}
			}
		});
		
		if(hasAd){
			firstPage.startAnimation(mFadeOut);
		}else{
			firstPage.setVisibility(View.VISIBLE);
			adBtn.setVisibility(View.INVISIBLE);
			// init returns at once if the fetches were already started.
			init(100L);
		}
		
	}

	
	
	private void init(final long millis) {
		if (initStarted) {
			return;
		}
		initStarted = true;
		new Thread() {
			@Override
			public void run() {
				try {
					// Optional delay before the channel fetch.
					sleep(millis);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// 获取应用栏目
				InputStream in = RequestByHttpGet.doGetInputStream(MyApp.channelUrl);
				File chanFile = FileUtil.createFile(MyApp.CHANNEL_LIST, "system", FileUtil.HAS_SD_CARD);
				String result = null;
				// A fresh download replaces the stored channel file; if the download fails the old
				// file is kept, and an empty file is filled from the asset of the same name.
				if (in != null) {
					result = FileUtil.Stream2String(in);
					try {
						if (chanFile.exists()) {
							chanFile.delete();
							chanFile.createNewFile();
						} else {
							chanFile.createNewFile();
						}
						FileOutputStream out = new FileOutputStream(chanFile);
						out.write(result.getBytes("UTF-8"));
						in.close();
						out.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if(!chanFile.exists()){
						try {
							chanFile.createNewFile();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (chanFile.exists()) {
						if(chanFile.length() == 0){
							try {
								result = FileUtil.getFromAssets(getApplicationContext(), MyApp.CHANNEL_LIST, "UTF-8");
								FileOutputStream out = new FileOutputStream(chanFile);
								out.write(result.getBytes("UTF-8"));
								out.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} 
					}
				}
				// The channel list is always parsed from the file, so channels are still available
				// offline when the file or the asset has content.
				myApp.channelList = RequestByHttp.getParseService(MyApp.channelUrl).parseAppNews(chanFile);

				// Posted even when parsing gave no channels; the handler then moves on.
				Message msg = dataHandler.obtainMessage(GETCHANNELLIST);
				dataHandler.sendMessage(msg);
			}
		}.start();
		
		new Thread() {
			@Override
			public void run() {
				// The list may be null; GETADLIST stores whatever arrives.
				List<AdItem> list = RequestByHttpGet.doGetAd(myApp.newsListAdUrl);
				Message msg = dataHandler.obtainMessage(GETADLIST, list);
				dataHandler.sendMessage(msg);
			}
		}.start();

	}
	
	Handler dataHandler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GETCHANNELLIST:
				if (myApp.channelList!=null && myApp.channelList.size() > 0) {
					new Thread(){
						@Override
						public void run() {
							// The first page of the first channel's news list is fetched.
							String firstChannelUrl ="http://ku.m.chinanews.com/forapp/"+myApp.channelList.get(0).getNewslist()+"_1.xml";
							
							serverLastModified = RequestByHttpGet.getRequestHeader(firstChannelUrl);
							// The stored value is keyed by channel title, e.g. title "A" gives
							// "A_lastModified".
							channelLastModifiedKey = myApp.channelList.get(0).getTitle()+"_lastModified";
				        	lastModified = sp.getString(channelLastModifiedKey, "");
				        	
							if (serverLastModified==null || "".equals(serverLastModified)) {
								serverLastModified = lastModified;
							}
							// An unchanged Last-Modified skips the fetch and goes straight on;
							// otherwise the list is fetched and posted as GotNewsList.
							if(lastModified.trim().length()!=0 && lastModified.equals(serverLastModified)){
								gotFistChannelList = true;
								sendEmptyMessage(GOTOMAINACTIVITY);
							}else{
								List<Item> list =null;
								list = RequestByHttpGet.doGetNewsList(firstChannelUrl, false);
								Message msg = obtainMessage(GotNewsList, list);
								sendMessage(msg);
							}
						}
					}.start();
				}else{
					gotFistChannelList = true;
					sendEmptyMessage(GOTOMAINACTIVITY);
				}
				break;
			case GotNewsList:
				List<Item> list = null;
				list = (List<Item>) msg.obj;
				// Only a list of more than two items counts as a good fetch, and only then is the
				// new Last-Modified stored; otherwise the next launch fetches again.
				if(list!=null && list.size()>2 ){
					if((lastModified.trim().length() == 0 || !lastModified.equals(serverLastModified)) 
							&& serverLastModified.trim().length() > 0){
						if(editor==null){
							editor = sp.edit();
						}
						editor.putString(channelLastModifiedKey, serverLastModified);
						editor.commit();
					}
				}
				gotFistChannelList = true;
				sendEmptyMessage(GOTOMAINACTIVITY);
				break;
				
			case GETADLIST:
				// The feed ads are kept in the application; the last ad with an empty channel
				// becomes the default ad.
				myApp.cacheAdList = (List<AdItem>) msg.obj;
				if(myApp.cacheAdList!=null && myApp.cacheAdList.size()>0){
					for(int i=0;i<myApp.cacheAdList.size();i++){
						if(myApp.cacheAdList.get(i).getChannal()==null || myApp.cacheAdList.get(i).getChannal().trim().length()==0){
							MyApp.defaultAD = myApp.cacheAdList.get(i);
						}
					}
				}
				gotADlist = true;
				break;	
			
			case GOTOMAINACTIVITY:
				// If either result is missing, the message is posted again, so the check repeats
				// on the main looper until both arrive.
				if(gotADlist && gotFistChannelList){
					// The version check asks the server, so it runs off the main thread; the next screen opens on it.
					new Thread(){
						@Override
						public void run() {
							boolean isUpdate=checkUpdate();
							if(!isUpdate) {//检查版本更新
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										checkFirstRun();
									}
								});
							}
						}
					}.start();
				}else{
					sendEmptyMessage(GOTOMAINACTIVITY);
				}
				break;
			}
		}
	};
	
	/**
	 * 跳转
	 */
	private void checkFirstRun(){
		// showHelpOnFirstLaunch also records the current version, so a later call returns false.
		Boolean firstLaunch = showHelpOnFirstLaunch();
		Intent intent = new Intent();
		if(firstLaunch){
			intent.setClass(this, WelcomPageActivity.class);
		}else{
			// Utils.useSlidingMenu chooses between the two main screens.
			if(Utils.useSlidingMenu(getApplicationContext())){
				intent.setClass(this, AMainActivity.class);
			}else{
				intent.setClass(this, AMainActivity_new.class);
			}
		}
		pushStatistics(firstLaunch);//统计用户第一次及前台启动情况
		
		// Without an ad, firstPage plays a 2-second animation before the next screen opens; with
		// an ad the next screen opens at once.
		if(!hasAd){
			Animation alphaAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.first_page_anim);
			alphaAnimation.setDuration(2000L);
			alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					startActivity(intent);
					finish();
					overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
				}
			});
			firstPage.startAnimation(alphaAnimation);
		}else{
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
		}
	}
	
	/**
	 * 显示帮助页面，只在软件第一次运行或者升级安装后首次运行时显示
	 */
	private boolean showHelpOnFirstLaunch() {        
		boolean firstLaunch = false; // 是否为第一次启动软件 或者安装新版本软件
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.bribevan.mc.activity", 0);
			int currentVersion = info.versionCode;
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int lastVersion = prefs.getInt(
					"preferences_help_version_shown", 0);
			// A version differing from the stored one (0 on a fresh install) counts as a first
			// launch: stored 0 and current 12 returns true and stores 12.
			if (currentVersion != lastVersion) {
				// Record the fact that this version has been shown to the user
				prefs.edit().putInt(
						"preferences_help_version_shown",
						currentVersion).commit();
				firstLaunch = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return firstLaunch;
	}
	
	/**
	 * 用户前台启动(每次)统计上报
	 * @param firstLaunch 是否为首次安装后启动
	 */
	private void pushStatistics(boolean firstLaunch) {
		int mNetWorkType = Utils.getNetWorkType(this);
		
		// A network type of 0 sends no report.
		if(mNetWorkType != 0){
			final String operationType;
			if(firstLaunch){
				operationType = "install";
			}else{
				operationType = "open";
			}
			new Thread(){
				@Override
				public void run() {
					HashMap<String, String> paramMap = Utils.getCommonParam(myApp);
					paramMap.put("operationType", operationType);
					RequestByHttpGet.doGet2(MyApp.APP_STATISTICS_URL, paramMap);
				}
			}.start();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The launch screen is always kept in portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
	
	/**
	 * 检测软件更新
	 */
	public boolean checkUpdate() {
		// Runs on the worker thread started by GOTOMAINACTIVITY, since it waits on the server.
		mHashMap = RequestByHttpGet.isUpdate(mHashMap, MyApp.APP_VERSION_CODE, MyApp.versionUrl);
		PushUtil.getPushUrl(getApplicationContext(), mHashMap);

		// String.valueOf turns a missing key into "null", which counts as no update.
		boolean isUpdate=String.valueOf(mHashMap.get("isUpdate")).equals("Y")?true:false;
		if (isUpdate) {
			// Called off the main thread; the dialog is shown on it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showNoticeDialog();
				}
			});
		}
		return isUpdate;
		
	}
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// Returns 0 when the package cannot be found.
			versionCode = context.getPackageManager().getPackageInfo(
					"com.bribevan.mc.activity", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 显示软件更新对话框
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.checkUpdate_title));
		builder.setMessage(getString(R.string.checkUpdate_msg));
		// A non-blank server description replaces the default message.
		if (mHashMap!=null && mHashMap.containsKey("desc") && 
				mHashMap.get("desc").trim().length() > 0) {
			builder.setMessage(mHashMap.get("desc").trim());
		}
		// 更新
		builder.setPositiveButton(getString(R.string.checkUpdate_now),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// 显示下载对话框
					showDownloadDialog();
				}
			});
		// 稍后更新
		builder.setNegativeButton(getString(R.string.checkUpdate_later),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// On "later", forceUpdate equal to "Y" in any case closes the app; any
						// other value, or no key, goes on to the next screen.
						if (mHashMap!=null &&
								mHashMap.containsKey("forceUpdate")){
							// 是否强制升级
							if(mHashMap.get("forceUpdate").trim().length()>0 && 
									"Y".equalsIgnoreCase(mHashMap.get("forceUpdate"))){
								finish();
							}else{
								checkFirstRun();
							}
						}else { // 默认不强制升级
							checkFirstRun();
						}
					}
				});
		Dialog noticeDialog = builder.create();
		// Not cancelable, so the user must pick one of the two buttons.
		noticeDialog.setCancelable(false);
		noticeDialog.show();
	}
	
	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.checkUpdate_download));
		final LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		// 取消更新
		builder.setNegativeButton(getString(R.string.str_quxiao),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// 设置取消状态
					cancelUpdate = true; 
					if (mHashMap!=null && mHashMap.containsKey("forceUpdate")){
						// 是否强制升级
						if(mHashMap.get("forceUpdate").trim().length()>0 && 
								"Y".equalsIgnoreCase(mHashMap.get("forceUpdate"))){
							finish();
						}else{
							checkFirstRun();
						}
					}else { // 默认不强制升级
						checkFirstRun();
					}
				}
		});
		mDownloadDialog = builder.create();
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		// 下载文件
		downloadApk();
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		// 启动新线程下载软件
		new downloadApkThread().start();
	}

	/**
	 * 下载文件线程
	 */
	@Instrumented
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			InputStream is = null;
			FileOutputStream fos = null;
			int length = 0;
			int numRead = 0;
			try {
				mSavePath = FileUtil.getFilePath("cache/download");
				URL url = new URL(mHashMap.get("url"));
				HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
				conn.connect();
				// getContentLength returns -1 when the size is unknown; 0 is treated as an error
				// in the finally block.
				length = conn.getContentLength();
				if (length == 0) {
					progress = 100;
				} else {
					is = conn.getInputStream();
					File file = new File(mSavePath);
					if (!file.exists()) {
						file.mkdirs();
					}
					File apkFile = getApkFile();
					fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024];
					do {
						numRead = is.read(buf);
						if (numRead > 0) {
							count += numRead;
							// 512000 of 1024000 bytes gives 50; when the length is unknown the
							// progress is left unchanged.
							progress = length > 0 ? (int) (((float) count / length) * 100) : progress;
							// 更新进度
							mHandler.sendEmptyMessage(DOWNLOAD);
							fos.write(buf, 0, numRead);
						}
						if (cancelUpdate) {
							break;
						}
					} while (numRead > 0);
				}
			} catch (Exception e) {
				// Setting length to 0 makes the finally block report an error.
				length = 0;
				e.printStackTrace();
			} finally {
				// Error: progress 100 and an error message. End of stream: DOWNLOAD_FINISH. A
				// cancel after a successful read sends neither.
				if(length==0){
					progress = 100;
					 // 下载异常
					mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
				}else if (numRead <= 0) {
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
			mDownloadDialog.dismiss();
		}
	};
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWNLOAD:
					// Runs on the main thread, so the progress bar can be updated here.
					mProgress.setProgress(progress);
					break;
				case DOWNLOAD_FINISH:
					// 安装文件
					installApk();
					break;
				case DOWNLOAD_ERROR:
					mProgress.setProgress(progress);
					Toast.makeText(getApplicationContext(), getString(R.string.checkUpdate_downloadError), Toast.LENGTH_SHORT).show();
					// After a failed download the app goes on to the next screen.
					checkFirstRun();
					break;
				default:
					break;
			}
		};
	};
	/**
	 * 安装APK文件
	 */
	private void installApk() {
		File apkfile;
		try {
			// getApkFile throws when the name would leave the download directory, and then nothing
			// is installed.
			apkfile = getApkFile();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The installer is opened with a file Uri and the package-archive MIME type, and this
		// screen closes.
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
			"application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}

	/**
	 * 获取下载目录中的APK文件，文件必须位于下载目录之内
	 */
	private File getApkFile() throws IOException {
		File dir = new File(mSavePath);
		File apkFile = new File(dir, mHashMap.get("name"));
		// Canonical paths resolve "..", so a name such as "../x.apk" fails the check; the trailing
		// separator stops "/a/download2/x" from passing as inside "/a/download".
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		if (!apkFile.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException("Invalid file name");
		}
		return apkFile;
	}

}
