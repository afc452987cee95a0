/*
 * Runs a news search screen: the text box drives paged requests to the news list URL, and results
 * show in a pull-to-refresh list with a title tab ("8") and a keyword tab ("9"), each with its own
 * result list and page index. Before a search, a panel shows hot words fetched through
 * GetHotWordsApi and a short history list kept in shared preferences. Tapping a hot word or
 * history entry, pressing the keyboard search key, or arriving with a "searchword" extra fills the
 * box, selects the keyword tab and calls searchClick, which replaces the active tab's list.
 * Pulling up calls getMoreDatas, which appends the next page. Cancel and the clear button reset
 * both page indices and bring the panel back; tapping a result opens a detail screen chosen by its
 * classify value.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.api.CallBack;
import com.api.entity.HotWordsEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.service.GetHotWordsApi;
import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.shitou.flowlayout.FlowTextLayout;
import com.calbedor.bj.zxs.adapter.XinWenHistorySearchAdapter;
import com.calbedor.bj.zxs.adapter.XinWenHotSearchAdapter;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapterSH;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.ResponseContentCallBack;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ClearEditText;
import com.calbedor.bj.zxs.view.ClearEditText.onClearListener;
import com.calbedor.bj.zxs.view.LineGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索界面
 */
@Deprecated
@NBSInstrumented
public class XinWenSearchActivity extends BaseActivity implements OnItemClickListener,OnClickListener {
	public NBSTraceUnit _nbs_trace;
	@ViewInject(R.id.cet_search)
	ClearEditText cet_search;
	/**
	 * Kept in step with the box by the text watcher; searchClick reads the box directly into a
	 * local of the same name instead.
	 */
	private String searchword;
	@ViewInject(R.id.title_search)
	private TextView title_search;
	@ViewInject(R.id.keyword_search)
	private TextView keyword_search;
	@ViewInject(R.id.title_search_line)
	private View title_search_line;
	@ViewInject(R.id.keyword_search_line)
	private View keyword_search_line;
	@ViewInject(R.id.hot_search)
	private LinearLayout hot_search;
	@ViewInject(R.id.line)
	private View line;
	@ViewInject(R.id.hot_search_tv)
	private TextView hot_search_tv;
	@ViewInject(R.id.hot_search_gv)
	private LineGridView hot_search_gv;
	@ViewInject(R.id.history_search_lay)
	private RelativeLayout history_search_lay;
	@ViewInject(R.id.history_search_tv)
	private TextView history_search_tv;
	@ViewInject(R.id.history_search_del)
	private ImageView history_search_del;
	@ViewInject(R.id.history_search_gv)
	private LineGridView history_search_gv;
	@ViewInject(R.id.search_comment)
	private LinearLayout search_comment;
	@ViewInject(R.id.search_type)
	private RelativeLayout search_type;
	@ViewInject(R.id.search_list)
	private PullToRefreshListView search_list;
	private XinWenHotSearchAdapter mHotSearchAdapter;//热门搜索
	private XinWenHistorySearchAdapter mHistorySearchAdapter;//历史搜索
	/**
	 * Filled by the hot-words success callback; the same list instance backs the hot grid, and
	 * grid clicks read it by position.
	 */
	private List<HotWordsEntity> hotSearch = new ArrayList<HotWordsEntity>();
	/**
	 * Replaced by refreshSearchAdapter with the list read from preferences, so history grid clicks
	 * index into the most recently loaded list.
	 */
	private List<String> searchHistory = new ArrayList<String>();
	/**
	 * Active tab: "8" for title, "9" for keyword. It picks the result list, the page index and the
	 * searchType request parameter. Its start value matches the keyword tab styling set in
	 * onCreate.
	 */
	private String searchtype ="9";
	private ScrollView scrollView;
	private FlowTextLayout flowLayout;	
	/**
	 * Base search URL with the language parameter. It is set in onCreate only when the font
	 * setting equals JIAN or FAN; otherwise it stays null.
	 */
	private String url;
	private String url_hot;
	private ArrayList<NewsListEntity> mNewsListEntities = new ArrayList<NewsListEntity>();//标题搜索
	private ArrayList<NewsListEntity> mNewsListViewBeans2 = new ArrayList<NewsListEntity>();//关键词搜索
	/**
	 * One adapter serves both tabs. setOnUpdateList switches it to whichever result list is being
	 * shown.
	 */
	private XinWenListDetailsAdapterSH mAdapter;
	/**
	 * Last page loaded for each tab, starting at 1. getMoreDatas requests this value plus one and
	 * raises it only when the list actually grew.
	 */
	private int titleSearchPageIndex = 1;
	private int keywordSearchPageIndex = 1;
	@ViewInject(R.id.progress)
	private ProgressBar progressBar;
	/**
	 * Set true whenever a new search starts on the keyword tab. On the first tab switch after
	 * that, the other tab is fetched again instead of showing its cached list, and the flag is
	 * cleared.
	 */
	private boolean isChange = false;
	/**
	 * Static sizes that getMoreDatas compares: lastSize is taken before the request, nowSize after
	 * parsing. For example, 20 then 30 means the page added rows.
	 */
	private static int nowSize;
	private static int lastSize;
	@ViewInject(R.id.no_search_lay)
	private RelativeLayout no_search_lay;
	@ViewInject(R.id.cancleSearch)
	private TextView cancleSearch;
	/**
	 * Word passed by the launching intent. When it is non-empty, onCreate searches at once and the
	 * hot-words success callback leaves the hot panel hidden.
	 */
	private String mIntentSearchWord;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		// The layout must be added before injection, because the injected fields are found by id
		// in that content.
		addContentLayout(R.layout.activity_search_news);
		ViewUtils.inject(this);
		setStatusBarStyle(1);
		// Chooses chs or cht for both URLs from the font setting. Any other value leaves both URLs
		// unset.
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			url = AppConstant.ZXS_NEWS_LIST_URL+"&language=chs";
			url_hot = AppConstant.ZXS_NEWS_HOT_SEARCH_LIST+"&language=chs";
		} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
			url = AppConstant.ZXS_NEWS_LIST_URL+"&language=cht";
			url_hot = AppConstant.ZXS_NEWS_HOT_SEARCH_LIST+"&language=cht";
		}
		// An incoming word goes through the same steps as a keyboard search: show progress and
		// tabs, hide the panel, reset to the keyword tab, then query.
		mIntentSearchWord = getIntent().getStringExtra("searchword");
		if (!TextUtils.isEmpty(mIntentSearchWord)) {
			cet_search.setText(mIntentSearchWord);
			progressBar.setVisibility(View.VISIBLE);
			search_type.setVisibility(View.VISIBLE);
			search_comment.setVisibility(View.GONE);
			hot_search.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			isChange = true;
			setDefaultTitle();
			searchClick(searchtype);
		}
		// Styles the keyword tab as selected to match searchtype "9".
		title_search.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
		keyword_search.setTextColor(getResources().getColor(R.color.black));
		title_search_line.setVisibility(View.GONE);
		keyword_search_line.setVisibility(View.VISIBLE);
		history_search_del.setOnClickListener(this);
		keyword_search.setOnClickListener(this);
		title_search.setOnClickListener(this);
		initFlowLayout();
		mHotSearchAdapter = new XinWenHotSearchAdapter(XinWenSearchActivity.this, hotSearch);
		hot_search_gv.setAdapter(mHotSearchAdapter);
		mHistorySearchAdapter = new XinWenHistorySearchAdapter(this,searchHistory);
		history_search_gv.setAdapter(mHistorySearchAdapter);
		// Must follow creation of mHistorySearchAdapter, because initData starts with
		// refreshSearchAdapter, which pushes the stored history into that adapter.
		initData();
		// BOTH enables the pull-down handler (reload the current page) and the pull-up handler
		// (load the next page).
		search_list.setMode(Mode.BOTH);
		search_list.setOnItemClickListener(this);
		
		// The adapter starts on the title list. Each search or tab switch later points it at the
		// right list through setOnUpdateList.
		mAdapter = new XinWenListDetailsAdapterSH(XinWenSearchActivity.this, mNewsListEntities, cet_search.getText().toString().trim(),"", "");
		search_list.setAdapter(mAdapter);
		// Tapping an empty part of the panels only dismisses the keyboard.
		search_comment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		hot_search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(cet_search.getWindowToken(), 0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		hot_search_gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				// A non-empty nickname is searched in preference to the word's name.
				if (hotSearch.get(position).getNickname() != null && hotSearch.get(position).getNickname().length() > 0)
					cet_search.setText(hotSearch.get(position).getNickname());
				else 
					cet_search.setText(hotSearch.get(position).getName());
				progressBar.setVisibility(View.VISIBLE);
				search_type.setVisibility(View.VISIBLE);
				search_comment.setVisibility(View.GONE);
				hot_search.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
				isChange = true;
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// showSoftInput is followed at once by hideSoftInputFromWindow, so the keyboard
				// ends up hidden.
				imm.showSoftInput(cet_search, InputMethodManager.SHOW_FORCED); 
				imm.hideSoftInputFromWindow(cet_search.getWindowToken() , 0); 
				Editable etext = cet_search.getText();
				// Moves the cursor to the end of the filled-in text.
				cet_search.setSelection(etext.length());
				// Hot-word searches always land on the keyword tab.
				setDefaultTitle();
				searchClick(searchtype);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
		history_search_gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				// The history entry is searched as stored, through the same steps as a hot word.
				cet_search.setText(searchHistory.get(position));
				progressBar.setVisibility(View.VISIBLE);
				search_type.setVisibility(View.VISIBLE);
				search_comment.setVisibility(View.GONE);
				hot_search.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
				isChange = true;
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.showSoftInput(cet_search, InputMethodManager.SHOW_FORCED); 
				imm.hideSoftInputFromWindow(cet_search.getWindowToken() , 0); 
				Editable etext = cet_search.getText();
				cet_search.setSelection(etext.length());
				setDefaultTitle();
				searchClick(searchtype);
				NBSActionInstrumentation.onItemClickExit();
			}
		});
		initIndicaters();
		cancleSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// With the panel still showing there are no results to leave, so cancel closes the
				// screen. Otherwise both indices reset and the history is reloaded, since the
				// search just run may have added an entry, before the panel comes back.
				if (hot_search.getVisibility() == View.VISIBLE) {
					finish();
				} else {
					titleSearchPageIndex = 1;
					keywordSearchPageIndex = 1;
					refreshSearchAdapter();
					search_type.setVisibility(View.GONE);
					no_search_lay.setVisibility(View.GONE);
					search_list.setVisibility(View.GONE);
					hot_search.setVisibility(View.VISIBLE);
					line.setVisibility(View.GONE);
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		cet_search.addTextChangedListener(watcher);
		cet_search.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard search action is consumed. Other actions return false so their
				// default handling still runs. The active tab's page index and the keyword page
				// index are set to 1, because the search then always runs as keyword search since
				// setDefaultTitle switches searchtype to "9".
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if ("8".equals(searchtype)) {
						titleSearchPageIndex = 1;
						keywordSearchPageIndex = 1;
					} else {
						keywordSearchPageIndex = 1;
					}
					((ListView) search_list.getRefreshableView()).smoothScrollToPosition(0);
					progressBar.setVisibility(View.VISIBLE);
					search_type.setVisibility(View.VISIBLE);
					search_comment.setVisibility(View.GONE);
					hot_search.setVisibility(View.GONE);
					line.setVisibility(View.GONE);
					isChange = true;
					setDefaultTitle();
					searchClick(searchtype);
					// Same show-then-hide sequence as the grid clicks, so the keyboard ends up
					// closed.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.showSoftInput(v, InputMethodManager.SHOW_FORCED); 
					imm.hideSoftInputFromWindow(v.getWindowToken() , 0); 
					return true;
				}
				return false;
			}
		});
		cet_search.setOnClearListener(new onClearListener() {
			@Override
			public void onClear() {
				// The clear button resets the screen the way cancel does when results are showing,
				// but never closes it.
				titleSearchPageIndex = 1;
				keywordSearchPageIndex = 1;
				refreshSearchAdapter();
				search_type.setVisibility(View.GONE);
				no_search_lay.setVisibility(View.GONE);
				search_list.setVisibility(View.GONE);
				hot_search.setVisibility(View.VISIBLE);
				line.setVisibility(View.GONE);
			}
		});
		search_list.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Local wall-clock time; at 14:05:09 the label reads "最后更新:14:05:09".
				String str = new SimpleDateFormat("HH:mm:ss").format(new Date());
				search_list.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:"+str);
				// Only the active tab goes back to page 1, and searchClick then replaces that
				// tab's list with the first page.
				if ("8".equals(searchtype)) {
					titleSearchPageIndex  = 1;
				} else {
					keywordSearchPageIndex  = 1;
				}
				searchClick(searchtype);
				if (mAdapter!=null) {
					mAdapter.notifyDataSetChanged();
				}
				// The pull indicator is closed after a fixed 1000 ms, whether or not the response
				// has arrived.
				search_list.postDelayed(new Runnable() {
					@Override
					public void run() {
						search_list.onRefreshComplete();
					}
				}, 1000);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Appends the next page; the delayed call below closes the footer indicator even
				// if the request fails.
				getMoreDatas();
				search_list.postDelayed(new Runnable() {
					@Override
					public void run() {
						search_list.onRefreshComplete();
					}
				}, 1000);
			}
		});
		NBSTraceEngine.exitMethod();
	}

	//切换到默认的关键词搜索
	private void setDefaultTitle() {
		// Every new search calls this first, so results always start on the keyword tab.
		searchtype = "9";
		title_search.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
		keyword_search.setTextColor(getResources().getColor(R.color.black));
		title_search_line.setVisibility(View.GONE);
		keyword_search_line.setVisibility(View.VISIBLE);
	}

	//搜索的内容记录到历史
	private void storeSearchHistory() {
		// Newest first, no duplicates, and trimmed to four after each insert. For example,
		// [a,b,c,d] plus "e" becomes [e,a,b,c,d], then index 4 is dropped, leaving [e,a,b,c].
		// Searching "b" again leaves the list as it was, without moving "b" to the front. Only a
		// non-null stored list is updated.
		List<String> searchList = getSearchHistory();
		String search = cet_search.getText().toString().trim();
		if (TextUtils.isEmpty(search)) {
			return;
		}
		if (searchList != null) {
			if (!searchList.contains(search)) {
				searchList.add(0, cet_search.getText().toString().trim());
				if (searchList.size() > 4) {
					searchList.remove(4);
				}
				SharePreferences.setStringList(XinWenSearchActivity.this, "history_search", searchList);
			}
		}
	}

	//从sharedPreferences中获取历史记录
	private List<String> getSearchHistory() {
		// Shared preferences key "history_search" is also written by storeSearchHistory and by the
		// delete button in onClick.
		List<String> historySearchList = SharePreferences.getStringList(XinWenSearchActivity.this, "history_search");
		return historySearchList;
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	//获取更多标题types=8或关键词types=9
	private void getMoreDatas() {
		String wd = "";
		// lastSize is taken from the active list before the request, so the callback can tell
		// whether this page added anything.
		int pageIndex = 1;
		if ("8".equals(searchtype)) {
			pageIndex = titleSearchPageIndex;
			lastSize =  mNewsListEntities.size();
		} else if ("9".equals(searchtype)) {
			pageIndex = keywordSearchPageIndex;
			lastSize =  mNewsListViewBeans2.size();
		}
		// Unlike searchClick, this replaces each single space with "+" without first collapsing
		// runs of whitespace.
		wd = GBK_utf8.hanZiUtf8(cet_search.getText().toString().trim()).replaceAll(" ", "+");
		// Asks for the page after the last one loaded. For example, keywordSearchPageIndex 2
		// requests pageIndex=3, and the index becomes 3 only if rows come back.
		String httpURI = url+"&pageSize=10&searchType="+searchtype+"&searchWord="+wd+"&pageIndex="+(pageIndex+1)+"&dtp=6";
		XutilsRequestUtil.requestParamsData(httpURI, new ResponseContentCallBack() {
			@Override
			public void getResponseContent(String content) throws Exception {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(content);
				if (jsonObject.has("data")) {
					JSONArray jsonArrayData = jsonObject.getJSONArray("data");
					if (jsonArrayData.length() != 0) {
						for (int i = 0; i < jsonArrayData.length(); i++) {
							JSONObject jsonObjectData = (JSONObject) jsonArrayData.get(i);
							// Every key except topicName and hmName is read with getString, which
							// throws JSONException if the key is missing.
							NewsListEntity news = new NewsListEntity();
							List<String> pictures = new ArrayList<String>();
							news.setAppPic3(jsonObjectData.getString("appPic3"));
							news.setClassify(jsonObjectData.getString("classify"));
							news.setAppPic2(jsonObjectData.getString("appPic2"));
							news.setAppPic1(jsonObjectData.getString("appPic1"));
							news.setId(jsonObjectData.getString("id"));
							news.setTitle(jsonObjectData.getString("title"));
							news.setTopicColumn(jsonObjectData.getString("topicColumn"));
							news.setPubtime(jsonObjectData.getString("pubtime"));
							news.setFreshTime(jsonObjectData.getString("freshTime"));
							news.setShowType(jsonObjectData.getString("showType"));
							if (jsonObjectData.has("topicName")) {
								news.setTopicName(jsonObjectData.getString("topicName"));
							}
							if (jsonObjectData.has("hmName")) {
								news.setHmName(jsonObjectData.getString("hmName"));
							}
							news.setTitleStyle(jsonObjectData.getString("titleStyle"));
							news.setSource(jsonObjectData.getString("source"));
							news.setReadCount(jsonObjectData.getString("readCount"));
							news.setPicture(jsonObjectData.getString("picture"));
							news.setPicCount(jsonObjectData.getString("picCount"));
							news.setIsLink(jsonObjectData.getString("isLink"));
							news.setVideo(jsonObjectData.getString("video"));
							news.setIsLive(jsonObjectData.getString("isLive"));
							
							news.setVideo(jsonObjectData.getString("video"));
							news.setIsLink(jsonObjectData.getString("isLink"));
							news.setIsLive(jsonObjectData.getString("isLive"));
							news.setPicCount(jsonObjectData.getString("picCount"));
							// New rows are appended to the active tab's list; earlier pages stay
							// in place.
							if ("8".equals(searchtype)) {
								mNewsListEntities.add(news);
							} else {
								mNewsListViewBeans2.add(news);
							}
						}
					} 
					// In each tab, a list that grew during parsing advances that tab's page index
					// and refreshes the adapter. Otherwise the "没有更多文章" toast is shown instead.
					if ("8".equals(searchtype)) {
						if (mNewsListEntities != null) {
							nowSize = mNewsListEntities.size();
							if (nowSize > lastSize) {
								mAdapter.notifyDataSetChanged();
								titleSearchPageIndex++;
								search_list.postDelayed(new Runnable() {
									@Override
									public void run() {
										search_list.onRefreshComplete();
									}
								}, 0);
							} else {
								Toast.makeText(XinWenSearchActivity.this, "没有更多文章", Toast.LENGTH_SHORT).show();
								search_list.postDelayed(new Runnable() {
									@Override
									public void run() {
										search_list.onRefreshComplete();
									}
								}, 0);
							}
						} else {
							titleSearchPageIndex++;
							mAdapter.notifyDataSetChanged();
						}
					} else if("9".equals(searchtype)){
						if (mNewsListViewBeans2 != null) {
							nowSize = mNewsListViewBeans2.size();
							if (nowSize > lastSize) {
								mAdapter.notifyDataSetChanged();
								keywordSearchPageIndex++;
								search_list.postDelayed(new Runnable() {
									@Override
									public void run() {
										search_list.onRefreshComplete();
									}
								}, 0);
							} else {
								Toast.makeText(XinWenSearchActivity.this, "没有更多文章", Toast.LENGTH_SHORT).show();
								search_list.postDelayed(new Runnable() {
									@Override
									public void run() {
										search_list.onRefreshComplete();
									}
								}, 0);
							}
						} else {
							keywordSearchPageIndex++;
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					// A response with no "data" key is treated like an empty page.
					Toast.makeText(XinWenSearchActivity.this, "没有更多文章", Toast.LENGTH_SHORT).show();
					search_list.postDelayed(new Runnable() {
						@Override
						public void run() {
							search_list.onRefreshComplete();
						}
					}, 0);
				}
				// The progress bar is hidden after any response that parses.
				progressBar.setVisibility(View.GONE);
			}
			@Override
			public void getFailContent(String ex) {
				// On failure the page index is unchanged, so the next pull-up asks for the same
				// page again.
				progressBar.setVisibility(View.GONE);
				Toast.makeText(XinWenSearchActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
			}
		});
	}
	//设置pull down刷新的Labels
	private void initIndicaters() {
		// Pull labels come from the simplified (j_) or traditional (f_) string resources. For any
		// other font setting the library's default labels stay.
		String str = new SimpleDateFormat("HH:mm:ss").format(new Date());
		if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
			search_list.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update)+str);
			// Proxy (true,false) covers the header shown on pull-down; (false,true) below covers
			// the footer shown on pull-up.
			ILoadingLayout startLabels = search_list.getLoadingLayoutProxy(true,false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));
			//调整标签
			ILoadingLayout endLabels = search_list.getLoadingLayoutProxy(false,true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));
		} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
			search_list.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update)+str);
			ILoadingLayout startLabels = search_list.getLoadingLayoutProxy(true,false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));
			//调整标签
			ILoadingLayout endLabels = search_list.getLoadingLayoutProxy(false,true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));
		}
	}
	//热门搜索和历史搜索数据初始化
	private void initData() {
		// History loads first and needs no network. Hot words then arrive through a callback.
		refreshSearchAdapter();
		GetHotWordsApi getHotWordsApi = new GetHotWordsApi(this);
		getHotWordsApi.loadHotWords(AppApplication.mTextFont, new CallBack<List<HotWordsEntity>>() {
			@Override
			public void onSuccess(List<HotWordsEntity> t) {
				hotSearch.clear();
				hotSearch.addAll(t);
				mHotSearchAdapter.upDateHotSearch(hotSearch);
				// An incoming search word has already hidden the panel to show results, so a late
				// hot-words reply must not reveal it again.
				if (TextUtils.isEmpty(mIntentSearchWord)) {
					search_comment.setVisibility(View.GONE);
					hot_search.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onError(ApiException e) {
				search_comment.setVisibility(View.VISIBLE);
				hot_search.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
		});
	}

	//刷新历史搜索adapter数据
	private void refreshSearchAdapter() {
		// A null or empty stored list hides the whole history section; the adapter is only updated
		// when there is something to show.
		searchHistory = getSearchHistory();
		if (searchHistory!=null && searchHistory.size()>0) {
			history_search_lay.setVisibility(View.VISIBLE);
			mHistorySearchAdapter.upDateHistorySearch(searchHistory);
		} else {
			history_search_lay.setVisibility(View.GONE);
		}
	}
	//FlowLayout
	private void initFlowLayout() {
		// Builds a scroll view holding a flow layout with 10dp padding and 12dp spacing between
		// items.
		scrollView = new ScrollView(this);
		flowLayout = new FlowTextLayout(this);
		int paddingSize = dip2px(10);
		flowLayout.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);
		flowLayout.setHorizontalSpacing(dip2px(12));
		flowLayout.setVerticalSpacing(dip2px(12));
		scrollView.addView(flowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Converts dp to pixels and rounds half up. For example, 10dp at density 2.75 gives 27.5 + 0.5
	 * = 28.0, which casts to 28.
	 */
	public int dip2px(float dpValue) {
		final float scale = this.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	//listView刷新搜索
	public  void searchClick(final String searchType) {
		// Loads the active tab's current page index and replaces that tab's list with it;
		// getMoreDatas is the appending counterpart.
		int pageIndex = 1;
		if ("8".equals(searchType)) {
			pageIndex = titleSearchPageIndex;
		} else if ("9".equals(searchType)) {
			pageIndex = keywordSearchPageIndex;
		}
		// The word is saved to history before the request, so it is recorded even if the search
		// fails.
		storeSearchHistory();
		String  searchword = cet_search.getText().toString().trim();
		OperationUtil.recordType8(null, null);
		// Runs of whitespace left in the encoded word collapse to one space, which then becomes
		// "+". For example, "a  b" is sent as "a+b".
		String wd = GBK_utf8.hanZiUtf8(searchword).replaceAll("\\s{1,}", " ").replaceAll(" ", "+");
		String httpURI = url+"&pageSize=10&searchType="+searchType+"&searchWord="+wd+"&pageIndex="+pageIndex+"&dtp=6";
		XutilsRequestUtil.requestParamsData(httpURI, new ResponseContentCallBack() {
			@Override
			public void getResponseContent(String content) throws Exception {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(content);
				if (jsonObject.has("data")) {
					JSONArray jsonArrayData = jsonObject.getJSONArray("data");
					// The tab's old rows are cleared only once a response carrying "data" arrives,
					// so a failed request leaves the previous results in place.
					if ("8".equals(searchType)) {
						if (mNewsListEntities != null && mNewsListEntities.size()!=0) {
							mNewsListEntities.clear();
						}
					} else if("9".equals(searchType)){
						if (mNewsListViewBeans2 != null && mNewsListViewBeans2.size()!=0) {
							mNewsListViewBeans2.clear();
						}
					}
					// Chooses between the result list and the no-result layout from the page's row
					// count.
					if (jsonArrayData.length() != 0) {
						for (int i = 0; i < jsonArrayData.length(); i++) {
							JSONObject jsonObjectData = (JSONObject) jsonArrayData.get(i);
							NewsListEntity news = new NewsListEntity();
							List<String> pictures = new ArrayList<String>();
							news.setAppPic3(jsonObjectData.getString("appPic3"));
							news.setClassify(jsonObjectData.getString("classify"));
							news.setAppPic2(jsonObjectData.getString("appPic2"));
							news.setAppPic1(jsonObjectData.getString("appPic1"));
							news.setId(jsonObjectData.getString("id"));
							news.setTitle(jsonObjectData.getString("title"));
							news.setTopicColumn(jsonObjectData.getString("topicColumn"));
							news.setPubtime(jsonObjectData.getString("pubtime"));
							news.setFreshTime(jsonObjectData.getString("freshTime"));
							news.setShowType(jsonObjectData.getString("showType"));
							if (jsonObjectData.has("topicName")) {
								news.setTopicName(jsonObjectData.getString("topicName"));
							}
							if (jsonObjectData.has("hmName")) {
								news.setHmName(jsonObjectData.getString("hmName"));
							}
							news.setTitleStyle(jsonObjectData.getString("titleStyle"));
							news.setSource(jsonObjectData.getString("source"));
							news.setReadCount(jsonObjectData.getString("readCount"));
							news.setPicture(jsonObjectData.getString("picture"));
							news.setPicCount(jsonObjectData.getString("picCount"));
							news.setIsLink(jsonObjectData.getString("isLink"));
							
							news.setVideo(jsonObjectData.getString("video"));
							news.setIsLive(jsonObjectData.getString("isLive"));
							news.setVideo(jsonObjectData.getString("video"));
							news.setIsLink(jsonObjectData.getString("isLink"));
							news.setIsLive(jsonObjectData.getString("isLive"));
							news.setPicCount(jsonObjectData.getString("picCount"));
							if ("8".equals(searchType)) {
								mNewsListEntities.add(news);
							} else if("9".equals(searchType)){
								mNewsListViewBeans2.add(news);
							}
						}
						progressBar.setVisibility(View.GONE);
						hot_search.setVisibility(View.GONE);
						no_search_lay.setVisibility(View.GONE);
						search_list.setVisibility(View.VISIBLE);
						line.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.GONE);
						hot_search.setVisibility(View.GONE);
						no_search_lay.setVisibility(View.VISIBLE);
						search_list.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
						if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
							ToastUtils.showMessageRes(R.string.j_no_search_result);
						} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
							ToastUtils.showMessageRes(R.string.f_no_search_result);
						}
					}
					// Whichever branch ran, the shared adapter is pointed at this tab's list so
					// the list view shows it.
					if ("8".equals(searchType)) {
						if (mNewsListEntities == null || mNewsListEntities.size()==0) {
							no_search_lay.setVisibility(View.VISIBLE);
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								ToastUtils.showMessageRes(R.string.j_no_search_result);
							} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
								ToastUtils.showMessageRes(R.string.f_no_search_result);
							}
							search_list.setVisibility(View.GONE);
							mAdapter.setOnUpdateList(mNewsListEntities, cet_search.getText().toString().trim());
						} else {
							no_search_lay.setVisibility(View.GONE);
							search_list.setVisibility(View.VISIBLE);
							hot_search.setVisibility(View.GONE);
							line.setVisibility(View.GONE);
							mAdapter.setOnUpdateList(mNewsListEntities, cet_search.getText().toString().trim());
						}
					} else if ("9".equals(searchType)) {
						if (mNewsListViewBeans2 == null || mNewsListViewBeans2.size()==0) {
							no_search_lay.setVisibility(View.VISIBLE);
							if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
								ToastUtils.showMessageRes(R.string.j_no_search_result);
							} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
								ToastUtils.showMessageRes(R.string.f_no_search_result);
							}
							search_list.setVisibility(View.GONE);
							mAdapter.setOnUpdateList(mNewsListViewBeans2, cet_search.getText().toString().trim());
						} else {
							no_search_lay.setVisibility(View.GONE);
							search_list.setVisibility(View.VISIBLE);
							hot_search.setVisibility(View.GONE);
							line.setVisibility(View.GONE);
							mAdapter.setOnUpdateList(mNewsListViewBeans2, cet_search.getText().toString().trim());
						}
					}
				} else {
					// A response without "data" is treated as no results: the no-result layout
					// replaces the list.
					if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
						ToastUtils.showMessageRes(R.string.j_no_search_result);
					} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
						ToastUtils.showMessageRes(R.string.f_no_search_result);
					}
					progressBar.setVisibility(View.GONE);
					no_search_lay.setVisibility(View.VISIBLE);
					search_list.setVisibility(View.GONE);
					hot_search.setVisibility(View.GONE);
					line.setVisibility(View.GONE);
				} 
				progressBar.setVisibility(View.GONE);
			}
			@Override
			public void getFailContent(String ex) {
				if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
					ToastUtils.showMessageRes(R.string.j_unable_to_access_please_check_the_network);
				} else if(AppConstant.FAN.equals(AppApplication.mTextFont)){
					ToastUtils.showMessageRes(R.string.f_unable_to_access_please_check_the_network);
				}
				no_search_lay.setVisibility(View.VISIBLE);
				search_list.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				hot_search.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// position 0 is the pull-to-refresh header
		if ("8".equals(searchtype)) {
			// The list is picked from searchtype, the same one the adapter was last switched to.
			intentActivityByType(mNewsListEntities.get(position-1));
		} else if ("9".equals(searchtype)){
			intentActivityByType(mNewsListViewBeans2.get(position-1));
		}
		NBSActionInstrumentation.onItemClickExit();
	}
	/**
	 * Chooses a detail screen from classify. zw, pic, sp and zwsp go to NewsZwDetailsActivity, zb
	 * to LiveActivity, zt to XinWenZTDetailsActivity and zy to XinWenDetailsZhuanTiActivity. Any
	 * other value, null included, opens nothing. Extras differ per target: zt passes "isLinked",
	 * zy passes "isLink" and titleStyle.
	 */
	private void intentActivityByType(NewsListEntity newsListEntity) {
		String classify = newsListEntity.getClassify();
		if ("zw".equals(classify) || "pic".equals(classify) || "sp".equals(classify) || "zwsp".equals(classify)) {
			Intent intent = new Intent(XinWenSearchActivity.this, NewsZwDetailsActivity.class);
			intent.putExtra("id", newsListEntity.getId());
			intent.putExtra("picture", newsListEntity.getPicture());
			intent.putExtra("title", newsListEntity.getTitle());
			intent.putExtra("classify", newsListEntity.getClassify());
			intent.putExtra("pubtime", newsListEntity.getPubtime());
			intent.putExtra("freshTime", newsListEntity.getFreshTime());
			intent.putExtra("source", newsListEntity.getSource());
			// Only news items with a non-empty hmName get the isToHaveHmTop flag.
			if (!TextUtils.isEmpty(newsListEntity.getHmName())) {
				intent.putExtra("isToHaveHmTop", true);
			}
			startActivity(intent);
		} else if("zb".equals(classify)){
			Intent intent = new Intent(XinWenSearchActivity.this, LiveActivity.class);
			intent.putExtra("id", newsListEntity.getId());
			intent.putExtra("picture", newsListEntity.getPicture());
			intent.putExtra("title", newsListEntity.getTitle());
			intent.putExtra("classify", newsListEntity.getClassify());
			intent.putExtra("pubtime", newsListEntity.getPubtime());
			intent.putExtra("source", newsListEntity.getSource());
			startActivity(intent);
		} else if("zt".equals(classify)){
			Intent intent = new Intent(XinWenSearchActivity.this, XinWenZTDetailsActivity.class);
			intent.putExtra("id", newsListEntity.getId());
			intent.putExtra("picture", newsListEntity.getPicture());
			intent.putExtra("title", newsListEntity.getTitle());
			intent.putExtra("isLinked", newsListEntity.getIsLink());
			intent.putExtra("pubtime", newsListEntity.getPubtime());
			intent.putExtra("source", newsListEntity.getSource());
			intent.putExtra("classify", newsListEntity.getClassify());
			startActivity(intent);
		} else if ("zy".equals(classify)){
			Intent intent = new Intent(activity, XinWenDetailsZhuanTiActivity.class);
			intent.putExtra("id", newsListEntity.getId());
			intent.putExtra("titleStyle", newsListEntity.getTitleStyle());
			intent.putExtra("pubtime", newsListEntity.getPubtime());
			intent.putExtra("source", newsListEntity.getSource());
			intent.putExtra("picture", newsListEntity.getPicture());
			intent.putExtra("title", newsListEntity.getTitle());
			intent.putExtra("isLink", newsListEntity.getIsLink());
			intent.putExtra("classify", newsListEntity.getClassify());
			startActivity(intent);
		}
	}
	/**
	 * Only onTextChanged does any work; it copies the current text into searchword.
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			searchword = s.toString();
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.history_search_del: //删除历史记录
			// Stores a null list under the history key and hides the section. The searchHistory
			// field and its adapter keep the old entries until refreshSearchAdapter next runs.
			SharePreferences.setStringList(XinWenSearchActivity.this, "history_search", null);
			history_search_lay.setVisibility(View.GONE);
			break;
		case R.id.title_search: //标题搜索
			// Acts only when the title tab is not already active. After a new search (isChange
			// true) it always queries. Otherwise it shows cached title results, or queries if
			// there are none. For example, if title results were loaded and the user switches tabs
			// back and forth without searching again, no request is made.
			if (!"8".equals(searchtype)) {
				searchtype = "8";
				title_search.setTextColor(getResources().getColor(R.color.black));
				keyword_search.setTextColor(getResources().getColor(R.color.zxs_fragment_item_time));
				title_search_line.setVisibility(View.VISIBLE);
				keyword_search_line.setVisibility(View.GONE);
				if (isChange) {
					searchClick(searchtype);
					isChange = false;
				} else {
					if (mNewsListEntities!=null && mNewsListEntities.size() > 0) {
						no_search_lay.setVisibility(View.GONE);
						search_list.setVisibility(View.VISIBLE);
						mAdapter.setOnUpdateList(mNewsListEntities, cet_search.getText().toString().trim());
					} else {
						searchClick(searchtype);
					}
				}
			}
			break;
		case R.id.keyword_search://关键词搜索
			if (!"9".equals(searchtype)) {
				// Mirrors the title case for the keyword tab, switching through setDefaultTitle.
				setDefaultTitle();
				if (isChange) {
					searchClick(searchtype);
					isChange = false;
				} else {
					if (mNewsListViewBeans2!=null && mNewsListViewBeans2.size() > 0) {
						no_search_lay.setVisibility(View.GONE);
						search_list.setVisibility(View.VISIBLE);
						mAdapter.setOnUpdateList(mNewsListViewBeans2, cet_search.getText().toString().trim());
					} else {
						searchClick(searchtype);
					}
				}
			}
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		// The begin and end hooks bracket super.onRestart so the tracing covers the restart
		// itself.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
