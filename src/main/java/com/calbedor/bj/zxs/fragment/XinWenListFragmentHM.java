/*
 * Shows one channel's news list as a pull-to-refresh list, with a profile header (background,
 * logo, name, summary, badge) above it, either on its own or inside a headline carousel. onAttach
 * builds the request URLs and the cache keys from the Bundle and the font preference. onCreateView
 * wires the list and starts a loading animation, then one second later noNetState fills the list
 * and header from the database cache and refreshes them from the network. With no cache it fetches
 * fresh data when online, or shows a tap-to-retry image when offline. Pull-down reloads the first
 * page and the headlines; pull-up appends the next page. newsList, lbList, the static profile bean
 * and the two header views are shared by every path, and each response is written back to the
 * cache.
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
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.XinWenDetailsZhuanTiActivity;
import com.calbedor.bj.zxs.activity.XinWenSearchActivity;
import com.calbedor.bj.zxs.activity.XinWenZTDetailsActivity;
import com.calbedor.bj.zxs.adapter.XinWenListDetailsAdapterSHNew;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.api.entity.HuaMeiHeadBean;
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
import com.calbedor.bj.zxs.utils.UniversalImageLoadTool;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.utils.XutilsRequestUtil;
import com.calbedor.bj.zxs.view.CircularImage;
import com.calbedor.bj.zxs.view.HeadlinesViewHM;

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
import org.json.JSONObject;

/**
 * 华媒列表
 */
@NBSInstrumented
public class XinWenListFragmentHM extends BaseFragment implements SkinnableActivity.RefreshViewListener {


    public static final int SET_NEWSLIST = 0;
    /**
     * Static, so every instance shares one bean; onCreateView replaces it, and each list response
     * fills it from its datamsg object before initHuamei or HeadlinesViewHM reads it.
     */
    public static HuaMeiHeadBean huaMeiHeadBean;
    /**
     * Profile block inside the plain header; initHuamei loads the response's background image into
     * it.
     */
    public static LinearLayout ll_hmhead;
    private AppApplication app;
    private CircularImage iv_hmhead;
    private TextView tv_hmtitle;
    private TextView tv_hmsummary;
    private ImageView iv_isv;
    private String channel;
    private String cname;
    private String type;
    private String uid;
    private String token;
    private String textfont;
    private View view;
    /**
     * newsList size taken just before a load-more request; getAddMoreDatas compares it with
     * nowSize to decide whether the page added rows.
     */
    private int lastSize;
    /**
     * Size of newsList after a load-more page has been merged and deduplicated.
     */
    public static int nowSize;
    private TextView m_refesh_result;
    private XinWenListDetailsAdapterSHNew mAdapter;

    public PullToRefreshListView mPullRefreshListView;
    private ListView topList;
    private AlphaAnimation myAnimation_Alpha;
    /**
     * Ids from the latest successful page-one refresh, compared with the ids in the cached JSON to
     * count new items.
     */
    private ArrayList<String> docidList;
    /**
     * Backing list for mAdapter. Paths that assign a new list also build a new adapter on it once
     * data arrives, while getAddMoreDatas changes this instance in place and only notifies the
     * adapter.
     */
    private ArrayList<XinWenListViewBean> newsList = new ArrayList<XinWenListViewBean>();
    private List<XinWenTopsLunBoBean> mHeadImageList = null;
    /**
     * Headline items. An empty list means the plain header is attached, and a non-empty list means
     * a HeadlinesViewHM carousel built from it is attached.
     */
    private List<XinWenTopsLunBoBean> lbList = new ArrayList<XinWenTopsLunBoBean>();
    /**
     * Pages loaded so far. Load-more requests page count + 1 and increments count only when rows
     * were added; pull-down resets it to 1.
     */
    private int count = 1;
    /**
     * Stored as the time column of every cache record this fragment writes.
     */
    private String refreshTime = "1212121212";

    /**
     * Base headline URL with the language and cname parameters already appended.
     */
    private String url_top;
    /**
     * Last list cache record read. Whether its url, time and json are all non-null decides between
     * updating the row and inserting a new one.
     */
    private XinWenNewsSaveBean newsBean = null;
    /**
     * Headline counterpart of newsBean, used the same way to choose between update and insert.
     */
    private XinWenNewsSaveBean topNewsBean = null;
    private NewsManage mNewsManage;
    /**
     * Base list URL with the language and cname parameters already appended.
     */
    private String url;
    /**
     * Plain header holding the search button and the profile block; it is attached only when there
     * are no headlines.
     */
    private LinearLayout hearderViewLayout;
    AnimationDrawable animationDrawable;
    private TopNewsManage mTopNewsManage;
    public ImageView ivNowLoading;
    int news_size_old;
    /**
     * Carousel header. A new instance is built each time headlines are parsed, and the old one is
     * removed first.
     */
    private HeadlinesViewHM header;
    /**
     * Passed unchanged to detail screens as the titlename extra.
     */
    private String shouye;
    private String titleFname;
    private ArrayList<String> commentNums;

    @Override
    public void onDestroy() {
        // The timer and task are cancelled and nulled only if they were set, so onDestroy is safe
        // to call when they never started.
        super.onDestroy();

        //销毁计时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        m = 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read from preferences at attach time.
        uid = SharePreferences.getUserId(activity, "userId").toString();
        token = SharePreferences.getToken(activity, "token").toString();
        // Both managers come from the application's SQL helper and store response JSON keyed by a
        // URL string.
        mNewsManage = NewsManage.getManage(AppApplication.getApp().getSQLHelper());
        mTopNewsManage = TopNewsManage.getManage(AppApplication.getApp().getSQLHelper());
        app = AppApplication.getApp();
        Bundle bundle = getArguments();
        // With no arguments, channel and cname become empty strings and the other three become
        // main. With a Bundle that lacks a key, getString returns null instead.
        channel = bundle != null ? bundle.getString("channel") : "";
        cname = bundle != null ? bundle.getString("channel_cname") : "";
        type = bundle != null ? bundle.getString("type") : "main";
        shouye = bundle != null ? bundle.getString("shouye") : "main";
        titleFname = bundle != null ? bundle.getString("titleFname") : "main";

        // Defaults to jian. Any other value selects the traditional language parameter below, but
        // labels elsewhere are set only for jian and fan.
        textfont = (String) SharePreferences.getUserInfo(activity, "textfont", "jian");

        // This local shadows the type field; the field keeps the Bundle value that the search
        // button sends.
        String type = "";
        if ("jian".equals(textfont)) {
            type = "&language=chs";
        } else {
            type = "&language=cht";
        }
        // For textfont jian and cname X, the list base becomes the constant followed by
        // &language=chs&cname=X; paging and name parameters are added per request.
        url = AppConstant.ZXS_NEWS_HUAMEI_LIST_URL + type + "&cname=" + cname;
        url_top = AppConstant.NEWS_TOPLUNBO_URL + type + "&cname=" + cname;
        //缓存用的url
        url_cache = "http://api.news.example/app/getOsMedia.json?" + type + "&cname=" + cname;
        // No separator follows newsTruns.json, so the language parameter is appended directly;
        // callers then add ?channel= and the channel.
        url_top_cache = "http://api.news.example/app/newsTruns.json" + type + "&cname=" + cname;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Root layout holding the pull-to-refresh list, the result banner and the loading image.
        view = inflater.inflate(R.layout.xinwen_list_fragment_new, container, false);

        // Inflated with no parent and not attached here; noNetState and the headline callbacks add
        // it to the ListView when no headlines exist.
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_hm, null);
        RelativeLayout xw_search_btn = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
        xw_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, XinWenSearchActivity.class);
                // Sends the type field taken from the Bundle, not the language suffix built in
                // onAttach.
                intent.putExtra("type", type);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ll_hmhead = (LinearLayout) hearderViewLayout.findViewById(R.id.ll_hm_head);
        iv_hmhead = (CircularImage) hearderViewLayout.findViewById(R.id.hm_head);
        tv_hmtitle = (TextView) hearderViewLayout.findViewById(R.id.hm_title);
        tv_hmsummary = (TextView) hearderViewLayout.findViewById(R.id.hm_summary);
        iv_isv = (ImageView) hearderViewLayout.findViewById(R.id.is_v);
        // A fresh bean for each view creation, which replaces the static instance other code may
        // still hold.
        huaMeiHeadBean = new HuaMeiHeadBean();

        mPullRefreshListView = (PullToRefreshListView) view
                .findViewById(R.id.xw_pull_list);
        m_refesh_result = (TextView) (view
                .findViewById(R.id.xw_refesh));
        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Needs mPullRefreshListView assigned and textfont already read in onAttach.
        initIndicaters();

        // Inner ListView. Headers are added to it directly, and its positions count them.
        topList = mPullRefreshListView.getRefreshableView();
        topList.setHeaderDividersEnabled(false);
        // Starts on the empty newsList, so no rows appear until cache or network data arrive.
        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);

        mPullRefreshListView.setAdapter(mAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        // Positions 0 and 1 are not news rows and do nothing when tapped; position
                        // 2 maps to newsList index 0, position 3 to index 1, and so on.
                        if ((position - 2) >= 0) {
                            // The application records the read mark under channel + id, while the
                            // list itself checks the preference string for classify + id.
                            app.insertIsReading(channel + newsList.get(position - 2).getId());

                            String classify = newsList.get(position - 2).getClassify();
                            // Dispatches on classify. zw, pic, sp and zwsp all open
                            // NewsZwDetailsActivity with the same extras, and zb opens
                            // LiveActivity.
                            if ("zw".equals(classify)) {
                                Intent intent = new Intent(activity, NewsZwDetailsActivity.class);
                                intent.putExtra("classify", newsList.get(position - 2).getClassify());
                                intent.putExtra("id", newsList.get(position - 2).getId());
                                intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                                intent.putExtra("source", newsList.get(position - 2).getSource());
                                intent.putExtra("picture", newsList.get(position - 2).getPicture());
                                intent.putExtra("title", newsList.get(position - 2).getTitle());
                                intent.putExtra("titlename", shouye);
                                intent.putExtra("titleFname", titleFname);
                                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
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
                            } else if ("zb".equals(classify)) {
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
                                // A zt row's isLinked value either carries a jump: prefix for an
                                // external view intent or is passed on to the topic screen.
                                String link = newsList.get(position - 2).getIsLinked();
                                if (link.startsWith("jump:")) {
                                    // replace removes every jump: occurrence, not only the leading
                                    // one; for jump:abc the parsed Uri is abc.
                                    String url = link.replace("jump:", "");
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    activity.startActivity(intent);
                                } else {
                                    // The extra key here is isLinked; the zy branch sends the same
                                    // value under isLink.
                                    Intent intent = new Intent(activity, XinWenZTDetailsActivity.class);
                                    intent.putExtra("isLinked", newsList.get(position - 2).getIsLinked());

                                    intent.putExtra("titleStyle", newsList.get(position - 2).getTitleStyle());

                                    intent.putExtra("pubtime", newsList.get(position - 2).getPubtime());
                                    intent.putExtra("source", newsList.get(position - 2).getSource());
                                    intent.putExtra("picture", newsList.get(position - 2).getPicture());
                                    intent.putExtra("title", newsList.get(position - 2).getTitle());
                                    intent.putExtra("id", newsList.get(position - 2).getId());
                                    intent.putExtra("channel", channel);
                                    intent.putExtra("classify", newsList.get(position - 2).getClassify());
                                    intent.putExtra("type", "zt");
                                    intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                                    intent.putExtra("titlename", shouye);
                                    intent.putExtra("titleFname", titleFname);
                                    startActivity(intent);
                                }


                            } else if ("zy".equals(classify)) {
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
                                intent.putExtra("freshTime", newsList.get(position - 2).getFreshTime());
                                intent.putExtra("titlename", shouye);
                                intent.putExtra("titleFname", titleFname);
                                startActivity(intent);
                            } else if ("tp".equals(classify)) {
                                //不跳转详情
                            } else if ("hm".equals(classify)) {
                                //不跳转详情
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
                            }


                        }
                        NBSEventTraceEngine.onItemClickExit();
                    }
                });

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Label shows the time of this pull, formatted as hours, minutes and
                        // seconds.
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        String str = formatter.format(new Date());
                        if ("jian".equals(textfont)) {
                            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + str);
                        } else if ("fan".equals(textfont)) {
                            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + str);
                        }

                        // Both requests are asynchronous, so count is reset and the adapter
                        // notified before either response arrives.
                        getRefreshDatas();
                        getRefreshTopDatas();
                        count = 1;
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh indicator is closed after one second whether or not the
                        // requests have finished.
                        mPullRefreshListView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mPullRefreshListView.onRefreshComplete();

                            }
                        }, 1000);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Hides any result banner left by the previous refresh before loading
                        // more.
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

        ivNowLoading = (ImageView) view.findViewById(R.id.iv_now_loading);
        // Frame animation used as the background of the loading image; setBackground needs API 16,
        // so older devices use setBackgroundDrawable.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_gif);
        if (Build.VERSION.SDK_INT < 16) {
            ivNowLoading.setBackgroundDrawable(animationDrawable);
        } else {
            ivNowLoading.setBackground(animationDrawable);
        }

        // Started only if idle, so a second start does not restart a running animation.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        ivNowLoading.setVisibility(View.VISIBLE);

        // The cache is read one second after the view is created, while the loading animation
        // shows.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //缓存数据
                noNetState();
            }
        }, 1000);

        return view;
    }

    /**
     * Sets the header labels (pull down) and the footer labels (pull up) in simplified or
     * traditional strings; any other textfont leaves the library defaults.
     */
    private void initIndicaters() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        String str = formatter.format(new Date());
        if ("jian".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.j_last_update) + str);
            // The first flag selects the start (header) loading layout and the second the end
            // (footer) layout.
            ILoadingLayout startLabels1 = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels1.setPullLabel(activity.getResources().getString(R.string.j_drop_down_refresh));
            startLabels1.setRefreshingLabel(activity.getResources().getString(R.string.j_being_loaded));
            startLabels1.setReleaseLabel(activity.getResources().getString(R.string.j_release_to_refresh));
            ILoadingLayout endLabels1 = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels1.setPullLabel(activity.getResources().getString(R.string.j_pull_up_and_get_more));
            endLabels1.setRefreshingLabel(activity.getResources().getString(R.string.j_loading_more));
            endLabels1.setReleaseLabel(activity.getResources().getString(R.string.j_let_go_of_load_more));
        } else if ("fan".equals(textfont)) {
            mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(activity.getResources().getString(R.string.f_last_update) + str);
            ILoadingLayout startLabels2 = mPullRefreshListView.getLoadingLayoutProxy(true, false);
            startLabels2.setPullLabel(activity.getResources().getString(R.string.f_drop_down_refresh));
            startLabels2.setRefreshingLabel(activity.getResources().getString(R.string.f_being_loaded));
            startLabels2.setReleaseLabel(activity.getResources().getString(R.string.f_release_to_refresh));
            ILoadingLayout endLabels2 = mPullRefreshListView.getLoadingLayoutProxy(false, true);
            endLabels2.setPullLabel(activity.getResources().getString(R.string.f_pull_up_and_get_more));
            endLabels2.setRefreshingLabel(activity.getResources().getString(R.string.f_loading_more));
            endLabels2.setReleaseLabel(activity.getResources().getString(R.string.f_let_go_of_load_more));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls back to the first row, offset three pixels above the top.
        topList.setSelectionFromTop(0, -3);
        m_refesh_result.setVisibility(View.GONE);

        // The read test is a substring match on the whole stored string, so classify zw with id 12
        // counts as read if the string contains zw12 anywhere.
        if (newsList != null) {
            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
            for (int i = 0; i < newsList.size(); i++) {
                XinWenListViewBean bean = newsList.get(i);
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

        // Network state 0 is treated as offline elsewhere in this class. When online, with the
        // animation idle and the loading image still shown, clicking it runs whatever retry
        // listener was set on it.
        if (NetUtil.getNetworkState(getActivity()) != 0) {
            if (!animationDrawable.isRunning()) {
                if (ivNowLoading.isShown()) {
                    ivNowLoading.performClick();
                }
            }
        }
    }

    /**
     * Cancelled and cleared in onDestroy.
     */
    private TimerTask task;
    private Timer timer;
    int m = 0;
    /**
     * Count of ids in a page-one response that are not in the cached JSON. It is reset to 0 only
     * inside the banner runnable that shows it.
     */
    int beforeSize = 0;

    /**
     * Needs the header views assigned in onCreateView. It is called before the plain header is
     * attached, and whenever a response fills the bean, so the header shows current values.
     */
    public void initHuamei(HuaMeiHeadBean head) {
        UniversalImageLoadTool.disPlay(head.getHmBackUrl(), ll_hmhead, getActivity());
        UniversalImageLoadTool.disPlay(head.getHmHeadUrl(), iv_hmhead, getActivity(), R.drawable.placehold16_5);
        tv_hmtitle.setText(head.getHmTitle());
        tv_hmsummary.setText(head.getHmSummary());
        // Badge shows only when the bean's isV flag is true, which happens when the response's isV
        // is exactly y.
        if (head.isV()) {
            iv_isv.setVisibility(View.VISIBLE);
        } else {
            iv_isv.setVisibility(View.GONE);
        }
    }

    private String url_cache;
    private String url_top_cache;
    private Handler handler;
    /**
     * Two independent halves, the list cache and then the headline cache, each in its own try, so
     * a parse failure in one does not skip the other.
     */
    private void noNetState() {
        // 返回到主界面立即从缓存中加载数据
        newsList = new ArrayList<XinWenListViewBean>();
        lbList = new ArrayList<XinWenTopsLunBoBean>();

        // List cache key is url_cache + &pageSize=20&name= + channel, the same key getRefreshDatas
        // and initDatas update.
        newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&name=" + channel);
        String newsBeanJson = newsBean.getJson();
        try {
            // A null json means nothing has been cached for this key.
            if (newsBeanJson != null) {
                // Required keys are read with getString, which throws if one is missing; the catch
                // below then skips the rest of this half. Only topicName and freshTime are
                // optional.
                JSONObject obj = NBSJSONObjectInstrumentation.init(newsBeanJson);
                JSONArray array = obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    XinWenListViewBean entity = new XinWenListViewBean();
                    entity.setAppPic3(object.getString("appPic3"));
                    entity.setClassify(object.getString("classify"));
                    entity.setAppPic2(object.getString("appPic2"));
                    entity.setAppPic1(object.getString("appPic1"));
                    entity.setId(object.getString("id"));
                    entity.setTitle(object.getString("title"));
                    entity.setTopicColumn(object.getString("topicColumn"));
                    entity.setPubtime(object.getString("pubtime"));
                    entity.setShowType(object.getString("showType"));
                    if (object.has("topicName"))
                        entity.setTopicName(object.getString("topicName"));
                    if (object.has("freshTime"))
                        entity.setFreshTime(object.getString("freshTime"));
                    entity.setTitleStyle(object.getString("titleStyle"));
                    entity.setSource(object.getString("source"));
                    entity.setReadCount(object.getString("readCount"));
                    entity.setPicture(object.getString("picture"));

                    entity.setVideo(object.getString("video"));
                    entity.setIsLinked(object.getString("isLink"));
                    entity.setIsLive(object.getString("isLive"));
                    entity.setPicCount(object.getString("picCount"));

                     // Same read-state substring test as in onResume.
                     String  isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains(entity.getClassify() + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                    newsList.add(entity);
                }
                // datamsg fills the shared profile bean; isV y gives true and any other value
                // false.
                JSONObject hmObject = obj.getJSONObject("datamsg");
                huaMeiHeadBean.setHmBackUrl(hmObject.getString("bgurl"));
                huaMeiHeadBean.setHmHeadUrl(hmObject.getString("logo"));
                huaMeiHeadBean.setHmTitle(hmObject.getString("name"));
                huaMeiHeadBean.setHmSummary(hmObject.getString("summary"));
                huaMeiHeadBean.setIsV(hmObject.getString("isV").equals("y") ? true : false);
                initHuamei(huaMeiHeadBean);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                // A new adapter is needed because newsList was replaced at the start of this
                // method.
                mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
                mPullRefreshListView.setAdapter(mAdapter);
                // After the cached page is shown, page one is fetched to replace it and count new
                // items.
                getRefreshDatas();
            } else {//缓存没有数据
                // No cached list: offline shows the no-network image with a retry, and online
                // fetches fresh data.
                int net_state = NetUtil.getNetworkState(activity);
                if (net_state == 0) {//没数据就跳出提示 点击重新加载数据
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                    // This retry restarts the animation and calls getRefreshDatas, unlike the
                    // initDatas retries.
                    ivNowLoading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                } else {
                    initDatas();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //头条缓存
        topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel=" + channel);
        String topBeansJson = topNewsBean.getJson();
        try {
            if (topBeansJson != null) {
                JSONObject obj = NBSJSONObjectInstrumentation.init(topBeansJson);
                JSONArray arrayTop = obj.getJSONArray("data");
                for (int i = 0; i < arrayTop.length(); i++) {
                    JSONObject object = arrayTop.getJSONObject(i);
                    XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                    entity.setDocid(object.getString("id"));
                    entity.setTitle(object.getString("title"));
                    entity.setImgUrl(object.getString("picture"));
                    lbList.add(entity);
                }
                // An empty cached array attaches the plain header; otherwise a carousel built
                // around the profile bean is attached.
                if (lbList == null || lbList.size() == 0) {
                    initHuamei(huaMeiHeadBean);
                    topList.addHeaderView(hearderViewLayout);
                } else {
                    header = new HeadlinesViewHM(activity,huaMeiHeadBean);
                    header.initData(lbList,shouye,titleFname);
                    topList.addHeaderView(header);
                }
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setVisibility(View.GONE);
                // After the cached headlines are shown, fresh ones are fetched.
                getRefreshTopDatas();
            } else {//缓存没有数据
                // Both possible headers are removed first, so only the plain header is attached
                // while initTopDatas runs.
                topList.removeHeaderView(header);
                topList.removeHeaderView(hearderViewLayout);
                initHuamei(huaMeiHeadBean);
                topList.addHeaderView(hearderViewLayout);
                initTopDatas();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record read here decides at the end of a successful response whether the result is
     * inserted or updated; its key includes &searchType=1.
     */
    private void initDatas() {
        newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&searchType=1&name=" + channel);
        newsList = new ArrayList<XinWenListViewBean>();
        docidList = new ArrayList<String>();

        RequestParams params = new RequestParams();
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("searchType", "1");
        // The channel is passed through GBK_utf8.hanZiUtf8 before being put into the query string.
        String channel_str = GBK_utf8.hanZiUtf8(channel);
        params.addBodyParameter("channel", channel_str);
        String url_str = url + "&pageSize=15"+"&name="+channel_str;

        // The result and failure callbacks replace the loading image, the list and the cache.
        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                // Success is judged by the presence of data, not by msgcode.
                if (obj.has("data")) {
                    final JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        XinWenListViewBean entity = new XinWenListViewBean();
                        entity.setAppPic3(object.getString("appPic3"));
                        entity.setClassify(object.getString("classify"));
                        entity.setAppPic2(object.getString("appPic2"));
                        entity.setAppPic1(object.getString("appPic1"));
                        entity.setId(object.getString("id"));
                        entity.setTitle(object.getString("title"));
                        entity.setTopicColumn(object.getString("topicColumn"));
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setShowType(object.getString("showType"));
                        if (object.has("topicName"))
                            entity.setTopicName(object.getString("topicName"));
                        if (object.has("freshTime"))
                            entity.setFreshTime(object.getString("freshTime"));
                        entity.setTitleStyle(object.getString("titleStyle"));
                        entity.setSource(object.getString("source"));
                        entity.setReadCount(object.getString("readCount"));
                        entity.setPicture(object.getString("picture"));
                        entity.setPicCount(object.getString("picCount"));
                        entity.setIsLinked(object.getString("isLink"));
                        entity.setVideo(object.getString("video"));
                        entity.setIsLive(object.getString("isLive"));

                         String  isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains(entity.getClassify() + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        newsList.add(entity);
                    }
                    // getJSONObject throws if datamsg is absent, so rows already parsed are not
                    // shown and nothing is cached.
                    JSONObject hmObject = obj.getJSONObject("datamsg");
                    huaMeiHeadBean.setHmBackUrl(hmObject.getString("bgurl"));
                    huaMeiHeadBean.setHmHeadUrl(hmObject.getString("logo"));
                    huaMeiHeadBean.setHmTitle(hmObject.getString("name"));
                    huaMeiHeadBean.setHmSummary(hmObject.getString("summary"));
                    huaMeiHeadBean.setIsV(hmObject.getString("isV").equals("y") ? true : false);
                    initHuamei(huaMeiHeadBean);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    // An empty data array keeps the loading image visible.
                    if (newsList != null && newsList.size() != 0) {
                        ivNowLoading.setVisibility(View.GONE);
                        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
                        mPullRefreshListView.setAdapter(mAdapter);
                    } else {
                        ivNowLoading.setVisibility(View.VISIBLE);
                    }
                    // A row is updated only when the record read at the start had url, time and
                    // json all set; otherwise a new record is inserted under the list cache key.
                    if (newsBean.getUrl() != null && newsBean.getTime() != null && newsBean.getJson() != null) {
                        mNewsManage.updateNewsData(result, refreshTime, url_cache + "&pageSize=20&name=" + channel);
                    } else {
                        newsBean = new XinWenNewsSaveBean();
                        newsBean.setUrl(url_cache + "&pageSize=20&name=" + channel);
                        newsBean.setTime(refreshTime);
                        newsBean.setJson(result);
                        mNewsManage.saveNewsToDB(newsBean);
                    }
                } else {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                    ivNowLoading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (Build.VERSION.SDK_INT < 16) {
                                ivNowLoading.setBackgroundDrawable(animationDrawable);
                            } else {
                                ivNowLoading.setBackground(animationDrawable);
                            }
                            animationDrawable.start();
                            initDatas();
                            initTopDatas();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }
                // Posted after every response that reached this callback, whether it carried data
                // or not.
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                // A network failure gets the same retry image and listener as a response without
                // data.
                Log.e("ERROR：", result);
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                ivNowLoading.setVisibility(View.VISIBLE);
                ivNowLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (Build.VERSION.SDK_INT < 16) {
                            ivNowLoading.setBackgroundDrawable(animationDrawable);
                        } else {
                            ivNowLoading.setBackground(animationDrawable);
                        }
                        animationDrawable.start();
                        initDatas();
                        initTopDatas();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        });

    }

    /**
     * Fetches up to five headlines, swaps the header to match, and caches the response; lbList is
     * replaced before the request goes out.
     */
    private void initTopDatas() {

        topNewsBean = mTopNewsManage.getNewsFromDB(url_top_cache + "?channel=" + channel);
        lbList = new ArrayList<XinWenTopsLunBoBean>();

        String channel_str = GBK_utf8.hanZiUtf8(channel);
        String url_str = url_top +"&pageSize=5" + "&searchType=1&channel=" + channel_str;

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                // Only msgcode 0 is success; getString throws if msgcode is missing.
                String msgcode = obj.getString("msgcode");
                if ("0".equals(msgcode)) {
                    final JSONArray arrayTop = obj.getJSONArray("data");

                    //先清除掉已经存在头条
                    if (lbList != null && !lbList.isEmpty()) {
                        topList.removeHeaderView(header);
                    }else {
                        topList.removeHeaderView(hearderViewLayout);
                    }
                    for (int i = 0; i < arrayTop.length(); i++) {
                        JSONObject object = arrayTop.getJSONObject(i);
                        XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                        entity.setDocid(object.getString("id"));
                        entity.setTitle(object.getString("title"));
                        entity.setImgUrl(object.getString("picture"));
                        lbList.add(entity);
                    }
                    topList.removeHeaderView(header);
                    topList.removeHeaderView(hearderViewLayout);
                    // Zero headlines attach the plain header with the profile block; one or more
                    // attach a new carousel built from lbList.
                    if (lbList == null || lbList.size() == 0) {
                        initHuamei(huaMeiHeadBean);
                        topList.addHeaderView(hearderViewLayout);
                    } else {
                        header = new HeadlinesViewHM(activity, huaMeiHeadBean);
                        header.initData(lbList,shouye,titleFname);
                        topList.addHeaderView(header);
                    }
                    // Update or insert under the headline cache key, as for the list cache.
                    if (topNewsBean.getUrl() != null && topNewsBean.getTime() != null && topNewsBean.getJson() != null) {
                        mTopNewsManage.updateNewsData(result, refreshTime, url_top_cache + "?channel=" + channel);
                    } else {
                        topNewsBean = new XinWenNewsSaveBean();
                        topNewsBean.setUrl(url_top_cache + "?channel=" + channel);
                        topNewsBean.setTime(refreshTime);
                        topNewsBean.setJson(result);
                        mTopNewsManage.saveNewsToDB(topNewsBean);
                    }
                } else {
                    // Any other msgcode shows the plain header with the current profile.
                    topList.removeHeaderView(header);
                    topList.removeHeaderView(hearderViewLayout);
                    initHuamei(huaMeiHeadBean);
                    topList.addHeaderView(hearderViewLayout);
                }
                EventBus.getDefault().post(new GetCacheSizeEvent(null));
            }

            @Override
            public void getFailContent(String result) {
                Log.e("ERROR：", "请求数据不成功");
                // On failure the plain header replaces whichever header was attached.
                topList.removeHeaderView(header);
                topList.removeHeaderView(hearderViewLayout);
                initHuamei(huaMeiHeadBean);
                topList.addHeaderView(hearderViewLayout);
            }
        });
    }

    /**
     * Reloads page one, replaces newsList in place, rebuilds the adapter, then compares ids
     * against the cache to show how many items are new.
     */
    public void getRefreshDatas() {
        news_size_old = newsList.size() + lbList.size();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("searchType", "1");
        params.addBodyParameter("channel", channel);
        String channel_str = GBK_utf8.hanZiUtf8(channel);
        // Same list base and page size as initDatas, with the encoded channel as name.
        String url_str = url +"&pageSize=15"+"&name="+channel_str;

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                if (obj.has("data")) {
                    final JSONArray array = obj.getJSONArray("data");

                    // An empty page keeps the current rows and only hides the loading image.
                    if (array.length() == 0) {// 刷新数据或者分类数据为空
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);
                    } else {
                        // Cleared in place before refilling; a new adapter is then set on the same
                        // instance.
                        newsList.clear();
                        docidList = new ArrayList<String>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            XinWenListViewBean entity = new XinWenListViewBean();
                            entity.setAppPic3(object.getString("appPic3"));
                            entity.setClassify(object.getString("classify"));
                            entity.setAppPic2(object.getString("appPic2"));
                            entity.setAppPic1(object.getString("appPic1"));
                            entity.setId(object.getString("id"));
                            // Each id is also collected for the new-item count below.
                            docidList.add(object.getString("id"));

                            entity.setTitle(object.getString("title"));
                            entity.setTopicColumn(object.getString("topicColumn"));
                            entity.setPubtime(object.getString("pubtime"));
                            entity.setShowType(object.getString("showType"));
                            if (object.has("topicName"))
                                entity.setTopicName(object.getString("topicName"));
                            if (object.has("freshTime"))
                                entity.setFreshTime(object.getString("freshTime"));
                            entity.setTitleStyle(object.getString("titleStyle"));
                            entity.setSource(object.getString("source"));
                            entity.setReadCount(object.getString("readCount"));
                            entity.setPicture(object.getString("picture"));
                            entity.setPicCount(object.getString("picCount"));
                            entity.setIsLinked(object.getString("isLink"));
                            entity.setVideo(object.getString("video"));
                            entity.setIsLive(object.getString("isLive"));
                            String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                            if (isReading.contains(entity.getClassify() + entity.getId())) {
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
                        mAdapter = new XinWenListDetailsAdapterSHNew(getActivity(), newsList, "", channel);
                        mPullRefreshListView.setAdapter(mAdapter);

                        // Each response id missing from the cached ids adds one to beforeSize. For
                        // cached ids a, b, c and response ids d, a, b, the count is 1.
                        if (docidList != null && docidList.size() != 0) {
                            //与缓存中的id对比，统计新增的条数
                            Set<String> noNet_beans = new HashSet<>();
                            newsBean = mNewsManage.getNewsFromDB(url_cache + "&pageSize=20&name=" + channel);
                            String newsBeanJson = newsBean.getJson();
                            // With no cached JSON, an empty cached array or a parse error, no
                            // banner is shown and the cache is not written here.
                            if (newsBeanJson != null) {
                                try {
                                    JSONObject obj_data = NBSJSONObjectInstrumentation.init(newsBeanJson);
                                    JSONArray array_noNet = obj_data.getJSONArray("data");
                                    for (int i = 0; i < array_noNet.length(); i++) {
                                        JSONObject temp_obj = (JSONObject) array_noNet.get(i);
                                        noNet_beans.add(temp_obj.getString("id"));
                                    }
                                    if (noNet_beans != null && noNet_beans.size() != 0) {
                                        for (String doc : docidList) {
                                            if (!noNet_beans.contains(doc)) {
                                                beforeSize++;
                                            }
                                        }
                                        // A non-zero count shows the updated banner after one
                                        // second and stores this response as the cache, so the
                                        // next comparison runs against this page.
                                        if (beforeSize != 0) {
                                            mPullRefreshListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mPullRefreshListView.onRefreshComplete();
                                                    m_refesh_result.setVisibility(View.VISIBLE);

                                                    if ("jian".equals(textfont)) {
                                                        m_refesh_result.setText(activity
                                                                .getResources().getString(R.string.j_updated_the) + beforeSize
                                                                + activity.getResources().getString(R.string.j_new_content));
                                                    } else if ("fan".equals(textfont)) {
                                                        m_refesh_result.setText(activity
                                                                .getResources().getString(R.string.f_updated_the) + beforeSize
                                                                + activity.getResources().getString(R.string.f_new_content));
                                                    }
                                                    Utils.alphaAnimation(m_refesh_result, View.VISIBLE);
                                                    beforeSize = 0;

                                                }
                                            }, 1000);
                                            if (newsBean.getUrl() != null && newsBean.getTime() != null && newsBean.getJson() != null) {
                                                mNewsManage.updateNewsData(result, refreshTime, url_cache + "&pageSize=20&name=" + channel);
                                            } else {
                                                newsBean = new XinWenNewsSaveBean();
                                                newsBean.setUrl(url_cache + "&pageSize=20&channel=" + channel);
                                                newsBean.setTime(refreshTime);
                                                newsBean.setJson(result);
                                                mNewsManage.saveNewsToDB(newsBean);
                                            }
                                        } else {
                                            // Zero new ids shows the fixed up-to-date text and
                                            // leaves the cache as it is.
                                            mPullRefreshListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mPullRefreshListView.onRefreshComplete();
                                                    m_refesh_result.setVisibility(View.VISIBLE);
                                                    m_refesh_result.setText("已是最新");
                                                    Utils.alphaAnimation(m_refesh_result, View.VISIBLE);
                                                }
                                            }, 1000);

                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                    // Posted only when the response carried data.
                    EventBus.getDefault().post(new GetCacheSizeEvent(null));
                } else {
                    // A response without data hides the loading image and changes nothing else.
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    ivNowLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void getFailContent(String result) {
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
                        Utils.alphaAnimation(m_refesh_result, View.VISIBLE);
                    }
                }, 1000);

                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                if (newsList != null && newsList.size() != 0) {
                    ivNowLoading.setVisibility(View.GONE);
                } else {
                    ivNowLoading.setBackgroundResource(R.drawable.iv_no_net);
                    ivNowLoading.setVisibility(View.VISIBLE);
                    ivNowLoading.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                }
            }
        });
    }

    /**
     * Refreshes headlines without reading or writing the cache. Failures are ignored, and a
     * successful empty array keeps the current header.
     */
    private void getRefreshTopDatas() {
        final String channel_str = GBK_utf8.hanZiUtf8(channel);
        String url_str = url_top +"&pageSize=5" + "&searchType=1&channel=" + channel_str;

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {
            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                String msgcode = obj.getString("msgcode");
                if ("0".equals(msgcode)) {
                    final JSONArray arrayTop = obj.getJSONArray("data");
                    // An empty headline array leaves lbList and the current header as they were.
                    if (arrayTop.length() != 0) {
                        //先清除掉已经存在头条
                        if (lbList != null && !lbList.isEmpty()) {
                            // The header matching the current lbList is removed before lbList is
                            // refilled in place.
                            topList.removeHeaderView(header);
                        }else {
                            topList.removeHeaderView(hearderViewLayout);
                        }
                        lbList.clear();
                        for (int i = 0; i < arrayTop.length(); i++) {
                            JSONObject object = arrayTop.getJSONObject(i);
                            XinWenTopsLunBoBean entity = new XinWenTopsLunBoBean();
                            entity.setDocid(object.getString("id"));
                            entity.setTitle(object.getString("title"));
                            entity.setImgUrl(object.getString("picture"));
                            lbList.add(entity);
                        }
                        if (lbList.size() == 0) {
                            initHuamei(huaMeiHeadBean);
                            topList.addHeaderView(hearderViewLayout);
                        } else {
                            header = new HeadlinesViewHM(activity, huaMeiHeadBean);
                            header.initData(lbList,shouye,titleFname);
                            topList.addHeaderView(header);
                        }
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        ivNowLoading.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void getFailContent(String result) {
            }
        });
    }

    /**
     * Appends the next page to newsList, drops entries that are equal to earlier ones, and
     * advances count only when the list grew.
     */
    private void getAddMoreDatas() {
        // Size before the request, used after dedupe to tell whether anything was added.
        lastSize = newsList.size();
        url.replace("documents", "next_" + count);

        RequestParams params = new RequestParams();
        params.addBodyParameter("pageIndex", (count + 1) + "");
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("searchType", "1");
        params.addBodyParameter("channel", channel);

        // Requests page count + 1. After the first page count is 1, so pageIndex is 2; a page that
        // adds rows makes count 2, so the next request asks for 3.
        String url_str = url +"&pageIndex=" + (count + 1) + "&pageSize=15"+"&name="+GBK_utf8.hanZiUtf8(channel);

        XutilsRequestUtil.requestParamsData(url_str, new CallBackResponseContent() {

            @Override
            public void getResponseContent(String result) throws Exception {
                JSONObject obj = NBSJSONObjectInstrumentation.init(result);
                String msgcode = obj.getString("msgcode");
                // msgcode -1 means no more pages; any other code is parsed as data, and
                // getJSONArray throws if data is missing.
                if ("-1".equals(msgcode)) {
                    Toast.makeText(activity, "没有更多了", Toast.LENGTH_SHORT)
                            .show();
                    mPullRefreshListView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 0);
                } else {

                    final JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        XinWenListViewBean entity = new XinWenListViewBean();
                        entity.setAppPic3(object.getString("appPic3"));
                        entity.setClassify(object.getString("classify"));
                        entity.setAppPic2(object.getString("appPic2"));
                        entity.setAppPic1(object.getString("appPic1"));
                        entity.setId(object.getString("id"));

                        entity.setTitle(object.getString("title"));
                        entity.setTopicColumn(object.getString("topicColumn"));
                        entity.setPubtime(object.getString("pubtime"));
                        entity.setShowType(object.getString("showType"));
                        if (object.has("topicName"))
                            entity.setTopicName(object.getString("topicName"));
                        if (object.has("freshTime"))
                            entity.setFreshTime(object.getString("freshTime"));
                        entity.setTitleStyle(object.getString("titleStyle"));
                        entity.setSource(object.getString("source"));
                        entity.setReadCount(object.getString("readCount"));
                        entity.setPicture(object.getString("picture"));
                        entity.setPicCount(object.getString("picCount"));
                        entity.setIsLinked(object.getString("isLink"));
                        entity.setVideo(object.getString("video"));
                        entity.setIsLive(object.getString("isLive"));
                        String isReading = (String) SharePreferences.getUserInfo(activity, "isReading", "");
                        if (isReading.contains(entity.getClassify() + entity.getId())) {
                            entity.setIsReading(true);
                        } else {
                            entity.setIsReading(false);
                        }
                        newsList.add(entity);
                    }
                    // LinkedHashSet keeps the first occurrence of entries equal under the bean's
                    // equals and hashCode, in their original order, and the result is copied back
                    // into the same list.
                    Set<XinWenListViewBean> set = new LinkedHashSet<XinWenListViewBean>();
                    set.addAll(newsList);
                    List<XinWenListViewBean> list2 = new ArrayList<XinWenListViewBean>();
                    list2.addAll(set);
                    newsList.clear();
                    newsList.addAll(list2);


                    //需要判定改变的集合长度
                    nowSize = newsList.size();
                    // Example: with lastSize 15 and fifteen new distinct rows, nowSize is 30, so
                    // the adapter is notified and count goes up. If every row is a duplicate,
                    // nowSize stays 15, a no-more-articles toast appears and count is unchanged.
                    if (nowSize > lastSize) {
                        //当前长度>加载前长度，就可以适配然后刷新数据源
                        mAdapter.notifyDataSetChanged();

                        count++;
                        mPullRefreshListView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mPullRefreshListView.onRefreshComplete();
                            }
                        }, 0);
                    } else {
                        Toast.makeText(activity, "没有更多文章",
                                Toast.LENGTH_SHORT).show();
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
                // Failure shows a network-unavailable toast and ends the pull-up indicator; count
                // and newsList are unchanged.
                Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT)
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
        if (getActivity() instanceof SkinnableActivity) {
            ((SkinnableActivity) getActivity()).refreshSpecificView(view);
        }
    }
}
