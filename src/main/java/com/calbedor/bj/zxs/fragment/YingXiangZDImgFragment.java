/*
 * Shows one channel's picture and video items in a pull-to-refresh list, with a headline carousel,
 * backed by a local JSON cache keyed by a request-URL string. After the view is built, a 3-second
 * delayed call to noNetState renders any cached list JSON at once and then asks the network for
 * page 1; when the cached JSON is null, initDatas fetches the page and stores it instead. Pulling
 * down re-requests page 1 through getRefreshDatas and the headlines through getRefreshTopDatas.
 * Pulling up appends the next page through getAddMoreDatas, with the count field as the page
 * counter. Request URL, body parameters and cache key all depend on whether the "name" argument is
 * empty (the sp_ preference values are then used) and on whether the chosen value equals "main".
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.adapter.YingXiangImgAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.dao.ImgNewsManage;
import com.calbedor.bj.zxs.dao.ImgTopNewsManage;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.listener.OnScrollYListener;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ImgHeadlinesView;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles list item clicks and, through refreshView, skin changes; the host passes channel, name,
 * fname, picture, cname, code, is_shouye and three flag strings as fragment arguments.
 */
@NBSInstrumented
public class YingXiangZDImgFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, SkinnableActivity.RefreshViewListener {

	// 刷新状态的显示控件
	private TextView m_refesh_result;
	/**
	 * Inner ListView taken from the pull-to-refresh wrapper; click positions reported through the
	 * wrapper are offset by one against mList.
	 */
	private ListView topList;
	private YingXiangImgAdapter mAdapter;
	public PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing rows for the adapter; noNetState and initDatas replace the instance and build a new
	 * adapter, while getRefreshDatas and getAddMoreDatas clear or extend it in place.
	 */
	private List<YXVideoListBean> mList = new ArrayList<YXVideoListBean>();
	/**
	 * Ids from the latest page-1 response, compared with cached ids to count new items.
	 */
	private ArrayList<String> docidList;

	/**
	 * url is the list endpoint and url_cache the base of its cache key; url_top and url_top_cache
	 * are the headline equivalents; all four are built once in onCreateView.
	 */
	private String url, url_cache, sp_shouye, sp_titleFname, shouye,
			titleFname, sp_cname, sp_code, cname, code, is_shouye, picture,
			sp_picture, isCity, isHuaMei, isQiangXiang, sp_isCity, sp_isHuaMei,
			sp_isQiangXiang, textfont, url_top, channel, url_top_cache;

	private Handler handler;
	// 加载和无网络的图片
	public ImageView ivNowLoading;
	// 动画图片
	AnimationDrawable animationDrawable;

	private AlphaAnimation myAnimation_Alpha;

	private XinWenNewsSaveBean newsBean = null;
	private XinWenNewsSaveBean topNewsBean = null;
	private ImgNewsManage mNewsManage;
	private ImgTopNewsManage mTopNewsManage;
	private AppApplication app;
	private ImgHeadlinesView header;
	private List<XinWenTopsLunBoBean> lbList;
	/**
	 * Written as the time column of every cache save or update; it is assigned only here.
	 */
	private String refreshTime = "1212121212";
	/**
	 * Page counter for load-more: the next request asks for pageIndex count + 1, pull-down resets
	 * it to 1, and it grows only when a page adds rows.
	 */
	private int count = 1; // 获取更多的次数
	private boolean isUp = true;
	private boolean isMove = false;
	private Timer timer;
	private TimerTask task;
	/**
	 * Latest vertical offset reported by the OnScrollYListener set in initView.
	 */
	private int scroll_y;

	/**
	 * Stops timers and drops every pending Handler callback, including the delayed noNetState call
	 * if it has not run yet, so it cannot touch a destroyed view.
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
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		resetCounter = 0;

	}

	/**
	 * Gets both cache managers from the application's SQL helper; channel stays "" without
	 * arguments, but Bundle.getString returns null when the key is missing.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mNewsManage = ImgNewsManage.getManage(AppApplication.getApp()
				.getSQLHelper());
		mTopNewsManage = ImgTopNewsManage.getManage(AppApplication.getApp()
				.getSQLHelper());
		app = AppApplication.getApp();

		Bundle bundle = getArguments();
		channel = "";
		if (bundle != null) {
			channel = bundle.getString("channel");
		}

	}

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Kept in a field so refreshView can hand the root view to the skinning activity.
		view = inflater.inflate(R.layout.fragment_yingxiang_image, null, false);

		// Unlike onAttach, this method needs arguments; every string read here may be null if its
		// key is absent.
		Bundle bundle = getArguments();
		shouye = bundle.getString("name");
		titleFname = bundle.getString("fname");
		picture = bundle.getString("picture");
		cname = bundle.getString("cname");
		code = bundle.getString("code");

		isCity = bundle.getString("isCity");
		isHuaMei = bundle.getString("isHuamei");
		isQiangXiang = bundle.getString("isQiaoXiang");

		is_shouye = bundle.getString("is_shouye");

		// Fallbacks used when "name" is empty: "main" for name and fname, "" for cname, code and
		// picture, and "no" for the three flags.
		sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name",
				"main");
		sp_titleFname = (String) SharePreferences.getUserInfo(activity,
				"shouye_fname", "main");
		sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname",
				"");
		sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code",
				"");
		sp_picture = (String) SharePreferences.getUserInfo(activity,
				"shouye_picture", "");

		sp_isCity = (String) SharePreferences.getUserInfo(activity,
				"shouye_isCity", "no");
		sp_isHuaMei = (String) SharePreferences.getUserInfo(activity,
				"shouye_isHuaMei", "no");
		sp_isQiangXiang = (String) SharePreferences.getUserInfo(activity,
				"shouye_isQiaoXiang", "no");

		// Read before initView, because initIndicaters and every status message choose label
		// resources by this value.
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont",
				"jian");

		// "jian" selects chs; any other value, including "fan" or an unknown one, selects cht.
		String lang = "&language=chs";
		if (!"jian".equals(textfont)) {
			lang = "&language=cht";
		}

		// Headline URLs always use the argument cname, never the sp_cname fallback.
		url_top = AppConstant.NEWS_TOPLUNBO_URL + lang + "&cname=" + cname;
		url_top_cache = "http://dw.news.example/news/newsTruns.json"
				+ lang + "&cname=" + cname;

		// Four cases pick the endpoint: for example, name empty and sp_shouye "main" gives the
		// picture/video endpoint with sp_cname; name "abc" gives the sub-level list endpoint with
		// the argument cname.
		if (shouye == null || "".equals(shouye)) {
			if ("main".equals(sp_shouye)) {
				url = AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL + lang
						+ "&cname=" + sp_cname;
				url_cache = "http://dw.news.example/news/getPvChannel.json"
						+ lang + "&cname=" + sp_cname;
			} else {
				url = AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + lang + "&cname="
						+ sp_cname;
				url_cache = "http://dw.news.example/news/getSublevelNewsList.json"
						+ lang + "&cname=" + sp_cname;
			}
		} else {
			if ("main".equals(shouye)) {
				url = AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL + lang
						+ "&cname=" + cname;
				url_cache = "http://dw.news.example/news/getPvChannel.json"
						+ lang + "&cname=" + cname;
			} else {
				url = AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + lang + "&cname="
						+ cname;
				url_cache = "http://dw.news.example/news/getSublevelNewsList.json"
						+ lang + "&cname=" + cname;
			}
		}

		// Must run after textfont is set, since initView calls initIndicaters.
		initView(view);
		return view;

	}

	/**
	 * Sets up the list with both pull directions and the scroll listener, starts the loading
	 * animation and schedules noNetState 3000 ms later.
	 */
	private void initView(View view) {
		// 加载刷新
		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);

		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_grid);
		// BOTH makes the listener receive both pull-down and pull-up events.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(this);
		initIndicaters();
		topList = mPullRefreshListView.getRefreshableView();
		topList.setHeaderDividersEnabled(false);

		// Not attached to the list here; setAdapter runs only once data arrives or a request
		// fails.
		mAdapter = new YingXiangImgAdapter(mList, getActivity());

		topList.setOnScrollListener(new OnScrollYListener(topList) {
			@Override
			protected void onScrollY(int scrolledY) {
				scroll_y = scrolledY;

			}
		});

		initRefresh();
		ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
		animationDrawable = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading_gif);
		// setBackground exists only from API 16, so older releases use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < 16) {
			ivNowLoading.setBackgroundDrawable(animationDrawable);
		} else {
			ivNowLoading.setBackground(animationDrawable);
		}
		if (animationDrawable != null && !animationDrawable.isRunning()) {
			animationDrawable.start();
		}
		ivNowLoading.setVisibility(View.VISIBLE);
		// Created on the UI thread, so the delayed runnable runs there; onDestroy clears its
		// queue.
		handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				noNetState();
			}
		}, 3000);

	}

	/**
	 * Re-derives each row's read flag from the "isReading" preference, so items opened elsewhere
	 * show as read on return; then, when NetUtil reports a state other than 0 and the loading
	 * image is visible with its animation stopped, it clicks that image to retry.
	 */
	@Override
	public void onResume() {
		super.onResume();
		m_refesh_result.setVisibility(View.GONE);
		if (mList != null) {
			String isReading = (String) SharePreferences.getUserInfo(activity,
					"isReading", "");
			for (int i = 0; i < mList.size(); i++) {
				YXVideoListBean bean = mList.get(i);
				if (isReading.contains("pic" + bean.getId())) {
					bean.setIsReading(true);
				} else {
					bean.setIsReading(false);
				}
			}
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		if (NetUtil.getNetworkState(getActivity()) != 0) {

			// The click does something only after initDatas's failure callback has installed the
			// retry listener.
			if (!animationDrawable.isRunning() && ivNowLoading.isShown()) {
				ivNowLoading.performClick();
			}

		}
	}

	/**
	 * Labels for both pull directions come from the j_ or f_ resources chosen by textfont; any
	 * other value leaves the library's defaults. The last-updated label ends with the current time
	 * as HH:mm:ss.
	 */
	private void initIndicaters() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String date = dateFormat.format(new java.util.Date());
		if ("jian".equals(textfont)) {
			mPullRefreshListView
					.getLoadingLayoutProxy()
					.setLastUpdatedLabel(
							activity.getResources().getString(
									R.string.j_last_update)
									+ date);
			ILoadingLayout startLabels = mPullRefreshListView
					.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(activity.getResources().getString(
					R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
			startLabels.setRefreshingLabel(activity.getResources().getString(
					R.string.j_being_loaded));// 刷新时
			startLabels.setReleaseLabel(activity.getResources().getString(
					R.string.j_release_to_refresh));// 下来达到一定距离时，显示的提示
			ILoadingLayout endLabels = mPullRefreshListView
					.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(
					R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
			endLabels.setRefreshingLabel(activity.getResources().getString(
					R.string.j_loading_more));// 刷新时
			endLabels.setReleaseLabel(activity.getResources().getString(
					R.string.j_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
		} else if ("fan".equals(textfont)) {

			mPullRefreshListView
					.getLoadingLayoutProxy()
					.setLastUpdatedLabel(
							activity.getResources().getString(
									R.string.f_last_update)
									+ date);
			ILoadingLayout startLabels = mPullRefreshListView
					.getLoadingLayoutProxy(true, false);
			startLabels.setPullLabel(activity.getResources().getString(
					R.string.f_drop_down_refresh));// 刚下拉时，显示的提示
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新时
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 下来达到一定距离时，显示的提示

			ILoadingLayout endLabels = mPullRefreshListView
					.getLoadingLayoutProxy(false, true);
			endLabels.setPullLabel(activity.getResources().getString(
					R.string.f_pull_up_and_get_more));// 刚上拉时，显示的提示
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 刷新时
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
		}
	}

	/**
	 * The pull-down handler closes the indicator after one second whatever the response; the
	 * response callbacks may call onRefreshComplete again later.
	 */
	private void initRefresh() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
				String date = dateFormat.format(new java.util.Date());
				if ("jian".equals(textfont)) {
					mPullRefreshListView.getLoadingLayoutProxy()
							.setLastUpdatedLabel(
									activity.getResources().getString(
											R.string.j_last_update)
											+ date);
				} else if ("fan".equals(textfont)) {
					mPullRefreshListView.getLoadingLayoutProxy()
							.setLastUpdatedLabel(
									activity.getResources().getString(
											R.string.f_last_update)
											+ date);
				}
				getRefreshDatas();

				getRefreshTopDatas();

				// Reset so the next pull-up asks for pageIndex 2.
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
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				m_refesh_result.setVisibility(View.GONE);
				getAddMoreDatas();
			}
		});
	}

	/**
	 * Shows cached rows first, then refreshes them from the network. The key is url_cache plus
	 * "&pageSize=20&pageIndex=1&pvSign=tp", with cname and code added in non-"main" cases; the
	 * suffix only forms the lookup string, since requests send their own parameters.
	 */
	private void noNetState() {

		// Fresh lists here mean the adapter built below is new as well.
		mList = new ArrayList<YXVideoListBean>();
		lbList = new ArrayList<XinWenTopsLunBoBean>();

		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + sp_cname
						+ "&code=" + sp_code);
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			}
		} else {
			if ("main".equals(shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + cname
						+ "&code=" + code);
			}
		}
		// A null cached JSON sends the first load through initDatas; otherwise cached rows show at
		// once and getRefreshDatas follows.
		String localJson = newsBean.getJson();
		try {
			if (localJson != null) {
				// Each element needs all ten keys read below; a missing one makes getString throw
				// JSONException, which the catch only prints, so the rest of this block is
				// skipped.
				JSONArray array = NBSJSONObjectInstrumentation.init(localJson)
						.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					YXVideoListBean bean = new YXVideoListBean();
					JSONObject json = (JSONObject) array.get(i);
					bean.setPubtime(json.getString("pubtime"));
					bean.setPvSign(json.getString("pvSign"));
					bean.setId(json.getString("id"));
					bean.setVideo(json.getString("video"));
					bean.setTitle(json.getString("title"));
					bean.setReadCount(json.getString("readCount"));
					bean.setImg(json.getString("img"));
					bean.setPicCount(json.getString("picCount"));
					bean.setPicType(json.getString("picType"));
					bean.setShareUrl(json.getString("shareUrl"));

					String isReading = (String) SharePreferences.getUserInfo(
							activity, "isReading", "");

					if (isReading.contains("pic" + bean.getId())) {
						bean.setIsReading(true);
					} else {
						bean.setIsReading(false);
					}

					mList.add(bean);
				}
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}

				ivNowLoading.setVisibility(View.GONE);
				mAdapter = new YingXiangImgAdapter(mList, getActivity());
				mPullRefreshListView.setAdapter(mAdapter);
				getRefreshDatas();
			} else {
				initDatas();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The top-news cache is handled separately. When it is present, the headlines are
		// refreshed from the network.
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel="
				+ channel);
		// Same pattern for headlines: cached items are parsed into lbList and a header is built,
		// then getRefreshTopDatas updates them; a null JSON or one without "data" goes to
		// initTopDatas instead.
		String topDB = topNewsBean.getJson();
		try {
			if (topDB != null) {
				JSONObject top_obj = NBSJSONObjectInstrumentation.init(topDB);
				if (top_obj.has("data")) {
					JSONArray arrayTop = top_obj.getJSONArray("data");
					for (int i = 0; i < arrayTop.length(); i++) {
						JSONObject object = arrayTop.getJSONObject(i);
						XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
						entity.setDocid(object.getString("id"));
						entity.setTitle(object.getString("title"));
						entity.setImgUrl(object.getString("picture"));
						lbList.add(entity);
					}

					if (lbList != null && lbList.size() != 0) {
						// Built only when at least one headline was parsed.
						header = new ImgHeadlinesView(activity, "图片");
						header.initData(lbList);
					}
					getRefreshTopDatas();
				} else {
					initTopDatas();
				}
			} else {
				initTopDatas();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * First network load of page 1 when no cached list exists. newsBean is read before the request
	 * so the callback can tell whether to update the cached row or insert a new one.
	 */
	private void initDatas() {

		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + sp_cname
						+ "&code=" + sp_code);
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			}
		} else {
			if ("main".equals(shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + cname
						+ "&code=" + code);
			}
		}

		// Body always carries pageIndex 1, pageSize 15 and pvSign tp; code, name and cname are
		// added only for a non-"main" choice, since the "main" case is told apart by its endpoint.
		RequestParams parameter = new RequestParams();
		parameter.addBodyParameter("pageIndex", "1");
		parameter.addBodyParameter("pageSize", "15");
		parameter.addBodyParameter("pvSign", "tp");
		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				parameter.addBodyParameter("code", sp_code);
				parameter.addBodyParameter("name", sp_shouye);
				parameter.addBodyParameter("cname", sp_cname);
			}
		} else {
			if (!"main".equals(shouye)) {
				parameter.addBodyParameter("code", code);
				parameter.addBodyParameter("name", shouye);
				parameter.addBodyParameter("cname", cname);
			}
		}

		XutilsRequestUtil.requestParamsData(parameter, url,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						// New list instance, so a new adapter is created and set below.
						mList = new ArrayList<YXVideoListBean>();
						// 第一步获取json外层的数据
						JSONArray array = NBSJSONObjectInstrumentation.init(
								result).getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							YXVideoListBean bean = new YXVideoListBean();
							JSONObject json = (JSONObject) array.get(i);
							bean.setPubtime(json.getString("pubtime"));
							bean.setPvSign(json.getString("pvSign"));
							bean.setId(json.getString("id"));
							bean.setVideo(json.getString("video"));
							bean.setTitle(json.getString("title"));
							bean.setReadCount(json.getString("readCount"));
							bean.setImg(json.getString("img"));
							bean.setPicCount(json.getString("picCount"));
							bean.setPicType(json.getString("picType"));
							bean.setShareUrl(json.getString("shareUrl"));

							String isReading = (String) SharePreferences.getUserInfo(
									activity, "isReading", "");

							if (isReading.contains("pic" + bean.getId())) {
								bean.setIsReading(true);
							} else {
								bean.setIsReading(false);
							}

							mList.add(bean);
						}
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}

						ivNowLoading.setVisibility(View.GONE);
						mAdapter = new YingXiangImgAdapter(mList, getActivity());
						mPullRefreshListView.setAdapter(mAdapter);

						// A cached row with url, time and json all non-null is overwritten;
						// otherwise a new row is saved under the same key. Keys here must match
						// those read in noNetState and getRefreshDatas, or later lookups miss.
						if (newsBean.getUrl() != null
								&& newsBean.getTime() != null
								&& newsBean.getJson() != null) {
							if (shouye == null || "".equals(shouye)) {
								if (!"main".equals(sp_shouye)) {
									mNewsManage.updateNewsData(result,
											refreshTime, url_cache
													+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
													+ sp_cname + "&code="
													+ sp_code);
								} else {
									mNewsManage.updateNewsData(result,
											refreshTime, url_cache
													+ "&pageSize=20&pageIndex=1&pvSign=tp");
								}
							} else {
								if ("main".equals(shouye)) {
									mNewsManage.updateNewsData(result,
											refreshTime, url_cache
													+ "&pageSize=20&pageIndex=1&pvSign=tp");
								} else {
									mNewsManage.updateNewsData(result,
											refreshTime, url_cache
													+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
													+ cname + "&code=" + code);
								}
							}
						} else {
							newsBean = new XinWenNewsSaveBean();
							if (shouye == null || "".equals(shouye)) {
								if (!"main".equals(sp_shouye)) {
									newsBean.setUrl(url_cache
											+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
											+ sp_cname + "&code=" + sp_code);
								} else {
									newsBean.setUrl(url_cache
											+ "&pageSize=20&pageIndex=1&pvSign=tp");
								}
							} else {
								if ("main".equals(shouye)) {
									newsBean.setUrl(url_cache
											+ "&pageSize=20&pageIndex=1&pvSign=tp");
								} else {
									newsBean.setUrl(url_cache
											+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
											+ cname + "&code=" + code);
								}
							}
							newsBean.setTime(refreshTime);
							newsBean.setJson(result);
							mNewsManage.saveNewsToDB(newsBean);
						}
						// Posted with a null argument after every successful load, once the cache
						// has been written.
						EventBus.getDefault().post(
								new GetCacheSizeEvent(null));

					}

					// On failure a toast shows and the loading image turns into the no-network
					// picture. A click on it restarts the animation and calls getRefreshDatas, and
					// onResume performs that click when the network is back.
					@Override
					public void getFailContent(String result) {
						Toast.makeText(activity, "联网失败,请检查网络设置",
								Toast.LENGTH_SHORT).show();
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						ivNowLoading.setVisibility(View.GONE);
						ivNowLoading
								.setBackgroundResource(R.drawable.iv_no_net);
						ivNowLoading.setVisibility(View.VISIBLE);

						ivNowLoading
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										NBSEventTraceEngine.onClickEventEnter(v, this);
										if (Build.VERSION.SDK_INT < 16) {
											ivNowLoading
													.setBackgroundDrawable(animationDrawable);
										} else {
											ivNowLoading
													.setBackground(animationDrawable);
										}
										animationDrawable.start();
										getRefreshDatas();
										NBSEventTraceEngine.onClickEventExit();
									}
								});
						// Attaches the adapter created in initView, over whatever mList holds at
						// that moment.
						mPullRefreshListView.setAdapter(mAdapter);
					}
				});

	}

	/**
	 * Fetches up to five headlines for the channel (searchType 1) and stores the response under
	 * url_top_cache plus "?channel=". topNewsBean is read first to choose between update and
	 * insert; a failure is only logged.
	 */
	private void initTopDatas() {
		// 头条
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel="
				+ channel);
		lbList = new ArrayList<XinWenTopsLunBoBean>();
		// The channel goes into the query only after conversion by GBK_utf8.hanZiUtf8.
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel="
				+ channel_str;

		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject obj = NBSJSONObjectInstrumentation
								.init(result);
						// A response without "data" adds no items but is still saved below, so the
						// next noNetState finds no "data" and calls this method again.
						if (obj.has("data")) {
							JSONArray arrayTop = obj.getJSONArray("data");
							for (int i = 0; i < arrayTop.length(); i++) {
								JSONObject object = arrayTop.getJSONObject(i);
								XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
								entity.setDocid(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setImgUrl(object.getString("picture"));
								lbList.add(entity);
							}
						}
						if (lbList != null && lbList.size() != 0) {
							header = new ImgHeadlinesView(activity, "图片");
							header.initData(lbList);
						}
						if (topNewsBean.getUrl() != null
								&& topNewsBean.getTime() != null
								&& topNewsBean.getJson() != null) {
							mTopNewsManage.updateNewsData(result, refreshTime,
									url_top_cache + "?channel=" + channel);
						} else {
							topNewsBean = new XinWenNewsSaveBean();
							topNewsBean.setUrl(url_top_cache + "?channel="
									+ channel);
							topNewsBean.setTime(refreshTime);
							topNewsBean.setJson(result);
							mTopNewsManage.saveNewsToDB(topNewsBean);
						}
						EventBus.getDefault().post(
								new GetCacheSizeEvent(null));

					}

					@Override
					public void getFailContent(String result) {
						Log.e("ERROR：", "请求数据不成功");
					}
				});
	}

	/**
	 * mList index is position minus one, so position 0 is ignored. Only pvSign "tp" or "zw" opens
	 * NewsZwDetailsActivity, with the same extras in both cases; other values do nothing. When the
	 * chosen name is "main", the title extras are a fixed string; otherwise they come from name
	 * and fname.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);

		if (position > 0) {
			String pvSign = mList.get(position - 1).getPvSign();
			if ("tp".equals(pvSign)) {
				Intent intent = new Intent(activity,
						NewsZwDetailsActivity.class);
				intent.putExtra("id", mList.get(position - 1).getId());
				intent.putExtra("picture", mList.get(position - 1).getImg());
				intent.putExtra("title", mList.get(position - 1).getTitle());
				intent.putExtra("pubtime", mList.get(position - 1).getPubtime());
				if (shouye == null || "".equals(shouye)) {
					if ("main".equals(sp_shouye)) {
						intent.putExtra("titlename", "示例资讯");
						intent.putExtra("titleFname", "示例资讯");
					} else {
						intent.putExtra("titlename", sp_shouye);
						intent.putExtra("titleFname", sp_titleFname);
					}
				} else {
					if ("main".equals(shouye)) {
						intent.putExtra("titlename", "示例资讯");
						intent.putExtra("titleFname", "示例资讯");
					} else {
						intent.putExtra("titlename", shouye);
						intent.putExtra("titleFname", titleFname);
					}
				}
				intent.putExtra("classify", "pic");
				startActivity(intent);
			} else if ("zw".equals(pvSign)) {
				Intent intent = new Intent(activity,
						NewsZwDetailsActivity.class);
				intent.putExtra("id", mList.get(position - 1).getId());
				intent.putExtra("picture", mList.get(position - 1).getImg());
				intent.putExtra("title", mList.get(position - 1).getTitle());
				intent.putExtra("pubtime", mList.get(position - 1).getPubtime());
				intent.putExtra("classify", "pic");

				if (shouye == null || "".equals(shouye)) {
					if ("main".equals(sp_shouye)) {
						intent.putExtra("titlename", "示例资讯");
						intent.putExtra("titleFname", "示例资讯");
					} else {
						intent.putExtra("titlename", sp_shouye);
						intent.putExtra("titleFname", sp_titleFname);
					}
				} else {
					if ("main".equals(shouye)) {
						intent.putExtra("titlename", "示例资讯");
						intent.putExtra("titleFname", "示例资讯");
					} else {
						intent.putExtra("titlename", shouye);
						intent.putExtra("titleFname", titleFname);
					}
				}
				startActivity(intent);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	/**
	 * Row count of list plus headlines taken at the start of each refresh.
	 */
	int news_size_old;

	/**
	 * Refreshes page 1. With a non-empty response the rows are replaced and the ids are compared
	 * with the cached ids: new ids lead to a count message and a cache write, none to a "latest"
	 * message without a write. An empty data array or a failure shows the connection message.
	 */
	private void getRefreshDatas() {
		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + sp_cname
						+ "&code=" + sp_code);
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			}
		} else {
			if ("main".equals(shouye)) {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp");
			} else {
				newsBean = mNewsManage.getNewsFromDB(url_cache
						+ "&pageSize=20&pageIndex=1&pvSign=tp&cname=" + cname
						+ "&code=" + code);
			}
		}

		// Skipped while lbList is still null, which happens when a pull-down comes before
		// noNetState has run.
		if (mList != null && lbList != null) {
			news_size_old = mList.size() + lbList.size();
		}
		RequestParams parameter = new RequestParams();
		parameter.addBodyParameter("pageIndex", "1");
		parameter.addBodyParameter("pageSize", "15");
		parameter.addBodyParameter("pvSign", "tp");
		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				parameter.addBodyParameter("code", sp_code);
				parameter.addBodyParameter("name", sp_shouye);
				parameter.addBodyParameter("cname", sp_cname);
			}
		} else {
			if (!"main".equals(shouye)) {
				parameter.addBodyParameter("code", code);
				parameter.addBodyParameter("name", shouye);
				parameter.addBodyParameter("cname", cname);
			}
		}

		XutilsRequestUtil.requestParamsData(parameter, url,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						// 第一步获取json外层的数据
						JSONArray array = NBSJSONObjectInstrumentation.init
								(result).getJSONArray("data");
						if (array.length() != 0) {
							// Cleared in place, then wrapped in a new adapter below.
							mList.clear();
							docidList = new ArrayList<String>();
							for (int i = 0; i < array.length(); i++) {	
								YXVideoListBean bean = new YXVideoListBean();
								JSONObject json = (JSONObject) array.get(i);
								bean.setPubtime(json.getString("pubtime"));
								bean.setPvSign(json.getString("pvSign"));
								bean.setId(json.getString("id"));
								docidList.add(json.getString("id"));
								bean.setVideo(json.getString("video"));
								bean.setTitle(json.getString("title"));
								bean.setReadCount(json.getString("readCount"));
								bean.setImg(json.getString("img"));
								bean.setPicCount(json.getString("picCount"));
								bean.setPicType(json.getString("picType"));
								bean.setShareUrl(json.getString("shareUrl"));
								String isReading = (String) SharePreferences
										.getUserInfo(activity, "isReading", "");

								if (isReading.contains("pic" + bean.getId())) {
									bean.setIsReading(true);
								} else {
									bean.setIsReading(false);
								}

								mList.add(bean);
							}
							if (animationDrawable != null
									&& animationDrawable.isRunning()) {
								animationDrawable.stop();
							}

							ivNowLoading.setVisibility(View.GONE);
							mAdapter = new YingXiangImgAdapter(mList,
									getActivity());
							mPullRefreshListView.setAdapter(mAdapter);
							if (docidList != null && docidList.size() != 0) {
								// Ids from the cached JSON, re-read here so the comparison uses
								// the row as it stands now.
								Set<String> noNet_beans = new HashSet<String>();
								if (shouye == null || "".equals(shouye)) {
									if (!"main".equals(sp_shouye)) {

										newsBean = mNewsManage
												.getNewsFromDB(url_cache
														+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
														+ sp_cname
														+ "&code=" + sp_code);
									} else {
										newsBean = mNewsManage
												.getNewsFromDB(url_cache
														+ "&pageSize=20&pageIndex=1&pvSign=tp");
									}
								} else {
									if ("main".equals(shouye)) {
										newsBean = mNewsManage
												.getNewsFromDB(url_cache
														+ "&pageSize=20&pageIndex=1&pvSign=tp");
									} else {
										newsBean = mNewsManage
												.getNewsFromDB(url_cache
														+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
														+ cname + "&code="
														+ code);
									}
								}

								String localJson = newsBean.getJson();
								// With a null cached JSON, or a parse error that the empty catch
								// swallows, no message shows and nothing is cached here.
								if (localJson != null) {
									try {
										JSONArray array_noNet = NBSJSONObjectInstrumentation
												.init(localJson).getJSONArray(
														"data");

										for (int i = 0; i < array_noNet
												.length(); i++) {
											noNet_beans
													.add(((JSONObject) array_noNet
															.get(i))
															.getString("id"));

										}

										// An empty cached data array gives an empty set, so no
										// message shows and nothing is cached.
										if (noNet_beans != null
												&& noNet_beans.size() != 0) {
											for (String docid : docidList) {
												if (!noNet_beans.contains(docid)) {
													// Example: cached ids {a, b, c} and response ids [a,
													// d, e] give 2. The field is reset only inside the
													// delayed runnable, so two refreshes within one
													// second add up.
													beforeSize++;
												}
											}

											// The message is the updated_the label, the count,
											// then the new_content label, shown after one second
											// and faded through Utils.alphaAnimation.
											if (beforeSize != 0) {
												mPullRefreshListView
														.postDelayed(
																new Runnable() {
																	@Override
																	public void run() {
																		mPullRefreshListView
																				.onRefreshComplete();
																		m_refesh_result
																				.setVisibility(View.VISIBLE);
																		if ("jian"
																				.equals(textfont)) {
																			m_refesh_result
																					.setText(activity
																							.getResources()
																							.getString(
																									R.string.j_updated_the)
																							+ (beforeSize)
																							+ activity
																									.getResources()
																									.getString(
																											R.string.j_new_content));
																		} else if ("fan"
																				.equals(textfont)) {
																			m_refesh_result
																					.setText(activity
																							.getResources()
																							.getString(
																									R.string.f_updated_the)
																							+ (beforeSize)
																							+ activity
																									.getResources()
																									.getString(
																											R.string.f_new_content));
																		}
																		Utils.alphaAnimation(
																				m_refesh_result,
																				0);
																		// Reset after display so the next refresh counts
																		// from zero.
																		beforeSize = 0;
																	}
																}, 1000);

												// Same update-or-insert rule and key as initDatas;
												// the cache is written only when new ids arrived.
												if (newsBean.getUrl() != null
														&& newsBean.getTime() != null
														&& newsBean.getJson() != null) {
													if (shouye == null
															|| "".equals(shouye)) {
														if (!"main"
																.equals(sp_shouye)) {
															mNewsManage
																	.updateNewsData(
																			result,
																			refreshTime,
																			url_cache
																					+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
																					+ sp_cname
																					+ "&code="
																					+ sp_code);
														} else {
															mNewsManage
																	.updateNewsData(
																			result,
																			refreshTime,
																			url_cache
																					+ "&pageSize=20&pageIndex=1&pvSign=tp");
														}
													} else {
														if ("main"
																.equals(shouye)) {
															mNewsManage
																	.updateNewsData(
																			result,
																			refreshTime,
																			url_cache
																					+ "&pageSize=20&pageIndex=1&pvSign=tp");
														} else {
															mNewsManage
																	.updateNewsData(
																			result,
																			refreshTime,
																			url_cache
																					+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
																					+ cname
																					+ "&code="
																					+ code);
														}
													}
												} else {
													newsBean = new XinWenNewsSaveBean();
													if (shouye == null
															|| "".equals(shouye)) {
														if (!"main"
																.equals(sp_shouye)) {
															newsBean.setUrl(url_cache
																	+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
																	+ sp_cname
																	+ "&code="
																	+ sp_code);
														} else {
															newsBean.setUrl(url_cache
																	+ "&pageSize=20&pageIndex=1&pvSign=tp");
														}
													} else {
														if ("main"
																.equals(shouye)) {
															newsBean.setUrl(url_cache
																	+ "&pageSize=20&pageIndex=1&pvSign=tp");
														} else {
															newsBean.setUrl(url_cache
																	+ "&pageSize=20&pageIndex=1&pvSign=tp&cname="
																	+ cname
																	+ "&code="
																	+ code);
														}
													}
													newsBean.setTime(refreshTime);
													newsBean.setJson(result);
													mNewsManage
															.saveNewsToDB(newsBean);
												}
											} else {
												// No new ids: the "latest" label shows and the
												// cached row stays unchanged.
												mPullRefreshListView
														.postDelayed(
																new Runnable() {
																	@Override
																	public void run() {
																		mPullRefreshListView
																				.onRefreshComplete();
																		m_refesh_result
																				.setVisibility(View.VISIBLE);
																		if ("jian"
																				.equals(textfont)) {
																			m_refesh_result
																					.setText(activity
																							.getResources()
																							.getString(
																									R.string.j_is_the_latest));
																		} else if ("fan"
																				.equals(textfont)) {
																			m_refesh_result
																					.setText(activity
																							.getResources()
																							.getString(
																									R.string.f_is_the_latest));
																		}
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

						} else {
							// An empty data array gets the same unable-to-connect message as a
							// failed request.
							mPullRefreshListView.postDelayed(new Runnable() {
								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();
									m_refesh_result.setVisibility(View.VISIBLE);
									if ("jian".equals(textfont)) {
										m_refesh_result
												.setText(activity
														.getResources()
														.getString(
																R.string.j_unable_to_connect_to_network));
									} else if ("fan".equals(textfont)) {
										m_refesh_result
												.setText(activity
														.getResources()
														.getString(
																R.string.f_unable_to_connect_to_network));
									}
									Utils.alphaAnimation(m_refesh_result, 0);
								}
							}, 1000);
						}
						EventBus.getDefault().post(
								new GetCacheSizeEvent(null));
					}

					@Override
					public void getFailContent(String result) {
						// Closes the indicator and shows the unable-to-connect message after one
						// second.
						mPullRefreshListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
								m_refesh_result.setVisibility(View.VISIBLE);
								if ("jian".equals(textfont)) {
									m_refesh_result.setText(activity
											.getResources().getString(
													R.string.j_unable_to_connect_to_network));
								} else if ("fan".equals(textfont)) {
									m_refesh_result.setText(activity
											.getResources().getString(
													R.string.f_unable_to_connect_to_network));
								}
								Utils.alphaAnimation(m_refesh_result, 0);
							}
						}, 1000);
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}

						// Rows already on screen stay visible; the no-network picture appears only
						// when nothing is loaded, and no retry listener is set on this path.
						if (mList == null || mList.isEmpty()) {
							ivNowLoading
									.setBackgroundResource(R.drawable.iv_no_net);
							ivNowLoading.setVisibility(View.VISIBLE);
						} else {
							ivNowLoading.setVisibility(View.GONE);
						}

					}
				});

	}
	
	/**
	 * Updates headlines from the network without writing the cache; only a non-empty data array
	 * replaces lbList and rebuilds the header, and failures are ignored.
	 */
	private void getRefreshTopDatas() {
		// 头条
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel="
				+ channel_str;
		XutilsRequestUtil.requestParamsData(url_str,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONArray arrayTop = NBSJSONObjectInstrumentation
								.init(result).getJSONArray("data");
						if (arrayTop.length() != 0) {
							// Relies on lbList having been created earlier by noNetState or
							// initTopDatas.
							lbList.clear();
							for (int i = 0; i < arrayTop.length(); i++) {
								JSONObject object = arrayTop.getJSONObject(i);
								XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
								entity.setDocid(object.getString("id"));
								entity.setTitle(object.getString("title"));
								entity.setImgUrl(object.getString("picture"));
								lbList.add(entity);
							}
							if (lbList.size() != 0) {
								// Uses a different header label than noNetState and initTopDatas.
								header = new ImgHeadlinesView(activity, "其他");
								header.initData(lbList);

							}
							
						}
						

					}

					@Override
					public void getFailContent(String result) {
						

					}
				});

	}


	/**
	 * Requests pageIndex count + 1 with pageSize 15 and the same name-based parameters as the
	 * page-1 requests, then appends the results to mList.
	 */
	private void getAddMoreDatas() {
		// Row count before the load, compared with the deduplicated count to tell whether the page
		// added anything.
		lastSize = mList.size();
		url.replace("documents",
				"next_" + count);
		RequestParams parameter = new RequestParams();
		parameter.addBodyParameter("pageIndex", (count + 1) + "");
		parameter.addBodyParameter("pageSize", "15");
		parameter.addBodyParameter("pvSign", "tp");
		if (shouye == null || "".equals(shouye)) {
			if (!"main".equals(sp_shouye)) {
				parameter.addBodyParameter("code", sp_code);
				parameter.addBodyParameter("name", sp_shouye);
				parameter.addBodyParameter("cname", sp_cname);
			}
		} else {
			if (!"main".equals(shouye)) {
				parameter.addBodyParameter("code", code);
				parameter.addBodyParameter("name", shouye);
				parameter.addBodyParameter("cname", cname);
			}
		}

		XutilsRequestUtil.requestParamsData(parameter, url,
				new CallBackResponseContent() {

					@Override
					public void getResponseContent(String result)
							throws Exception {
						JSONObject obj = NBSJSONObjectInstrumentation
								.init(result);

						// msgcode "-1" shows the network-anomaly toast and closes the indicator
						// without adding rows or changing count.
						if ("-1".equals(obj.getString("msgcode"))) {
							if ("jian".equals(textfont)) {
								ToastFactory.getToast(activity,
										activity.getResources().getString(R.string.j_network_anomalies)).show();
							} else if ("fan".equals(textfont)) {
								ToastFactory.getToast(activity,
										activity.getResources().getString(R.string.f_network_anomalies)).show();
							}
							// A zero delay defers onRefreshComplete to a later turn of the UI
							// message queue instead of calling it inside the callback.
							mPullRefreshListView.postDelayed(new Runnable() {
								@Override
								public void run() {
									mPullRefreshListView.onRefreshComplete();
								}
							}, 0);
						} else {
							JSONArray array = obj.getJSONArray("data");
							for (int i = 0; i < array.length(); i++) {
								YXVideoListBean bean = new YXVideoListBean();
								JSONObject json = (JSONObject) array.get(i);
								bean.setPubtime(json.getString("pubtime"));
								bean.setPvSign(json.getString("pvSign"));
								bean.setId(json.getString("id"));
								bean.setVideo(json.getString("video"));
								bean.setTitle(json.getString("title"));
								bean.setReadCount(json.getString("readCount"));
								bean.setImg(json.getString("img"));
								bean.setPicCount(json.getString("picCount"));
								bean.setPicType(json.getString("picType"));
								bean.setShareUrl(json.getString("shareUrl"));
								String isReading = (String) SharePreferences
										.getUserInfo(activity, "isReading", "");

								if (isReading.contains("pic" + bean.getId())) {
									bean.setIsReading(true);
								} else {
									bean.setIsReading(false);
								}

								mList.add(bean);
							}

							// Drops duplicates as defined by YXVideoListBean's equals and
							// hashCode; LinkedHashSet keeps first-seen order, so older rows stay
							// ahead of new ones.
							Set<YXVideoListBean> set = new LinkedHashSet<YXVideoListBean>();
							set.addAll(mList);
							List<YXVideoListBean> list2 = new ArrayList<YXVideoListBean>();
							list2.addAll(set);
							mList.clear();
							mList.addAll(list2);

							nowSize = mList.size();

							// Example: 15 rows plus a page of 15 unseen rows gives 30 > 15, so
							// count goes 1 to 2 and the next pull-up asks for pageIndex 3.
							// Otherwise count is unchanged and the same page is asked for again.
							if (nowSize > lastSize) {
								// The adapter already wraps this same mList instance, so a notify
								// is enough here.
								mAdapter.notifyDataSetChanged();
								count++;
								mPullRefreshListView.postDelayed(
										new Runnable() {
											@Override
											public void run() {
												mPullRefreshListView
														.onRefreshComplete();
											}
										}, 0);
							} else {
								Toast.makeText(activity, "没有更多文章",
										Toast.LENGTH_SHORT).show();
								mPullRefreshListView.postDelayed(
										new Runnable() {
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
						// On failure count and rows stay unchanged, so the next pull-up asks for
						// the same page.
						Toast.makeText(getActivity(), "网络不可用",
								Toast.LENGTH_SHORT).show();
						mPullRefreshListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
							}
						}, 0);
					}
				});

	}

	private int lastSize;
	/**
	 * Static, so every instance of this fragment shares it.
	 */
	public static int nowSize;

	int resetCounter = 0;
	/**
	 * Shared by the refresh callback, which counts new ids, and its delayed runnable, which shows
	 * and resets them.
	 */
	int beforeSize = 0;

	/**
	 * Calls onResume when the fragment becomes visible while already resumed, so read flags and
	 * the retry check run again, and onPause when it becomes hidden.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// 可见时重新执行onResume，不可见时执行onPause
		if (isVisibleToUser && this.isResumed()) {
			onResume();
		} else if (!isVisibleToUser) {
			onPause();
		}
	}

	/**
	 * On a skin change the root view is passed to the host, if the host is a SkinnableActivity, to
	 * reapply styles.
	 */
	@Override
	public void refreshView() {
		if (getActivity() instanceof SkinnableActivity) {
			((SkinnableActivity) getActivity()).refreshSpecificView(view);
		}
	}

}
