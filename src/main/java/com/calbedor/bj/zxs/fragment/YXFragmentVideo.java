/*
 * Shows a pull-to-refresh list of video items, where each row has an inline player, a title, a
 * publish time and a share button. When the view is created, it first reads a cached first page
 * from the local database, keyed by a cache URL. If cached JSON exists, it builds the list from it
 * and then refreshes from the network; otherwise it loads from the network first. Pull-down
 * fetches page 1 again, replaces the list, counts ids missing from the cache to show an update
 * notice, and rewrites the cache. Pull-up requests the next page, appends it and drops duplicates.
 * Every loader and the adapter share the mList field, and the textfont preference ("jian" or
 * "fan") picks the label strings and the language query parameter.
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.calbedor.bj.zxs.bean.YXVideoListBean;
import com.calbedor.bj.zxs.dao.ImgNewsManage;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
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
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description：影像 - 视频
 */
@NBSInstrumented
public class YXFragmentVideo extends BaseFragment implements UMShareListener {

    /**
     * Search hint label inside the list header; changeTextFont rewrites its text whenever the font
     * preference changes.
     */
    private TextView cet_search_tv;
    private View view;
    private LinearLayout hearderViewLayout;
    public MyAdapter adapter;
    /**
     * Index of the last page merged into the list. Pull-up requests count + 1 and increments count
     * only when the list grew; pull-down resets it to 1.
     */
    private int count = 1;
    private String cname;
    /**
     * Fixed value written as the cache row's time on every insert or update; nothing in this class
     * changes it.
     */
    private String refreshTime = "1212121212";
    private Handler handler;

    public PullToRefreshListView listView;
    private List<YXVideoListBean> mList;
    /**
     * Endpoint that every network request is sent to, built in onCreateView from a base constant,
     * the language parameter and cname.
     */
    private String url;
    /**
     * Base of the database key for the cached first page. Every lookup and save appends the same
     * literal "&pageSize=20&pageIndex=1&pvSign=sp", so the suffix must stay identical everywhere
     * or reads will miss saved rows; the request bodies themselves send pageSize 15.
     */
    private String url_cache;
    private String url_top;
    private ImgNewsManage mYXManage;
    /**
     * Cache row last read for the key above. Whether its url, time or json is null decides between
     * inserting a new row and updating the existing one.
     */
    private XinWenNewsSaveBean saveBean;
    private String textfont;
    int news_size_old;
    private AlphaAnimation myAnimation_Alpha;
    private TextView m_refesh_result;

    public ImageView ivNowLoading;
    AnimationDrawable animationDrawable;
    /**
     * Set by refreshView after a day/night switch and cleared by the next scroll callback. While
     * it is true, getView reloads thumbnails even for rows whose player setUp returned false.
     */
    private boolean isDayNightChange = false;

    /**
     * Ids from the latest page-1 response, in response order; compared against the ids in the
     * cached JSON to count new items.
     */
    private ArrayList<String> docidList;
    /**
     * Number of response ids not found in the cache. It is reset to 0 only inside the delayed
     * runnable that shows the update notice.
     */
    int beforeSize = 0;
    /**
     * Static, so its value is shared by every instance of this fragment; holds the list size after
     * the last pull-up merge.
     */
    public static int nowSize;
    /**
     * List size captured just before a pull-up request, so the response handler can tell whether
     * any new item was added.
     */
    private int lastSize;
    private AppApplication app;
    private String token;
    private UmengSharePopupwindow uShare;
    private String uid;
    private ListView topList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Pairs with the unregister in onDestroy, so the ChangeTextFont subscriber below stays
        // active from attach until destroy.
        EventBus.getDefault().register(this);
        uid = SharePreferences.getUserId(activity, "userId").toString();
        token = SharePreferences.getToken(activity, "token").toString();
        mYXManage = ImgNewsManage.getManage(AppApplication.getApp()
                .getSQLHelper());
        app = AppApplication.getApp();
        // One share popup per attach. This fragment is its listener, so onResult, onError and
        // onCancel below report the outcome with a toast.
        uShare = new UmengSharePopupwindow(getActivity());
        uShare.setUMShareListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from whatever container the
        // fragment is placed in.
        view = inflater.inflate(R.layout.yx_video_fragment, null);

        /** 判断子频道 */
        Bundle bundle = getArguments();
        // Without arguments, cname is the empty string, and both URLs still end with "&cname=".
        cname = (bundle != null) ? bundle.getString("cname") : "";
        // textfont must be read before the URLs and before initIndicaters, because both depend on
        // it. For example, "jian" yields "&language=chs", and any other value, including "fan",
        // yields "&language=cht".
        textfont = (String) SharePreferences.getUserInfo(activity,
                "textfont", "jian");
        String lang = "jian".equals(textfont) ? "&language=chs"
                : "&language=cht";
        url = AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL
                + lang + "&cname=" + cname;
        url_cache = AppConstant.ZXS_YINGXIANG_PIC_VIDEO_URL2
                + lang + "&cname=" + cname;

        listView = (PullToRefreshListView) view.findViewById(R.id.lv_yx_video);
        // Inner ListView of the pull-to-refresh widget. The header is attached to it later by the
        // loaders, each time just before an adapter is first set.
        topList = listView.getRefreshableView();
        topList.setHeaderDividersEnabled(false);
        initIndicaters();

        // Header row containing the search box. Its click opens the search screen with type
        // "main".
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new,
                null);
        RelativeLayout xw_search_btn = (RelativeLayout)hearderViewLayout.findViewById(R.id.cet_search);
        cet_search_tv = (TextView) hearderViewLayout.findViewById(R.id.cet_search_tv);
        xw_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, XinWenSearchActivity.class);
                intent.putExtra("type", "main");
                activity.startActivity(intent);
            }
        });

        m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);

        // Placeholder adapter so that onResume and the first-load failure path have a non-null
        // adapter over the current mList; the loaders replace it once data arrives.
        adapter = new MyAdapter(getActivity());
        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh, in initRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        initRefresh();

        NetUtil.getNetworkState(activity);
        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        animationDrawable = (AnimationDrawable) getResources().getDrawable(
                R.drawable.loading_gif);
        // setBackground only exists from API 16, so older versions fall back to the deprecated
        // setBackgroundDrawable; the same split appears in the retry handler.
        if (Build.VERSION.SDK_INT < 16) {
            ivNowLoading.setBackgroundDrawable(animationDrawable);
        } else {
            ivNowLoading.setBackground(animationDrawable);
        }
        // 开启帧动画
        if (animationDrawable != null) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

        // 监听滑动状态
        listView.getRefreshableView().setOnScrollListener(
                new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                        // Any scroll callback clears the theme-change flag, so thumbnails are
                        // force-reloaded only for rows bound between refreshView and the next
                        // scroll.
                        isDayNightChange = false;
                    }
                });

        ivNowLoading.setVisibility(View.VISIBLE);
        handler = new Handler();
        // The handler is created on the main thread, so this zero-delay post runs noNetCache on
        // the main thread after onCreateView has returned the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noNetCache();
            }
        }, 0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        changeTextFont();
        // Hides any leftover refresh notice when the page is shown again.
        m_refesh_result.setVisibility(View.GONE);

        // 影像视频已读
        if (mList != null) {
            // Re-applies the read flag to every loaded item, since details may have been opened
            // since the last bind. The flag is a substring test of "sp" + id against a single
            // preference string.
            String isReading = (String) SharePreferences.getUserInfo(activity,
                    "isReading", "");
            for (int i = 0; i < mList.size(); i++) {
                YXVideoListBean bean = mList.get(i);
                if (isReading.contains("sp" + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // When the network is reachable and the loading image is visible but not animating, the
        // image is in its no-network state. Simulating a tap then runs the retry listener, if one
        // was set after a failed first load.
        if (NetUtil.getNetworkState(getActivity()) != 0) {
            if (!animationDrawable.isRunning()) {
                if (ivNowLoading.isShown()) {
                    ivNowLoading.performClick();
                }
            }
        }
    }

    /**
     * 先加载缓存，没有缓存时请求网络
     */
    private void noNetCache() {
        // Starts from a fresh, non-null list, which initDatas, getRefreshDatas and the adapter all
        // rely on.
        mList = new ArrayList<YXVideoListBean>();
        saveBean = mYXManage.getNewsFromDB(url_cache
                + "&pageSize=20&pageIndex=1&pvSign=sp");
        String videoJson = saveBean.getJson();
        try {

            // A null or empty cached JSON means nothing was saved for this key yet, so the data
            // comes straight from the network.
            if (videoJson == null || TextUtils.isEmpty(videoJson)) {
                initDatas();
            } else {
                JSONObject jsonObject = NBSJSONObjectInstrumentation
                        .init(videoJson);
                JSONArray videoDataList = jsonObject.getJSONArray("data");

                // Each element must have all eight string keys. A missing key makes getString
                // throw, and control jumps to the catch below, leaving the items parsed so far and
                // the loading animation as they are.
                for (int i = 0; i < videoDataList.length(); i++) {
                    YXVideoListBean entity = new YXVideoListBean();
                    JSONObject object = (JSONObject) videoDataList.get(i);
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setPvSign(object.getString("pvSign"));
                    entity.setId(object.getString("id"));
                    entity.setVideo(object.getString("video"));
                    entity.setTitle(object.getString("title"));
                    entity.setReadCount(object.getString("readCount"));
                    entity.setImg(object.getString("img"));
                    entity.setShareUrl(object.getString("shareUrl"));

                    // 影响视频已读
                    String isReading = (String) SharePreferences.getUserInfo(activity,
                            "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }

                    mList.add(entity);
                }
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                ivNowLoading.setVisibility(View.GONE);
                adapter = new MyAdapter(getActivity());
                // The header is added before setAdapter, which ListView requires on older Android
                // versions.
                topList.addHeaderView(hearderViewLayout);
                listView.setAdapter(adapter);

                // 获取刷新的初次数据
                getRefreshDatas();

            }

        } catch (Exception e) {
        }

    }

    /**
     * 刷新提示的显示
     */
    private void initIndicaters() {
        // Timestamp in HH:mm:ss, appended to the "last updated" label. Any textfont other than
        // "jian" or "fan" leaves the library's default labels.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(new Date());
        if ("jian".equals(textfont)) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + time);

            // The (true, false) proxy targets the pull-down header labels only, and the (false,
            // true) proxy below targets the pull-up footer labels.
            ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true,
                    false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));

            ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false,
                    true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));

        }else if ("fan".equals(textfont)) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + time);

            ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true,
                    false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));

            ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false,
                    true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));
        }
    }

    /**
     * listView的刷新动作
     */
    private void initRefresh() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                String time = dateFormat.format(new Date());
                if ("jian".equals(textfont)) {
                    listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update)+ time);
                }else if("fan".equals(textfont)){
                    listView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update)+ time);
                }
                // The request is asynchronous, so count is reset to 1 at once; the next pull-up
                // then asks for page 2 no matter when this response arrives.
                getRefreshDatas();
                count = 1;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Ends the refresh animation after one second whether or not the response has
                // arrived; the response callbacks also call onRefreshComplete.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads the next page and hides any update notice still on screen while the footer
                // is loading.
                getAddMoreDatas();
                m_refesh_result.setVisibility(View.GONE);
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 获取数据： 第一次 ，网络数据
     */
    private void initDatas() {
        // Reads the cache row now so the success handler knows whether to insert or update.
        saveBean = mYXManage.getNewsFromDB(url_cache
                + "&pageSize=20&pageIndex=1&pvSign=sp");
        RequestParams params = new RequestParams();
        // Page 1 with 15 items of type "sp"; getRefreshDatas sends the same body.
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("pvSign", "sp");
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {

                // Replaces the list object. The adapter created below reads the mList field, so it
                // sees the new list.
                mList = new ArrayList<YXVideoListBean>();
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                JSONArray videoDataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < videoDataList.length(); i++) {
                    YXVideoListBean entity = new YXVideoListBean();
                    JSONObject object = (JSONObject) videoDataList.get(i);
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setPvSign(object.getString("pvSign"));
                    entity.setId(object.getString("id"));
                    entity.setVideo(object.getString("video"));
                    entity.setTitle(object.getString("title"));
                    entity.setReadCount(object.getString("readCount"));
                    entity.setImg(object.getString("img"));
                    entity.setShareUrl(object.getString("shareUrl"));
                    // 影响视频已读
                    String isReading = (String) SharePreferences.getUserInfo(activity,
                            "isReading", "");
                    if (isReading.contains("sp" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }

                    mList.add(entity);

                }
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                ivNowLoading.setVisibility(View.GONE);
                adapter = new MyAdapter(getActivity());
                topList.addHeaderView(hearderViewLayout);
                listView.setAdapter(adapter);

                // 将刷新的内容加入数据库
                if (saveBean.getUrl() == null || saveBean.getTime() == null
                        || saveBean.getJson() == null) {
                    saveBean = new XinWenNewsSaveBean();
                    saveBean.setUrl(url_cache
                            + "&pageSize=20&pageIndex=1&pvSign=sp");
                    saveBean.setTime(refreshTime);
                    saveBean.setJson(result);
                    mYXManage.saveNewsToDB(saveBean);
                } else {
                    mYXManage.updateNewsData(result, refreshTime, url_cache
                            + "&pageSize=20&pageIndex=1&pvSign=sp");
                }

                // Notifies EventBus subscribers of GetCacheSizeEvent after the cache has been
                // written.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                ivNowLoading.setVisibility(View.GONE);
                // Swaps the loading animation for the no-network image and makes it tappable as a
                // retry button.
                ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);

                ivNowLoading.setVisibility(View.VISIBLE);
                ivNowLoading.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retry restores the animation background and starts it before requesting
                        // page 1 through getRefreshDatas. getRefreshDatas can clear mList safely
                        // because noNetCache created it.
                        if (Build.VERSION.SDK_INT < 16) {
                            ivNowLoading.setBackgroundDrawable(animationDrawable);
                        } else {
                            ivNowLoading.setBackground(animationDrawable);
                        }
                        animationDrawable.start();
                        getRefreshDatas();
                    }
                });

                // Even on failure, the header and the placeholder adapter over the empty list are
                // installed, so the search box still shows.
                topList.addHeaderView(hearderViewLayout);
                listView.setAdapter(adapter);
            }
        });
    }

    /**
     * 在线刷新操作获取最新数据
     */
    private void getRefreshDatas() {

        // Stops any inline playback, because the rows are about to be rebuilt with a new adapter.
        JCVideoPlayer.releaseAllVideos();

        saveBean = mYXManage.getNewsFromDB(url_cache
                + "&pageSize=20&pageIndex=1&pvSign=sp");

        // 为计算udpate的数而保存原来的应用数据条数
        if (mList != null) {
            // Keeps the item count from before the refresh.
            news_size_old = mList.size();
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", 15 + "");
        params.addBodyParameter("pvSign", "sp");
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                // A response without "data" skips all list and cache work; an empty "data" array
                // leaves the current list untouched. In both cases, only the cache-size event
                // below is posted.
                if (jsonObject.has("data")) {
                    JSONArray videoDataList = jsonObject.getJSONArray("data");

                    // 影像视频
                    if (videoDataList.length() != 0) {
                        // Cleared and refilled in place, so the list object stays the same one
                        // that earlier handlers created.
                        mList.clear();
                        docidList = new ArrayList<String>();
                        for (int i = 0; i < videoDataList.length(); i++) {
                            YXVideoListBean entity = new YXVideoListBean();
                            JSONObject object = (JSONObject) videoDataList.get(i);
                            entity.setPubtime(object.getString("pubtime"));
                            entity.setPvSign(object.getString("pvSign"));
                            entity.setId(object.getString("id"));
                            docidList.add(object.getString("id"));
                            entity.setVideo(object.getString("video"));
                            entity.setTitle(object.getString("title"));
                            entity.setReadCount(object.getString("readCount"));
                            entity.setImg(object.getString("img"));
                            entity.setShareUrl(object.getString("shareUrl"));

                            // 影响视频已读
                            String isReading = (String) SharePreferences.getUserInfo(activity,
                                    "isReading", "");
                            if (isReading.contains("sp" + entity.getId())) {
                                entity.setIsReading(true);
                            } else {
                                entity.setIsReading(false);
                            }
                            mList.add(entity);

                        }
                        if (animationDrawable != null) {
                            if (animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                        }
                        ivNowLoading.setVisibility(View.GONE);
                        // A fresh adapter over the refilled list. The header added on the first
                        // load stays on the ListView, so it is not added again here.
                        adapter = new MyAdapter(getActivity());

                        listView.setAdapter(adapter);
                        if (docidList == null || docidList.size() == 0) {
                            listView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.onRefreshComplete();
                                    m_refesh_result.setVisibility(View.VISIBLE);
                                    if ("jian".equals(textfont)) {
                                        m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
                                    }else if ("fan".equals(textfont)) {
                                        m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
                                    }
                                    Utils.alphaAnimation(m_refesh_result, 0);
                                }
                            }, 1000);
                        } else {
                            // Ids found in the cached JSON for this key, used to detect which
                            // response items are new.
                            Set<String> noNet_beans = new HashSet<String>();
                            saveBean = mYXManage.getNewsFromDB(url_cache + "&pageSize=20&pageIndex=1&pvSign=sp");
                            String videoJson = saveBean.getJson();
                            if (videoJson != null || !docidList.isEmpty()) {
                                try {
                                    // With no cached JSON, the id set stays empty, so every
                                    // response id counts as new below.
                                    JSONArray videoDataList_noNet = videoJson == null ? new JSONArray()
                                            : NBSJSONObjectInstrumentation.init(videoJson).getJSONArray("data");
                                    for (int i = 0; i < videoDataList_noNet.length(); i++) {
                                        JSONObject object = (JSONObject) videoDataList_noNet.get(i);
                                        noNet_beans.add(object.getString("id"));
                                    }
                                    // If the cached JSON parsed but held no ids, nothing below
                                    // runs: no notice is shown and the cache is not rewritten.
                                    if (videoJson == null || noNet_beans.size() != 0) {
                                        // 统计缓存中没有的新条目数
                                        Iterator<String> it = docidList.iterator();
                                        while (it.hasNext()) {
                                            String s = it.next();
                                            if (!noNet_beans.contains(s)) {
                                                beforeSize++;
                                            }
                                        }

                                        // The cache is rewritten only when at least one new id
                                        // arrived. When nothing is new, the stored page stays as
                                        // it was and only the "已是最新" notice appears.
                                        if (beforeSize != 0) {
                                            listView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listView.onRefreshComplete();
                                                    // 提示更新的新闻的条数
                                                    m_refesh_result.setVisibility(View.VISIBLE);

                                                    if ("jian".equals(textfont)) {
                                                        m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the)+ beforeSize + activity.getResources().getString(R.string.j_new_content));
                                                    }else if ("fan".equals(textfont)) {
                                                        m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the)+ beforeSize +activity.getResources().getString(R.string.f_new_content));
                                                    }
                                                    Utils.alphaAnimation(m_refesh_result, 0);
                                                    // Reset only after the notice has shown the count,
                                                    // one second after the response.
                                                    beforeSize = 0;
                                                }
                                            }, 1000);

                                            // 将刷新的内容加入数据库
                                            if (saveBean.getUrl() == null || saveBean.getTime() == null || saveBean.getJson() == null) {
                                                saveBean = new XinWenNewsSaveBean();
                                                saveBean.setUrl(url_cache + "&pageSize=20&pageIndex=1&pvSign=sp");
                                                saveBean.setTime(refreshTime);
                                                saveBean.setJson(result);
                                                mYXManage.saveNewsToDB(saveBean);
                                            } else {
                                                mYXManage.updateNewsData(result, refreshTime, url_cache + "&pageSize=20&pageIndex=1&pvSign=sp");
                                            }
                                        } else {
                                            listView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listView.onRefreshComplete();
                                                    m_refesh_result.setVisibility(View.VISIBLE);
                                                    m_refesh_result.setText("已是最新");
                                                    Utils.alphaAnimation(m_refesh_result,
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
                }

                // Posted after every successful response, including ones that changed nothing.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                // The failure notice appears after one second, matching the delay used on success.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        m_refesh_result.setVisibility(View.VISIBLE);

                        if ("jian".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.j_unable_to_connect_to_network));
                        }else if ("fan".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(R.string.f_unable_to_connect_to_network));
                        }
                        Utils.alphaAnimation(m_refesh_result, 0);
                    }
                }, 1000);
                if (animationDrawable != null) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                // With no items to show, the no-network image replaces the loader; otherwise the
                // loader is hidden and the cached rows stay visible.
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
     * 获取数据：list更多 网络数据
     */
    private void getAddMoreDatas() {
        if (mList != null) {
            // Captured before the request so the handler can tell whether the merge added
            // anything.
            lastSize = mList.size();
        }
        RequestParams params = new RequestParams();
        // Requests the page after the last merged one. After a pull-down, count is 1, so page 2 is
        // requested; on success count becomes 2, and the next pull-up asks for page 3.
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("pageSize", 15 + "");
        params.addBodyParameter("pvSign", "sp");

        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {

                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
                String videoCode = jsonObject.getString("msgcode");
                // A msgcode of "-1" is treated as a server-side error: the localized toast is
                // shown and the footer is closed without touching the list.
                if ("-1".equals(videoCode)) {
                    if ("jian".equals(textfont)) {
                        ToastFactory.getToast(activity,
                                activity.getResources().getString(R.string.j_network_anomalies)).show();
                    }else if ("fan".equals(textfont)) {
                        ToastFactory.getToast(activity,
                                activity.getResources().getString(R.string.f_network_anomalies)).show();
                    }

                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 0);
                } else {
                    JSONArray videoDataList = jsonObject.getJSONArray("data");
                    for (int i = 0; i < videoDataList.length(); i++) {
                        YXVideoListBean entity = new YXVideoListBean();
                        JSONObject object = (JSONObject) videoDataList.get(i);
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setPvSign(object.getString("pvSign"));
                        entity.setId(object.getString("id"));
                        entity.setVideo(object.getString("video"));
                        entity.setTitle(object.getString("title"));
                        entity.setReadCount(object.getString("readCount"));
                        entity.setImg(object.getString("img"));
                        entity.setShareUrl(object.getString("shareUrl"));

                        // 影响视频已读
                        String isReading = (String) SharePreferences.getUserInfo(
                                activity, "isReading", "");
                        if (isReading.contains("sp" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }

                        // Appended to the same list object the adapter reads, so
                        // notifyDataSetChanged is enough to show the new rows.
                        mList.add(entity);

                    }
                    // 去重并保持顺序
                    Set<YXVideoListBean> set = new LinkedHashSet<YXVideoListBean>();
                    set.addAll(mList);
                    List<YXVideoListBean> list2 = new ArrayList<YXVideoListBean>();
                    list2.addAll(set);
                    mList.clear();
                    mList.addAll(list2);
                    nowSize = mList.size();
                    // If the page added nothing, for example 0 items or only duplicates, count is
                    // not advanced, so the next pull-up requests the same page again.
                    if (nowSize > lastSize) {
                        adapter.notifyDataSetChanged();
                        count++;
                        listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.onRefreshComplete();
                            }
                        }, 0);
                    } else {
                        Toast.makeText(activity, "没有更多文章", Toast.LENGTH_SHORT).show();
                        listView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listView.onRefreshComplete();
                            }
                        }, 0);
                    }
                }


            }

            @Override
            public void getFailContent(String result) {
                // Network failure on pull-up only logs, shows a toast and closes the footer; the
                // list and count are unchanged.
                Log.e("ERROR：", result);
                Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 0);
            }
        });
    }

    /**
     * Row adapter that reads the fragment's mList field on every call rather than holding its own
     * copy. Replacing or clearing mList shows up at the next layout or notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        public long getItemId(int position) {
            // The item id is just the position, so ids are not stable across list refreshes.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holder pattern: views are looked up and the player is resized only when a row is
            // first inflated; recycled rows reuse the tagged holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_yx_video_new,null);
                viewHolder.jcVideoPlayer = (JCVideoPlayerStandard)convertView.findViewById(R.id.jc_video);
                viewHolder.yxVideoTitle = (TextView)convertView.findViewById(R.id.yingxiang_video_title);
                viewHolder.yxPubTime = (TextView)convertView.findViewById(R.id.yingxiang_video_time);
                viewHolder.yxVideoShare = (ImageView)convertView.findViewById(R.id.yingxiang_video_share);

                //动态改变控件高度、宽度
                ViewGroup.LayoutParams large_image_param = viewHolder.jcVideoPlayer.getLayoutParams();
                // Player width and height come from static sizes on SkinnableBaseActivity, applied
                // once per inflated row.
                large_image_param.width = SkinnableBaseActivity.large_image_width;
                large_image_param.height = SkinnableBaseActivity.large_image_height;
                viewHolder.jcVideoPlayer.setLayoutParams(large_image_param);

                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }

            viewHolder.yxVideoTitle.setText(mList.get(position).getTitle());
            // Read items use the grey time color resource. Unread items are white in night mode
            // and black in day mode, checked at bind time.
            if (mList.get(position).isReading()) {
                viewHolder.yxVideoTitle.setTextColor(activity.getResources().getColor(R.color.zxs_fragment_item_time));
            }else{
                if (AppApplication.getApp().isNightMode()){
                    viewHolder.yxVideoTitle.setTextColor(Color.WHITE);
                }else{
                    viewHolder.yxVideoTitle.setTextColor(Color.BLACK);
                }
            }
            // A title tap opens the details screen with id, picture, title and classify "sp"
            // without recording the item.
            viewHolder.yxVideoTitle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getImg());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("classify", "sp");
                    startActivity(intent);
                }
            });

            final ViewHolder holder = viewHolder;
            // The completion listener only logs when the bottom progress bar reads 0.
            viewHolder.jcVideoPlayer.setonCompleteListener(new JCVideoPlayerStandard.OnCompleteListener() {
                @Override
                public void complete() {
                    if(holder.jcVideoPlayer.bottomProgressBar.getProgress() == 0){
                        Log.e("12345","12345");
                    }
                }
            });


            // A thumbnail tap records the item through AppApplication.insertIsReading with its own
            // prefix, then opens the same details screen as a title tap.
            viewHolder.jcVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(activity,NewsZwDetailsActivity.class);
                    AppApplication.insertIsReading("影像视频" + mList.get(position).getId());
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("picture", mList.get(position).getImg());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("classify", "sp");
                    startActivity(intent);
                }
            });

            //设置视频发布时间
            String time = mList.get(position).getPubtime();
            // Hides the time for null, empty or the literal "null", which org.json's getString
            // returns for a JSON null value.
            if (time == null || "".equals(time) || "null".equals(time)) {
                viewHolder.yxPubTime.setVisibility(View.GONE);
            } else {
                String time_str = TimeUtil.getTime(time);
                viewHolder.yxPubTime.setText(time_str);
                viewHolder.yxPubTime.setVisibility(View.VISIBLE);
            }

            // 获取视频
            String video = mList.get(position).getVideo();
            // Only the part before the first "|" is played; for example, "a.mp4|b.mp4" plays
            // "a.mp4".
            if (video.contains("|")) {
                int index = video.indexOf("|");
                video=video.substring(0, index);
            }
            // Binds the URL with screen mode 1 and an empty title. The boolean result, together
            // with isDayNightChange, decides whether the thumbnail is loaded below.
            boolean setUp = viewHolder.jcVideoPlayer.setUp(video, 1, "");

            // 获取视频缩略图
            String thumb = mList.get(position).getImg();

            // 仅在重新设置播放地址或日夜模式切换后加载缩略图
            if (setUp || isDayNightChange)
                Glide.with(context)
                        .load(thumb)
                        .placeholder(R.drawable.placehold16_9)
                        .into(viewHolder.jcVideoPlayer.thumbImageView);

            // Fills the share popup with this row's title, image and share URL. It inflates a
            // detail layout only to get an anchor view for showAtLocation at the bottom center.
            viewHolder.yxVideoShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    uShare.initShareParam("示例新闻客户端", mList.get(position).getTitle(),
                            mList.get(position).getImg(), mList.get(position).getShareUrl());
                    uShare.showPopupwindow();
                    View textEntryView = LayoutInflater.from(context).inflate(R.layout.xinwen_activity_news_detailes,
                            null);
                    uShare.showAtLocation((View) textEntryView.findViewById(R.id.relate_news_detail_layout),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });

            return convertView;

        }

        class ViewHolder{
            JCVideoPlayerStandard jcVideoPlayer;
            TextView yxVideoTitle;
            TextView yxPubTime;
            ImageView yxVideoShare;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every inline player when the fragment pauses; setUserVisibleHint also calls
        // this when the page is hidden.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When used as a pager page, becoming visible while resumed re-runs onResume to refresh
        // read flags and font, and becoming hidden runs onPause to stop playback. Both calls also
        // invoke the superclass lifecycle methods.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void refreshView() {
        // Runs only inside a SkinnableActivity. It flags the theme change so bound rows reload
        // thumbnails, then re-skins the root view and the header, which sits outside the root's
        // view tree.
        if (getActivity() instanceof SkinnableActivity) {
            isDayNightChange = true;
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
            ((SkinnableActivity) getActivity()).refreshSpecificView(hearderViewLayout);
        }
    }

    /**
     * Called for each ChangeTextFont event posted to EventBus while this fragment is registered.
     */
    @Subscribe
    public void OnEventMainThread(ChangeTextFont txf) {
        changeTextFont();
    }

    /**
     * Updates only the search hint. The request URLs and pull labels keep the language chosen in
     * onCreateView until the view is created again.
     */
    public void changeTextFont(){
        textfont = (String) SharePreferences.getUserInfo(activity,"textfont", "jian");
        if ("jian".equals(textfont)) {
            cet_search_tv.setText(activity.getResources().getString(R.string.j_search));
        }else if("fan".equals(textfont)){
            cet_search_tv.setText(activity.getResources().getString(R.string.f_search));
        }
    }

}
