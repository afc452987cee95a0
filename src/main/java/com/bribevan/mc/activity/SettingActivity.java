/*
 * Runs the app's settings screen, where each row opens another screen, clears the cache, shares
 * the app, toggles push, or checks for and installs a new version. Slow work (sizing or deleting
 * the cache, the version request, the APK download) runs on plain threads that post results to
 * Handlers, which update views on the main thread. The version request fills mHashMap, which the
 * update dialogs, the download thread and getApkFile then read, so a check has to finish before
 * any download starts. The download thread and the dialogs also share progress and cancelUpdate.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bribevan.mc.activity.viewer.widget.CustomDialog;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.push.PushUtil;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;

public class SettingActivity extends BaseActivity {

	private ImageButton returnBtn;
	private RelativeLayout rl_aboutUs;
	private RelativeLayout rl_clearCache;
	private RelativeLayout rl_copyRight;
	private View rl_share;
	private RelativeLayout rl_feedBack;

	private RelativeLayout rl_refreshMode;
	private ToggleButton tb_refreshMode;// 刷新方式

	private View push;// 推送
	private ToggleButton tb_push;

	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;

	private TextView showCache;
	private ProgressBar progressCache;

	private boolean isAutorefresh;// 自动刷新

	private TextView update;

	private ProgressBar mProgress;

	/**
	 * Message codes handled by mHandler; the download thread also sends DOWNLOAD_ERROR when it
	 * sees an empty response or an exception.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_ERROR = -1;

	private String font;

	private String mSavePath;
	/**
	 * Download percentage from 0 to 100, written by the download thread and read by mHandler on
	 * the main thread.
	 */
	private int progress;
	/**
	 * Reply from the version request; this class reads the keys "isUpdate", "desc", "url" and
	 * "name".
	 */
	private HashMap<String, String> mHashMap;
	private Dialog mDownloadDialog;
	/**
	 * Set by the download dialog's cancel button and checked by the download loop after each chunk
	 * it reads.
	 */
	private boolean cancelUpdate = false;

	private TextView version;
	private RelativeLayout rl_versionCode;
	/**
	 * A single Toast is reused so that a new message replaces the one showing instead of queuing
	 * behind it.
	 */
	private Toast toast;

	// 分享
	protected static UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	protected CustomShareBoard shareBoard = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (MyApp.nightMode) {
			setContentView(R.layout.set_new_night);
		} else {
			setContentView(R.layout.set_new);
		}
		initViews();
	}

	@Override
	void night() {

	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		// The same "cns_app" preferences file is opened again in clearCacheHandler and written in
		// onPause.
		sp = getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
		returnBtn = (ImageButton) findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SettingActivity.this.finish();
			}
		});
		rl_aboutUs = (RelativeLayout) findViewById(R.id.rl_AboutUs);
		rl_aboutUs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						AboutUsActivity.class);
				startActivity(intent);
			}
		});

		showCache = (TextView) findViewById(R.id.showCache);
		progressCache = (ProgressBar) findViewById(R.id.progressCache);

		rl_clearCache = (RelativeLayout) findViewById(R.id.rl_ClearCache);
		rl_clearCache.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgressDialog(getString(R.string.clearCache_loading));
				new Thread() {
					@Override
					public void run() {
						File file;
						// The size is measured before deleting. If deletion reports failure, the
						// size is forced to 0, which makes clearCacheHandler show the error text
						// instead of a freed amount.
						long fileSize =0;
						file = new File(FileCacheUtil.getCachePath());
						fileSize = FileUtil.getFileSize(file);
						if (!FileUtil.deleteAllFile(file)) {
							fileSize = 0;
						}

						Message msg = new Message();
						// Autoboxed to Long; clearCacheHandler casts it back.
						msg.obj = fileSize;
						clearCacheHandler.sendMessage(msg);
					}
				}.start();
			}
		});

		rl_copyRight = (RelativeLayout) findViewById(R.id.rl_CopyRight);
		rl_copyRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						CopyRightActivity.class);
				startActivity(intent);
			}
		});

		rl_share = (View) findViewById(R.id.rl_share);
		rl_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each share field uses the value stored in preferences when there is one,
				// otherwise a bundled default from MyApp or the string resources.
				String img = sp.getString("shareAppImg", null);
				if (null == img) {
					img = MyApp.ShareAppPic;
				}
				String title = sp.getString("shareAppTitle", null);
				if (null == title) {
					title = SettingActivity.this.getResources().getString(
							R.string.shareApptitle);
				}
				String content = sp.getString("shareAppContent", null);
				if (null == content) {
					content = SettingActivity.this.getResources().getString(
							R.string.shareAppcontent);
				}
				String url = sp.getString("shareAppUrl", null);
				if (null == url) {
					url = MyApp.ShareAppUrl;
				}
				SocializeConfigUtil.setShareContent3(mController,
						SettingActivity.this, title, content, url, img);
				SocializeConfigUtil.configPlatforms(mController,
						SettingActivity.this);

				shareBoard = new CustomShareBoard(SettingActivity.this, content);
				shareBoard.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			}
		});

		rl_feedBack = (RelativeLayout) findViewById(R.id.rl_FeedBack);
		rl_feedBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), FeedBackActivity.class);
				startActivity(intent);
			}
		});

		rl_refreshMode = (RelativeLayout) findViewById(R.id.rl_refresh_mode);
		tb_refreshMode = (ToggleButton) findViewById(R.id.tb_refresh_mode_switch);
		// The switch itself ignores taps; it only reflects state, and its row's click listener is
		// what changes it.
		tb_refreshMode.setClickable(false);
		// Auto refresh defaults to on when the key has never been stored.
		isAutorefresh = sp.getBoolean("isAutoRefresh", true);
		tb_refreshMode.setChecked(isAutorefresh);
		rl_refreshMode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		push = (View) findViewById(R.id.rl_push);
		tb_push = (ToggleButton) findViewById(R.id.tb_push_switch);
		tb_push.setClickable(false);
		tb_push.setChecked(PushUtil.isPushOpen(this));
		push.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current state is read before toggling, so the saved value is its inverse and
				// the switch and the stored push setting stay in step.
				boolean on = PushUtil.isPushOpen(SettingActivity.this);
				tb_push.toggle();
				PushUtil.setPushOpen(SettingActivity.this, !on);
			}
		});
		update = (TextView) findViewById(R.id.update);
		version = (TextView) findViewById(R.id.version);
		version.setText(getVersionName(getApplicationContext()));
		rl_versionCode = (RelativeLayout) findViewById(R.id.rl_VersionCode);
		rl_versionCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkVersionUpdate();
			}
		});
		// Background check run when the screen opens. Passing false means no notice dialog
		// appears; the result only shows or hides the update badge through updateImgHandler.
		new Thread() {
			public void run() {
				Message msg = new Message();
				msg.obj = checkUpdate(false);
				updateImgHandler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Runs on the main thread. It dismisses the dialog opened by the clear-cache click. A positive
	 * size is shown in megabytes (5242880 bytes gives "5.00MB"), and the stored video cache,
	 * first-picture timestamp, ad URL and duration are reset so they no longer point at deleted
	 * files.
	 */
	Handler clearCacheHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			Long fileSize = (Long) msg.obj;
			if (fileSize > 0) {
				DecimalFormat df = new DecimalFormat("#0.00");
				String fileSizeString = df
						.format((fileSize / 1048576.0)) + "MB";
				showCache.setText("缓存:0.00MB");
				SharedPreferences sp = getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("videoCache", "");
				editor.putString("firstPic_lastModified", "");
				editor.putString("adUrl", "");
				editor.putLong("durationMillis", 0);
				editor.commit();
				showCustomDialog(SettingActivity.this, fileSizeString + "缓存已清除！");
			} else {
				showCustomDialog(SettingActivity.this,
						getString(R.string.clearCache_error));
			}
		}
	};


	/**
	 * Called from onResume, so the shown size is refreshed each time the screen comes back into
	 * view. A missing cache directory is reported as zero without being measured.
	 */
	private void getCache() {
		progressCache.setVisibility(View.VISIBLE);
		new Thread() {
			@Override
			public void run() {
				File file = new File(FileCacheUtil.getCachePath());
				if (file.exists()) {
					long fileSize = FileUtil.getFileSize(file);
					DecimalFormat df = new DecimalFormat("#0.00");
					// Dividing by 1048576.0 converts bytes to megabytes; for example, 1572864
					// bytes formats as "1.50MB".
					String fileSizeString = df.format((fileSize / 1048576.0))
							+ "MB";
					String cache = "当前缓存:" + fileSizeString;
					Message msg = new Message();
					msg.obj = cache;
					cacheHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.obj = "当前缓存:0.00MB";
					cacheHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	Handler cacheHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String cache = (String) msg.obj;
			showCache.setText(cache);
			progressCache.setVisibility(View.GONE);
			showCache.setVisibility(View.VISIBLE);
		}
	};

	Handler updateImgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			boolean update1 = (Boolean) msg.obj;

			if (update1) {
				update.setVisibility(View.VISIBLE);
			} else {
				update.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Connectivity is checked first; with no network only a toast is shown and no request thread
	 * starts.
	 */
	private void checkVersionUpdate() {
		boolean flag = Utils.checkInternetConnect(this);
		if (flag) {
			showProgressDialog(getString(R.string.checkUpdate_loading));
			new Thread() {
				public void run() {
					Message msg = new Message();
					msg.obj = checkUpdate(false);
					updateHandler.sendMessage(msg);
				}
			}.start();

		} else {
			showTextToast(getString(R.string.errorNetMsg));
		}

	}

	/**
	 * Dismisses the checking dialog. It says the app is current when no update exists; otherwise
	 * it offers a download, using the server's "desc" text when that is non-blank.
	 */
	Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			boolean update = (Boolean) msg.obj;
			if (!update) {
				showCustomDialog(SettingActivity.this,
						getString(R.string.checkUpdate_isNew));
			} else {
				String msgUpdate=getString(R.string.checkUpdate_msg);
				final CustomDialog updateDialog = new CustomDialog(SettingActivity.this,
						280, 280, R.layout.reg_dialog,
						R.style.Theme_dialog);
				if (mHashMap != null) {
					if (mHashMap.containsKey("desc")) {
						if (mHashMap.get("desc").trim().length() > 0) {
							msgUpdate =mHashMap.get("desc").trim();
						}
					}
				}
				showCustomDialogWithTitle(updateDialog, msgUpdate, getString(R.string.checkUpdate_title), "下载",
						new android.view.View.OnClickListener() {
							public void onClick (View v)
					        {
								    // Starts the download dialog and thread; mHashMap already
								    // holds the URL from the check that produced this message.
								    showDownloadDialog();
									updateDialog.dismiss();
					        }
					    });
			}
		}
	};

	private void showDialog(String msg) {
		new AlertDialog.Builder(SettingActivity.this)
				.setTitle(getString(R.string.str_message_show))
				.setMessage(msg)
				.setPositiveButton(getString(R.string.str_close),
						null).show();
	}

	@Override
	public void onResume() {
		super.onResume();
		getCache();
	}

	/**
	 * Makes a network request, so the calls here run it off the main thread. String.valueOf turns
	 * a missing "isUpdate" value into "null", which is not "Y", so that case returns false. The
	 * notice dialog is shown only when the argument is true, and every call in this class passes
	 * false.
	 */
	public boolean checkUpdate(boolean isAutoOrGuanyu) {
		int versioncode = getVersionCode(SettingActivity.this);
		mHashMap = RequestByHttpGet.isUpdate(mHashMap, versioncode,
				MyApp.versionUrl);
		boolean isUpdate = false;
		if (String.valueOf(mHashMap.get("isUpdate")).equals("Y")) {
			isUpdate = true;
		}
		if (isUpdate && isAutoOrGuanyu) {
			showNoticeDialog();
		}
		return isUpdate;
	}

	/**
	 * Looks up the package by a fixed name; returns 0 if it is not found.
	 */
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					"com.bribevan.mc.activity", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Falls back to "1.0" if the package lookup fails.
	 */
	private String getVersionName(Context context) {
		String versionName = "1.0";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					"com.bribevan.mc.activity", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Not cancelable, so the user has to pick "now" or "later"; "now" goes straight to the
	 * download dialog.
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.checkUpdate_title));
		builder.setMessage(getString(R.string.checkUpdate_msg));
		if (mHashMap != null) {
			if (mHashMap.containsKey("desc")) {
				if (mHashMap.get("desc").trim().length() > 0) {
					builder.setMessage(mHashMap.get("desc").trim());
				}
			}
		}
		builder.setPositiveButton(getString(R.string.checkUpdate_now),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog();
					}
				});
		builder.setNegativeButton(getString(R.string.checkUpdate_later),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		Dialog noticeDialog = builder.create();
		noticeDialog.setCancelable(false);
		noticeDialog.show();
	}

	/**
	 * mProgress is assigned before the thread starts because mHandler updates it. cancelUpdate is
	 * cleared after the dialog opens so that a cancel from an earlier download does not stop this
	 * one at once.
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.checkUpdate_download));
		final LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setNegativeButton(getString(R.string.str_quxiao),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						cancelUpdate = true;
					}
				});
		mDownloadDialog = builder.create();
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		cancelUpdate = false;
		downloadApk();
	}

	private void downloadApk() {
		new downloadApkThread().start();
	}

	/**
	 * Runs on the main thread and turns the download thread's messages into progress-bar updates,
	 * the install step, or an error toast.
	 */
	private Handler mHandler = new Handler() {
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
		};
	};

	@Instrumented
	private class downloadApkThread extends Thread {
		public void run() {
			URL url;
			HttpURLConnection conn;
			int length = 0;
			InputStream is = null;
			FileOutputStream fos = null;
			int numread = 0;
			try {
				mSavePath = FileUtil.getFilePath("cache/download");
				url = new URL(mHashMap.get("url"));
				conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
				conn.connect();
				length = conn.getContentLength();
				// A zero-length response skips reading entirely and is reported as an error in the
				// finally block.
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
					byte buf[] = new byte[1024];
					do {
						numread = is.read(buf);
						if (numread > 0) {
							count += numread;
							// For example, with a length of 2048, reading the first 1024 bytes
							// gives 50. When the length is unknown (-1), progress keeps its
							// previous value.
							progress = length > 0 ? (int) (((float) count / length) * 100) : progress;
							// 更新进度
							mHandler.sendEmptyMessage(DOWNLOAD);
							fos.write(buf, 0, numread);
						}
					} while (!cancelUpdate && numread > 0);
				}
			} catch (Exception e) {
				length = 0;
				e.printStackTrace();
			} finally {
				if (length == 0) {
					progress = 100;
					mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
				} else if (numread <= 0) {
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
				// Both streams are closed whatever the outcome; a failure while closing is only
				// logged.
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
	}

	/**
	 * Canonicalizes both paths and requires the APK path to start with the directory path plus a
	 * separator. A "name" such as "../a.apk" resolves outside the directory and throws. The added
	 * separator also stops a sibling such as "download2" from matching the prefix "download".
	 */
	private File getApkFile() throws IOException {
		File base = new File(mSavePath).getCanonicalFile();
		File apkFile = new File(mSavePath, mHashMap.get("name"))
				.getCanonicalFile();
		String basePath = base.getPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!apkFile.getPath().startsWith(basePath)) {
			throw new IOException("Invalid file name");
		}
		return apkFile;
	}

	/**
	 * Resolves the same file the download wrote and returns quietly if the name is rejected or the
	 * file is absent. Otherwise it opens the file with the APK MIME type for the system installer
	 * and finishes this screen.
	 */
	private void installApk() {
		File apkfile;
		try {
			apkfile = getApkFile();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		startActivity(i);
		finish();
	}

	/**
	 * Reuses the existing Toast when there is one, changing only its text.
	 */
	private void showTextToast(String content) {
		if (toast == null) {
			toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
		} else {
			toast.setText(content);
		}
		toast.show();
	}

	/**
	 * Saves the video autoplay flag held in MyApp and closes any open share board so the popup
	 * does not outlive the paused screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		editor = sp.edit();
		editor.putBoolean("isVideoAutoPlay", MyApp.isVideoAutoPlay);
		editor.commit();
		if (shareBoard != null) {
			shareBoard.dismiss();
			shareBoard = null;
		}
	}

}
