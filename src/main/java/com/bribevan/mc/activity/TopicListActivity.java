/*
 * Shows a paged list of news items read from XML files named requestUrl + "_" + page + ".xml", and
 * opens a detail screen for a tapped item. Loads run on worker threads. Each worker posts its
 * parsed List<Item> to mUIHandler, which rebuilds or extends the adapter on the main thread.
 * getModelData and onRefresh compare the server's Last-Modified header with the value stored under
 * title + "_lastModified". They call doGetNewsList with true when the two match and false
 * otherwise. The pull-down view calls onRefresh and onMore, and a pause followed by a resume
 * triggers a refresh.
 */
package com.bribevan.mc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.fragment.CommonNewsAdapter;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.utils.FileCacheUtil;
import com.bribevan.mc.utils.Utils;
import com.bribevan.mc.xmlparser.AdItem;
import com.bribevan.mc.xmlparser.Item;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

/**
 * The PullDownView listener interface is what routes pull-to-refresh gestures to onRefresh and the
 * fetch-more footer to onMore.
 */
public class TopicListActivity extends BaseActivity implements PullDownView.OnPullDownListener {

	/* 无网络连接 */
	protected static final int NO_CONNECT = 1;
	/* 加载专题 */
	protected static final int LOAD_SPECIAL = 2;
	/* 加载更多 */
	protected static final int MORE_SPECIAL = 3;
	/* 刷新 */
	protected static final int REFRESH_SPECIAL = 4;

	private ImageButton returnBtn;
	private ListView listView;
	private ImageView emptyView;
	/**
	 * Shown, then faded out, by hideMsg when a refresh brings a Last-Modified value that differs
	 * from the one held in lastModified.
	 */
	private TextView showMsg;

	private SharedPreferences sp = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Last-Modified value known for this title; empty means none is known, which forces the false
	 * fetch mode.
	 */
	private String lastModified = "";
	/**
	 * Header from the latest request, replaced by lastModified when the request returns null or an
	 * empty string.
	 */
	private String serverLastModified = "";
	/**
	 * Base URL without the page suffix, built in onCreate.
	 */
	private String requestUrl;
	private String channelLastModifiedKey;
	private String channelExpiredTimeKey;
	/**
	 * Set on every mUIHandler message to the first visible position plus one, and used to restore
	 * the scroll position after a page is appended.
	 */
	private int firstVisibleRow = 0;
	/**
	 * Shared by the adapter and the item click listener, whose item id indexes it; replaced on
	 * load, refresh or offline cache, and appended to by onMore results.
	 */
	public List<Item> newsList = null;
	private String title = "";
	private AdItem adItem = null;
	private List<Item> topPicList = null;

	public PullDownView mPullDownView;
	private CommonNewsAdapter mAdapter;

	// 记录现在所处第几页
	private int page = 1;
	// 返回页面时是否刷新
	private boolean resumeRefreshFlag = false;

	/**
	 * Treats msg.obj as a List<Item> and reads the code of its first element. Codes "500" or "501"
	 * are shown as a toast; otherwise the existing adapter is rebound.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopProgressDialog();
			List<Item> info = (List<Item>) msg.obj;
			if (info != null) {
				if (info.get(0).getCode() != null && "500".equals(info.get(0).getCode())
						|| "501".equals(info.get(0).getCode())) {
					Toast.makeText(getApplicationContext(), info.get(0).getCode(), Toast.LENGTH_SHORT).show();
				} else {
					listView.setAdapter(mAdapter);
					if (info.size() > 2) {
						mPullDownView.enableAutoFetchMore(true, 1);
						mPullDownView.setShowFooter();
					} else {
						mPullDownView.enableAutoFetchMore(false, 1);
						mPullDownView.setHideFooter();
					}
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_list_layout);

		// A topicUrl starting with "http" is used as is; anything else is appended to
		// MyApp.spreUrl, so "topic/a" becomes MyApp.spreUrl + "topic/a".
		requestUrl = getIntent().getStringExtra("topicUrl");
		if (requestUrl != null && requestUrl.trim().length() > 0 && requestUrl.startsWith("http")) {
		} else {
			requestUrl = MyApp.spreUrl + requestUrl;
		}
		// Used as the key prefix for "_lastModified" and "_expiredTime" in preferences.
		title = getIntent().getStringExtra("title");
		returnBtn = (ImageButton) findViewById(R.id.ib_model_test_returnBtn);
		returnBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		emptyView = (ImageView) findViewById(R.id.showEmptyList_special);
		if (MyApp.nightMode) {
			emptyView.setBackgroundResource(R.drawable.re_get_content_bg2_night);
		}

		showMsg = (TextView) findViewById(R.id.showMsg);

		sp = getSharedPreferences("cns_app", Context.MODE_MULTI_PROCESS);
		// init runs before getModelData, so mPullDownView and listView exist when the first result
		// reaches mUIHandler.
		init();
		getModelData();
	}

	// 获取专题数据
	private void getModelData() {
		// Online, the fetch runs on a worker thread. Offline, the cached page file is parsed on
		// the main thread and a NO_CONNECT message is posted directly.
		boolean b = Utils.checkInternetConnect(getApplicationContext());
		if (b) {
			new Thread() {
				@Override
				public void run() {
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl + "_" +page + ".xml");
					channelLastModifiedKey = title + "_lastModified";
					// Read on the worker thread on every load, so the stored value of this title
					// decides the fetch mode.
					lastModified = sp.getString(channelLastModifiedKey, "");
					// 如果获取服务器返回的LastModified失败，则赋值为缓存中lastModified
					if (serverLastModified == null || "".equals(serverLastModified)) {
						serverLastModified = lastModified;
					}
					List<Item> newsList;
					// LastModified未变化，使用缓存数据
					if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
						newsList = RequestByHttpGet.doGetNewsList(requestUrl + "_" +page + ".xml", true);
					} else { // 服务器数据 根据LastModified值发生变化，重新获取服务器数据
						newsList = RequestByHttpGet.doGetNewsList(requestUrl + "_" +page + ".xml", false);
						// Only a non-empty header value is saved, so a failed header request never
						// clears the stored value; it is saved after a fetch without an error code.
						if (newsList != null && (newsList.size() == 0 || "".equals(newsList.get(0).getCode()))
								&& serverLastModified.trim().length() > 0) {
							if (editor == null) {
								editor = sp.edit();
							}
							channelLastModifiedKey = title + "_lastModified";
							editor.putString(channelLastModifiedKey, serverLastModified);
							editor.commit();
						}
					}
					// Posted even when newsList is null; the LOAD_SPECIAL case then hides the
					// header and the footer.
					Message msg = mUIHandler.obtainMessage(LOAD_SPECIAL);
					msg.obj = newsList;
					msg.sendToTarget();
				}
			}.start();
		} else {
			// 没有网络获取缓存数据
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);

			// The cache file is parsed only when it exists and is non-empty. A ParseException
			// leaves msg.obj null, so the handler rebinds the current adapter.
			File f = FileCacheUtil.getCacheFile(requestUrl + "_" +page + ".xml");
			if (f != null && f.length() > 0) {
				try {
					msg.obj = RequestByHttp.getParseService(f.getName()).parseBlocks(f);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			msg.sendToTarget();

			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	private void init() {
		mPullDownView = (PullDownView) findViewById(R.id.pull_down_view_speciallist);
		mPullDownView.setOnPullDownListener(this);
		listView = mPullDownView.getListView();
		// 公共监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The id, not the position, is the index into newsList, and negative ids are ignored.
			// "zw" opens ContentActivity_40 with the whole list and the index, adding type 2 when
			// spaddress is non-empty. "list" opens another TopicListActivity on the item URL.
			// "block" opens SpecialListActivity. Any other type opens ImgContentActivity with the
			// URL completed against MyApp.preZwUrl.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (id >= 0) {
					int index = (int) (id);
					Item news = newsList.get(index);
					String zwUrl = news.getUrl();
					String zwType = news.getType();
					zwUrl = RequestByHttpGet.getFullUrl(zwUrl, MyApp.preZwUrl, null);
					Intent intent = new Intent();
					if ("zw".equals(zwType)) {
						if (!"".equals(news.getSpaddress())) {
							intent.putExtra("type", 2);
						}
						intent.putExtra("newslist", (Serializable) newsList);
						intent.putExtra("index", index);
						intent.setClass(getApplicationContext(), ContentActivity_40.class);
					} else if ("list".equals(zwType)) {
						intent.putExtra("topicUrl", news.getUrl());
						intent.setClass(getApplicationContext(), TopicListActivity.class);
					} else if ("block".equals(zwType)) {
						intent.putExtra("url", news.getUrl());
						intent.putExtra("title", news.getTitle());
						intent.setClass(getApplicationContext(), SpecialListActivity.class);
					} else {
						intent.putExtra("zwUrl", zwUrl);
						intent.setClass(getApplicationContext(), ImgContentActivity.class);
					}
					startActivity(intent);
				}
			}
		});
		// The empty view appears whenever the adapter has no rows.
		if (emptyView != null) {
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and scrolls to the top before fetching. Unlike getModelData, it reuses
		// the in-memory lastModified instead of re-reading preferences.
		boolean b = Utils.checkInternetConnect(getApplicationContext());
		if (b) {
			page = 1;
			listView.setSelection(0);
			// 耗时操作,完成之后调用mPullDownView.RefreshComplete();
			new Thread(new Runnable() {
				@Override
				public void run() {
					serverLastModified = RequestByHttpGet.getRequestHeader(requestUrl + "_" +page + ".xml");
					if (serverLastModified == null || "".equals(serverLastModified)) {
						serverLastModified = lastModified;
					}
					List<Item> blockList;
					// LastModified未变化，使用缓存数据
					if (lastModified.trim().length() != 0 && lastModified.equals(serverLastModified)) {
						blockList = RequestByHttpGet.doGetNewsList(requestUrl + "_" +page + ".xml", true);
					} else { // 服务器数据 根据LastModified值发生变化，重新获取服务器数据
						blockList = RequestByHttpGet.doGetNewsList(requestUrl + "_" +page + ".xml", false);
						if (blockList != null && (blockList.size() == 0 || "".equals(blockList.get(0).getCode()))
								&& serverLastModified.trim().length() > 0) {
							if (editor == null) {
								editor = sp.edit();
							}
							channelLastModifiedKey = title + "_lastModified";
							editor.putString(channelLastModifiedKey, serverLastModified);
							editor.commit();
						}
					}
					// Ends the pull-down header state before the list is posted to mUIHandler.
					mPullDownView.RefreshComplete();
					Message msg = mUIHandler.obtainMessage(REFRESH_SPECIAL);
					msg.obj = blockList;
					msg.sendToTarget();
				}
			}).start();
		}else {
			// Offline, the page count is still reset, and NO_CONNECT carries no data, so the
			// handler rebinds the existing adapter.
			page = 1;
			mPullDownView.RefreshComplete();
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onMore() {
		boolean b = Utils.checkInternetConnect(getApplicationContext());
		if (b) {
			// The page is advanced before the request, and the worker thread reads a copy taken
			// here. For example, after page 1 this requests requestUrl + "_2.xml".
			page ++;
			final int morePage = page;
			mPullDownView.setShowFooter();
			// 耗时操作,完成之后调用mPullDownView.notifyDidMore();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Extra pages always use the false mode with no header check, and no
					// Last-Modified value is stored for them.
					List<Item> blockList = RequestByHttpGet.doGetNewsList(requestUrl + "_" +morePage + ".xml", false);
					mPullDownView.notifyDidMore();
					Message msg = mUIHandler.obtainMessage(MORE_SPECIAL);
					msg.obj = blockList;
					msg.sendToTarget();
				}
			}).start();
		}else {
			// Offline, page is not advanced, so the next onMore asks for the same page again.
			mPullDownView.notifyDidMore();
			Message msg = mUIHandler.obtainMessage(NO_CONNECT);
			msg.sendToTarget();
			Toast.makeText(this, getString(R.string.errorNetMsg), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs on the main thread. It creates the adapter on the first message, so a NO_CONNECT
	 * message without data still has an adapter to bind. It then dismisses any progress dialog
	 * before dispatching on msg.what.
	 */
	private Handler mUIHandler = new Handler() {
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			if (mAdapter == null) {
				mAdapter = new CommonNewsAdapter(getApplicationContext(), newsList, topPicList, adItem, myApp, false,
						true);
			}

			if (mPullDownView == null) {
				init();
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (listView != null) {
				// Captured before the list changes; a first visible position of 4 later restores
				// row 5 after more items are appended.
				firstVisibleRow = listView.getFirstVisiblePosition() + 1;
			}

			switch (msg.what) {
			// 加载数据
			case LOAD_SPECIAL:
				if (msg.obj != null) {
					List<Item> initList = (List<Item>) msg.obj;
					if (initList != null) {
						newsList = initList;
						mAdapter = new CommonNewsAdapter(getApplicationContext(), newsList, topPicList, adItem, myApp,
								false, true);
						listView.setAdapter(mAdapter);
						// More than two items turns on auto fetch-more with a footer. For example,
						// 3 items show the footer and 2 hide it.
						if (initList.size() > 2) {
							mPullDownView.enableAutoFetchMore(true, 1);
							mPullDownView.setShowFooter();
						} else {
							// 屏蔽底部更多
							mPullDownView.enableAutoFetchMore(false, 1);
							mPullDownView.setHideFooter();
						}
						mPullDownView.setShowHeader();
						mAdapter.notifyDataSetChanged();

						// Records the time of each successful load under title + "_expiredTime".
						channelExpiredTimeKey = title + "_expiredTime";
						if (editor == null) {
							editor = sp.edit();
						}
						editor.putLong(channelExpiredTimeKey, System.currentTimeMillis()); // 存入数据的当前时间
						editor.commit();
					} else {
						if (initList != null) {
							Toast.makeText(getApplicationContext(), Utils.checkCode(initList.get(0).getCode()),
									Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// 屏蔽底部更多
					listView.setAdapter(mAdapter);
					// With no list, fetch-more and the header are switched off so no pull or
					// footer action starts on empty content.
					mPullDownView.enableAutoFetchMore(false, 1);
					mPullDownView.setHideFooter();
					mPullDownView.setHideHeader();
					mAdapter.notifyDataSetChanged();
				}
				break;
			// 刷新
			case REFRESH_SPECIAL:
				// A refresh replaces newsList and the adapter. The footer is shown when there are
				// more than two items, but it is not hidden when there are fewer.
				List<Item> refreshNewsList = (List<Item>) msg.obj;
				if (refreshNewsList != null) {
					newsList = refreshNewsList;
					mAdapter = new CommonNewsAdapter(getApplicationContext(), newsList, topPicList, adItem, myApp,
							false, true);
					listView.setAdapter(mAdapter);
					mAdapter.setNewList(newsList);

					// View.setTop exists only from API level 11, hence the SDK_INT > 10 guard.
					if (Build.VERSION.SDK_INT > 10) {
						mPullDownView.setTop(0);
					}
					// 大于两条内容则显示footer 下拉加载更多
					if (newsList.size() > 2) {
						mPullDownView.setShowFooter();
					}
					mPullDownView.setShowHeader();
					mAdapter.notifyDataSetChanged();

					channelExpiredTimeKey = title + "_expiredTime";
					if (editor == null) {
						editor = sp.edit();
					}
					editor.putLong(channelExpiredTimeKey, System.currentTimeMillis()); // 存入数据的当前时间
					editor.commit();

					// Called before lastModified is updated, so it can still tell whether the
					// refreshed content carries a new header value.
					hideMsg();
				} else {
					if (refreshNewsList != null) {
						Toast.makeText(getApplicationContext(), Utils.checkCode(refreshNewsList.get(0).getCode()),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			// 加载更多
			case MORE_SPECIAL:
				List<Item> addList = (List<Item>) msg.obj;
				// A null or empty page, or a first item whose code is not empty, ends paging: the
				// fetch flag is cleared and the footer shows end text without its spinner or
				// image.
				if (addList == null || addList.size() == 0) {
					mPullDownView.mIsFetchMoreing=false;
					mPullDownView.mFooterTextView.setText("已显示全部内容");
					mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
					mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
				} else {
					// An empty code marks a normal result. The items are appended to the same
					// newsList the adapter holds, and the scroll position is then restored.
					if ("".equals(addList.get(0).getCode())) {
						// 有更多内容
						newsList.addAll(addList);
						mAdapter.setNewList(newsList);
						mAdapter.notifyDataSetChanged();
						listView.setSelectionFromTop(firstVisibleRow, 0);
					} else {
						mPullDownView.mIsFetchMoreing=false;
						mPullDownView.mFooterTextView.setText("已显示全部内容");
						mPullDownView.mFooterLoadingViewRound.setVisibility(View.INVISIBLE);
						mPullDownView.mFooterImageView.setVisibility(View.INVISIBLE);
					}
				}
				break;
			// Cached offline data replaces newsList and the adapter. Fetch-more, the footer and
			// the header are always turned off here.
			case NO_CONNECT:
				if(msg.obj!=null){
					newsList=(List<Item>)msg.obj;
					mAdapter = new CommonNewsAdapter(getApplicationContext(), newsList, topPicList, adItem, myApp,
							false, true);
				}
				listView.setAdapter(mAdapter);
				mPullDownView.enableAutoFetchMore(false, 1);
				mPullDownView.setHideFooter();
				mPullDownView.setHideHeader();
				mAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 显示加载中动画
	 */
	private void showProgressHeader(boolean isShowHeader) {
		if (mPullDownView == null) {
			init();
		}
		// Zero padding reveals the list header, which then shows its progress bar and refresh
		// text.
		if (isShowHeader) {
			// 顶部显示 刷新 说明
			mPullDownView.mListView.headView.setPadding(0, 0, 0, 0);
			mPullDownView.mListView.progressBar.setVisibility(View.VISIBLE);
			mPullDownView.mListView.tipsTextview.setText("正在刷新...");
		}

	}

	/**
	 * 重置数据
	 */
	public void reloadData() {
		// Does nothing for a null or empty list; otherwise it hands the current list back to the
		// adapter and redraws it.
		if (newsList != null && newsList.size() != 0) {
			// 重置数据
			mAdapter.setNewList(newsList);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 隐藏提示
	 */
	private void hideMsg() {
		// An empty server value leaves everything unchanged. A new value, or one seen when none
		// was known, fades showMsg out over 3000 ms and then hides it. In both non-empty cases the
		// server value becomes lastModified in memory; preferences are written only by the worker
		// threads.
		if (!"".equals(serverLastModified)) {
			if ("".equals(lastModified) || !lastModified.equals(serverLastModified)) {
				showMsg.setVisibility(View.VISIBLE);
				AlphaAnimation alp = new AlphaAnimation(1.0f, 0.0f);
				alp.setDuration(3000);
				showMsg.setAnimation(alp);
				alp.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationEnd(Animation animation) {
						showMsg.setVisibility(View.INVISIBLE);
					}
				});
			}
			lastModified = serverLastModified;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag starts false and is set only in onPause, so the first resume after onCreate
		// does not refresh twice.
		if (resumeRefreshFlag) {
			onRefresh();
			resumeRefreshFlag = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumeRefreshFlag = true;
	}

}
