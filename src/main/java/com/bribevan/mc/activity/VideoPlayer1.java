/*
 * Plays a video named by the launching intent, either straight from a local path or, for a network
 * URL, while downloading it into a cache file under external storage. A background thread appends
 * ranged HTTP data to that file. It messages the main-thread handler when enough bytes exist to
 * start, when enough new bytes arrive after a stall, and when the download ends; the handler then
 * reloads the growing file and seeks to the last sampled position. While online, the completion
 * and error callbacks treat running out of cached data as a stall rather than an end. Gestures
 * toggle scaling and play/pause, and the pause and resume callbacks save and restore the position.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.viewer.widget.MyVideoView;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoPlayer1 extends Activity {
	private static final String TAG = "video";
	// 视频缓存文件夹地址
	private static final String localDir = "/chinanews/cache/video";
	//客户端中所有视频文件允许的总共空间
	private static final long MAX_VIDEO_CACHE_SIZE = 20971520 * 2;
	/**
	     * 单个视频文件允许的最大长度
	     * 单位为Byte
	     */
	 private static final long MAX_SINGLE_VIDEO_LENGTH = 20971520;


	// 已缓存足够数据，开始播放
	private static final int CACHE_VIDEO_READY = 1;
	// 出错后缓存有更新，继续播放
	private static final int CACHE_VIDEO_UPDATE = 2;
	/**
	 * Sent once the download loop reaches end of stream; the handler reloads the file and marks
	 * the cache complete.
	 */
	private static final int CACHE_VIDEO_END = 3;
	/**
	 * Only logs the handling thread; cancelDelayHide removes pending ones.
	 */
	private static final int HIDE_CONTROLER = 4;

	// Ready开始的缓存值
	private static final int READY_BUFF = 1024 * 1000;
	// 继续Play缓存的间隔
	private static final int CACHE_BUFF = 1024 * 600;
	//视频状态刷新
	private static final int VIDEO_STATE_UPDATE = 0;

	private static final int TIME = 6868;

	private MyVideoView mVideoView = null;
	/**
	 * Copied from MyApp in init and shared by all instances; setVideoScale uses the height as the
	 * box width, giving a landscape box.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	/**
	 * Holds the "videoCache" record, written as "size:name:size:name:...:total", which
	 * checkVideoCacheLog and VideoCacheCheck maintain.
	 */
	private SharedPreferences sp = null;
	private SharedPreferences.Editor  editor = null;
	// 双击全屏标示
	private boolean isFullScreen = false;
	/**
	 * Created only when a URL was passed; onTouchEvent forwards every touch to it.
	 */
	private GestureDetector mGestureDetector = null;
	private static final int SCREEN_FULL = 0;
	private static final int SCREEN_DEFAULT = 1;
	// 触摸间隔（防连击）
	private static long CLICK_INTERVAL = 800;
	/**
	 * The double-tap, single-tap and long-press stamps are compared with CLICK_INTERVAL, so a
	 * repeat within 800 ms is ignored.
	 */
	private long lastTimeonDoubleTap;
	private long lastTimeonLongClick;
	private long lastTimeonLongPress;
	private long lastTimeonSingleTapConfirmed;
	private long lastTimeonProgressChanged;
	private long lastTimemControlerExitListener;


	/**
	 * Tracks the player's own play/pause state, set by the PlayPauseListener and by long press;
	 * onPrepared uses it to reopen paused or playing.
	 */
	private boolean isPaused = false;
	/**
	 * Set only when onPause interrupted active playback, so onResume restarts just in that case.
	 */
	private boolean isPause = false;
	/**
	 * True once the download finishes or the cached file already matches the server length; the
	 * completion listener uses it to tell a real end from a stall.
	 */
	private boolean isCacheComplete = false;
	private String remoteUrl;
	/**
	 * Path of the cache file for network videos; the handler, the replay button and onResume all
	 * reload from it.
	 */
	private String localUrl;
	private long lastTime;

	// 弹窗提示框
	private PopupWindow popupWindow;
	//进度条
	protected static CustomProgressDialog progressDialog = null;
	private MyApp myApp;
	
	private ImageView iv_completion_button;//播放完毕重新播放按钮
	
	private TextView tvcache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbvideoplayer);
			
		// findViews must run first because init attaches listeners to mVideoView.
		findViews();
		init();
		// Without a URL, init has already called finish(), so nothing is played.
		if (remoteUrl != null) {
			playvideo(0);
		}
	}

	private void findViews() {
		mVideoView = (MyVideoView) findViewById(R.id.bbvideoview);
		tvcache = (TextView)findViewById(R.id.tvcache);
		videoBackground = (TextView) findViewById(R.id.loading_video_background);
		iv_completion_button = (ImageView) findViewById(R.id.iv_player_playicon);
		iv_completion_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replays the cached file from its start.
				iv_completion_button.setVisibility(View.GONE);
				mVideoView.setVideoPath(localUrl);
				mVideoView.start();
			}
		});

	}


	private TextView videoBackground;

	private String title;

	private void init() {
		Intent it = getIntent();
		myApp = (MyApp) getApplication();
		
		
		screenHeight = MyApp.screenHeight;
		screenWidth = MyApp.screenWith;
		
		// The same preference file backs the cache record that both cache helpers read and
		// rewrite.
		sp = getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		editor = sp.edit();
		remoteUrl = it.getStringExtra("url");	
		title = it.getStringExtra("title");
		videoCacheDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + localDir;
		videoCacheName = remoteUrl == null ? null : remoteUrl.substring(remoteUrl.lastIndexOf("/")+1);
		System.out.println("remoteUrl: "+ remoteUrl);
		// The "cache" extra seeds localUrl, but playvideo replaces it for network URLs.
		if (remoteUrl != null) {
			//视频控制面板
			localUrl = it.getStringExtra("cache");
			MediaController mediaController = new MediaController(this);
			mVideoView.setMediaController(mediaController);
			
			
			mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mediaplayer) {
					Log.d(TAG, "onPreparedListener");
					// Reopens at playedTime while paused, else at curPosition, which the
					// one-second state loop samples, so a reload after a stall resumes near where
					// playback stopped.
					if (isPaused) {
						mVideoView.seekTo(playedTime);
						mVideoView.pause();
					} else {
						mVideoView.seekTo(curPosition);
						mediaplayer.start();
					}
					
					// Scale is reapplied here because the video's size is known only once it is
					// prepared.
					if(!isFullScreen){
					setVideoScale(SCREEN_DEFAULT);

					} else {
						setVideoScale(SCREEN_FULL);
					}
					
				}
			});
			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mediaplayer) {
					Log.d(TAG,"onCompletion++");

					// Reaching the end while online with an incomplete cache means playback caught
					// up with the download: count a stall, pause, and wait for CACHE_VIDEO_UPDATE
					// to reload.
					boolean b = Utils.checkInternetConnect(getApplicationContext());
					if(b&&!isCacheComplete){
						iserror = true;
						errorCnt++;
						mVideoView.pause();
						showProgressDialog("视频缓存,玩命加载中... ...");
					}else{
						// A genuine end resets the resume position and shows the replay button;
						// offline, the activity closes.
						curPosition = 0;
						mVideoView.pause();
						iv_completion_button.setVisibility(View.VISIBLE);
						if (!b) {
							Toast.makeText(VideoPlayer1.this, R.string.errorNetMsg, Toast.LENGTH_LONG).show();
							VideoPlayer1.this.finish();
						}
					}
				}
			});

			mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener(){
				public boolean onError(MediaPlayer mediaplayer, int i, int j){
					// An error is handled like a stall, raising errorCnt so the next reload waits
					// for more data.
					iserror = true;
					errorCnt++;
					showProgressDialog("视频缓存,玩命加载中... ...");

					boolean b = Utils.checkInternetConnect(getApplicationContext());
					
					if (!b) {
						Toast.makeText(getApplicationContext(), getString(R.string.errorNetMsg), Toast.LENGTH_LONG).show();
						// The one-second delay lets the toast appear before the dialog is
						// dismissed and the activity finishes; returning true marks the error
						// handled, so MediaPlayer does not also call the completion listener.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								stopProgressDialog();
								VideoPlayer1.this.finish();
							}
						}, 1000);
						return true;	
					}else{
						mVideoView.pause();
						Log.d(TAG,"onError");
					}
					return true;
				}
			});


			mVideoView.setPlayPauseListener(new MyVideoView.PlayPauseListener(){
				// Starting playback hides the loading dialog.
				public void onPlay(){			
					Log.d(TAG,"onPlayPause  play");	
					isPaused=false;
					stopProgressDialog();
				}
				public void onPause(){
					Log.d(TAG,"onPlayPause  pause");	
					isPaused=true;
				}
			});

			mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}
			});

			mVideoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

				@Override
				public void onSeekComplete(MediaPlayer mp) {
					Log.d("TAG", "onSeekComplete");
				}
			});

			mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) { //开始缓存数据
						Log.d("TAG", "MEDIA_INFO_BUFFERING_START");
					}
					if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {   //缓存数据结束
						Log.d("TAG", "MEDIA_INFO_BUFFERING_END");
						// Dismisses without clearing the static field, so a later
						// showProgressDialog shows this same dialog again.
						if (progressDialog!= null) progressDialog.dismiss();
					}
					return false;
				}
			});


			mGestureDetector = new GestureDetector(
					new GestureDetector.SimpleOnGestureListener() {
						public boolean onDoubleTap(MotionEvent e) {
							long time = System.currentTimeMillis();
							// With CLICK_INTERVAL 800, a second double tap 500 ms after the last
							// is swallowed; one after 900 ms toggles scale.
							if(time - lastTimeonDoubleTap < CLICK_INTERVAL) {
								return true;
							}
							lastTimeonDoubleTap = time;

							if (isFullScreen)
								setVideoScale(SCREEN_DEFAULT);
							else
								setVideoScale(SCREEN_FULL);
							// Flips the flag after scaling, so onPrepared reapplies the mode just
							// chosen.
							isFullScreen = !isFullScreen ? true : false;
							return true;
						}

						public boolean onSingleTapConfirmed(MotionEvent e) {
							long time = System.currentTimeMillis();

							// Only records the time; a single tap has no other effect.
							if(time - lastTimeonSingleTapConfirmed < CLICK_INTERVAL) {
								return true;
							}
							lastTimeonSingleTapConfirmed = time;
							return true;
						}

						public void onLongPress(MotionEvent e) {
							long time = System.currentTimeMillis();
							if(time - lastTimeonLongPress < CLICK_INTERVAL) {
								return;
							} 
							lastTimeonLongPress = time;

							// Long press toggles play and pause and mirrors the change in
							// isPaused.
							if (isPaused)
								mVideoView.start();
							else
								mVideoView.pause();
							isPaused = !isPaused;
						}

					});
		}else{
			finish();
		}
	}


	/**
	 * The dialog is static and reused while non-null, so the message is set only when it is
	 * created; stopProgressDialog clears it so the next call builds a fresh one.
	 */
	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog
					.createDialog(this, MyApp.screenWith);
			progressDialog.setMessage(msg);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		}
		progressDialog.show();
	}
	
	//播放缓存的视频，若视频没有缓存，则先缓存再自动播放
	private void playvideo(int startPosition){
		// Non-network paths play directly with no caching.
		if(!URLUtil.isNetworkUrl(remoteUrl)){
			//视频文件为本地视频
			mVideoView.setVideoPath(remoteUrl);
			mVideoView.start();
		}else{
		//视频文件未本地视频
		//视频的缓存地址
		localUrl = Environment.getExternalStorageDirectory().getAbsolutePath()+localDir+remoteUrl.substring(remoteUrl.lastIndexOf("/"));
		File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+localDir,remoteUrl.substring(remoteUrl.lastIndexOf("/")));	
		if(f.exists()){
			videoBackground.setVisibility(View.GONE);
			mVideoView.setVideoURI(Uri.parse(localUrl));
			//判断播放哪个位置的时间
			if(startPosition>1000){
				mVideoView.seekTo(startPosition);
			}
			mVideoView.start();	
			// Message 0 is VIDEO_STATE_UPDATE and starts the one-second sampling loop.
			mHandler.sendEmptyMessage(0);
			if(!Utils.checkInternetConnect(getApplicationContext())){
				noNetPlayCacheFlag = true;			
			}
			isCacheExist = true;
			
		}else{
			// With no cached file and no network there is nothing to play, so the activity closes.
			boolean b = Utils.checkInternetConnect(getApplicationContext());
			if (!b) {
				Toast.makeText(getApplicationContext(), R.string.errorNetMsg, Toast.LENGTH_SHORT).show();
				finish();			
				return;
			}
		}

		// A cached file also falls through here, so the download resumes from its current length.
		showProgressDialog("视频缓存,玩命加载中... ...");
		//开线层缓存视频
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileOutputStream out = null;
				InputStream is = null;
				try {
					URL url = new URL(remoteUrl);
					HttpURLConnection httpConnection =  (HttpURLConnection) HttpInstrumentation.openConnection(url);

					if (localUrl == null) {
						localUrl = Environment.getExternalStorageDirectory().getAbsolutePath()+localDir+remoteUrl.substring(remoteUrl.lastIndexOf("/"));
					}
					System.out.println("localUrl: "+ localUrl);
					cacheFile = new File(localUrl);					
						// A new file gets its folders created; an existing one is first checked
						// against the full server length.
						if (!cacheFile.exists()) {
							cacheFile.getParentFile().mkdirs();
							cacheFile.createNewFile();
						}else {
							// This request has no Range header, so its content length is the whole
							// video.
							HttpURLConnection lengthConnection = (HttpURLConnection) HttpInstrumentation.openConnection(url);
							lengthConnection.setRequestProperty("User-Agent", "NetFox");
							mediaLength = lengthConnection.getContentLength();
							lengthConnection.disconnect();
							// A 10,000,000-byte cache against a 10,000,000-byte server length ends
							// the thread with the cache marked complete.
							if (cacheFile.length() == mediaLength){
								//该视频已经缓存完全
								System.out.println("缓存完毕");
								isCacheComplete = true;
								return;
							}
						}
						// Appending from the file's length lets an interrupted download continue
						// instead of restarting.
						readSize = cacheFile.length();
						out = new FileOutputStream(cacheFile, true); 

					httpConnection.setRequestProperty("User-Agent", "NetFox");
					// Header names are case-insensitive in HTTP, so this asks for bytes from
					// readSize to the end.
					httpConnection.setRequestProperty("RANGE", "bytes="+ readSize + "-");
					is = httpConnection.getInputStream();
					mediaLength = httpConnection.getContentLength();
					// An unknown length of -1 ends the thread without sending any cache message.
					if ( mediaLength == -1) {
						return;
					}
					// The ranged response reports only the remaining bytes: 2,000,000 cached plus
					// 8,000,000 remaining gives a total of 10,000,000.
					mediaLength += readSize;
					byte buf[] = new byte[4096];
					int readLength = 0;
					mHandler.sendEmptyMessage(VIDEO_STATE_UPDATE);
					while ((readLength = is.read(buf)) != -1) {
						// Checked per 4096-byte chunk, so onDestroy stops the download within one
						// read.
						if (isDestroyed) {
							return;
						}
						try {
							out.write(buf, 0, readLength);
							readSize += readLength;
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}

						try {
							if (!isready) {								
								if(isCacheExist){
									isCacheFileSizeChange = true;
								}
								// lastReadSize starts at 0, so a resumed file of 2,000,000 bytes
								// passes the 1,024,000-byte threshold on its first chunk and
								// playback starts at once.
								if ((readSize-lastReadSize>READY_BUFF)) {
									lastReadSize = readSize;
									mHandler.sendEmptyMessage(CACHE_VIDEO_READY);
								}
							}else {
								// The gap grows with stalls: at errorCnt 2 it is 614,400 × 3 =
								// 1,843,200 bytes, giving more data before each reload.
								if ((readSize-lastReadSize>CACHE_BUFF*(errorCnt+1))) {
									lastReadSize = readSize;
									mHandler.sendEmptyMessage(CACHE_VIDEO_UPDATE);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
					}

					mHandler.sendEmptyMessage(CACHE_VIDEO_END);			
				} catch (Exception e) {
					e.printStackTrace();
					// Toasts and the dialog must be touched on the main thread, so the failure is
					// posted to the handler.
					if (!isDestroyed) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								stopProgressDialog();
								Toast.makeText(getApplicationContext(), R.string.errorNetMsg, Toast.LENGTH_SHORT).show();
							}
						});
					}
				} finally {
					// Both streams are closed whether the loop ended, returned early or threw.
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}

				}

			}
		}).start();
	}
	}
	/**
	 * Static, so any caller can dismiss the shared dialog; clearing the field lets the next show
	 * create a new one.
	 */
	public static void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	@Override
	protected void onResume() {
		Log.d(TAG, "onActivity Resume");
		super.onResume();
		// Keeps the display on during playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (isPause) {
			// The player is rebuilt from the cache file and seeks to the position saved in
			// onPause.
			mVideoView.setVideoURI(Uri.parse(localUrl));
			mVideoView.seekTo(playedTime);
			mVideoView.start();
			isPause = false;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		stopProgressDialog();
		// Releases the player after the back navigation.
		mVideoView.stopPlayback();
		 Log.d(TAG, "按下后退键");
	}
	private int  playedTime;     //记录暂停时的播放位置
	@Override
	protected void onPause() {
		Log.d(TAG, "onActivity Pause");
		super.onPause();
		// Saved before pausing so onResume and onPrepared can return to it.
		playedTime = mVideoView.getCurrentPosition();
		if (mVideoView.isPlaying()) {
			mVideoView.pause();
			isPause = true;
		}
		
		stopProgressDialog();
	}




	/**
	 * SCREEN_FULL stretches to the whole landscape box; SCREEN_DEFAULT fits the video inside it
	 * keeping its aspect ratio.
	 */
	private void setVideoScale(int flag) {
		switch (flag) {
		case SCREEN_FULL:		
			Log.d(TAG, "screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
			mVideoView.setVideoScale(screenHeight, screenWidth);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			break;
		case SCREEN_DEFAULT:
			int videoWidth = mVideoView.getVideoWidth();
			int videoHeight = mVideoView.getVideoHeight();
			int mWidth = screenHeight;
			int mHeight = screenWidth;

			if (videoWidth > 0 && videoHeight > 0) {
				// In a 1920×1080 box, a 1280×500 video is wider (1,382,400 > 960,000), so height
				// becomes 1920×500/1280 = 750; a 640×480 video is narrower, so width becomes
				// 1080×640/480 = 1440.
				if (videoWidth * mHeight > mWidth * videoHeight) {
					mHeight = mWidth * videoHeight / videoWidth;
				} else if (videoWidth * mHeight < mWidth * videoHeight) {
					mWidth = mHeight * videoWidth / videoHeight;
				}
			}
			mVideoView.setVideoScale(mWidth, mHeight);
			// The fullscreen flag is cleared and then added again, so the window ends fullscreen
			// in this mode as well.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			break;
		default:
			break;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		Log.v(TAG, " onTouchEvent(MotionEvent event)");
	
		// Gestures get first claim on the touch; unhandled events go to the default handling.
		boolean result = mGestureDetector.onTouchEvent(event);
		if (!result) {
			event.getAction();
			result = super.onTouchEvent(event);
		}
		return result;
	}





	//顶部弹出菜单，显示标题和退出按钮
	protected void showMenu() {
		// Builds a top popup showing the title and an exit button; alpha 150 of 255 makes its
		// background partly transparent.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView =  (ViewGroup) inflater.inflate(R.layout.video_pop,null,true);		
		menuView.getBackground().setAlpha(150);

		TextView title = (TextView)menuView.findViewById(R.id.tv_video_pop_title);
		title.setText(this.title);
		ImageButton btn = (ImageButton)menuView.findViewById(R.id.ibt_video_pop_exit);
		btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Shrinks the popup to zero size before finishing the activity and dismissing it.
				popupWindow.update(0,0,0,0);
				VideoPlayer1.this.finish();
				popupWindow.dismiss();	
			}});
		
		popupWindow = new PopupWindow(menuView,
				ViewGroup.LayoutParams.FILL_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.ToppopupAnimation);
		popupWindow.showAtLocation((View) findViewById(R.id.rl_video_view),
				Gravity.TOP, 0, 0);
		popupWindow.update();
		ispopShow = true;
	}


	private boolean ispopShow = false;
	/**
	 * Volatile because the handler writes it on the main thread and the download thread reads it.
	 */
	private volatile boolean isready = false;
	private boolean iserror = false;
	/**
	 * Raised on each stall and read by the download thread to widen the reload gap.
	 */
	private volatile int errorCnt = 0;
	/**
	 * Playback position in ms, sampled each second while playing and used for every reload.
	 */
	private int curPosition = 0;
	/**
	 * Total and downloaded byte counts, written by the download thread and read by the state loop.
	 */
	private volatile long mediaLength = 0;
	private volatile long readSize = 0;
	/**
	 * Set when playback began from an existing cache file.
	 */
	private boolean isCacheExist = false;
	private boolean isCacheFileSizeChange = false;
	private long cacheSize = 0;
	/**
	 * readSize at the last ready or update message; the thresholds measure new data from here.
	 */
	volatile long lastReadSize = 0;
	/**
	 * Set in onDestroy and polled by the download thread.
	 */
	private volatile boolean isDestroyed = false;
	/**
	 * Created on the main thread, so every message runs there and may touch the views.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CACHE_VIDEO_READY:
				// The first time enough data is cached, playback starts from the file; later
				// messages take the update path.
				isready = true;
				videoBackground.setVisibility(View.GONE);
				mVideoView.setVideoPath(localUrl);		
				mVideoView.start();
				cacheSize  = lastReadSize;
				break;
			case CACHE_VIDEO_UPDATE:
				// Acts only after a stall, so downloading while playback runs smoothly does not
				// interrupt it.
				if(iserror){
					mVideoView.setVideoPath(localUrl);
					if(playflag){
						 mVideoView.seekTo(curPosition+500);
						 Log.d(TAG, "CACHE_VIDEO_UPDATE"+ curPosition+"1500");
						 playflag = false;
					}
					mVideoView.seekTo(curPosition);
					mVideoView.start();
					cacheSize  = lastReadSize;
					iserror = false;	
				}
				break;
			case CACHE_VIDEO_END:
				mVideoView.setVideoPath(localUrl);		
				// Reloads the finished file and resumes 1500 ms past the last sampled position.
				mVideoView.seekTo(curPosition+1500);
				mVideoView.start();
				iserror = false;				
				isCacheComplete = true;
				
				break;
				
				
			case VIDEO_STATE_UPDATE:
				// Download percentage: 5,000,000 of 10,000,000 bytes gives 50.0.
				double per = readSize*100.0/mediaLength*1.0;
				if(mVideoView.isPlaying()){
				// Sampled only while playing, so a stalled or paused player keeps the last good
				// position.
				curPosition = mVideoView.getCurrentPosition();		
				int tempTime = mVideoView.getDuration();
				// Replaces a zero duration with 1 so the percentage has a nonzero divisor.
				tempTime = tempTime == 0 ? 1 :tempTime;
				double perPlayer = curPosition*100.0 / tempTime*1.0;
				 // 3,725,000 ms gives 3725 seconds, split into hour 1, mute 2 and sec 5.
				 int second = curPosition/1000;
                 int hour = second/3600;
                 int mute = second/60%60;
                 int sec = second%60;
				}
				// Reposts itself every second. Pending updates are dropped first so only one
				// loop runs, and onDestroy removes it.
				mHandler.removeMessages(VIDEO_STATE_UPDATE);
				mHandler.sendEmptyMessageDelayed(VIDEO_STATE_UPDATE, 1000);
				break;
			case HIDE_CONTROLER:
				Log.d(TAG, "The handler thread id = "
						+  Thread.currentThread().getId() + "\n");
				break;
			}
			super.handleMessage(msg);
		}		
	};

	private long lastTimemPreviousListener;
	private long lastTimemSoundControlListener;
	private long lastTimemPlayListener;
	private long lastTimemGoToPlayListListener;
	private long lastTimemNextListener;
	private long lastTimemGoToMainMenuListener;
	
	private boolean noNetPlayCacheFlag = false;
	private String videoCacheDir = null;
	private String videoCacheName = null;
	File cacheFile = null;
    private boolean playflag=false;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag halts the download loop, and removing all messages ends the state loop and any
		// pending delayed finish.
		isDestroyed = true;
		mHandler.removeCallbacksAndMessages(null);
		//删除缓存
		if (cacheFile != null) {
			// The downloaded file is deleted when the activity is destroyed.
			cacheFile.delete();
		}
	}
	
	/**
	 * Compares the stored record with the files on disk and, when they disagree, rebuilds it from
	 * the files that still exist.
	 */
	private void checkVideoCacheLog() {
		String videoCache = sp.getString("videoCache", "");
		String temp[] = videoCache.split(":");
		long totalLenth = 0;
		long tempLenth = 0;
		File dir = null;
		long allFileLength = 0;
		dir = new File(videoCacheDir);
		StringBuilder sb = new StringBuilder();
		// The last token is the stored total; an empty record splits into one token and leaves the
		// total at 0.
		if(temp.length>1){
			 totalLenth = Long.parseLong(temp[temp.length-1]);
		}		
		File fs[] = dir.listFiles();
		if(fs.length >0){
			for(int i=0;i<fs.length;i++){
				allFileLength += fs[i].length();
			}
		}
		// The recorded total plus the current video's file should equal the folder's size; any
		// difference triggers repair.
		if((totalLenth + new File(videoCacheDir+"/"+videoCacheName).length())!=allFileLength){
			// With no recorded total the folder cannot be reconciled, so every file in it is
			// deleted.
			if(totalLenth==0){
				for(int i=0;i<fs.length;i++){
					fs[i].delete();
				}
				return ;
			}
			// For "100:a.mp4:200:b.mp4:300" with only b.mp4 present, the record becomes
			// "200:b.mp4:" plus b.mp4's actual length.
			for(int i=0;i<temp.length/2;i++){
				File file = new File(videoCacheDir+"/"+temp[i*2 + 1]);
				boolean result = false;
				result = file.exists();
				if(result){		
					sb = sb.append(temp[i*2]+":"+temp[i*2 + 1]+":");
					tempLenth += file.length();
				}
			}
			sb.append(tempLenth);
			editor.putString("videoCache", sb.toString());
			editor.commit();
		}
	}
	
	/**
	 * Adds cacheFile to the record and, once five entries exist, evicts the oldest files while the
	 * total exceeds MAX_VIDEO_CACHE_SIZE (41,943,040 bytes).
	 */
	private void VideoCacheCheck(){

		long totalLenth = 0;
		String videoCache = sp.getString("videoCache", "");
		String temp[] = videoCache.split(":");
		// An empty record becomes "len:name:len"; for a 50-byte b.mp4 that is "50:b.mp4:50".
		if(temp.length==1){
			videoCache = cacheFile.length()+":"+videoCacheName+":"+cacheFile.length();
		}else if(temp.length<11){
			totalLenth = cacheFile.length()+Long.parseLong(temp[temp.length-1]);			
			videoCache = videoCache.substring(0, videoCache.lastIndexOf(":"))+":"+cacheFile.length()+":"+videoCacheName +":"+totalLenth;		
		}else{
			//记录达到5个文件时，超出总空间则从最早的开始删除
			totalLenth = cacheFile.length()+Long.parseLong(temp[temp.length-1]);
			// Eleven or more tokens means five pairs plus a total; eviction deletes pairs from the
			// front until the total falls below the limit.
			if(totalLenth > MAX_VIDEO_CACHE_SIZE ){
				for(int i=0;i<temp.length/2;i++){
					totalLenth -= Long.parseLong(temp[i*2]);
					File file = new File(videoCacheDir+"/"+temp[i*2 + 1]);
					file.delete();
					if(totalLenth < MAX_VIDEO_CACHE_SIZE){
						// Keeps the text after the deleted name, then strips the leading ":" and
						// the old total before appending the new pair and total.
						videoCache = videoCache.split(temp[i*2 + 1])[1];
						videoCache = videoCache.substring(1, videoCache.lastIndexOf(":"))+":"+cacheFile.length()+":"+videoCacheName +":"+totalLenth;
						break;
					}

				}
			}else{
				videoCache = videoCache.substring(0, videoCache.lastIndexOf(":"))+":"+cacheFile.length()+":"+videoCacheName +":"+totalLenth;
			}
		}
		editor.putString("videoCache", videoCache);
		editor.commit();
	
	}
	
	
	/**
	 * Drops any queued HIDE_CONTROLER message.
	 */
	private void cancelDelayHide() {
		mHandler.removeMessages(HIDE_CONTROLER);
	}


}
