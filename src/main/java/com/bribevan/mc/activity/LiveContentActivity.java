/*
 * Shows one news or live item as a cover image, an optional 16:9 video area and the article page
 * in a WebView. initData picks the source from the intent: push extras when "from" is "JPush",
 * otherwise a serialized "news" Item, otherwise a serialized "live" Live. It then loads that
 * source's page with "?f=cnsapp" appended. Tapping the play image starts the video, and once the
 * player is prepared, play() runs a thread that pushes the position to the seek bar; user drags on
 * the bar seek the video. The isUserPaused, isOnHome and touchTime fields link the play button,
 * buffering, lifecycle and screen taps, and sharing reads the same source that initData chose.
 */
package com.bribevan.mc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.bean.Live;
import com.bribevan.mc.utils.CustomShareBoard;
import com.bribevan.mc.utils.SocializeConfigUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

@Instrumented
public class LiveContentActivity extends BaseContentActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * One static social service shared by every instance; onShareClick sets its content and
	 * platforms before the share board is shown.
	 */
	protected static UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
			RequestType.SOCIAL);

	private RelativeLayout vvLayout;
	private ImageView playImageView;
	private ImageView picImageView;

	private Live live;// 直播bean
	private Item item;// 文章bean
	private String from;// 用于判断详情界面的跳转
	private WebView webView;
	private VideoView videoView;
	private RelativeLayout playControl;
	private ProgressBar progressBar;
	private ImageView refreshContent;
	private Button playBtn;
	private RelativeLayout home_seekar_view;
	private TextView home_currentTime;
	private TextView home_maxTime;
	/**
	 * Last playback position in milliseconds, written by the update thread started in play().
	 */
	private int currentPosition;
	private SeekBar home_player_seekbar;
	private String videoUrl;
	private String newsUrl;
	private String img;
	private String shareTitle;
	private String shareurl;
	private FrameLayout frameLayout = null;
	private WebChromeClient chromeClient = null;
	private View myView = null;
	private WebChromeClient.CustomViewCallback myCallBack = null;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Vitamio.isInitialized(getApplicationContext());
		setContentView(R.layout.ay_live_activity);
		ImageView back = (ImageView) findViewById(R.id.live_back);
		ImageView share = (ImageView) findViewById(R.id.live_share);
		RelativeLayout top = (RelativeLayout) findViewById(R.id.live_top);
		TextView logo=(TextView) findViewById(R.id.live_logo);
		videoView = (VideoView) findViewById(R.id.live_content_videoview);
		vvLayout = (RelativeLayout) findViewById(R.id.live_content_vvLay);
		// The video area is full screen width with a 16:9 height, using integer division; for
		// example, a width of 1080 gives 1080 * 9 / 16 = 607.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApp.screenWith, (MyApp.screenWith * 9 / 16));// 视频显示区域
		vvLayout.setLayoutParams(params);
		progressBar = (ProgressBar) findViewById(R.id.live_content_pb);
		picImageView = (ImageView) findViewById(R.id.live_content_pic);
		playImageView = (ImageView) findViewById(R.id.live_content_play);
		// The app-wide flag picks between two header themes: white text on a drawable background,
		// or dark text on a white background.
		if (MyApp.isAyRefresh) {
			playImageView.setBackgroundResource(R.drawable.play);
			logo.setTextColor(Color.parseColor("#ffffff"));
			top.setBackgroundResource(R.drawable.nav_bg);
			back.setImageResource(R.drawable.tab_return_n);
			share.setImageResource(R.drawable.live_share);
		} else {
			playImageView.setBackgroundResource(R.drawable.play_news);
			logo.setTextColor(Color.parseColor("#202020"));
			top.setBackgroundColor(Color.parseColor("#ffffff"));
			back.setImageResource(R.drawable.tab_return);
			share.setImageResource(R.drawable.tab_share);
		}
		playControl = (RelativeLayout) findViewById(R.id.playControl);
		refreshContent = (ImageView) findViewById(R.id.refreshContent);
		playBtn = (Button) findViewById(R.id.button_play);
		home_seekar_view = (RelativeLayout) findViewById(R.id.home_seekar_view);
		home_currentTime = (TextView) findViewById(R.id.home_currentTime);
		home_maxTime = (TextView) findViewById(R.id.home_maxTime);
		home_player_seekbar = (SeekBar) findViewById(R.id.home_player_seekbar);

		playBtn.setOnClickListener(this);
		home_player_seekbar.setOnSeekBarChangeListener(this);

		back.setOnClickListener(this);
		share.setOnClickListener(this);
		playImageView.setOnClickListener(this);
		refreshContent.setOnClickListener(this);
		// initWebview must run before initData, because initData loads a URL into the WebView and
		// needs its settings and client in place first.
		initWebview();
		initData();
		// Listens for system-dialog close broadcasts so the home-key receiver can set isOnHome;
		// onDestroy unregisters it.
		registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)); 

	}

	private void initWebview() {
		webView = (WebView) findViewById(R.id.live_content_webview);

		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Page scripts reach this interface under the name "imagelistner", so the page must call
		// it by that exact name.
		webView.addJavascriptInterface(new JavascriptImageInterface(this), "imagelistner");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.e("MyLog", "------------webview开始加载－－－－－－－－－");
				// A progress dialog opens at each page start and onPageFinished closes it.
				showProgressDialog(getString(R.string.loadDataMsg));
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				stopProgressDialog();
				// When there is no connection after a load, the refresh icon appears; tapping it
				// runs initData again.
				if (Utils.checkInternetConnect(getApplicationContext())) {
					refreshContent.setVisibility(View.GONE);
				} else {
					refreshContent.setVisibility(View.VISIBLE);
				}
				super.onPageFinished(view, url);
			}

		});
	}

	/**
	 * Runs from onCreate and again from the refresh button, so each call rebinds the cover image
	 * and reloads the page from the same intent.
	 */
	private void initData() {
		Intent intent = getIntent();
		from = intent.getStringExtra("from");

		if (from != null && "JPush".equals(from)) {
			videoUrl = intent.getStringExtra("videoUrl");
			newsUrl = intent.getStringExtra("zwUrl");
			shareurl = intent.getStringExtra("shareUrl");
			img = intent.getStringExtra("img");
			newsUrl = intent.getStringExtra("zwUrl");
			// The video area appears only when the push extra holds non-blank text.
			if (videoUrl != null && videoUrl.trim().length() > 0) {// 是否有视频
				vvLayout.setVisibility(View.VISIBLE);
			} else {
				vvLayout.setVisibility(View.GONE);
			}
			ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false)// 不忽略gif图片
					.setFailureDrawableId(R.drawable.video_play_bg)// 加载失败的图片
					.setLoadingDrawableId(R.drawable.video_play_bg)// 加载中的图片
					.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
					.setImageScaleType(ImageView.ScaleType.FIT_XY).build();
			// Only the first "|"-separated entry is used as the cover; for example, "a.jpg|b.jpg"
			// gives "a.jpg".
			x.image().bind(picImageView, img.split("\\|")[0], imageOptions);
			WebView webView2 = webView;
			// The suffix is appended as is; for example, "page.html" becomes "page.html?f=cnsapp".
			String str=newsUrl+"?f=cnsapp";
			if (webView2 instanceof WebView){
		       WebviewInstrumentation.loadUrl((WebView) webView2,str);
		      }else{
		       webView2.loadUrl(str);
		      }
		} else {
			item = (Item) getIntent().getSerializableExtra("news");
			if (item != null) {
				if (item.getVideoUrl() != null && item.getVideoUrl().trim().length() > 0) {// 是否有视频
					vvLayout.setVisibility(View.VISIBLE);
				} else {
					vvLayout.setVisibility(View.GONE);
				}
				ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false)// 不忽略gif图片
						.setFailureDrawableId(R.drawable.video_play_bg)// 加载失败的图片
						.setLoadingDrawableId(R.drawable.video_play_bg)// 加载中的图片
						.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
						.setImageScaleType(ImageView.ScaleType.FIT_XY).build();
				// The item's general image stands in as the cover when the video image is empty.
				if (TextUtils.isEmpty(item.getVideoImg())) {
					x.image().bind(picImageView, item.getImg(), imageOptions);
				} else {
					x.image().bind(picImageView, item.getVideoImg().split("\\|")[0], imageOptions);
				}
				WebView webView2 = webView;
				String str=item.getUrl()+"?f=cnsapp";
				if (webView2 instanceof WebView){
			       WebviewInstrumentation.loadUrl((WebView) webView2,str);
			      }else{
			       webView2.loadUrl(str);
			      }

			} else {
				// The live bean is read only when no news item came in, so at most one of item and
				// live is set.
				live = (Live) getIntent().getSerializableExtra("live");
				if (live != null && live.getSp_adr() != null && live.getSp_adr().trim().length() > 0) {// 是否有视频
					vvLayout.setVisibility(View.VISIBLE);
				} else {
					vvLayout.setVisibility(View.GONE);
				}
				// The video area is already hidden at this point, so a missing live bean leaves
				// the screen with no cover and no page load.
				if (live == null) {
					return;
				}
				// This bind passes no image options, so the loading and failure placeholders used
				// above do not apply here.
				x.image().bind(picImageView, live.getTag().split("\\|")[0]);
				WebView webView2 = webView;
				String str=live.getLink()+"?f=cnsapp";
				if (webView2 instanceof WebView){
			       WebviewInstrumentation.loadUrl((WebView) webView2,str);
			      }else{
			       webView2.loadUrl(str);
			      }
			}
		}
	}

	/**
	 * 分享
	 * 
	 * @param v
	 */
	public void onShareClick(View v) {
		// These locals shadow the fields of the same names. The source is chosen in the same way
		// as in initData, and because only one of live and item can be set, the order of checks
		// does not change the result.
		String img = "";
		String shareTitle = "";
		String shareContent = "";
		String link = "";
		if (from != null && "JPush".equals(from)) {
			img = this.img;
			shareTitle = this.shareTitle;
			shareContent = this.shareTitle;
			link = shareurl;
		} else {
			if (live != null) {
				img = live.getTag();
				shareTitle = live.getTitle();
				shareContent = live.getTitle();
				link = live.getLink();
			} else if (item != null) {
				img = item.getVideoImg();
				if (TextUtils.isEmpty(img)) {
					img = item.getImg();
				}
				shareTitle = item.getTitle();
				shareContent = item.getTitle();
				link = item.getShareUrl();
			}
		}

		// A null or empty image falls back to a fixed default share image.
		if (img == null || img.length() == 0) {
			img = "http://img.newsapp.example/wap/images/share_default.png";
		}
		// The content is set first, then the platforms are configured, then the board is shown, so
		// the board uses this item's text, link and image.
		SocializeConfigUtil.setShareContent3(mController, this, shareTitle, shareContent, link, img);
		SocializeConfigUtil.configPlatforms(mController, this);
		postShare(link);
	}

	public void postShare(String shareTarget) {
		// Keeps the board in the inherited shareBoard field and anchors it to the bottom of the
		// window's decor view.
		shareBoard = new CustomShareBoard(this, shareTarget);
		shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refreshContent:// 刷新页面

			initData();
			break;
		case R.id.button_play:// 播放控件
			// isUserPaused records a manual pause so that the buffering listener does not restart
			// playback.
			if (videoView.isPlaying()) {
				videoView.pause();
				isUserPaused = true;
				playBtn.setBackgroundResource(R.drawable.newplay);

			} else {
				videoView.start();
				isUserPaused = false;
				playBtn.setBackgroundResource(R.drawable.newpause);
			}
			break;
		case R.id.live_back:
			finish();
			break;
		case R.id.live_share:
			onShareClick(v);
			break;
		case R.id.live_content_play:// 直播播放
			progressBar.setVisibility(View.VISIBLE);
			// Resetting the tap counter means the next screen tap hides the controls.
			touchTime = 0;
			String path = "";
			if (from != null && "JPush".equals(from)) {
				// Only the first "|"-separated address is played; for example, "a.m3u8|b.m3u8"
				// plays "a.m3u8".
				path = videoUrl.split("\\|")[0];
			} else {
				if (live != null) {
					path = live.getSp_adr().split("\\|")[0];
				} else {
					path = item.getVideoUrl().split("\\|")[0];
				}
			}
			videoView.setVideoPath(path);
			videoView.requestFocus();
			// Each tap on the play image sets new listeners, which replace the ones from any
			// earlier tap.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					mediaPlayer.setPlaybackSpeed(1.0f);
					// The duration is in milliseconds; for example, 125000 becomes 125 seconds and
					// shows as "00:02:05".
					home_maxTime.setText(secToTime((int) (videoView.getDuration() / 1000)));
					// The seek bar's maximum is the duration in milliseconds, so progress uses the
					// same units as seekTo and getCurrentPosition.
					home_player_seekbar.setMax((int) videoView.getDuration());
					// The seek row appears only for a duration above 0 and below 24 hours
					// (86,400,000 ms), so a zero or very large duration hides it.
					if (videoView.getDuration() > 0 && videoView.getDuration() < (3600 * 24 * 1000)) {
						home_seekar_view.setVisibility(View.VISIBLE);
					} else {
						home_seekar_view.setVisibility(View.GONE);
					}
					playControl.setVisibility(View.VISIBLE);
					isUserPaused = false;
					playBtn.setBackgroundResource(R.drawable.newpause);
					// play() starts the progress-update thread unless one is already running.
					play();
				}
			});
			videoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					// Below 60 percent buffered, playback pauses and the spinner shows. At 60
					// percent or above, playback resumes unless the user paused it, and the cover
					// and spinner hide.
					if (percent < 60) {
						progressBar.setVisibility(View.VISIBLE);
						videoView.pause();
						if (videoView.isPlaying()) {
							progressBar.setVisibility(View.GONE);
						}
					} else {
						if (!isUserPaused) {
							videoView.start();
						}
						picImageView.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
					}
				}
			});
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {// 播放完成
						@Override
						public void onCompletion(MediaPlayer mp) {
							// On completion the bar, time and button reset and the play image
							// reappears, so the user can start the video again.
							home_player_seekbar.setProgress(0);
							playBtn.setBackgroundResource(R.drawable.newplay);
							home_currentTime.setText(secToTime(0));
							playImageView.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
							playControl.setVisibility(View.GONE);
						}
					});
			// The play overlay hides as soon as loading starts; the cover image stays until
			// buffering reaches 60 percent.
			playImageView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isOnHome is set by the receiver when home or recent apps is pressed; on return, the
		// button shows the pause icon and the flag is cleared.
		if (isOnHome) {
			isOnHome = false;
			playBtn.setBackgroundResource(R.drawable.newpause);
		}
	}

	@Override
	protected void onPause() {
		Log.e("22222222", "webview----onPause");
		super.onPause();
		// Playback pauses whenever the activity leaves the foreground, and the button switches to
		// the play icon.
		videoView.pause();
		playBtn.setBackgroundResource(R.drawable.newplay);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mHomeKeyEventReceiver);
		videoView.stopPlayback();
	}

	/**
	 * Reads the "reason" extra of each system-dialog close broadcast; "homekey" and "recentapps"
	 * both set isOnHome, and any other reason is ignored.
	 */
	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";//home key
		String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					//表示按了home键,程序到了后台
					isOnHome = true;

				} else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
					//表示长按home键,显示最近使用的程序列表
					isOnHome = true;

				}
			}
		}
	};
	public boolean isOnHome = false;
	/** Set while the user has paused the video with its button, so a filled buffer does not start it again. */
	private boolean isUserPaused = false;
	/**
	 * Holds at most one running progress thread at a time.
	 */
	private Thread updateThread;
	public void play() {
		// Returns early while a thread is alive, so a repeated prepare does not start a second
		// polling loop.
		if (updateThread != null && updateThread.isAlive()) {
			return;
		}
		updateThread = new Thread() {// 更新播放控制条
			@Override
			public void run() {
				try {
					// Polls every 500 ms until the activity is destroyed and updates the bar only
					// while the video plays. The setProgress call reaches onProgressChanged with
					// fromUser false, which updates the time text without seeking.
					while (!isDestroyed()) {
						if (null != videoView && videoView.isPlaying()) {
							currentPosition = (int) videoView.getCurrentPosition();
							home_player_seekbar.setProgress(currentPosition);
						}
						Thread.sleep(500);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		updateThread.start();
	}

	/**
	 * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives 62
	 * minutes and 5 seconds, then 1 hour and 2 minutes, so the result is "01:02:05". Zero or less
	 * returns "00:00:00", and hours are not capped, so 360000 gives "100:00:00".
	 */
	private static String secToTime(int time) {// 秒到时分秒
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (time <= 0) {
			timeStr = "00:00:00";
		} else {
			second = time;
			minute = second / 60;
			second = second % 60;
			if (minute >= 60) {
				hour = minute / 60;
				minute = minute % 60;
			}
			timeStr = getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second);
		}

		return timeStr;
	}

	private static String getTwoLength(int data) {// 当秒或分不足十时补齐两位
		if (data < 10) {
			return "0" + data;
		} else {
			return "" + data;
		}
	}

	/**
	 * Counts taps on the screen: the first hides the play controls, the second shows them and
	 * resets the count to 0.
	 */
	private int touchTime = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN changes state, and returning true consumes every touch the activity
		// receives.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			touchTime++;
			if (touchTime == 1) {
				playControl.setVisibility(View.GONE);
			} else if (touchTime == 2) {
				playControl.setVisibility(View.VISIBLE);
				touchTime = 0;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return true;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
		// The value is in milliseconds. A seek happens only when the user drags, because the
		// update thread also sets the progress; the time text updates in both cases.
		if (i >= 0) {
			if (fromUser) {
				videoView.seekTo(i);
			}
			home_currentTime.setText(secToTime((int) (i / 1000)));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
