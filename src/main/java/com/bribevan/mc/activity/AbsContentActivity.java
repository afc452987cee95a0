/*
 * Shows one news article in a WebView, either by loading a web page URL directly or by fetching
 * article Items from a feed URL and rendering the first one into the zw1.html asset template.
 * Network work runs on plain threads, and results come back to main-thread Handlers: zwHandler
 * picks the render path, commentTotalHandler fills the comment count and commentHandler reports a
 * posted comment. Page JavaScript calls back through InJavaScriptLocalObj, which supplies share
 * and comment metadata, and through ContactPlugin, which handles the article JSON, images, video
 * and related news. When the app was not already open, preLoad fills app-wide settings and
 * downloads the channel list, and the home button waits on dataHandler for that before opening the
 * main screen. The same screen also handles collecting, commenting and sharing.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Comment;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;

/**
 * 正文Activity
 *
 */
@SuppressLint("NewApi")
public class AbsContentActivity extends BaseContentActivity  implements OnClickListener{
	private ImageView zwBackBtn;
	/**
	 * Reassigned to the full URL built by RequestByHttpGet.getFullUrl when the collect button is
	 * pressed, so later clicks see the expanded form.
	 */
	private String zwUrl; // 传递过来的原始otherUrl
	/**
	 * Message code for the direct web page path; the feed path uses code 1 and the template path
	 * uses USE_MODEL.
	 */
	private static final int USE_URL = 0; // 使用URL
	protected static final int USE_MODEL = 20; // 使用模板
	private ImageButton backBtn;
	private ImageView home;
	private float lastTouchY;

	private View refreshContentLayout; // 网络错误布局
	private ImageButton refreshContent;

	// 视频播放
	private LibVLC mLibVLC = null;

	/**
	 * Comment state shared by all paths: -1 disables comments (the buttons are dimmed and the
	 * count >= 0 checks block the comment actions), -2 means the total must be fetched from the
	 * comment-total request, and any other value is shown as the count on commentBtn.
	 */
	private int count = -1;

	/**
	 * Set only by dataHandler case 2 after the channel list is parsed; the home button's case 3
	 * polling waits for it.
	 */
	private boolean isLoaded = false;
	
	private View click_scrollview;
	/**
	 * Holds 1 when the screen was opened from a push notification; onStop then finishes the
	 * activity.
	 */
	private int isPush = 0; //推送
	/**
	 * 根据url获取正文信息
	 */
	@SuppressLint({ "JavascriptInterface", "NewApi" })
	private Handler zwHandler = new Handler() {

		// Runs on the main thread with results from onCreate, getData or the retry button; msg.obj
		// is a URL string for USE_URL and a List of Item for codes 1 and USE_MODEL.
		@Override
		public void handleMessage(Message msg) {
			// Stopped first because getData shows a progress dialog before posting code 1, and
			// every branch below ends that loading phase.
			stopProgressDialog();
			switch (msg.what) {
			case USE_URL: // 使用URL
				boolean b = Utils.checkInternetConnect(getApplicationContext());
				if (b) {// 有网正常显示
					String otherUrl = (String) msg.obj;
					// A blank URL is handled like a network failure and shows the retry layout.
					if (otherUrl == null || otherUrl.trim().length() <= 0) {
						refreshContentLayout.setVisibility(View.VISIBLE);
						findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode ? R.drawable.re_get_content_bg2_night
								: R.drawable.re_get_content_bg2);
					} else {
						refreshContentLayout.setVisibility(View.GONE);
						initwebView();
						int nightmode = 0;
						if(MyApp.nightMode) nightmode = 1;
						// Appends the font size and night flag with '&' if a query already exists,
						// else with '?'; for example "a.html" in night mode becomes
						// "a.html?cns_textfont=<size>&cns_nightmode=1".
						if(otherUrl.contains("?")) { //加字体大小和夜间模式
							otherUrl += "&cns_textfont=" + Utils.getFontSize(fontSize)+ "&cns_nightmode=" + nightmode;
						} else {
							otherUrl += "?cns_textfont=" + Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
						}
						// The local_obj bridge lets the loaded page hand back its metadata through
						// InJavaScriptLocalObj.showSource.
						webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
						webView.setWebViewClient(new MyWebViewClient());
						WebviewInstrumentation.loadUrl(webView, otherUrl);
					}
				} else {
					refreshContentLayout.setVisibility(View.VISIBLE);
					findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode ? R.drawable.re_get_content_bg2_night
							: R.drawable.re_get_content_bg2);
				}
				break;
			case 1: // 使用正文信息中的新闻地址
				boolean b2 = Utils.checkInternetConnect(getApplicationContext());
				if (b2) {
					// Only the first Item of the feed result is used; an empty or null list keeps
					// whatever news was already set, which may be the Item passed in the
					// "newsItem" extra.
					List<Item> newsList = (List<Item>) msg.obj;
					if (newsList != null && newsList.size() != 0)
						news = newsList.get(0);
					// Only an Item whose code is the empty string is displayed; any other code, or
					// no Item at all, shows the retry layout.
					if (news != null && "".equals(news.getCode())) {
						refreshContentLayout.setVisibility(View.GONE);
						String newsUrl = news.getUrl();
						initwebView();
						int nightmode = 0;
						if(MyApp.nightMode) nightmode = 1;
						if(newsUrl.contains("?")) { //加字体大小和夜间模式
							newsUrl += "&cns_textfont=" + Utils.getFontSize(fontSize)+ "&cns_nightmode=" + nightmode;
						} else {
							newsUrl += "?cns_textfont=" + Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
						}
						webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
						webView.setWebViewClient(new MyWebViewClient());
						WebviewInstrumentation.loadUrl(webView, newsUrl);
					} else {
						refreshContentLayout.setVisibility(View.VISIBLE);
						findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode ? R.drawable.re_get_content_bg2_night
								: R.drawable.re_get_content_bg2);
					}
				} else {
					refreshContentLayout.setVisibility(View.VISIBLE);
					findViewById(R.id.refreshContent).setBackgroundResource(MyApp.nightMode ? R.drawable.re_get_content_bg2_night
							: R.drawable.re_get_content_bg2);
				}
				break;
			case USE_MODEL: // 使用模板
				// Template path: same first-Item and empty-code rule as code 1, but the article is
				// rendered locally instead of loading its URL.
				List<Item> zwList = (List<Item>) msg.obj;
				if (zwList != null && zwList.size() != 0) 
					news = zwList.get(0);
				if(news == null || !"".equals(news.getCode())) {
					refreshContentLayout.setVisibility(View.VISIBLE);
					break;
				}
				refreshContentLayout.setVisibility(View.GONE);
				if (news != null) {
					// A null or empty bbscount becomes 0; otherwise the feed value is parsed, so
					// the feed itself can send -1 or -2.
					count = news.getBbscount() != null && !"".equals(news.getBbscount()) ? Integer.parseInt(news.getBbscount()) : 0;
					final String bbsId = news.getBbsid();
					
					// -1 leaves the button text untouched, and -2 starts a background request
					// whose result reaches commentTotalHandler.
					if(count != -1) {
						if(count != -2) {
							commentBtn.setText(count + "");
						} else {
							new Thread(new Runnable() {
								@Override
								public void run() {
									// The request runs off the main thread because Android does
									// not allow network calls on the UI thread.
									String requestUrl = "http://comment.example/forapp/api/comment-total.jsp?newsid=" + bbsId;
									List<Comment> commentList = RequestByHttpGet.doGet3(requestUrl);
									Message msg = new Message();
									msg.obj = commentList;
									commentTotalHandler.sendMessage(msg);
								}
							}).start();
						}
					}
					// The asset base URL lets relative links inside the template resolve against
					// the app's assets folder.
					String data = getNewsFromAssets("zw1.html", news);
					WebviewInstrumentation.loadDataWithBaseURL(webView, "file:///android_asset/", data, "text/html", "utf-8", null);
				}
				break;
			default:
				break;
			}
		}
	};
	
	private Handler commentTotalHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Uses the first Comment only, and only an all-digit commenttotal is parsed: "37"
			// gives 37, while "" or "abc" gives 0.
			List<Comment> commentList = (List<Comment>) msg.obj;
			if (commentList != null && commentList.size() != 0) {
				Comment comment = commentList.get(0);
				count = (comment != null && comment.getCommenttotal() != null
						&& comment.getCommenttotal().matches("\\d+")) ? Integer.parseInt(comment.getCommenttotal()) : 0;
				commentBtn.setText(count + "");
			}
		}
	};

	/*
	 * 评论内容信息处理Handler
	 */
	private Handler commentHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The input box is cleared and closed, and the comment bar restored, before the result
			// is read, so the UI resets whatever the server answered.
			super.handleMessage(msg);
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			stopProgressDialog();
			List<Comment> list = (List<Comment>) msg.obj;
			Comment comment = list.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			// An empty code means the request itself went through; status "1" then means the
			// comment was accepted, and any other code is turned into a message by
			// Utils.checkCode.
			if ("".equals(code)) {
				if ("1".equals(status)) {
					Toast.makeText(AbsContentActivity.this, "评论成功！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(AbsContentActivity.this, "评论失败！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(AbsContentActivity.this, Utils.checkCode(code),
						Toast.LENGTH_SHORT).show();
			}
		}

	};

	private TextView comment_numCount;
	private EditText commentContent;
	private View commentLayout_lay;
	private RelativeLayout abs_comment_layout;
	private MyApp myApp;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The four View.post handlers above are created with the activity, so every message they
		// get is handled on the main thread.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.abs_content_frame);
		rootLayout = findViewById(R.id.rootLayout);
		click_scrollview = findViewById(R.id.click_scrollview);
		if (MyApp.nightMode) {// 夜间模式
			rootLayout.setBackgroundColor(Color.parseColor("#202020"));
			click_scrollview.setBackgroundColor(Color.parseColor("#202020"));
		}
		myApp = (MyApp) getApplication();
		myApp.readed = 1;

		/**
		 * 应用未打开时，获取版本，hwid，渠道及栏目信息
		 */
		if (!myApp.isOpen) {
			// When isOpen is false, preLoad fills the app-wide version, screen, device and channel
			// settings and starts the channel-list download that the home button depends on.
			preLoad();
		}
		
		Bundle bundle = getIntent().getExtras();
		zwUrl = bundle.getString("zwUrl");
		// Without a content address nothing can be shown, so the activity finishes and returns
		// before any view is wired.
		if (zwUrl == null || zwUrl.trim().length() == 0) {
			Toast.makeText(this, "正文路径为空！", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		isPush = bundle.getInt("isPush", 0);
		String umsg = bundle.getString("umsg");

		// Reports the push click to UTrack with the notification JSON; malformed JSON is only
		// logged.
		if (isPush == 1
				&& !TextUtils.isEmpty(umsg)) {
			try {
				UMessage msg = new UMessage(new JSONObject(umsg));
				UTrack.getInstance(this).trackMsgClick(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if(bundle.getInt("push", 0) == 1) {
			shareTitle = bundle.getString("title");
		}
		
		bundle.getBoolean("fromcontent");
		if(bundle.getSerializable("newsItem") != null) news = (Item)bundle.getSerializable("newsItem");
		if (zwUrl.startsWith("http") && !zwUrl.endsWith("xml")) {
			useUrl = true;
			String cacheFileName = zwUrl;
			// The URL itself is used as the cache key; a cache entry is created only when none
			// exists yet.
			File cacheFile = FileCacheUtil.getCacheFile(cacheFileName);
			if (cacheFile == null) {// 没有缓存
				FileCacheUtil.setFileCache(zwUrl, cacheFileName);
			}
			// The message is only queued here and handled after onCreate returns, so the views
			// looked up below already exist when zwHandler runs.
			Message msg = zwHandler.obtainMessage(USE_URL, zwUrl);
			zwHandler.sendMessage(msg);
		} else {
			useUrl = false;
			getData(zwUrl);
		}

		
		home = (ImageView) findViewById(R.id.home);
		webView = (WebView) findViewById(R.id.webView);
		home.setVisibility(View.VISIBLE);

		refreshContentLayout = findViewById(R.id.refreshContentLayout);
		refreshContent = (ImageButton) findViewById(R.id.refreshContent);
		if (MyApp.nightMode) {// 夜间模式
			refreshContent.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}
		refreshContent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry repeats the cache check and USE_URL dispatch from onCreate with the
				// original zwUrl.
				String cacheFileName = zwUrl;
				File cacheFile = FileCacheUtil.getCacheFile(cacheFileName);
				if (cacheFile == null) {// 没有缓存
					FileCacheUtil.setFileCache(zwUrl, cacheFileName);
				}
				Message msg = zwHandler.obtainMessage(USE_URL, zwUrl);
				zwHandler.sendMessage(msg);
			}
		});

		shareBtn = (RelativeLayout) findViewById(R.id.ib_comnt_share);
		shareBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Template pages can share as soon as news is set; web pages need wapUrl and
				// shareTitle, which only showSource provides.
				if (news != null && "".equals(news.getCode())) { //模板页面
					onShareClick(v, null);
				} else {
					if (!zwUrl.endsWith("xml") && wapUrl != null
							&& wapUrl.trim().length() > 0 && shareTitle != null
							&& shareTitle.trim().length() > 0) {
						onShareClick(v, null);
					}
				}
			}
		});

		titleLayout = findViewById(R.id.titleLayout);
		if (MyApp.isAyRefresh){
			titleLayout.setBackgroundResource(R.drawable.nav_bg);
		}else{
			titleLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
		}


		fontSizeChange = (ImageView) findViewById(R.id.fontSize);
		fontSizeChange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu(MyApp.nightMode);
			}
		});

		/* 初始化输入评论框 */
		comment_numCount = (TextView) findViewById(R.id.abs_comment_numCount);
		commentContent = (EditText) findViewById(R.id.abs_commentContent);
		commentLayout_lay = findViewById(R.id.commentLayout_lay);

		commentContent.addTextChangedListener(new TextWatcher() {
			// 200 is only used for the counter text; for example, 35 typed characters show
			// "35/200" with 165 remaining.
			private int maxEditNum=200;// 设置你想设置的限制个数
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
				// 显示已输入及剩余字数
				int editNum = maxEditNum - s.length();
				comment_numCount.setText(s.length() + "/200 ( 您还能输入"+editNum+"个字 ) ");

			}

		});

		commentBarLayout = findViewById(R.id.commentBarLayout);
		showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon);
		commentLayout = findViewById(R.id.commentLayout);
		commentBtn = (TextView) findViewById(R.id.commentBtn);
		
		abs_comment_layout = (RelativeLayout) findViewById(R.id.abs_comment_layout);
		abs_comment_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Feed pages, or web pages that did not supply both newsId and bbsId, take ids
				// from the news Item and open only when count >= 0; otherwise the ids reported by
				// the page are used.
				if (zwUrl.endsWith("xml") || newsId == null || newsId.trim().length() <= 0 || bbsId == null || bbsId.trim().length() <= 0) {
					if(count >= 0) {
						String bbsid = news.getBbsid();
						String newsid = news.getId();
						Intent intent = new Intent(AbsContentActivity.this, CommentListActivity.class);
						intent.putExtra("newsTitle", news.getTitle());
						intent.putExtra("newsId", newsid);
						intent.putExtra("bbsId", bbsid);
						intent.putExtra("zwUrl", zwUrl);
						intent.putExtra("img", news.getImg());
						intent.putExtra("commentTotal", count + "");
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(AbsContentActivity.this, CommentListActivity.class);
					String title = "新闻评论";
					if (shareTitle != null && shareTitle.trim().length() > 0) {
						// substring(3) drops the first three characters, so "分享：某新闻" becomes
						// "某新闻".
						if (shareTitle.startsWith("分享")) {
							title = shareTitle.substring(3);
						} else {
							title = shareTitle;
						}
					}
					intent.putExtra("newsTitle", title);
					intent.putExtra("newsId", newsId);
					intent.putExtra("bbsId", bbsId);
					intent.putExtra("zwUrl", zwUrl);
					intent.putExtra("img", shareImgNotes);
					intent.putExtra("commentTotal", count + "");
					startActivity(intent);
				}
			}
		});

		scBtn = (ImageButton) findViewById(R.id.collect);
		scBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (zwUrl != null) {

					// 保存收藏到数据库
					String type = "zw";
					String picUrl = "default";
					// getFullUrl receives MyApp.preZwUrl as the prefix for relative addresses; an
					// empty zwUrl stays empty.
					zwUrl = !"".equals(zwUrl) ? RequestByHttpGet.getFullUrl(
							zwUrl, MyApp.preZwUrl, "") : "";

					DBManager_History dba = new DBManager_History(
							AbsContentActivity.this);
					// For an existing favorite, saveNews is called with "0" as its last argument;
					// a new favorite below uses "1", and changeSC then refreshes the button state
					// for the same URL.
					if (dba.isFavoriteNews(zwUrl)) {// 已经收藏显示是否取消收藏

						if (news == null) {
							dba.saveNews(zwUrl, shareTitle, type, shareImgNotes, "",
									null, "0");
						} else {
							dba.saveNews(zwUrl, news.getTitle(), news.getType(),
									picUrl, news.getPubtime(), null, "0");
						}

						Toast.makeText(AbsContentActivity.this, "取消收藏成功",
								Toast.LENGTH_SHORT).show();
						/** 修改收藏按钮显示状态 */
						changeSC(zwUrl);
					} else {
						// 无网络时检查是否有缓存
						boolean b = Utils
								.checkInternetConnect(getApplicationContext());
						// Offline saving needs a cached copy, looked up as "_capp" plus the URL
						// with '/' replaced by '_' (for example "a/b" gives "_cappa_b") under the
						// external storage cache/files folder.
						String cacheFileName = zwUrl.replaceAll("/", "_");
						if (b || FileCacheUtil.hasCacheFile(new File(Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/chinanews/" + "cache/files"), "_capp" + cacheFileName)) {
							/** 保存收藏 */
							if (news == null) {
								dba.saveNews(zwUrl, shareTitle, type, shareImgNotes,
										"", null, "1");
							} else {
								dba.saveNews(zwUrl, news.getTitle(), news.getType(),
										picUrl, news.getPubtime(), null, "1");
							}
							Toast.makeText(AbsContentActivity.this, "收藏成功",
									Toast.LENGTH_SHORT).show();
							/** 修改收藏按钮显示状态 */
							changeSC(zwUrl);
						} else {
							Toast.makeText(AbsContentActivity.this,
									R.string.errorNetMsg, Toast.LENGTH_SHORT)
									.show();
						}

					}
				}

			}
		});

		// Sets the initial collect-button state from the full URL; this call passes null instead
		// of "" as the last getFullUrl argument.
		String url = !"".equals(zwUrl) ? RequestByHttpGet.getFullUrl(zwUrl,
				MyApp.preZwUrl, null) : "";
		changeSC(url);

		home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// When the app was not open, code 3 makes dataHandler poll until the channel list
				// is ready and then open the main screen instead of just finishing.
				if (!myApp.isOpen) {// 没打开
					dataHandler.sendEmptyMessage(3);
				} else {// 已打开
					finish();
				}
			}
		});

		// 评论提交按钮
		submitButton = (Button) findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Prefers the bbsid from the feed Item and falls back to the bbsId reported by the
				// web page when that is empty.
				String bbs_id = "";
				if (news != null) {
					bbs_id = news.getBbsid();
				}

				if ("".equals(bbs_id))
					bbs_id = bbsId;

				String comment = commentContent.getText().toString();
				String userName = MyApp.userName;
				if ("".equals(bbs_id)) {
					Toast.makeText(AbsContentActivity.this, "获取新闻评论ID失败！",
							Toast.LENGTH_SHORT).show();
				} else if ("".equals(comment)) {
					Toast.makeText(AbsContentActivity.this, "请输入评论内容！",
							Toast.LENGTH_SHORT).show();
				} else {
					// The form fields are posted to MyApp.commentUrl on a background thread, and
					// the reply list goes to commentHandler.
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbs_id));
					params.add(new BasicNameValuePair("username", userName));
					params.add(new BasicNameValuePair("content", comment));
					params.add(new BasicNameValuePair("commentType", "submit"));
					showProgressDialog("正在提交评论，请稍候...");
					new Thread(new Runnable() {

						@Override
						public void run() {
							List<Comment> list = RequestByHttpPost.doPost(MyApp.commentUrl, params);
							Message msg = new Message();
							msg.obj = list;
							commentHandler.sendMessage(msg);

						}
					}).start();
				}
			}
		});

		showCommentLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no loginInfo a login dialog is shown; otherwise the input opens only when
				// comments are enabled (count >= 0), is colored for day or night mode, and gets
				// focus and the soft keyboard.
				if (myApp.loginInfo == null) {
					ShowDialog mShowDialog = new ShowDialog(AbsContentActivity.this,
							R.style.add_dialog);
					mShowDialog.show();
				} else {
					if(count >= 0) {
						commentBarLayout.setVisibility(View.GONE);
						commentLayout.setVisibility(View.VISIBLE);
						if (MyApp.nightMode) {// 夜间模式
							commentLayout_lay.setBackgroundColor(Color
									.parseColor("#000000"));
							commentContent.setBackgroundColor(Color
									.parseColor("#333333"));
						} else {
							commentLayout_lay.setBackgroundColor(Color
									.parseColor("#f8f8f8"));
							commentContent.setBackgroundColor(Color
									.parseColor("#ffffff"));
						}

						commentContent.requestFocus();
						InputMethodManager inputManager = (InputMethodManager) commentContent
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						inputManager.toggleSoftInput(0,
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});
		
		TextView click_qq = (TextView) this.findViewById(R.id.click_qq);
		TextView click_weixin = (TextView) this.findViewById(R.id.click_weixin);
		TextView click_xinlang = (TextView) this.findViewById(R.id.click_xinlang);
		TextView click_pyq = (TextView) this.findViewById(R.id.click_pyq);
		// The four share buttons are handled by this activity's onClick(View), each with its own
		// platform.
		click_qq.setOnClickListener(this);
		click_weixin.setOnClickListener(this);
		click_xinlang.setOnClickListener(this);
		click_pyq.setOnClickListener(this);
		
		divider = findViewById(R.id.divider);
		if (MyApp.nightMode) {// 夜间模式
			nightmode();
		}
	}

	/**
	 * 根据正文地址获取正文信息
	 * 
	 * @param url
	 */
	private void getData(String url) {
		// The WebView is configured before the request, so the code 1 handler can load into it
		// directly.
		initwebView();
		final boolean b = Utils
				.checkInternetConnect(getApplicationContext());
		if (b) {
			final String data_url = url;
			showProgressDialog(getString(R.string.loadDataMsg));
			new Thread() {
				public void run() {
					List<Item> zwList = RequestByHttpGet.doGetNewsContent(data_url);

					if (b) {// 有网络每隔十分钟更新广告信息
						// Ads are refetched when never fetched or older than ten minutes (600000
						// ms); for example, adTime 1000000 and now 1500000 differ by 500000, so no
						// refresh happens. The new time is stored only if at least one ad list
						// came back non-null.
						long adTime = sp.getLong("adTime", 0);
						Calendar c = Calendar.getInstance();
						long nowTime = c.getTimeInMillis();
						if (adTime == 0 || nowTime - adTime > 10 * 60 * 1000) {
							myApp.textAdList = RequestByHttpGet
									.doGetAd(MyApp.textAdUrl);
							myApp.picAdList = RequestByHttpGet
									.doGetAd(MyApp.picAdUrl);
							if (myApp.textAdList != null || myApp.picAdList != null) {
								editor.putLong("adTime", nowTime);
								editor.commit();
							}
						}
					}

					// The feed result is posted even when it is null; zwHandler then shows the
					// retry layout.
					Message msg = zwHandler
							.obtainMessage(1, zwList);
					zwHandler.sendMessage(msg);
				}
			}.start();
		} else {
			// Offline, only a toast is shown: no progress dialog is opened and no message is
			// posted.
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}


	@SuppressLint("JavascriptInterface")
	private void initwebView() {
		// Called before each load, so the view is looked up again and the contact and imagelistner
		// bridges are added each time.
		webView = (WebView) findViewById(R.id.webView);
		if (MyApp.nightMode) {// 夜间模式
			webView.setBackgroundColor(Color.parseColor("#202020"));
		}
		mWebSettings = webView.getSettings();
		webView.setOnTouchListener(new MyOnTouchListener());
		mWebSettings.setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new ContactPlugin(this), "contact");
		webView.addJavascriptInterface(new JavascriptImageInterface(this), "imagelistner");
		boolean b = Utils.checkInternetConnect(getApplicationContext());
		if (b) {// 有网正常显示
			// Online, pages always come from the network; offline, the cached copy is used if
			// present so earlier pages can still show.
			mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setSupportZoom(false);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setGeolocationEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
	}

	private void showAlertDialog(String message) {
		new AlertDialog.Builder(this).setTitle("信息提示").setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the comment input and restores the bar before the default handling runs,
		// which normally finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			commentContent.clearFocus();
			commentBarLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Bridge exposed as local_obj; the page calls showSource with fields joined by "<>": wapUrl,
	 * title, newsId, bbsId, bbsCount, then optional description and image. For example,
	 * "u<>t<>1<>2<>-2" sets count to -2 and fetches the total.
	 */
	final class InJavaScriptLocalObj {
		
		@JavascriptInterface
		@SuppressLint("NewApi")
		public void showSource(String html) {
			// The -1 limit keeps trailing empty fields, so "u<>t<><><>" still yields five entries.
			String[] param = html.split("<>", -1);
			wapUrl = param[0];
			shareTitle = param[1];
			newsId = param[2];
			bbsId = param[3];
			bbsCount = param[4];
			if(param.length > 5) shareDes = param[5];
			if(param.length > 6) shareImgNotes = param[6];
			if(bbsCount != null && bbsCount.trim().length() > 0) count = Integer.parseInt(bbsCount);

			// JavaScript bridge calls arrive off the UI thread, so the view changes are posted
			// with runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(count == -1) {
						commentBtn.setClickable(false);
						commentBtn.setAlpha(0.22f);
						commentBtn.setText("");
						showCommentLayout.setAlpha(0.42f);
					}else if(count == -2) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								String requestUrl = "http://comment.example/forapp/api/comment-total.jsp?newsid=" + bbsId;
								List<Comment> commentList = RequestByHttpGet.doGet3(requestUrl);
								Message msg = new Message();
								msg.obj = commentList;
								commentTotalHandler.sendMessage(msg);
							}
						}).start();
					} else commentBtn.setText(count + "");
				}
			});
		}
	}

	/**
	 * Bridge exposed as "contact": it opens images and video, pushes the article JSON into the
	 * page and loads related news in this same activity.
	 */
	@Instrumented
	private final class ContactPlugin {
		private Context context;

		public ContactPlugin(Context context) {
			this.context = context;
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				Bundle b = msg.getData();
				// Reacts to a bundle "event" value: 266 only stops the progress dialog, and 274
				// opens VideoPlayerActivity when its "data" value is positive.
				switch (b.getInt("event")) {
				case 266:
					stopProgressDialog();
					break;

				case 274:
					int time = b.getInt("data");
					if (time > 0) {
						stopProgressDialog();
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(), VideoPlayerActivity.class);
						startActivity(intent);
					}
					break;
				default:
					break;
				}
			}
		};

		/**
		 * 打开图片
		 */
		public void openImage(String img, String[] images) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.putExtra("images", images);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

		/*
		 * 向网页传递新闻内容、相关新闻及广告信息
		 */
		public void showcontacts() {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("id", news.getId());
				jsonObject.put("pubtime", news.getPubtime());
				jsonObject.put("title", news.getTitle());
				jsonObject.put("content", news.getContent());
				jsonObject.put("url", news.getUrl());
				jsonObject.put("source", news.getSource());
				jsonObject.put("bbsid", news.getBbsid());
				jsonObject.put("bbscount", news.getBbscount());
				jsonObject.put("fontsize", Utils.getFontSize(sp.getString("fontSize",
						"中")));
				
				// 增加相关新闻 title|type|url
				String abnlist = news.getAbnlist();
				JSONArray abnArray = new JSONArray();
				JSONObject abnObject = null;
				String[] temps = null;
				// abnlist holds ";"-separated entries of the form "title|type|url"; titles are cut
				// to getAboutLength() characters and relative URLs get MyApp.preZwUrl in front, so
				// "T|1|/a.shtml" gives abnurl preZwUrl + "/a.shtml".
				if (abnlist != null && !"".equals(abnlist)) {
					temps = abnlist.split(";");
				}
				if (temps != null) {
					for (int i = 0; i < temps.length; i++) {
						String[] temp_s = temps[i].split("\\|", -1);

						if (temp_s != null) {
							abnObject = new JSONObject();
							abnObject
									.put("abntitle",
											temp_s[0]
													.substring(
															0,
															getAboutLength() < temp_s[0]
																	.length() ? getAboutLength()
																	: temp_s[0].length()));
							abnObject.put("abntype", temp_s[1]);
							abnObject
									.put("abnurl",
											temp_s[2]
													.startsWith("http") ? temp_s[2]
													: MyApp.preZwUrl + temp_s[2]);
							abnArray.put(abnObject);
						}
					}
				}
				jsonObject.put("abnlist", abnArray);

				JSONObject textAdObj = null;
				AdItem textItem = null;
				JSONArray textAdArray = new JSONArray();
				if (myApp.textAdList != null && myApp.textAdList.size() != 0) {
					for (int i = 0; i < myApp.textAdList.size(); i++) {
						textItem = myApp.textAdList.get(i);
						if (textItem != null) {
							textAdObj = new JSONObject();
							textAdObj.put("textadtitle", textItem.getTitle());
							textAdObj.put("textadurl", textItem.getUrl());
							textAdArray.put(textAdObj);
						}
					}
				}
				jsonObject.put("textadlist", textAdArray);

				JSONObject picAdObj = null;
				AdItem picItem = null;
				JSONArray picAdArray = new JSONArray();
				if (myApp.picAdList != null && myApp.picAdList.size() != 0) {
					for (int i = 0; i < myApp.picAdList.size(); i++) {
						picItem = myApp.picAdList.get(i);
						if (picItem != null) {
							picAdObj = new JSONObject();
							picAdObj.put("picadtitle", picItem.getTitle());
							picAdObj.put("picadurl", picItem.getUrl());
							picAdObj.put("picadimg",
									picItem.getImgAndroid());
							picAdArray.put(picAdObj);
						}
					}
				}
				jsonObject.put("picadlist", picAdArray);
				final String json = jsonObject.toString();
				// myHandler belongs to the main thread, and WebView calls must be made there.
				myHandler.post(new Runnable() {

					@Override
					public void run() {
						
						WebView view = webView;
						String url = "javascript:show(" + json + ");";
						if (!(view instanceof WebView)) {
							view.loadUrl(url);
						} else {
							WebviewInstrumentation.loadUrl((WebView) view, url);
						}
					
					}
				});
				// In night mode the page's nightMode() function is called as well.
				if (MyApp.nightMode) {// 夜间模式
					WebView view = webView;
					String url = "javascript:nightMode();";
					if (!(view instanceof WebView)) {
						view.loadUrl(url);
					} else {
						WebviewInstrumentation.loadUrl((WebView) view, url);
					}
				
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 跳转相关新闻
		 */
		public void showabsnews(String absurl) {
			// Related news reloads through getData in this activity, replacing the current article
			// instead of opening a new screen.
			getData(absurl);
		}

		/**
		 * 跳转视频
		 */
		public void openVideo() {
			Log.d("video", "打开视频");
			// Records that the template holds video before starting VideoPlayer1 with the Item's
			// spaddress.
			isTemplateVideo = true;
			Intent i = new Intent();
			i.putExtra("url", news.getSpaddress());
			i.setClass(context, VideoPlayer1.class);
			context.startActivity(i);
		}
	}
	
	/**
	 * Returns the asset template with its empty content paragraph filled from news; if reading
	 * fails, whatever was read so far is returned.
	 */
	public String getNewsFromAssets(String fileName, Item news) {
		String Result = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			// readLine drops line endings, so the template ends up as a single line.
			while ((line = bufReader.readLine()) != null)
				Result += line;
			inputReader.close();
			String temp[] = new String[2];
			Log.d("video", news.getContent());
			// Content containing "<video" goes through Utils.processImg with the screen width and
			// a device-model check, and temp[1] becomes the Item's image; other content is
			// inserted as is.
			if (news.getContent().contains("<video")) {// 判断内容视频
				isTemplateVideo = true;
				temp = Utils.processImg(news.getContent(), MyApp.screenWith,
						android.os.Build.MODEL.contains("i9100"));
				news.setImg(temp[1]);
			} else {
				temp[0] = news.getContent();
			}
			Result = Result.replace("<p id=\"content\"></p>", "<p id=\"content\">"+ temp[0]+"</p>");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bufReader != null)
					bufReader.close();
			} catch (Exception e) {
			}
		}
		return Result;
	}
	
	//获取相关新闻标题显示的字数
	@SuppressWarnings("deprecation")
	private int getAboutLength() {
		// 获取手机分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen width in dp divided by 16, minus 4: a 1080 px screen at density 3 is 360 dp, and
		// 360 / 16 - 4 = 18.5, which truncates to 18 characters.
		int ret = (int) ((dm.widthPixels / dm.density) / 16 - 4);
		return ret;
	}
	
	
	/*
	 * 获取版本，屏幕大小，设备编号及渠道信息
	 */
	private void preLoad() {
		// Fills MyApp statics and creates sp and editor, which getData later uses for the ad
		// timestamp.
		myApp = (MyApp) getApplication();
		/**
		 * 版本
		 */
		// 当前应用的版本号
		MyApp.APP_VERSION_CODE = getVersionCode(this);

		// 获取当前屏幕的大小
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MyApp.screenWith = dm.widthPixels;

		MyApp.screenHeight = dm.heightPixels;// 获取当前屏幕的高度
		// Settings are read from the "cns_app" file in multi-process mode.
		sp = getSharedPreferences("cns_app", MODE_MULTI_PROCESS);
		editor = sp.edit();
		String deviceId = sp.getString("deviceId", "");
		MyApp.isVideoAutoPlay = sp.getBoolean("isVideoAutoPlay",
				true); // 视频自动播放
		MyApp.nightMode = sp.getBoolean("nightMode", false); // 夜间模式
		// The device id is read from TelephonyManager only when none is stored yet, then persisted
		// for later launches.
		if (deviceId == null || deviceId.trim().length() == 0) {// 获取deviceId
			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();// 获取智能设备唯一编号
			editor.putString("deviceId", deviceId);
			editor.commit();
		}
		/**
		 * HWID
		 */
		MyApp.APP_HWID = deviceId;
		
		/**
		 * 渠道
		 */
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			// String.valueOf turns a missing meta-data value into the text "null", which is why
			// the string comparison is needed before the default channel is used.
			MyApp.APP_CHANNEL = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
			if(MyApp.APP_CHANNEL == null || "null".equals(MyApp.APP_CHANNEL)) MyApp.APP_CHANNEL = "chinanews";

			MyApp.versionUrl = "http://download.example/apps/android/"
					+ MyApp.APP_CODE + "/" + MyApp.APP_CHANNEL + "/version.xml";
		} catch (Exception e) {
			e.printStackTrace();
		}
		init();
	}

	/**
	 * 获取本包版本号
	 * 
	 * @param context
	 * @return
	 */
	private int getVersionCode(Context context) {
		// Looks up the package by its literal name and returns 0 if it is not found.
		PackageManager manager = context.getPackageManager();
		int code = 0;
		try {
			PackageInfo info = manager.getPackageInfo("com.bribevan.mc.activity", 0);
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 
	 * 首次启动，且版本有更新，返回true
	 */
	private boolean showHelpOnFirstLaunch() {
		// Compares the current versionCode with the last one stored in the default preferences and
		// stores the new one, so it returns true once per version change; for example, a stored 0
		// and a current 12 gives true, and later calls see 12 and return false.
		boolean isShowHelp = false;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.bribevan.mc.activity", 0);
			int currentVersion = info.versionCode;

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int lastVersion = prefs.getInt("preferences_help_version_shown", 0);

			if (currentVersion != lastVersion) {
				isShowHelp = true;
				prefs.edit()
						.putInt("preferences_help_version_shown", currentVersion)
						.commit();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isShowHelp;
	}
	
	/**
	 * 推送APP统计（新打开，安装）
	 * 
	 * @param isFirstRun
	 *            是否为新版本首次启动
	 */
	private void pushStatistics(boolean isFirstRun) {
		int mNetWorkType = Utils.getNetWorkType(this);
		// A network type of 0 sends nothing; otherwise a background request reports "install" on
		// the first run of a version and "open" on any other run.
		if(mNetWorkType == 0) return;//无网络
		String operationType = "open";
		if (isFirstRun) {//安装
			operationType = "install";
		}
		final String operationType2 = operationType;
		new Thread() {
			public void run() {
				HashMap<String, String> paramMap = Utils.getCommonParam(myApp);
				paramMap.put("operationType", operationType2);
				RequestByHttpGet.doGet2(MyApp.APP_STATISTICS_URL,
						paramMap);
			}
		}.start();
	}
	
	private void checkFirstRun() {
		/**
		 * 新版本首次启动检测及应用统计
		 */
		Boolean isFirst = showHelpOnFirstLaunch();
		// APP统计
		pushStatistics(isFirst);
		// Code 2 sets isLoaded, which releases the home button's polling.
		dataHandler.sendEmptyMessage(2); // 请求频道成功
	}

	/**
	 * Created on the main thread with the activity, so posted Runnables run on the UI thread.
	 */
	Handler myHandler = new Handler();

	private void init() {
		// Waits three seconds before fetching the channel list, then hands the raw InputStream,
		// possibly null, to dataHandler case 1.
		new Thread() {
			public void run() {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				InputStream in = RequestByHttpGet.doGetInputStream(MyApp.channelUrl);
				Message msg = dataHandler.obtainMessage(1);
				msg.obj = in;
				msg.sendToTarget();
			}
		}.start();
	}

	Handler dataHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The downloaded channel list replaces the stored file; with no download, the file
				// is created if missing and filled from assets only when empty, so an earlier
				// download is kept.
				final InputStream in = (InputStream) msg.obj;
				File file = FileUtil.createFile(MyApp.CHANNEL_LIST, "system",
						FileUtil.HAS_SD_CARD);
				String data = "";
				if (in != null) {
					data = FileUtil.Stream2String(in);
					try {
						if (file.exists()) {
							file.delete();
							file.createNewFile();
						} else {
							file.createNewFile();
						}
						FileOutputStream fileos = new FileOutputStream(file);
						fileos.write(data.getBytes("UTF-8"));

						in.close();
						fileos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (!file.exists()) {
						try {
							file.createNewFile();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (file.exists() && file.length() == 0) {
						try {
							data = FileUtil.getFromAssets(getApplicationContext(),
									MyApp.CHANNEL_LIST, "UTF-8");
							FileOutputStream fileos = new FileOutputStream(file);
							Log.d("从assets中读取文件 CHANNEL_LIST:", data);
							fileos.write(data.getBytes("UTF-8"));
							fileos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				// The stored file is parsed either way before checkFirstRun sends the statistics
				// and marks loading as done.
				myApp.channelList = RequestByHttp.getParseService(
						MyApp.channelUrl).parseAppNews(file);
				checkFirstRun();// 检查和处理首次运行
				break;
			case 2:
				isLoaded = true;// 请求频道成功
				break;
			case 3:
				// Until case 2 has set isLoaded, code 3 re-sends itself; each re-send goes to the
				// back of the queue, so pending channel-list messages still get handled in
				// between.
				if (isLoaded) {// 请求频道成功
					Intent intent = new Intent(AbsContentActivity.this,
							AMainActivity_new.class);
					startActivity(intent);
					finish();
				} else {
					dataHandler.sendEmptyMessage(3);// 再次检测
				}
				break;

			}

		}

	};
	
	/**
	 * 推送打开的页面停止时关闭
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// A page opened from a push is closed once it is no longer visible.
		if (isPush == 1) {
			Log.d("fragment", "pushFinish");
			finish();
		}
	}

	/*
	 * 分享
	 */
	@Override
	public void onClick(View id) {
		// Sets myApp.isPinShare, then shares to the platform that matches the tapped button; other
		// ids are ignored.
		switch (id.getId()) {
		case R.id.click_qq:
			myApp.isPinShare = true;
			onShareClick(id, SHARE_MEDIA.QQ);
			break;
		case R.id.click_weixin:
			myApp.isPinShare = true;
			onShareClick(id, SHARE_MEDIA.WEIXIN);
			break;
		case R.id.click_xinlang:
			myApp.isPinShare = true;
			onShareClick(id, SHARE_MEDIA.SINA);

			break;
		case R.id.click_pyq:
			myApp.isPinShare = true;
			onShareClick(id, SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		default:
			break;
		}
	}
	
}
