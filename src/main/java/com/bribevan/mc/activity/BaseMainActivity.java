/*
 * Base for the main screens that carry a right-side sliding menu. onCreate puts
 * ARightFragment_New, tagged "usercenter", behind the content and sizes the menu to three quarters
 * of the screen width. Swipes on the content are disabled, so the menu opens only from code.
 * Resources are pinned to defaults, as in BaseActivity. Night mode is left to the subclass:
 * nightMode receives MyApp.nightMode on each resume and false on each stop.
 */
package com.bribevan.mc.activity;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bribevan.mc.activity.fragment.ARightFragment_New;
import com.bribevan.mc.application.MyApp;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * 基类用于管理SlidingMenu
 *
 */
public abstract class BaseMainActivity extends SlidingFragmentActivity {
	
	private boolean nightMode;
	private WindowManager mWindowManager;
	protected TextView mNightView;
	public long exitTime = 0;
	protected MyApp myApp;
	
	@Override
	public Resources getResources() {

		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		myApp = (MyApp) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setBehindContentView(R.layout.a_right_frame);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.rightFrame, new ARightFragment_New(), "usercenter")
				.commit();
		initSlidingMenu();
		// Sets the app-wide flag on MyApp once the menu screen is built.
		myApp.isOpen = true;
	}

	protected void initSlidingMenu() {
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);
		int width = MyApp.screenWith;
		// The menu is three quarters of the screen width: a 1080-pixel screen gives a 810-pixel
		// menu.
		sm.setBehindWidth(width * 3 / 4);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setFadeDegree(0.0f);
		// TOUCHMODE_NONE stops swipes on the content from opening the menu, so it can only be
		// opened by a call on the SlidingMenu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bribevan.mc.push");
		nightMode(MyApp.nightMode);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Night styling is turned off on every stop and applied again on the next resume if
		// MyApp.nightMode is still set.
		nightMode(false);
	}
	
	public abstract void nightMode(boolean nightMode);
}
