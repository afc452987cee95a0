/*
 * Shows a pull-to-refresh list of live-broadcast entries, with an optional carousel header of top
 * stories, filling it first from a SQLite-backed cache and then from the network. onCreateView
 * picks the list endpoint from the fragment arguments, or from stored home-station preferences
 * when the "name" argument is empty, and initView wires the list and posts noNetState two seconds
 * later. noNetState shows the cached page and then calls getRefreshDatas, or calls initDatas for
 * the first network load when no cached JSON exists; the carousel follows the same path through
 * getRefreshTopDatas or initTopDatas. Pull-down calls getRefreshDatas and getRefreshTopDatas, and
 * pull-up calls getAddMoreDatas, which appends the next page using the count page counter. Every
 * loader shares newsList, lbList and a cache key built from url and the station fields, so each
 * one rebuilds the same key string to reach the same cache row.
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
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapterZB;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.bean.XinWenNewsSaveBean;
import com.api.entity.XinWenTopsLunBoBean;
import com.calbedor.bj.zxs.bean.ZBListBean;
import com.calbedor.bj.zxs.dao.NewsManage;
import com.calbedor.bj.zxs.dao.TopNewsManage;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 直播列表页面
 */
@NBSInstrumented
public class YXZDListZBFragment extends BaseFragment implements SkinnableActivity.RefreshViewListener {
    public static final int SET_NEWSLIST = 0;
    /**
     * Station name taken from the "name" argument; whenever it is null or empty, every station
     * decision in this class falls back to the sp_* preference values instead.
     */
    private String shouye;
    private String fname;
    private String cname;
    private String isCity;
    private String isHuaMei;
    private String isQiangXiang;
    private String is_shouye;
    public ImageView ivNowLoading;
    AnimationDrawable animationDrawable;
    /**
     * Stored home-station name, default "main"; the value "main" selects the general endpoint and
     * leaves the code, name, cname and pvSign request parameters out.
     */
    private String sp_shouye;
    private String sp_isCity;
    private String sp_isHuaMei;
    private String sp_isQiangXiang;
    private String picture;
    private String sp_picture;
    private String sp_cname;
    private String channel;
    private String sp_fname;
    private String token;
    /**
     * Script preference: "jian" selects "&language=chs" and the j_ string resources, "fan" selects
     * the f_ resources, and any other value gets "&language=cht" but leaves the labels untouched.
     */
    private String textfont;
    private String uid;
    private String sp_code;
    private String code;
    private View view;
    /**
     * List endpoint with language and cname appended; it is also the prefix of every list cache
     * key, which adds "&pageSize=20&pageIndex=1&pvSign=zb" and, for a station other than "main",
     * "&cname=" and "&code=" as well.
     */
    private String url;
    private String type;
    /**
     * Rows behind the list adapter; the first-load and refresh paths replace or clear and refill
     * it and then build a new adapter, while load-more appends to it and only calls
     * notifyDataSetChanged on the existing adapter.
     */
    private ArrayList<ZBListBean> newsList = new ArrayList<ZBListBean>();
    private List<XinWenTopsLunBoBean> mHeadImageList = null;
    /**
     * Carousel entries for the header view; its size also counts toward news_size_old.
     */
    private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();
    /**
     * Pages loaded so far, starting at 1; pull-down resets it to 1, load-more asks for pageIndex
     * count + 1 and increments it only when the list actually grew.
     */
    private int count = 1;
    public PullToRefreshListView mPullRefreshListView;
    private ListView topList;
    private XinWenListDetailsAdapterZB mAdapter;
    private AnimationSet mAnimationSet;
    private AlphaAnimation myAnimation_Alpha;
    private NewsManage mNewsManage;
    private TopNewsManage mTopNewsManage;

    private XinWenNewsSaveBean newsBean = null;
    private XinWenNewsSaveBean topNewsBean = null;
    /**
     * Fixed value stored as the time column with every cache write made here; nothing in this
     * class changes it.
     */
    private String refreshTime = "1212121212";
    /**
     * Current carousel header; getRefreshTopDatas removes it before adding a rebuilt one, so
     * repeated refreshes do not stack carousels.
     */
    private HeadlinesView header;
    private boolean isUp = true;
    private TextView m_refesh_result;
    private ProgressBar progressBar;
    private boolean isMove = false;
    /**
     * Latest vertical scroll offset reported by the OnScrollYListener set in initView.
     */
    private int scroll_y;
    int m = 0;
    /**
     * Combined size of newsList and lbList, taken at the start of each getRefreshDatas call.
     */
    int news_size_old;
    private AppApplication app;
    /**
     * Number of ids in the fresh first page that the cached first page did not contain; the
     * delayed banner runnable prints it and then resets it to 0. Example: fresh ids a, b, c, d
     * against cached a, b, c gives 1.
     */
    private int beforeSize = 0;
    private TimerTask task;
    private Timer timer;
    /**
     * Static, so it is shared by every instance of this fragment; holds the list size after the
     * last load-more merge.
     */
    public static int nowSize;
    /**
     * Created in initView for the delayed noNetState post; onDestroy clears its queue.
     */
    private Handler handler;
    /**
     * Size of newsList just before a load-more request; compared with nowSize to decide whether
     * the page brought anything new.
     */
    private int lastSize;
    private ArrayList<String> commentNums;
    /**
     * Ids of the latest refresh response in response order, used to count how many are missing
     * from the cache.
     */
    private ArrayList<String> docidList;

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
        // Drops the pending two-second noNetState post, so it cannot touch views or the database
        // once the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        m = 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // User id and token come from SharePreferences and are converted with toString.
        uid = SharePreferences.getUserId(activity, "userId").toString();
        token = SharePreferences.getToken(activity, "token").toString();
        mNewsManage = NewsManage.getManage(AppApplication.getApp().getSQLHelper());
        mTopNewsManage = TopNewsManage.getManage(AppApplication.getApp().getSQLHelper());
        app = AppApplication.getApp();
        Bundle mBundle = getArguments();
        // Without arguments the carousel channel is "" and the type is "main"; channel feeds both
        // the carousel request and the carousel cache key.
        channel = mBundle != null ? mBundle.getString("channel") : "";
        type = mBundle != null ? mBundle.getString("type") : "main";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xinwen_list_fragment, container, false);

        Bundle bundle = getArguments();
        shouye = bundle.getString("name");
        fname = bundle.getString("fname");
        picture = bundle.getString("picture");
        cname = bundle.getString("cname");
        code = bundle.getString("code");
        isCity = bundle.getString("isCity");
        isHuaMei = bundle.getString("isHuamei");
        isQiangXiang = bundle.getString("isQiaoXiang");
        is_shouye = bundle.getString("is_shouye");
        // Stored home-station fallbacks: the name and fname default to "main", the three flags to
        // "no", and cname, code and picture to "".
        sp_shouye = (String) SharePreferences.getUserInfo(activity, "shouye_name", "main");
        sp_fname = (String) SharePreferences.getUserInfo(activity, "shouye_fname", "main");
        sp_cname = (String) SharePreferences.getUserInfo(activity, "shouye_cname", "");
        sp_code = (String) SharePreferences.getUserInfo(activity, "shouye_code", "");
        sp_picture = (String) SharePreferences.getUserInfo(activity, "shouye_picture", "");
        sp_isCity = (String) SharePreferences.getUserInfo(activity, "shouye_isCity", "no");
        sp_isHuaMei = (String) SharePreferences.getUserInfo(activity, "shouye_isHuaMei", "no");
        sp_isQiangXiang = (String) SharePreferences.getUserInfo(activity, "shouye_isQiaoXiang", "no");
        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");

        // Language suffix for the request URL, chosen from textfont.
        String font = "";
        if ("jian".equals(textfont)) {
            font = "&language=chs";
        } else {
            font = "&language=cht";
        }
        // With no station argument the stored station decides: "main" or empty uses
        // ZXS_ZB_LIST_URL, anything else uses ZXS_IMG_ZHANDIAN_LIST_URL, each with the stored
        // cname. Example: sp_shouye "main", sp_cname "" and textfont "jian" give ZXS_ZB_LIST_URL +
        // "&language=chs&cname=".
        if (shouye == null || "".equals(shouye)) {
            if ("main".equals(sp_shouye) || "".equals(sp_shouye)) {
                url = AppConstant.ZXS_ZB_LIST_URL + font + "&cname=" + sp_cname;

            } else {
                url = AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + font + "&cname=" + sp_cname;
            }
        } else {
            if ("main".equals(shouye) || "".equals(shouye)) {
                url = AppConstant.ZXS_ZB_LIST_URL + font + "&cname=" + cname;
            } else {
                url = AppConstant.ZXS_IMG_ZHANDIAN_LIST_URL + font + "&cname=" + cname;
            }
        }
        // url must be set before initView, because the noNetState call that initView schedules
        // builds every cache key from it.
        initView(view);
        return view;
    }


    private void initView(View view) {
        // The spinner is shown and hidden again within this method; the loading GIF set up further
        // down is what stays visible while the data arrives.
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.xw_pull_list);

        m_refesh_result = (TextView) view.findViewById(R.id.xw_refesh);

        // BOTH enables pull-down for refreshing and pull-up for loading the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Needs textfont, which onCreateView reads before calling initView.
        initIndicaters();

        topList = mPullRefreshListView.getRefreshableView();
        topList.setHeaderDividersEnabled(false);
        // mAdapter is usually still null here; the loaders install a new adapter once they have
        // parsed data.
        mPullRefreshListView.setAdapter(mAdapter);

        progressBar.setVisibility(View.GONE);

        //-------滑动监听   开始-----------

        topList.setOnScrollListener(new OnScrollYListener(topList) {
            @Override
            protected void onScrollY(int scrolledY) {
                // Keeps only the latest offset; nothing else runs on scroll.
                scroll_y = scrolledY;
            }
        });

        //-------滑动监听   结束-----------
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Header rows never open a detail screen. Every other position maps to newsList
                // index position minus the number of header rows above the first news entry.
                int index = position - topList.getHeaderViewsCount();
                if (index >= 0) {
                    // Passes the row's id, picture, title, publish time and status to
                    // LiveActivity, tagged with classify "zb" and an empty source.
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", newsList.get(index).getId());
                    intent.putExtra("picture", newsList.get(index).getPicture());
                    intent.putExtra("title", newsList.get(index).getTitle());
                    intent.putExtra("pubtime", newsList.get(index).getPubtime());
                    intent.putExtra("source", "");
                    intent.putExtra("live_status", newsList.get(index).getStatus());
                    intent.putExtra("classify", "zb");
                    // Title extras follow the same station choice as the URL: station "main" gets
                    // the fixed label for both extras, while any other station passes its name and
                    // fname.
                    if (shouye == null || "".equals(shouye)) {
                        if ("main".equals(sp_shouye)) {
                            intent.putExtra("titlename", "示例资讯");
                            intent.putExtra("titleFnmae", "示例资讯");
                        } else {
                            intent.putExtra("titlename", sp_shouye);
                            intent.putExtra("titleFnmae", sp_fname);
                        }
                    } else {
                        if ("main".equals(shouye)) {
                            intent.putExtra("titlename", "示例资讯");
                            intent.putExtra("titleFnmae", "示例资讯");
                        } else {
                            intent.putExtra("titlename", shouye);
                            intent.putExtra("titleFnmae", fname);
                        }
                    }
                    startActivity(intent);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull-down header with the current time, for example the last-update
                // label followed by "14:05:33"; textfont values other than "jian" or "fan" leave
                // the label unchanged.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                String time = dateFormat.format(new Date());
                if ("jian".equals(textfont)) {
                    mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + time);
                } else if ("fan".equals(textfont)) {
                    mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + time);
                }
                // Both requests are asynchronous and return at once, so count is reset to 1 before
                // any response arrives; the next pull-up therefore asks for page 2.
                getRefreshDatas();
                getRefreshTopDatas();
                count = 1;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Closes the pull-down header after one second whether or not the responses have
                // come back; the refresh handlers may post onRefreshComplete again later.
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Hides the "updated N" banner so it does not linger while more rows load.
                m_refesh_result.setVisibility(View.GONE);
                getAddMoreDatas();
            }
        });

        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        // The loading GIF plays as the background of ivNowLoading until a loader stops it and
        // hides the view.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
        // View.setBackground exists only from API 16, so older devices use the deprecated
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
        // After two seconds the cached page is shown, or the first network load starts if the
        // cache is empty.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noNetState();
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        m_refesh_result.setVisibility(View.GONE);
        // Re-marks read rows on every resume: the "isReading" preference is a single string, and a
        // row counts as read when that string contains "zb" followed by the row id, for example
        // "zb42" for id "42".
        if (newsList != null) {
            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            for (int i = 0; i < newsList.size(); i++) {
                ZBListBean bean = newsList.get(i);
                if (isReading.contains("zb" + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // A non-zero network state with the GIF stopped but the image still visible is the error
        // state that initDatas leaves behind; performClick fires the retry listener that the
        // failure handler attached, which restarts the animation and calls getRefreshDatas.
        if (NetUtil.getNetworkState(getActivity()) != 0) {
            if (!animationDrawable.isRunning() && ivNowLoading.isShown()) {
                ivNowLoading.performClick();
            }
        }
    }

    private void noNetState() {
        // Starts from empty lists so cached rows are never mixed with rows from an earlier load.
        newsList = new ArrayList<ZBListBean>();
        lbList = new ArrayList<XinWenTopsLunBoBean>();
        // Builds the first-page cache key: station "main" uses url plus the fixed page suffix,
        // while any other station also appends its cname and code, for example url +
        // "&pageSize=20&pageIndex=1&pvSign=zb&cname=X&code=Y".
        if (shouye == null || "".equals(shouye)) {
            if ("main".equals(sp_shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
            }
        } else {
            if ("main".equals(shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
            }
        }

        // A null JSON means nothing is cached for this key, and the else branch falls through to
        // initDatas for the first network load.
        String newsBeanJson = newsBean.getJson();
        try {
            if (newsBeanJson != null) {
                JSONObject obj = NBSJSONObjectInstrumentation.init(newsBeanJson);
                JSONArray array = obj.getJSONArray("data");
                // Each entry must carry pubtime, showType, id, title, picture and status; a
                // missing key throws JSONException, which the catch below swallows, leaving the
                // rows parsed so far in newsList and skipping the adapter swap.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    ZBListBean entity = new ZBListBean();
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setShowType(object.getString("showType"));
                    entity.setId(object.getString("id"));
                    entity.setTitle(object.getString("title"));
                    entity.setPicture(object.getString("picture"));
                    entity.setStatus(object.getString("status"));
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("zb" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    newsList.add(entity);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                mAdapter = new XinWenListDetailsAdapterZB(getActivity(), newsList);
                mPullRefreshListView.setAdapter(mAdapter);
                progressBar.setVisibility(View.GONE);
                // The cached page stays on screen while getRefreshDatas asks the server for the
                // current one.
                getRefreshDatas();
            } else {
                initDatas();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The carousel cache key is NEWS_TOPLUNBO_URL + "?channel=" + channel; the same string is
        // used when initTopDatas inserts a new row.
        topNewsBean = mTopNewsManage.getNewsFromDB(AppConstant.NEWS_TOPLUNBO_URL + "?channel=" + channel);
        String topBeansJson = topNewsBean.getJson();
        try {
            if (topBeansJson != null) {
                JSONObject object = NBSJSONObjectInstrumentation.init(topBeansJson);
                JSONArray arrayTop = object.getJSONArray("data");
                for (int i = 0; i < arrayTop.length(); i++) {
                    JSONObject tempObject = arrayTop.getJSONObject(i);
                    XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                    entity.setDocid(tempObject.getString("id"));

                    entity.setTitle(tempObject.getString("title"));
                    entity.setImgUrl(tempObject.getString("picture"));
                    lbList.add(entity);
                }
                // A header is added only when at least one carousel entry was parsed, so an empty
                // cache leaves the list without a carousel.
                if (lbList != null && lbList.size() != 0) {
                    header = new HeadlinesView(activity);
                    header.initData(lbList);
                    topList.addHeaderView(header);
                }

                // With the cached carousel in place, the network copy is requested to replace it;
                // without cached JSON, initTopDatas fetches and stores it instead.
                getRefreshTopDatas();
            } else {
                initTopDatas();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initIndicaters() {
        // 设置下拉刷新文本
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(new Date());
        if ("jian".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + time);

            // getLoadingLayoutProxy(true, false) addresses only the pull-down header, and (false,
            // true) below addresses only the pull-up footer.
            ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));// 下拉达到一定距离时，显示的提示

            // 设置上拉加载文本
            ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));// 加载时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        } else if ("fan".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + time);

            ILoadingLayout startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));// 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));// 下拉达到一定距离时，显示的提示

            // 设置上拉加载文本
            ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));// 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));// 加载时
            endLabels.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));// 上拉达到一定距离时，显示的提示
        }
    }

    private void initDatas() {
        // Reads the cached row first so the response handler can decide between updating that row
        // and inserting a new one.
        if (shouye == null || "".equals(shouye)) {
            if ("main".equals(sp_shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
            }
        } else {
            if ("main".equals(shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
            }
        }


        // Replaces the lists, so the response handler fills fresh ones and no rows remain from
        // before.
        newsList = new ArrayList<ZBListBean>();
        docidList = new ArrayList<String>();
        RequestParams params = new RequestParams();
        // Request body: pageSize 15 always, plus code, name, cname and pvSign "zb" only for a
        // station other than "main".
        params.addBodyParameter("pageSize", "15");
        if (shouye == null || "".equals(shouye)) {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
                params.addBodyParameter("pvSign", "zb");
            }
        } else {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
                params.addBodyParameter("pvSign", "zb");
            }
        }
        Log.e("获取分站直播的地址", url);

        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                // getResponseContent may throw, since the callback declares throws Exception; a
                // missing "data" array or entry field ends the handler before the adapter, the
                // cache and the event are touched.
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    ZBListBean entity = new ZBListBean();
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setShowType(object.getString("showType"));
                    entity.setId(object.getString("id"));
                    entity.setTitle(object.getString("title"));
                    entity.setPicture(object.getString("picture"));
                    entity.setStatus(object.getString("status"));
                    String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (isReading.contains("zb" + entity.getId())) {
                        entity.setIsReading(true);
                    } else {
                        entity.setIsReading(false);
                    }
                    newsList.add(entity);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // An empty response swaps the GIF for the no-network image as the view's image
                // resource and keeps it visible instead of installing an adapter.
                if (newsList == null || newsList.size() == 0) {
                    ivNowLoading.setVisibility(View.GONE);
                    ivNowLoading.setImageResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                } else {
                    ivNowLoading.setVisibility(View.GONE);
                    mAdapter = new XinWenListDetailsAdapterZB(getActivity(), newsList);
                    mPullRefreshListView.setAdapter(mAdapter);
                }
                progressBar.setVisibility(View.GONE);
                // A cached row with url, time and json all present is updated in place under the
                // same key; otherwise a new bean carrying key, refreshTime and the raw response is
                // inserted.
                if (newsBean.getUrl() != null && newsBean.getTime() != null && newsBean.getJson() != null) {
                    if (shouye == null || "".equals(shouye)) {
                        if ("main".equals(sp_shouye)) {
                            mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                        } else {
                            mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                        }
                    } else {
                        if ("main".equals(shouye)) {
                            mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                        } else {
                            mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                        }
                    }
                } else {
                    newsBean = new XinWenNewsSaveBean();
                    if (shouye == null || "".equals(shouye)) {
                        if ("main".equals(sp_shouye)) {
                            newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                        } else {
                            newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                        }
                    } else {
                        if ("main".equals(shouye)) {
                            newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                        } else {
                            newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                        }
                    }
                    newsBean.setTime(refreshTime);
                    newsBean.setJson(result);
                    mNewsManage.saveNewsToDB(newsBean);
                }
                // Posts a GetCacheSizeEvent with a null payload after each cache write.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                // On failure the GIF is replaced by the no-network background and the image
                // becomes a retry button.
                Log.e("ERROR：", result);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                ivNowLoading.setVisibility(View.VISIBLE);
                ivNowLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // The retry puts the animation back as background, again split at API 16,
                        // and restarts it before requesting.
                        if (Build.VERSION.SDK_INT < 16) {
                            ivNowLoading.setBackgroundDrawable(animationDrawable);
                        } else {
                            ivNowLoading.setBackground(animationDrawable);
                        }
                        animationDrawable.start();
                        // Retries through getRefreshDatas rather than initDatas, so a later
                        // success installs the adapter through the refresh path.
                        getRefreshDatas();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        });
    }

    /**
     * @Description: 获取头条推荐信息
     */
    private void initTopDatas() {
        // The cached carousel row is read first so the handler below can choose between updating
        // and inserting.
        topNewsBean = mTopNewsManage.getNewsFromDB(AppConstant.NEWS_TOPLUNBO_URL + "?channel=" + channel);
        lbList = new ArrayList<XinWenTopsLunBoBean>();

        // The channel is converted with GBK_utf8.hanZiUtf8 before going into the query; the
        // request asks for five entries with searchType 1.
        String channel_str = GBK_utf8.hanZiUtf8(channel);
        String url_str = AppConstant.NEWS_TOPLUNBO_URL + "&pageSize=5&searchType=1&channel=" + channel_str;
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {

                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                // Only msgcode "1" is treated as a usable reply; any other code skips parsing and
                // caching but still posts the cache event.
                if ("1".equals(obj.getString("msgcode"))) {
                    JSONArray arrayTop = obj.getJSONArray("data");
                    for (int i = 0; i < arrayTop.length(); i++) {
                        JSONObject object = arrayTop.getJSONObject(i);
                        XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                        entity.setDocid(object.getString("id"));
                        entity.setTitle(object.getString("title"));
                        entity.setImgUrl(object.getString("picture"));
                        lbList.add(entity);
                    }

                    // As in noNetState, the carousel header is added only when entries exist.
                    if (lbList != null && lbList.size() != 0) {

                        header = new HeadlinesView(activity);
                        header.initData(lbList);
                        topList.addHeaderView(header);

                    }


                    if (topNewsBean.getUrl() != null && topNewsBean.getTime() != null && topNewsBean.getJson() != null) {
                        if (shouye == null || "".equals(shouye)) {

                            if ("main".equals(sp_shouye)) {
                                mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                            } else {
                                mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                            }
                        } else {
                            if ("main".equals(shouye)) {
                                mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                            } else {
                                mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                            }
                        }

                    } else {

                        // Inserts a new carousel row under NEWS_TOPLUNBO_URL + "?channel=" +
                        // channel, the key that noNetState reads on the next start.
                        topNewsBean = new XinWenNewsSaveBean();
                        topNewsBean.setUrl(AppConstant.NEWS_TOPLUNBO_URL + "?channel=" + channel);
                        topNewsBean.setTime(refreshTime);
                        topNewsBean.setJson(result);
                        mTopNewsManage.saveNewsToDB(topNewsBean);
                    }
                }
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
            }
        });
    }

    /**
     * @Description: 下拉刷新数据
     */
    public void getRefreshDatas() {
        // Records the combined row count before the refresh changes either list.
        news_size_old = newsList.size() + lbList.size();

        // Reads the cached first page under the same key as initDatas; the response handler reads
        // it again before comparing ids.
        if (shouye == null || "".equals(shouye)) {
            if ("main".equals(sp_shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
            }
        } else {
            if ("main".equals(shouye)) {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
            } else {
                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
            }
        }
        // The refresh request uses the same body as initDatas: pageSize 15, plus station fields
        // when the station is not "main".
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageSize", "15");
        if (shouye == null || "".equals(shouye)) {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
                params.addBodyParameter("pvSign", "zb");
            }
        } else {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
                params.addBodyParameter("pvSign", "zb");
            }
        }

        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                JSONArray array = obj.getJSONArray("data");
                // An empty data array leaves the current rows, adapter and cache as they are; only
                // the cache event is posted.
                if (array.length() != 0) {
                    // The existing rows are dropped only once the response has at least one entry,
                    // so a failed or empty refresh keeps what is shown.
                    newsList.clear();
                    docidList = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        ZBListBean entity = new ZBListBean();
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setShowType(object.getString("showType"));
                        entity.setId(object.getString("id"));
                        docidList.add(object.getString("id"));
                        entity.setTitle(object.getString("title"));
                        entity.setPicture(object.getString("picture"));
                        entity.setStatus(object.getString("status"));
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("zb" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        newsList.add(entity);
                    }

                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                    // A new adapter is built on each successful refresh instead of notifying the
                    // old one.
                    mAdapter = new XinWenListDetailsAdapterZB(getActivity(), newsList);
                    mPullRefreshListView.setAdapter(mAdapter);
                    progressBar.setVisibility(View.GONE);
                    if (docidList != null && docidList.size() != 0) {
                        // Collects the cached page's ids into a set so each fresh id can be
                        // checked in constant time.
                        Set<String> noNet_beans = new HashSet<String>();
                        if (shouye == null || "".equals(shouye)) {
                            if ("main".equals(sp_shouye)) {
                                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                            } else {
                                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                            }
                        } else {
                            if ("main".equals(shouye)) {
                                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                            } else {
                                newsBean = mNewsManage.getNewsFromDB(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                            }
                        }

                        String newsBeanJson = newsBean.getJson();
                        try {
                            // Without cached JSON the comparison is skipped entirely, so no banner
                            // is shown and nothing is written to the cache on this pass.
                            if (newsBeanJson != null) {
                                JSONObject jsonObject_noNet = NBSJSONObjectInstrumentation.init(newsBeanJson);
                                JSONArray array_noNet = jsonObject_noNet.getJSONArray("data");
                                for (int i = 0; i < array_noNet.length(); i++) {
                                    noNet_beans.add(((JSONObject) array_noNet.get(i)).getString("id"));
                                }

                                // When the cached page yielded no ids, nothing further happens: no
                                // banner and no cache write.
                                if (noNet_beans != null && noNet_beans.size() != 0) {
                                    for (String string : docidList) {
                                        if (noNet_beans.contains(string) == false) {
                                            beforeSize++;
                                        }
                                    }
                                    // New ids show the "updated N new" banner after one second and
                                    // write the response to the cache; when none are new, the
                                    // banner says the list is already up to date and the cache
                                    // stays unchanged.
                                    if (beforeSize != 0) {
                                        mPullRefreshListView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPullRefreshListView.onRefreshComplete();
                                                m_refesh_result.setVisibility(View.VISIBLE);
                                                if ("jian".equals(textfont)) {
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + beforeSize + activity.getResources().getString(R.string.j_new_content));
                                                } else if ("fan".equals(textfont)) {
                                                    m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + beforeSize + activity.getResources().getString(R.string.f_new_content));
                                                }

                                                Utils.alphaAnimation(m_refesh_result, 0);
                                                // Reset inside the runnable, after the text is
                                                // built, so the count shown is the one just
                                                // computed.
                                                beforeSize = 0;
                                            }
                                        }, 1000);

                                        // Same update-or-insert rule as initDatas, keyed by the
                                        // first-page cache key.
                                        if (newsBean.getUrl() != null && newsBean.getTime() != null && newsBean.getJson() != null) {
                                            if (shouye == null || "".equals(shouye)) {
                                                if ("main".equals(sp_shouye)) {
                                                    mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                                                } else {
                                                    mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                                                }
                                            } else {
                                                if ("main".equals(shouye)) {
                                                    mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb");
                                                } else {
                                                    mNewsManage.updateNewsData(result, refreshTime, url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                                                }
                                            }
                                        } else {
                                            newsBean = new XinWenNewsSaveBean();
                                            if (shouye == null || "".equals(shouye)) {
                                                if ("main".equals(sp_shouye)) {
                                                    newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                                                } else {
                                                    newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + sp_cname + "&code=" + sp_code);
                                                }
                                            } else {
                                                if ("main".equals(shouye)) {
                                                    newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb");
                                                } else {
                                                    newsBean.setUrl(url + "&pageSize=20&pageIndex=1&pvSign=zb" + "&cname=" + cname + "&code=" + code);
                                                }
                                            }
                                            newsBean.setTime(refreshTime);
                                            newsBean.setJson(result);
                                            mNewsManage.saveNewsToDB(newsBean);
                                        }
                                    } else {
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
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // Shows the connection-failure banner after one second.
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
                    }

                }
                // Posted after every response, including an empty one, but not after a thrown
                // exception.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                // On failure the pull-down header closes after one second and the
                // connection-failure banner fades in.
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
                // The no-network image appears only when there are no rows to show, and no retry
                // listener is attached here.
                if (newsList == null || newsList.isEmpty()) {
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                } else {
                    ivNowLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * @Description: 下拉刷新头条数据
     */
    private void getRefreshTopDatas() {
        // Same request as initTopDatas, but this path never writes the carousel cache.
        String channel_str = GBK_utf8.hanZiUtf8(channel);
        String url_str = AppConstant.NEWS_TOPLUNBO_URL + "&pageSize=5&searchType=1&channel=" + channel_str;
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {

                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                if ("1".equals(obj.getString("msgcode"))) {
                    JSONArray arrayTop = obj.getJSONArray("data");
                    // An empty carousel reply keeps the current header and entries.
                    if (arrayTop.length() != 0) {
                        lbList.clear();
                        // The old header must leave the ListView before a new HeadlinesView is
                        // added, or each refresh would add another carousel above the list.
                        topList.removeHeaderView(header);
                        for (int i = 0; i < arrayTop.length(); i++) {
                            JSONObject tempObject = arrayTop.getJSONObject(i);
                            XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                            entity.setDocid(tempObject.getString("id"));
                            entity.setTitle(tempObject.getString("title"));
                            entity.setImgUrl(tempObject.getString("picture"));
                            lbList.add(entity);
                        }
                        if (lbList.size() != 0) {
                            header = new HeadlinesView(activity);
                            header.initData(lbList);
                            topList.addHeaderView(header);
                        }
                    }
                }
            }

            @Override
            public void getFailContent(String result) {
            }
        });
    }

    /**
     * @Description: 上拉获取更多数据
     */
    private void getAddMoreDatas() {
        // Remembers the row count before appending, so growth can be detected after the merge.
        lastSize = newsList.size();
        url.replace("documents", "next_" + count);
        RequestParams params = new RequestParams();
        // Requests the page after the last one loaded: count 1 gives pageIndex "2", and after a
        // page that added rows count becomes 2 and the next pull asks for "3".
        params.addBodyParameter("pageIndex", "" + (count + 1));
        params.addBodyParameter("pageSize", "15");
        if (shouye == null || "".equals(shouye)) {
            if (!"main".equals(sp_shouye)) {
                params.addBodyParameter("code", sp_code);
                params.addBodyParameter("name", sp_shouye);
                params.addBodyParameter("cname", sp_cname);
                params.addBodyParameter("pvSign", "zb");
            }
        } else {
            if (!"main".equals(shouye)) {
                params.addBodyParameter("code", code);
                params.addBodyParameter("name", shouye);
                params.addBodyParameter("cname", cname);
                params.addBodyParameter("pvSign", "zb");
            }
        }
        XutilsRequestUtil.requestParamsData(params, url, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {

                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                // msgcode "-1" signals no further pages: a toast appears and the footer closes
                // without changing count.
                if ("-1".equals(obj.getString("msgcode"))) {
                    Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT).show();
                    // onRefreshComplete is posted with no delay, so it runs on a later pass of the
                    // UI message queue instead of inside this callback.
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 0);
                } else if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");


                    // New entries are appended after the existing rows, with read flags set from
                    // the same "isReading" string as elsewhere.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        ZBListBean entity = new ZBListBean();
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setShowType(object.getString("showType"));
                        entity.setId(object.getString("id"));
                        entity.setTitle(object.getString("title"));
                        entity.setPicture(object.getString("picture"));
                        entity.setStatus(object.getString("status"));
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains("zb" + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        newsList.add(entity);
                    }
                    // A LinkedHashSet keeps first-seen order and drops later entries that
                    // ZBListBean's equals and hashCode treat as duplicates, and the result is
                    // copied back into the same newsList object.
                    Set<ZBListBean> set = new LinkedHashSet<ZBListBean>();
                    set.addAll(newsList);
                    List<ZBListBean> uniqueList = new ArrayList<ZBListBean>();
                    uniqueList.addAll(set);
                    newsList.clear();
                    newsList.addAll(uniqueList);
                    nowSize = newsList.size();
                    // Growth means the page brought new rows: for example, 15 rows before and 15
                    // new ones gives 30 > 15, so the adapter refreshes and count advances. No
                    // growth shows a toast and leaves count unchanged, so the next pull-up
                    // requests the same page again.
                    if (nowSize > lastSize) {
                        // mAdapter can still be null if no earlier load installed one, so a first
                        // adapter is created here; otherwise the existing one is notified.
                        if (mAdapter == null) {
                            mAdapter = new XinWenListDetailsAdapterZB(getActivity(), newsList);
                            mPullRefreshListView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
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

                } else {
                    // A reply that has neither msgcode "-1" nor a "data" array is treated as the
                    // end of the list.
                    Toast.makeText(activity, "没有更多文章", Toast.LENGTH_SHORT).show();
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 0);
                }
            }

            @Override
            public void getFailContent(String result) {
                // A failed load-more keeps count unchanged, so the next pull-up retries the same
                // page.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible while already resumed, onResume runs again to
        // recompute read flags and possibly trigger the retry image; when it becomes hidden,
        // onPause is called directly.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void refreshView() {
        // Night-mode hook: when the host is a SkinnableActivity, it re-themes this fragment's root
        // view; with any other host nothing happens.
        if (getActivity() instanceof SkinnableActivity) {
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
        }
    }
}
