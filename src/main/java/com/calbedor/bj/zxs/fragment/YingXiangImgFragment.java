/*
 * Shows a pull-to-refresh list of picture news items for one channel, with a search header row and
 * a carousel of top items. onAttach reads the channel and cname arguments and the saved script
 * preference ("jian" or other) to build request URLs and database cache keys. Three seconds after
 * the view is built, noNetState fills the list from the local cache and then refreshes from the
 * network, or falls back to initDatas and initTopDatas when nothing usable is cached. Pull-down
 * runs getRefreshDatas and getRefreshTopDatas to replace page 1 and report how many ids are new
 * compared with the cache; pull-up runs getAddMoreDatas to append the next page, remove duplicates
 * and advance count. An item shows as read when the "isReading" preference string contains "pic"
 * followed by its id.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.adapter.YingXiangImgAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.dao.ImgNewsManage;
import com.calbedor.bj.zxs.dao.ImgTopNewsManage;
import com.calbedor.bj.zxs.event.ChangeTextFont;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 影像界面下图片fragment
 *
 */
@NBSInstrumented
public class YingXiangImgFragment extends BaseFragment implements AdapterView.OnItemClickListener, SkinnableActivity.RefreshViewListener {
	/**是否显示更新条数长条*/
	private TextView m_refesh_result;
	/**
	 * Ids of the latest page-1 response, filled by getRefreshDatas and compared against the ids in
	 * the cached JSON to count new items.
	 */
	private ArrayList<String> docidList;
	/**
	 * Search header row inflated from headview_new; it is added as a ListView header before
	 * setAdapter in noNetState and initDatas, which is why onItemClick shifts positions.
	 */
	private LinearLayout hearderViewLayout;
	/**
	 * Inner ListView of mPullRefreshListView; header views and the scroll listener are attached to
	 * it.
	 */
	private ListView topList;
	/**
	 * Items shown by the adapter. noNetState and initDatas assign a new list, getRefreshDatas
	 * clears and refills it, and getAddMoreDatas appends to it and then removes duplicates.
	 */
	private List<YXVideoListBean> mList = new ArrayList<>();
	/**
	 * Carousel items. noNetState and initTopDatas create a new list, and getRefreshTopDatas clears
	 * and refills it only when the response has a non-empty "data" array.
	 */
	private List<XinWenTopsLunBoBean> lbList;
	/**
	 * Carousel view, rebuilt with the "图片" label from cache or first load and with "其他" after a
	 * pull-down refresh.
	 */
	private ImgHeadlinesView header;
	/**轮播图历史缓存*/
	private ImgTopNewsManage mTopNewsManage;
	/**列表信息历史缓存*/
	private ImgNewsManage mNewsManage;
	/**
	 * Cache row for the page-1 list. When its url, time and json are all non-null the row is
	 * updated in place; otherwise a new bean is saved.
	 */
	private XinWenNewsSaveBean newsBean = null;
	/**
	 * Cache row for the carousel, read and written by the same update-or-save rule as newsBean.
	 */
	private XinWenNewsSaveBean topNewsBean = null;
	/**缓存时的提交时间*/
	private String refreshTime = "1212121212";
	private TextView cet_search_tv;
	/**从网络加载图片的请求地址*/
	private String url;
	/**轮播图URL*/
	private String url_top;
	/**
	 * Base of the list cache key. The page-1 key is url_cache plus
	 * "&pageSize=20&pageIndex=1&pvSign=tp", and every read and write uses that exact string, so a
	 * change must be made in all places. The key is only used for lookup; the request itself sends
	 * pageSize 15.
	 */
	private String url_cache;
	/**
	 * Base of the carousel cache key, used as url_top_cache + "?channel=" + channel.
	 */
	private String url_top_cache;
	/**
	 * Taken from the "channel" argument, or "" when there are no arguments; it is encoded with
	 * GBK_utf8.hanZiUtf8 before it goes into carousel requests.
	 */
	private String channel;
	/**
	 * Taken from the "cname" argument, or "" when there are no arguments, and appended to all four
	 * URLs.
	 */
	private String cname;
	private AlphaAnimation myAnimation_Alpha;
	private YingXiangImgAdapter mAdapter;
	public PullToRefreshListView mPullRefreshListView;
	/**PageIndex*/
	private int count = 1;
	/**
	 * Root view, kept so refreshView can apply skin changes to it.
	 */
	private View view;
	/**
	 * Runs the delayed noNetState call; onDestroy removes its callbacks so that load cannot run
	 * after the fragment is destroyed.
	 */
	private Handler handler;
	/**
	 * Last vertical scroll offset reported by the OnScrollYListener.
	 */
	private int scroll_y;
	/**设置当前字体样式*/
	private String textfont;
	/** 加载中 */
	public ImageView ivNowLoading;
	/**
	 * Loading animation from loading_gif, started in initView and stopped when list data or a list
	 * failure arrives.
	 */
	AnimationDrawable animationDrawable;
	private AppApplication app;
	private TimerTask task;
	private Timer timer;
	/** 上拉加载前列表的条数 */
	private int lastSize;
	/**
	 * Static, so it is shared by every instance of this fragment; it holds the list size after the
	 * last de-duplication in getAddMoreDatas.
	 */
	public static int nowSize;

	/**
	 * Undoes the setup: the EventBus unregistration pairs with the registration in onAttach, and
	 * the handler callbacks are cleared so a pending noNetState does not touch a destroyed view.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		pendingCount=0;
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
    private boolean isUp=true;  
    private boolean isMove=false;
	/**
	 * Runs before onCreateView, so the cache managers, URLs and textfont are ready when initView
	 * and the delayed load use them.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
		mNewsManage = ImgNewsManage.getManage(AppApplication.getApp().getSQLHelper());
		mTopNewsManage = ImgTopNewsManage.getManage(AppApplication.getApp().getSQLHelper());
		app = AppApplication.getApp();
		Bundle bundle=getArguments();
		// With no arguments, channel and cname are "" and the URLs end in "&cname=".
		channel=bundle!=null?bundle.getString("channel"):"";
		cname=bundle!=null?bundle.getString("cname"):"";
        textfont = (String) SharePreferences.getUserInfo(activity,"textfont","jian");
        String lan = "";
		// Any stored value other than "jian" selects "&language=cht". For example, with textfont
		// "jian" and cname "X", url becomes ZXS_YINGXIANG_PIC_VIDEO_URL + "&language=chs&cname=X".
		if("jian".equals(textfont)){
			lan = "&language=chs";
		}else{
			lan = "&language=cht";
		}
		url = AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL +lan+ "&cname=" + cname;
		url_top = AppConstant.NEWS_TOPLUNBO_URL +lan+ "&cname=" + cname;
		// These two URLs are never requested; they only serve as the base of the database cache
		// keys.
		url_cache = "http://dw.news.example/news/getPvChannel.json"+lan+"&cname="+cname;
		url_top_cache = "http://dw.news.example/news/newsTruns.json"+lan+"&cname="+cname;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root's layout parameters are not resolved against
		// the container.
		view = inflater.inflate(R.layout.fragment_yingxiang_image, null, false);
		initView(view);
		return view;
	}


	/**
	 * Builds the header, list and loading indicator. The adapter is created here but attached only
	 * when data arrives, and the first load is scheduled 3000 ms later.
	 */
	private void initView(View view) {
		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
		hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
		RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
		cet_search_tv = (TextView) hearderViewLayout.findViewById(R.id.cet_search_tv);
		xw_search_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Intent intent = new Intent(activity,XinWenSearchActivity.class);
				intent.putExtra("type", "main");
				activity.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_grid);
		// BOTH enables pull-down (refresh page 1) and pull-up (load the next page); initRefresh
		// handles both gestures.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(this);
		// Must follow the assignment of mPullRefreshListView, because the labels are set through
		// its loading layout proxies.
		initIndicaters();
		topList = mPullRefreshListView.getRefreshableView();
		topList.setHeaderDividersEnabled(false);
		mAdapter = new YingXiangImgAdapter(mList, activity);
		topList.setOnScrollListener(new OnScrollYListener(topList) {
			@Override
			protected void onScrollY(int scrolledY) {
				scroll_y = scrolledY;
			}
		});
		initRefresh();
		ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
		animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
		// View.setBackground exists only from API 16, so older devices use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < 16){
			ivNowLoading.setBackgroundDrawable(animationDrawable);
		} else {
			ivNowLoading.setBackground(animationDrawable);
		}
		if(animationDrawable!=null){
			if (!animationDrawable.isRunning()) {
				animationDrawable.start();
			}
		}
		ivNowLoading.setVisibility(View.VISIBLE);
		handler = new Handler();
		// After 3 s the cache is read and the list is filled; the loading animation stays visible
		// until then.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				noNetState();
			}
		}, 3000);
	}
	
	/**
	 * setUserVisibleHint also calls this method directly, so it runs when the tab becomes visible
	 * as well as on lifecycle resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		changeTextFont();
		m_refesh_result.setVisibility(View.GONE);
		if(mList!=null){
			// Read flags are recomputed from the preference on every resume, so items marked read
			// since the list was built show as read.
			String isReading= (String) SharePreferences.getUserInfo(activity,"isReading","");
			for (int i = 0; i < mList.size(); i++) {
				YXVideoListBean bean=mList.get(i);
				if(isReading.contains("pic"+bean.getId())){
					bean.setIsReading(true);
				}else{
					bean.setIsReading(false);
				}
			}
		}
		if(mAdapter!=null){
			mAdapter.notifyDataSetChanged();
		}
		// When NetUtil.getNetworkState returns non-zero, the animation is stopped and the
		// indicator is still shown, a click on the indicator runs the retry listener that
		// initDatas installs on failure, which restarts the animation and calls getRefreshDatas.
		if(NetUtil.getNetworkState(getActivity())!=0){
			if(!animationDrawable.isRunning()){
				if(ivNowLoading.isShown()){
					ivNowLoading.performClick();
				}
			}
		}
	}
	
	/**
	 * 设置下拉刷新样式
	 */
	private void initIndicaters() {
		// Sets the pull labels for the textfont read in onAttach. Only "jian" and "fan" set
		// labels; any other value leaves the library's defaults. The last-updated label shows the
		// time as HH:mm:ss.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = dateFormat.format(new Date());// 获取当前时间格式化之后时间
		if("jian".equals(textfont)){
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update)+time);
			ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true,false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新时
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));
			ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false,true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 刷新时
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));
		}else if("fan".equals(textfont)){
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update)+time);
			ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true,false);
			startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh)); // 刚下拉时，显示的提示
			startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));  // 刷新时
			startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));
			ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false,true);
			endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚上拉时，显示的提示
			endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 刷新时
			endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));
		}
	}
	
	/**
	 * 刷新控制
	 *
	 */
	private void initRefresh() {
		// Pull-down resets paging and completes the refresh gesture after 1000 ms whether or not
		// the responses have arrived. Pull-up leaves completion to getAddMoreDatas, which
		// completes it in every callback branch.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// 下拉刷新
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
				String time = dateFormat.format(new Date());// 获取当前时间格式化之后时间
				if("jian".equals(textfont)){
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update)+time);
				}else if("fan".equals(textfont)){
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update)+time);
				}
				// Both requests read lbList and mList, so they rely on noNetState or initTopDatas
				// having already created lbList.
				getRefreshDatas();
				getRefreshTopDatas();
				// After a pull-down the next pull-up asks for page 2 again.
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

			// 上拉加载更多
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Hides the result banner left by a previous pull-down before loading more.
				m_refesh_result.setVisibility(View.GONE);
				getAddMoreDatas();
			}
		});
		
	}
	/**
	 * 读取历史缓存,没有缓存时从网络请求
	 */
	private void noNetState() {
		// Cache first: a cached page-1 JSON is parsed and shown at once, then getRefreshDatas
		// fetches fresh data. A missing JSON, or a JSONException while parsing it, falls back to
		// initDatas, which builds a new mList from the network and so replaces any items parsed
		// before the error.
		mList = new ArrayList<>();
		lbList = new ArrayList<>();
		newsBean = mNewsManage.getNewsFromDB(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
		String newsBeanJson = newsBean.getJson();
		try {
			if (newsBeanJson != null) {
				JSONObject obj = NBSJSONObjectInstrumentation.init(newsBeanJson);
				JSONArray array = obj.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					YXVideoListBean entity = new YXVideoListBean();
					JSONObject object = (JSONObject) array.get(i);
					entity.setPubtime(object.getString("pubtime"));
					entity.setPvSign(object.getString("pvSign"));
					entity.setId(object.getString("id"));
					entity.setVideo(object.getString("video"));
					entity.setTitle(object.getString("title"));
					entity.setReadCount(object.getString("readCount"));
					entity.setImg(object.getString("img"));
					entity.setPicCount(object.getString("picCount"));
					entity.setPicType(object.getString("picType"));
					entity.setShareUrl(object.getString("shareUrl"));
					// Read state is kept as one preference string; an id counts as read when
					// "pic"+id occurs anywhere in it.
					String isReading= (String) SharePreferences.getUserInfo(activity,"isReading","");
					if(isReading.contains("pic"+entity.getId())){
						entity.setIsReading(true);
					}else{
						entity.setIsReading(false);
					}
					mList.add(entity);
				}
				//取消动画
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				mAdapter = new YingXiangImgAdapter(mList, activity);
				// The header is added before setAdapter, which older ListView versions require.
				topList.addHeaderView(hearderViewLayout);
				mPullRefreshListView.setAdapter(mAdapter);
				getRefreshDatas();
			}else{
				initDatas();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			initDatas();
		}
		// The carousel is handled on its own. Cached data with a "data" key is shown and then
		// refreshed by getRefreshTopDatas; otherwise initTopDatas fetches it. A JSONException here
		// is only printed, with no network fallback.
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel=" + channel);
		String topBeansJson = topNewsBean.getJson();
		try {
			if (topBeansJson != null) {
				JSONObject top_obj = NBSJSONObjectInstrumentation.init(topBeansJson);
				if (top_obj.has("data")) {
					JSONArray arrayTop = top_obj.getJSONArray("data");
					//添加进listview
					for (int i = 0; i < arrayTop.length(); i++) {
						JSONObject top_entity = arrayTop.getJSONObject(i);
						XinWenTopsLunBoBean item = new XinWenTopsLunBoBean();
						item.setDocid(top_entity.getString("id"));
						item.setTitle(top_entity.getString("title"));
						item.setImgUrl(top_entity.getString("picture"));
						lbList.add(item);
					}
					// The carousel view is built only when at least one cached item was parsed.
					if (!(lbList == null || lbList.size() == 0)) {
						header = new ImgHeadlinesView(activity,"图片");
						header.initData(lbList);
					}
					getRefreshTopDatas();
				} else{
					initTopDatas();
				}
			}else{
				initTopDatas();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 第一次进页面,初始化列表数据
	 */
	private void initDatas() {
		// First network load of page 1 (pageIndex 1, pageSize 15, pvSign "tp"). newsBean is
		// re-read first so the success path can choose between updating the cache row and saving a
		// new one.
		newsBean =mNewsManage.getNewsFromDB(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("pvSign", "tp");
		XutilsRequestUtil.requestParamsData(params,url, new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				// A fresh list is built on each success; a response without "data" leaves it
				// empty, and the adapter then shows only the header.
				mList = new ArrayList<>();
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				if(obj.has("data")){
					JSONArray array = obj.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						YXVideoListBean entity = new YXVideoListBean();
						JSONObject object = (JSONObject) array.get(i);
						entity.setPubtime(object.getString("pubtime"));
						entity.setPvSign(object.getString("pvSign"));
						entity.setId(object.getString("id"));
						entity.setVideo(object.getString("video"));
						entity.setTitle(object.getString("title"));
						entity.setReadCount(object.getString("readCount"));
						entity.setImg(object.getString("img"));
						entity.setPicCount(object.getString("picCount"));
						entity.setPicType(object.getString("picType"));
						entity.setShareUrl(object.getString("shareUrl"));
						String isReading= (String) SharePreferences.getUserInfo(activity,"isReading","");
						if(isReading.contains("pic"+entity.getId())){
							entity.setIsReading(true);
						}else{
							entity.setIsReading(false);
						}
						mList.add(entity);
					}
				}
				//取消动画
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				mAdapter = new YingXiangImgAdapter(mList, activity);
				topList.addHeaderView(hearderViewLayout);
				mPullRefreshListView.setAdapter(mAdapter);
				// The raw response string is cached, so the next noNetState parses exactly what
				// the server returned.
				if(newsBean.getUrl()!=null&&newsBean.getTime()!=null&&newsBean.getJson()!=null){
					mNewsManage.updateNewsData(result, refreshTime,url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
				}else{
					newsBean = new XinWenNewsSaveBean();
					newsBean.setUrl(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
					newsBean.setTime(refreshTime);
					newsBean.setJson(result);
					mNewsManage.saveNewsToDB(newsBean);
				}
				// Posts GetCacheSizeEvent after each cache write; the cache size is obtained and
				// shown from it.
				EventBus.getDefault().post(new GetCacheSizeEvent(null));//获取缓存并显示
			}
			@Override
			public void getFailContent(String result) {
				Toast.makeText(activity, "联网失败,请检查网络设置", Toast.LENGTH_SHORT).show();
				//关闭动画
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				// On failure the indicator shows the no-network image and becomes a retry button;
				// onResume can trigger that button once a network is available.
				ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
				ivNowLoading.setVisibility(View.VISIBLE);
				ivNowLoading.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						if (Build.VERSION.SDK_INT < 16){
							ivNowLoading.setBackgroundDrawable(animationDrawable);
						} else {
							ivNowLoading.setBackground(animationDrawable);
						}
						animationDrawable.start();
						getRefreshDatas();
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				// The header and the current adapter are still attached, so the search row stays
				// usable without data.
				topList.addHeaderView(hearderViewLayout);
				mPullRefreshListView.setAdapter(mAdapter);
			}
		});
	}
	/**
	 * 首次进入获取轮播图信息
	 */
	private void initTopDatas() {
		// First carousel load: pageSize 5 and searchType 1 with the encoded channel. Failure is
		// only logged, so lbList stays the empty list created here.
		topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel=" + channel);
		lbList = new ArrayList<>();
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel=" + channel_str;
		XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				if(obj.has("data")){
					JSONArray arrayTop = obj.getJSONArray("data");
					//添加进listview
					for (int i = 0; i < arrayTop.length(); i++) {
						JSONObject top_entity = arrayTop.getJSONObject(i);
						XinWenTopsLunBoBean item = new XinWenTopsLunBoBean();
						item.setDocid(top_entity.getString("id"));
						item.setTitle(top_entity.getString("title"));
						item.setImgUrl(top_entity.getString("picture"));
						lbList.add(item);
					}
				}
				// Success builds the "图片" carousel only when items were parsed, but caches the
				// response even when "data" is missing.
				if (!(lbList == null || lbList.size() == 0)) {
					header = new ImgHeadlinesView(activity,"图片");
					header.initData(lbList);
				}
				if(topNewsBean.getUrl()!=null&&topNewsBean.getTime()!=null&&topNewsBean.getJson()!=null){
					mTopNewsManage.updateNewsData(result, refreshTime,url_top_cache + "?channel=" + channel);
				}else{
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
				Log.e("ERROR：", "请求数据不成功");
			}
		});// 轮播图结束
	}
	/**
	 * The code treats positions 0 and 1 as the two header rows, so position p maps to mList index
	 * p-2; for example, position 5 opens mList.get(3) and positions 0 and 1 do nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		if (position > 1) {
			String pvSign=mList.get(position - 2).getPvSign();
			// Both "tp" and "zw" open NewsZwDetailsActivity with the same extras and classify
			// "pic"; any other pvSign ignores the click.
			if("tp".equals(pvSign)){
				Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
				intent.putExtra("id", mList.get(position - 2).getId());
				intent.putExtra("picture", mList.get(position - 2).getImg());
				intent.putExtra("title", mList.get(position - 2).getTitle());
				intent.putExtra("pubtime", mList.get(position - 2).getPubtime());
				intent.putExtra("classify", "pic");
				startActivity(intent);
			}else if("zw".equals(pvSign)){
				Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
				intent.putExtra("id", mList.get(position - 2).getId());
				intent.putExtra("picture", mList.get(position - 2).getImg());
				intent.putExtra("title", mList.get(position - 2).getTitle());
				intent.putExtra("pubtime", mList.get(position - 2).getPubtime());
				intent.putExtra("classify", "pic");
				startActivity(intent);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	/**
	 * Combined size of the list and the carousel, taken at the start of getRefreshDatas.
	 */
	int news_size_old;
	/**
	 * 下拉刷新的时候获取最新的信息
	 */
	private void getRefreshDatas() {
		// Fetches page 1 again. When the response is non-empty it replaces mList and reattaches a
		// new adapter, then counts the response ids missing from the cached JSON. For example,
		// cached ids {a,b,c} and response [d,a,b] give beforeSize 1. After 1 s the banner then
		// shows "updated 1 new content", and the cache is overwritten with the response.
		newsBean=mNewsManage.getNewsFromDB(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
		if(mList!=null&&lbList!=null){
			news_size_old=mList.size()+lbList.size();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("pvSign", "tp");
		XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				final JSONArray array = obj.getJSONArray("data");
				// An empty "data" array leaves the current list untouched and shows the
				// unable-to-connect banner.
				if (array.length() != 0) {
					mList.clear();
					docidList=new ArrayList<>();
					for (int i = 0; i < array.length(); i++) {
						YXVideoListBean newsEntity = new YXVideoListBean();
						JSONObject object = (JSONObject) array.get(i);
						newsEntity.setPubtime(object.getString("pubtime"));
						newsEntity.setPvSign(object.getString("pvSign"));
						newsEntity.setId(object.getString("id"));
						docidList.add(object.getString("id"));
						newsEntity.setVideo(object.getString("video"));
						newsEntity.setTitle(object.getString("title"));
						newsEntity.setReadCount(object.getString("readCount"));
						newsEntity.setImg(object.getString("img"));
						newsEntity.setPicCount(object.getString("picCount"));
						newsEntity.setPicType(object.getString("picType"));
						newsEntity.setShareUrl(object.getString("shareUrl"));
						String isReading= (String) SharePreferences.getUserInfo(activity,"isReading","");
						if(isReading.contains("pic"+newsEntity.getId())){
							newsEntity.setIsReading(true);
						}else{
							newsEntity.setIsReading(false);
						}
						mList.add(newsEntity);
					}
					
					if (animationDrawable != null && animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					ivNowLoading.setVisibility(View.GONE);
					mAdapter = new YingXiangImgAdapter(mList, activity);
					mPullRefreshListView.setAdapter(mAdapter);
					// With no cached JSON nothing is compared, no banner is shown and the cache is
					// not written here; the pull-down handler's own delayed call completes the
					// gesture.
					if(docidList!=null&&docidList.size()!=0){
						final Set<String> noNet_beans = new HashSet<>();
						newsBean =mNewsManage.getNewsFromDB(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
						String newsBeanJson = newsBean.getJson();
						if(newsBeanJson!=null){
							try {
								JSONObject obj_noNet = NBSJSONObjectInstrumentation.init(newsBeanJson);
								JSONArray array_noNet = obj_noNet.getJSONArray("data");
								for (int i = 0; i < array_noNet.length(); i++) {
									JSONObject object = (JSONObject) array_noNet.get(i);
									noNet_beans.add(object.getString("id"));
								}
								if (!(noNet_beans == null || noNet_beans.size() == 0)) {
									// 统计缓存中没有的新条数
									for (String docid : docidList) {
										if (! noNet_beans.contains(docid)) {
											beforeSize++;
										}
									}
									if(beforeSize!=0){
										mPullRefreshListView.postDelayed(new Runnable() {
											@Override
											public void run() {
												mPullRefreshListView.onRefreshComplete();
												m_refesh_result.setVisibility(View.VISIBLE);
												if("jian".equals(textfont)){
													m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + beforeSize + activity.getResources().getString(R.string.j_new_content));
												}else if("fan".equals(textfont)){
													m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + beforeSize + activity.getResources().getString(R.string.f_new_content));
												}
												Utils.alphaAnimation(m_refesh_result, 0);
												beforeSize=0;
											}
										}, 1000);
										// The cache is rewritten only when new ids were found;
										// when nothing is new the stored JSON stays as it was.
										if(newsBean.getUrl()!=null&&newsBean.getTime()!=null&&newsBean.getJson()!=null){
											mNewsManage.updateNewsData(result, refreshTime,url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
										}else{
											newsBean = new XinWenNewsSaveBean();
											newsBean.setUrl(url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
											newsBean.setTime(refreshTime);
											newsBean.setJson(result);
											mNewsManage.saveNewsToDB(newsBean);
										}
									}else{
										// Zero new ids shows "已是最新" instead of a count.
										mPullRefreshListView.postDelayed(new Runnable() {
											@Override
											public void run() {
												mPullRefreshListView.onRefreshComplete();
												m_refesh_result.setVisibility(View.VISIBLE);
												m_refesh_result.setText("已是最新");
												Utils.alphaAnimation(m_refesh_result, 0);
											}
										}, 1000);
									}
								}
							} catch (Exception e) {
								// If the cached JSON cannot be parsed, the fresh response replaces
								// it so the next comparison has valid data.
								mNewsManage.updateNewsData(result, refreshTime,url_cache+"&pageSize=20&pageIndex=1&pvSign=tp");
							}
						}
					}
				}else{
					mPullRefreshListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullRefreshListView.onRefreshComplete();
							m_refesh_result.setVisibility(View.VISIBLE);
							if("jian".equals(textfont)){
								m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
							}else if("fan".equals(textfont)){
								m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
							}
							Utils.alphaAnimation(m_refesh_result, 0);
						}
					}, 1000);
				}
				// Posted after every successful response, whether or not the cache was written.
				EventBus.getDefault().post(new GetCacheSizeEvent(null));//获取缓存并显示
			}
			@Override
			public void getFailContent(String result) {
				// On failure the banner appears after 1 s. The no-network image is shown only when
				// there is nothing to display; otherwise the current items remain.
				mPullRefreshListView.postDelayed(new Runnable() {
					@Override
					public void run() {

						mPullRefreshListView.onRefreshComplete();
						m_refesh_result.setVisibility(View.VISIBLE);
						if("jian".equals(textfont)){
							m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
						}else if("fan".equals(textfont)){
							m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
						}
						Utils.alphaAnimation(m_refesh_result, 0);
					}
				}, 1000);
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				if (mList == null || mList.isEmpty()) {
					ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
					ivNowLoading.setVisibility(View.VISIBLE);
				} else {
					ivNowLoading.setVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * 获取图片轮播新的导航
	 */
	private void getRefreshTopDatas() {
		// Same request as initTopDatas, but it never writes the cache. An empty or missing "data"
		// array keeps the current carousel, and a failure is ignored.
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str = url_top + "&pageSize=5&searchType=1&channel=" + channel_str;
		XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				if(obj.has("data")){
					JSONArray arrayTop = obj.getJSONArray("data");
					if(arrayTop.length()!=0){
						//添加进listview
						lbList.clear();
						for (int i = 0; i < arrayTop.length(); i++) {
						JSONObject top_entity = arrayTop.getJSONObject(i);
						XinWenTopsLunBoBean item = new XinWenTopsLunBoBean();
						item.setDocid(top_entity.getString("id"));
						item.setTitle(top_entity.getString("title"));
						item.setImgUrl(top_entity.getString("picture"));
						lbList.add(item);
					}
						if (!(lbList.size() == 0)) {
							header = new ImgHeadlinesView(activity,"其他");
							header.initData(lbList);
						}
					}
				}
			}
			@Override
			public void getFailContent(String result) {
			}
		});// 轮播图结束
	}

	/**
	 * 上拉加载更多
	 */
	int pendingCount = 0 ;
	/**
	 * Count of new ids found by the last getRefreshDatas comparison; it is reset to 0 after the
	 * banner shows it.
	 */
	int beforeSize = 0 ;
	/**
	 * Loads page count+1 and appends it. lastSize records the size before loading, and count
	 * advances only when the merged list grows, so a page that adds nothing is requested again on
	 * the next pull-up.
	 */
	private void getAddMoreDatas() {
		//判断下拉加载前有多少条
		lastSize=mList.size();
		String quest="next_"+count;
		url.replace("documents", quest);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", ""+(count+1));
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("pvSign", "tp");
		XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
			@Override
			public void getResponseContent(String result) throws Exception {
				JSONObject obj = NBSJSONObjectInstrumentation.init(result);
				// A msgcode of "-1" is treated as a failed page: a toast is shown, the gesture
				// completes and the list stays unchanged.
				if("-1".equals(obj.getString("msgcode"))){
					if("jian".equals(textfont)){
						ToastFactory.getToast(activity, activity.getResources().getString(R.string.j_network_anomalies)).show();
					}else if("fan".equals(textfont)){
						ToastFactory.getToast(activity, activity.getResources().getString(R.string.f_network_anomalies)).show();
					}
					mPullRefreshListView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullRefreshListView.onRefreshComplete();
						}
					}, 0);
				}else{
					JSONArray array = obj.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						YXVideoListBean entity = new YXVideoListBean();
						JSONObject object = (JSONObject) array.get(i);
						entity.setPubtime(object.getString("pubtime"));
						entity.setPvSign(object.getString("pvSign"));
						entity.setId(object.getString("id"));
						entity.setVideo(object.getString("video"));
						entity.setTitle(object.getString("title"));
						entity.setReadCount(object.getString("readCount"));
						entity.setImg(object.getString("img"));
						entity.setPicCount(object.getString("picCount"));
						entity.setPicType(object.getString("picType"));
						entity.setShareUrl(object.getString("shareUrl"));
						String isReading= (String) SharePreferences.getUserInfo(activity,"isReading","");
						if(isReading.contains("pic"+entity.getId())){
							entity.setIsReading(true);
						}else{
							entity.setIsReading(false);
						}
						mList.add(entity);
					}
					//list去重
					Set<YXVideoListBean> set = new LinkedHashSet<>();
					set.addAll(mList);
					List<YXVideoListBean> list2 = new ArrayList<>();
					list2.addAll(set);
					mList.clear();
					mList.addAll(list2);
					nowSize = mList.size();
					// For example, with lastSize 15 and a page of 15 items of which 3 are already
					// present, nowSize is 27, so count goes from 1 to 2. If all 15 are duplicates,
					// nowSize stays 15 and "没有更多文章" is shown.
					if(nowSize>lastSize){
						mAdapter.notifyDataSetChanged();
						count++;
						// A delay of 0 defers onRefreshComplete to a later pass of the message
						// queue instead of running it inside the callback.
						mPullRefreshListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();

							}
						}, 0);
					}else{
						Toast.makeText(activity, "没有更多文章", Toast.LENGTH_SHORT).show();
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
				// A failed request leaves mList and count unchanged, so the next pull-up retries
				// the same page.
				Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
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
	 * Calls onResume and onPause directly when tab visibility changes, so read flags and the retry
	 * check run when the tab is shown.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			onResume();
		} else if (!isVisibleToUser){
			onPause();
		}
	}
	/**
	 * The skin refresh applies to the root view only when the host activity is a
	 * SkinnableActivity.
	 */
	@Override
	public void refreshView() {
		//换肤视图刷新
		if(getActivity() instanceof  SkinnableActivity) {
			((SkinnableActivity) getActivity()).refreshSpecificView(view);
		}}
	//字体切换
	@Subscribe
	public void OnEventMainThread(ChangeTextFont event) {
		// With no threadMode given, EventBus delivers this on the thread that posted
		// ChangeTextFont.
		changeTextFont();
	}
	/**
	 * 设置当前字体样式
	 */
	public void changeTextFont(){
		// Re-reads the textfont preference, defaulting to "jian"; the refresh labels and banners
		// read this field the next time they are built.
		textfont = (String) SharePreferences.getUserInfo(activity,"textfont","jian");
		if("jian".equals(textfont)){
		}else if("fan".equals(textfont)){
		}

	}
}
