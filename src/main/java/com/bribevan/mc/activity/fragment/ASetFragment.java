/*
 * A settings screen inside a sliding-menu activity: it shows font size, image load mode, push
 * state, cache size and app version, and opens a separate screen for several of them. Slow work
 * runs on plain threads that post Messages to Handler fields, and those handlers update the views:
 * cache sizing, cache clearing and the update check against MyApp.versionUrl. An update check
 * fills mHashMap, which later supplies the description, download URL and file name. The update
 * flow is notice dialog, then a download dialog with a cancellable progress bar, then the
 * installer once the download finishes.
 */
package com.bribevan.mc.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bribevan.mc.activity.AMainActivity;
import com.bribevan.mc.activity.AboutUsActivity;
import com.bribevan.mc.activity.CopyRightActivity;
import com.bribevan.mc.activity.FeedBackActivity;
import com.bribevan.mc.activity.FontSetActivity;
import com.bribevan.mc.activity.ImgLoadModeActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.viewer.widget.ToggleListener;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.push.PushUtil;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.Utils;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;

@SuppressLint("NewApi")
public class ASetFragment extends Fragment{
	private ImageButton returnBtn; 
	private ImageButton versionUpdate;
	private ImageButton copyRight; 
	private ImageButton aboutUs;
	private ProgressDialog progressDialog;
	/**
	 * Update info returned by RequestByHttpGet.isUpdate; this class reads its isUpdate, desc, url
	 * and name keys. It is replaced on each checkUpdate and read later by the dialog and the
	 * download thread.
	 */
	private HashMap<String, String> mHashMap;
	/**
	 * Set by the download dialog's cancel button on the UI thread and polled by the download
	 * thread after each read.
	 */
	private boolean cancelUpdate = false;
	private ProgressBar mProgress;
	/**
	 * Message codes for mHandler: DOWNLOAD repaints the bar, DOWNLOAD_FINISH installs,
	 * DOWNLOAD_ERROR repaints and shows the error toast.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int DOWNLOAD_ERROR = -1;
	private Dialog mDownloadDialog;
	/**
	 * Download directory, assigned by the download thread before resolveApkFile uses it.
	 */
	private String mSavePath;
	/**
	 * Download percent, written by the download thread and copied to mProgress when mHandler
	 * handles DOWNLOAD or DOWNLOAD_ERROR.
	 */
	private int progress;
	private ImageView update; 
	private MyApp myApp;
	private TextView version; 
	private TextView fontSize; 
	private String font; 
	private ImageButton fontSizeSet; 
	private TextView showCache; 
	private TextView clearCacheBtn; 
	private ProgressBar progressCache; 
	private RelativeLayout pushLayout; 
	private ImageButton feedBackBtn; 
	private ImageButton imgLoadMode;
	private ToggleButton toggle_Push;
	private ImageButton toggleButton_Push;
	private TextView showImgLoadMode;
	private String imageLoadMode; 
	private SharedPreferences sp=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance across configuration changes, so its fields and Handler instances
		// outlive activity recreation.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView=inflater.inflate(R.layout.set1, container, false);
		myApp=(MyApp) getActivity().getApplication();
		// The same preference file is opened again in clearCacheHandler; MODE_MULTI_PROCESS makes
		// it reload when another process changed it.
		sp=getActivity().getSharedPreferences("cns_app", Activity.MODE_MULTI_PROCESS);
		returnBtn=(ImageButton)rootView.findViewById(R.id.returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((AMainActivity)getActivity()).getSlidingMenu().toggle();
			}
		});
		fontSizeSet=(ImageButton)rootView.findViewById(R.id.fontSizeSet);
		fontSize=(TextView)rootView.findViewById(R.id.fontSize);
		font=sp.getString("fontSize","大");
		fontSize.setText(font);
		fontSizeSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),FontSetActivity.class);
				ASetFragment.this.startActivity(intent);
			}
		});
		
		showImgLoadMode=(TextView)rootView.findViewById(R.id.showImgLoadMode);
		imgLoadMode=(ImageButton)rootView.findViewById(R.id.imgLoadMode);
		imgLoadMode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),ImgLoadModeActivity.class);
				ASetFragment.this.startActivity(intent);
			}
		});
		feedBackBtn=(ImageButton)rootView.findViewById(R.id.feedBackBtn);
		feedBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    Intent intent=new Intent();
			    intent.setClass(getActivity(),FeedBackActivity.class);
			    startActivity(intent);
			}
		});
		
		showCache=(TextView)rootView.findViewById(R.id.showCache);
		progressCache=(ProgressBar)rootView.findViewById(R.id.progressCache);
		// Starts measuring the cache off the main thread; the spinner stays visible until
		// cacheHandler posts the text.
		getCache();
		clearCacheBtn=(TextView)rootView.findViewById(R.id.clearCacheBtn);
		clearCacheBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgressDialog(getString(R.string.clearCache_loading));
				// Runs on a worker thread, and the size is measured before deleting so the dialog
				// can report how much was freed. A failed delete sends -1 instead of a size, which
				// clearCacheHandler turns into the error dialog.
				new Thread(){
					public void run(){
						File file = new File(FileCacheUtil.getCachePath());
						long fileSize = FileUtil.getFileSize(file);
						boolean bool = FileUtil.deleteAllFile(file);
						if(!bool) fileSize=-1;
						Message msg=new Message();
						msg.obj = fileSize;
						clearCacheHandler.sendMessage(msg);
					}
				}.start();
			}
		});
		
		toggle_Push=(ToggleButton) rootView.findViewById(R.id.toggle_AutoPlay);
		toggleButton_Push= (ImageButton) rootView.findViewById(R.id.toggleButton_AutoPlay);
		pushLayout=(RelativeLayout) rootView.findViewById(R.id.rl_pushLayout);
		// initToggle runs before setListeners, so setting the initial checked state does not fire
		// ToggleListener.
		initToggle();
		setListeners();
		
		versionUpdate=(ImageButton) rootView.findViewById(R.id.versionUpdate);
		versionUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				checkVersionUpdate();
			}
		});
		update=(ImageView)rootView.findViewById(R.id.update); 
		version=(TextView)rootView.findViewById(R.id.version);
		String versionName=getVersionName(getActivity());
		version.setText(versionName);
		// A silent check when the view is created; it only shows or hides the update badge through
		// updateImgHandler and passes false so no dialog opens.
		new Thread(){
			public void run(){
				Message msg=new Message();
				boolean ifUpdate=checkUpdate(false);
				msg.obj = ifUpdate;
				updateImgHandler.sendMessage(msg);
			}
		}.start();
		
		copyRight=(ImageButton)rootView.findViewById(R.id.copyRight);
		copyRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),CopyRightActivity.class);
				ASetFragment.this.startActivity(intent);
			}
		});
		aboutUs=(ImageButton)rootView.findViewById(R.id.aboutUs);
		aboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),AboutUsActivity.class);
				ASetFragment.this.startActivity(intent);
			}
		});
		
		return rootView;
	}
	/**
	 * prepare to set the status of push
	 */
	private void initToggle(){
		// The thumb position follows the stored push state: when on, ALIGN_LEFT anchors the thumb
		// and the text is right-aligned; when off, ALIGN_RIGHT anchors it and the text is
		// left-aligned.
		Boolean isPush =  PushUtil.isPushOpen(getActivity());
		toggle_Push.setChecked(isPush);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toggleButton_Push
				.getLayoutParams();
		if (isPush) {
			params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
			params.addRule(RelativeLayout.ALIGN_LEFT,
					R.id.toggleButton_AutoPlay);
			toggleButton_Push.setLayoutParams(params);
			toggle_Push.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			params.addRule(RelativeLayout.ALIGN_RIGHT,
					R.id.toggle_AutoPlay);
			params.addRule(RelativeLayout.ALIGN_LEFT, -1);
			toggleButton_Push.setLayoutParams(params);
			toggle_Push.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
	}

	/**
	 * set listeners for push
	 */
	private void setListeners(){
		// ToggleListener handles checked-state changes; tapping the thumb or the whole row only
		// calls toggle(), which then fires that listener.
		toggle_Push.setOnCheckedChangeListener(new ToggleListener(getActivity(),
				toggle_Push, toggleButton_Push));
		View.OnClickListener clickToToggleListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toggle_Push.toggle();
			}
		};
		toggleButton_Push.setOnClickListener(clickToToggleListener);
		pushLayout.setOnClickListener(clickToToggleListener);
	}
	
	/**
	 *  cache info  
	 */
	private void getCache(){
		progressCache.setVisibility(View.VISIBLE);
		new Thread(){
			public void run(){
				// A missing cache directory is reported as zero without measuring. Otherwise the
				// size is shown in megabytes to two decimals, e.g. 3145728 bytes / 1048576 =
				// 3.00MB.
				File file = new File(FileCacheUtil.getCachePath());
				if(file.exists()){
					long fileSize =FileUtil.getFileSize(file);
					DecimalFormat df = new DecimalFormat("#0.00");
					String fileSizeString =df.format(fileSize/(1024*1024D)) +"MB";
					String cacheText = "当前缓存:"+ fileSizeString;
					Message msg=new Message();
					msg.obj = cacheText;
					cacheHandler.sendMessage(msg);
				} else {
					Message msg=new Message();
					msg.obj = "当前缓存:0.00MB";
					cacheHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	private void checkVersionUpdate(){
		// Without a connection only a toast is shown. Otherwise the check runs on a worker thread,
		// and updateHandler dismisses the progress dialog and shows the result.
		boolean b=Utils.checkInternetConnect(getActivity());
		if(b){
			showProgressDialog(getString(R.string.checkUpdate_loading));
			new Thread(){
				public void run(){
					Message msg=new Message();
					boolean ifUpdate=checkUpdate(false);
					msg.obj = ifUpdate;
					updateHandler.sendMessage(msg);
				}
			}.start();
			
		}else{
			Toast.makeText(getActivity(), getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void showDialog(String msg){
		new AlertDialog.Builder(getActivity())
				.setTitle(getString(R.string.str_message_show))
				.setMessage(msg)
				.setPositiveButton(getString(R.string.str_close), null).show();
	}
	
	private void showProgressDialog(String msg){
		// One field holds the dialog for both cache clearing and update checking;
		// clearCacheHandler and updateHandler dismiss whichever was shown last.
		progressDialog=ProgressDialog.show(getActivity(), "", msg,false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-reads font size and image mode and re-measures the cache on every resume, so values
		// saved under these keys while another screen was in front appear on return.
		font=sp.getString("fontSize","大");
		fontSize.setText(font);
		imageLoadMode=sp.getString("imgLoadMode","1");
		showImgLoadMode.setText(Utils.getImgLoadMode(imageLoadMode));
		getCache();
	}
	
	/**
	 * return isUpdate
	 * @param showUpdateNotice  whether to show the update notice when a new version exists
	 * @return true or false
	 */
	public boolean checkUpdate(final boolean showUpdateNotice){
		// Makes the network request on the calling thread; both callers here run it on a worker
		// thread. String.valueOf turns a missing isUpdate entry into "null", which counts as no
		// update; only the exact value Y yields true.
		int versionCode=getVersionCode(getActivity());
		mHashMap=RequestByHttpGet.isUpdate(mHashMap, versionCode, MyApp.versionUrl);
		boolean result=(String.valueOf(mHashMap.get("isUpdate"))).equals("Y")?true:false;
		// Both callers here pass false; the notice is instead opened by updateHandler.
		if(result&&showUpdateNotice){
			showNoticeDialog();
		}
		return result;
	}
	
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// Uses a fixed package name; if the lookup fails the code stays 0.
			versionCode=context.getPackageManager().getPackageInfo("com.bribevan.mc.activity", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	private String getVersionName(Context context){
		// Falls back to 1.0 when the package lookup fails.
		String versionName="1.0";
		try {
			versionName=context.getPackageManager().getPackageInfo("com.bribevan.mc.activity", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.checkUpdate_title));
		builder.setMessage(getString(R.string.checkUpdate_msg));
		// A non-blank desc from the server, trimmed, replaces the default message.
		if(mHashMap!=null){
			if(mHashMap.containsKey("desc")&&mHashMap.get("desc").trim().length()>0)
				builder.setMessage(mHashMap.get("desc").trim());
		}
		builder.setPositiveButton(getString(R.string.checkUpdate_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();
			}
		});
		builder.setNegativeButton(getString(R.string.checkUpdate_later), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog noticeDialog = builder.create();
		// Not cancelable, so it closes only through one of its two buttons.
		noticeDialog.setCancelable(false);
		noticeDialog.show();
	}

	@SuppressLint("InflateParams")
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.checkUpdate_download));
		final LayoutInflater inflater = LayoutInflater.from(getActivity());
		View v = inflater.inflate(R.layout.progress, null);
		// A new progress bar is inflated for every download dialog and kept in mProgress for
		// mHandler.
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setNegativeButton(getString(R.string.str_quxiao), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});
		// Not cancelable, so the download stops only through the cancel button, and the thread
		// sees that flag after its next read.
		mDownloadDialog = builder.create();
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		// a previous cancel must not abort the new download
		cancelUpdate = false;
		downloadApk();
	}

	private void downloadApk() {
		new downloadApkThread().start();
	}

	@Instrumented
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			// These are declared outside the try so finally can pick the message. A length of 0
			// (empty body or any exception) means error. A numread of 0 or less means the stream
			// ended, so install follows. A cancel that breaks after a positive read sends nothing.
			URL url = null;
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			int count = 0;
			int length = 0;
			int numread = 0;
			try {
				mSavePath = FileUtil.getFilePath("cache/download");
				 url = new URL(mHashMap.get("url"));
				 // url was just constructed, so the instanceof test always holds and the
				 // connection is opened through HttpInstrumentation.openConnection.
				 conn = (HttpURLConnection) (!(url instanceof URL) ? url.openConnection()
					: HttpInstrumentation.openConnection((URL)url));
				conn.connect();
				// getContentLength returns -1 when the size is unknown; progress then stays
				// unchanged, and only the finish or error message updates the bar.
				length = conn.getContentLength();
				if(length == 0){
					progress=100;
				} else {
					is = conn.getInputStream();
					File file = new File(mSavePath);
					if (!file.exists()) {
						file.mkdirs();
					}
					// A server name that resolves outside mSavePath yields null and is handled
					// like any other failure.
					File apkFile = resolveApkFile();
					if (apkFile == null) {
						throw new IOException("Invalid apk file name");
					}
					fos = new FileOutputStream(apkFile);
					byte[] buf = new byte[1024];
					do {
						numread = is.read(buf);
						if (numread > 0) {
							count += numread;
							// The percent of bytes received so far, e.g. 524288 of 2097152 gives
							// 25. A message is posted after every read, even when the percent is
							// unchanged.
							progress = length > 0 ? (int) (((float) count / length) * 100) : progress;
							mHandler.sendEmptyMessage(DOWNLOAD);
							fos.write(buf, 0, numread);
						}
						// Checked after writing, so the chunk just read is saved before the loop
						// stops.
						if (cancelUpdate==true) {
							break;
						}
					} while (numread > 0);
				}
		} catch (Exception e) {
			// Forces the error path in finally, whatever stage failed.
			length = 0;
			e.printStackTrace();
		}finally{
			if(length == 0) {
				progress=100;
				mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
			} else {
				if (numread <= 0) {
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
			}
			try{
				if(is!=null) is.close();
				if(fos!=null) fos.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
			// Runs in every case, including cancel and error, after the final message has been
			// posted.
			mDownloadDialog.dismiss();
		}
	};

	private File resolveApkFile() {
		// Rejects names that resolve outside the save directory, e.g. a name of ../other.apk
		// resolves into the parent folder and returns null. The download and installApk both call
		// this, so they use the same file.
		File apkFile = new File(mSavePath, mHashMap.get("name"));
		try {
			String base = new File(mSavePath).getCanonicalPath();
			String path = apkFile.getCanonicalPath();
			if (path.startsWith(base + File.separator)) {
				return apkFile;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void installApk(){
		File apkfile = resolveApkFile();
		if (apkfile != null && apkfile.exists()) {
			// Passes the downloaded file to the package installer through a view intent, then
			// finishes the host activity.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse("file://" + apkfile.toString()),"application/vnd.android.package-archive");
			getActivity().startActivity(i);
			getActivity().finish();
		}
	}
	
	/**
	 * Runs on the looper of the thread that constructed the fragment; all three download messages
	 * arrive here from downloadApkThread.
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
				Toast.makeText(getActivity().getApplicationContext(), getString(R.string.checkUpdate_downloadError), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * msg.obj is the Long from the clearing thread, and -1 means the delete failed. On success the
	 * label is set to zero rather than re-measured, and videoCache, firstPic_lastModified, adUrl
	 * and durationMillis are blanked. The freed size is then shown, e.g. 5242880 bytes as 5.00MB.
	 */
	Handler clearCacheHandler=new Handler(){
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			Long fileSize = (Long)msg.obj;
			if(fileSize>=0){
				DecimalFormat df = new DecimalFormat("#0.00");
				String fileSizeString = df.format(fileSize/(1024*1024D)) +"MB";
				showCache.setText("当前缓存:0.00MB");
				SharedPreferences sp=getActivity().getSharedPreferences("cns_app", Activity.MODE_MULTI_PROCESS);
				SharedPreferences.Editor edit=sp.edit();
				edit.putString("videoCache", "");
				edit.putString("firstPic_lastModified", "");
				edit.putString("adUrl", "");
				edit.putLong("durationMillis", 0);
				edit.commit();
				showDialog(fileSizeString+"缓存已清除！");
			} else {
				showDialog(getString(R.string.clearCache_error));
			}
		}
	};
	
	/**
	 * Receives the finished label text from getCache and swaps the spinner for it.
	 */
	Handler cacheHandler=new Handler(){
		public void handleMessage(Message msg) {
		    String cacheText= (String)msg.obj;
			showCache.setText(cacheText);
			progressCache.setVisibility(View.GONE);
			showCache.setVisibility(View.VISIBLE);
		}
	};
	
	
	/**
	 * Shows the update badge only when the silent check from onCreateView found a newer version.
	 */
	Handler updateImgHandler=new Handler(){
		public void handleMessage(Message msg) {
			boolean b=(Boolean)msg.obj;
			if(b){
				update.setVisibility(View.VISIBLE);
			} else {
				update.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * The result of a check the user started: it dismisses the checking dialog, then reports that
	 * the version is current or opens the update notice.
	 */
	Handler updateHandler=new Handler(){
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			boolean b=(Boolean)msg.obj;
			if(!b){
				showDialog(getString(R.string.checkUpdate_isNew));
			} else {
				showNoticeDialog();
			}
		}
	};
}
