/*
 * Shows a pull-to-refresh list of picture-news items for one channel, with cached JSON as a
 * fallback. onAttach reads the channel, cname and type arguments and the "textfont" preference,
 * then builds the request URL and the cache key. onCreateView wires up the list, the search
 * header, the refresh listener and the loading animation. One second later noNetState either shows
 * the cached page and then refreshes it, or hands off to initDatas to fetch it. Pull-down reloads
 * page 1 through getRefreshDatas and pull-up appends the next page through getAddMoreDatas. All
 * paths share mList, mAdapter, count and the loading indicator, and each marks items read by
 * looking for "pic"+id in the stored "isReading" string.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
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
import com.calbedor.bj.zxs.adapter.XinWenImgAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenImgListBean;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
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
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.ImgHeadlinesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class XinWenListImgFragment extends BaseFragment implements AdapterView.OnItemClickListener,SkinnableActivity.RefreshViewListener {

	/**
	 * Backing data for the adapter. noNetState and initDatas replace it with a new list,
	 * getRefreshDatas clears and refills it, and getAddMoreDatas appends to it. An index here
	 * equals the tapped list position minus 2.
	 */
	private List<XinWenImgListBean> mList = new ArrayList<XinWenImgListBean>();
	/**
	 * Only counted with mList into news_size_old; noNetState resets it to an empty list.
	 */
	private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();
	private View view;

	public ImageView ivNowLoading;
	AnimationDrawable animationDrawable;
	private LinearLayout hearderViewLayout;
	public PullToRefreshListView mPullRefreshListView;
	private ListView topList;
	private XinWenImgAdapter mAdapter;
	private ImgHeadlinesView header;
	private String channel;
	private String cname;
	private String type;
	/**
	 * Request base built in onAttach from the language and cname; getRefreshDatas and
	 * getAddMoreDatas append paging and channel parameters to it.
	 */
	private String url;
	/**
	 * Prefix of the cache key: with "&pageSize=20" appended, it names the record read and written
	 * through mNewsManage, so each language and cname pair has its own cached page.
	 */
	private String url_cache;
	private AlphaAnimation myAnimation_Alpha;
	private AnimationSet mAnimationSet;
	private TextView m_refesh_result;
	int news_size_old;
	private ArrayList<String> isReadingList;
	private int scroll_y;
	/**
	 * Size of mList before a load-more request; getAddMoreDatas compares it with the deduplicated
	 * size to tell whether the page added anything.
	 */
	private int lastSize;
	private ImgNewsManage mNewsManage;
	private ImgTopNewsManage mTopNewsManage;
	private XinWenNewsSaveBean newsBean = null;
	private XinWenNewsSaveBean topNewsBean = null;
	/**
	 * Fixed value stored as the time of every cache record saved or updated here.
	 */
	private String refreshTime="1212121212";
	private TextView cet_search_tv;
	private String textfont;
	private Timer timer;
	private TimerTask task;
	private boolean isUp = true;
	private boolean isMove = false;
	int m = 0;

	/**
	 * Undoes the EventBus registration made in onAttach and cancels any timer or task that is set,
	 * so no callbacks outlive the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		if(task!=null){
			task.cancel();
			task = null;
		}
		m = 0;
	}

	// 确定这个fragment归属于哪个activity
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // Registered here and unregistered in onDestroy, so ChangeTextFont events reach
        // OnEventMainThread for the fragment's whole attached life.
        EventBus.getDefault().register(this);
		mNewsManage = ImgNewsManage.getManage(AppApplication.getApp().getSQLHelper());
		mTopNewsManage = ImgTopNewsManage.getManage(AppApplication.getApp().getSQLHelper());
		app = AppApplication.getApp();

		Bundle params = getArguments();
		// With no arguments, channel and cname fall back to "" and type falls back to "main".
		this.channel = params != null ? params.getString("channel") : "";
		this.cname = params != null ? params.getString("cname") : "";
		this.type = params != null ? params.getString("type") : "main";

		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		String language=null;
		// Only "jian" selects "&language=chs"; every other value, including "fan", selects
		// "&language=cht". For example, textfont "fan" and cname "a" give ZXS_IMG_LIST_URL +
		// "&language=cht&cname=a".
		if("jian".equals(textfont)){
			language="&language=chs";

		}else{
			language="&language=cht";

		}
		// cname is appended exactly as given, while channel is later passed through
		// GBK_utf8.hanZiUtf8 before it goes into the query string.
		url = AppConstant.ZXS_IMG_LIST_URL+language+"&cname=" + cname;
		url_cache="http://dw.news.example/news/getPicList.json" +language+"&cname="+cname;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_yingxiang_image, null, false);
		m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_grid);
		// Mode.BOTH enables both the pull-down header and the pull-up footer, which route to the
		// two callbacks set in initRefresh.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnItemClickListener(this);
		topList = mPullRefreshListView.getRefreshableView();
		topList.setHeaderDividersEnabled(false);
		// Relies on textfont, which onAttach has already set; that is why this runs after attach.
		initIndicaters();
		// This adapter is not attached to the list. An adapter is attached only when data arrives,
		// in noNetState, initDatas or getRefreshDatas.
		mAdapter = new XinWenImgAdapter(mList, getActivity());
		topList.setOnScrollListener(new OnScrollYListener(topList) {

			@Override
			protected void onScrollY(int scrolledY) {

				// Keeps the latest vertical scroll offset reported by OnScrollYListener.
				scroll_y=scrolledY;
			}
		});

		// The header holding the search box is added to the list only when data is first bound, in
		// noNetState or initDatas.
		hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate( R.layout.headview_new, null);
		RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
		cet_search_tv = (TextView)hearderViewLayout.findViewById(R.id.cet_search_tv);

		xw_search_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Intent intent = new Intent(activity,XinWenSearchActivity.class);
				// Passes this fragment's type on to the search screen.
				intent.putExtra("type", type);
				activity.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		initRefresh();
		NetUtil.getNetworkState(activity);

		ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
		animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
		// View.setBackground exists only from API 16, so older devices use the deprecated
		// setBackgroundDrawable with the same drawable.
		if (Build.VERSION.SDK_INT < 16) {
			ivNowLoading.setBackgroundDrawable(animationDrawable);
		} else {
			ivNowLoading.setBackground(animationDrawable);
		}
		if(animationDrawable!=null&&!animationDrawable.isRunning()){
			animationDrawable.start();
		}
		ivNowLoading.setVisibility(View.VISIBLE);

		handler = new Handler();
		// Waits one second on the main thread before loading cached or remote data, so the loading
		// animation shows first and the view fields are already assigned.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				noNetState();
			}
		},1000);
		return view;
	}
	private Handler handler;
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the search label in case the language preference changed while the fragment
		// was paused.
		changeTextFont();

		m_refesh_result.setVisibility(View.GONE);
		if(mList!=null){
			String isReading = (String) SharePreferences.getUserInfo(activity, "isReading","");//录取的阅读记录
			// Recomputes the read flag of every item, since opening a detail screen may have added
			// "pic"+id to the stored record. This is a substring test: if the stored string
			// contains "pic42", the item with id "42" is shown as read.
			for(int i=0;i<mList.size();i++){
				XinWenImgListBean bean=mList.get(i);
				if(isReading.contains("pic"+bean.getId())){
					bean.setIsReading(true);
				}else{
					bean.setIsReading(false);
				}
			}
		}
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// When a network is present, the animation is idle and the indicator is still visible (the
		// no-network image), this simulates a tap on it. That tap runs the retry listener
		// installed by initDatas on failure.
		if (NetUtil.getNetworkState(getActivity()) != 0) {
			if (!animationDrawable.isRunning() && ivNowLoading.isShown()){
				ivNowLoading.performClick();
			}
		}

	}

	/**
	 * Sets the pull labels for the current textfont. getLoadingLayoutProxy(true, false) addresses
	 * the pull-down header and (false, true) the pull-up footer. Values other than "jian" or "fan"
	 * leave the library's default labels.
	 */
	private void initIndicaters() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // The time shown in the "last updated" label is the moment this method runs, formatted as
        // HH:mm:ss.
        String date_str = sdf.format(new Date());
		if("jian".equals(textfont)){
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
					activity.getResources().getString(R.string.j_last_update)+date_str);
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
		}else if("fan".equals(textfont)){
			mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
					activity.getResources().getString(R.string.f_last_update)+date_str);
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

	private void initRefresh() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
				String date_str = sdf.format(new Date());
				if("jian".equals(textfont)){
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
							activity.getResources().getString(R.string.j_last_update)+date_str);
				}else if("fan".equals(textfont)){
					mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
							activity.getResources().getString(R.string.f_last_update)+date_str);
				}
				getRefreshDatas();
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
	 * 离线状态下无网络
	 */
	private void noNetState() {
		// Fresh empty lists replace the old ones, so the unattached adapter from onCreateView no
		// longer shares mList.
		mList = new ArrayList<XinWenImgListBean>();
		lbList =  new ArrayList<XinWenTopsLunBoBean>();
		// Reads the cached record for this key. When it holds JSON, that page is shown at once and
		// then refreshed from the network; otherwise initDatas fetches the first page.
		newsBean = mNewsManage.getNewsFromDB(url_cache+"&pageSize=20");
		String newsBeanJson = newsBean.getJson();
		try {
			if(newsBeanJson!=null){
				// The cached "data" array is parsed item by item. A missing required key throws,
				// and the catch below prints the error, leaving the list with only the items
				// parsed so far and the screen unchanged.
				JSONObject Jobj = NBSJSONObjectInstrumentation.init(newsBeanJson);
				JSONArray jsonArray = Jobj.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {
					XinWenImgListBean entity = new XinWenImgListBean();
					JSONObject jsonobj = (JSONObject) jsonArray.get(i);
					entity.setPubtime(jsonobj.getString("pubtime"));
					entity.setId(jsonobj.getString("id"));
					entity.setPicCount(jsonobj.getString("picCount"));
					entity.setReadCount(jsonobj.getString("readCount"));
					entity.setSource(jsonobj.getString("source"));
					entity.setPicture(jsonobj.getString("picture"));
					entity.setTitle(jsonobj.getString("title"));
					// freshTime is optional in each item; every other field is read with getString
					// and must be present.
					if(jsonobj.has("freshTime")){
						entity.setFreshTime(jsonobj.getString("freshTime"));
					}
					entity.setShareUrl(jsonobj.getString("shareUrl"));
					// The same "pic"+id substring test used in onResume sets the read flag for
					// each item.
					String isReading=(String) SharePreferences.getUserInfo(activity, "isReading","");//录取的阅读记录
					if(isReading.contains("pic"+entity.getId())){
						entity.setIsReading(true);
					}else{
						entity.setIsReading(false);
					}
					mList.add(entity);
				}
                if(animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
				List<XinWenImgListBean> mDatas = mList;
				FragmentActivity activitynow = this.getActivity();
				mAdapter = new XinWenImgAdapter(mDatas, activitynow);
				// The search header is added before setAdapter, and the first two list positions
				// are then treated as headers by onItemClick.
				topList.addHeaderView(hearderViewLayout);
				mPullRefreshListView.setAdapter(mAdapter);
				// Replaces the cached page with page 1 from the server, and writes the response
				// back to the cache on success.
				getRefreshDatas();
			}else{
               initDatas();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}
	/**
	 * Fetches the first page when there is no cached JSON. On success it binds the items and
	 * stores the response in the cache. On failure it shows the no-network image, makes it a retry
	 * button and still binds an adapter, so the header appears.
	 */
	private void initDatas() {
		// Snapshot of the cache record, used below to choose between updating it and inserting a
		// new one.
		newsBean = mNewsManage.getNewsFromDB(url_cache+"&pageSize=20");
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageSize", "15");
		XutilsRequestUtil.requestParamsData(params,url, new CallBackResponseContent() {

			@Override
			public void getResponseContent(String response) throws Exception {
				mList = new ArrayList<XinWenImgListBean>();
				JSONObject Jobj = NBSJSONObjectInstrumentation.init(response);
				JSONArray jsonArray = Jobj.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					XinWenImgListBean entity = new XinWenImgListBean();
					JSONObject jsonobj = (JSONObject) jsonArray.get(i);
					entity.setPubtime(jsonobj.getString("pubtime"));
					entity.setId(jsonobj.getString("id"));
					entity.setPicCount(jsonobj.getString("picCount"));
					entity.setReadCount(jsonobj.getString("readCount"));
					if(jsonobj.has("freshTime")){
						entity.setFreshTime(jsonobj.getString("freshTime"));
					}
					entity.setSource(jsonobj.getString("source"));
					entity.setPicture(jsonobj.getString("picture"));
					entity.setTitle(jsonobj.getString("title"));
					entity.setShareUrl(jsonobj.getString("shareUrl"));
					String isReading=(String) SharePreferences.getUserInfo(activity, "isReading","");//录取的阅读记录
					if(isReading.contains("pic"+entity.getId())){
						entity.setIsReading(true);
					}else{
						entity.setIsReading(false);
					}
					mList.add(entity);
				}
				if(animationDrawable!=null&&animationDrawable.isRunning()){
					animationDrawable.stop();
				}
				ivNowLoading.setVisibility(View.GONE);
				mAdapter = new XinWenImgAdapter(mList, getActivity());
				topList.addHeaderView(hearderViewLayout);

				mPullRefreshListView.setAdapter(mAdapter);

				// The record counts as existing only when its url, time and json are all non-null;
				// if any is null, a new record is saved under the same key.
				if (newsBean.getUrl() != null&&newsBean.getTime() != null&&newsBean.getJson() != null) {
					mNewsManage.updateNewsData(response, refreshTime, url_cache+"&pageSize=20");//更新列表状态
				}else{
					newsBean = new XinWenNewsSaveBean();
					newsBean.setUrl(url_cache+"&pageSize=20");
					newsBean.setTime(refreshTime);
					newsBean.setJson(response);
					mNewsManage.saveNewsToDB(newsBean);
				}
				// Posted after each cache write done here.
				EventBus.getDefault().post(new GetCacheSizeEvent(null));
			}

			@Override
			public void getFailContent(String response) {
                if(animationDrawable!=null&&animationDrawable.isRunning()){
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
					// Replaces the spinner with the no-network image, which the listener below
					// turns back into the spinner when tapped.
					ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
					ivNowLoading.setVisibility(View.VISIBLE);
			ivNowLoading.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A tap restarts the animation and retries through getRefreshDatas; on success
					// that hides the indicator again.
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (Build.VERSION.SDK_INT < 16) {
						ivNowLoading.setBackgroundDrawable(animationDrawable);
					} else {
						ivNowLoading.setBackground(animationDrawable);
					}
					animationDrawable.start();
					getRefreshDatas();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			mAdapter = new XinWenImgAdapter(mList, getActivity());
			topList.addHeaderView(hearderViewLayout);
			mPullRefreshListView.setAdapter(mAdapter);
            }
        });
	}

	/**
	 * Positions 0 and 1 are ignored and item i sits at position i+2, so tapping position 2 opens
	 * mList.get(0). The "pic" classify value matches the "pic" prefix used in the read record.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, posi, this);
		if (posi - 2 >= 0) {
			if (posi - 2 >= 0) {
				Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
				intent.putExtra("id", mList.get(posi - 2).getId());
                intent.putExtra("picture", mList.get(posi - 2).getPicture());
				intent.putExtra("title", mList.get(posi - 2).getTitle());
				intent.putExtra("pubtime", mList.get(posi - 2).getPubtime());
				intent.putExtra("source",mList.get(posi - 2).getSource());
				intent.putExtra("freshTime",mList.get(posi - 2).getFreshTime());
				intent.putExtra("classify", "pic");

				startActivity(intent);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	private AppApplication app;
	public static int nowSize;

	/**
	 * Reloads page 1 with 15 items for this channel. A non-empty response replaces mList and
	 * rebinds a new adapter. Every successful response is cached, even an empty one. On failure
	 * the refresh is closed after one second and an error message is shown.
	 */
	public void getRefreshDatas() {
		newsBean = mNewsManage.getNewsFromDB(url_cache+"&pageSize=20");
		if(mList!=null&&lbList!=null){
			// Records how many items were listed before this refresh.
			news_size_old = mList.size()+lbList.size();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("searchType", "1");
		params.addBodyParameter("channel", channel);
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		// The channel is encoded by GBK_utf8.hanZiUtf8 before it is appended. For example, url +
		// "&pageSize=15&searchType=1&channel=" + the encoded channel.
		String url_str=url+"&pageSize=15&searchType=1&channel="+channel_str;
			XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {

				@Override
				public void getResponseContent(String response) throws Exception {
					JSONObject Jobj = NBSJSONObjectInstrumentation.init(response);
					JSONArray jsonArray = Jobj.getJSONArray("data");
					// An empty "data" array leaves the list as it was, so a server that returns
					// nothing does not blank the screen.
					if (jsonArray.length() != 0) {
						mList.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							XinWenImgListBean entity = new XinWenImgListBean();
							JSONObject jsonobj = (JSONObject) jsonArray.get(i);
							entity.setPubtime(jsonobj.getString("pubtime"));
							entity.setId(jsonobj.getString("id"));
							entity.setPicCount(jsonobj.getString("picCount"));
							entity.setReadCount(jsonobj.getString("readCount"));
							if(jsonobj.has("freshTime")){
								entity.setFreshTime(jsonobj.getString("freshTime"));
							}
							entity.setSource(jsonobj.getString("source"));
							entity.setPicture(jsonobj.getString("picture"));
							entity.setTitle(jsonobj.getString("title"));
							entity.setShareUrl(jsonobj.getString("shareUrl"));
							String isReading=(String) SharePreferences.getUserInfo(activity, "isReading","");//录取的阅读记录
							if(isReading.contains("pic"+entity.getId())){
								entity.setIsReading(true);
							}else{
								entity.setIsReading(false);
							}
							mList.add(entity);
						}
						if(animationDrawable!=null&&animationDrawable.isRunning()){
							animationDrawable.stop();
						}
						ivNowLoading.setVisibility(View.GONE);
						mAdapter = new XinWenImgAdapter(mList, getActivity());
						mPullRefreshListView.setAdapter(mAdapter);
					}

					// Same choice as in initDatas: update the record when url, time and json are
					// all set, otherwise save a new one.
					if (newsBean.getUrl() != null&&newsBean.getTime() != null&&newsBean.getJson() != null) {
						mNewsManage.updateNewsData(response, refreshTime, url_cache+"&pageSize=20");//更新列表状态
					}else{
						newsBean = new XinWenNewsSaveBean();
						newsBean.setUrl(url_cache+"&pageSize=20");
						newsBean.setTime(refreshTime);
						newsBean.setJson(response);
						mNewsManage.saveNewsToDB(newsBean);
					}
					EventBus.getDefault().post(new GetCacheSizeEvent(null));
				}

				@Override
				public void getFailContent(String response) {
					// The delay lets the pull-down header settle before the text "unable to
					// connect" appears in the current language; Utils.alphaAnimation then fades
					// it.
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
					if(animationDrawable!=null&&animationDrawable.isRunning()){
						animationDrawable.stop();
					}
					// With nothing to show, the no-network image appears. If items are already
					// listed, the indicator is hidden so they stay visible.
					if(mList==null || mList.isEmpty()){
						ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
						ivNowLoading.setVisibility(View.VISIBLE);
					}else{
						ivNowLoading.setVisibility(View.GONE);
					}
				}
			});
	}

	/**
	 * Last page index that added items. It starts at 1, pull-down resets it to 1, and
	 * getAddMoreDatas increments it only when the list grew.
	 */
	private int count = 1;// 显示第一页

	/**
	 * Requests page count+1. With count 1 it asks for pageIndex=2, and if the list grows count
	 * becomes 2, so the next pull-up asks for page 3.
	 */
	private void getAddMoreDatas() {
		lastSize = mList.size();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", "" + (count + 1));
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("searchType", "1");
		params.addBodyParameter("channel", channel);
		String channel_str = GBK_utf8.hanZiUtf8(channel);
		String url_str=url+"&pageIndex="+(count+1)+"&pageSize=15&searchType=1&channel="+channel_str;

		XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {

			@Override
			public void getResponseContent(String response) throws Exception {

				JSONObject obj = NBSJSONObjectInstrumentation.init(response);
				// A msgcode of "-1" ends paging: a toast says there is nothing more and the footer
				// is closed without touching the list.
				if ("-1".equals(obj.getString("msgcode"))) {
					Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT).show();
					mPullRefreshListView.postDelayed(new Runnable() {

						@Override
						public void run() {
							mPullRefreshListView.onRefreshComplete();
						}
					}, 0);

				} else {
					JSONArray array = obj.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						XinWenImgListBean entity = new XinWenImgListBean();
						JSONObject jsonobj = (JSONObject) array.get(i);
						entity.setPubtime(jsonobj.getString("pubtime"));
						entity.setId(jsonobj.getString("id"));
						entity.setPicCount(jsonobj.getString("picCount"));
						entity.setReadCount(jsonobj.getString("readCount"));
						if(jsonobj.has("freshTime")){
							entity.setFreshTime(jsonobj.getString("freshTime"));
						}
						entity.setSource(jsonobj.getString("source"));
						entity.setPicture(jsonobj.getString("picture"));
						entity.setTitle(jsonobj.getString("title"));
						entity.setShareUrl(jsonobj.getString("shareUrl"));
						String isReading=(String) SharePreferences.getUserInfo(activity, "isReading","");//录取的阅读记录
						if(isReading.contains("pic"+entity.getId())){
							entity.setIsReading(true);
						}else{
							entity.setIsReading(false);
						}
						mList.add(entity);
					}

					// Removes duplicates while keeping first-seen order, using XinWenImgListBean's
					// equals and hashCode, so items the server repeats across pages are shown
					// once.
					Set<XinWenImgListBean> set = new LinkedHashSet<XinWenImgListBean>();
					set.addAll(mList);
					List<XinWenImgListBean> list2 = new ArrayList<XinWenImgListBean>();
					list2.addAll(set);
					mList.clear();
					mList.addAll(list2);
					// nowSize is static, so every instance of this fragment shares it.
					nowSize = mList.size();
					// Only a net gain in unique items advances count. Otherwise a toast says there
					// are no more articles, and the next pull-up requests the same page again.
					if (nowSize > lastSize) {
						mAdapter.notifyDataSetChanged();
						count++;
						// Posting with zero delay runs onRefreshComplete after this callback
						// returns, on the view's message queue.
						mPullRefreshListView.postDelayed(new Runnable() {

							@Override
							public void run() {
								mPullRefreshListView.onRefreshComplete();
							}
						}, 0);
					} else {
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
			public void getFailContent(String response) {
				// On failure, a toast says the network is unavailable, the footer is closed and
				// count is left unchanged.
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


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			onResume();
		} else if (!isVisibleToUser) {
			onPause();
		}
	}

	@Override
	public void refreshView() {
		if(getActivity() instanceof SkinnableActivity) {
			((SkinnableActivity) getActivity()).refreshSpecificView(view);
		}
	}

    /**
	 * 切换简繁体事件接收
	 * @param event
	 */
	@Subscribe
	public void OnEventMainThread(ChangeTextFont event){
		// Only the search label changes. The request URL and cache key built in onAttach keep the
		// language chosen at attach time.
		changeTextFont();
	}

	/**
	 * Re-reads the preference (default "jian") into textfont, so later pull labels and error texts
	 * follow it. It needs cet_search_tv, which onCreateView assigns. Values other than "jian" or
	 * "fan" leave the label unchanged.
	 */
	public void changeTextFont(){
		textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
		if("jian".equals(textfont)){
			cet_search_tv.setText(activity.getResources().getString(R.string.j_search));
		}else if("fan".equals(textfont)){
			cet_search_tv.setText(activity.getResources().getString(R.string.f_search));
		}
	}
}
