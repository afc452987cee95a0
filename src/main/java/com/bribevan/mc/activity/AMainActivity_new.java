/*
 * Runs the main screen, where four bottom tabs swap news, picture-video, picture and personal
 * fragments in one container, creating each on first use and hiding the rest. A comment panel
 * opened by showComment posts its text on a worker thread and reports the reply through
 * commentHandler on the main thread. A connectivity receiver, held for the activity's lifetime,
 * fetches a remote show flag on each network change while a network is up and signals the handler
 * passed to setHandler. While the screen is visible, push broadcasts raise a dialog once per URL,
 * and night mode recolors the bars.
 */
package com.bribevan.mc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Build;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bribevan.mc.R;
import com.bribevan.mc.activity.fragment.ANewsListFragment_new;
import com.bribevan.mc.activity.fragment.APicFragment;
import com.bribevan.mc.activity.fragment.CommonUIFragment_new;
import com.bribevan.mc.activity.fragment.PersonalFragment;
import com.bribevan.mc.activity.fragment.PicVideoNewsFragment;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//新闻作为首页
public class AMainActivity_new extends BaseMainActivity implements OnClickListener{
	
	// 双击退出
	public long exitTime = 0;
	private FragmentManager fragmentManager;
	public FrameLayout content;
	/**
	 * The four tab fragments stay null until their tab is first selected; hideFragments and
	 * setTabSelection test them for null to choose between add and show.
	 */
	private ANewsListFragment_new newsFragment;
	private APicFragment picFragment;
	private PicVideoNewsFragment picVideoFragment;
	private PersonalFragment settingFragment;
	private TextView newsText;
	private TextView picVideoText;
	private TextView searchText;
	private TextView settingText;
	/**
	 * Index of the highlighted tab, 0 to 3, read by nightMode to restore that tab's highlight
	 * after recoloring.
	 */
	private int currentTabIndex = 0;
	private View bottomView,bottomDivider;
	public MyBroadcastReceiver receiver;
	
	public View commentLayout = null;
	public View commentLayout_lay = null;
	public View cancelComment = null;
	public Button submitLayout = null;
	public EditText commentContent = null;
	/**
	 * Sent as the newsid parameter; an empty value aborts the submission with a failure toast.
	 */
	public String bbsId = null;
	private TextView comment_numCount;
	/**
	 * Created lazily by showProgressDialog and set back to null by commentHandler once a reply
	 * arrives.
	 */
	public CustomProgressDialog progressDialog = null;
	private ImageView olympicNew;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
		
		setContentView(R.layout.activity_main);
		
		content = (FrameLayout) findViewById(R.id.content);
		
		bottomDivider = findViewById(R.id.bottom_divider);
		olympicNew = (ImageView)findViewById(R.id.olympicNew);
		
		if(myApp.isAppFirstRun && "yes".equalsIgnoreCase(myApp.isString)){
		    olympicNew.setVisibility(View.GONE);
		}else{
			olympicNew.setVisibility(View.GONE);
		}
		olympicNew.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				olympicNew.setVisibility(View.GONE);
			}
		});
		
		
		myApp.isOpen = true;
		
		// initViews must run before setTabSelection, because setTabSelection writes to the tab
		// text views that initViews looks up.
		initViews();
		setTabSelection(0);
		
		commentLayout = this.findViewById(R.id.commentLayout);
		commentLayout_lay = this.findViewById(R.id.commentLayout_lay);
		commentContent = (EditText) this.findViewById(R.id.commentContent);
		comment_numCount = (TextView) this.findViewById(R.id.comment_numCount);
		
		commentContent.addTextChangedListener(new TextWatcher() {
			private int maxEditNum = 200; 
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter only displays the length and does not cap input. For example, 35
				// characters show 35/200 with 165 left, while 210 show 210/200 with -10 left.
				int editCount = s.length();
				int tipCount = maxEditNum - editCount;
				comment_numCount.setText(editCount + "/200 ( 您还能输入" + tipCount + "个字 ) ");
			}
			
		});
		
		//评论提交按钮
		submitLayout = (Button)this.findViewById(R.id.submitBtn);
		submitLayout.setOnClickListener(new OnClickListener() {   //提交评论
			@Override
			public void onClick(View v) {
				// The panel is hidden before validation, so even a rejected submission closes it.
				commentLayout.setVisibility(View.GONE);
				final String comment_content = commentContent.getText().toString();
				final String comment_username = myApp.userName;
				
				// An empty id is checked first, then text that trims to empty; the request is made
				// only when both checks pass.
				if("".equals(bbsId)){
					Toast.makeText(AMainActivity_new.this, "评论失败！", Toast.LENGTH_SHORT).show();
				}else if("".equals(comment_content.trim())){
					Toast.makeText(AMainActivity_new.this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
				}else{
					final List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbsId));
					params.add(new BasicNameValuePair("username", comment_username));
					params.add(new BasicNameValuePair("content", comment_content));
					params.add(new BasicNameValuePair("commentType", "submit"));
					// This dialog is dismissed by commentHandler when the worker posts its result.
					showProgressDialog("正在提交评论，请稍候...");
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// The blocking POST runs off the main thread, and its list of Comment
							// results goes to commentHandler, which updates views on the main
							// thread.
							List<Comment> comment = RequestByHttpPost.doPost(MyApp.commentUrl,params);
							Message msg = new Message();
							msg.obj = comment;
							commentHandler.sendMessage(msg);
						}
					}).start();
				}
			}
		});
		
		cancelComment = findViewById(R.id.cancel);
		cancelComment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				commentLayout.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus supplies the window token that hiding the keyboard requires.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
			}
		});
		
		//注册网络变化监听
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		myReceiver = new ConnectionChangeReceiver();
		// Registered here and unregistered in onDestroy, so network changes are received even
		// while the activity is stopped.
		registerReceiver(myReceiver, filter);
	}
	
	private ConnectionChangeReceiver myReceiver;
	private Handler mHandler;
	
	/**
	 * The handler must be set before a flag fetch succeeds, because onSuccess sends to mHandler
	 * without a null check.
	 */
	public void setHandler(Handler handler){
		mHandler = handler;
	}
	
	public class ConnectionChangeReceiver extends BroadcastReceiver  {  
	    @Override  
	    public void onReceive(Context context, Intent intent) {     
	        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
	        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  
	        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);   
	        
	        // A connected mobile or Wi-Fi network is enough; with neither, the broadcast is
	        // ignored.
	        if ((mobNetInfo != null && mobNetInfo.isConnected()) || (wifiNetInfo != null && wifiNetInfo.isConnected())) {
	        	 RequestParams params_ = new RequestParams("http://ku.m.portal.example/olyApp/isShow.json");
	        	 x.http().get(params_, new CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException arg0) {
					}

					@Override
					public void onError(Throwable arg0, boolean arg1) {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(String arg0) {
						// The response's "aisShow" value is kept on the application and passed to
						// Utils.saveJsonInfoByChannel with the key "isShow" before a message with
						// what 1 is sent.
						JSONObject json = JSON.parseObject(arg0);
						myApp.isString = json.getString("aisShow");
						Utils.saveJsonInfoByChannel(getApplicationContext(), "isShow", myApp.isString);
				           
	        			Message msg = new Message();
		        		msg.what = 1;
		        		mHandler.sendMessage(msg);
		        		
		        		new CommonUIFragment_new().isOlympicBtnShow();
					}
				});
	        }
	   } 
	        
	 }
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration made in onCreate.
		unregisterReceiver(myReceiver);
		super.onDestroy();
	}
	
	private void initViews() {
		newsText = (TextView) findViewById(R.id.tv_news_text);
		picVideoText = (TextView) findViewById(R.id.tv_pic_video_text);
		searchText = (TextView) findViewById(R.id.tv_search_text);
		settingText = (TextView) findViewById(R.id.tv_setting_text);
		
		newsText.setOnClickListener(this);
		picVideoText.setOnClickListener(this);
		searchText.setOnClickListener(this);
		settingText.setOnClickListener(this);
		//bottom layout
		bottomView = findViewById(R.id.bottom);
	}

	@Override
	public void onClick(View v) {
		// Maps each tab's text view to its index; clicks from any other view fall to default and
		// do nothing.
		switch (v.getId()) {
		case R.id.tv_news_text:
			setTabSelection(0);
			break;
		case R.id.tv_pic_video_text:
			setTabSelection(1);
			break;
		case R.id.tv_search_text:
			setTabSelection(2);
			break;
		case R.id.tv_setting_text:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Every call first resets all four tabs to their normal look and hides every fragment created
	 * so far. It then highlights the chosen tab in red and either adds its fragment on first use
	 * or shows the existing one. For example, choosing tab 2 first adds a picture fragment, moving
	 * to tab 0 hides it, and returning to tab 2 shows the same instance.
	 */
	private void setTabSelection(int index) {
		clearSelection(myApp.nightMode);
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		switch (index) {
		case 0 :
			currentTabIndex = 0;
			newsText.setTextColor(Color.parseColor("#d90916"));
			Utils.setDrawable4TextView(getApplicationContext(), newsText, 0, R.drawable.tab_news_h, 0, 0);
			if(newsFragment == null){
				newsFragment = new ANewsListFragment_new();
				transaction.add(R.id.content, newsFragment);
			}else{
				transaction.show(newsFragment);
			}
			break;
		case 1 :
			currentTabIndex = 1;
		    picVideoText.setTextColor(Color.parseColor("#d90916"));
		    Utils.setDrawable4TextView(getApplicationContext(), picVideoText, 0, R.drawable.tab_video_h, 0, 0);
		    if(picVideoFragment == null){
		    	picVideoFragment = new PicVideoNewsFragment();
		    	transaction.add(R.id.content, picVideoFragment);
		    }else{
		    	transaction.show(picVideoFragment);
		    }
			break;
		case 2 :
			currentTabIndex = 2;
			searchText.setTextColor(Color.parseColor("#d90916"));
			Utils.setDrawable4TextView(getApplicationContext(), searchText, 0, R.drawable.tab_picture_h, 0, 0);
			if(picFragment == null){
				picFragment = new APicFragment();
				transaction.add(R.id.content, picFragment);
			}else{
				transaction.show(picFragment);
			}
			break;
		case 3 :
			// Case 3 falls through, so any index outside 0 to 2 selects the personal tab, though
			// currentTabIndex changes only for 3.
			currentTabIndex = 3;
		default :
        	settingText.setTextColor(Color.parseColor("#d90916"));
        	Utils.setDrawable4TextView(getApplicationContext(), settingText, 0, R.drawable.tab_my_h, 0, 0);
			if(settingFragment == null){
				settingFragment = new PersonalFragment();
				transaction.add(R.id.content, settingFragment);
			}else{
				transaction.show(settingFragment);
			}
			break;
		}
		// commitAllowingStateLoss lets the switch go through even after state has been saved,
		// where commit would throw.
		transaction.commitAllowingStateLoss();
	}
	
	// 双击退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mRet = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// exitTime starts at 0, so the first press always shows the toast and opens a
				// two-second window. A second press 1500 ms later exits, while one 2500 ms later
				// only restarts the window.
				this.finish();
				myApp.isOpen = false;
				System.exit(0);
			}
			mRet = true;
		} else {
			mRet = super.onKeyDown(keyCode, event);
		}
		return mRet;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		// Night mode and screen size are refreshed into static fields of MyApp on every resume;
		// showProgressDialog reads the width.
		SharedPreferences sp = this.getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
		MyApp.nightMode = sp.getBoolean("nightMode", false);
		
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    MyApp.screenWith = dm.widthPixels;
	    MyApp.screenHeight = dm.heightPixels;
		
		//注册推送广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bribevan.mc.push");
		// The receiver is created once and reused; it is registered on each resume and
		// unregistered in onStop.
		if(receiver == null){
			receiver = new MyBroadcastReceiver();
		}
		// From API 33 the flag is passed so that the receiver does not accept this action from
		// other apps.
		if (Build.VERSION.SDK_INT >= 33) {
			this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(receiver, intentFilter);
		}
		
	}
	
	// 不调用父类，不保存实例状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try{
			// Unregistering a receiver that is not currently registered throws
			// IllegalArgumentException, which is logged and ignored.
			this.unregisterReceiver(receiver);
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			Log.d("special","广播未注册异常");
		}
	}
	
	// 白天黑夜模式功能
	private void clearSelection(boolean isNightMode) {
		// Resets all four tabs to their unselected icon and to the text color for the given mode;
		// callers then highlight one tab.
		int textColor = getResources().getColor(
				isNightMode ? R.color.bottom_bar_text_nightmode
						: R.color.bottom_bar_text);
		picVideoText.setTextColor(textColor);
		Utils.setDrawable4TextView(getApplicationContext(), picVideoText, 0, R.drawable.tab_video_n, 0, 0);
		searchText.setTextColor(textColor);
		Utils.setDrawable4TextView(getApplicationContext(), searchText, 0, R.drawable.tab_picture_n, 0, 0);
		newsText.setTextColor(textColor);
		Utils.setDrawable4TextView(getApplicationContext(), newsText, 0, R.drawable.tab_news_n, 0, 0);
		settingText.setTextColor(textColor);
		Utils.setDrawable4TextView(getApplicationContext(), settingText, 0, R.drawable.tab_my_n, 0, 0);
	}
	
	/**
	 * Hides only the fragments already created, skipping those still null.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (picFragment != null) {
			transaction.hide(picFragment);
		}
		if (picVideoFragment != null) {
			transaction.hide(picVideoFragment);
		}
		if (newsFragment != null) {
			transaction.hide(newsFragment);
		}
		if (settingFragment != null) {
			transaction.hide(settingFragment);
		}
	}

	//显示加载对话框
	public void showProgressDialog(String title){
		// The dialog is built, and its title applied, only when none is held. A call while one is
		// still held shows it again with its earlier message.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this,myApp.screenWith);
			progressDialog.setMessage(title);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					progressDialog.dismiss();
				}
			});
		}
		progressDialog.show();
	}
	
	//评论
	private Handler commentHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread, so it may update views. The panel and the text are cleared
			// whatever the outcome, and the progress dialog is dropped so that the next submission
			// builds a new one.
			super.handleMessage(msg);
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			List<Comment> data = (List<Comment>) msg.obj;
			// Only the first Comment in the list is read.
			Comment comment = data.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			// With an empty code, status "1" gives the success toast and any other status gives
			// the failure toast; a non-empty code is shown as the text Utils.checkCode returns.
			if("".equals(code)){
				if("1".equals(status)){
					Toast.makeText(AMainActivity_new.this, "评论成功！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(AMainActivity_new.this, "评论失败！", Toast.LENGTH_SHORT).show();
				}
			}else{
				String message = Utils.checkCode(code);
				Toast.makeText(AMainActivity_new.this, message, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	// 开启评论界面
	public void showComment() {
		// The panel opens only when loginInfo is non-null; otherwise a ShowDialog is shown
		// instead.
		if(myApp.loginInfo != null){
			commentLayout.setVisibility(View.VISIBLE);
			if(MyApp.nightMode){
				commentLayout_lay.setBackgroundColor(Color.parseColor("#000000"));
				commentContent.setBackgroundColor(Color.parseColor("#333333"));
			}else{
				commentLayout_lay.setBackgroundColor(Color.parseColor("#f8f8f8"));
				commentContent.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			// Focus is taken before the soft keyboard is toggled, so typing goes into the comment
			// field.
			commentContent.requestFocus();
			InputMethodManager imm = (InputMethodManager) commentContent
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			ShowDialog dialog = new ShowDialog(this, R.style.add_dialog);
			dialog.show();
		}
	}
	
	/**
	 * 广播接收器
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver{
		/**
		 * A private constructor limits creation to this activity, which builds the receiver in
		 * onResume.
		 */
		private MyBroadcastReceiver() {
		}

		@Override
		public void onReceive(final Context context, Intent intent) {
			if(intent.getAction().equals("com.bribevan.mc.push")){
				String message = intent.getStringExtra("message");
				String type = intent.getStringExtra("type");
				final String url = intent.getStringExtra("zwUrl");
				// MyApp.pushHistory is static, so a URL already seen shows no dialog; for example,
				// two broadcasts with the same zwUrl produce one dialog.
				if(!MyApp.pushHistory.contains(url)){
					MyApp.pushHistory.add(url);
					final Intent intent2 = new Intent();
					// Types other than "artical" and "image" leave the intent without a component,
					// so the button only closes the dialog.
					if("artical".equals(type)){
						intent2.setClass(AMainActivity_new.this, AbsContentActivity.class);
					}
					if("image".equals(type)){
						intent2.setClass(AMainActivity_new.this, ImgContentActivity.class);
					}
					intent2.putExtra("zwUrl", url);
					
					final CustomDialog dialog1 = new CustomDialog(context, 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
					BaseActivity.showCustomDialogWithTitle(dialog1, message, "示例资讯消息", "查看", new  View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(intent2.getComponent() != null){
								AMainActivity_new.this.startActivity(intent2);
							}
					        dialog1.dismiss();
						}
					});
				}
			}
		}
	}

	@Override
	public void nightMode(boolean isNightMode) {
		// Recolors the content and divider backgrounds and resets all tabs. It then highlights
		// currentTabIndex with bottom_bar_text_selected rather than the red that setTabSelection
		// uses.
		if(isNightMode){
			content.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
			bottomDivider.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
		}else{
			content.setBackgroundColor(getResources().getColor(R.color.background_white));
			bottomDivider.setBackgroundResource(R.drawable.tab_divider);
		}
		clearSelection(isNightMode);
		int textColor = getResources().getColor(R.color.bottom_bar_text_selected);
		if(isNightMode){
			bottomView.setBackgroundColor(getResources().getColor(R.color.bottom_bar_nightmode));
		}else{
			bottomView.setBackgroundColor(getResources().getColor(R.color.bottom_bar_background));
		}
		
		switch (currentTabIndex) {
		case 0:
			newsText.setTextColor(textColor);
			Utils.setDrawable4TextView(getApplicationContext(), newsText, 0, R.drawable.tab_news_h, 0, 0);
			break;
		case 1:
			picVideoText.setTextColor(textColor);
			Utils.setDrawable4TextView(getApplicationContext(), picVideoText, 0, R.drawable.tab_video_h, 0, 0);
			break;
		case 2:
			searchText.setTextColor(textColor);
			Utils.setDrawable4TextView(getApplicationContext(), searchText, 0, R.drawable.tab_picture_h, 0, 0);
			break;
		case 3:
			settingText.setTextColor(textColor);
			Utils.setDrawable4TextView(getApplicationContext(), settingText, 0, R.drawable.tab_my_h, 0, 0);
			break;

		default:
			break;
		}
	}
}
