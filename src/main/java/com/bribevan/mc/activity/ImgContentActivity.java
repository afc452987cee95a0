/*
 * Shows a news item made of several pictures. The activity requests the item's XML from the url in
 * its intent, parses the first item, and pages through its '|'-separated image urls in a ViewPager
 * with a caption and an "n/total" counter. Network replies arrive from callbacks or background
 * threads and go to zwHandler, commentTotalHandler and commentHandler, which update the views on
 * the main thread. The field news stays null and count stays -1 until zwHandler runs, so the
 * comment, favorite and share actions check these first. Tapping a picture fades the header,
 * caption and comment bar out or back in, and the download button saves the current page's
 * picture.
 */
package com.bribevan.mc.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.viewer.widget.ZoomableImageView;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.http.RequestByHttpPost;
import com.bribevan.mc.sqlite.DBManager_History;
import com.bribevan.mc.utils.FileUtil;
import com.bribevan.mc.utils.ShowDialog;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Comment;
import com.bribevan.mc.xmlparser.Item;
import com.bribevan.mc.xmlparser.ParseXmlService;
import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ImgContentActivity extends BaseContentActivity {
	// 是否点击图片后是底部菜单栏和顶部统计栏是否显示
	private boolean isShow = true;
	private ImageButton zwBackBtn;
	private ImageLoader imageLoader;
	private View commentLayout, noteLayout,
			imageLayout, refreshContentLayout, downLayout;
	private RelativeLayout click_comment_layout, rl_root;// 点击跳转评论列表页
	private ImageButton refreshContent;
	private EditText commentContent;
	private TextView newsNote, newsTitle, showPager, comment_numCount, showPager1,
			showPager2;
	private ImageButton downLoadBtn;
	private ProgressDialog progressDialog;
	private Button submitButton;
	/**
	 * Parallel arrays filled in zwHandler by splitting the item's image and note fields on '|'.
	 * Both are empty arrays when the item has no images or did not load.
	 */
	private String[] imgUrls, imgNotes;
	private ZoomableImageView imageView;
	// 默认no_pic图片
	private DisplayImageOptions options;
	/**
	 * Comment count: -1 until the item loads, -2 while a separate total request is pending,
	 * otherwise the total. The comment list and the comment editor open only when it is 0 or more.
	 */
	private int count = -1;
	/**
	 * Index of the selected page, kept by onPageSelected; the download button saves imgUrls at
	 * this index.
	 */
	private int position = 0;
	// 当前是否处于手指拖动翻页状态
	private boolean flag = false;
	private RelativeLayout shareBtn;
	private ViewPager imgPager;
	private ImageView cnsLogo;
	private View commentLayout_lay;
	public AnimationSet animationSet;// 动画
	/**
	 * Set to 1 from the intent extra when the item was opened from a push; onStop then finishes
	 * the activity.
	 */
	private int isPush = 0;// 判定是不是推送
	/**
	 * Broadcast action sent by scanDirAsync to ask for a whole directory to be scanned.
	 */
	public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

	/**
	 * Inflates the layout, starts the first getData request for the zwUrl extra, then finds the
	 * views and wires the buttons. zwHandler is reached through the main-thread message queue, so
	 * it runs after onCreate returns, when the views it uses have been found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.img_content_new);
		myApp = (MyApp) getApplication();
		myApp.readed = 1;
		MyApp.cacheActivity = this;

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		Bundle bundle = getIntent().getExtras();

		final String zwUrl = bundle.getString("zwUrl");// 读取要请求新闻内容的url
		Log.e("MyLog", zwUrl);
		isPush = bundle.getInt("isPush", 0);

		// 新闻请求失败提示布局信息
		refreshContentLayout = (View) findViewById(R.id.refreshContentLayout);
		// 新闻请求失败提示图标
		refreshContent = (ImageButton) findViewById(R.id.refreshContent);

		// The retry layout and its icon both repeat the same request with the url from the intent.
		refreshContentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getData(zwUrl);
			}
		});

		refreshContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getData(zwUrl);
			}
		});

		getData(zwUrl);

		// 初始化评论栏相关form控件
		commentBarLayout = (View) findViewById(R.id.commentBarLayout);
		showCommentLayout = (TextView) findViewById(R.id.iv_comt_write_icon);

		rl_root = (RelativeLayout) findViewById(R.id.rl_imageContent);
		commentLayout = (View) findViewById(R.id.commentLayout);
		commentContent = (EditText) findViewById(R.id.commentContent);
		commentLayout_lay = (View) findViewById(R.id.commentLayout_lay);
		commentBtn = (TextView) findViewById(R.id.commentBtn); // 评论数

		click_comment_layout = (RelativeLayout) findViewById(R.id.click_comment_layout);
		click_comment_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the comment list only after a successful load with a known count; the
				// count goes as a string, e.g. 12 becomes "12".
				if (count >= 0 && news != null
						&& "".equals(news.getCode())) {
					String newsId = news.getId();
					String bbsId = news.getBbsid();
					Intent intent = new Intent(ImgContentActivity.this,
							CommentListActivity.class);
					intent.putExtra("newsTitle", news.getTitle());
					intent.putExtra("newsId", newsId);
					intent.putExtra("bbsId", bbsId);
					intent.putExtra("zwUrl", news.getWapurl());
					intent.putExtra("img", news.getImg());
					intent.putExtra("commentTotal", "" + count);
					startActivity(intent);
				}
			}
		});

		cnsLogo = (ImageView) findViewById(R.id.cnsLogo);
		// 收藏
		scBtn = (ImageButton) findViewById(R.id.collect);
		scBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty code on the parsed item marks a successful load; favoriting is refused
				// before that.
				if (news != null
						&& "".equals(news.getCode())) {
					DBManager_History dba = new DBManager_History(
							ImgContentActivity.this);
					// Toggles the favorite: an item already saved as a favorite is saved again
					// with flag "0", any other with "1". changeSC is then called with the same url
					// so it sees the new state.
					if (dba.isFavoriteNews(getIntent().getExtras().getString(
							"zwUrl"))) {
						dba.saveNews(zwUrl, news.getTitle(), "pic",
								news.getSmimg(), news.getPubtime(), null, "0");
						Toast.makeText(ImgContentActivity.this, "取消收藏成功",
								Toast.LENGTH_SHORT).show();
					} else {
						dba.saveNews(zwUrl, news.getTitle(), "pic",
								news.getSmimg(), news.getPubtime(), null, "1");
						Toast.makeText(ImgContentActivity.this, "收藏成功",
								Toast.LENGTH_SHORT).show();
					}
					changeSC(getIntent().getExtras().getString("zwUrl"));
				} else {
					Toast.makeText(ImgContentActivity.this, "请点击获取新闻后，再进行收藏！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		changeSC(getIntent().getExtras().getString("zwUrl"));
		shareBtn = (RelativeLayout) findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing is ignored until the item has loaded with an empty code.
				if (news != null
						&& "".equals(news.getCode())) {
					onShareClick(v, null);
				}
			}
		});

		zwBackBtn = (ImageButton) findViewById(R.id.zwBackBtn);
		zwBackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submitButton = (Button) findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String bbsId = news.getBbsid();// 新闻评论ID
				String content = commentContent.getText().toString();// 评论内容
				String userName = MyApp.userName;// 用户名
				// A missing or empty bbsid means the item has no comment thread, so nothing is
				// sent; text that is blank after trimming is refused before any request.
				if (bbsId != null && !"".equals(bbsId)) {
					if ("".equals(content.trim())) {
						Toast.makeText(ImgContentActivity.this, "请输入评论内容！",
								Toast.LENGTH_SHORT).show();
					} else {
						final List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("newsid", bbsId));// 新闻评论ID
						params.add(new BasicNameValuePair("username", userName));// 用户名
						params.add(new BasicNameValuePair("content", content
								.trim()));// 评论内容
						params.add(new BasicNameValuePair("commentType",
								"submit"));
						showProgressDialog("正在提交评论，请稍后...");
						// The POST of newsid, username, trimmed content and commentType=submit
						// runs off the main thread; commentHandler gets the parsed reply and
						// closes the dialog opened just above.
						new Thread(new Runnable() {
							@Override
							public void run() {
								List<Comment> list = RequestByHttpPost.doPost(
										MyApp.commentUrl, params);
								Message msg = new Message();
								msg.obj = list;
								commentHandler.sendMessage(msg);
							}
						}).start();
					}
				} else {
					Toast.makeText(ImgContentActivity.this, "获取新闻评论ID失败！",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		showCommentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only logged-in users get the editor; others see the login dialog. The editor
				// also waits until count is 0 or more, meaning the item and its count have loaded.
				if (myApp.loginInfo != null) {
					if (count >= 0) {
						commentBarLayout.setVisibility(View.GONE);
						commentLayout.setVisibility(View.VISIBLE);
						// The editor's background colours follow night mode: dark greys at night,
						// light grey and white otherwise.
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
						InputMethodManager imm = (InputMethodManager) commentContent
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						// Toggles the soft keyboard so it opens for the field that was just
						// focused.
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				} else {
					ShowDialog showDialog = new ShowDialog(ImgContentActivity.this, R.style.add_dialog);
					showDialog.show();
				}
			}
		});

		comment_numCount = (TextView) findViewById(R.id.top_comment_numCount);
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
				// 获取剩余可输入字个数
				int remainLength = maxEditNum - s.length();

				// Example: after 15 characters the counter reads 15/200 with 185 characters left.
				comment_numCount.setText(s.length() + "/200" + " ( 您还能输入"
						+ remainLength + "个字 ) ");
			}
		});
		downLayout = (View) findViewById(R.id.downLayout);
		downLoadBtn = (ImageButton) findViewById(R.id.downLoadBtn);
		downLoadBtn.setOnClickListener(new OnClickListener() {
			// File saved by the last download; it lives on this listener so the scan step after
			// the copy can find it.
			File imgFile = null;

			@Override
			public void onClick(View v) {
				Context context = ImgContentActivity.this;
				// Without a connection only the error toast is shown and no thread is started.
				if (Utils.checkInternetConnect(getApplicationContext())) {
					// The picture is fetched and saved off the main thread; its toasts go back to it.
					new Thread(new Runnable() {
						@Override
						public void run() {
							// 保存图片
							if (imgUrls == null || imgUrls.length == 0) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(getApplicationContext(), "获取图片失败...",
												Toast.LENGTH_SHORT).show();
									}
								});
							} else {
								// Saves the picture of the page currently selected in the pager.
								String pathstr = imgUrls[position];// 获取图片路径
								if (pathstr != null && !"".equals(pathstr)) {
									InputStream inputStream = null;
									try {
										URL path = new URL(pathstr);
										HttpURLConnection conn = (HttpURLConnection) ((!(path instanceof URL)) ? path
												.openConnection() : HttpInstrumentation
												.openConnection(path));
										// Only an HTTP 200 reply is saved; other statuses show the
										// network toast, and exceptions are printed and dropped
										// without a toast.
										conn.setConnectTimeout(5000);
										conn.setRequestMethod("GET");
										conn.setDoInput(true);
										if (conn.getResponseCode() == 200) {
											// The body is written to a file named after the url's
											// last path segment, so ".../img/a.jpg" gives "a.jpg",
											// created under "download".
											inputStream = conn.getInputStream();
											// 保存图片到目录中
											imgFile = FileUtil
													.createFile(
															pathstr.substring(pathstr
																	.lastIndexOf("/") + 1),
															"download",
															FileUtil.HAS_SD_CARD);
											FileOutputStream fileOutputStream = new FileOutputStream(
													imgFile);
											// Copies the body in 1024-byte chunks until read
											// returns -1 at the end of the stream.
											byte[] buf = new byte[1024];
											int len = 0;
											while ((len = inputStream.read(buf)) != -1) {
												fileOutputStream.write(buf, 0, len);
											}
											inputStream.close();
											fileOutputStream.close();
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(getApplicationContext(),
															"保存图片成功...", Toast.LENGTH_SHORT).show();
												}
											});
										} else {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(getApplicationContext(),
															"网络异常...", Toast.LENGTH_SHORT).show();
												}
											});
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
							// 通知媒体库扫描已保存的图片及其目录
							if (imgFile != null) {
								// The saved file and then its parent directory are sent to the
								// media scanner. The directory is the path up to the last '/', so
								// "/x/download/a.jpg" gives "/x/download".
								final String filename = imgFile.toString();
								scanFileAsync(context, filename);
								final int end = filename.lastIndexOf("/");
								final String path = filename.substring(0, end);
								scanDirAsync(context, path);
							}
						}
					}).start();
				} else {
					Toast.makeText(ImgContentActivity.this,
							getString(R.string.errorNetMsg), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		showPager = (TextView) findViewById(R.id.showPager);// 顶部显示viewPage进行数量
		showPager1 = (TextView) findViewById(R.id.showPager1);// 顶部显示viewPage进行数量
		showPager2 = (TextView) findViewById(R.id.showPager2);// 顶部显示viewPage进行数量
		// With external storage the loader caches on disc, otherwise in memory. Both variants show
		// the same stub image while loading, for empty urls and on failure, and decode as RGB_565
		// at exact scale.
		if (FileUtil.HAS_SD_CARD) {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.ic_stub_img_zw)
					.showImageForEmptyUri(R.drawable.ic_stub_img_zw)
					.showImageOnFail(R.drawable.ic_stub_img_zw)
					.resetViewBeforeLoading().cacheOnDisc()
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		} else {
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.ic_stub_img_zw)
					.showImageForEmptyUri(R.drawable.ic_stub_img_zw)
					.showImageOnFail(R.drawable.ic_stub_img_zw)
					.resetViewBeforeLoading().cacheInMemory()
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		}

		newsNote = (TextView) findViewById(R.id.newsNote);
		// Lets a long caption scroll inside its view.
		newsNote.setMovementMethod(ScrollingMovementMethod.getInstance());
		imgPager = (ViewPager) findViewById(R.id.imgPager);
		titleLayout = (View) findViewById(R.id.titleLayout);
		noteLayout = (View) findViewById(R.id.noteLayout);
		divider = findViewById(R.id.divider);
		// Night mode restyles the screen after all views are found.
		if (MyApp.nightMode) {
			nightmode();
		}
	}

	/**
	 * 以下方法用来显示在文件添加之后文件在文件夹中实时显示 导入文件的Intent
	 *
	 */
	public void scanFileAsync(Context ctx, String filePath) {
		// Broadcasts a media-scanner request for the single file at filePath.
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanIntent.setData(Uri.fromFile(new File(filePath)));
		ctx.sendBroadcast(scanIntent);
	}

	/**
	 * Same as scanFileAsync, but sends the directory-scan action for dir.
	 */
	public void scanDirAsync(Context ctx, String dir) {
		Intent scanIntent = new Intent(ACTION_MEDIA_SCANNER_SCAN_DIR);
		scanIntent.setData(Uri.fromFile(new File(dir)));
		ctx.sendBroadcast(scanIntent);
	}

	/**
	 * 头布局部件显示
	 */
	void ShowHeadView() {
		// Used after a successful load: lighter header with the logo and the favorite button
		// shown.
		titleLayout.setBackgroundColor(Color.parseColor("#333333"));// 头布局颜色
		cnsLogo.setVisibility(View.VISIBLE);// LOGO
		scBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * 头部消失
	 */
	void HintHeadView() {
		// Used when the load fails, the item has no images, or the progress dialog is cancelled:
		// black header with the logo and the favorite button hidden.
		titleLayout.setBackgroundColor(Color.parseColor("#000000"));// 头布局颜色
		cnsLogo.setVisibility(View.GONE);// LOGO
		scBtn.setVisibility(View.GONE);
	}

	/**
	 * 数据下载
	 *
	 * @param zwUrl
	 */
	private void getData(final String zwUrl) {
		// Shows the progress dialog and requests zwUrl with a 10-second connect timeout. The
		// offline toast does not stop the request. A parsed list with items goes to zwHandler,
		// which dismisses the dialog; any error or an empty parse cancels it, and the cancel
		// listener shows the retry layout.
		boolean connected = Utils.checkInternetConnect(getApplicationContext());
		if (!connected) {
			Toast.makeText(this, getString(R.string.errorNetMsg),
					Toast.LENGTH_SHORT).show();
		}
		String zwDataUrl = zwUrl;
		showProgressDialog(getString(R.string.loadDataMsg));

		RequestParams params = new RequestParams(zwDataUrl);
		// Connect timeout in milliseconds; timeouts reach onError as ConnectTimeoutException or
		// SocketTimeoutException and get their own toast.
		params.setConnectTimeout(10000);

		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				if (ex instanceof HttpException) { // 网络错误
					HttpException httpEx = (HttpException) ex;
					int responseCode = httpEx.getCode();
					String responseMsg = httpEx.getMessage();
					String errorResult = httpEx.getResult();
				} else if (ex instanceof ConnectTimeoutException
						|| ex instanceof SocketTimeoutException) {
					Toast.makeText(ImgContentActivity.this,
							"网络异常，请求超时！", Toast.LENGTH_SHORT).show();
				}
				// Cancelling the dialog also shows the retry layout.
				progressDialog.cancel();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				ParseXmlService parse = new ParseXmlService();
				// The reply body is XML; parseAppNews turns it into Item objects, and only the
				// first one is used.
				List<Item> zwList = parse.parseAppNews(result, null);
				Log.e("MyLog", "网络异常，请求超时2222222222！" + zwList);
				// A null or empty parse result cancels the dialog, which shows the retry layout,
				// so zwHandler only ever receives a list with at least one item.
				if (zwList != null && zwList.size() > 0) {
					Message msg = new Message();
					msg.obj = zwList;
					zwHandler.sendMessage(msg);
				} else {
					progressDialog.cancel();
				}
			}
		});

	}

	/**
	 * 新闻内容处理函数
	 */
	private Handler zwHandler = new Handler() {
		// Takes the first parsed item as news and fills the pager. dismiss, unlike cancel, does
		// not run the dialog's cancel listener, so the retry layout is not shown on this path.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			try {

				progressDialog.dismiss();
				List<Item> zwList = (List<Item>) msg.obj;
				if (zwList.size() != 0) {
					news = zwList.get(0);
				}
				if (news != null
						&& "".equals(news.getCode())) {
					refreshContentLayout.setVisibility(View.GONE);
					ShowHeadView();
					// bbscount is parsed as an int, with null or empty giving 0; for example "37"
					// gives 37 and "-2" gives -2.
					count = news.getBbscount() != null
							&& !"".equals(news.getBbscount()) ? Integer
							.parseInt(news.getBbscount()) : 0;

					final String bbsId = news.getBbsid();
					// -1 leaves the counter text unchanged. -2 starts a separate total request
					// when bbsid is non-empty and not "0", and otherwise falls back to 0. Any
					// other value is shown at once.
					if (count != -1) {
						// -2 表示需另行请求评论总数
						if (count == -2) {
							if (bbsId != null && !"".equals(bbsId)
									&& !"0".equals(bbsId)) {
								new Thread(new Runnable() {
									@Override
									public void run() {
										final String commentUrl = "http://comments.example/forapp/api/comment-total.jsp?newsid="
												+ bbsId;
										List<Comment> list = RequestByHttpGet
												.doGet3(commentUrl);
										Message msg = new Message();
										msg.obj = list;
										commentTotalHandler.sendMessage(msg);
									}
								}).start();
							} else {
								count = 0;
							}
						} else {
							commentBtn.setText(count + "");
						}
					}

					if (news.getImg() != null
							&& !"".equals(news.getImg())) {
						// Urls are split without a limit, so trailing empty pieces are dropped,
						// while notes use limit -1 and keep them. For example, image "a|b" with
						// note "x|" gives urls a and b and notes "x" and "".
						imgUrls = news.getImg().split("\\|");
						imgNotes = news.getImgnote().split("\\|", -1);
					} else {
						// A loaded item without images is treated like a failed load: retry layout
						// shown, header hidden.
						imgUrls = new String[0];
						imgNotes = new String[0];
						refreshContentLayout.setVisibility(View.VISIBLE);
						HintHeadView();
					}
				} else {
					imgUrls = new String[0];
					imgNotes = new String[0];
					refreshContentLayout.setVisibility(View.VISIBLE);
					HintHeadView();
				}

				// A new listener is set on every load, so it always reads the current imgUrls,
				// imgNotes and news.
				imgPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Stores the page index both in position, for the download button, and in
						// imgIndex.
						ImgContentActivity.this.position = position;
						imgIndex = position;
						news.getTitle();
						// For position 2 of 5 images the caption becomes imgNotes[2] and the
						// counters read "3/5", split across showPager1 "3" and showPager2 "/5".
						newsNote.setText(imgNotes.length != 0 ? imgNotes[position]
								: "");
						showPager.setText((position + 1) + "/"
								+ imgUrls.length);
						showPager1.setText((position + 1) + "");
						showPager2.setText("/" + imgUrls.length);

					}

					@Override
					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {
						// Opens the recommended-pictures screen when the last page sits with no
						// offset while a drag is in progress and the item has a non-blank
						// hot-images url. The flag is cleared on settling, so a normal swipe that
						// lands on the last page does not open it.
						if (position == imgUrls.length - 1
								&& positionOffset == 0
								&& positionOffsetPixels == 0
								&& flag
								&& news.getHotImagesUrl() != null
								&& news.getHotImagesUrl().trim().length() > 0) {
							Intent intent = new Intent(ImgContentActivity.this,
									PicRecommActivity.class);
							intent.putExtra("url", news.getHotImagesUrl());
							startActivity(intent);
							overridePendingTransition(R.anim.tran_next_in,
									R.anim.tran_next_out);
						}
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
						// Dragging sets the shared flag and settling clears it; the idle state
						// leaves it unchanged.
						if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
							flag = true;
						}
						if (arg0 == ViewPager.SCROLL_STATE_SETTLING) {
							flag = false;
						}
					}
				});
				Log.e("MyLog", "1111111111166666666666-----" + imgUrls);
				// Each load, including retries, sets a fresh adapter, so the pages are rebuilt
				// from the current imgUrls and the pager goes back to the first page.
				imgPager.setAdapter(new ImagePagerAdapter(imgUrls));
				Log.e("MyLog", "11111111111111111111-------" + imgUrls);
				imgPager.setCurrentItem(0);
				// The caption and counters start at the first page and are empty strings when
				// there are no images.
				newsNote.setText(imgNotes.length != 0 ? imgNotes[0] : "");
				showPager.setText(imgUrls.length != 0 ? ("1/" + imgUrls.length)
						: "");
				showPager1.setText(imgUrls.length != 0 ? "1" : "");
				showPager2.setText(imgUrls.length != 0 ? ("/" + imgUrls.length)
						: "");

			} catch (Exception e) {
				// Any exception while applying the item is logged; views already changed before it
				// keep their new state.
				Log.e("MyLog", "Exception: " + Log.getStackTraceString(e));
			}
		}
	};

	/**
	 * 评论总数
	 */
	@SuppressWarnings("unchecked")
	private Handler commentTotalHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Receives the reply of the separate total request started when count was -2.
			super.handleMessage(msg);
			List<Comment> commentList = (List<Comment>) msg.obj;
			if (commentList != null && commentList.size() != 0) {
				Comment comment = commentList.get(0);
				// A missing, empty or non-numeric total counts as 0.
				count = (comment != null && comment.getCommenttotal() != null
						&& comment.getCommenttotal().matches("\\d+")) ? Integer
						.parseInt(comment.getCommenttotal()) : 0;
				Log.e("MyLog", "11111111111111111111+++++++" + count);
				// The parsed total replaces count, which lets the comment list and editor open.
				commentBtn.setText(count + "");
			}
		}
	};

	/**
	 * 评论函数处理
	 */
	private Handler commentHandler = new Handler() {
		// Runs after a comment POST. It clears and closes the editor, dismisses the dialog and
		// reports the result: an empty code with status "1" is success, an empty code with any
		// other status is failure, and a non-empty code is turned into a message by
		// Utils.checkCode.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			commentContent.setText("");
			commentLayout.setVisibility(View.GONE);
			commentBarLayout.setVisibility(View.VISIBLE);
			progressDialog.dismiss();
			List<Comment> list = (List<Comment>) msg.obj;
			Comment comment = list.get(0);
			String code = comment.getCode();
			String status = comment.getStatus();
			InputMethodManager imm = (InputMethodManager) commentContent
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// Toggles the soft keyboard, which the editor had opened, so it closes.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			if ("".equals(code)) {
				if ("1".equals(status)) {
					Toast.makeText(ImgContentActivity.this, "评论成功！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ImgContentActivity.this, "评论失败！",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ImgContentActivity.this,
						Utils.checkCode(code), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * One page per url, each a zoomable image with a loading spinner; pages are built on demand
	 * and removed again in destroyItem.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		private String[] images;
		private LayoutInflater inflater;

		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return images != null ? images.length : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup view, final int position) {
			// The page and its image view are stored in the activity fields imageLayout and
			// imageView, so these fields refer to the most recently built page, which may be a
			// neighbour of the visible one.
			imageLayout = inflater.inflate(R.layout.item_pager_image, view,
					false);
			imageView = (ZoomableImageView) imageLayout
					.findViewById(R.id.show_topic_imageview);
			x.image().bind(imageView, images[position]);
			imageView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// ACTION_DOWN flips the bars between fading out and fading in. If the comment
					// editor is open (bar GONE, editor VISIBLE), DOWN and UP both close it, hide
					// the keyboard and return true to consume the event; otherwise false lets the
					// zoom view handle the touch.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						if (isShow) { // 渐变消失效果
							alphaInvisibleEffection(titleLayout);
							alphaInvisibleEffection(noteLayout);
							alphaInvisibleEffection(commentBarLayout);
							isShow = false;
						} else { // 渐变显示效果
							alphaVisibleEffection(titleLayout);
							alphaVisibleEffection(noteLayout);
							alphaVisibleEffection(commentBarLayout);
							isShow = true;
						}
						if (commentBarLayout.getVisibility() == View.GONE
								&& commentLayout.getVisibility() == View.VISIBLE) {
							commentLayout.setVisibility(View.GONE);
							commentBarLayout.setVisibility(View.VISIBLE);
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									imageView.getWindowToken(), 0);
							return true;
						}
						break;

					case MotionEvent.ACTION_UP:
						if (commentBarLayout.getVisibility() == View.GONE
								&& commentLayout.getVisibility() == View.VISIBLE) {
							commentLayout.setVisibility(View.GONE);
							commentBarLayout.setVisibility(View.VISIBLE);
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									imageView.getWindowToken(), 0);
							return true;
						}
						break;
					}
					return false;
				}
			});
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);
			// This loader uses the display options chosen in onCreate; the spinner shows when
			// loading starts and hides on completion or failure.
			imageLoader.displayImage(images[position], imageView, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							String message = null;
							// Every failure type maps to the same message.
							switch (failReason.getType()) {
							case IO_ERROR:
								message = "图片加载失败";
								break;
							case DECODING_ERROR:
								message = "图片加载失败";
								break;
							case NETWORK_DENIED:
								message = "图片加载失败";
								break;
							case OUT_OF_MEMORY:
								message = "图片加载失败";
								break;
							case UNKNOWN:
								message = "图片加载失败";
								break;
							}
							Toast.makeText(ImgContentActivity.this, message,
									Toast.LENGTH_SHORT).show();
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}

					});

			// The page is added at index 0 and returned as its own key, which isViewFromObject
			// matches by identity.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so restoreState has nothing to restore.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}

	/**
	 * Titled alert with one confirm button that only closes it.
	 */
	private void showAlertDialog(String alertMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("信息提示");
		builder.setMessage(alertMsg);
		builder.setPositiveButton("确定", null);
		builder.show();
	}

	/**
	 * Builds a new spinner dialog only when none is showing, so a second call while one is up
	 * keeps the first dialog and its message.
	 */
	@Override
	public void showProgressDialog(String msg) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(msg);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				// Runs on cancel from the back key or from getData's error and empty-result paths,
				// not on dismiss; it offers the retry layout and hides the header.
				public void onCancel(DialogInterface arg0) {
					refreshContentLayout.setVisibility(View.VISIBLE);
					HintHeadView();
				}
			});
			progressDialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back closes the comment editor when it is open (bar hidden) and finishes otherwise; back
		// always returns true. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (commentBarLayout.getVisibility() == View.GONE) {
				commentLayout.setVisibility(View.GONE);
				commentBarLayout.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keeps this screen in portrait.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Reports the resume to the MobclickAgent analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A screen opened from a push is closed once it is no longer visible.
		if (isPush == 1) {
			finish();
		}
	}

	/**
	 * 启动渐变渐隐动画效果
	 */
	public void alphaInvisibleEffection(final View view) {
		// Fades view out over 1000 ms. When the fade ends it clears the animation, sets the view
		// GONE and makes downLayout visible.
		animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.00f, 0.00f);
		alphaAnimation.setDuration(1000);
		animationSet.addAnimation(alphaAnimation);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				downLayout.setVisibility(View.VISIBLE);
				view.clearAnimation();
				view.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 启动渐变显示动画效果
	 * 
	 * @param view
	 */
	public void alphaVisibleEffection(final View view) {
		// Fades view in over 1000 ms and keeps the final alpha. When the fade starts it hides
		// downLayout.
		animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.00f, 1.00f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setFillAfter(true);
		animationSet.addAnimation(alphaAnimation);
		// The fade-out left the view GONE, so it is shown again before it fades in.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// INVISIBLE, not GONE, keeps downLayout's space in the layout while it is hidden.
				downLayout.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
	}
}
