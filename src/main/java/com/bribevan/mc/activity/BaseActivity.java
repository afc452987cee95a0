/*
 * Base for the app's plain activities. It pins resources to a default configuration, forces
 * portrait, strips the title bar and logs StrictMode violations. Between onResume and onPause it
 * listens for the app's push broadcast and turns each one into a message dialog that can open an
 * article or image page. While resumed in night mode it lays a translucent overlay window over the
 * screen, which onStop removes along with any open dialogs. It also provides a progress dialog
 * shared by all activities and two styles of message dialog.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class BaseActivity extends Activity {

	/**
	 * Static, so one progress dialog is shared across every activity; stopProgressDialog or onStop
	 * clears it.
	 */
	protected static CustomProgressDialog progressDialog;
	protected CustomDialog dialog;
	public MyApp myApp;

	private WindowManager mWindowManager;
	private boolean nightMode;
	protected TextView mNightView;
	private MyBroadcastReceiver receiver;
	

	@Override
	public Resources getResources() {

		// Each call resets the configuration to its defaults, so system settings such as the
		// user's font scale don't change the app's text size.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must happen before a subclass calls setContentView, so subclasses call
		// super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Violations of the disk, network and leak checks are only logged and never crash the app.
		if (Build.VERSION.SDK_INT > 10) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
					.penaltyLog().build());
		}
		myApp = (MyApp) getApplication();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		// The orientation is forced back to portrait on every resume, whatever the manifest or a
		// caller requested.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bribevan.mc.push");
		// A new receiver is registered on every resume and unregistered in onPause, so push
		// dialogs appear only while this activity is in the foreground.
		receiver = new MyBroadcastReceiver();
		// From API 33 the export flag is passed explicitly; RECEIVER_NOT_EXPORTED limits delivery
		// to broadcasts from within the app.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFilter);
		}

		if (MyApp.nightMode) {
			night();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering a receiver that was never registered throws IllegalArgumentException; it
		// is caught and logged so onPause always reaches the analytics call.
		try {
			unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();

			Log.d("special", "广播未注册异常");
		}
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	public void showProgressDialog(String msg) {

		// The dialog is built only when none exists, so the message is set only then; a later call
		// with different text shows the old message until the dialog is stopped.
		if (progressDialog == null) {

			progressDialog = CustomProgressDialog.createDialog(this,MyApp.screenWith);

			progressDialog.setMessage(msg);

			progressDialog.setCanceledOnTouchOutside(false);

			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		}

		// Any exception from show, such as one raised once the activity window is gone, is
		// ignored.
		try {
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	// 关闭提示框
	public static void stopProgressDialog() {

		if (progressDialog != null) {
			progressDialog.dismiss();

			// Clearing the reference makes the next showProgressDialog build a fresh dialog tied
			// to the calling activity.
			progressDialog = null;
		}
	}

	// 错误提示框
	public void showCustomDialog(Context context, String content) {

		// The reg_dialog layout is shared with the titled dialog; here its three-line block and
		// button group are hidden, leaving one message and one close button.
		dialog = new CustomDialog(context, 280, 280, R.layout.reg_dialog,
				R.style.Theme_dialog);

		Window dialogWindow = dialog.getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		lp.gravity = Gravity.CENTER;

		dialogWindow.setAttributes(lp);
		// If show fails, the method returns before touching any views inside the dialog.
		try{
			dialog.show();
		}catch(Exception e){
			return;
		}

		((LinearLayout) dialog.findViewById(R.id.ll_customdialog_3line))
				.setVisibility(View.GONE);
		TextView tvsm =(TextView)dialog.findViewById(R.id.tv_single_message);
		tvsm.setVisibility(View.VISIBLE);
		tvsm.setText(content);
		LinearLayout ll_reg_diag_button_group = (LinearLayout) dialog
				.findViewById(R.id.ll_reg_diag_button_group);
		ll_reg_diag_button_group.setVisibility(View.GONE);

		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.tv_button_reg_fail);
		tv_cancel.setVisibility(View.VISIBLE);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing both dialogs here keeps them from outliving the activity, and removing the
		// overlay pairs with night() in onResume.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		dayMode();
	}
	
	/**
	 * Static, and the caller supplies the dialog. The cancel button always dismisses it, but the
	 * confirm button runs only the caller's listener, so that listener must dismiss the dialog
	 * itself if needed.
	 */
	public static void showCustomDialogWithTitle(final CustomDialog dialog, String info,
			String title, String botton, View.OnClickListener listener) {
		
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);

		dialog.show();

		TextView tv = (TextView) dialog.findViewById(R.id.tv_reg_dialog_num);
		tv.setVisibility(View.GONE);

		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_reg_dialog_title);
		// A blank title is made INVISIBLE rather than GONE, so the title still takes up its space
		// in the layout.
		if (title != null && title.trim().length() > 0) {
			tv_title.setText( title);
		} else {
			tv_title.setVisibility(View.INVISIBLE);
		}
		
		TextView content = (TextView) dialog.findViewById(R.id.tv_reg_dialog_content);
		content.setText(info);

		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.tv_button_reg_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tv_confirm = (TextView) dialog
				.findViewById(R.id.tv_button_reg_confirm);
		tv_confirm.setText(botton);
		tv_confirm.setOnClickListener(listener);
		
		content.getLineCount();
		// A message that fits on one line is enlarged to 20sp.
		if (content.getLineCount()==1) {
			content.setTextSize(20.0f);
		}
		
	}
	
	void night() {
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The overlay is a full-screen application window that can't take focus or touches, so
		// input passes through to the activity below while the translucent background darkens it.
		final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		lp.gravity = Gravity.BOTTOM;
		lp.y = 10;
		try {

			// An existing overlay view is reused; dayMode sets it back to null after removing it.
			if (mNightView == null) {
				mNightView = new TextView(this);
			}
			mNightView.setBackgroundColor((0xAA000000));
			mWindowManager.addView(mNightView, lp);
		} catch (Exception e) {
		}
	}

	void dayMode() {
		// Only an overlay that night() created is removed, and clearing the field lets the next
		// night() build a new one.
		if (mNightView != null) {
			mWindowManager.removeView(mNightView);
			mNightView = null;
		}

	}

	private class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.bribevan.mc.push")) {
				// Pushes are ignored while the welcome page is showing.
				if (BaseActivity.this instanceof WelcomPageActivity) {
					return;
				}

				final Intent intent2 = new Intent();
				
				String message = intent.getStringExtra("message");
				String type = intent.getStringExtra("type");
				String url = intent.getStringExtra("zwUrl");
				String msg = intent.getStringExtra("umsg");
				
				// Only the types "artical" and "image" set a target activity; for any other type
				// the intent has no component, so the "查看" button just dismisses the dialog.
				if ("artical".equals(type)) {
					Log.d("fragment", "收到广播文章");
					intent2.setClass(BaseActivity.this,AbsContentActivity.class);
				}
				if ("image".equals(type)) {
					Log.d("fragment", "收到广播图片");
					intent2.setClass(BaseActivity.this,ImgContentActivity.class);
				}
				// The target page gets the link, the message extra and isPush = 1 so it can tell
				// it was opened from a push.
				intent2.putExtra("zwUrl", url);
				intent2.putExtra("isPush", 1);
				intent2.putExtra("umsg", msg);
			
				final CustomDialog dialog = new CustomDialog(context, 280, 280,
						R.layout.reg_dialog, R.style.Theme_dialog);
				showCustomDialogWithTitle(dialog, message, "示例站消息", "查看",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (intent2.getComponent() != null) {
									startActivity(intent2);
								}
								dialog.dismiss();
							}
						});

			}
		}
	}

}
