/*
 * Shows a news page in a WebView and wraps it with share, favorite and comment controls. Each load
 * appends font-size and night-mode query parameters to the page URL. When a page finishes, a
 * JavaScript bridge reads hidden page fields into inherited share and comment fields. The comment
 * count in `count` then drives the controls: -1 disables commenting, -2 starts a server query for
 * the total, and zero or more is shown. Comment posting and the total query run on worker threads
 * and hand their results to main-thread Handlers.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 相关新闻详情
 */
@Instrumented
@SuppressLint("SetJavaScriptEnabled")
public class RelateAndDetailNewsActivity extends BaseContentActivity implements
		View.OnClickListener {
	private ImageButton refreshContent;
	/**
	 * Page address from the launching intent's "zwUrl" extra. `collect` can replace it with its
	 * full resolved form, which later reloads then use.
	 */
	private String urlString;
	/**
	 * Comment total, or a marker. It stays -1 until the page bridge or the total query sets it; -1
	 * keeps the comment panel and the comment-list fallback closed.
	 */
	private int count = -1;
	private ImageView home;
	private ImageView fontSizeChange;
	private EditText commentContent;
	private TextView comment_numCount;
	private View refreshContentLayout, submitLayout, commentLayout_lay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relate_and_detail_layout);
		myApp = (MyApp) getApplication();
		Intent intent = getIntent();
		// The extra is read with no null check, so the launching intent must supply "zwUrl" before
		// `startsWith` runs.
		urlString = intent.getStringExtra("zwUrl");

		// Only addresses that start with "http" and do not end in "xml" set `useUrl`. A value
		// ending in ".html" gives true; one ending in ".xml" gives false.
		if (urlString.startsWith("http") && !urlString.endsWith("xml")) {
			useUrl = true;
		} else {
			useUrl = false;
		}

		// The WebView must be configured and bridged before `onResume` loads the first URL.
		initWebview();

		home = (ImageView) findViewById(R.id.home);
		fontSizeChange = (ImageView) findViewById(R.id.fontSize);
		scBtn = (ImageButton) findViewById(R.id.collect);
		showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon);
		commentBtn = (TextView) findViewById(R.id.commentBtn);
		TextView click_qq = (TextView) findViewById(R.id.click_qq);
		TextView click_weixin = (TextView) findViewById(R.id.click_weixin);
		TextView click_xinlang = (TextView) findViewById(R.id.click_xinlang);
		TextView click_pyq = (TextView) findViewById(R.id.click_pyq);
		RelativeLayout abs_comment_layout = (RelativeLayout) findViewById(R.id.abs_comment_layout);
		shareBtn = (RelativeLayout) findViewById(R.id.ib_comnt_share);

		commentBarLayout = findViewById(R.id.commentBarLayout);
		comment_numCount = (TextView) findViewById(R.id.abs_comment_numCount);
		commentLayout_lay = findViewById(R.id.commentLayout_lay);
		commentContent = (EditText) findViewById(R.id.abs_commentContent);
		commentLayout = findViewById(R.id.commentLayout); // 评论内容区域
		titleLayout = findViewById(R.id.titleLayout); // 标题区域
		submitLayout = findViewById(R.id.submitBtn); // 提交区域
		closeCommentPanel = findViewById(R.id.cancel); // 关闭评论区域

		refreshContentLayout = findViewById(R.id.refreshContentLayout);
		refreshContent = (ImageButton) findViewById(R.id.refreshContent);
		if (MyApp.nightMode) {
			refreshContent.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		} else {
			refreshContent.setBackgroundResource(R.drawable.re_get_content_bg2);
		}
		refreshContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries the load only when a connection exists; otherwise the refresh button
				// stays visible.
				if (Utils.checkInternetConnect(getApplicationContext())) {
					refreshContentLayout.setVisibility(View.GONE);
					final int nightmode = MyApp.nightMode ? 1 : 0;
					String url = urlString;
					// Picks "&" or "?" so the parameters join an existing query string. A URL
					// already holding "?a=1" in night mode becomes
					// "...?a=1&cns_textfont=<size>&cns_nightmode=1".
					if (url.contains("?")) {
						url = url + "&cns_textfont="+ Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
					} else {
						url = url + "?cns_textfont="+ Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
					}
					WebviewInstrumentation.loadUrl((WebView) webView, url);
				} else {
					refreshContentLayout.setVisibility(View.VISIBLE);
					Toast.makeText(RelateAndDetailNewsActivity.this,
							getString(R.string.errorNetMsg), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		View click_scrollview = findViewById(R.id.click_scrollview);
		// 评论输入框监听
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
				// Only updates the counter label; the 200 here is the figure shown. With 150
				// characters typed, the label reads 150/200 and 50 remaining.
				int l = maxEditNum - s.length();
				comment_numCount.setText(s.length() + "/200 ( 您还能输入" + l + "个字 ) ");
			}
		});

		// 分享
		click_qq.setOnClickListener(this);
		click_weixin.setOnClickListener(this);
		click_xinlang.setOnClickListener(this);
		click_pyq.setOnClickListener(this);

		home.setOnClickListener(this);
		closeCommentPanel.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		fontSizeChange.setOnClickListener(this);
		scBtn.setOnClickListener(this);
		showCommentLayout.setOnClickListener(this);
		abs_comment_layout.setOnClickListener(this);

		// An empty page address skips resolving against `MyApp.preZwUrl`, so `changeSC` receives
		// "" and looks up no saved entry.
		String urString = "";
		if (!"".equals(urlString)) {
			urString = RequestByHttpGet.getFullUrl(urlString, MyApp.preZwUrl,
					null);
		}
		changeSC(urString);

		divider = findViewById(R.id.divider);

		if (MyApp.nightMode) {
			click_scrollview.setBackgroundColor(Color.parseColor("#202020"));
			nightmode();
		}

	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View v) {
		// The input method manager is fetched up front because the cancel and comment-icon cases
		// both use it to hide or show the keyboard.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (v.getId()) {
		case R.id.click_qq: // /分享 QQ
			// The pin-share flag is set on the application before each direct share, so the shared
			// handler can tell these buttons from the general share button.
			myApp.isPinShare = true;
			onShareClick(v, SHARE_MEDIA.QQ);
			break;
		case R.id.click_weixin: // /分享 微信
			myApp.isPinShare = true;
			onShareClick(v, SHARE_MEDIA.WEIXIN);
			break;
		case R.id.click_xinlang: // /分享 新浪微薄
			myApp.isPinShare = true;
			onShareClick(v, SHARE_MEDIA.SINA);
			break;
		case R.id.click_pyq: // /分享 朋友圈
			myApp.isPinShare = true;
			onShareClick(v, SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.home: // 处理webview返回上一页面
			// The home button walks back through the WebView's history first and closes the
			// activity only when no earlier page exists.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				myApp.isDetailActivityBack = true;
				finish();
			}
			break;
		case R.id.fontSize:
			showMenu(MyApp.nightMode);
			break;
		case R.id.collect:
			collect();
			break;
		case R.id.cancel: // 关闭评论
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
			break;
		case R.id.submitBtn: { // 提交评论
			// The comment id comes from `news` when present. An empty value falls back to the
			// `bbsId` that the page bridge filled in.
			String bbsId = "";
			if (news != null) {
				bbsId = news.getBbsid(); // 新闻评论id
			}

			if ("".equals(bbsId)) {
				bbsId = this.bbsId;
			}

			String content = commentContent.getText().toString(); // 评论内容
			String userName = MyApp.userName; // 用户名
			if ("".equals(bbsId)) {
				Toast.makeText(RelateAndDetailNewsActivity.this,
						"获取新闻评论ID失败！", Toast.LENGTH_SHORT).show();
			} else {
				if ("".equals(content)) {
					Toast.makeText(RelateAndDetailNewsActivity.this,
							"请输入评论内容！", Toast.LENGTH_SHORT).show();
				} else {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbsId));
					params.add(new BasicNameValuePair("username", userName));
					params.add(new BasicNameValuePair("content", content));
					params.add(new BasicNameValuePair("commentType", "submit"));

					// The progress dialog stays up until `commentHandler` receives the post result
					// and calls `stopProgressDialog`.
					showProgressDialog("正在提交评论，请稍候...");
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The HTTP post runs off the main thread. Its list of `Comment`
							// replies goes to `commentHandler`, which updates the views on the
							// main thread.
							List<Comment> list = RequestByHttpPost.doPost(
									MyApp.commentUrl, params);
							Message msg = new Message();
							msg.obj = list;
							commentHandler.sendMessage(msg);
						}
					}).start();
				}
			}
			break;
		}
		case R.id.iv_comt_write_icon: // 评论图标
			// Without login info the user only gets the dialog. With login, the panel opens only
			// once `count` is zero or more, so a page reporting -1 never opens it.
			if (myApp.loginInfo == null) {
				ShowDialog shareDialog = new ShowDialog(
						RelateAndDetailNewsActivity.this, R.style.add_dialog);
				shareDialog.show();
			} else {
				if (count >= 0) {
					commentBarLayout.setVisibility(View.GONE);
					commentLayout.setVisibility(View.VISIBLE);
					if (MyApp.nightMode) {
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
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			break;
		case R.id.abs_comment_layout:
			// 查看评论页面
			if (!urlString.endsWith("xml") && newsId != null && newsId.trim().length() > 0 && bbsId != null && bbsId.trim().length() > 0) {
				Intent intent = new Intent(RelateAndDetailNewsActivity.this,CommentListActivity.class);
				String title = "新闻评论";
				if (shareTitle != null && shareTitle.trim().length() > 0) {
					if (shareTitle.startsWith("分享")) {
						// `substring(3)` drops the first three characters of the share title, so
						// "分享:X" becomes "X".
						title = shareTitle.substring(3);
					} else {
						title = shareTitle;
					}
				}
				intent.putExtra("newsTitle", title);
				intent.putExtra("newsId", newsId);
				intent.putExtra("bbsId", bbsId);
				intent.putExtra("zwUrl", urlString);
				intent.putExtra("img", shareImgNotes);
				intent.putExtra("commentTotal", count + "");
				startActivity(intent);
			} else {
				// The fallback opens the list only after a count has been set to zero or more.
				if (count >= 0) {
					String bbsId1 = news.getBbsid(); // 新闻评论id
					String newsId = news.getId(); // 新闻id
					Intent intent = new Intent(RelateAndDetailNewsActivity.this, CommentListActivity.class);
					intent.putExtra("newsTitle", news.getTitle());
					intent.putExtra("newsId", newsId);
					intent.putExtra("bbsId", bbsId1);
					intent.putExtra("zwUrl", urlString);
					intent.putExtra("img", news.getImg());
					intent.putExtra("commentTotal", count + "");
					startActivity(intent);
				}
			}
			break;
		case R.id.ib_comnt_share: // 分享
			// A loaded `news` with an empty code can always be shared. Bridge-fed pages need both
			// `wapUrl` and `shareTitle` non-blank, otherwise the tap does nothing.
			if (news != null && "".equals(news.getCode())) {
				onShareClick(v, null);
			} else {
				if (!urlString.endsWith("xml")) {
					// 只有 wapUrl 和 shareTitle 都不为空时才分享
					if (wapUrl != null && wapUrl.trim().length() > 0
							&& shareTitle != null && shareTitle.trim().length() > 0) {
						onShareClick(v, null);
					}
				}
			}
			break;
		}

	}

	/**
	 * 收藏
	 */
	private void collect() {
		if (urlString != null) {
			// Records built from `news` store this fixed picture value rather than the article
			// image.
			String picUrl = "default";
			// Rewrites the field itself to the full URL. The favorite lookup, the cache key and
			// later reloads all use this resolved form.
			urlString = !"".equals(urlString) ? RequestByHttpGet.getFullUrl(
					urlString, MyApp.preZwUrl, "") : "";
					DBManager_History dba = new DBManager_History(this);
					// An existing favorite is saved again with flag "0", which toggles it off. The
					// branch below saves with "1".
					if (dba.isFavoriteNews(urlString)) {
						if (news == null) {
							dba.saveNews(urlString, shareTitle, "zw",
									shareImgNotes, "", null, "0");
						} else {
							dba.saveNews(urlString, news.getTitle(),
									news.getType(), picUrl,
									news.getPubtime(), null, "0");
						}
						Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
						changeSC(urlString);
					} else {
						// Offline favoriting is allowed only when a cached copy exists. The key
						// prefixes "_capp" and turns every "/" into "_", so "a/b/c" becomes
						// "_cappa_b_c". A hit falls through to the save; a miss shows the network
						// error and returns.
						if (!Utils.checkInternetConnect(getApplicationContext())) {
							File chaFile = new File(Environment.getExternalStorageDirectory()
									.getAbsolutePath() + "/chinanews/" + "cache/files");
							String key = "_capp"
									+ urlString.replaceAll("/", "_" );
							if (FileCacheUtil.hasCacheFile(chaFile, key)) {
							} else {
								Toast.makeText(this, R.string.errorNetMsg,
										Toast.LENGTH_SHORT).show();
								return;
							}
						}
						if (news == null) {
							dba.saveNews(urlString, shareTitle, "zw",
									shareImgNotes, "", null, "1");
						} else {
							dba.saveNews(urlString, news.getTitle(),
									news.getType(), picUrl,
									news.getPubtime(), null, "1");
						}
						Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
						changeSC(urlString);
					}
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////
	// ////////////评论///////////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////////////
	private Handler commentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			stopProgressDialog();
			List<Comment> list = (List<Comment>) msg.obj;
			// Only the first `Comment` of the reply is read.
			Comment comment = list.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			// An empty code means the server sent no error code; status "1" then means the comment
			// was accepted. Any other code is turned into a message by `Utils.checkCode`.
			if ("".equals(code)) {
				if ("1".equals(status)) {
					Toast.makeText(RelateAndDetailNewsActivity.this, "评论成功！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RelateAndDetailNewsActivity.this, "评论失败！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(RelateAndDetailNewsActivity.this,
						Utils.checkCode(code), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Receives the server comment total requested when the page reported -2.
	 */
	private Handler commentTotalHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			List<Comment> commentList = (List<Comment>) msg.obj;
			if (commentList != null && commentList.size() != 0) {
				Comment comment = commentList.get(0);
				// Only an all-digit total is parsed. "12" gives 12, while a null or "abc" gives 0,
				// which still enables the comment panel.
				count = (comment != null && comment.getCommenttotal() != null
						&& comment.getCommenttotal().matches("\\d+")) ? Integer.parseInt(comment
						.getCommenttotal()) : 0;
				commentBtn.setText(count + "");
			}
		}
	};

	/**
	 * 初始化web View
	 */
	private void initWebview() {
		webView = (WebView) this.findViewById(R.id.webView);
		mWebSettings = webView.getSettings();
		// JavaScript must stay enabled for the "local_obj" bridge script that reads the hidden
		// share fields.
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);

		webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
		// Installs the base activity's client class, not the inner `MyWebViewClient11` defined
		// below.
		webView.setWebViewClient(new BaseContentActivity.MyWebViewClient());
	}

	/**
	 * 网页加载完成后，调用 local_obj 的 js 方法获取分享信息
	 */
	@Instrumented
	class MyWebViewClient11 extends WebViewClient {
		/**
		 * Shows the loading dialog for each page start; `onPageFinished` closes it.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			showProgressDialog(getString(R.string.loadDataMsg));

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The share bar is revealed only after the page has finished loading.
			RelativeLayout vLayout = (RelativeLayout) findViewById(R.id.sishi_share_layout);
			vLayout.setVisibility(View.VISIBLE);
			if (MyApp.nightMode) {
				vLayout.setBackgroundColor(Color.parseColor("#161616"));
			} else {
				vLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
			}
			// Joins the values of seven hidden page elements with "<>" in a fixed order and passes
			// the result to `showSource`. That order must match the indexes `showSource` reads.
			WebviewInstrumentation
					.loadUrl(
							(WebView) view,
							"javascript:window.local_obj.showSource(document.getElementById('wapUrl').value+'<>'+document.getElementById('shareTitle').value+'<>'+document.getElementById('newsId').value+'<>'+document.getElementById('bbsId').value+'<>'+document.getElementById('bbsCount').value+'<>'+document.getElementById('shareDes').value+'<>'+document.getElementById('shareImgNotes').value)");
			stopProgressDialog();
			super.onPageFinished(view, url);
		}

	}

	/**
	 * Bridge object registered as "local_obj". `showSource` splits the joined field string into
	 * `wapUrl`, `shareTitle`, `newsId`, `bbsId`, `bbsCount`, `shareDes` and an optional
	 * `shareImgNotes`, then sets `count` from `bbsCount` if non-blank. WebView calls bridge
	 * methods off the main thread, so it posts the comment-control updates through
	 * `runOnUiThread`.
	 */
	final class InJavaScriptLocalObj {
		@JavascriptInterface
		@SuppressLint("NewApi")
		public void showSource(String html) {
			// The -1 limit keeps trailing empty fields, so "a<>b<><><><>" still yields six entries
			// and indexes 0 to 5 exist. The image field at index 6 is read only when present.
			String[] param = html.split("<>", -1);
			wapUrl = param[0];
			shareTitle = param[1];
			newsId = param[2];
			bbsId = param[3];
			bbsCount = param[4];
			shareDes = param[5];
			if (param.length > 6) {
				shareImgNotes = param[6];
			}
			if (bbsCount != null && bbsCount.trim().length() > 0) {
				// A blank count leaves `count` unchanged, keeping -1 or an earlier value.
				count = Integer.parseInt(bbsCount);
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A count of -1 greys out and disables the count label and the comment icon.
					if (count == -1) {
						commentBtn.setClickable(false);
						commentBtn.setAlpha(0.22f);
						commentBtn.setText("");
						// 底部评论图标点击无效
						showCommentLayout.setClickable(false);
						showCommentLayout.setAlpha(0.42f);
					} else if (count == -2) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								String requestUrl = "http://ku.m.news.example/forapp/api/comment-total.jsp?newsid="
										+ bbsId;
								List<Comment> commentList = RequestByHttpGet.doGet3(requestUrl);
								Message msg = new Message();
								msg.obj = commentList;
								commentTotalHandler.sendMessage(msg);
							}
						}).start();
					} else {
						commentBtn.setText(count + "");
					}
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first start and a return from the comment list,
		// with the same parameter building as the refresh button. The page's current font size and
		// night mode therefore take effect.
		if (Utils.checkInternetConnect(getApplicationContext())) {
			refreshContentLayout.setVisibility(View.GONE);
			final int nightmode = MyApp.nightMode ? 1 : 0;
			String url = urlString;
			if (url.contains("?")) {
				url = url + "&cns_textfont="+ Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
			} else {
				url = url + "?cns_textfont="+ Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
			}
			WebviewInstrumentation.loadUrl((WebView) webView, url);
		} else {
			refreshContentLayout.setVisibility(View.VISIBLE);
			Toast.makeText(RelateAndDetailNewsActivity.this,
					getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key first steps back in the WebView's history and consumes the event. Otherwise
		// the detail-back flag is set and the default handling closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { // 表示按返回键
			// 时的操作
			webView.goBack(); // 后退
			return true; // 已处理
		} else {
			myApp.isDetailActivityBack = true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
