/*
 * Shows a pull-to-refresh list of live items (tagged "zb") under a header that is either a search
 * bar or a HeadlinesView carousel, filled first from a local cache and then from the network.
 * onAttach builds the request URL and cache key from the arguments and the stored font choice.
 * initView wires the list and, 2000 ms later, noNetState loads the cached list and carousel and
 * starts the matching network fetch. Pull-down reruns getRefreshDatas and getRefreshTopDatas and
 * resets the page counter, while pull-up calls getAddMoreDatas for the next page. newsList,
 * lbList, count and the header views are shared by all these callbacks.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapterZB;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.calbedor.bj.zxs.bean.ZBListBean;
import com.calbedor.bj.zxs.dao.NewsManage;
import com.calbedor.bj.zxs.dao.TopNewsManage;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.listener.OnScrollYListener;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.HeadlinesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章列表
 * 
 */
public class XinWenListZBFragment extends BaseFragment implements SkinnableActivity.RefreshViewListener {

	public static final int SET_NEWSLIST = 0;

	/**
	 * Each instance of this fragment holds the list of its own view.
	 */
	public PullToRefreshListView mPullRefreshListView;

	/**
	 * Adapter over newsList. It is null until the first cached or fetched list is parsed, and the
	 * full reload paths replace it with a new instance instead of notifying the old one.
	 */
	private XinWenListDetailsAdapterZB mAdapter;

	private List<XinWenTopsLunBoBean> mHeadImageList = null;

	/**
	 * Read from the fragment arguments in onAttach; without arguments channel and cname become
	 * empty and type becomes "main". channel selects the carousel, cname goes into the list URL,
	 * and type is passed on to the search screen.
	 */
	private String channel;
	private String cname;
	private String type;

	/**
	 * Carousel entries behind the HeadlinesView header; when this is empty the search-bar header
	 * is shown instead.
	 */
	private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();

	/**
	 * Items backing the adapter. Pull-down refresh and load-more change this list in place, while
	 * noNetState and initDatas replace it with a new list and then build a new adapter.
	 */
	private ArrayList<ZBListBean> newsList = new ArrayList<ZBListBean>();
	/**
	 * Ids from the latest non-empty pull-down response, compared with the cached first page to
	 * count new items.
	 */
	private ArrayList<String> docidList;
	/**
	 * Carousel header, rebuilt each time carousel data arrives; it and hearderViewLayout are both
	 * removed before either is added, so only one of the two sits in the header slot.
	 */
	private HeadlinesView header;
	/**
	 * Banner that reports the outcome of a refresh (count of new items, up to date, or no network)
	 * and is faded by Utils.alphaAnimation.
	 */
	private TextView m_refesh_result;

	/**
	 * Search-bar header, inflated once in initView and reused as the fallback header whenever no
	 * carousel data is available.
	 */
	private LinearLayout hearderViewLayout;

	private ProgressBar progressBar;
	private ListView topList;
	/**
	 * Last page number loaded. Load-more requests page count + 1 and bumps count only when the
	 * list actually grew; pull-down resets it to 1. Example: after a reset the first pull-up asks
	 * for page 2 and, if it adds rows, the next pull-up asks for page 3.
	 */
	private int count = 1;
	private ArrayList<String> commentNums;
	/**
	 * Cache rows read from NewsManage and TopNewsManage. A row whose url, time and json are all
	 * non-null counts as existing and is updated; otherwise a new row is saved.
	 */
	private XinWenNewsSaveBean newsBean = null;
	private XinWenNewsSaveBean topNewsBean = null;
	/**
	 * Time value stored with every cache write.
	 */
	private String refreshTime = "1212121212";
	/**
	 * List cache, keyed by url_cache plus the fixed "&pageSize=20&pageIndex=1&pvSign=zb" suffix.
	 */
	private NewsManage mNewsManage;
	// top部分的缓存数据库
	private TopNewsManage mTopNewsManage;
	private AppApplication app;
	/**
	 * url is the live list endpoint with language and cname. url_cache omits cname and, with the
	 * page suffix, forms the cache key, so the cached list is the same for every cname.
	 */
	private String url;
	private TextView cet_search_tv;
	
	/**
	 * Combined list and carousel size recorded at the start of each pull-down refresh.
	 */
	int news_size_old;
	private AlphaAnimation myAnimation_Alpha;
	private AnimationSet mAnimationSet;
	private View view;
	AnimationDrawable animationDrawable;
	/**
	 * Posts the delayed noNetState call; it is created in initView on the main thread, so the call
	 * runs there.
	 */
	private Handler handler;
	private String token;
	private String uid;
	private String url_cache;
	/**
	 * Loading indicator that plays loading_gif, turns into the no-network image after a failed
	 * load, and becomes a retry button once the failure handler in initDatas attaches a click
	 * listener.
	 */
	public ImageView ivNowLoading;

	/**
	 * Cancels the timer and its task if present and resets refreshCounter, so nothing scheduled on
	 * them outlives the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		refreshCounter = 0;

	}

	/**
	 * Reads everything needed before the view is built: user id and token, both cache managers,
	 * the arguments and the font choice. The font choice picks the language parameter: "jian", the
	 * default, adds language=chs and any other value adds language=cht.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		uid = SharePreferences.getUserId(activity, "userId").toString();
		token = SharePreferences.getToken(activity, "token").toString();
		mNewsManage = NewsManage.getManage(AppApplication.getApp()
				.getSQLHelper());
		mTopNewsManage = TopNewsManage.getManage(AppApplication.getApp()
				.getSQLHelper());
		app = AppApplication.getApp();
		Bundle bundle = getArguments();
		channel = bundle != null ? bundle.getString("channel") : "";
		cname = bundle != null ? bundle.getString("cname") : "";
		type = bundle != null ? bundle.getString("type") : "main";
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		String lan = "";
		if ("jian".equals(textfont)) {
			lan = "&language=chs";
		} else {
			lan = "&language=cht";
		}
		// Example: with textfont "fan" this gives ZXS_ZB_LIST_URL + "&language=cht&cname=" +
		// cname, and url_cache gets the same language but no cname.
		url = AppConstant.ZXS_ZB_LIST_URL + lan + "&cname=" + cname;
		url_cache = AppConstant.ZXS_ZB_LIST_URL2 + lan;
	}

	/**
	 * Inflates the list layout, keeps it in view for skin refreshes, and hands it to initView,
	 * which starts loading.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.xinwen_list_fragment, container, false);
		getArguments();

		initView(view);
		return view;
	}

	/**
	 * Builds the list UI and starts loading: search header, pull-to-refresh in both directions,
	 * click and refresh listeners, and the loading animation. The first data load begins 2000 ms
	 * later in noNetState.
	 */
	private void initView(View view) {

		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		progressBar.setVisibility(View.VISIBLE);
		// Inflated without a parent because it is attached later as a list header, not inside the
		// fragment layout.
		hearderViewLayout = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.headview_new, null);
		RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout
				.findViewById(R.id.cet_search);
		cet_search_tv=(TextView) hearderViewLayout
				.findViewById(R.id.cet_search_tv);
		
		xw_search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, XinWenSearchActivity.class);
				intent.putExtra("type", type);
				activity.startActivity(intent);

			}
		});

		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.xw_pull_list);

		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
		// BOTH enables pull-down refresh and pull-up load-more, handled by the two callbacks of
		// the OnRefreshListener2 below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		initIndicaters();
		// Headers are added to this inner ListView, which is why item click positions are offset
		// from newsList indexes.
		topList = mPullRefreshListView.getRefreshableView();
		topList.setHeaderDividersEnabled(false);
		// mAdapter is still null on first creation; a real adapter is set once cached or fetched
		// data is parsed.
		mPullRefreshListView.setAdapter(mAdapter);
		progressBar.setVisibility(View.GONE);

		// Keeps the latest vertical scroll offset in scroll_y on every scroll.
		topList.setOnScrollListener(new OnScrollYListener(topList) {
			@Override
			protected void onScrollY(int scrolledY) {
				scroll_y = scrolledY;
			}
		});

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// the list has two header rows before the first item
						if (position - 2 >= 0) {
							// Example: position 5 opens newsList index 3, while positions 0 and 1
							// are ignored. The live screen gets the row's id, picture, title,
							// pubtime and status, an empty source and classify "zb".
							Intent intent = new Intent(activity,
									LiveActivity.class);
							intent.putExtra("id", newsList.get(position - 2)
									.getId());
							intent.putExtra("picture", newsList
									.get(position - 2).getPicture());
							intent.putExtra("title", newsList.get(position - 2).getTitle());
							intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
							intent.putExtra("source", "");
							intent.putExtra("live_status", newsList.get(position - 2).getStatus());
							intent.putExtra("classify","zb");
		            		
		            		startActivity(intent);
						}

					}
				});

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Stamps the pull-down label with the current time in simplified or
						// traditional text; a font value other than "jian" or "fan" leaves the
						// label unchanged.
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"HH:mm:ss");
						String time = dateFormat.format(new Date());
						if ("jian".equals(textfont)) {
							mPullRefreshListView.getLoadingLayoutProxy()
									.setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + time);
						} else if ("fan".equals(textfont)) {
							mPullRefreshListView.getLoadingLayoutProxy()
									.setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + time);
						}
						// Both reloads run asynchronously. count is reset so the next pull-up asks
						// for page 2 again, and the indicator is closed after 1000 ms whatever the
						// requests return.
						getRefreshDatas();
						getRefreshTopDatas();
						count = 1;
						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();

							}
						}, 1000);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Hides the banner from the last refresh before loading the next page.
						m_refesh_result.setVisibility(View.GONE);
						getAddMoreDatas();
					}
				});

		ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
		animationDrawable = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading_gif);
		// setBackground exists from API 16, so older devices fall back to the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < 16) {
			ivNowLoading.setBackgroundDrawable(animationDrawable);
		} else {
			ivNowLoading.setBackground(animationDrawable);
		}
		if (animationDrawable != null && !animationDrawable.isRunning()) {
			animationDrawable.start();
		}
		ivNowLoading.setVisibility(View.VISIBLE);
		handler = new Handler();
		NetUtil.getNetworkState(activity);
		// noNetState runs 2000 ms after the view is built, while the loading animation plays.
		handler.postDelayed(new Runnable() {
			public void run() {
				noNetState();
			}
		}, 2000);
	}

	/**
	 * Re-reads the font choice and re-marks read rows, so rows read on another screen show as read
	 * on return. A row counts as read when the "isReading" preference string contains "zb"
	 * followed by its id, which is a substring test.
	 */
	@Override
	public void onResume() {
		super.onResume();
		changeTextFont();
		m_refesh_result.setVisibility(View.GONE);
		if (newsList != null) {
			String isReading = (String) SharePreferences.getUserInfo(activity,
					"isReading", "");
			for (int i = 0; i < newsList.size(); i++) {
				ZBListBean bean = newsList.get(i);
				if (isReading.contains("zb"+bean.getId())) {
					bean.setIsReading(true);
				} else {
					bean.setIsReading(false);
				}
			}
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// When NetUtil reports a non-zero state but the loading icon is still visible and not
		// animating, as after a failed first load, clicking it runs the retry listener from
		// initDatas' failure handler, if one was set.
		int networkState = NetUtil.getNetworkState(getActivity());
		if (networkState != 0 && !animationDrawable.isRunning()
				&& ivNowLoading.isShown()) {
			ivNowLoading.performClick();
		}
	}

	/**
	 * Fills the screen from the cache first, then refreshes from the network. A cached list is
	 * parsed, shown and followed by getRefreshDatas; with no cached JSON, initDatas fetches from
	 * scratch. The carousel follows the same pattern with getRefreshTopDatas or initTopDatas, and
	 * a JSON error in the list part is printed without stopping the carousel part.
	 */
	private void noNetState() {
		newsList = new ArrayList<ZBListBean>();
		lbList = new ArrayList<XinWenTopsLunBoBean>();
		// Same key that initDatas and getRefreshDatas write, so this reads the last saved first
		// page.
		newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&pageIndex=1&pvSign=zb");
		String newsBeanJson = newsBean.getJson();
		try {
			if (newsBeanJson != null) {
				JSONArray array = new JSONObject(newsBeanJson)
						.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					ZBListBean entity = new ZBListBean();
					entity.setPubtime(object.getString("pubtime"));
					entity.setShowType(object.getString("showType"));
					entity.setId(object.getString("id"));
					entity.setTitle(object.getString("title"));
					entity.setPicture(object.getString("picture"));
					entity.setStatus(object.getString("status"));
					newsList.add(entity);
					String isReading = (String) SharePreferences.getUserInfo(activity,
							"isReading", "");
					if (isReading.contains("zb"+entity.getId())) {
						entity.setIsReading(true);
					} else {
						entity.setIsReading(false);
					}
				}

				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);

				mAdapter = new XinWenListDetailsAdapterZB(getActivity(),
						newsList);
				// Cached rows appear immediately; getRefreshDatas then replaces them and reports
				// how many ids are new.
				mPullRefreshListView.setAdapter(mAdapter);
				progressBar.setVisibility(View.GONE);
				getRefreshDatas();
			} else {
				initDatas();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		topNewsBean = mTopNewsManage.getNewsFromDB(AppConstant.NEWS_TOPLUNBO_URL
				+ "?" + "channel=" + channel);
		String topBeansJson = topNewsBean.getJson();
		try {
			if (topBeansJson != null) {
				JSONObject allObj = new JSONObject(topBeansJson);
				JSONArray arrayTop = allObj.getJSONArray("data");
				for (int i = 0; i < arrayTop.length(); i++) {
					JSONObject object = arrayTop.getJSONObject(i);
					XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
					entity.setDocid(object.getString("id"));
					entity.setTitle(object.getString("title"));
					entity.setImgUrl(object.getString("picture"));
					lbList.add(entity);
				}
				// An empty cached carousel falls back to the search-bar header. A header is always
				// added on this path, so the later carousel callbacks remove both candidates
				// before adding one.
				if (lbList == null || lbList.size() == 0) {
					topList.addHeaderView(hearderViewLayout);
				} else {
					header = new HeadlinesView(activity);
					header.initData(lbList);
					topList.addHeaderView(header);
				}
				getRefreshTopDatas();
			} else {
				topList.addHeaderView(hearderViewLayout);
				initTopDatas();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Sets the texts of the top (pull-down) and bottom (pull-up) loading layouts in simplified or
	 * traditional form; getLoadingLayoutProxy(true, false) targets the start layout and (false,
	 * true) the end one. Any other font value keeps the library defaults.
	 */
	private void initIndicaters() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = dateFormat.format(new Date());
		if ("jian".equals(textfont)) {
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + time);
			ILoadingLayout startLabels = mPullRefreshListView
					.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));
			ILoadingLayout endLabels = mPullRefreshListView
					.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));
		} else if ("fan".equals(textfont)) {
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + time);
			ILoadingLayout startLabels = mPullRefreshListView
					.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));
			ILoadingLayout endLabels = mPullRefreshListView
					.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));
		}
	}

/*********************************** 网络请求 *****************************************/
	private void initDatas() {
		// Full first load when no list cache exists. The cached row is read only to choose later
		// between update and insert, and page one with 15 rows is requested from url.
		newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&pageIndex=1&pvSign=zb");
		newsList = new ArrayList<ZBListBean>();
		docidList = new ArrayList<String>();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageSize", "15");
		XutilsRequestUtil.requestParamsData(params, url,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						// A response without a "data" array throws JSONException out of this
						// callback before anything is shown or cached.
						JSONObject allObj = new JSONObject(result);
						JSONArray array = allObj.getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = (JSONObject) array.get(i);
							ZBListBean entity = new ZBListBean();
							entity.setPubtime(object.getString("pubtime"));
							entity.setShowType(object.getString("showType"));
							entity.setId(object.getString("id"));
							entity.setTitle(object.getString("title"));
							entity.setPicture(object.getString("picture"));
							entity.setStatus(object.getString("status"));
							String isReading = (String) SharePreferences.getUserInfo(activity,
									"isReading", "");
							if (isReading.contains("zb"+entity.getId())) {
								entity.setIsReading(true);
							} else {
								entity.setIsReading(false);
							}
							newsList.add(entity);
						}
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						// An empty first page shows the no-network image in place of a list.
						if (newsList != null && newsList.size() != 0) {
							ivNowLoading.setVisibility(View.GONE);

							mAdapter = new XinWenListDetailsAdapterZB(
									getActivity(), newsList);
							mPullRefreshListView.setAdapter(mAdapter);

						} else {
							ivNowLoading.setVisibility(View.GONE);
							ivNowLoading.setImageResource(R.drawable.iv_no_net);
							ivNowLoading.setVisibility(View.VISIBLE);
						}
						progressBar.setVisibility(View.GONE);

						// Each successful load rewrites the cache: update when the earlier row was
						// complete, insert a new row otherwise.
						if (newsBean.getUrl() != null
								&& newsBean.getTime() != null
								&& newsBean.getJson() != null) {
							mNewsManage.updateNewsData(result, refreshTime, url_cache
									+ "&pageSize=20&pageIndex=1&pvSign=zb");
						} else {
							newsBean = new XinWenNewsSaveBean();
							newsBean.setUrl(url_cache + "&pageSize=20&pageIndex=1&pvSign=zb");
							newsBean.setTime(refreshTime);
							newsBean.setJson(result);
							mNewsManage.saveNewsToDB(newsBean);
						}
						// Posted after each cache write so GetCacheSizeEvent subscribers can
						// react.
						EventBus.getDefault().post(new GetCacheSizeEvent(null));
					}

					@Override
					public void getFailContent(String result) {
						Log.e("ERROR：", result);

						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						ivNowLoading.setVisibility(View.GONE);
						ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
						ivNowLoading.setVisibility(View.VISIBLE);
						ivNowLoading.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (Build.VERSION.SDK_INT < 16) {
									ivNowLoading
											.setBackgroundDrawable(animationDrawable);
								} else {
									ivNowLoading
											.setBackground(animationDrawable);
								}
								animationDrawable.start();

								getRefreshDatas();
							}
						});
					}

				});

	}

	/**
	 * Fetches up to five carousel items for channel when no carousel cache exists, then puts
	 * either the carousel or the search bar in the header slot. Removing both candidate headers
	 * before adding one leaves a single header row, whichever one noNetState added.
	 */
	private void initTopDatas() {
		topNewsBean = mTopNewsManage.getNewsFromDB(AppConstant.NEWS_TOPLUNBO_URL
				+ "?" + "channel=" + channel);
		lbList = new ArrayList<XinWenTopsLunBoBean>();
		// channel goes through GBK_utf8.hanZiUtf8 before entering the query string, while the
		// cache key below uses the raw channel.
		final String channel_str=GBK_utf8.hanZiUtf8(channel);
		String url_str = AppConstant.NEWS_TOPLUNBO_URL +"&pageSize=5&"+ "searchType=1&channel=" + channel_str;
		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject allObj = new JSONObject(result);
						// msgcode "1" marks usable data; any other code, like a failed request,
						// leaves the search-bar header in place.
						if ("1".equals(allObj.getString("msgcode"))) {

							JSONArray arrayTop = allObj.getJSONArray("data");
							for (int i = 0; i < arrayTop.length(); i++) {
								JSONObject object = arrayTop.getJSONObject(i);
								XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
								entity.setDocid(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setImgUrl(object.getString("picture"));
								lbList.add(entity);
							}

							if (lbList == null || lbList.size() == 0) {
								topList.removeHeaderView(hearderViewLayout);
								topList.removeHeaderView(header);
								topList.addHeaderView(hearderViewLayout);
							} else {
								header = new HeadlinesView(activity);
								header.initData(lbList);
								topList.removeHeaderView(hearderViewLayout);
								topList.removeHeaderView(header);
								topList.addHeaderView(header);
							}
							if (topNewsBean.getUrl() != null
									&& topNewsBean.getTime() != null
									&& topNewsBean.getJson() != null) {
								mTopNewsManage.updateNewsData(result,
										refreshTime, AppConstant.NEWS_TOPLUNBO_URL
										+ "&pageSize=20&pageIndex=1&pvSign=zb");
							} else {
								topNewsBean = new XinWenNewsSaveBean();
								topNewsBean.setUrl(AppConstant.NEWS_TOPLUNBO_URL + "?"
										+ "channel=" + channel);
								topNewsBean.setTime(refreshTime);
								topNewsBean.setJson(result);
								mTopNewsManage.saveNewsToDB(topNewsBean);
							}
						} else {
							topList.removeHeaderView(hearderViewLayout);
							topList.removeHeaderView(header);
							topList.addHeaderView(hearderViewLayout);
						}
						EventBus.getDefault().post(new GetCacheSizeEvent(null));
					}

					@Override
					public void getFailContent(String result) {
						topList.removeHeaderView(hearderViewLayout);
						topList.addHeaderView(hearderViewLayout);
					}

				});
	}

	/**
	 * Pull-down refresh of page one. A non-empty response replaces newsList and the adapter; its
	 * ids are then compared with the cached first page to report how many are new, and the cache
	 * is rewritten only when something is new.
	 */
	public void getRefreshDatas() {
		news_size_old = newsList.size() + lbList.size();
		newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&pageIndex=1&pvSign=zb");
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageSize", "15");
		XutilsRequestUtil.requestParamsData(params, url,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject allObj = new JSONObject(result);
						JSONArray array = allObj.getJSONArray("data");
						// An empty data array is treated as nothing to show: the list, adapter and
						// cache stay as they were.
						if (array.length() != 0) {
							newsList.clear();
							docidList = new ArrayList<String>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = (JSONObject) array.get(i);
								ZBListBean entity = new ZBListBean();
								entity.setPubtime(object.getString("pubtime"));
								entity.setShowType(object
										.getString("showType"));
								entity.setId(object.getString("id"));
								docidList.add(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setPicture(object.getString("picture"));
								entity.setStatus(object.getString("status"));
								String isReading = (String) SharePreferences.getUserInfo(activity,
										"isReading", "");
								if (isReading.contains("zb"+entity.getId())) {
									entity.setIsReading(true);
								} else {
									entity.setIsReading(false);
								}
								newsList.add(entity);

							}
							if (animationDrawable != null
									&& animationDrawable.isRunning()) {
								animationDrawable.stop();
							}
							ivNowLoading.setVisibility(View.GONE);
							mAdapter = new XinWenListDetailsAdapterZB(
									getActivity(), newsList);
							mPullRefreshListView.setAdapter(mAdapter);

							progressBar.setVisibility(View.GONE);

							if (docidList == null || docidList.size() == 0) {
								mPullRefreshListView
										.postDelayed(
												new Runnable() {
													public void run() {
														mPullRefreshListView
																.onRefreshComplete();

														m_refesh_result
																.setVisibility(View.VISIBLE);
														if ("jian"
																.equals(textfont)) {
															m_refesh_result
																	.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
														} else if ("fan".equals(textfont)) {
															m_refesh_result
																	.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
														}
														Utils.alphaAnimation(
																m_refesh_result,
																0);
													}
												}, 1000);
							} else {
								// Ids of the previously cached first page, used to count the ids
								// in the new response that were not seen before.
								Set<String> noNet_beans = new HashSet<String>();
								newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&pageIndex=1&pvSign=zb");
								String newsBeanJson = newsBean.getJson();
								if (newsBeanJson != null) {
									try {
										JSONArray array_noNet = new JSONObject(
												newsBeanJson)
												.getJSONArray("data");
										for (int i = 0; i < array_noNet.length(); i++) {
											JSONObject object = (JSONObject) array_noNet
													.get(i);
											noNet_beans.add(object.getString("id"));
										}
										if (noNet_beans != null
												&& noNet_beans.size() != 0) {
											// count the ids not present in the cached list
											for (String docid_zxs : docidList) {
												// Example: response ids a, b, c against cached ids
												// b, c, d gives beforeSize 1 and the banner reports
												// one new item.
												if(!noNet_beans.contains(docid_zxs)){
													beforeSize++;
												}
											}
											// beforeSize is cleared inside the delayed runnable,
											// after the banner text has read it.
											if(beforeSize!=0){
												mPullRefreshListView
														.postDelayed(
																new Runnable() {
																	public void run() {
																		mPullRefreshListView
																				.onRefreshComplete();

																		m_refesh_result
																				.setVisibility(View.VISIBLE);
																		if ("jian"
																				.equals(textfont)) {
																			m_refesh_result
																					.setText(activity.getResources().getString(R.string.j_updated_the) + beforeSize
																							+ activity.getResources().getString(R.string.j_new_content));
																		} else if ("fan".equals(textfont)) {
																			m_refesh_result
																					.setText(activity.getResources().getString(R.string.f_updated_the) + beforeSize
																							+ activity.getResources().getString(R.string.f_new_content));
																		}
																		Utils.alphaAnimation(
																				m_refesh_result,
																				0);
																		beforeSize = 0;
																	}
																}, 1000);
												// The cache is rewritten only when new ids appeared,
												// so an unchanged response leaves the stored page as
												// it was.
												if (newsBean.getUrl() != null
														&& newsBean.getTime() != null
														&& newsBean.getJson() != null) {
													mNewsManage.updateNewsData(
															result, refreshTime,
															url_cache
																	+ "&pageSize=20&pageIndex=1&pvSign=zb");
												} else {
													newsBean = new XinWenNewsSaveBean();
													newsBean.setUrl(url_cache
															+ "&pageSize=20&pageIndex=1&pvSign=zb");
													newsBean.setTime(refreshTime);
													newsBean.setJson(result);
													mNewsManage.saveNewsToDB(newsBean);
												}										
											}else {
												// No new ids: show the up-to-date banner and leave
												// the cache alone.
												mPullRefreshListView
														.postDelayed(
																new Runnable() {
																	public void run() {
																		mPullRefreshListView
																				.onRefreshComplete();

																		m_refesh_result
																				.setVisibility(View.VISIBLE);
																		m_refesh_result
																				.setText("已是最新");
																		Utils.alphaAnimation(
																				m_refesh_result,
																				0);
																	}
																}, 1000);
										
											}
										}
									} catch (Exception e) {
									}
								}

							}
						}
						EventBus.getDefault().post(new GetCacheSizeEvent(null));
					}

					@Override
					public void getFailContent(String result) {
						// On failure the banner reports no network after 1000 ms; the no-network
						// image appears only when there is no list to keep on screen.
						mPullRefreshListView
								.postDelayed(new Runnable() {
									public void run() {
										mPullRefreshListView
												.onRefreshComplete();

										m_refesh_result
												.setVisibility(View.VISIBLE);
										if ("jian".equals(textfont)) {
											m_refesh_result
													.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
										} else if ("fan".equals(textfont)) {
											m_refesh_result
													.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
										}
										Utils.alphaAnimation(m_refesh_result, 0);
									}
								}, 1000);

						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						if (newsList != null && !newsList.isEmpty()) {

							ivNowLoading.setVisibility(View.GONE);

						} else {
							ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
							ivNowLoading.setVisibility(View.VISIBLE);
						}
					}

				});

	}

	/**
	 * Pull-down refresh of the carousel. A non-empty data array rebuilds the HeadlinesView from
	 * scratch, an empty one keeps the current header, and a non-"1" msgcode or a failed request
	 * falls back to the search bar. Unlike initTopDatas this writes nothing to the cache.
	 */
	private void getRefreshTopDatas() {
		final String channel_str=GBK_utf8.hanZiUtf8(channel);
		String url_str = AppConstant.NEWS_TOPLUNBO_URL + "&pageSize=5&"+"searchType=1&channel=" + channel_str;
		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject allObj = new JSONObject(result);
						if ("1".equals(allObj.getString("msgcode"))) {
							JSONArray arrayTop = allObj.getJSONArray("data");
							if (arrayTop.length() != 0) {
								// Both candidate headers are removed before the new one is added,
								// keeping a single header row.
								lbList.clear();
								topList.removeHeaderView(hearderViewLayout);
								topList.removeHeaderView(header);
								for (int i = 0; i < arrayTop.length(); i++) {
									JSONObject object = arrayTop
											.getJSONObject(i);
									XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
									entity.setDocid(object.getString("id"));
									entity.setTitle(object.getString("title"));
									entity.setImgUrl(object
											.getString("picture"));
									lbList.add(entity);
								}
								if (lbList == null || lbList.size() == 0) {
									topList.addHeaderView(hearderViewLayout);
								} else {
									header = new HeadlinesView(activity);
									header.initData(lbList);
									topList.addHeaderView(header);
								}
							}
						} else {
							topList.removeHeaderView(hearderViewLayout);
							topList.removeHeaderView(header);
							topList.addHeaderView(hearderViewLayout);
						}
					}

					@Override
					public void getFailContent(String result) {
						topList.removeHeaderView(hearderViewLayout);
						topList.removeHeaderView(header);
						topList.addHeaderView(hearderViewLayout);

					}

				});

	}

	/**
	 * Loads the next page and appends it to newsList. msgcode "-1" ends with a no-more toast;
	 * otherwise rows are appended, duplicates dropped, and count advances only if the list grew.
	 */
	private void getAddMoreDatas() {
		// lastSize is the size before this page; comparing it with nowSize after de-duplication
		// shows whether anything new arrived. Example: 15 rows plus a page whose 15 rows all equal
		// existing ones gives nowSize 15, so count stays and a toast appears.
		lastSize = newsList.size();
		url.replace("documents", "next_" + count);
		RequestParams params = new RequestParams();
		// Page index is count + 1, so with count at 1 this asks for page 2.
		params.addBodyParameter("pageIndex", (count + 1) + "");
		params.addBodyParameter("pageSize", "15");
		XutilsRequestUtil.requestParamsData(params, url,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject allObj = new JSONObject(result);
						if ("-1".equals(allObj.getString("msgcode"))) {
							Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT)
									.show();
							// Completing through a post runs onRefreshComplete on a later pass of
							// the message loop instead of inside this callback.
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();

								}
							}, 0);
							return;
						} else {
							if (allObj.has("data")) {
								JSONArray array = allObj.getJSONArray("data");
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = (JSONObject) array
											.get(i);
									ZBListBean entity = new ZBListBean();
									entity.setPubtime(object.getString("pubtime"));
									entity.setShowType(object.getString("showType"));
									entity.setId(object.getString("id"));
									entity.setTitle(object.getString("title"));
									entity.setPicture(object.getString("picture"));
									entity.setStatus(object.getString("status"));
									String isReading = (String) SharePreferences.getUserInfo(activity,
											"isReading", "");
									if (isReading.contains("zb"+entity.getId())) {
										entity.setIsReading(true);
									} else {
										entity.setIsReading(false);
									}
									newsList.add(entity);
								}
								// drop duplicates while keeping the order
								Set<ZBListBean> set = new LinkedHashSet<ZBListBean>();
								// LinkedHashSet keeps first occurrences in list order, using
								// ZBListBean's equals and hashCode to decide what counts as a
								// duplicate.
								set.addAll(newsList);
								List<ZBListBean> uniqueList = new ArrayList<ZBListBean>();
								uniqueList.addAll(set);
								newsList.clear();
								newsList.addAll(uniqueList);
								nowSize = newsList.size();
								if (nowSize > lastSize) {
									// mAdapter can still be null if no earlier load built one;
									// otherwise newsList was changed in place and
									// notifyDataSetChanged redraws it.
									if (mAdapter == null) {
										mAdapter = new XinWenListDetailsAdapterZB(
												getActivity(), newsList);
										mPullRefreshListView.setAdapter(mAdapter);
									} else {
										mAdapter.notifyDataSetChanged();
									}
									count++;
									mPullRefreshListView
											.postDelayed(new Runnable() {

												@Override
												public void run() {
													mPullRefreshListView
															.onRefreshComplete();

												}
											}, 0);
								} else {
									Toast.makeText(activity, "没有更多文章",
											Toast.LENGTH_SHORT).show();
									mPullRefreshListView
											.postDelayed(new Runnable() {

												@Override
												public void run() {
													mPullRefreshListView
															.onRefreshComplete();

												}
											}, 0);
								}
							} else {
								Toast.makeText(activity, "没有更多文章",
										Toast.LENGTH_SHORT).show();
								mPullRefreshListView
										.postDelayed(new Runnable() {

											@Override
											public void run() {
												mPullRefreshListView
														.onRefreshComplete();

											}
										}, 0);
							}
						}
						
					}

					@Override
					public void getFailContent(String result) {
						// A failed page request leaves count and newsList unchanged, so the next
						// pull-up asks for the same page.
						Log.e("ERROR：", result);
						Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT)
								.show();
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();

							}
						}, 0);

					}

				});

	}

	/**
	 * Latest vertical scroll offset from the list's scroll listener.
	 */
	private int scroll_y;
	private int lastSize;
	/**
	 * Static, so one value is shared by every instance of this fragment; holds the list size after
	 * the last load-more.
	 */
	public static int nowSize;
	private TimerTask task;
	private Timer timer;
	/**
	 * Font choice read in onAttach and changeTextFont; "jian" and "fan" select simplified or
	 * traditional strings for labels and banners.
	 */
	private String textfont;
	/**
	 * Reset to 0 in onDestroy.
	 */
	int refreshCounter = 0;
	private boolean isUp = true;
	private boolean isMove = false;
	/**
	 * Count of new ids found by the last pull-down refresh; cleared after the banner shows it.
	 */
	private int beforeSize=0;

	/**
	 * Ties page visibility to the resume logic: becoming visible while resumed reruns onResume
	 * (font, read marks, retry check), and becoming hidden calls onPause.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			onResume();
		} else if (!isVisibleToUser) {
			onPause();
		}

	}
	
    /**
     * Reapplies the current skin to the root view and the search header; nothing happens unless
     * the host is a SkinnableActivity.
     */
    @Override  
    public void refreshView() {  
        if (getActivity() instanceof SkinnableActivity) {  
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);  
            ((SkinnableActivity) getActivity()).refreshSpecificView(hearderViewLayout);
        }
    }
    
    /**
     * With no threadMode given, EventBus calls this on the thread that posted the ChangeTextFont
     * event; it only reloads the font choice.
     */
    @Subscribe
	public void OnEventMainThread(ChangeTextFont event) {
		// 切换字体
		changeTextFont();

	}
    
    /**
     * Reloads textfont from preferences, defaulting to "jian"; later pull-down labels and banners
     * pick up the new value.
     */
    public void changeTextFont() {
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		if ("jian".equals(textfont)) {
		} else if ("fan".equals(textfont)) {
		}
	}

}
