/*
 * Shows one channel's news in a pull-to-refresh list, with a carousel header of top stories above
 * it, filling both from a local cache first and then from the network. onAttach builds the request
 * URLs and cache keys from the fragment arguments and the stored script setting. onCreateView
 * wires the list and posts noNetState, which either shows the cached JSON and then refreshes, or
 * falls back to a first load through initDatas and initTopDatas. Pulling down reloads page one and
 * the carousel and reports how many ids are not yet in the cache; pulling up appends the next
 * page. First loads, and refreshes that bring new ids, are written back to the cache records, each
 * refresh also fetches ad settings into preferences, and item taps pick a screen by the item's
 * classify value.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.XinWenDetailsZhuanTiActivity;
import com.calbedor.bj.zxs.activity.XinWenZTDetailsActivity;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapterSHNew;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenListViewBean;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.calbedor.bj.zxs.dao.NewsManage;
import com.calbedor.bj.zxs.dao.TopNewsManage;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.FileUtilCache;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.HeadlinesViewYW;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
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
import org.json.JSONObject;

/**
 * Acts as its own list's item-click listener and as a skin refresh listener. The list data lives
 * in newsList and the carousel data in lbList, and every load path swaps or refills these and then
 * rebuilds the adapter or the header view.
 */
@NBSInstrumented
public class XinWenListTTFragment extends BaseFragment implements AdapterView.OnItemClickListener, SkinnableActivity.RefreshViewListener {
	private AppApplication app;
	private String uid;
	private String token;
	/**
	 * Stored as the time of each cache record this fragment writes; no shown code changes it.
	 */
	private String refreshTime = "1212121212";
	private String textfont;
	/**
	 * channel goes into both cache keys and into the request parameters, so two instances with the
	 * same channel and script setting read and write the same cache records.
	 */
	private String channel;
	private String cname;
	private String type;
	/**
	 * Cache key prefix, "main" plus the language suffix. The news key appends "&channel=" and the
	 * top key appends "?channel=", so with textfont "jian" and channel "c" the keys are
	 * "main&language=chs&channel=c" and "main&language=chs?channel=c", each kept by its own
	 * manager.
	 */
	private String url_cache;
	private String url;
	private String url_top_cache;
	private String url_top;
	/**
	 * Cache stores for list JSON and carousel JSON. A record counts as present only when its url,
	 * time and json are all non-null; otherwise a new record is saved under the same key.
	 */
	private NewsManage mNewsManage;
	private TopNewsManage mTopNewsManage;

	/**
	 * Null until a load with items builds one; getRefreshDatas and getAddMoreDatas build it
	 * themselves when it is still null.
	 */
	private XinWenListDetailsAdapterSHNew mAdapter;
	private TextView m_refesh_result;
	private Handler handler;
	/**
	 * Ids of the latest page-one refresh, in response order, compared with the cached ids to count
	 * new items.
	 */
	private ArrayList<String> docidList;
	private ArrayList<String> commentNums;
	private ArrayList<String> operationList;
	/**
	 * Backing list for the adapter. initDatas and noNetState replace it with a new list, refreshes
	 * clear and refill the same instance, and load-more appends to it.
	 */
	public ArrayList<XinWenListViewBean> newsList = new ArrayList<XinWenListViewBean>();
	public PullToRefreshListView mPullRefreshListView;
	private View view;
	/**
	 * Serves as both the loading animation and a retry button. It shows the animated drawable
	 * while loading and the no-network image on failure, and a click restarts both first loads.
	 */
	private ImageView ivNowLoading;
	/**
	 * Carousel view added as a list header. Whenever lbList changes, it is removed and recreated
	 * rather than updated in place.
	 */
	private HeadlinesViewYW header;
	private AnimationDrawable animationDrawable;
	/**
	 * Static, so they are shared by every instance of this fragment; getAddMoreDatas compares them
	 * to tell whether a page added anything.
	 */
	private static int lastSize;
	private static int nowSize;
	public static AlphaAnimation myAnimation_Alpha;
	/**
	 * Last page index loaded. Load-more asks for count + 1 and increments count only when the list
	 * grew, and a pull-down resets it to 1.
	 */
	private int count = 1;

	public static final int SET_NEWSLIST = 0 ;

	/**
	 * Static so that the static initADData and its download thread can share them: element 0 of
	 * picArray goes to picurl and element 1 to adurl.
	 */
	static String adurl = "" ;
	static String picurl = "" ;
	/**
	 * Cache record as last read from or written to mNewsManage. Its url, time and json decide
	 * whether a new response updates the record or is saved as a new one.
	 */
	private XinWenNewsSaveBean newsBean = null;
	private XinWenNewsSaveBean topNewsBean=null;

	private boolean isUp = true;
	private boolean isMove = false;
	private ListView topList;
	/**
	 * Carousel entries handed to each new header. noNetState and initTopDatas replace the list,
	 * and getRefreshTopDatas refills it in place.
	 */
	private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();
	private int scroll_y;
	int m = 0;
	private Timer timer ;
	private TimerTask task ;
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Cancels and drops the timer and task when they are set, so nothing scheduled on them
		// runs after the fragment is gone.
		if (timer!=null){
			timer.cancel();
			timer = null;
		}
		if (task!=null){
			task.cancel();
			task = null;
		}
		m = 0;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// uid and token are read only here, so a change in either takes effect only when the
		// fragment is attached again.
		uid = SharePreferences.getUserId(activity, "userId").toString();
		token = SharePreferences.getToken(activity, "token").toString();
		// Both cache managers are obtained from the application's shared SQL helper.
		mNewsManage = NewsManage.getManage(AppApplication.getApp().getSQLHelper());
		mTopNewsManage = TopNewsManage.getManage(AppApplication.getApp().getSQLHelper());

		Bundle args = getArguments();
		channel = args != null ? args.getString("channel") : "";
		cname = args != null ? args.getString("cname") : "";
		type = args != null ? args.getString("type") : "main";
		// Defaults to "jian" when unset. Only "jian" selects chs; any other value, "fan" included,
		// selects cht for the request URLs.
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");

		String str = "";
		if ("jian".equals(textfont)) {
			str = "&language=chs";
		} else {
			str = "&language=cht";
		}
		url = AppConstant.ZXS_NEWS_YAOWEN_LIST_URL + str;
		url_cache = "main" + str;
		url_top = AppConstant.NEWS_TOPLUNBO_URL + str;
		url_top_cache = "main" + str;

		app = AppApplication.getApp();
		operationList = app.getOperationList();
		// Pairs with the unregister in onDestroy; it must run before any CancelDingYueEvent or
		// ChangeTextFont is posted for the header to follow those events.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.xinwen_list_fragment_new, container,false);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.xw_pull_list);
		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);

		// 手动刷新
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		initIndicaters();
		// Kept as topList because carousel headers are added to and removed from the inner
		// ListView, not the pull-to-refresh wrapper.
		topList = mPullRefreshListView.getRefreshableView();
		topList.setHeaderDividersEnabled(false);
		// mAdapter is usually still null here; the loads build and set a real adapter once they
		// have items.
		mPullRefreshListView.setAdapter(mAdapter);
		mPullRefreshListView.setOnItemClickListener(this);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
				String receiveTime = format.format(new Date());

				if ("jian".equals(textfont)) {
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
							activity.getResources().getString(R.string.j_last_update)
									+ receiveTime);
				} else if ("fan".equals(textfont)) {
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
							activity.getResources().getString(R.string.f_last_update)
									+ receiveTime);
				}
				// Reloads both page one and the carousel; count goes back to 1, so the next
				// pull-up asks for page 2 again.
				getRefreshDatas();
				getRefreshTopDatas();
				count = 1;
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}

				// Ends the pull-down spinner after one second, whatever the requests do; the
				// refresh callback may later post its own result text.
				mPullRefreshListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mPullRefreshListView.onRefreshComplete();
						m_refesh_result.setVisibility(View.GONE);
					}
				}, 1000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				m_refesh_result.setVisibility(View.GONE);
				getAddMoreDatas();
			}
		});

		ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
		ivNowLoading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setBackground exists from JELLY_BEAN on; older releases need
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					ivNowLoading.setBackgroundDrawable(animationDrawable);
				} else {
					ivNowLoading.setBackground(animationDrawable);
				}
				animationDrawable.start();
				initDatas();
				initTopDatas();
			}
		});
		animationDrawable = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading_gif);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			ivNowLoading.setBackgroundDrawable(animationDrawable);
		} else {
			ivNowLoading.setBackground(animationDrawable);
		}
		if (animationDrawable != null && !animationDrawable.isRunning()) {
			animationDrawable.start();
		}
		ivNowLoading.setVisibility(View.VISIBLE);
		// The network state is sampled once here. noNetState uses this snapshot, treating 0 as no
		// connection, to decide whether to call the network.
		net_state = NetUtil.getNetworkState(activity);
		handler = new Handler();
		// A delay of 0 still defers noNetState to a later main-thread message, after the view has
		// been returned.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				noNetState();
			}
		}, 0);



		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		m_refesh_result.setVisibility(View.GONE);

		if (newsList != null) {
			String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
			for (int i = 0; i < newsList.size(); i++) {
				XinWenListViewBean bean = newsList.get(i);
				// Read state is a substring test on one stored string: classify "zw" with id "123"
				// counts as read when the string contains "zw123".
				if (isReading.contains(bean.getClassify() + bean.getId())) {
					bean.setIsReading(true);
				} else {
					bean.setIsReading(false);
				}
			}
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// performClick runs the retry handler from onCreateView, so a page left on the no-network
		// image reloads itself on resume once NetUtil reports a state other than 0.
		if (NetUtil.getNetworkState(getActivity()) != 0 && !animationDrawable.isRunning()&&ivNowLoading.isShown()) {
			ivNowLoading.performClick();
		}
	}

	int net_state;
	private int news_size_old;

	/**
	 * Shows cached data first: the list from the news record and the carousel from the top record.
	 * With a cached list it builds the adapter and then refreshes when net_state is not 0; without
	 * one it runs initDatas or shows the no-network image. The carousel half runs in either case
	 * and, when cached, calls getRefreshTopDatas without checking net_state.
	 */
	private void noNetState() {
		newsList = new ArrayList<XinWenListViewBean>();
		lbList = new ArrayList<XinWenTopsLunBoBean>();
		newsBean = mNewsManage.getNewsFromDB(url_cache + "&channel="
				+ channel);
		String isReading;
		String newsBeanJson = newsBean.getJson();

		try {
			// Required keys are read with getString, which throws on a missing key. The catch
			// below then skips the rest of this block, so one item without a required key stops
			// the adapter from being built for any of them. Keys tested with has are optional.
			if (newsBeanJson != null) {
				JSONArray array = new JSONObject(newsBeanJson)
						.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					XinWenListViewBean entity = new XinWenListViewBean();
					ArrayList<String> commentNums = new ArrayList<String>();
					entity.setAppPic3(object.getString("appPic3"));
					entity.setClassify(object.getString("classify"));
					entity.setAppPic2(object.getString("appPic2"));
					entity.setAppPic1(object.getString("appPic1"));
					entity.setId(object.getString("id"));
					entity.setTitle(object.getString("title"));
					if (object.has("topicColumn")) {
						entity.setTopicColumn(object.getString("topicColumn"));
					}
					if (object.has("freshTime")) {
						entity.setFreshTime(object.getString("freshTime"));
					}
					entity.setPubtime(object.getString("pubtime"));
					entity.setShowType(object.getString("showType"));
					if (object.has("topicName")) {
						entity.setTopicName(object.getString("topicName"));
					}
					if (object.has("titleStyle")) {
						entity.setTitleStyle(object.getString("titleStyle"));
					}
					entity.setSource(object.getString("source"));
					if (object.has("readCount")) {
						entity.setReadCount(object.getString("readCount"));
					}
					entity.setPicture(object.getString("picture"));
					if (object.has("isLink")) {
						entity.setIsLinked(object.getString("isLink"));
					}
					if (object.has("video")) {
						entity.setVideo(object.getString("video"));
					}
					if (object.has("isLive")) {
						entity.setIsLive(object.getString("isLive"));
					}
					entity.setPicCount(object.getString("picCount"));
					isReading = (String) SharePreferences.getUserInfo(activity,"isReading", "");
					if (isReading.contains(entity.getClassify() + entity.getId())) {
						entity.setIsReading(true);
					}else {
						entity.setIsReading(false);
					}
					newsList.add(entity);
				}
				// Cached items are now on screen, so the animation stops and the image hides
				// before any refresh starts.
				if (animationDrawable != null
						&& animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				// A new adapter is needed because newsList was replaced at the top of this method.
				mAdapter = new XinWenListDetailsAdapterSHNew(
						getActivity(), newsList, "",
						channel);
				mPullRefreshListView.setAdapter(mAdapter);
				// The cached list stays visible while getRefreshDatas fetches page one and refills
				// the same list.
				if(net_state!=0) {
					getRefreshDatas();
				}
			} else {
				// With no cached list, a first load runs only when net_state is not 0; otherwise
				// the no-network image invites a tap to retry.
				if(net_state!=0) {
					initDatas();
				}else{
					ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
					ivNowLoading.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The top record uses "?channel=" where the news record uses "&channel="; both share the
		// same prefix, and the two managers keep them apart.
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel="+ channel);

		String topBeansJson = topNewsBean.getJson();
		try {
			if (topBeansJson != null) {
				JSONArray arrayTop = new JSONObject(topBeansJson)
						.getJSONArray("data");
				for (int i = 0; i < arrayTop.length(); i++) {
					// Cached carousel items supply only id, title and picture; type and link stay
					// unset until a network load replaces the list.
					JSONObject object = arrayTop.getJSONObject(i);
					XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
					entity.setDocid(object.getString("id"));
					entity.setTitle(object.getString("title"));
					entity.setImgUrl(object.getString("picture"));
					lbList.add(entity);

				}
				if (animationDrawable != null
						&& animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				// The old header comes out before the new one goes in. header must be assigned
				// before changeTextFont is called, because that method writes into it.
				topList.removeHeaderView(header);
				header = new HeadlinesViewYW(activity);
				header.initData(lbList);
				changeTextFont();
				topList.addHeaderView(header);
				getRefreshTopDatas();
			} else {
				initTopDatas();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the last-update time and the pull, refreshing and release labels for both ends in the
	 * chosen script. A textfont other than "jian" or "fan" leaves the library defaults. Only
	 * onCreateView calls it, so later script changes do not reach these labels.
	 */
	private void initIndicaters() {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String receiveTime = format.format(new Date());
		if ("jian".equals(textfont)) {
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
					activity.getResources().getString(R.string.j_last_update)
							+ receiveTime);
			ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false); // 下拉刷新 label
			startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚刚开始下拉的提示语
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新的时候显示的字
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));// 放开刷新

			// 上拉刷新 pull up to refresh
			ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚开始上拉的提示语
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 上拉到头更新数据时的提示语
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));// 放开加载更多
		} else if ("fan".equals(textfont)) {
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
					activity.getResources().getString(R.string.f_last_update)
							+ receiveTime);
			ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false); // 下拉刷新 label
			startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));// 刚刚开始下拉的提示语
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新的时候显示的字
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 放开刷新

			// 上拉刷新 pull up to refresh
			ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚开始上拉的提示语
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 上拉到头更新数据时的提示语
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 放开加载更多
		}

	}

	/**
	 * First network load of page one. It replaces newsList at once; a non-empty response then
	 * builds a new adapter over it, writes the raw response to the news cache record and posts
	 * GetCacheSizeEvent. An empty or missing data array only hides the loading image, and a failed
	 * request shows the no-network image.
	 */
	private void initDatas() {
		// The record is read before the request so that the callback can choose between updating
		// it and saving a first one.
		newsBean = mNewsManage.getNewsFromDB(url_cache + "&channel="
				+ channel);
		// docidList starts empty here; only getRefreshDatas fills it.
		newsList = new ArrayList<XinWenListViewBean>();
		docidList = new ArrayList<String>();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("dtp", "1");
		params.addBodyParameter("cname", cname);

		XutilsRequestUtil.requestParamsData(params, url,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						String isReading="";
						JSONObject obj = new JSONObject(result);
						if (obj.has("data")) {
							JSONArray array = obj.getJSONArray("data");
							if (array.length() != 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = (JSONObject) array.get(i);
									XinWenListViewBean entity = new XinWenListViewBean();
									ArrayList<String> commentNums = new ArrayList<String>();
									entity.setAppPic3(object.getString("appPic3"));
									entity.setClassify(object.getString("classify"));
									entity.setAppPic2(object.getString("appPic2"));
									entity.setAppPic1(object.getString("appPic1"));
									entity.setId(object.getString("id"));
									entity.setTitle(object.getString("title"));
									if (object.has("topicColumn")) {
										entity.setTopicColumn(object.getString("topicColumn"));
									}
									if (object.has("freshTime")) {
										entity.setFreshTime(object.getString("freshTime"));
									}
									entity.setPubtime(object.getString("pubtime"));
									entity.setShowType(object.getString("showType"));
									if (object.has("topicName")) {
										entity.setTopicName(object.getString("topicName"));
									}
									if (object.has("titleStyle")) {
										entity.setTitleStyle(object.getString("titleStyle"));
									}
									entity.setSource(object.getString("source"));
									if (object.has("readCount")) {
										entity.setReadCount(object.getString("readCount"));
									}
									entity.setPicture(object.getString("picture"));
									entity.setPicCount(object.getString("picCount"));
									if (object.has("isLink")) {
										entity.setIsLinked(object.getString("isLink"));
									}
									if (object.has("video")) {
										entity.setVideo(object.getString("video"));
									}
									if (object.has("isLive")) {
										entity.setIsLive(object.getString("isLive"));
									}
									isReading = (String) SharePreferences.getUserInfo(activity,"isReading", "");
									if (isReading.contains(entity.getClassify() + entity.getId())) {
										entity.setIsReading(true);
									}else {
										entity.setIsReading(false);
									}
									newsList.add(entity);
								}
								if (animationDrawable != null && animationDrawable.isRunning()) {
									animationDrawable.stop();
								}
								ivNowLoading.setVisibility(View.GONE);

								mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
								mPullRefreshListView.setAdapter(mAdapter);
								// Updates the complete record for this key; otherwise saves a new
								// record under the same key with refreshTime and the raw response.
								if (newsBean.getUrl() != null
										&& newsBean.getTime() != null
										&& newsBean.getJson() != null) {
									mNewsManage.updateNewsData(result, refreshTime, url_cache + "&channel="
											+ channel);
								} else {
									newsBean = new XinWenNewsSaveBean();
									newsBean.setUrl(url_cache + "&channel="
											+ channel);
									newsBean.setTime(refreshTime);
									newsBean.setJson(result);
									mNewsManage.saveNewsToDB(newsBean);
								}
								// Posted after the cache write, with a null payload.
								EventBus.getDefault().post(new GetCacheSizeEvent(null));
							} else {
								if (animationDrawable != null && animationDrawable.isRunning()) {
									animationDrawable.stop();
								}
								ivNowLoading.setVisibility(View.GONE);
							}
						}else {
							if (animationDrawable != null && animationDrawable.isRunning()) {
								animationDrawable.stop();
							}
							ivNowLoading.setVisibility(View.GONE);
						}
					}

					@Override
					public void getFailContent(String result) {
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						ivNowLoading.setVisibility(View.GONE);
						// The no-network image replaces the animated background, which is why the
						// retry click restores the animation first.
						ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
						ivNowLoading.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * Fetches ad settings and mirrors them into preferences. Only msgcode "0", with a pubdate that
	 * is empty or differs from the stored one, goes further; with at least two picArray entries
	 * and a non-empty image URL, it downloads the image on a new thread. A repeated non-empty
	 * pubdate leaves everything as it was. Each other handled outcome, a failed request included,
	 * deletes the stored image file and clears the image, link and style preferences.
	 */
	public static void  initADData() {
		XutilsRequestUtil.requestParamsData(AppConstant.ZXS_AD_URL,new CallBackResponseContent() {

			public void getResponseContent(String result) throws Exception {
				JSONObject object = new JSONObject(result);
				if (object.getString("msgcode") != null) {
					if (object.getString("msgcode").equals("0")) {
						JSONObject data = object.getJSONObject("data");
						String animationStyle = data.getString("ardAdFlsType");
						String pubDate = data.getString("pubdate");
						// The stored pubdate defaults to "0". The new value is stored before the
						// download starts, so a failed download is not retried until the pubdate
						// changes again.
						String prePubDate = (String) SharePreferences.getADPubdate(activity, "0");
						if("".equals(pubDate)||(!prePubDate.equals(pubDate))) {
							SharePreferences.setADPubdate(activity, pubDate);
							JSONArray array = data.getJSONArray("picArray");
							// Element 0 is the image URL and element 1 the ad link; a picArray
							// with fewer than two entries clears the ad.
							if(array.length() >= 2){
								picurl = (String) array.get(0);
								adurl = (String) array.get(1);
								if (picurl != null && !"".equals(picurl)) {
									// The download runs off the calling thread and reads picurl,
									// adurl and animationStyle when it runs.
									new Thread() {
										public void run() {
											try {
												URL iconUrl = new URL(picurl);
												URLConnection conn = iconUrl.openConnection();
												HttpURLConnection http = (HttpURLConnection) conn;
												int length = http.getContentLength();

												conn.connect();
												InputStream is = conn.getInputStream();
												// unknown content length falls back to the default buffer size
												BufferedInputStream bis = length > 0
														? new BufferedInputStream(is, length)
														: new BufferedInputStream(is);
												Bitmap bm = BitmapFactory.decodeStream(bis);
												SimpleDateFormat format = new SimpleDateFormat(
														"yyyy-MM-dd");
												// The file is named after today's date in yyyy-MM-dd
												// form, so two downloads on the same day write the
												// same file name.
												String nowTime = format.format(new Date());
												// Preferences point at the new file only after it
												// has been written; a failed write clears them
												// instead.
												if (FileUtilCache.saveBitmapToFile(bm,
														nowTime + ".png", activity)) {
													SharePreferences.setADImage(activity, nowTime + ".png");
													SharePreferences.setADUrl(activity, adurl);
													SharePreferences.setADstyle(activity, animationStyle);
												} else {
													// Cleanup deletes the file named in preferences and
													// then clears image, link and style whether or not
													// the delete succeeded; each failure branch below
													// repeats this pattern.
													String nowTime1 = (String) SharePreferences.getADImage(activity, "");
													if (FileUtilCache.delete(nowTime1)) {
														SharePreferences.setADImage(activity, "");
														SharePreferences.setADUrl(activity, "");
														SharePreferences.setADstyle(activity, "");
													} else {
														SharePreferences.setADImage(activity, "");
														SharePreferences.setADUrl(activity, "");
														SharePreferences.setADstyle(activity, "");
													}
												}
												bis.close();
												is.close();
											} catch (Exception e) {
												// Any exception from connecting, decoding or saving
												// lands here and clears the ad the same way.
												e.printStackTrace();
												String nowTime = (String) SharePreferences.getADImage(activity, "");
												if (FileUtilCache.delete(nowTime)) {
													SharePreferences.setADImage(activity, "");
													SharePreferences.setADUrl(activity, "");
													SharePreferences.setADstyle(activity, "");
												} else {
													SharePreferences.setADImage(activity, "");
													SharePreferences.setADUrl(activity, "");
													SharePreferences.setADstyle(activity, "");
												}
											}
										}
									}.start();
								} else {
									String nowTime = (String) SharePreferences.getADImage(activity, "");
									if (FileUtilCache.delete(nowTime)) {
										SharePreferences.setADImage(activity, "");
										SharePreferences.setADUrl(activity, "");
										SharePreferences.setADstyle(activity, "");
									} else {
										SharePreferences.setADImage(activity, "");
										SharePreferences.setADUrl(activity, "");
										SharePreferences.setADstyle(activity, "");
									}
								}
							}else{
								String nowTime = (String) SharePreferences.getADImage(activity, "");
								if (FileUtilCache.delete(nowTime)) {
									SharePreferences.setADImage(activity, "");
									SharePreferences.setADUrl(activity, "");
									SharePreferences.setADstyle(activity, "");
								} else {
									SharePreferences.setADImage(activity, "");
									SharePreferences.setADUrl(activity, "");
									SharePreferences.setADstyle(activity, "");
								}
							}
						}
					}else{
						String nowTime = (String) SharePreferences.getADImage(activity, "");
						if (FileUtilCache.delete(nowTime)) {
							SharePreferences.setADImage(activity, "");
							SharePreferences.setADUrl(activity, "");
							SharePreferences.setADstyle(activity, "");
						} else {
							SharePreferences.setADImage(activity, "");
							SharePreferences.setADUrl(activity, "");
							SharePreferences.setADstyle(activity, "");
						}
					}
				}
			}
			public void getFailContent(String result) {
				String nowTime = (String) SharePreferences.getADImage(activity, "");
				if (FileUtilCache.delete(nowTime)) {
					SharePreferences.setADImage(activity, "");
					SharePreferences.setADUrl(activity, "");
					SharePreferences.setADstyle(activity, "");
				} else {
					SharePreferences.setADImage(activity, "");
					SharePreferences.setADUrl(activity, "");
					SharePreferences.setADstyle(activity, "");
				}
			}
		});
	}

	/**
	 * First network load of the carousel. It requests pageSize=5 with searchType=1, passing
	 * channel through GBK_utf8.hanZiUtf8 before it goes into the query string. On success it
	 * rebuilds the header from the response and saves or updates the top cache record. A failure
	 * does nothing, leaving lbList empty and the current header in place.
	 */
	private void initTopDatas() {
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel="
				+ channel);

		lbList = new ArrayList<XinWenTopsLunBoBean>();
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel="
				+ channel_str + "&cname=" + cname;
		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						// Each item needs id, title, picture, type and link; a missing key throws
						// and stops both the rebuild and the cache write. An empty data array
						// still rebuilds an empty header and is cached.
						JSONObject responseObject = new JSONObject(result);
						JSONArray arrayTop = responseObject
								.getJSONArray("data");
						for (int i = 0; i < arrayTop.length(); i++) {
							JSONObject object = arrayTop.getJSONObject(i);
							XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
							entity.setDocid(object.getString("id"));

							entity.setTitle(object.getString("title"));

							entity.setImgUrl(object.getString("picture"));
							entity.setType(object.getString("type"));
							entity.setLink(object.getString("link"));
							lbList.add(entity);

						}

						topList.removeHeaderView(header);
						header = new HeadlinesViewYW(
								activity);
						header.initData(lbList);
						changeTextFont();
						topList.addHeaderView(header);
						if (topNewsBean.getUrl() != null&& topNewsBean.getTime() != null&& topNewsBean.getJson() != null) {
							mTopNewsManage.updateNewsData(result, refreshTime, url_top_cache+ "?channel=" + channel);
						} else {
							topNewsBean = new XinWenNewsSaveBean();
							topNewsBean.setUrl(url_top_cache + "?channel=" + channel);
							topNewsBean.setTime(refreshTime);
							topNewsBean.setJson(result);
							mTopNewsManage.saveNewsToDB(topNewsBean);
						}

						EventBus.getDefault().post(new GetCacheSizeEvent(null));

					}

					@Override
					public void getFailContent(String result) {

					}
				});
	}

	/**
	 * Pull-down refresh of page one. A non-empty response clears and refills newsList in place,
	 * then compares its ids with the ids in the cached JSON to report how many are new; the cache
	 * is rewritten only when at least one id is new. The lines after the request stop the
	 * animation, choose the loading image from newsList as it stands, and trigger initADData.
	 */
	public void getRefreshDatas() {

		news_size_old = this.newsList.size() + lbList.size();// 刷新之前的列表长度
		RequestParams params = new RequestParams();
		// pageIndex is always 1 here; load-more uses count + 1.
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("channel", channel);
		params.addBodyParameter("dtp", "1");
		params.addBodyParameter("cname", cname);

		XutilsRequestUtil.requestParamsData(params, url,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						String isReading;
						JSONObject obj = new JSONObject(result);
						if (obj.has("data")){
							JSONArray array = obj.getJSONArray("data");
							if (array.length() != 0) {
								// Cleared only when the response has items, so an empty response
								// leaves the current list on screen.
								newsList.clear();
								docidList = new ArrayList<String>();
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = (JSONObject) array.get(i);
									XinWenListViewBean entity = new XinWenListViewBean();
									ArrayList<String> commentNums = new ArrayList<String>();
									entity.setAppPic3(object.getString("appPic3"));
									entity.setClassify(object.getString("classify"));
									entity.setAppPic2(object.getString("appPic2"));
									entity.setAppPic1(object.getString("appPic1"));
									entity.setId(object.getString("id"));

									// Ids are collected in response order for the cache comparison
									// below.
									docidList.add(object.getString("id"));

									entity.setTitle(object.getString("title"));
									if (object.has("topicColumn")) {
										entity.setTopicColumn(object.getString("topicColumn"));
									}
									if (object.has("freshTime")) {
										entity.setFreshTime(object.getString("freshTime"));
									}
									entity.setPubtime(object.getString("pubtime"));
									entity.setShowType(object.getString("showType"));
									if (object.has("topicName")) {
										entity.setTopicName(object.getString("topicName"));
									}
									if (object.has("titleStyle")) {
										entity.setTitleStyle(object.getString("titleStyle"));
									}
									entity.setSource(object.getString("source"));
									if (object.has("readCount")) {
										entity.setReadCount(object.getString("readCount"));
									}
									entity.setPicture(object.getString("picture"));
									if (object.has("isLink")) {
										entity.setIsLinked(object.getString("isLink"));
									}
									if (object.has("video")) {
										entity.setVideo(object.getString("video"));
									}
									if (object.has("isLive")) {
										entity.setIsLive(object.getString("isLive"));
									}
									entity.setPicCount(object.getString("picCount"));
									isReading = (String) SharePreferences.getUserInfo(
											activity, "isReading", "");
									if (isReading.contains(entity.getClassify
											()
											+ entity.getId())) {
										entity.setIsReading(true);
									} else {
										entity.setIsReading(false);
									}
									newsList.add(entity);
								}
								// newsList was refilled in place: its adapter is told, or one is built when the
								// first load set none.
								if (mAdapter == null) {
									mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
									mPullRefreshListView.setAdapter(mAdapter);
								}
								mAdapter.notifyDataSetChanged();
								if (animationDrawable != null && animationDrawable.isRunning()) {
									animationDrawable.stop();
								}
								ivNowLoading.setVisibility(View.GONE);
								if (docidList == null || docidList.size() == 0) {
									mPullRefreshListView.postDelayed(
											new Runnable() {
												@Override
												public void run() {
													mPullRefreshListView.onRefreshComplete();
													m_refesh_result.setVisibility(View.VISIBLE);
													if ("jian".equals(textfont)) {
														m_refesh_result.setText(activity.getResources()
																.getString(R.string.j_unable_to_connect_to_network));
													} else if ("fan".equals(textfont)) {
														m_refesh_result.setText(activity.getResources()
																.getString(R.string.f_unable_to_connect_to_network));
													}
													Utils.alphaAnimation(m_refesh_result, 0);
												}
											}, 1000);
								} else {
									// The ids in the cached JSON form the set counted as already
									// seen.
									Set<String> noNet_beans = new HashSet<String>();
									newsBean = mNewsManage.getNewsFromDB(url_cache + "&channel="+ channel);
									String newsBeanJson = newsBean.getJson();
									if (newsBeanJson != null) {
										try {
											JSONArray array_noNet = new JSONObject(newsBeanJson).getJSONArray("data");
											for (int i = 0; i < array_noNet.length(); i++) {
												JSONObject object = (JSONObject) array_noNet.get(i);
												String id = object.getString("id");
												noNet_beans.add(id);
											}
											if(noNet_beans != null && noNet_beans.size() != 0) {
												// beforeSize counts refreshed ids that are missing
												// from the cache: cached ids {a, b, c} and new ids
												// [d, a, b] give 1. It is a field, reset to 0 only
												// inside the posted message, so the count shown is
												// the one current when that message runs.
												for (String string : docidList) {
													if (noNet_beans.contains(string)) {
													} else {
														beforeSize++;
													}
												}
												// A nonzero count is shown a second later and the
												// new page is stored. Zero shows the fixed
												// up-to-date text and keeps the old record.
												if (beforeSize != 0) {
													mPullRefreshListView.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	mPullRefreshListView
																			.onRefreshComplete();
																	m_refesh_result.setVisibility(View.VISIBLE);
																	if ("jian".equals(textfont)) {
																		m_refesh_result
																				.setText(activity
																						.getResources()
																						.getString(
																								R.string.j_updated_the)
																						+ beforeSize
																						+ activity
																						.getResources()
																						.getString(
																								R.string.j_new_content));
																	} else if ("fan".equals(textfont)) {
																		m_refesh_result
																				.setText(activity
																						.getResources()
																						.getString(
																								R.string.f_updated_the)
																						+ beforeSize
																						+ activity
																						.getResources()
																						.getString(
																								R.string.f_new_content));
																	}
																	Utils.alphaAnimation(m_refesh_result, 0);
																	beforeSize = 0;
																}
															}, 1000);

													// Writing only when new ids were found means the
													// stored page is the one the next refresh is
													// compared against.
													if (newsBean.getUrl() != null&& newsBean.getTime() != null&& newsBean.getJson() != null) {
														mNewsManage.updateNewsData(result, refreshTime, url_cache + "&channel="+ channel);
													} else {
														newsBean = new XinWenNewsSaveBean();
														newsBean.setUrl(url_cache + "&channel=" + channel);
														newsBean.setTime(refreshTime);
														newsBean.setJson(result);
														mNewsManage.saveNewsToDB(newsBean);
													}
												} else {
													mPullRefreshListView.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	mPullRefreshListView.onRefreshComplete();
																	m_refesh_result.setVisibility(View.VISIBLE);

																	// A fixed text rather than a resource, so it reads
																	// the same under both script settings.
																	m_refesh_result.setText("已是最新");
																	Utils.alphaAnimation(m_refesh_result, 0);

																}
															}, 1000);
												}

											}
										}catch(Exception e){

										}
									}
								}
								// Posted for every non-empty response, even when the cache was
								// left unchanged.
								EventBus.getDefault().post(new GetCacheSizeEvent(null));
							} else {
								if (animationDrawable != null
										&& animationDrawable.isRunning()) {
									animationDrawable.stop();
								}
								ivNowLoading.setVisibility(View.GONE);
							}
						}else {
							if (animationDrawable != null
									&& animationDrawable.isRunning()) {
								animationDrawable.stop();
							}
							ivNowLoading.setVisibility(View.GONE);
						}
					}

					@Override
					public void getFailContent(String result) {
						// The failure text appears a second later, matching the delay of the
						// pull-down handler's own completion.
						mPullRefreshListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
								m_refesh_result.setVisibility(View.VISIBLE);
								if ("jian".equals(textfont)) {
									m_refesh_result
											.setText(activity
													.getResources()
													.getString(R.string.j_unable_to_connect_to_network));
								} else if ("fan".equals(textfont)) {
									m_refesh_result
											.setText(activity
													.getResources()
													.getString(R.string.f_unable_to_connect_to_network));
								}
								Utils.alphaAnimation(m_refesh_result, 0);
							}
						}, 1000);
					}
				});
		// These lines run in this method, not in the callback. With an empty newsList they show
		// the no-network image, which a later response with items hides again.
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
		}
		if (newsList != null && !newsList.isEmpty()) {
			ivNowLoading.setVisibility(View.GONE);
		} else {
			ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
			ivNowLoading.setVisibility(View.VISIBLE);
		}
		// Each pull-down refresh also refreshes the ad settings.
		initADData();
	}

	private int beforeSize=0;
	/**
	 * Refreshes the carousel without touching the cache. An empty data array keeps the current
	 * lbList and header, a non-empty one refills lbList in place and rebuilds the header, and
	 * failures are ignored.
	 */
	public void getRefreshTopDatas() {

		RequestParams params = new RequestParams();
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel="
				+ channel_str + "&cname=" + cname;

		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject responseObject = new JSONObject(result);
						JSONArray arrayTop = responseObject.getJSONArray("data");
						if (arrayTop.length() != 0) {
							lbList.clear();
							for (int i = 0; i < arrayTop.length(); i++) {
								JSONObject object = arrayTop.getJSONObject(i);
								XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
								entity.setDocid(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setImgUrl(object.getString("picture"));
								entity.setType(object.getString("type"));
								entity.setLink(object.getString("link"));
								lbList.add(entity);
							}
							if (animationDrawable != null
									&& animationDrawable.isRunning()) {
								animationDrawable.stop();
							}
							ivNowLoading.setVisibility(View.GONE);
							topList.removeHeaderView(header);
							header = new HeadlinesViewYW(activity);
							header.initData(lbList);
							changeTextFont();
							topList.addHeaderView(header);
						}
					}

					@Override
					public void getFailContent(String result) {

					}
				});

	}

	/**
	 * Appends page count + 1. msgcode "-1" shows a network-error toast. Otherwise the items are
	 * appended and duplicates dropped, and count moves on only if the list grew; if it did not, a
	 * fixed toast is shown. Each path ends the pull-up spinner.
	 */
	private void getAddMoreDatas() {
		String url_str = "";
		// List size before the page is appended; nowSize, taken after de-duplication, is compared
		// against it.
		lastSize = this.newsList.size();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", (count + 1) + "");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("dtp", "1");
		params.addBodyParameter("cname", cname);
		if ("jian".equals(textfont)) {
			// With count 1 this asks for page 2. Both script settings build the same query because
			// the language is already part of url.
			url_str = url + "&pageIndex=" + (count + 1) + "&pageSize=15&dtp=1";
		} else {
			url_str = url + "&pageIndex=" + (count + 1) + "&pageSize=15&dtp=1";
		}
		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {
					@Override
					public void getResponseContent(String result)
							throws Exception {
						String isReading;
						JSONObject obj = new JSONObject(result);
						// A response without a msgcode key throws before anything is appended.
						if ("-1".equals(obj.getString("msgcode"))) {
							if ("jian".equals(textfont)) {
								ToastFactory.getToast(activity,
										activity.getResources().getString(R.string.j_network_anomalies))
										.show();

							} else if ("fan".equals(textfont)) {
								ToastFactory.getToast(
										activity,
										activity.getResources().getString(R.string.f_network_anomalies))
										.show();

							}
							// Completion is posted to the list's message queue, so it runs after
							// this callback returns.
							mPullRefreshListView.postDelayed(new Runnable() {

								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();
								}
							}, 0);

						} else {

							// Items go after the existing ones; a response without a data array
							// throws here.
							JSONArray array = obj.getJSONArray("data");

							for (int i = 0; i < array.length(); i++) {

								JSONObject object = (JSONObject) array.get(i);
								XinWenListViewBean entity = new XinWenListViewBean();
								ArrayList<String> commentNums = new ArrayList<String>();
								entity.setAppPic3(object.getString("appPic3"));
								entity.setClassify(object.getString("classify"));
								entity.setAppPic2(object.getString("appPic2"));
								entity.setAppPic1(object.getString("appPic1"));
								entity.setId(object.getString("id"));
								entity.setTitle(object.getString("title"));
								if (object.has("topicColumn")) {
									entity.setTopicColumn(object.getString("topicColumn"));
								}
								entity.setPubtime(object.getString("pubtime"));
								if (object.has("freshTime")) {
									entity.setFreshTime(object.getString("freshTime"));
								}
								entity.setShowType(object.getString("showType"));
								if (object.has("topicName")) {
									entity.setTopicName(object.getString("topicName"));
								}
								if (object.has("titleStyle")) {
									entity.setTitleStyle(object.getString("titleStyle"));
								}
								entity.setSource(object.getString("source"));
								if (object.has("readCount")) {
									entity.setReadCount(object.getString("readCount"));
								}
								entity.setPicture(object.getString("picture"));
								if (object.has("video")) {
									entity.setVideo(object.getString("video"));
								}
								if (object.has("isLink")) {
									entity.setIsLinked(object.getString("isLink"));
								}
								if (object.has("isLive")) {
									entity.setIsLive(object.getString("isLive"));
								}
								entity.setPicCount(object.getString("picCount"));
								isReading = (String) SharePreferences.getUserInfo(
										activity, "isReading", "");
								if (isReading.contains(entity.getClassify() + entity.getId())) {
									entity.setIsReading(true);
								}else {
									entity.setIsReading(false);
								}
								newsList.add(entity);
							}
							// LinkedHashSet drops later duplicates, as judged by
							// XinWenListViewBean's equals and hashCode, while keeping first-seen
							// order.
							Set<XinWenListViewBean> set = new LinkedHashSet<XinWenListViewBean>();
							set.addAll(newsList);
							List<XinWenListViewBean> list = new ArrayList<XinWenListViewBean>();
							list.addAll(set);
							newsList.clear();
							newsList.addAll(list);
							nowSize = newsList.size();
							// Growth, not the response size, decides success: a page made only of
							// duplicates counts as the end. count then stays put, so the next
							// pull-up asks for the same page again.
							if (nowSize > lastSize) {
								// notifyDataSetChanged is enough here because newsList was changed
								// in place and is still the instance the adapter was built with.
								// Where newsList is replaced by a new list (initDatas,
								// noNetState), a new adapter is built and set instead, as here when
								// the first load set none.
								if (mAdapter == null) {
									mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
									mPullRefreshListView.setAdapter(mAdapter);
								}
								mAdapter.notifyDataSetChanged();
								// count advances only here, after the list has actually grown.
								count++;
								mPullRefreshListView.postDelayed(new Runnable() {

									@Override
									public void run() {
										mPullRefreshListView.onRefreshComplete();
									}
								}, 0);
							} else {
								// A duration of 0 is Toast.LENGTH_SHORT.
								Toast.makeText(activity, "没有更多文章", 0).show();

								mPullRefreshListView.postDelayed(new Runnable() {

									@Override
									public void run() {
										mPullRefreshListView.onRefreshComplete();
									}
								}, 0);
							}
						}
					}

					@Override
					public void getFailContent(String result) {
						// count is unchanged on failure, so a retry asks for the same page.
						Toast.makeText(activity, "网络不可用", 0).show();
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
							}
						}, 0);
					}
				});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		// Positions count two rows above the news items, so position 2 maps to newsList index 0;
		// taps on those rows, or past the list's end, return early.
		position = position - 2;
		if (position < 0 || position >= newsList.size()) {
			return;
		}
		String classify = newsList.get(position).getClassify();
		// Each branch passes the item's fields and the channel as extras; "zw" is the only detail
		// branch without titleStyle.
		if ("zw".equals(classify)) {
			Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			startActivity(intent);
		} else if ("pic".equals(classify)) {
			Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			startActivity(intent);
		} else if ("sp".equals(classify)) {
			Intent intent = new Intent(activity,
					NewsZwDetailsActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			startActivity(intent);
		} else if ("zb".equals(classify)) {
			Intent intent = new Intent(activity,
					LiveActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			startActivity(intent);
		} else if ("zy".equals(classify)) {
			Intent intent = new Intent(activity,
					XinWenDetailsZhuanTiActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("isLink", newsList.get(position).getIsLinked());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			// Both "zy" and "zt" pass type "zt"; "zy" passes the link under "isLink" and "zt"
			// under "isLinked".
			intent.putExtra("type", "zt");
			startActivity(intent);
		} else if ("tp".equals(classify)) {
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText(activity, "投票新闻", 1).show();
		} else if ("zt".equals(classify)) {
			String link = newsList.get(position).getIsLinked();
			// A value starting with "jump:" has every "jump:" removed, and the remaining URI is
			// opened by whichever app handles ACTION_VIEW for it; the detail screen is skipped.
			if(link.startsWith("jump:")){
				String url = link.replace("jump:", "");
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(it);
				return;
			}
			Intent intent = new Intent(activity, XinWenZTDetailsActivity.class);
			intent.putExtra("isLinked", newsList.get(position).getIsLinked());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			intent.putExtra("type", "zt");
			startActivity(intent);
		} else if ("hm".equals(classify)) {
			Toast.makeText(activity, "华媒新闻", 1).show();
		}else if ("zwsp".equals(classify)) {
			Intent intent = new Intent(activity,
					NewsZwDetailsActivity.class);
			intent.putExtra("id", newsList.get(position).getId());
			intent.putExtra("titleStyle", newsList.get(position).getTitleStyle());
			intent.putExtra("pubtime", newsList.get(position).getPubtime());
			intent.putExtra("source", newsList.get(position).getSource());
			intent.putExtra("picture", newsList.get(position).getPicture());
			intent.putExtra("title", newsList.get(position).getTitle());
			intent.putExtra("classify", newsList.get(position).getClassify());
			intent.putExtra("freshTime", newsList.get(position).getFreshTime());
			intent.putExtra("channel",channel);
			startActivity(intent);
		}



	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			onResume();
		} else if (!isVisibleToUser) {
			onPause();
		}
	}
	@Subscribe
	public void OnEventMainThread(CancelDingYueEvent event) {
		topList.removeHeaderView(header);
		header = new HeadlinesViewYW(activity);
		header.initData(lbList);
		changeTextFont();
		topList.addHeaderView(header);
	}

	@Override
	public void refreshView() {
		if (getActivity() instanceof SkinnableActivity) {
			((SkinnableActivity) getActivity()).refreshSpecificView(view);
			((SkinnableActivity) getActivity()).refreshSpecificView(header);
		}
	}

	@Subscribe
	public void OnEventMainThread(ChangeTextFont event) {
		if (header != null) {
			changeTextFont();
		}
	}
	/**
	 * Re-reads the script setting, relabels the header's three text views and stores the setting
	 * in header.textfont. The switch label gets R.string.j_fan in "jian" mode and R.string.f_jian
	 * in "fan" mode. It also overwrites the textfont field that later result texts and labels
	 * read, and it needs a non-null header.
	 */
	public void changeTextFont(){
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		if ("jian".equals(textfont)) {
			header.goback_shouye_tv.setText(activity.getResources().getString(R.string.j_returnto_thecustomhomepage));
			header.ctrl_shift_tv.setText(activity.getResources().getString(R.string.j_fan));
			header.app_tv.setText(activity.getResources().getString(R.string.j_app_more_tj));
			header.textfont = "jian";
		} else if ("fan".equals(textfont)) {
			header.goback_shouye_tv.setText(activity.getResources().getString(R.string.f_returnto_thecustomhomepage));
			header.ctrl_shift_tv.setText(activity.getResources().getString(R.string.f_jian));
			header.app_tv.setText(activity.getResources().getString(R.string.f_app_more_tj));
			header.textfont = "fan";
		}


	}


}
