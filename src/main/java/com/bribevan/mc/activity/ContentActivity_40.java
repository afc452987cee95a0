/*
 * Shows a swipeable run of news articles, one WebView page each, starting from the article the
 * caller picked. The pager adapter builds every page view up front. When a page first becomes
 * primary it either loads the page's http URL directly (USE_URL) or fetches and parses the article
 * on a worker thread and fills an asset template (USE_MODEL). Both paths end in zwHandler on the
 * main thread. Scripts in the page call back through JavaScript bridges to report share data,
 * comment ids and counts, which drive the comment bar, the comment list and comment submission.
 * Per-page state is kept in arrays indexed by pager position, and a custom chrome client swaps the
 * WebView for a container during full-screen video.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Comment;
import com.bribevan.mc.xmlparser.Item;
import com.albetor.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@Instrumented
public class ContentActivity_40 extends BaseContentActivity {
	/**
	 * Articles shown by the pager; onCreate trims this list so that position 0 is the article the
	 * caller selected.
	 */
	private List<Item> zwList;         //文章组
	/**
	 * Cached comment count per pager position, written by the count handlers and read on page
	 * change and before the comment panel or comment list opens.
	 */
	private int[] newsCommentCount;
	/**
	 * Parsed article per pager position, filled only by the USE_MODEL branch of zwHandler.
	 */
	private Object[] zwNewsList;             //文章组
	
	
	private EditText commentContent;
	
	private View commentLayout_lay;
	private TextView comment_numCount;
	private RelativeLayout edit_layout;
	private ImageView commentBtn_img;
	private RelativeLayout sishi_comment_layout;
	private View submitLayout;
	
	
	/**
	 * One inflated page per article, built once in the adapter constructor and handed back by
	 * instantiateItem each time the pager asks for it.
	 */
	private List<View> views;
	
	private ViewPager contentViewPager; 
	

	/**
	 * Per-position flag set once a page's load has been started, so setPrimaryItem starts each
	 * page's load at most once.
	 */
	private boolean[] positionValue;
	
	
	/**
	 * Comment count from the latest article data: -1 disables the comment bar, -2 triggers a
	 * separate count request, and any other value is shown. Both the JS bridge and the USE_MODEL
	 * path apply this rule.
	 */
	private int count = -1;
	
	//用来判断ViewPager在哪一页，如果在第一页再向前翻，则退出程序
	private int srcState = 0;
	/**
	 * Message codes for zwHandler: USE_URL loads a page URL directly in the WebView, USE_MODEL
	 * renders a parsed article list.
	 */
	public static final int USE_URL = 10;
	public static final int USE_MODEL = 11;
	/**
	 * Offset of the chosen article in the incoming list; after trimming, positions count from it.
	 */
	private int defalutIndex = 0;
	/**
	 * Current pager position, set in onPageSelected and used by every button handler to pick the
	 * article.
	 */
	private int index = 0;
	private double length = 0.0;
	
	private MyApp myApp;
	
	private MyChromeClient myChromeClient;

	/**
	 * Full-screen video view currently shown by MyChromeClient; a non-null value is what
	 * inCustomView reports as full-screen mode.
	 */
	private View xCustomView;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private FrameLayout videoview;
	private String webUrl = "";
	private ImageView home;
	//当前的position
	private int currentPosition = 0;
	//记录是横屏还是竖屏
	private Boolean islandport = true;

	//提交评论的结果
	private Handler commentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the main thread once the POST from the submit button finishes; the input and
			// bar are reset before the result is read, so they reset on failure too.
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			stopProgressDialog();
			// The list from doPost is read at element 0. An empty code leads to the status check,
			// where "1" means success; any other code is turned into a message by Utils.checkCode.
			List<Comment> list = (List<Comment>) msg.obj;
			Comment comment = list.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			if ("".equals(code)) {
				if ("1".equals(status)) {
					Toast.makeText(ContentActivity_40.this, "评论成功！", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ContentActivity_40.this, "评论失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ContentActivity_40.this, Utils.checkCode(code), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Main-thread handler the JavaScript bridge uses to move WebView calls back onto the UI
	 * thread.
	 */
	Handler myHandler = new Handler();

	//获取评论数的结果
	private Handler commentTotalHandler = new Handler() {
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				List<Comment> commentList = (List<Comment>) msg.obj;
				// arg1 carries the pager position the request was made for, so the count lands on
				// that page even if the user has already swiped away.
				int p = msg.arg1;
				if (commentList != null && commentList.size() != 0) {
					Comment comment = commentList.get(0);
					String code = comment.getCode();
					if ("".equals(code)) {
						// A missing or non-numeric total falls back to 0; for example "12" gives
						// 12 and "n/a" gives 0.
						count = (comment != null && comment.getCommenttotal() != null
								&& comment.getCommenttotal().matches("\\d+")) ? Integer.parseInt(comment.getCommenttotal()) : 0;
						newsCommentCount[p] = count;
						// A valid count re-enables the comment controls that a -1 count had
						// dimmed.
						commentBtn.setClickable(true);
						ViewHelper.setAlpha(commentBtn, 1.0f);
						ViewHelper.setAlpha(commentBtn_img, 1.0f);
						ViewHelper.setAlpha(edit_layout, 1.0f);
						showCommentLayout.setClickable(true);
						ViewHelper.setAlpha(showCommentLayout, 0.8f);
						commentBtn.setText(String.valueOf(count));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};


	private ImageButton iv_FirstShow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.content_frame_new);
		rootLayout = findViewById(R.id.rootLayout);
		if (MyApp.nightMode) {
			rootLayout.setBackgroundColor(getResources().getColor(R.color.night_mode_background));
		}
		 myApp = (MyApp) getApplication();
		 myApp.readed = 1;
		// Throws if the starting intent carries no extras; "index" is required.
		defalutIndex = getIntent().getExtras().getInt("index");
		zwList = (List<Item>) getIntent().getSerializableExtra("newslist");
		if (zwList != null) {
			// Trimming moves the chosen article to position 0. For example, a list of 10 with
			// index 3 leaves 7 pages, and index then starts at 0 within them.
			zwList = zwList.subList(defalutIndex,zwList.size());
		}
		final int size = zwList.size();
		zwNewsList = new Object[size];
		news = zwList.get(index);
		videoview = (FrameLayout)findViewById(R.id.video_view);
		//返回键
		home = (ImageView) findViewById(R.id.home);
		contentViewPager = (ViewPager)findViewById(R.id.contentViewPager);
		// Building the adapter also allocates positionValue, views and newsCommentCount, so those
		// arrays exist only after this line.
		contentViewPager.setAdapter(new ContentPagerAdapter(zwList));
		contentViewPager.setCurrentItem(index);
		contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,int arg2) {
				// At the first page with zero offset, the first such callback only arms srcState.
				// A second one in a row, with no scrolling between, finishes the activity, unless
				// isUpDown is set, in which case that flag is consumed once instead.
				if (position == 0 && positionOffset == 0 && arg2 == 0) {
					if (srcState == 0) {
						srcState = 1;
					} else if (srcState == 1) {
						if (isUpDown) {
							isUpDown = false;
						} else {
							srcState = 2;
							myApp.zwList = null;
							finish();
						}
					}
				} else if (position == size - 1 && positionOffset == 0.0 && arg2 == 0) {
					// At the last page the same two-step arming shows a last-article toast instead
					// of leaving; any other scroll state resets srcState to 0.
					if (srcState == 0) {
						srcState = 1;
					} else if (srcState == 1) {
						srcState = 2;
						Toast.makeText(getApplicationContext(), "当前已是最后一篇！", 3000).show();
					}
				} else {
					srcState = 0;
				}
			}
			
			@Override
			public void onPageSelected(int position) {
				// The new position becomes index before anything else reads it.
				index = position;
				//换页后评论id由新的文章重新取得
				bbsId = "";
				// Clearing both ids makes the comment-list and submit handlers take them afresh
				// from the new page's item.
				newsId = "";
				//设置收藏按钮点亮
				changeSC(
						!"".equals(zwList.get(index).getUrl())?
						MyApp.preZwUrl  + zwList.get(index).getUrl() : "");
				//位置改变则同时更改评论数
				commentBtn.setText(String.valueOf(newsCommentCount[index]));
				// The position is shown 1-based; for example position 2 of 7 pages shows "3/7".
				String msg = (position+1) + "/" + size;
				Toast.makeText(getApplicationContext(), msg, 3000).show();
			}
		});

		fontSizeChange = (ImageView) findViewById(R.id.fontSize);

		// In the special mode the font-size menu is hidden.
		if (MyApp.isSpecialInZw) {
			fontSizeChange.setVisibility(View.GONE);
		} else {
			fontSizeChange.setVisibility(View.VISIBLE);
		}
		
		fontSizeChange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu(MyApp.nightMode);
			}
		});
		
		shareBtn = (RelativeLayout) findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Sharing prefers the list item; onShareClick gets null, so no platform is
				// preselected.
				news = zwList.get(index);
				if (news != null) {
					onShareClick(v,null);
					
				} else {
					// Used only when the list item is null: it relies on the share URL and title
					// reported by the page through the JS bridge, or on fixed-prefix URLs it fills
					// from the item.
					if (zwList.get(index).getUrl().startsWith("http") && wapUrl != null && wapUrl.trim().length() > 0 && shareTitle != null && shareTitle.trim().length() > 0) {
						onShareClick(v,null);
					}
					if (zwList.get(index).getUrl().startsWith("http://www.newsapp.example/m/")) {
						shareTitle = zwList.get(index).getTitle();
						wapUrl = zwList.get(index).getUrl();
						shareImgNotes = zwList.get(index).getImg();
						onShareClick(v, null);
					}
				}
			}
		});
		commentBarLayout = findViewById(R.id.commentBarLayout);
		titleLayout = findViewById(R.id.titleLayout);
		// The title bar background depends on the refresh-style flag.
		if (MyApp.isAyRefresh) {
			titleLayout.setBackgroundResource(R.drawable.nav_bg);
		} else {
			titleLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
		}
		showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon);
		commentLayout = findViewById(R.id.commentLayout);
		commentContent = (EditText) findViewById(R.id.commentContent);
		commentLayout_lay = findViewById(R.id.commentLayout_lay); 
		comment_numCount = (TextView)findViewById(R.id.comment_numCount);
		
		commentContent.addTextChangedListener(new TextWatcher() {
			  // The limit is used only for the counter text; for example 150 characters shows
			  // "150/200" with 50 remaining.
			  private int maxEditNum = 200;
			  public void onTextChanged(CharSequence s, int start, int before, int count) {
			     
			   }

			   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			    
			   }

			   public void afterTextChanged(Editable s) { 
				   int availableNum = maxEditNum - s.length();
				   comment_numCount.setText(s.length() + "/200 " + "( 您还能输入" + availableNum +"个字 ) ");
			   }
			  });

		
		
		closeCommentPanel = findViewById(R.id.cancel);
		closeCommentPanel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				commentLayout.setVisibility(View.GONE);
				commentBarLayout.setVisibility(View.VISIBLE);
				// Closing the panel also hides the soft keyboard tied to the comment field's
				// window.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
			}
		});
		commentBtn = (TextView) findViewById(R.id.commentBtn);
		commentBtn_img =(ImageView) findViewById(R.id.commentBtn_img);
		edit_layout =(RelativeLayout) findViewById(R.id.edit_layout);
		sishi_comment_layout = (RelativeLayout) findViewById(R.id.sishi_comment_layout);
		sishi_comment_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				news = zwList.get(index);
				// When the cached count is non-negative, the comment list opens from the list
				// item. The ids fall back to the item's own only when the bridge has not supplied
				// them.
				if (newsCommentCount[index] >= 0 && news != null) {
					if (bbsId == null || bbsId.trim().length() == 0) {
						bbsId = news.getBbsid();
					}
					if (newsId == null || newsId.trim().length() == 0) {
						newsId = news.getId();
					}
					Intent intent = new Intent(ContentActivity_40.this,CommentListActivity.class);
					intent.putExtra("newsTitle", news.getTitle());
					intent.putExtra("newsId", newsId);
					intent.putExtra("bbsId", bbsId);
					intent.putExtra("zwUrl", news.getShareUrl());
					intent.putExtra("img", news.getImg());
					intent.putExtra("commentTotal", String.valueOf(newsCommentCount[index]));
					startActivity(intent);
				}else if (zwList.get(index).getUrl().startsWith("http") && newsId != null && newsId.trim().length() > 0 && bbsId != null && bbsId.trim().length() > 0) {
					// For http pages with bridge-reported ids, the title comes from the share
					// title. A title starting with "分享" has its first three characters dropped,
					// and with no share title the default heading is used.
					Intent intent = new Intent(ContentActivity_40.this, CommentListActivity.class);
					String title = "新闻评论";
					if (shareTitle != null && shareTitle.trim().length() > 0) {
						if (shareTitle.startsWith("分享")) {
							title = shareTitle.substring(3);
						} else {
							title = shareTitle;
						}
					}
					intent.putExtra("newsTitle", title);
					intent.putExtra("newsId", newsId);
					intent.putExtra("bbsId", bbsId);
					intent.putExtra("zwUrl", wapUrl);
					intent.putExtra("img", shareImgNotes);
					// This branch passes the shared count field, not the per-page cached count.
					intent.putExtra("commentTotal", String.valueOf(count));
					startActivity(intent);
				}
			}
		});
		
		
		scBtn = (ImageButton) findViewById(R.id.collect);
		scBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				news = zwList.get(index);
				if (news != null) {
					//保存新闻收藏
					String zwUrl = news.getUrl();
					if (news.getSpaddress() != null && news.getSpaddress().startsWith("http")) {
					}
					String picUrl = null;
					// imgs holds "|"-separated entries and only the first is kept; for example
					// "x|y" gives "x".
					if (news.getImgs() != null && news.getImgs().startsWith("http")) {
						picUrl = news.getImgs().split("\\|")[0];
					} else {
						picUrl = news.getImg();
					}
					if (picUrl == null || picUrl.trim().length() == 0 || !picUrl.startsWith("http")) {
						// Any image value that is not an http URL is stored as the literal
						// "default".
						picUrl = "default";
					}
					
					
					// Relative URLs are made full with preZwUrl so favorites match the key
					// changeSC checks; an empty URL stays empty.
					if (!"".equals(zwUrl)) {
						zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, "");
					} else {
						zwUrl = "";
					}
					DBManager_History dba = new DBManager_History(ContentActivity_40.this);
					// If the URL is already a favorite, saving with flag "0" removes it and
					// unlights the button; otherwise it saves with flag "1".
					if (dba.isFavoriteNews(zwUrl)) {
						dba.saveNews(zwUrl, news.getTitle(),news.getType(), picUrl, news.getPubtime(), null, "0");
						
						Toast.makeText(ContentActivity_40.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
						changeSC(false);
					} else {
						//如果是点亮的情况下，需要判断网络和缓存
						if (!Utils.checkInternetConnect(getApplicationContext())) {
							// Offline, collecting is allowed only when a cached copy exists under
							// external storage. Its name is "_capp" plus the URL with "/" replaced
							// by "_"; for example "/a/b.xml" becomes "_capp_a_b.xml".
							if(!FileCacheUtil.hasCacheFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/chinanews/" + "cache/files"), "_capp" + news.getUrl().replaceAll("/","_"))) {
								Toast.makeText(ContentActivity_40.this, R.string.errorNetMsg, Toast.LENGTH_SHORT).show();
								return;
							}
						}
						dba.saveNews(zwUrl, news.getTitle(),news.getType(), picUrl, news.getPubtime(), null, "1");
						Toast.makeText(ContentActivity_40.this, "收藏成功", Toast.LENGTH_SHORT).show();
						
						changeSC(true);
					}
					
				}
			}
		});
		//默认设置当前收藏状态
		changeSC(zwList.get(index).getUrl());
		
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The back arrow first steps back through WebView history, unless the page is
				// zoomed, and finishes the activity only when there is no history.
				if (webView != null && webView.canGoBack() && !hasZoomed) {
					webView.goBack();
				} else {
					finish();
				}
			}
		});

		submitLayout = findViewById(R.id.submitBtn);
		//评论列表发送评论
		submitLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel is hidden before validation, so an empty entry also closes it.
				commentLayout.setVisibility(View.GONE);
				news = zwList.get(index);
				// The board id falls back to the list item when the bridge has not set it; it is
				// sent as "newsid".
				if ((bbsId == null || bbsId.trim().length() == 0 || "".equals(bbsId)) && news != null) {
					bbsId = news.getBbsid();
				}
				final String content = commentContent.getText().toString();
				final String userName = MyApp.userName;
				// Only a completely empty string is rejected; whitespace-only content is sent.
				if ("".equals(content)) {
					Toast.makeText(ContentActivity_40.this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
				} else {
					final List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("newsid", bbsId));
					params.add(new BasicNameValuePair("username", userName));
					params.add(new BasicNameValuePair("content", content));
					params.add(new BasicNameValuePair("commentType", "submit"));
					showProgressDialog("正在提交评论，请稍候...");
					// The POST runs off the main thread, and its result goes to commentHandler,
					// which also closes the dialog shown above.
					new Thread(new Runnable() {
						@Override
						public void run() {
							List<Comment> list = RequestByHttpPost.doPost(MyApp.commentUrl,params);
							Message msg = new Message();
							msg.obj = list;
							commentHandler.sendMessage(msg);
						}
					}).start();
				}
			}
		});
		
		divider = findViewById(R.id.divider);
		if (MyApp.nightMode) {
			nightmode();
		}
		
	}

	public void onClicks(View v) {
		// With a login and a non-negative cached count for the page, the input panel opens with
		// night or day colors. Without a login the login dialog is shown. With a login and a
		// negative count nothing happens.
		if(myApp.loginInfo!=null){
			// 点击切换内容框
			if(newsCommentCount[index] >= 0) {
			commentBarLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
				if (MyApp.nightMode) {
					commentLayout_lay.setBackgroundColor(Color.parseColor("#000000"));
					commentContent.setBackgroundColor(Color.parseColor("#333333"));
				} else {
					commentLayout_lay.setBackgroundColor(Color.parseColor("#f8f8f8"));
					commentContent.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			commentContent.requestFocus(); // 请求焦点
			InputMethodManager imm = (InputMethodManager) commentContent
					.getContext().getSystemService(
							INPUT_METHOD_SERVICE); // 获体输入法管理
			// Toggling the input method shows the keyboard for the field that just got focus.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);    
		
		}
	
		}else{
		ShowDialog dialog = new ShowDialog(this, R.style.add_dialog);
		dialog.show(); 
		
		}
	}
	
	/**
	 * 弹出信息提示框
	 * @param msg
	 */
	private void showAlertDialog(String msg) {
	
		// A simple message box with a single confirm button and no listener.
		new AlertDialog.Builder(this)
		.setTitle("信息提示")
		.setMessage(msg)
		.setPositiveButton("确定",null)
		.show();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves full-screen video and consumes the event. Otherwise it closes the
		// comment panel and still falls through to super, so the activity's normal back handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			commentBarLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus may return null; the resulting exception is ignored.
			try {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Registered as "local_obj" only on pages loaded by URL; its methods run on a WebView thread,
	 * not the main thread.
	 */
	final class InJavaScriptLocalObj {
		//获取WebView js 报道的文章数据
		@JavascriptInterface
		@SuppressLint("NewApi")
		public void showSource(String html) {
			// Fields are separated by "<>", and the limit -1 keeps trailing empty fields. Five
			// fields are read unconditionally (URL, title, news id, board id, count), and
			// description and image are optional; for example "u<>t<>1<>2<>5" sets count to 5.
			String[] param = html.split("<>", -1);
			wapUrl = param[0];
			shareTitle = param[1];
			newsId = param[2];
			bbsId = param[3];
			bbsCount = param[4];
			if (param.length > 5) {
				shareDes = param[5];
			}
			if (param.length > 6) {
				shareImgNotes = param[6];
			}
			Log.d("HTML", "wapUrl" + wapUrl + "shareTitle" + shareTitle
					+ "newsId" + newsId + "bbsId" + bbsId + "bbsCount"+ bbsCount + "shareImgNotes" + shareImgNotes);
			
			// A blank count leaves count at its previous value.
			if (bbsCount != null && bbsCount.trim().length() > 0) {
				count = Integer.parseInt(bbsCount);
			}

			// View changes must run on the UI thread, so the result is posted there.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The same three-way rule as USE_MODEL: -1 dims the bar, -2 asks the server
					// for the count, and anything else is shown.
					if (count == -1) {
						commentBtn.setClickable(false);
						ViewHelper.setAlpha(commentBtn, 0.2f);
						commentBtn.setText("0");
						showCommentLayout.setClickable(false);
						ViewHelper.setAlpha(showCommentLayout,  0.8f);
					} else if (count==-2){
						getComment(currentPosition);
					}else {
						commentBtn.setClickable(true);
						ViewHelper.setAlpha(commentBtn, 1.0f);
						ViewHelper.setAlpha(commentBtn_img, 1.0f);
						ViewHelper.setAlpha(edit_layout, 1.0f);
						showCommentLayout.setClickable(true);
						ViewHelper.setAlpha(showCommentLayout, 1.0f);
				
						// Stored under currentPosition, the last page loaded by URL, which can
						// differ from index.
						newsCommentCount[currentPosition] = count;
						commentBtn.setText(String.valueOf(count));
					}
				}
			});
		}
		/**
		 * Replaces the item's title with the value from the page, then requests the comment total
		 * for currentPosition using the board id, falling back to the item's id.
		 */
		@JavascriptInterface
		public void setBbsCount(String title){
			news = zwList.get(index);
			if ((bbsId == null || bbsId.trim().length() == 0 || "".equals(bbsId)) && news != null) {
				bbsId = news.getBbsid();
			}
			news.setTitle(title);
			getComment(currentPosition);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// After returning from a detail screen, the page gets its font size and night mode again
		// through changeAppMode, for example "javascript:changeAppMode(2,1)".
		if (myApp.isDetailActivityBack) {
			myApp.isDetailActivityBack = false;
			String js = "javascript:changeAppMode(";
			js  += Utils.getFontSize(fontSize) + ",";
			js += ((MyApp.nightMode)? "1)" : "0)");
			webView.loadUrl(js);
		}
		   if(webView != null){
			   webView.reload();
	        }
		   // Every resume forces portrait, which also undoes any landscape left over from
		   // full-screen video.
		   if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			   setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		   }
		   //友盟统计	   
		   MobclickAgent.onResume(this);
		
		   Log.d("HTML", "onResume");
	}
	
	@Override
	public void showProgressDialog(String msg) {

		// The dialog is created once and reused on later calls.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this, MyApp.screenWith);
			progressDialog.setMessage(msg);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		}
		// Exceptions from show, such as showing on a finishing window, are ignored.
		try {
			progressDialog.show();
		} catch (Exception e) {

		}
							
	}
	
	private void showGestureGuide() {
		// The gesture guide appears only on the first article view ever, tracked by the
		// "contentFirstLoad" preference.
		boolean isFirstLoad = sp.getBoolean("contentFirstLoad", true);
		if (isFirstLoad) {
			editor.putBoolean("contentFirstLoad", false).commit();
			iv_FirstShow = (ImageButton) findViewById(R.id.iv_content_gesture_guide);
			iv_FirstShow.setVisibility(View.VISIBLE);
			// An alpha of 150 out of 255 leaves the guide partly see-through.
			iv_FirstShow.getBackground().setAlpha(150);
			iv_FirstShow.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					iv_FirstShow.setVisibility(View.GONE);
				}
			});
			
		}
	}

	/**
	 * Shown only on pages loaded by URL; without it the WebView cannot play video.
	 */
	public class MyChromeClient extends WebChromeClient {

		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Entering full screen switches to landscape and hides the WebView and bar. If a
			// custom view is already shown, the new one is refused through its callback.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
			webView.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.GONE);
			if (xCustomView != null) {
				callback.onCustomViewHidden();
			} else {
				videoview.addView(view);
				xCustomView = view;
				xCustomViewCallback = callback;
				videoview.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * 视频加载时进程loading
		 */
		public void onProgressChanged(WebView view, int progress) {
			// Once progress passes 80, the loading dialog is closed rather than waiting for 100.
			super.onProgressChanged(view, progress);
			if (progress > 80) {
				stopProgressDialog();
			}
		}

		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {
			// Leaving full screen is a no-op when not in it. xCustomView is cleared before the
			// callback, so inCustomView already reports false.
			if(xCustomView == null)//不是全屏播放状态
				return;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
			xCustomView.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			if (videoview != null) {
				videoview.removeView(xCustomView);
				videoview.setVisibility(View.GONE);
			}
			xCustomView = null;
			xCustomViewCallback.onCustomViewHidden();
			webView.setVisibility(View.VISIBLE);
		}

		/**
		 * 视频加载时的图片
		 */
		
		public Bitmap getDefaultVideoPoster() {
			// The poster bitmap is decoded once and then reused for every video.
			if (xdefaltvideo == null) {
				xdefaltvideo = BitmapFactory.decodeResource(
						getResources(), R.drawable.video_icon_1);

			}
			return xdefaltvideo;
		}

		/**
		 * 视频加载时loading
		 */
		public View getVideoLoadingProgressView() {
			// The loading view is inflated once and reused.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater
						.from(ContentActivity_40.this);
				xprogressvideo = inflater.inflate(R.layout.custom_progress_dialog, null);

			}
			return xprogressvideo;
		}

		@Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
			Log.d("video", cm.message() + " at " + cm.sourceId() +":" + cm.lineNumber());
            return super.onConsoleMessage(cm);
        }  
		/**
		 * Returning true tells the WebView the confirm is handled here, so no dialog appears.
		 */
		@Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {  
            return true;
        }
	} 
	
	/**
	 * super is not called, so no activity state is saved.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try{
			// WebView.onPause is called reflectively; any failure is only logged. Full-screen
			// video is then left so the activity does not pause in landscape.
			webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if (inCustomView()){
			hideCustomView();
		}
	}
	
	/**
	 * The file name is the part of spaddress from its last "/", slash included, looked up under
	 * the cache/video folder in external storage; for example ".../v/clip.mp4" looks for
	 * "/clip.mp4".
	 */
	public boolean videoCacheExists(String spaddress) {
		String rootPath = "/chinanews/";
		String localDir = rootPath + "cache/video";
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + localDir, spaddress.substring(spaddress.lastIndexOf("/")));
		return file.exists();
	}
	
	/**
	 * 当有数据发生变化的时候调用此方法，获取评论数量
	 * @param position
	 */
	private void getComment(int position) {
		// The total is fetched on a worker thread and skipped silently offline. bbsId is read when
		// the thread runs, not when it is queued.
		final int p = position;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (Utils.checkInternetConnect(getApplicationContext())) {
					String requestUrl = "http://ku.m.newsapp.example/forapp/api/comment-total.jsp?newsid=" + bbsId;
					List<Comment> list = RequestByHttpGet.doGet3(requestUrl);
					Message msg = new Message();					
					msg.obj = list;
					msg.arg1 = p;
					commentTotalHandler.sendMessage(msg);
				} 
			}
			
		}).start();
		
	}
	
	/**
	 * Adapter that builds one page view per article and starts each page's load lazily the first
	 * time the page becomes primary.
	 */
	private class ContentPagerAdapter extends PagerAdapter {
		
		public class ViewPagerHolder {			
		   private	WebView webView;	
		   private View refreshContentLayout;	
		   private ImageButton refreshContent;	
		   private TextView click_qq;
		   private TextView click_xinlang;
		   private TextView click_weixin;
		   private TextView click_pyq;
		}
		
		private List<Item> list;
		private LayoutInflater inflater;

		
		/**
		 * Builds every page eagerly and allocates the activity's per-position arrays, so it must
		 * run before any handler reads them.
		 */
		public ContentPagerAdapter(List<Item> zwList) {
			this.list = zwList;
			inflater = getLayoutInflater();	
			positionValue = new boolean[zwList.size()];
			views = new ArrayList<View>(zwList.size());
			newsCommentCount = new int[zwList.size()];
			for (int i = 0; i < zwList.size(); i++) {
				positionValue[i] = false;	
				views.add(setView(i));
			}
		}
		

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Views stay in the views list after removal, so instantiateItem can add the same view
			// back.
			container.removeView((View) object);
		}
		

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			int size = 0;
			
			if (list != null) {
				try {
					size = list.size();
				} catch (Exception e) {
				}
			}
			return size;
		}

		@Override
		public void setPrimaryItem(View container, int position, Object object) {
			// This is where a page's load starts: the first time it becomes primary, and only
			// once.
			if (!positionValue[position]) {
				String zwUrl = "";
				if (zwList != null) {
					zwUrl = zwList.get(position).getUrl();
					// An http URL not ending in "xml" is loaded directly. Relative or xml URLs are
					// made full and fetched and parsed instead.
					if (zwUrl.startsWith("http") && ! zwUrl.endsWith("xml")) {
						useUrl  = true;
						
						//取本地文件
						String cacheFileName = zwUrl;
						// A cache file is created for the URL when none exists yet.
						File cacheFile = FileCacheUtil.getCacheFile(cacheFileName);
						if (cacheFile == null) {
							FileCacheUtil.setFileCache(zwUrl, cacheFileName);
						}
						Message msg = zwHandler.obtainMessage(USE_URL, position, 0,zwUrl);
						zwHandler.sendMessage(msg);
						positionValue[position] = true;
						// showFontBtn depends on whether the URL contains a fixed host string.
						showFontBtn = zwUrl.contains("ku.m.newsapp.example");
						return;
				
					} else {
						useUrl = false;
						zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, "");
					}
				} 
				
				// The flag is set even when getData only shows an offline toast, so the page is
				// not retried automatically; the refresh button retries.
				getData(zwUrl, position);
				positionValue[position] = true;
			}
		}
		

		/**
		 * The prebuilt view serves as its own key, so isViewFromObject compares it by equality.
		 */
		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			((ViewPager) view).addView(views.get(position));
			return views.get(position);
		}
		

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}
		

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		} 
	
		/**
		 * Created on the main thread while onCreate builds the adapter, so both branches run on
		 * the UI thread.
		 */
		private Handler zwHandler = new Handler() {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				// Closes the loading dialog for both message types.
				stopProgressDialog();
				int position ;
				switch(msg.what) {
				
				//载入解析模板
				case USE_MODEL:
					// The first parsed item becomes the shared news field and is stored for its
					// position.
					List<Item> zwList = (List<Item>) msg.obj;
					position = msg.arg1;
					if (zwList != null && zwList.size() != 0) {
						news = zwList.get(0);
						zwNewsList[position] = news;
					}
					// An empty code marks a usable article; otherwise the refresh layout is shown.
					if (zwList != null && zwList.size() != 0 && news != null && "".equals(news.getCode())) {
						views.get(position).findViewById(R.id.refreshContentLayout).setVisibility(View.GONE);
						
						// A count from the JS bridge takes precedence over the item's own count,
						// and an empty item count counts as 0.
						if (bbsCount != null && bbsCount.trim().length() > 0) {
							count = Integer.parseInt(bbsCount);
						} else {
							count = (news.getBbscount() != null && !"".equals(news.getBbscount())) ? Integer.parseInt(news.getBbscount()) : 0;
						}
						if (bbsId == null || bbsId.trim().length() == 0) {
							bbsId = news.getBbsid();
						}
						if (count == -1) {
							commentBtn.setClickable(false);
							ViewHelper.setAlpha(commentBtn, 0.2f);
							commentBtn.setText("0");
							showCommentLayout.setClickable(false);
							ViewHelper.setAlpha(showCommentLayout,  0.8f);
						} else if (count==-2){
							getComment(position);
						}else {
							commentBtn.setClickable(true);
							ViewHelper.setAlpha(commentBtn, 1.0f);
							ViewHelper.setAlpha(commentBtn_img, 1.0f);
							ViewHelper.setAlpha(edit_layout, 1.0f);
							showCommentLayout.setClickable(true);
							ViewHelper.setAlpha(showCommentLayout, 1.0f);
							
							newsCommentCount[position] = count;
							commentBtn.setText(String.valueOf(count));
						}
						if (news.getSpaddress() != null && news.getSpaddress().trim().length() > 0) {
							isVideo = true;
						}
						
						// Items whose URL ends in "html" are loaded as pages with font and
						// night-mode parameters. Other items are rendered into the zw1.html asset
						// with an assets base URL, so the template's relative resources resolve.
						initWebView(views, position);
						//判断 如果网页http地址里面存在html 用查阅
						if (	ContentActivity_40.this.zwList.get(position).getUrl()!= null  && ContentActivity_40.this.zwList.get(position).getUrl().endsWith("html")) {
							webUrl = ContentActivity_40.this.zwList.get(position).getUrl();
							int nightmode = MyApp.nightMode ? 1 : 0;
							// Parameters are appended with "&" when a query already exists,
							// otherwise with "?"; for example "a.html?x=1" gets
							// "&cns_textfont=...".
							if (webUrl.contains("?")) {
								webUrl += "&cns_textfont=" + Utils.getFontSize(fontSize) +"&cns_nightmode=" + nightmode;
							} else {
								webUrl +="?cns_textfont=" + Utils.getFontSize(fontSize) +"&cns_nightmode=" + nightmode;
							}
							webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
							
							webView.setWebViewClient(new MyWebViewClient());
							webView.loadUrl(webUrl);
						}else {
							String content2 = getNewsFromAssets("zw1.html", news);
							webView.loadDataWithBaseURL("file:///android_asset/",content2, "text/html", "utf-8", null);
						}
					} else {
						views.get(position).findViewById(R.id.refreshContentLayout).setVisibility(View.VISIBLE);
						views.get(position).findViewById(R.id.refreshContent).setBackgroundResource	
						(MyApp.nightMode ? R.drawable.re_get_content_bg2_night : R.drawable.re_get_content_bg2);
					}
					break;
				
				//载入文件	
				case USE_URL:
					// Offline, or with a blank URL, the page shows its refresh layout instead of
					// loading.
					position = msg.arg1;
					if (Utils.checkInternetConnect(getApplicationContext())) {
						String url = (String) msg.obj;
						if (url != null && url.trim().length() > 0) {
							
							initWebView(views, position);
							// The chrome client is installed only on this path, which
							// hideCustomView depends on.
							myChromeClient = new MyChromeClient();
							//如果不设置WebChromeClient，则视频无法使用
					        webView.setWebChromeClient(myChromeClient); 
					        int nightmode = MyApp.nightMode ? 1 : 0;
							if (url.contains("?")) {
								url +="&cns_textfont=" + Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
							} else {
								url +="?cns_textfont="  + Utils.getFontSize(fontSize) + "&cns_nightmode=" + nightmode;
							}
							webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
					        webView.setWebViewClient(new MyWebViewClient());
							webView.loadUrl(url);
							views.get(position).findViewById(R.id.refreshContentLayout).setVisibility(View.GONE);
							// currentPosition changes only here, so bridge-reported counts go to
							// the last URL-loaded page.
							currentPosition = position;
						}else {
							views.get(position).findViewById(R.id.refreshContentLayout).setVisibility(View.VISIBLE);
							views.get(position).findViewById(R.id.refreshContent).setBackgroundResource
							(MyApp.nightMode ? R.drawable.re_get_content_bg2_night : R.drawable.re_get_content_bg2);
						}
					} else {
						views.get(position).findViewById(R.id.refreshContentLayout).setVisibility(View.VISIBLE);
						views.get(position).findViewById(R.id.refreshContent).setBackgroundResource
						(MyApp.nightMode ? R.drawable.re_get_content_bg2_night : R.drawable.re_get_content_bg2);
						
					}
					break;
			
				}
			}
			
			// Points the shared webView field at this page's WebView, so later webView calls
			// anywhere in the activity act on the last page set up here.
			private void initWebView(List<View> views, int position) {
				webView = (WebView) views.get(position).findViewById(R.id.webView);
				if (MyApp.nightMode) {
					webView.setBackgroundColor(Color.parseColor("#202020"));
				}
				showGestureGuide();
				mWebSettings = webView.getSettings();
				webView.setOnTouchListener(new MyOnTouchListener());
				mWebSettings.setJavaScriptEnabled(true);
				webView.addJavascriptInterface(new ContactPlugin(ContentActivity_40.this),"contact");
				webView.addJavascriptInterface(new JavascriptImageInterface(ContentActivity_40.this),"imagelistner");
				//根据判断是否有网络来判断缓存与否
				if (Utils.checkInternetConnect(getApplicationContext())) {
					// Online, the WebView cache is bypassed; offline, it serves cached content
					// before trying the network.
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
		};
		
		/**
		 * 获取新闻数据，该方法用于webview加载抓取中的数据来解析
		 * @param zwUrl
		 * @param position
		 */
		private void getData(String zwUrl, int position) {
			final String url = zwUrl;
			final int p = position;
			// Connectivity is checked once on the calling thread; offline only shows a toast, with
			// no dialog and no request.
			final boolean b = Utils.checkInternetConnect(getApplicationContext());
			if (!b) {
				Toast.makeText(ContentActivity_40.this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
			} else {
				showProgressDialog(getString(R.string.loadDataMsg));
				new Thread(){
					public void run(){
						List<Item>zwList=RequestByHttpGet.doGetNewsContent(url);
						// b is always true here, since the thread starts only when online, so ad
						// lists are refreshed with every article fetch. adTime is stamped when
						// either list comes back non-null.
						if(b){
							long adTimes = sp.getLong("adTime", 0);
							Calendar c = Calendar.getInstance();
							long nowTime = c.getTimeInMillis();
							//从网络读取广告
							myApp.textAdList = RequestByHttpGet.doGetAd2(MyApp.textAdUrl);
							myApp.picAdList = RequestByHttpGet.doGetAd2(MyApp.picAdUrl);
							//如果正确的返回结果,则记录广告的最新时间
							if (myApp.textAdList != null || myApp.picAdList != null ) {
								editor.putLong("adTime", nowTime);
								editor.commit();
							}
						}
						// The message is sent even when parsing returned null; the handler then
						// shows the refresh layout.
						Message msg = zwHandler.obtainMessage(USE_MODEL, p, 0,zwList);
						zwHandler.sendMessage(msg);
						
					}
				}.start();
			}
		} 
		
		/**
		 * 读取asset模板文件
		 * @param fileName
		 * @return
		 */
		public String getNewsFromAssets(String fileName, Item news) { 
		    // The template is read line by line and joined without newlines.
		    String Result = ""; 
		    BufferedReader bufReader = null;
		    try {  
		        InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
		        bufReader = new BufferedReader(inputReader);
		        String line="";  
		          
		        while((line = bufReader.readLine()) != null)  {
		        	Result += line; 
		        }
		        inputReader.close();
		        
		        
		        // Slots: 0 is the body, 1 is the video path from processImg, 2 is the title and 3
		        // is the publish time.
		        String[] temp = new String[4];
		        //视频处理
		        if (news.getContent().contains("<video")) {
		        	// Content with a video tag goes through Utils.processImg, sized to the screen
		        	// width; the video path with quotes stripped is kept for collecting.
		        	isTemplateVideo = true;
		        	temp =  Utils.processImg(news.getContent(),MyApp.screenWith, Build.MODEL.contains("i9100"));
		        	//替换视频路径用于收藏本地路径
					collectVideoUrl =temp[1].replaceAll("\"", "").trim();
		        } else {
		        	temp[0] = news.getContent();
		        }
		        
		        temp[2] = news.getTitle();
		        temp[3] = news.getPubtime();
		        // Placeholders are replaced by exact string match, so template markup must match
		        // these strings character for character or the placeholder stays.
		        Result = Result.replace("<div class=\"title\" id=\"title\" ></div>", "<div class=\"title\" id=\"title\"  style='padding-top:14px;padding-bottom:14px;font-size:22px; font-weight:bold; text-align:center;color:#000' >" + temp[2] + "</div>");
		        Result = Result.replace("<div class=\"time\" ><span id=\"pubtime\"></span><span id=\"source\"></span></div>", "<div class=\"time\" style='text-align:center;color:#000;'><span id=\"pubtime\">" + temp[3] +
		        		"</span>&nbsp;&nbsp;&nbsp;&nbsp;<span id=\"source\">" + temp[2] + "</span></div> <div style='margin-top:14px;height:1px;background:#F0F0F0'></div>");
		        Result = Result.replace("<p id=\"content\"></p>", "<p id=\"content\">" + temp[0] + "</p>");
		   
		    } catch(Exception e) { 
		        // On failure the stack is printed and whatever text was built so far is returned,
		        // an empty string if the asset could not be opened.
		        e.printStackTrace();
		    }  finally {
		        if (bufReader != null) {
		            try {
		                bufReader.close();
		            } catch (Exception e) {
		            }
		        }
		    }  
		    return Result;  
		}
		
	
		/**
		 * Builds one page: the layout matching night mode at that moment, four share buttons and a
		 * refresh button bound to this position.
		 */
		public View setView(final int position) {
			ViewPagerHolder holder = new ViewPagerHolder();  
			// The layout is chosen when the adapter is built, so a later night-mode change does
			// not re-inflate pages.
			View view = inflater.inflate(MyApp.nightMode ?
					R.layout.content_item_night : R.layout.content_item, null, false);
			holder.webView = (WebView) view.findViewById(R.id.webView);
			
			holder.refreshContentLayout = (View)view.findViewById(R.id.refreshContentLayout);
			// The refresh layout starts visible; a successful load hides it.
			holder.refreshContentLayout.setVisibility(View.VISIBLE);
			
			holder.refreshContent= (ImageButton) view.findViewById(R.id.refreshContent);
			
			holder.click_qq= (TextView) view.findViewById(R.id.click_qq);
			holder.click_weixin= (TextView) view.findViewById(R.id.click_weixin);
			
			holder.click_xinlang= (TextView) view.findViewById(R.id.click_xinlang);
			holder.click_pyq= (TextView) view.findViewById(R.id.click_pyq);
			
			final int p = position ;
			holder.click_qq.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					// isPinShare is set before each share so the share code can tell a share from
					// inside the page apart from the title-bar button.
					myApp.isPinShare = true;
					onShareClick(v,SHARE_MEDIA.QQ);
					
				}
			});
			
			holder.click_weixin.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					myApp.isPinShare = true;
					onShareClick(v,SHARE_MEDIA.WEIXIN);
					
				}
			});
			
			
			holder.click_xinlang.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					myApp.isPinShare = true;
					onShareClick(v,SHARE_MEDIA.SINA);
					
				}
			});
			
			holder.click_pyq.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					myApp.isPinShare = true;
					onShareClick(v,SHARE_MEDIA.WEIXIN_CIRCLE);
					
				}
			});
			    
			
			holder.refreshContent.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					// Refresh always goes through the parse path with a full URL, even for pages
					// first loaded by URL.
					String zwUrl = zwList.get(p).getUrl();
					zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
					
					getData(zwUrl, p);
				}
			});
			
			return view;
		}
		/**
		 * Registered as "contact" on every page; its methods read the shared news field, so they
		 * act on the most recently parsed or selected article.
		 */
		@Instrumented
		private final class ContactPlugin {
			private Context context;
			
			public ContactPlugin(Context context) {
				this.context = context;
			}
			
			/**
			 * 打开大图，传递参数 title和图片url
			 * @param img
			 */
			@JavascriptInterface
			public void openImage(String img, String[] list) {
				// Opens the image viewer with the tapped image and the full image list.
				Intent intent = new Intent();
				intent.putExtra("title", news.getTitle());
				intent.putExtra("image", img);
				intent.putExtra("images", list);
				intent.setClass(context, ShowWebImageActivity.class);
				context.startActivity(intent);
			}
			
			/**
			 * 在webview中加载好文章以后
			 */
			@JavascriptInterface
			public void showcontacts(){
				// Builds the JSON the template's show() function expects: article fields, font
				// size, related news and both ad lists. It is then posted to the UI thread,
				// because loadUrl must run there.
				try {
					JSONObject jsonObject=new JSONObject();
					jsonObject.put("id", news.getId());
					jsonObject.put("pubtime", news.getPubtime());
					jsonObject.put("title", news.getTitle());
					jsonObject.put("content", news.getContent());
					jsonObject.put("url", news.getUrl());
					jsonObject.put("source", news.getSource());
					jsonObject.put("bbsid", news.getBbsid());
					jsonObject.put("bbscount", news.getBbscount());
					String fontString= sp.getString("fontSize","中");
					jsonObject.put("fontsize",Utils.getFontSize(fontString));
					String abnliststring=news.getAbnlist();
					JSONArray abnlistArray=new JSONArray();
					String[] abnarray = null;
					// Related news is ";"-separated, each entry "title|type|url"; for example
					// "A|1|/x" gives title A, type 1 and URL preZwUrl + "/x".
					if( abnliststring!=null && !"".equals(abnliststring)){
						abnarray=abnliststring.split(";");
					}
					if( abnarray!= null ){
					for (int i = 0; i < abnarray.length; i++) {
						String []abn=abnarray[i].split("\\|",-1);
						if(abn!=null) {
							JSONObject abnObject=new JSONObject();
							int temp1 = getAboutLength();
							int temp2 = abn[0].length();
							// Titles longer than getAboutLength characters are cut to that length.
							abnObject.put("abntitle", (temp1>=temp2)? abn[0]:abn[0].substring(0,temp1));
							abnObject.put("abntype", abn[1]);
							abnObject.put("abnurl", abn[2].startsWith("http")?abn[2]:MyApp.preZwUrl + abn[2]);
							abnlistArray.put(abnObject);
						}
					}
					}
					jsonObject.put("abnlist", abnlistArray);
					
					//文字广告
					JSONArray textAdListArray=new JSONArray();
					
					if (myApp.textAdList != null && myApp.textAdList.size() != 0) {
						for (int i = 0; i < myApp.textAdList.size(); i++) {						
		
							AdItem textItem = myApp.textAdList.get(i);		
							if (textItem != null) {
								JSONObject textAdObj = new JSONObject();								
								textAdObj.put("textadtitle", textItem.getTitle());
								textAdObj.put("textadurl", textItem.getUrl());
								textAdListArray.put(textAdObj);	
							}				
						}
					}
					jsonObject.put("textadlist", textAdListArray);
					
					//图片广告
					JSONArray picAdListArray=new JSONArray();
					
					if (myApp.picAdList != null && myApp.picAdList.size() != 0) {
						for (int i = 0; i < myApp.picAdList.size(); i++) {						
		
							AdItem picItem = myApp.picAdList.get(i);		
							if (picItem != null) {
								JSONObject picAdObj = new JSONObject();								
								picAdObj.put("picadtitle", picItem.getTitle());
								picAdObj.put("picadurl", picItem.getUrl());
								picAdObj.put("picadimg", picItem.getImgAndroid());
								picAdListArray.put(picAdObj);	
							}				
						}
					}
					jsonObject.put("picadlist", picAdListArray);	
					
					final String json= jsonObject.toString();
					myHandler.post(new Runnable() {
					
						@Override
						public void run() {
							
							String js = "javascript:show(";
							js += json;
							js += ");";
							webView.loadUrl(js);
						}
					});
					//设置夜间模式
					if (MyApp.nightMode) {
						myHandler.post(new Runnable() {
							@Override
							public void run() {
								webView.loadUrl("javascript:nightMode();");
							}
						});
					}
	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			/**
			 * 跳转关联新闻
			 * @param absurl
			 */
			@JavascriptInterface
			public void showabsnews(String absurl) {
				// Started on the main thread, since bridge calls arrive on a WebView thread.
				final String url = absurl;
				myHandler.post(new Runnable() {
					
					@Override
					public void run() {
						Intent intent = new Intent(getApplicationContext(), AbsContentActivity.class);
			    		intent.putExtra("zwUrl", url);
			    		intent.putExtra("fromcontent", true);
						startActivity(intent);
					}


				});
				
			}
			
			/**
			 * 播放视频
			 */
			@JavascriptInterface
			public void openVideo() {
				Log.d("video", "打开视频");
				boolean b = Utils.checkInternetConnect(context);
				Intent intent = new Intent();
				intent.putExtra("url",
						news.getSpaddress());
				intent.putExtra("title", news.getTitle());
				intent.setClass(context, VideoPlayer1.class);
				// The player opens when online or when the video is cached locally; otherwise a
				// network error toast is shown.
				if (!b && !videoCacheExists(news.getSpaddress())) {
					Toast.makeText(context,	getString(R.string.errorNetMsg), Toast.LENGTH_SHORT)
							.show();
				} else {
					context.startActivity(intent);
				}
			}
			
		}
	
		/**
		 * 使文字适配屏幕
		 * @return
		 */
		private int getAboutLength() {
			// Screen width in dp divided by 16, minus 4. For example 1080 px at density 3 gives
			// 360 dp, then 22.5 - 4 = 18.5, cut to 18 characters.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels; // 得到宽度
			float density = dm.density;
			int size = (int) ((width / density) / 16 - 4);
			return size;
		}

	}

	
	/**
	 * Adds the object to the page most recently set up by initWebView.
	 */
	public void addJavaScriptMap(Object obj,String objName ){
		webView.addJavascriptInterface(obj, objName);
	}
	

	//-------------全屏播放-------------
	public boolean inCustomView() {
		// True while a full-screen video view is attached.
		return (xCustomView != null);
	}

	public void hideCustomView() {
		// Relies on myChromeClient, which is assigned only on the USE_URL path.
		myChromeClient.onHideCustomView();
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Records the orientation; other orientation values leave islandport unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("webview", "   现在是横屏1");
			islandport = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("webview", "   现在是竖屏1");
			islandport = true;
		}
	}
	
}
