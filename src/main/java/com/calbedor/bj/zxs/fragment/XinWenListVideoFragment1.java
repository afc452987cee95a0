/*
 * Shows one column of a video channel as a pull-to-refresh list. One second after the view is
 * created, it renders the cached JSON page stored under the cache key and then fetches a fresh
 * page, or it fetches directly when no cache exists. Pull-down replaces the rows with the server's
 * first page, counts ids that the cached page lacks, shows that count in a fading banner and
 * rewrites the cache. Pull-up requests the next page index and appends its rows, dropping entries
 * that compare equal. Every path shares mList, which the inner adapter reads on each call. The
 * stored text-font value picks simplified or traditional labels and the language parameter of the
 * request address.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.exploreexpress.umeng.UmengSharePopupwindow;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.VideoListBean;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.dao.ImgNewsManage;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.listener.OnScrollYListener;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.nightmode.SkinnableBaseActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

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
 * 视频频道中，各个栏目的刷新、加载更多、跳转等都在这里进行
 */
@NBSInstrumented
public class XinWenListVideoFragment1 extends BaseFragment implements UMShareListener {
    /**
     * Set by refreshView when the skin changes and cleared by the list's onScroll callback; while
     * it is true, getView reloads every thumbnail even when the player's setUp returns false.
     */
    private boolean isDayNightChange = false;

    /**
     * Column value from the "channel" argument; a thumbnail tap prefixes it to the item id when
     * marking the item as read.
     */
    private String channel;
    /**
     * Rows read by myAdapter on every call. It is null until noNetCache assigns it; the first load
     * replaces it, pull-down clears and refills it in place, and pull-up appends to it.
     */
    private List<VideoListBean> mList;
    private myAdapter mAdapter;
    public PullToRefreshListView mPullRefreshListView;
    /**
     * Fixed string written as the time column of each cache row; the code here only checks that
     * the stored time is non-null.
     */
    private String refreshTime = "1212121212";
    /**
     * Cache key. Every database lookup and write appends "&pageSize=20" to it, even though
     * requests ask for 15 rows, so noNetCache, initDatas and getRefreshDatas must build exactly
     * the same string to hit the same row.
     */
    private String url_cache;
    /**
     * Request address, finished in onAttach with the language and cname parameters.
     */
    private String url;
    private TimerTask task;
    private String type;
    private View view;
    public ImageView ivNowLoading;
    /**
     * Page index last loaded. Pull-up asks for count + 1 and increments count only when the merged
     * list grew; pull-down resets it to 1, so the next pull-up asks for page 2 again.
     */
    private int count = 1;
    private ImgNewsManage mImgNewsManage;
    private XinWenNewsSaveBean saveBean;
    private String cname;
    private boolean isUp = true;
    private boolean isMove = false;
    private Timer timer;
    private TextView m_refesh_result, cet_search_tv;
    int pendingCount = 0;
    /**
     * Ids of the latest pull-down page in server order, compared against the cached ids to count
     * new items.
     */
    private ArrayList<String> docidList;
    /**
     * Size of mList captured just before a pull-down request is sent.
     */
    int news_size_old;
    /**
     * Number of ids in the latest page that are missing from the cached page. It accumulates
     * across the loop and is reset to 0 inside the posted banner runnable, after it has been
     * displayed.
     */
    int beforeSize = 0;
    /**
     * Size of mList after the last pull-up merge; being static, one value is shared by every
     * instance of this fragment.
     */
    static public int nowSize;
    private int scroll_y;
    /**
     * Size of mList before a pull-up, compared with nowSize to decide whether the new page added
     * anything.
     */
    private int lastSize;
    private Handler handler;
    private String textfont;
    private UmengSharePopupwindow uShare;
    private AlphaAnimation myAnimation_Alpha;
    private ListView topList;
    AnimationDrawable animationDrawable;
    /**
     * Search-bar header inflated in onCreateView; it is added to the list only when an adapter is
     * first set, not here.
     */
    private LinearLayout hearderViewLayout;
    private AppApplication app;

    /**
     * Unregisters from EventBus, since onAttach registered this instance, so font events stop
     * reaching a destroyed fragment. It also cancels the timer and the task if either was created.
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

        pendingCount = 0;
    }

    /**
     * A font-change event re-reads the stored text font, so later labels and banner text use the
     * new script; the request address built in onAttach keeps its old language parameter.
     */
    @Subscribe
    public void OnEventMainThread(ChangeTextFont event){
        changeTextFont();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
        mImgNewsManage = ImgNewsManage.getManage(AppApplication.getApp().getSQLHelper());
        app = AppApplication.getApp();
        uShare = new UmengSharePopupwindow(getActivity());
        uShare.setUMShareListener(this);
        Bundle args = getArguments();
        channel = (args != null) ? args.getString("channel") : "";
        cname = (args != null) ? args.getString("cname") : "";
        type = (args != null) ? args.getString("type") : "main";
        String tag_refresh = "";
        // The font defaults to "jian" when nothing is stored; initIndicaters reads this value
        // later in onCreateView, so it must be set first.
        this.textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
        if ("jian".equals(this.textfont)) {
            tag_refresh = "&language=chs";
        } else {
            tag_refresh = "&language=cht";
        }
        url = AppConstant.ZXS_VIDEO_LIST_URL + tag_refresh + "&cname=" + cname; //最新url
        url_cache = "http://video.example/api/getVidList.json" + tag_refresh + "&cname=" + cname; //缓存用url
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the list and the header, wires search, refresh and the loading animation, then
        // posts noNetCache. The header is not attached to the list here.
        view = inflater.inflate(R.layout.yx_video_fragment, null);
        m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
        cet_search_tv = (TextView) hearderViewLayout.findViewById(R.id.cet_search_tv);
        // A search tap opens the search screen and passes along this fragment's type argument.
        xw_search_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, XinWenSearchActivity.class);
                intent.putExtra("type", type);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_yx_video);
        initIndicaters();
        topList = mPullRefreshListView.getRefreshableView();
        topList.setHeaderDividersEnabled(false);
        mAdapter = new myAdapter(getActivity());
        // BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
        // onPullUpToRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        topList.setOnScrollListener(new OnScrollYListener(topList) {
            @Override
            protected void onScrollY(int scrolledY) {
                scroll_y = scrolledY;
            }
        });
        initRefresh();
        NetUtil.getNetworkState(activity);
        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        // The loading animation is set as the image's background. API 16 and later use
        // setBackground; older versions fall back to setBackgroundDrawable.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
        if (Build.VERSION.SDK_INT >= 16) {
            ivNowLoading.setBackground(animationDrawable);
        } else {
            ivNowLoading.setBackgroundDrawable(animationDrawable);
        }
        // The animation is started only when it is not already running; the load paths stop it and
        // hide the image once data arrives.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        ivNowLoading.setVisibility(View.VISIBLE);

        // Any scroll clears isDayNightChange, so the forced thumbnail reload after a skin change
        // lasts only until the list next scrolls.
        mPullRefreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                isDayNightChange = false;

            }
        });

        // The Handler is created on the main thread here, so noNetCache runs on that thread, one
        // second after the view is built.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noNetCache();
            }
        }, 1000);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        changeTextFont();
        m_refesh_result.setVisibility(View.GONE);
        if (mList != null) {
            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            for (int i = 0; i < mList.size(); i++) {
                VideoListBean bean = mList.get(i);
                if (isReading.contains("sp" + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }

        }
        if (mAdapter != null) {

            mAdapter.notifyDataSetChanged(); //更新界面，图片更新，标题置灰
        }

        // When NetUtil reports a non-zero state, the animation is stopped and the image is still
        // shown, the view is the no-network image left by a failed first load. The synthetic click
        // runs the retry listener that initDatas set, which restarts the animation and calls
        // getRefreshDatas.
        if (NetUtil.getNetworkState(getActivity()) != 0 && (!animationDrawable.isRunning()) && ivNowLoading.isShown()) {
            ivNowLoading.performClick();

        }
    }

    //无网络缓存处理
    private void noNetCache() {

        // Renders the cached page when one exists and otherwise fetches the first page through
        // initDatas. On the cached path, the list and the header are attached first, and
        // getRefreshDatas then replaces the rows with server data and reports how many are new.
        mList = new ArrayList<VideoListBean>();
        saveBean = mImgNewsManage.getNewsFromDB(url_cache + "&pageSize=20");
        String videoJson = saveBean.getJson();

        try {
            // TextUtils.isEmpty also returns true for null, so both checks route an empty or
            // missing cache to initDatas.
            if (videoJson == null || TextUtils.isEmpty(videoJson)) {
                initDatas();
            } else {
                JSONArray dataArray = NBSJSONObjectInstrumentation.init(videoJson).getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    VideoListBean entity = new VideoListBean();
                    // getString throws on a missing key, so every cached entry must carry pubtime,
                    // title, id, video, readCount, picture and shareUrl; only freshTime is
                    // optional.
                    JSONObject object = (JSONObject) dataArray.get(i);
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setTitle(object.getString("title"));
                    entity.setId(object.getString("id"));
                    entity.setVideo(object.getString("video"));
                    entity.setTitle(object.getString("title"));
                    entity.setReadCount(object.getString("readCount"));
                    entity.setPicture(object.getString("picture"));
                    entity.setShareUrl(object.getString("shareUrl"));
                    if (object.has("freshTime")) {
                        entity.setFreshTime(object.getString("freshTime"));
                    }
                    // The read flag uses the same "sp" plus id substring test as onResume.
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    mList.add(entity);
                }

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                // The header is added before setAdapter because older Android versions allow
                // addHeaderView only before an adapter is set; the new adapter reads the mList
                // just built.
                mAdapter = new myAdapter(getActivity());
                topList.addHeaderView(hearderViewLayout);
                mPullRefreshListView.setAdapter(mAdapter);
                //有网的情况下，在第一次进入应用，没有数据库信息，会去请求数据；执行到这时，肯定有了数据库，就会会进入这个方法，去获取最新的数据

                getRefreshDatas();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the "last updated" label to the current HH:mm:ss time, for example the last-update
     * string followed by "14:05:09". It also sets the pull, release and refreshing labels for the
     * top layout (true, false) and the bottom layout (false, true). Only "jian" and "fan" select
     * labels; any other value leaves the library defaults.
     */
    private void initIndicaters() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timeStr = sdf.format(new Date());

        if ("jian".equals(this.textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + timeStr);
            ILoadingLayout proxy = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            proxy.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
            proxy.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新时
            proxy.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));// 下来达到一定距离时，显示的提示

            ILoadingLayout proxy2 = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            proxy2.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
            proxy2.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 加载时
            proxy2.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        } else if ("fan".equals(this.textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + timeStr);
            ILoadingLayout proxy = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            proxy.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));// 刚下拉时，显示的提示
            proxy.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新时
            proxy.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 下来达到一定距离时，显示的提示

            ILoadingLayout proxy2 = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            proxy2.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚上拉时，显示的提示
            proxy2.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 加载时
            proxy2.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        }

    }

    /**
     * Both handlers complete the refresh gesture after one second, whether or not the request has
     * answered; the request callbacks also call onRefreshComplete when they finish.
     */
    private void initRefresh() {
        //下拉刷新、上拉加载更多
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String timeStr = sdf.format(new Date());

                if ("jian".equals(textfont)) {
                    mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + timeStr);
                } else if ("fan".equals(textfont)) {
                    mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + timeStr);
                }

                getRefreshDatas();
                // Resetting count here means the next pull-up requests page 2, matching the first
                // page that pull-down reloads.
                count = 1;
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The banner from an earlier pull-down is hidden so it does not sit over rows
                // being appended.
                m_refesh_result.setVisibility(View.GONE);
                getAddMoreDatas();
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * First load when no cache exists. The success path builds mList from the response, attaches
     * the header and adapter, then stores the response under the cache key. The failure path turns
     * the loading image into a tap-to-retry button.
     */
    private void initDatas() {
        // The cache row is read before the request so the callback can choose between updating
        // that row and inserting a new one.
        saveBean = mImgNewsManage.getNewsFromDB(url_cache + "&pageSize=20");
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageSize", "15");
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                mList = new ArrayList<VideoListBean>();
                JSONArray dataArray = NBSJSONObjectInstrumentation.init(result).getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    VideoListBean entity = new VideoListBean();
                    JSONObject object = (JSONObject) dataArray.get(i);
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setTitle(object.getString("title"));
                    entity.setId(object.getString("id"));
                    entity.setVideo(object.getString("video"));
                    entity.setTitle(object.getString("title"));
                    entity.setReadCount(object.getString("readCount"));
                    entity.setPicture(object.getString("picture"));
                    entity.setShareUrl(object.getString("shareUrl"));
                    if (object.has("freshTime")) {
                        entity.setFreshTime(object.getString("freshTime"));
                    }
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    mList.add(entity);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                // The header is added before setAdapter, as in noNetCache, so it shows above the
                // rows.
                mAdapter = new myAdapter(getActivity());
                topList.addHeaderView(hearderViewLayout);
                mPullRefreshListView.setAdapter(mAdapter);
                // An existing row with url, time and json all non-null is updated in place;
                // otherwise a new row is built from the response and inserted.
                if (saveBean.getUrl() != null && saveBean.getTime() != null && saveBean.getJson() != null) {
                    mImgNewsManage.updateNewsData(result, refreshTime, url_cache + "&pageSize=20");
                } else {
                    saveBean = new XinWenNewsSaveBean();
                    saveBean.setUrl(url_cache + "&pageSize=20");
                    saveBean.setTime(refreshTime);
                    saveBean.setJson(result);
                    mImgNewsManage.saveNewsToDB(saveBean);
                }

                // A GetCacheSizeEvent with a null payload is posted once the cache has been
                // written.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                // The animation is swapped for the no-network image, which stays visible until it
                // is tapped or onResume finds the network back.
                ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                ivNowLoading.setVisibility(View.VISIBLE);
                // Tapping restores the animation background, restarts it and retries through
                // getRefreshDatas rather than initDatas, which also writes the cache when the
                // request succeeds.
                ivNowLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (Build.VERSION.SDK_INT >= 16) {
                            ivNowLoading.setBackground(animationDrawable);
                        } else {
                            ivNowLoading.setBackgroundDrawable(animationDrawable);
                        }
                        animationDrawable.start();
                        getRefreshDatas();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // noNetCache already set mList to an empty list, so the adapter created in
                // onCreateView shows only the search header.
                topList.addHeaderView(hearderViewLayout);
                mPullRefreshListView.setAdapter(mAdapter);
            }
        });


    }


    //下拉加载
    public void getRefreshDatas() {
        // All video players are released before the rows are replaced, so a playing item does not
        // keep running after its row is gone.
        JCVideoPlayer.releaseAllVideos();

        // The cache row is snapshotted before the request; the success callback reads it again
        // before comparing ids.
        saveBean = mImgNewsManage.getNewsFromDB(url_cache + "&pageSize=20");

        if (mList != null) {
            news_size_old = mList.size();
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageSize", "15");

        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONArray dataArray = NBSJSONObjectInstrumentation.init(result).getJSONArray("data");
                // An empty data array leaves the rows and the cache untouched; only the cache-size
                // event is posted.
                if (dataArray.length() != 0) {

                    docidList = new ArrayList<String>();
                    if (mList != null) {
                        // The list is cleared and refilled in place, so the new page replaces the
                        // current rows rather than extending them.
                        mList.clear();
                    }
                    for (int i = 0; i < dataArray.length(); i++) {
                        VideoListBean entity = new VideoListBean();
                        JSONObject object = (JSONObject) dataArray.get(i);
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setTitle(object.getString("title"));
                        entity.setId(object.getString("id"));
                        docidList.add(object.getString("id"));
                        entity.setVideo(object.getString("video"));
                        entity.setTitle(object.getString("title"));
                        entity.setReadCount(object.getString("readCount"));
                        entity.setPicture(object.getString("picture"));
                        entity.setShareUrl(object.getString("shareUrl"));
                        if (object.has("freshTime")) {
                            entity.setFreshTime(object.getString("freshTime"));
                        }
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("sp" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        mList.add(entity);
                    }
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                    // A new adapter is set over the refilled list; the header was already attached
                    // by the first load.
                    mAdapter = new myAdapter(getActivity());
                    mPullRefreshListView.setAdapter(mAdapter);

                    //--------------------------下面就是和数据库的做对比，看看又多更新的条数以及其他处理------------------------//
                    if (docidList != null && docidList.size() != 0) {
                        //数据库获取的旧docid集合的全部id
                        Set<String> noNet_beans = new HashSet<String>();

                        //保存在数据库中的信息
                        saveBean = mImgNewsManage.getNewsFromDB(url_cache + "&pageSize=20");
                        // Ids in the new page that are absent from the cached page are counted as
                        // new. Example: cached ids {1, 2, 3} and new ids [4, 1, 2] give beforeSize
                        // 1, so after one second the banner shows the update text with 1 and the
                        // cache is rewritten with the new response. With no new ids, the banner
                        // shows "已是最新" and the cache is left as it was.
                        String newsBeanJson = saveBean.getJson();
                        try {

                            if (newsBeanJson != null) {
                                JSONArray dataArray_noNet = NBSJSONObjectInstrumentation.init(newsBeanJson).getJSONArray("data");

                                for (int i = 0; i < dataArray_noNet.length(); i++) {
                                    JSONObject object = (JSONObject) dataArray_noNet.get(i);
                                    String id = object.getString("id");
                                    noNet_beans.add(id);
                                }
                                // When the cached data array is empty, neither branch runs, so no
                                // banner appears and the cache is not rewritten.
                                if (noNet_beans != null && noNet_beans.size() != 0) {
                                    // 在这里做判断，统计出有多少条是更新的，然后把最新的更新的数据储存到数据库中
                                    for (String docid : docidList) {
                                        //在未更新的新闻列表中，如果没有某个id值
                                        if (!noNet_beans.contains(docid)) {
                                            beforeSize++;
                                        }
                                    }

                                    if (beforeSize != 0) {

                                        mPullRefreshListView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPullRefreshListView.onRefreshComplete();
                                                m_refesh_result.setVisibility(View.VISIBLE);
                                                if ("jian".equals(textfont)) {
                                                    // Banner text is the "updated" string, the count and
                                                    // the "new content" string. For example, 3 new items
                                                    // give the update string followed by 3 and then the
                                                    // content string.
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + beforeSize + activity.getResources().getString(R.string.j_new_content));
                                                } else if ("fan".equals(textfont)) {
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + beforeSize + activity.getResources().getString(R.string.f_new_content));
                                                }
                                                Utils.alphaAnimation(m_refesh_result, 0);
                                                // The count is cleared only after it has been
                                                // displayed, because the runnable reads the field
                                                // one second after the loop that filled it.
                                                beforeSize = 0;
                                            }
                                        }, 1000);
                                        //在这里更新数据
                                        if (saveBean.getUrl() != null && saveBean.getTime() != null && saveBean.getJson() != null) {
                                            mImgNewsManage.updateNewsData(result, refreshTime, url_cache + "&pageSize=20");
                                        } else {
                                            saveBean = new XinWenNewsSaveBean();
                                            saveBean.setUrl(url_cache + "&pageSize=20");
                                            saveBean.setTime(refreshTime);
                                            saveBean.setJson(result);
                                            mImgNewsManage.saveNewsToDB(saveBean);
                                        }
                                    } else {
                                        mPullRefreshListView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPullRefreshListView.onRefreshComplete();
                                                m_refesh_result.setVisibility(View.VISIBLE);
                                                // This text is fixed and does not follow the font
                                                // setting.
                                                m_refesh_result.setText("已是最新");
                                                Utils.alphaAnimation(m_refesh_result, 0);
                                            }
                                        }, 1000);

                                    }
                                }
                            } else {
                                // With no cached JSON at all, this page is stored as the first
                                // cache row.
                                saveBean = new XinWenNewsSaveBean();
                                saveBean.setUrl(url_cache + "&pageSize=20");
                                saveBean.setTime(refreshTime);
                                saveBean.setJson(result);
                                mImgNewsManage.saveNewsToDB(saveBean);
                                mPullRefreshListView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPullRefreshListView.onRefreshComplete();
                                    }
                                }, 1000);
                            }

                        } catch (Exception e) {
                        }
                    }
                }

                // Posted after every successful response, including one with an empty page.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                // On failure, the network-error banner appears after one second in the current
                // script.
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                        m_refesh_result.setVisibility(View.VISIBLE);
                        if ("jian".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
                        } else if ("fan".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
                        }
                        Utils.alphaAnimation(m_refesh_result, 0);
                    }
                }, 1000);

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // The no-network image appears only when there are no rows to show; otherwise the
                // image is hidden and the existing rows stay on screen.
                if (mList == null || mList.isEmpty()) {
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                } else {
                    ivNowLoading.setVisibility(View.GONE);
                }

            }
        });

    }


    //加载更多视频列表
    private void getAddMoreDatas() {

        // Assumes mList is non-null, which holds once noNetCache has run. The size is saved so the
        // merge below can tell whether the page added anything.
        lastSize = mList.size();
        RequestParams params = new RequestParams();
        // Example: after the first page, count is 1, so this asks for pageIndex 2 with 15 rows.
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("searchType", "2");
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                // getString throws when "msgcode" is absent, so the response must carry it even
                // when data is present.
                String msgCode = jsonObject.getString("msgcode");

                //-1表示已经到最后一组，本次请求没有数据
                if ("-1".equals(msgCode)) {
                    Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT).show();
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A zero delay still posts the completion to the next message, after
                            // this callback returns.
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 0);
                } else {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        VideoListBean entity = new VideoListBean();
                        JSONObject object = (JSONObject) dataArray.get(i);
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setTitle(object.getString("title"));
                        entity.setId(object.getString("id"));
                        entity.setVideo(object.getString("video"));
                        entity.setTitle(object.getString("title"));
                        entity.setReadCount(object.getString("readCount"));
                        entity.setPicture(object.getString("picture"));
                        entity.setShareUrl(object.getString("shareUrl"));
                        if (object.has("freshTime")) {
                            entity.setFreshTime(object.getString("freshTime"));
                        }
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("sp" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        mList.add(entity);
                    }
                    // LinkedHashSet keeps the first occurrence of each entry in order and drops
                    // only those that VideoListBean's equals treats as equal. Example: if lastSize
                    // is 15 and the page adds 15 distinct rows, nowSize is 30, the adapter redraws
                    // and count goes from 1 to 2. If all 15 rows match existing ones, nowSize
                    // stays 15, a toast says there is nothing more and count is left unchanged, so
                    // the same page is asked for next time.
                    Set<VideoListBean> set = new LinkedHashSet<VideoListBean>();
                    set.addAll(mList);
                    List<VideoListBean> newList = new ArrayList<VideoListBean>();
                    newList.addAll(set);
                    mList.clear();
                    mList.addAll(newList);
                    nowSize = mList.size();
                    if (nowSize > lastSize) {
                        mAdapter.notifyDataSetChanged();
                        count++;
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
            public void getFailContent(String result) {
                // Failure logs the message, shows a network toast and ends the pull-up gesture.
                Log.e("ERROR：", result);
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
     * Called by the system and also by setUserVisibleHint when the tab is hidden; either way,
     * every video player is released.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Share callbacks from the share popup report success, failure or cancellation with a toast;
     * onStart does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastFactory.getToast(getActivity(), "分享成功").show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastFactory.getToast(getActivity(), "分享失败").show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastFactory.getToast(getActivity(), "分享取消").show();

    }

    /**
     * Reads the fragment's mList directly on each call, so changes to the list show up after
     * notifyDataSetChanged. Item ids are positions.
     */
    class myAdapter extends BaseAdapter {

        private Context context;

        public myAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The adapter is attached to the list only after noNetCache has assigned mList, so
            // mList is non-null whenever this is called.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Rows are recycled through a view holder; the player is sized from the static
            // large-image width and height only when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yx_video_new, null);
                viewHolder.jcVideoPlayer = (JCVideoPlayerStandard) convertView.findViewById(R.id.jc_video);
                viewHolder.yxVideoTitle = (TextView) convertView.findViewById(R.id.yingxiang_video_title);
                viewHolder.yxPubTime = (TextView) convertView.findViewById(R.id.yingxiang_video_time);
                viewHolder.yxVideoShare = (ImageView) convertView.findViewById(R.id.yingxiang_video_share);
                //这里和适配器公公用变量，需要加static.用变量的地方在SkinnableBaseActivity
                ViewGroup.LayoutParams image_param = viewHolder.jcVideoPlayer.getLayoutParams();
                image_param.width = SkinnableBaseActivity.large_image_width;
                image_param.height = SkinnableBaseActivity.large_image_height;
                viewHolder.jcVideoPlayer.setLayoutParams(image_param);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.yxVideoTitle.setText(mList.get(position).getTitle());
            // Title colour priority: read items use the item-time colour, then night mode gives
            // white, and otherwise black.
            if (mList.get(position).isReading()) {
                viewHolder.yxVideoTitle.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
            } else if (AppApplication.getApp().isNightMode()) {
                viewHolder.yxVideoTitle.setTextColor(Color.WHITE);
            } else {
                viewHolder.yxVideoTitle.setTextColor(Color.BLACK);
            }
            // A title tap opens the detail screen with the row's id, picture, title, freshTime and
            // classify "sp", but it does not mark the item as read.
            viewHolder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getPicture());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("freshTime", mList.get(position).getFreshTime());
                    intent.putExtra("classify", "sp");
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // A thumbnail tap records channel plus id through app.insertIsReading before opening
            // the same detail screen with the same extras.
            viewHolder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(activity, NewsZwDetailsActivity.class);

                    app.insertIsReading(channel + mList.get(position).getId());
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getPicture());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("freshTime", mList.get(position).getFreshTime());
                    intent.putExtra("classify", "sp");
                    startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            String pubTime = mList.get(position).getPubtime();
            // The time is hidden for null, empty or the literal text "null", which a JSON null
            // becomes when read with getString; otherwise TimeUtil formats it.
            if (pubTime == null || "".equals(pubTime) || "null".equals(pubTime)) {
                viewHolder.yxPubTime.setVisibility(View.GONE);
            } else {
                String formatTime = TimeUtil.getTime(pubTime);
                viewHolder.yxPubTime.setText(formatTime);
                viewHolder.yxPubTime.setVisibility(View.VISIBLE);
            }
            String videoUrl = mList.get(position).getVideo();
            // 多个地址以"|"分隔时只取第一个
            if (videoUrl.contains("|")) {
                int separatorIndex = videoUrl.indexOf("|");
                videoUrl = videoUrl.substring(0, separatorIndex);
            }
            boolean urlShown = viewHolder.jcVideoPlayer.setUp(videoUrl, 1, "");
            String thumbUrl = mList.get(position).getPicture();
            // Glide loads the thumbnail only when setUp returns true or a skin change is pending;
            // a recycled row whose setUp returns false keeps the thumbnail it already shows.
            if (urlShown || isDayNightChange) {
                Glide.with(activity)
                        .load(thumbUrl)
                        .placeholder(R.drawable.placehold16_9)
                        .into(viewHolder.jcVideoPlayer.thumbImageView);
            }
            // Sharing fills the popup with the row's title, picture and share address. The popup
            // is then shown at bottom centre, anchored to a view from a freshly inflated detail
            // layout.
            viewHolder.yxVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    uShare.initShareParam("新闻客户端", mList.get(position).getTitle(), mList.get(position).getPicture(), mList.get(position).getShareUrl());
                    uShare.showPopupwindow();
                    View contentView = LayoutInflater.from(context).inflate(R.layout.xinwen_activity_news_detailes, null);
                    uShare.showAtLocation((View) contentView.findViewById(R.id.relate_news_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            return convertView;
        }

        /**
         * Caches the four child views of a row, so findViewById runs only when a row is inflated.
         */
        class ViewHolder {
            TextView yxVideoTitle;
            TextView yxPubTime;
            JCVideoPlayerStandard jcVideoPlayer;
            ImageView yxVideoShare;

        }
    }

    /**
     * 主题更换
     */
    @Override
    public void refreshView() {
        // Runs only when the host activity is skinnable. It flags thumbnails for reload and
        // re-skins both the list view and the search header, which sits outside the fragment's
        // view tree until it is attached.
        if (getActivity() instanceof SkinnableActivity) {
            isDayNightChange = true;

            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
            ((SkinnableActivity) getActivity()).refreshSpecificView(hearderViewLayout);

        }
    }

    /**
     * Becoming visible while already resumed reruns onResume, which re-reads the font, updates
     * read flags and retries a failed load. Becoming hidden runs onPause, which releases the video
     * players; the super methods run as well.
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
     * The value defaults to "jian" when nothing is stored; callers read textfont afterwards to
     * choose between the "jian" and "fan" strings.
     */
    public void changeTextFont() {
        this.textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
    }

}
