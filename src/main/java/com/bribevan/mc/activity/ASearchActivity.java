/*
 * Lets the user search by keyword, shows the matching items in a pull-to-refresh list, and opens a
 * tapped item in a content or video screen. search(), onRefresh() and onMore() each build a GET
 * URL from MyApp.searchUrl, the URL-encoded query and the page number. Each fetches it on a new
 * thread and posts the outcome to mHandler. The handler rewrites listItem, the rows the adapter
 * reads, and idmap, which maps row keys to parsed Items for the click listener. page and the
 * encoded sousuotext are shared, so onMore() pages through whatever query search() or onRefresh()
 * last encoded.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.Item;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索页面
 * 
 */
public class ASearchActivity extends BaseActivity implements
		PullDownView.OnPullDownListener {
	private Button btnSearch;// 搜索按钮
	/**
	 * Page number sent in the query: search() and onRefresh() reset it to 1, onMore() increments
	 * it before fetching, and the handler uses it to key appended rows.
	 */
	private int page = 1;// 第几页
	private int totalPage = 0;// 总共多少页
	/**
	 * Row to return to after appending: set at the start of every handled message to the first
	 * visible position plus one, e.g. 6 when row 5 is at the top.
	 */
	private int pyl = 0;
	private List<Item> list = null;
	// xml解析内容的map
	private HashMap<String, Item> idmap = new HashMap<String, Item>();
	/**
	 * Backing rows for the adapter, one map per Item holding "ItemTitle" and "ItemPubtime"; it is
	 * changed only inside handleMessage and then followed by notifyDataSetChanged.
	 */
	private ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	private ImageView sousuo_back, sousuo_fh;// 返回，放弃
	private ListView sousuo_list;// 内容列表
	private MyAdapter mSimpleAdapter;
	private ImageView showEmptyList;// 无数据的时候进行背景显示
	/**
	 * Message codes for mHandler; code 5 is also handled and carries an error result string posted
	 * by search().
	 */
	private final static int LOAD_DATA = 0;
	private final static int ON_REFRESH = 1;
	private final static int ON_MORE = 2;
	private final static int NO_CONNECT = 3;
	private final static int UPDATE_VIEW = 4;
	private String zwUrl = "";// 正文地址
	private ImageButton sousuo_sc;
	private EditText sousuo_ss;
	private String sousuotext;
	private RelativeLayout layout;
	private LinearLayout linear;
	private PullDownView mPullDownView;
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * every message below is handled there, where views may be touched.
	 */
	private Handler mHandler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			// Recorded before any case runs, so ON_MORE can scroll back to about the same row
			// after new rows are appended.
			if (sousuo_list != null)
				pyl = sousuo_list.getFirstVisiblePosition() + 1;
			List<Item> addList = null;
			String errorCode = "";
			switch (msg.what) {
			// Raw response string from onRefresh(); parsing happens here on the main thread, and
			// the parsed rows replace the list starting from key "0".
			case LOAD_DATA:
				if (msg.obj != null) {
					String result = (String) msg.obj;
					mPullDownView.enableAutoFetchMore(true, 1);
					mPullDownView.setShowFooter();
					mPullDownView.mFooterImageView
							.setVisibility(View.VISIBLE);
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.GONE);
					mPullDownView.setShowHeader();
					// "500" and "501" are treated as error codes: a toast is shown through
					// Utils.checkCode and the current rows are left untouched.
					if ("500".equals(result) || "501".equals(result)) {
						Toast.makeText(ASearchActivity.this, Utils.checkCode(result), Toast.LENGTH_SHORT).show();
					} else {
						try {

							list = RequestByHttp.getParseService(MyApp.searchUrl)
									.parse(result);
						} catch (ParseException e1) {
							e1.printStackTrace();
							// A parse failure is handled like an empty result and takes the
							// empty-list branch below.
							list = null;
						}
						listItem.clear();
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								Item map2 = list.get(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("ItemTitle", map2.getTitle());
								map.put("ItemPubtime", map2.getPubtime());
								// Keys are the row index as a string, so the first item is "0".
								idmap.put(i + "", map2);
								listItem.add(map);
							}
							// A new adapter is built over the same listItem on each successful
							// refresh, and it picks the night or day row layout from the current
							// MyApp.nightMode.
							mSimpleAdapter = new MyAdapter(
									ASearchActivity.this,
									listItem,
									MyApp.nightMode ? R.layout.item_night
											: R.layout.item,// 选择为夜间模式，修改item的背景
									new String[] { "ItemTitle", "ItemPubtime" },
									new int[] { R.id.ItemTitle,
											R.id.ItemPubtime }, sousuo_ss,
									myApp);
							// 第一次添加数据的时候，初始化listview控件的适配器
							sousuo_list.setAdapter(mSimpleAdapter);
							showEmptyList.setVisibility(View.GONE);
						} else {
							// listItem was cleared above, so this empties the visible list before
							// the empty-state image is shown.
							mSimpleAdapter.notifyDataSetChanged();
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
							mPullDownView.setHideHeader();
							showEmptyList.setVisibility(View.VISIBLE);
							showEmptyList
									.setBackgroundResource(MyApp.nightMode ? R.drawable.xw_wu_n
											: R.drawable.xw_wu);
						}
					}
				} else {
					// A null string from the fetch hides header and footer and stops automatic
					// paging, but keeps the current rows.
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mPullDownView.setHideHeader();
				}
				break;
			case ON_REFRESH:
			case ON_MORE:
				// obj is the list parsed on the worker thread for the page just fetched.
				addList = (List<Item>) msg.obj;
				// An empty or missing page marks the end of the results: the footer says
				// everything is shown and its spinner and arrow are hidden, while page keeps its
				// incremented value.
				if (addList == null || addList.size() == 0) {
					mPullDownView.mIsFetchMoreing = false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound
							.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else {
					for (int i = 0; i < addList.size(); i++) {
						Item map2 = addList.get(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemTitle", map2.getTitle());
						map.put("ItemPubtime", map2.getPubtime());
						// Appended keys continue from 20 per earlier page, e.g. page 3 with i = 4
						// gives "44". They line up with row positions when each earlier page held
						// 20 rows.
						idmap.put((20 * (page - 1) + i) + "", map2);
						listItem.add(map);
					}
					mSimpleAdapter.notifyDataSetChanged();
					showEmptyList.setVisibility(View.GONE);
					// Scrolls to the row saved in pyl so the list does not jump after appending.
					sousuo_list.setSelectionFromTop(pyl, 0);
					mPullDownView.notifyDidMore();
					mPullDownView.setShowFooter();
					mPullDownView.RefreshComplete();
				}
				break;
			// listItem is cleared here before these rows are added, so they replace the old
			// results and take keys from "0".
			case UPDATE_VIEW:
				// Parsed first page from search(); a null list, as after a parse failure, leads to
				// the empty-state image.
				List<Item> newList = (List<Item>) msg.obj;
				listItem.clear();
				if (newList != null && newList.size() > 0) {
					mPullDownView.setVisibility(View.VISIBLE);
					mPullDownView.setShowFooter();// 点击搜索按钮显示listview的footer的view
					for (int i = 0; i < newList.size(); i++) {
						Item map2 = newList.get(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemTitle", map2.getTitle());
						map.put("ItemPubtime", map2.getPubtime());
						idmap.put(i + "", map2);
						listItem.add(map);
					}
					mSimpleAdapter.notifyDataSetChanged();
					showEmptyList.setVisibility(View.GONE);
				} else {
					mSimpleAdapter.notifyDataSetChanged();
					// Hides the whole pull-down list, not just its footer; the non-empty branch
					// above makes it visible again on the next search that returns results.
					mPullDownView.setVisibility(View.GONE);
					showEmptyList.setVisibility(View.VISIBLE);
					showEmptyList
							.setBackgroundResource(MyApp.nightMode ? R.drawable.xw_wu_n
									: R.drawable.xw_wu);
				}
				break;
			// Error code posted by search() when the response is "500" or "501", shown as a toast
			// through the application context.
			case 5:
				errorCode = (String) msg.obj;
				Toast.makeText(ASearchActivity.this.getApplicationContext(),
						Utils.checkCode(errorCode), Toast.LENGTH_SHORT).show();
				break;
			// NO_CONNECT reaches this branch and changes nothing; its callers show their own
			// toast.
			default:
				break;
			}

		};
	};

	/**
	 * The layout must be set before init() looks up the views.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_new);
		init();

	}

	/**
	 * Finds the views, wires the listeners and applies the day or night colours. sousuo_list comes
	 * from mPullDownView, so the pull-down view is set up before the adapter and before the theme
	 * methods, which use the list.
	 */
	private void init() {
		layout = (RelativeLayout) findViewById(R.id.layout);

		sousuo_sc = (ImageButton) findViewById(R.id.sousuo_sc);// 删除搜索输入框内容
		sousuo_ss = (EditText) findViewById(R.id.sousuo_ss);// 搜索输入框
		linear = (LinearLayout) findViewById(R.id.sousuo_linear);
		showEmptyList = (ImageView) findViewById(R.id.showEmptyList);

		// 清空搜索框
		sousuo_sc.setOnTouchListener(new OnTouchListener() {

                    // Handles every touch event, including the first press, and returns true so
                    // the button consumes it. Clearing the text also fires afterTextChanged, which
                    // hides the button again.
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        sousuo_sc.setVisibility(View.GONE);
                    sousuo_ss.setText("");
                        return true;
                    }
		});
		sousuo_back = (ImageView) findViewById(R.id.sousuo_back); // 返回按钮
		sousuo_back.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            ASearchActivity.this.finish();
                    }
		});
		sousuo_fh = (ImageView) findViewById(R.id.sousuo_fh); // 放弃按钮
		sousuo_fh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The keyboard is hidden before finishing, using this button's window token.
				InputMethodManager imm = (InputMethodManager) view 
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
							0);
				}
				ASearchActivity.this.finish();
			}
		});
		mPullDownView = (PullDownView) findViewById(R.id.searchlist);
		mPullDownView.setOnPullDownListener(this);
		// 初始时关闭自动向下加载更多
		mPullDownView.enableAutoFetchMore(false, 1);

		// The footer stays hidden until a successful refresh enables auto-loading and shows it.
		mPullDownView.setHideFooter();
		mPullDownView.setShowHeader();
		sousuo_list = mPullDownView.getListView();// 获得listview的引用

		// Initial adapter over the still empty listItem; the LOAD_DATA case may later replace it
		// with a new one over the same list.
		mSimpleAdapter = new MyAdapter(this, listItem,
				MyApp.nightMode ? R.layout.item_night : R.layout.item,
				new String[] { "ItemTitle", "ItemPubtime" }, new int[] {
						R.id.ItemTitle, R.id.ItemPubtime }, sousuo_ss, myApp);
		// 添加并且显示
		sousuo_list.setAdapter(mSimpleAdapter);
		// listview添加listener
		sousuo_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long id) {
				// Looks up the Item by the row id the adapter reports for the tapped row,
				// converted to a string; rows without an entry are ignored.
				Item newsItem = idmap.get(id + "");// 获取点击的栏目新闻的内容
				if (newsItem != null) {
					MyApp.isSearchContent = true;
					String url = newsItem.getUrl();
					Log.e("MyLog", "asearch------------" + url + "-----"+newsItem.getShareUrl());
					// An empty URL, or one not starting with "http", gets MyApp.preZwUrl in front,
					// e.g. "news/1.html" becomes preZwUrl followed by "news/1.html"; full URLs are
					// used as they are.
					zwUrl = "".equals(url) || !url.startsWith("http") ? MyApp.preZwUrl +  newsItem.getUrl()
							: newsItem.getUrl();
					Intent in = new Intent();
					// A null or blank video URL opens the text content screen; otherwise
					// MyApp.isSpecialInZw is set and the video screen opens. Both receive zwUrl
					// and the Item as a Serializable extra.
					if (newsItem.getVideoUrl()==null||newsItem.getVideoUrl().trim().length()==0) {
						in.setClass(ASearchActivity.this,
								com.bribevan.mc.activity.AbsContentActivity.class);
					}else {
						MyApp.isSpecialInZw=true;
						in.setClass(ASearchActivity.this,
								ClickVideoIntentAnotherActivity.class);
					}
					in.putExtra("zwUrl", zwUrl);
					Bundle bundle = new Bundle();
					// 传递一个对象
					bundle.putSerializable("newsItem", newsItem);
					in.putExtras(bundle);
					ASearchActivity.this.startActivity(in);
				}
			}
		});

		// Runs after sousuo_list is assigned, since both theme methods set its divider.
		if (MyApp.nightMode) {// 夜间模式
			night();
		} else {
			dayMode();
		}
		btnSearch = (Button) findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				search(v);
			}
		});

		// Searches only when Enter is released, so one key press runs one search; returning false
		// leaves the key to the EditText's own handling.
		sousuo_ss.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 回车键抬起时进行搜索
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_UP) {
					search(v);
				}
				return false;
			}
		});

		sousuo_ss.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// This reference is taken before each change; the clear button's visibility
				// follows the length of the text after it.
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is shown only while the field holds text.
				if (s.length() > 0) {
					sousuo_sc.setVisibility(View.VISIBLE);
				} else {
					sousuo_sc.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Night colours for the background, the input box and the list divider; the row layout is
	 * chosen separately, when the adapter is built.
	 */
	@Override
	void night() {// 夜间模式
		layout.setBackgroundColor(getResources().getColor(
				R.color.night_mode_background));
		sousuo_ss.setBackgroundResource(R.drawable.bg_edittext_night);
		sousuo_ss.setTextColor(getResources().getColor(
				R.color.setting_font_color_night));
		sousuo_list
				.setDivider(new ColorDrawable(getResources().getColor(
						R.color.news_divider_nightmode)));
		sousuo_list.setDividerHeight(1);
	}

	@Override
	void dayMode() {// 日间模式
		layout.setBackgroundColor(getResources().getColor(
				R.color.background_white));
		sousuo_ss.setBackgroundResource(R.drawable.bg_edittext);
		sousuo_ss.setTextColor(getResources().getColor(
				R.color.setting_font_color));
		sousuo_list.setDivider(new ColorDrawable(getResources().getColor(
				R.color.news_divider)));
		sousuo_list.setDividerHeight(1);
	}

	/**
	 * 根据搜索内容进行查询
	 * 
	 * @param v
	 *            触发搜索的控件
	 */
	public void search(View v) {
		// Without a connection only the empty-state image and a toast are shown, and nothing is
		// fetched.
		boolean connect = Utils.checkInternetConnect(getApplicationContext());
		if (connect) {
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
						0);
			}
			sousuotext = sousuo_ss.getText().toString();// 搜索内容
			// Blank or whitespace-only input is rejected with a toast. Otherwise the trimmed text
			// is written back to the field and then URL-encoded, e.g. "a b" becomes "a+b".
			if (sousuotext == null || "".equals(sousuotext)
					|| "".equals(sousuotext.trim())) {
				Toast.makeText(getApplicationContext(), "请输入查询内容！",
						Toast.LENGTH_SHORT).show();
			} else {
				sousuotext=sousuotext.trim();
				sousuo_ss.setText(sousuotext);
				try {
					sousuotext = URLEncoder.encode(sousuotext, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
				// 新的搜索从第一页开始
				page = 1;
				// The fetch runs off the main thread; results reach the views only through
				// mHandler messages.
				new Thread(new Runnable() {
					@Override
					public void run() {
						String urlTemp = MyApp.searchUrl;
						// e.g. the encoded query "a+b" gives searchUrl + "?q=a+b&page=1".
						String urlNew = urlTemp + "?q=" + sousuotext
								+ "&page=" + page;
						String result = RequestByHttpGet.doGet2(urlNew);
						// "500" and "501" are sent to the handler as code 5 for a toast, and the
						// list stays as it was. Any other result is parsed here and sent as
						// UPDATE_VIEW, or as null if parsing throws.
						if ("500".equals(result) || "501".equals(result)) {
							Message message = mHandler.obtainMessage(5);
							message.obj = result;
							message.sendToTarget();
						} else {
							List<Item> list1 = null;
							try {
								list1 = RequestByHttp.getParseService(MyApp.searchUrl)
										.parse(result);
							} catch (ParseException e1) {
								e1.printStackTrace();
							}
							Message message = mHandler.obtainMessage(UPDATE_VIEW);
							message.obj = list1;
							message.sendToTarget();
						}
					}
				}).start();
			}
		} else {
			showEmptyList.setVisibility(View.VISIBLE);
			showEmptyList
					.setBackgroundResource(MyApp.nightMode ? R.drawable.xw_wu_n
							: R.drawable.xw_wu);
			Toast.makeText(getApplicationContext(), "网络连接异常，请检查网络",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh() {
		// Reloads page 1 of the current field text and scrolls to the top. Unlike search(), it
		// sends the raw response as LOAD_DATA, so parsing happens in the handler; blank text only
		// resets page and scroll.
		boolean connect = Utils.checkInternetConnect(getApplicationContext());
		// 判断网络连接
		if (connect) {
			page = 1;
			sousuo_list.setSelection(0);
			sousuotext = sousuo_ss.getText().toString();// 搜索内容
			if (sousuotext == null || "".equals(sousuotext)
					|| "".equals(sousuotext.trim())) {
			} else {
				sousuotext=sousuotext.trim();
				sousuo_ss.setText(sousuotext);
				try {
					sousuotext = URLEncoder.encode(sousuotext, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
				final String urlTemp = MyApp.searchUrl;
				final String url = urlTemp + "?q=" + sousuotext
						+ "&page=" + page;
				new Thread(new Runnable() {
					@Override
					public void run() {
						String result = RequestByHttpGet.doGet2(url);
						Message message = mHandler.obtainMessage(LOAD_DATA, result);
						message.sendToTarget();
						mPullDownView.RefreshComplete();
					}
				}).start();
			}
		} else {
			page = 1;
			mPullDownView.RefreshComplete();
			Message message = mHandler.obtainMessage(NO_CONNECT);
			message.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onMore() {
		// Requests the next page of the last encoded query. The incremented page also decides how
		// the handler keys the new rows.
		boolean connect = Utils.checkInternetConnect(ASearchActivity.this);
		if (connect) {
			page = page + 1;
			final String url = MyApp.searchUrl
					+ "?q=" + sousuotext + "&page="
					+ page;
			new Thread(new Runnable() {
				@Override
				public void run() {
					String result = RequestByHttpGet.doGet2(url);
					try {
						List<Item> tempList = RequestByHttp.getParseService(MyApp.searchUrl)
								.parse(result);
						Message message = mHandler.obtainMessage(ON_MORE);
						message.obj = tempList;
						message.sendToTarget();
					} catch (ParseException e1) {
						e1.printStackTrace();
						// On a parse failure page is stepped back on the main thread, so the next
						// onMore() asks for the same page again.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								page = page - 1;
								mPullDownView.notifyDidMore();
							}
						});
					}
				}
			}).start();
		} else {
			// Without a connection the pull-down view is told the load has ended, and page is left
			// unchanged.
			mPullDownView.notifyDidMore();
			Message message = mHandler.obtainMessage(NO_CONNECT);
			message.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
