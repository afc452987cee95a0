/*
 * Shows a paged news list for one regional channel inside a pull-to-refresh list, with an image
 * banner or a search header above it. About a second after the view is created, noNetState fills
 * the list and banner from the local database cache when that cache holds JSON, then asks the
 * network for fresh data. Without a cache it loads page 1 directly, or shows a tap-to-retry image
 * when offline. Pulling down reloads page 1 and the banner, compares the fresh ids with the cached
 * ones to report how many are new, and rewrites the cache; pulling up appends the next page.
 * newsList, lbList, the two header views, the loading image and count are shared by all these
 * asynchronous callbacks, and tapping a row opens a screen chosen by the item's classify value.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribevan.mc.activity.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.XinWenCityListActivity;
import com.calbedor.bj.zxs.activity.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.XinWenDetailsZhuanTiActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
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
import com.calbedor.bj.zxs.event.GetCacheSizeEvent;
import com.calbedor.bj.zxs.nightmode.SkinnableActivity;
import com.calbedor.bj.zxs.utils.CallBackResponseContent;
import com.calbedor.bj.zxs.utils.GBK_utf8;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.ToastFactory;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.HeadlinesViewDF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for one channel, named by the "channel" argument. It is also the click listener of its
 * own list, so onItemClick receives every row tap, header rows included, and filters them by
 * position.
 */
@NBSInstrumented
public class XinWenListFragmentDQ extends BaseFragment implements
        AdapterView.OnItemClickListener {
    public static final int SET_NEWSLIST = 0;
    private String token;
    private String uid;
    /**
     * Loading image that also serves as the no-network retry button. Its background switches
     * between animationDrawable and the no-network image, and onResume clicks it to retry.
     */
    public ImageView ivNowLoading;
    private String channel;
    private String cname;
    private String type;
    /**
     * Rows shown by the adapter. getRefreshDatas and getAddMoreDatas change this same instance,
     * while noNetState and initDatas replace it with a new list. Because of that, the adapter is
     * rebuilt after each of them so it points at the current instance.
     */
    private ArrayList<XinWenListViewBean> newsList = new ArrayList<XinWenListViewBean>();
    /**
     * Ids of the latest non-empty page-1 response, in server order; getRefreshDatas compares them
     * with the cached ids to count new stories.
     */
    private ArrayList<String> docidList;
    private ArrayList<String> commentNums;
    private ListView topList;
    /**
     * Banner header built from lbList. It and hearderViewLayout are swapped by remove-then-add
     * calls so the list normally carries only one of them as its header.
     */
    private HeadlinesViewDF header;
    /**
     * Header holding the search box and the city-list entry, used whenever there are no banner
     * items.
     */
    private LinearLayout hearderViewLayout;
    private XinWenListDetailsAdapterSHNew mAdapter;
    private AnimationSet mAnimationSet;
    private Handler handler;
    /**
     * Frame animation shared by every load path; each path stops it on completion and the retry
     * listeners start it again.
     */
    AnimationDrawable animationDrawable;
    /**
     * Banner items. Empty means the search header is in use, and getRefreshTopDatas reads that
     * emptiness to decide which header to remove.
     */
    private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();
    /**
     * Index of the last page merged into the list. Load-more requests count+1 and increments count
     * only when the list actually grew; pull-down resets it to 1.
     */
    private int count = 1;
    /**
     * The list cache and the banner cache are separate managers on the application's SQL helper,
     * and each row is keyed by a URL-like string built from the cache base, channel and language.
     */
    private NewsManage mNewsManage;
    /**
     * Cached list row as last read; its url, time and json decide whether a later save updates the
     * row or inserts a new one.
     */
    private XinWenNewsSaveBean newsBean = null;
    private TopNewsManage mTopNewsManage;
    private XinWenNewsSaveBean topNewsBean = null;
    /**
     * Fixed string written as the time of every cache row this fragment inserts or updates; it is
     * never set to the current time.
     */
    private String refreshTime = "1212121212";
    private String titleFname;
    //新闻列表
    private String url;
    /**
     * Banner endpoint with the language and cname already appended; each request adds pageSize,
     * searchType and the converted channel.
     */
    private String url_top;
    /**
     * Fixed base that, with "&pageSize=20&channel=" and the channel appended, forms the database
     * key of the cached list. It is only used as a key and is never requested.
     */
    private String url_cache;
    /**
     * Base of the banner cache key, completed with "?channel=" and the channel in every lookup and
     * save.
     */
    private String url_top_cache;
    private String shouye;
    int m = 0;
    String location = "";
    private String textfont;
    private AppApplication app;
    int news_size_old ;
    int beforeSize = 0;//刷新后缓存中没有的新条数
    private AlphaAnimation myAnimation_Alpha;
    /**
     * Short text over the list that reports each refresh result; every message is followed by a
     * call to Utils.alphaAnimation on it.
     */
    private TextView m_refesh_result;
    /**
     * 屏幕显示当前有多少条数据
     */
    public static int nowSize;
    /**
     * List size just before a load-more request; the response counts as "no more" unless the
     * deduplicated list ends up larger than this.
     */
    private int lastSize;

    /**
     * Root view, kept so refreshView can reapply the skin to it.
     */
    private View view;

    /**
     * 刷新的列表
     */
    public PullToRefreshListView mPullRefreshListView;

    /**
     * Runs before any view exists and fills every field the requests need: user id and token, both
     * cache managers, the channel arguments and the URLs. Without arguments, channel, cname,
     * shouye and titleFname become empty and type becomes "main".
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        uid = SharePreferences.getUserId(activity, "userId").toString();
        token = SharePreferences.getToken(activity, "token").toString();
        mNewsManage = NewsManage.getManage(AppApplication.getApp().getSQLHelper());
        mTopNewsManage = TopNewsManage.getManage(AppApplication.getApp().getSQLHelper());
        Bundle args = getArguments();
        channel = args != null ? args.getString("channel") : "";
        cname = args != null ? args.getString("channel_cname"):"";

        shouye = args != null ? args.getString("shouye") : "";
        titleFname = args != null ? args.getString("titleFname") : "";
        type = args != null ? args.getString("type") : "main";
        app = AppApplication.getApp();
        // The "textfont" preference picks simplified text ("jian", also the default) or
        // traditional text. Any value other than "jian" sends language=cht, while the labels
        // elsewhere are set only for exactly "jian" or "fan".
        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");
        String fontType = "";
        if ("jian".equals(textfont)) {
            fontType = "&language=chs";
        } else {
            fontType = "&language=cht";
        }

        // Example: with textfont "jian" the list URL is the list constant followed by
        // "&language=chs"; pageSize, pageIndex and cname are appended per request.
        url = AppConstant.ZXS_AREA_NEWS_LIST_URL + fontType;
        url_top = AppConstant.NEWS_TOPLUNBO_URL +fontType+"&cname="+cname;

        // The cache keys carry the same language suffix, so simplified and traditional responses
        // are cached under different keys and never overwrite each other.
        url_cache = "http://news.example/api/getAreaNewList.json" + fontType;
        url_top_cache = "http://news.example/api/newsTruns.json"+fontType+"&cname="+cname;
    }

    /**
     * Inflates the list and a separate search/city header, wires the pull listeners, starts the
     * loading animation and schedules noNetState one second later. The first data load happens
     * only through that delayed call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xinwen_list_fragment_new, container,
                false);
        // Inflated without a parent because it is later given to ListView.addHeaderView rather
        // than attached directly.
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_df, null);
        RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
        xw_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, XinWenSearchActivity.class);
                intent.putExtra("type", type);
                activity.startActivity(intent);
            }
        });
        // Before opening the city list, records whether this channel equals the saved city
        // selection (using the given default when none is saved) and stores the channel as the
        // user's position for that screen.
        hearderViewLayout.findViewById(R.id.rl_difang_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, XinWenCityListActivity.class);
                if (channel.equals(SharePreferences.getCitySecleted(getActivity(), "北京"))) {
                    SharePreferences.setCityspinned(getActivity(), true);
                } else {
                    SharePreferences.setCityspinned(getActivity(), false);
                }
                SharePreferences.setCityInUserPosition(getActivity(), channel);
                activity.startActivity(intent);
            }
        });
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.xw_pull_list);
        m_refesh_result= (TextView) view.findViewById(R.id.xw_refesh);
        // BOTH enables pull-down and pull-up, which reach the two separate callbacks of the
        // OnRefreshListener2 below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        initIndicaters(); // set pull labels
        topList = mPullRefreshListView.getRefreshableView();

        topList.setHeaderDividersEnabled(false);
        // Created on the still-empty newsList so the list has an adapter before any data arrives;
        // every later load replaces it.
        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
        mPullRefreshListView.setAdapter(mAdapter);
        mPullRefreshListView.setOnItemClickListener(this);
        // set Listeners
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // The last-updated label gets the current time appended to the localized
                        // prefix, e.g. "14:05:09" for five past two in the afternoon.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                        String timeData = sdf.format(new Date());
                        if ("jian".equals(textfont)) {
                            mPullRefreshListView.getLoadingLayoutProxy()
                                    .setLastUpdatedLabel(
                                            activity.getResources()
                                                    .getString(
                                                            R.string.j_last_update)
                                                    + timeData);
                        } else if ("fan".equals(textfont)) {
                            mPullRefreshListView.getLoadingLayoutProxy()
                                    .setLastUpdatedLabel(
                                            activity.getResources()
                                                    .getString(
                                                            R.string.f_last_update)
                                                    + timeData);
                        }

                        // Both requests run asynchronously. count is reset at once so the next
                        // pull-up asks for page 2 again, and the spinner closes after a fixed
                        // second whether or not the responses have arrived.
                        getRefreshDatas();
                        getRefreshTopDatas();
                        count = 1;
                        mAdapter.notifyDataSetChanged();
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
                        // Hides any earlier refresh message before the next page is requested.
                        m_refesh_result.setVisibility(View.GONE);
                        getAddMoreDatas();
                    }
                });

        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        animationDrawable = (AnimationDrawable) getResources().getDrawable(
                R.drawable.loading_gif);
        // View.setBackground exists only from API 16, so older devices fall back to the deprecated
        // setBackgroundDrawable; the same split appears in both retry listeners.
        if (Build.VERSION.SDK_INT < 16) {
            ivNowLoading.setBackgroundDrawable(animationDrawable);
        } else {
            ivNowLoading.setBackground(animationDrawable);
        }

        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        ivNowLoading.setVisibility(View.VISIBLE);//都会出现

        // The Handler is created on the main thread in onCreateView, so noNetState runs there
        // exactly once, a second after the view is built; nothing else starts the initial load.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noNetState();

            }
        }, 1000);


        return view;
    }

    /**
     * Runs on a normal resume and also when setUserVisibleHint shows the page. It hides the
     * refresh message, recomputes each row's read flag and, when online, retries a failed load by
     * clicking the loading image.
     */
    @Override
    public void onResume() {
        super.onResume();

        m_refesh_result.setVisibility(View.GONE);
        // 当从阅读正文页返回时，列表能立即遍历出已读记录
        if (newsList != null) {
            String str = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            for (int i = 0; i < newsList.size(); i++) {
                XinWenListViewBean bean = newsList.get(i);

                // Read state is a substring test on the stored "isReading" string. For example,
                // classify "zw" with id "123" marks the row read when that string contains
                // "zw123"; all the parsers below use the same test.
                if (str.contains(bean.getClassify() + bean.getId())) {
                    bean.setIsReading(true);
                } else {
                    bean.setIsReading(false);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // A network state of 0 is treated as offline. The click does something only after an
        // offline or failure branch has installed the retry listener, and it is skipped while the
        // animation runs or the image is not shown.
        int netstate = NetUtil.getNetworkState(getActivity());
        if (!(netstate == 0) && !animationDrawable.isRunning() && ivNowLoading.isShown()) {
            ivNowLoading.performClick();//模拟点击事件,刷新界面
        }

    }



    /**
     * 先读取缓存数据，没有缓存时从网络加载
     */
    private void noNetState() {
        // Both lists are replaced. The adapter from onCreateView keeps the old empty list until
        // one of the setAdapter calls below installs the new one.
        newsList = new ArrayList<XinWenListViewBean>();
        lbList = new ArrayList<XinWenTopsLunBoBean>();
        //获取新闻列表缓存数据
        newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&channel=" + channel);

        // Looks up the same key that initDatas and getRefreshDatas write, so a null JSON here
        // means no list has been saved yet for this channel and language.
        String json = newsBean.getJson();

        try {
            if (json!=null) {
                // Only the "data" array is read. Any parse error jumps to the catch, which skips
                // the network fallback for the list but still reaches the banner part below.
                JSONArray data = new JSONObject(json).getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject temp = (JSONObject) data.get(i);
                    XinWenListViewBean s = new XinWenListViewBean();
                    List<String> searchword = new ArrayList<String>();

                    // Fields read with getString are required, and one missing value throws and
                    // ends parsing of the whole cache; the has() checks guard the optional fields.
                    s.setAppPic3(temp.getString("appPic3"));
                    s.setClassify(temp.getString("classify"));
                    s.setAppPic2(temp.getString("appPic2"));
                    s.setAppPic1(temp.getString("appPic1"));
                    s.setId(temp.getString("id"));
                    s.setTitle(temp.getString("title"));

                    if (temp.has("topicColumn")) {
                        s.setTopicColumn(temp.getString("topicColumn"));
                    }
                    if (temp.has("freshTime")) {
                        s.setFreshTime(temp.getString("freshTime"));
                    }
                    s.setPubtime(temp.getString("pubtime"));
                    s.setShowType(temp.getString("showType"));

                    if (temp.has("topicName")) {
                        s.setTopicName(temp.getString("topicName"));
                    }
                    if (temp.has("titleStyle")) {
                        s.setTitleStyle(temp.getString("titleStyle"));
                    }

                    s.setSource(temp.getString("source"));
                    s.setReadCount(temp.getString("readCount"));
                    s.setPicture(temp.getString("picture"));

                    if (temp.has("isLink")) {
                        s.setIsLinked(temp.getString("isLink"));
                    }

                    if (temp.has("video")) {
                        s.setVideo(temp.getString("video"));
                    }
                    if (temp.has("isLive")) {
                        s.setIsLive(temp.getString("isLive"));
                    }
                    if (temp.has("picCount")) {
                        s.setPicCount(temp.getString("picCount"));
                    }
                    // 判断数据是否已读
                    String str = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                    if (str.contains(s.getClassify() + s.getId())) {
                        s.setIsReading(true);
                    } else {
                        s.setIsReading(false);
                    }
                    newsList.add(s);

                }
                // With cached rows ready, the loading image is hidden first, and getRefreshDatas
                // then replaces the rows with page 1 from the network.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);

                mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(),
                        newsList, "", channel);
                mPullRefreshListView.setAdapter(mAdapter);
                getRefreshDatas();
            }else{
                // No cached list. When offline, the no-network image replaces the animation and
                // becomes a retry button that restarts the animation and calls getRefreshDatas;
                // when online, initDatas loads page 1.
                int newsNetstate = NetUtil.getNetworkState(activity);
                if (newsNetstate==0){
                    if (animationDrawable != null && animationDrawable.isRunning()) {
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
                                    // The retry restores the animation drawable as the background,
                                    // since setBackgroundResource replaced it with the no-network
                                    // image.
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
                }else{
                  initDatas();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs in every case, so the adapter shows whatever newsList holds at this point: the
        // cached rows, or an empty list while a network load or a retry is still pending.
        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(),
                newsList, "", channel);
        mPullRefreshListView.setAdapter(mAdapter);

        // The banner key uses "?channel=" where the list key uses "&channel="; initTopDatas writes
        // this same key.
        topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache+ "?channel=" + channel);
        String topjson = topNewsBean.getJson();

        try {
            if (topjson!=null) {
                JSONObject jsonobject = new JSONObject(topjson);

                // Cached banner entries only set id, title and picture; type and link are filled
                // only from network responses.
                JSONArray topData = jsonobject.getJSONArray("data");

                for (int i = 0; i < topData.length(); i++) {
                    JSONObject topTemp = topData.getJSONObject(i);
                    XinWenTopsLunBoBean s = new XinWenTopsLunBoBean();
                    s.setDocid(topTemp.getString("id"));
                    s.setTitle(topTemp.getString("title"));
                    s.setImgUrl(topTemp.getString("picture"));
                    lbList.add(s);
                }
                // The banner header is added only when the cache held items. An empty cached array
                // leaves the list without a header until getRefreshTopDatas answers and adds one.
                if (lbList != null && lbList.size() != 0) {
                    header = new HeadlinesViewDF(activity, channel);
                    header.initData(lbList, shouye, titleFname);
                    topList.addHeaderView(header);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);

                getRefreshTopDatas();
            }else{
                // No cached banner, so the search header goes in first, and initTopDatas swaps it
                // for the banner if the server returns items.
                topList.addHeaderView(hearderViewLayout);
                initTopDatas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets the pull-down and pull-up labels in simplified or traditional wording.
     * getLoadingLayoutProxy(true, false) targets the top layout and (false, true) the bottom one;
     * for a font value other than "jian" or "fan", the library's default labels stay.
     */
    private void initIndicaters() {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        String timeData = sdf.format(new Date());

        if ("jian".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
                    activity.getResources().getString(
                            R.string.j_last_update)
                            + timeData);
            ILoadingLayout startLabels = mPullRefreshListView
                    .getLoadingLayoutProxy(true, false);

            startLabels.setPullLabel(activity.getResources().getString(
                    R.string.j_drop_down_refresh)); // 刚下拉时，显示的提示
            startLabels.setRefreshingLabel(activity.getResources().getString(
                    R.string.j_being_loaded));// 刷新时
            startLabels.setReleaseLabel(activity.getResources().getString(
                    R.string.j_release_to_refresh));// 下拉达到一定距离时，显示的提示

            ILoadingLayout endLabels = mPullRefreshListView
                    .getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(
                    R.string.j_pull_up_and_get_more));// 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(
                    R.string.j_loading_more));// 刷新时
            endLabels.setReleaseLabel(activity.getResources().getString(
                    R.string.j_let_go_of_load_more));// 上拉达到一定距离时，显示的提示

        } else if ("fan".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
                    activity.getResources().getString(
                            R.string.f_last_update)
                            + timeData);
            ILoadingLayout startLabels = mPullRefreshListView
                    .getLoadingLayoutProxy(true, false);

            startLabels.setPullLabel(activity.getResources().getString(
                    R.string.f_drop_down_refresh));
            startLabels.setRefreshingLabel(activity.getResources().getString(
                    R.string.f_being_loaded));
            startLabels.setReleaseLabel(activity.getResources().getString(
                    R.string.f_release_to_refresh));

            ILoadingLayout endLabels = mPullRefreshListView
                    .getLoadingLayoutProxy(false, true);
            endLabels.setPullLabel(activity.getResources().getString(
                    R.string.f_pull_up_and_get_more)); // 刚上拉时，显示的提示
            endLabels.setRefreshingLabel(activity.getResources().getString(
                    R.string.f_loading_more));// 刷新时
            endLabels.setReleaseLabel(activity.getResources().getString(
                    R.string.f_let_go_of_load_more)); // 上拉达到一定距离时，显示的提示
        }
    }

    /**
     * 获取数据填充
     */
    private void initDatas() {
        // 获取缓存新闻列表数据
        newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&channel=" + channel);
        // The cached bean is read before the request so the success branch can choose between
        // updating and inserting the cache row. newsList is replaced here, before the response
        // arrives.
        newsList = new ArrayList<XinWenListViewBean>();
        docidList = new ArrayList<String>();
        // Asks for page 1 with 15 items, yet the result is stored under the key that contains
        // pageSize=20, the same key noNetState reads.
        String url_str = url + "&pageSize=15&pageIndex=1&cname="+cname;
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonobject = new JSONObject(result);
                // A response without "data", or with an empty array, only stops the loading image,
                // and no rows are added.
                if (jsonobject.has("data")) {
                    JSONArray data = jsonobject.getJSONArray("data");

                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject temp = (JSONObject) data.get(i);
                            XinWenListViewBean s = new XinWenListViewBean();
                            List<String> searchword = new ArrayList<String>();

                            s.setAppPic3(temp.getString("appPic3"));
                            s.setClassify(temp.getString("classify"));
                            s.setAppPic2(temp.getString("appPic2"));
                            s.setAppPic1(temp.getString("appPic1"));
                            s.setId(temp.getString("id"));
                            s.setTitle(temp.getString("title"));

                            if (temp.has("topicColumn")) {
                                s.setTopicColumn(temp.getString("topicColumn"));
                            }
                            if (temp.has("freshTime")) {
                                s.setFreshTime(temp.getString("freshTime"));
                            }
                            s.setPubtime(temp.getString("pubtime"));
                            s.setShowType(temp.getString("showType"));

                            if (temp.has("topicName")) {
                                s.setTopicName(temp.getString("topicName"));
                            }
                            if (temp.has("titleStyle")) {
                                s.setTitleStyle(temp.getString("titleStyle"));
                            }

                            s.setSource(temp.getString("source"));
                            s.setReadCount(temp.getString("readCount"));
                            s.setPicture(temp.getString("picture"));
                            // picCount is read here and then again below, each time under has().
                            if (temp.has("picCount")) {
                                s.setPicCount(temp.getString("picCount"));
                            }
                            if (temp.has("isLink")) {
                                s.setIsLinked(temp.getString("isLink"));
                            }

                            if (temp.has("video")) {
                                s.setVideo(temp.getString("video"));
                            }
                            if (temp.has("isLive")) {
                                s.setIsLive(temp.getString("isLive"));
                            }
                            if (temp.has("picCount")) {
                                s.setPicCount(temp.getString("picCount"));
                            }
                            // 判断数据是否已读
                            String str = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                            if (str.contains(s.getClassify() + s.getId())) {
                                s.setIsReading(true);
                            } else {
                                s.setIsReading(false);
                            }
                            newsList.add(s);
                        }
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);

                        // 实例化新闻列表适配器，并设置数据
                        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(),
                                newsList, "", channel);
                        mPullRefreshListView.setAdapter(mAdapter);
                        // 更新缓存新闻列表数据
                        if (newsBean.getUrl() != null && newsBean.getTime() != null
                                && newsBean.getJson() != null) {
                            //调用DAO层更新数据
                            mNewsManage.updateNewsData(result,
                                    refreshTime, url_cache + "&pageSize=20&channel=" + channel);
                        } else {
                            // Insert path, taken when the cached bean lacks a url, time or json.
                            // The raw response string saved here is what noNetState and
                            // getRefreshDatas later parse.
                            newsBean = new XinWenNewsSaveBean();
                            newsBean.setUrl(url_cache + "&pageSize=20&channel=" + channel);
                            newsBean.setTime(refreshTime);
                            newsBean.setJson(result);
                            //调用DAO层插入数据
                            mNewsManage.saveNewsToDB(newsBean);
                        }

                        // Announced on the default EventBus after the cache write, with a null
                        // argument; the failure path sends nothing.
                        EventBus.getDefault().post(new GetCacheSizeEvent(null));

                    }else{
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);
                    }
                }else{
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void getFailContent(String result) {
                // On failure the no-network image becomes a retry button. The retry goes through
                // getRefreshDatas, which loads page 1 and compares it with the cache.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading
                        .setBackgroundResource(R.drawable.iv_no_net);
                ivNowLoading.setVisibility(View.VISIBLE);
                ivNowLoading
                        .setOnClickListener(new View.OnClickListener() {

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
     * 获取顶部轮播图数据
     */
    private void initTopDatas() {
        // 获取缓存新闻轮播图数据
        topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel=" + channel);
        // Rebuilt from scratch, so the network result replaces any banner items taken from the
        // cache.
        lbList = new ArrayList<XinWenTopsLunBoBean>();
        //轮播图query参数中需传另外一种形式的channel
        String channel_str = GBK_utf8.hanZiUtf8(channel);
        // Example: the request is url_top followed by "&pageSize=5&searchType=1&channel=" and the
        // converted channel, asking for at most five banner items.
        String url_param = "&pageSize=5&searchType=1&channel=";
        String url_str = url_top + url_param + channel_str;
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonobject = new JSONObject(result);
                // msgcode "0" marks success. Any other code, or a failed request, leaves the
                // search header as the only header.
                if ("0".equals(jsonobject.getString("msgcode"))) {
                    JSONArray topData = jsonobject.getJSONArray("data");
                    if (topData.length() > 0) {
                        for (int i = 0; i < topData.length(); i++) {
                            JSONObject topTemp = topData.getJSONObject(i);
                            XinWenTopsLunBoBean s = new XinWenTopsLunBoBean();
                            s.setDocid(topTemp.getString("id"));
                            s.setTitle(topTemp.getString("title"));
                            s.setImgUrl(topTemp.getString("picture"));
                            s.setType(topTemp.getString("type"));
                            s.setLink(topTemp.getString("link"));
                            lbList.add(s);
                        }
                        // Both candidate headers are removed before the new banner is added, so
                        // the list keeps one header whichever one was present.
                        topList.removeHeaderView(header);
                        topList.removeHeaderView(hearderViewLayout);
                        header = new HeadlinesViewDF(activity, channel);
                        header.initData(lbList, shouye, titleFname);
                        topList.addHeaderView(header);

                        // 更新缓存轮播图数据
                        if (topNewsBean.getUrl() != null && topNewsBean.getTime() != null
                                && topNewsBean.getJson() != null) {
                            //调用DAO层更新数据
                            mTopNewsManage.updateNewsData(result,
                                    refreshTime, url_top_cache + "?channel=" + channel);
                        } else {
                            // Banner cache insert, following the same update-or-insert rule as the
                            // list cache and keyed by url_top_cache plus "?channel=" and the
                            // channel.
                            topNewsBean = new XinWenNewsSaveBean();
                            topNewsBean.setUrl(url_top_cache + "?channel=" + channel);
                            topNewsBean.setTime(refreshTime);
                            topNewsBean.setJson(result);
                            //调用DAO层插入数据
                            mTopNewsManage.saveNewsToDB(topNewsBean);
                        }
                    }else{
                        topList.removeHeaderView(header);
                        topList.removeHeaderView(hearderViewLayout);
                        topList.addHeaderView(hearderViewLayout);
                    }
                }else{
                    // Removing before adding keeps the search header from being added twice when
                    // it is already in place.
                    topList.removeHeaderView(hearderViewLayout);
                    topList.addHeaderView(hearderViewLayout);
                }
                // Reached only on a parsed response, whatever its msgcode; the failure callback
                // below posts nothing.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                topList.removeHeaderView(hearderViewLayout);
                topList.addHeaderView(hearderViewLayout);
            }
        });
    }

    // 下拉刷新列表数据
    public void getRefreshDatas(){

        news_size_old = newsList.size()+lbList.size();//刷新前的条数
        // Always page 1, so a refresh replaces the list instead of merging with pages loaded by
        // pull-up.
        String url_str = url + "&pageSize=15&pageIndex=1&cname="+cname;
        Log.e("获取地方的地址",url_str+"***");

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonobject = new JSONObject(result);
                if (jsonobject.has("data")) {
                    JSONArray data = jsonobject.getJSONArray("data");
                    // An empty data array keeps the current rows. Only a non-empty page 1 clears
                    // newsList in place and rebuilds docidList.
                    if (data.length() != 0) {
                        newsList.clear();
                        docidList = new ArrayList<String>();

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject temp = (JSONObject) data.get(i);
                            XinWenListViewBean s = new XinWenListViewBean();
                            List<String> searchword = new ArrayList<String>();

                            s.setAppPic3(temp.getString("appPic3"));
                            s.setClassify(temp.getString("classify"));
                            s.setAppPic2(temp.getString("appPic2"));
                            s.setAppPic1(temp.getString("appPic1"));
                            s.setId(temp.getString("id"));
                            s.setTitle(temp.getString("title"));

                            if (temp.has("topicColumn")) {
                                s.setTopicColumn(temp.getString("topicColumn"));
                            }
                            if (temp.has("freshTime")) {
                                s.setFreshTime(temp.getString("freshTime"));
                            }
                            s.setPubtime(temp.getString("pubtime"));
                            s.setShowType(temp.getString("showType"));

                            if (temp.has("topicName")) {
                                s.setTopicName(temp.getString("topicName"));
                            }
                            if (temp.has("titleStyle")) {
                                s.setTitleStyle(temp.getString("titleStyle"));
                            }

                            s.setSource(temp.getString("source"));
                            s.setReadCount(temp.getString("readCount"));
                            s.setPicture(temp.getString("picture"));
                            // Ids are collected in server order for the comparison with the cached
                            // ids below.
                            docidList.add(temp.getString("id"));
                            if (temp.has("isLink")) {
                                s.setIsLinked(temp.getString("isLink"));
                            }

                            if (temp.has("video")) {
                                s.setVideo(temp.getString("video"));
                            }
                            if (temp.has("isLive")) {
                                s.setIsLive(temp.getString("isLive"));
                            }
                            if (temp.has("picCount")) {
                                s.setPicCount(temp.getString("picCount"));
                            }
                            // 判断数据是否已读
                            String str = (String) SharePreferences.getUserInfo(activity, "isReading", "");

                            if (str.contains(s.getClassify() + s.getId())) {
                                s.setIsReading(true);
                            } else {
                                s.setIsReading(false);
                            }
                            newsList.add(s);
                        }
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);


                        // A new adapter is installed even though newsList was refilled in place,
                        // matching the other full loads.
                        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(),
                                newsList, "", channel);
                        mPullRefreshListView.setAdapter(mAdapter);

                        if (docidList == null || docidList.size() == 0) {
                            mPullRefreshListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullRefreshListView.onRefreshComplete();
                                    m_refesh_result.setVisibility(View.VISIBLE);
                                    if ("jian".equals(textfont)) {
                                        m_refesh_result.setText(activity.getResources().getString(
                                                R.string.j_unable_to_connect_to_network));
                                    } else if ("fan".equals(textfont)) {
                                        m_refesh_result.setText(activity.getResources().getString(
                                                R.string.f_unable_to_connect_to_network));
                                    }
                                    Utils.alphaAnimation(m_refesh_result, 0);
                                }
                            }, 1000);

                        }else {

                            // Counts fresh ids missing from the cached page. Example: cached ids
                            // {a, b, c} and fresh docidList [d, a, e] give beforeSize 2, shown
                            // between the two "updated" string resources.
                            Set<String> noNet_beans = new HashSet<String>();
                            newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&channel=" + channel);

                            String json = newsBean.getJson();
                            try {
                                if (json != null) {//解析缓存json
                                    JSONArray array = new JSONObject(json).getJSONArray("data");
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) array.get(i);
                                        String docid = jsonObject.getString("id");

                                        noNet_beans.add(docid);//存放缓存的docid
                                    }
                                    // An empty cached array skips the count, the message and the
                                    // cache write.
                                    if (noNet_beans == null || noNet_beans.size() == 0) {
                                    } else {

                                        for (String docid : docidList) {//刷新后的新闻列表
                                            if (!noNet_beans.contains(docid)) {//刷新后的新闻列表有缓存中没有的
                                                beforeSize++;//刷新新的新闻的条数
                                            }

                                        }

                                        // beforeSize is a field and is reset to 0 only inside the
                                        // delayed runnable, after its value has been shown.
                                        if (beforeSize != 0) {
                                            mPullRefreshListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Call onRefreshComplete when the list has been refreshed.
                                                    mPullRefreshListView.onRefreshComplete();
                                                    m_refesh_result.setVisibility(View.VISIBLE);
                                                    if ("jian".equals(textfont)) {
                                                        m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the)
                                                                + beforeSize + activity.getResources().getString(R.string.j_new_content));
                                                    } else if ("fan".equals(textfont)) {
                                                        m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the)
                                                                + beforeSize + activity.getResources().getString(R.string.f_new_content));
                                                    }
                                                    Utils.alphaAnimation(m_refesh_result, 0);
                                                    beforeSize = 0;
                                                }
                                            }, 1000);

                                            // The cache is rewritten with the fresh response only
                                            // when at least one id is new; with nothing new the
                                            // old cache row is kept as it is.
                                            if (newsBean.getUrl() != null && newsBean.getTime() != null
                                                    && newsBean.getJson() != null) {
                                                //调用DAO层更新数据
                                                mNewsManage.updateNewsData(result,
                                                        refreshTime, url_cache + "&pageSize=20&channel=" + channel);
                                            } else {
                                                newsBean = new XinWenNewsSaveBean();
                                                newsBean.setUrl(url_cache + "&pageSize=20&channel=" + channel);
                                                newsBean.setTime(refreshTime);
                                                newsBean.setJson(result);
                                                //调用DAO层插入数据
                                                mNewsManage.saveNewsToDB(newsBean);
                                            }

                                        } else {
                                            // No new ids, so a fixed Chinese message is shown
                                            // without checking textfont.
                                            mPullRefreshListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Call onRefreshComplete when the list has been refreshed.
                                                    mPullRefreshListView.onRefreshComplete();
                                                    m_refesh_result.setVisibility(View.VISIBLE);
                                                    m_refesh_result.setText("已是最新");
                                                    Utils.alphaAnimation(m_refesh_result, 0);

                                                }
                                            }, 1000);

                                        }
                                    }

                                } else {
                                    // No cached JSON yet, so the response is inserted and no count
                                    // message is shown. When this was a pull-down, the pull
                                    // handler's own delayed call closes the spinner.
                                    newsBean = new XinWenNewsSaveBean();
                                    newsBean.setUrl(url_cache + "&pageSize=20&channel=" + channel);
                                    newsBean.setTime(refreshTime);
                                    newsBean.setJson(result);
                                    //调用DAO层插入数据
                                    mNewsManage.saveNewsToDB(newsBean);
                                }

                            }catch (Exception ex){

                            }

                        }

                        // Posted after every non-empty page 1, whether or not the cache was
                        // written.
                        EventBus.getDefault().post(new GetCacheSizeEvent(null));

                    }else{
                        // Empty data, or a response without "data", only stops the loading image;
                        // rows and cache stay unchanged.
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);
                    }
                }else{
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void getFailContent(String result) {
                // The no-network message appears one second later. The no-network image shows only
                // when there are no rows, so rows already on screen stay visible offline.
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                        m_refesh_result.setVisibility(View.VISIBLE);
                        if ("jian".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(
                                    R.string.j_unable_to_connect_to_network));
                        } else if ("fan".equals(textfont)) {
                            m_refesh_result.setText(activity.getResources().getString(
                                    R.string.f_unable_to_connect_to_network));
                        }
                        Utils.alphaAnimation(m_refesh_result, 0);
                    }
                }, 1000);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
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
     * Refreshes the banner and sends the channel in the query, with the conversion used in
     * initTopDatas.
     */
    private void getRefreshTopDatas() {
        String url_param = "&pageSize=5&searchType=1&channel=";
        // Same request as initTopDatas, but this response is never saved to the banner cache.
        String url_str = url_top + url_param + GBK_utf8.hanZiUtf8(channel);
        Log.e("获取头图地址",url_str);

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonobject = new JSONObject(result);
                // Codes other than "0" leave the current header in place.
                if ("0".equals(jsonobject.getString("msgcode"))) {
                    JSONArray topData = jsonobject.getJSONArray("data");
                    // lbList tells which header is on the list: non-empty means the banner,
                    // otherwise the search header. It is checked before lbList is cleared below.
                    if (lbList != null && !lbList.isEmpty()) {
                        topList.removeHeaderView(header);
                    } else {
                        topList.removeHeaderView(hearderViewLayout);
                    }
                    if (topData.length() != 0) {
                        lbList.clear();
                        for (int i = 0; i < topData.length(); i++) {
                            JSONObject topTemp = topData.getJSONObject(i);
                            XinWenTopsLunBoBean s = new XinWenTopsLunBoBean();
                            s.setDocid(topTemp.getString("id"));
                            s.setTitle(topTemp.getString("title"));
                            s.setImgUrl(topTemp.getString("picture"));
                            s.setType(topTemp.getString("type"));
                            s.setLink(topTemp.getString("link"));
                            lbList.add(s);
                        }
                        // Both headers are removed again so that a header the branch above left in
                        // place is not doubled when the new banner is added.
                        topList.removeHeaderView(header);
                        topList.removeHeaderView(hearderViewLayout);
                        header = new HeadlinesViewDF(activity, channel);
                        header.initData(lbList, shouye, titleFname);
                        topList.addHeaderView(header);
                        if (lbList != null && !lbList.isEmpty()) {

                        } else {
                            topList.removeHeaderView(header);
                            topList.removeHeaderView(hearderViewLayout);
                            topList.addHeaderView(hearderViewLayout);
                        }
                    }else{
                        // Empty banner data falls back to the search header.
                        topList.removeHeaderView(header);
                        topList.removeHeaderView(hearderViewLayout);
                        topList.addHeaderView(hearderViewLayout);
                    }
                }
            }

            // A failed request leaves the header and lbList as they were.
            @Override
            public void getFailContent(String result) {

            }
        });
    }

    /**
     * 上拉刷新，数据自动加载
     */
    private void getAddMoreDatas() {
        // Remembered so the response can tell whether any new row was added.
        lastSize = newsList.size();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", ""+(count+1));
        params.addBodyParameter("pageSize", "4");

        // Example: with only page 1 loaded, count is 1, so this asks for pageIndex=2 with 15
        // items.
        String url_str =  url + "&pageIndex="+(count+1)+"&pageSize=15&cname="+cname;
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {


            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject jsonobject = new JSONObject(result);
                // msgcode "-1" shows the localized network-anomaly toast and closes the spinner
                // without touching the list.
                if("-1".equals(jsonobject.getString("msgcode"))){
                    if ("jian".equals(textfont)) {
                        ToastFactory.getToast(activity, activity.getResources().getString(R.string.j_network_anomalies)).show();
                    } else if ("fan".equals(textfont)) {
                        ToastFactory.getToast(activity, activity.getResources().getString(R.string.f_network_anomalies)).show();
                    }
                    // A zero delay still queues the call on the main message queue, so
                    // onRefreshComplete runs after this callback returns.
                    mPullRefreshListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Call onRefreshComplete when the list has been refreshed.
                            mPullRefreshListView.onRefreshComplete();
                        }
                    },0);
                }else{
                    // Otherwise "data" is required. Its rows are appended to newsList in place,
                    // which the current adapter shows after notifyDataSetChanged.
                    JSONArray data = jsonobject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject temp = (JSONObject) data.get(i);
                        XinWenListViewBean s = new XinWenListViewBean();
                        List<String> searchword = new ArrayList<String>();

                        s.setAppPic3(temp.getString("appPic3"));
                        s.setClassify(temp.getString("classify"));
                        s.setAppPic2(temp.getString("appPic2"));
                        s.setAppPic1(temp.getString("appPic1"));
                        s.setId(temp.getString("id"));
                        s.setTitle(temp.getString("title"));

                        // As in the other parsers, topicColumn is read only when present.
                        if (temp.has("topicColumn")) {
                            s.setTopicColumn(temp.getString("topicColumn"));
                        }

                        s.setPubtime(temp.getString("pubtime"));
                        if (temp.has("freshTime")) {
                            s.setFreshTime(temp.getString("freshTime"));
                        }
                        s.setShowType(temp.getString("showType"));

                        if (temp.has("topicName")) {
                            s.setTopicName(temp.getString("topicName"));
                        }

                        // titleStyle is also optional here, just as with topicColumn.
                        if (temp.has("titleStyle")) {
                            s.setTitleStyle(temp.getString("titleStyle"));
                        }

                        s.setSource(temp.getString("source"));
                        s.setReadCount(temp.getString("readCount"));
                        s.setPicture(temp.getString("picture"));
                        if (temp.has("picCount")) {
                            s.setPicCount(temp.getString("picCount"));
                        }
                        // 判断数据是否已读
                        String str = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (str.contains(s.getClassify() + s.getId())) {
                            s.setIsReading(true);
                        } else {
                            s.setIsReading(false);
                        }

                        newsList.add(s);

                    }

                    // Deduplicates through a LinkedHashSet, which keeps the first occurrence of
                    // each bean in the original order; what counts as a duplicate depends on
                    // XinWenListViewBean's equals and hashCode.
                    Set<XinWenListViewBean> s = new LinkedHashSet<XinWenListViewBean>();
                    s.addAll(newsList);
                    List<XinWenListViewBean> list = new ArrayList<XinWenListViewBean>();
                    list.addAll(s);
                    newsList.clear();
                    newsList.addAll(list);
                    nowSize = newsList.size();
                    // Example: 15 rows before and a page whose items all equal existing beans
                    // leaves 15 after deduplication, so the "no more" toast shows and count stays.
                    // Growing from 15 to 30 rows moves count to the page just loaded.
                    if (nowSize <= lastSize) {
                        Toast.makeText(activity, "没有更多文章", Toast.LENGTH_SHORT).show();

                        mPullRefreshListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Call onRefreshComplete when the list has been refreshed.
                                mPullRefreshListView.onRefreshComplete();
                            }
                        },0);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        count++;

                        mPullRefreshListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Call onRefreshComplete when the list has been refreshed.
                                mPullRefreshListView.onRefreshComplete();
                            }
                        },0);
                    }
                }
            }

            @Override
            public void getFailContent(String result) {
                // A failed request leaves newsList and count untouched, so the next pull-up asks
                // for the same page again.
                Log.e("ERROR：", result);
                Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();

                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                    }
                },0);
            }
        });
    }

    /**
     * Rows are offset by two, so index = position - 2: position 2 opens newsList[0], and positions
     * 0 and 1 are ignored. The item's classify value picks the target screen, and unknown values
     * do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (position - 2 >= 0) {
            String classify = newsList.get(position - 2).getClassify();

            // zw, pic, sp and zwsp all open the same detail activity with the same extras; only
            // the order in which the extras are added differs.
            if ("zw".equals(classify)) {
                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());

                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                startActivity(intent);
            } else if ("pic".equals(classify)) {
                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());

                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                startActivity(intent);
            } else if ("sp".equals(classify)) {
                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());

                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                startActivity(intent);
            } else if ("zwsp".equals(classify)) {
                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());

                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                startActivity(intent);
            } else if ("zb".equals(classify)) {
                // zb opens the live screen with the same set of extras as the detail branches.
                Intent intent = new Intent(activity, LiveActivity.class);

                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());

                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                startActivity(intent);
            } else if ("zt".equals(classify)) {
                // For zt, an isLinked value starting with "jump:" has that prefix removed, and the
                // rest is parsed as a URI and opened with ACTION_VIEW.
                String isLinked = newsList.get(position - 2).getIsLinked();
                if (isLinked != null && isLinked.startsWith("jump:")) {
                    String url = isLinked.replace("jump:", "");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } else {
                    // Otherwise the topic detail screen receives the link value under "isLinked",
                    // together with the channel and type "zt".
                    Intent intent = new Intent(activity, XinWenZTDetailsActivity.class);
                    intent.putExtra("isLinked", newsList.get(position - 2).getIsLinked());
                    intent.putExtra("titleStyle", newsList.get(position - 2).getTitleStyle());
                    intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                    intent.putExtra("source", newsList.get(position - 2).getSource());
                    intent.putExtra("picture", newsList.get(position - 2).getPicture());
                    intent.putExtra("title", newsList.get(position - 2).getTitle());
                    intent.putExtra("id", newsList.get(position - 2).getId());
                    intent.putExtra("channel", channel);
                    intent.putExtra("type", "zt");

                    intent.putExtra("titlename", shouye);
                    intent.putExtra("titleFname", titleFname);
                    intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());

                    intent.putExtra("classify", newsList.get(position - 2).getClassify());
                    startActivity(intent);
                }
            } else if ("zy".equals(classify)) {
                // zy passes the link value under the key "isLink" instead of "isLinked", and also
                // sends type "zt".
                Intent intent = new Intent(activity, XinWenDetailsZhuanTiActivity.class);
                intent.putExtra("id", newsList.get(position - 2).getId());
                intent.putExtra("titleStyle", newsList.get(position - 2).getTitleStyle());
                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                intent.putExtra("source", newsList.get(position - 2).getSource());
                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                intent.putExtra("title", newsList.get(position - 2).getTitle());
                intent.putExtra("isLink", newsList.get(position - 2).getIsLinked());
                intent.putExtra("classify", newsList.get(position - 2).getClassify());
                intent.putExtra("type", "zt");
                intent.putExtra("titlename", shouye);
                intent.putExtra("titleFname", titleFname);
                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                startActivity(intent);

            } else if ("tp".equals(classify)) {
                // tp and hm only show a fixed long toast and open nothing.
                Toast.makeText(activity, "投票新闻", Toast.LENGTH_LONG).show();
            } else if ("hm".equals(classify)) {
                Toast.makeText(activity, "华媒新闻", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Becoming visible while resumed reruns onResume, which refreshes read marks and may retry a
     * failed load. Becoming invisible calls onPause directly, whatever the lifecycle state is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isResumed()) {
                onResume();
            }
        } else {
            onPause();
        }
    }

    /** 刷新当前Fragment所有View的样式 */
    @Override
    public void refreshView() {
        // Reapplies the skin to the root view and to the banner header, but only when the host
        // activity is a SkinnableActivity.
        if (getActivity() instanceof SkinnableActivity) {
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
            ((SkinnableActivity) getActivity()).refreshSpecificView(header);
        }
    }
}
