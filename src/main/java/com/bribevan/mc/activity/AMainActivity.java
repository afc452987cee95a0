/*
 * Serves as the main screen. The content container holds the news list fragment, and the behind
 * view of the base sliding layout holds a right-hand panel fragment. onCreate fills both
 * containers and marks the application open. While the screen is resumed, it listens for the app's
 * push broadcast and turns each one into a dialog that can open an article or image page. Two back
 * presses within two seconds end the process, and nightMode does nothing here.
 */
package com.bribevan.mc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bribevan.mc.R;
import com.bribevan.mc.activity.fragment.ANewsListFragment;
import com.bribevan.mc.activity.fragment.ARightFragment_New;
import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;

//新闻作为首页
public class AMainActivity extends BaseMainActivity {
	
	private MyApp myApp;
	
	// 双击退出
	public long exitTime = 0;
	public FrameLayout content;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApp) getApplication();
		
		setContentView(R.layout.a_main_frame_content);
		
		// set the Behind View
		setBehindContentView(R.layout.a_right_frame);
		
		//右滑栏
		getSupportFragmentManager().beginTransaction().
		                            replace(R.id.rightFrame, new ARightFragment_New(), "usercenter").commit();
		
		//新闻列表
		getSupportFragmentManager().beginTransaction().
		                            replace(R.id.content, new ANewsListFragment(),"newslist").commit();
		content = (FrameLayout) findViewById(R.id.content);
		// Cleared again in onKeyDown just before System.exit.
		myApp.isOpen = true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mRet = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// exitTime starts at 0, so the first press always shows the toast. For example,
			// presses at 10000 ms and 11500 ms differ by 1500 and exit, while a second press at
			// 12500 ms differs by 2500 and only restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				this.finish();
				myApp.isOpen = false;
				System.exit(0);
			}
			// Back presses are always consumed here, so the base class never sees them.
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
		
		//注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bribevan.mc.push");
		// A fresh receiver is built on every resume and released in onPause, so it is registered
		// only while the screen is resumed.
		receiver = new MyBroadcastReceiver();
		// From API 33 the flag is passed so that the receiver does not accept this action from
		// other apps.
		if (Build.VERSION.SDK_INT >= 33) {
			this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(receiver, intentFilter);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try{
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is only logged here.
			this.unregisterReceiver(receiver);
		}catch(IllegalArgumentException e){
			e.printStackTrace();
			Log.d("special","广播未注册异常");
		}
		
	}
	
	private MyBroadcastReceiver receiver;
	private class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(final Context context, Intent intent) {
			if(intent.getAction().equals("com.bribevan.mc.push")){
				String message = intent.getStringExtra("message");
				String type = intent.getStringExtra("type");
				String url = intent.getStringExtra("zwUrl");
				
				final Intent intent2 = new Intent();
				// Any type other than these two leaves the intent without a component.
				if("artical".equals(type)){
					intent2.setClass(AMainActivity.this, AbsContentActivity.class);
				}
				if("image".equals(type)){
					intent2.setClass(AMainActivity.this, ImgContentActivity.class);
				}
				intent2.putExtra("zwUrl", url);
				
				final CustomDialog dialog1 = new CustomDialog(context, 280, 280, R.layout.reg_dialog, R.style.Theme_dialog);
				BaseActivity.showCustomDialogWithTitle(dialog1, message, "示例资讯消息", "查看", new  View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Without a target activity the button just closes the dialog.
						if(intent2.getComponent() != null){
							AMainActivity.this.startActivity(intent2);
						}
				        dialog1.dismiss();
					}
				});
			}
		}
		
	}

	@Override
	public void nightMode(boolean isNightMode) {
		
	}
	
}
