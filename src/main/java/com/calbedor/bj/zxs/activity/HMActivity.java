/*
 * Shows one subscription channel, chosen by the "cname" intent extra, as a screen with a header
 * and a news list. The header shows the channel's logo, name and summary. The list supports
 * pull-to-refresh and paged load-more. The screen can also subscribe or unsubscribe the channel,
 * set or clear it as the home page, and share it. onCreate resolves the channel's SubscribeEntity
 * and the current home cname, then runs initLanguage, initViews, loadFromCache and
 * initScreenshotViews in that order, because the cache key needs languageCode and data binding
 * needs the views. topEntity, pageIndex and subscribed are shared across the load, refresh,
 * load-more and button callbacks, and each callback updates the same adapter.
 */
package com.calbedor.bj.zxs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

import com.api.entity.HmNewListTopEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.stringservice.GetHmNewsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.app.AppManager;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single channel; the subscribe button, the set-home dialog and the list all read the
 * shared state fields below.
 */
@NBSInstrumented
public class HMActivity extends BaseSwipeBackActivity {

    public NBSTraceUnit traceUnit;

    private ImageView themeLogo;
    private TextView themeName;
    private TextView subscribeButton;
    private TextView setHomeButton;
    private TextView themeSummary;
    private ImageView backButton;
    private TextView toolbarTitle;
    private ImageView settingButton;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView refreshTipView;
    private AppBarLayout appBarLayout;

    /**
     * Channel identifier read from the launching intent. It is compared against subscription
     * entries, the home cname and the stored home preference, and it is also part of every request
     * and the cache key.
     */
    private String cname;
    /**
     * Header data from the last successful cache read or network response. It is null until one
     * arrives, and the share button does nothing while it is null.
     */
    private HmNewListTopEntity topEntity;
    /**
     * Next page number for loadMore. It starts at 0, becomes 2 after a first-page load or refresh,
     * and goes up by one on each successful load-more.
     */
    private int pageIndex;
    /**
     * Mirrors the subscribe button's current look. Set in initViews, flipped by the button and the
     * set-home dialog, and re-read from SubscribeDataManager when a CancelDingYueEvent arrives.
     */
    private boolean subscribed;
    /**
     * Entry from the manager's list whose cname matches this channel; it stays null when no entry
     * matches.
     */
    private SubscribeEntity subscribeEntity;
    /**
     * Home channel cname captured once in onCreate. It decides the set-home button label and
     * blocks unsubscribing the home channel.
     */
    private String homeCname;
    /**
     * Set-home dialog while it is open. Every close path resets it to null, so a later tap builds
     * a fresh dialog.
     */
    private AlertDialog dialog;
    /**
     * "chs" or "cht"; sent with each list request and included in the cache key.
     */
    private String languageCode;
    /**
     * Count of items a refresh added, kept in a field so the delayed tip Runnable can read it.
     */
    private int newItemCount;

    /**
     * Resolves channel state before building views, then loads content and finally attaches
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_huamei);
        setStatusBarStyle(1);
        cname = getIntent().getStringExtra("cname");
        List<SubscribeEntity> subscribeEntities = SubscribeDataManager.getInstance()
                .getHuameiList();
        // The loop does not break, so if several entries share the cname the last one wins.
        for (SubscribeEntity entity : subscribeEntities) {
            if (entity.getCname().equals(cname)) {
                subscribeEntity = entity;
            }
        }
        homeCname = SubscribeDataManager.getInstance().getHomeEntity().getCname();
        // The adapter starts with no data; content comes from the cache or the first network load.
        adapter = new NewsListAdapter(null, this, "HM_ACTIVITY");

        // Must run before loadFromCache, since languageCode forms part of the cache key.
        initLanguage();
        initViews();
        loadFromCache();
        initScreenshotViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 设置语言
     */
    public void initLanguage() {
        // Any textFont other than THEME_JIAN, including null, selects "cht".
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            languageCode = "chs";
        } else {
            languageCode = "cht";
        }
    }

    /**
     * 初始化各控件的监听
     */
    public void initScreenshotViews() {

        // Pull-down always re-requests page 1 and replaces the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { //下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });

        // Load-more fires when the list scrolls near its end, fetching page pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() { //上拉加载更多监听
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        backButton.setOnClickListener(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //AppBarLayout 滑动时改变标题透明度
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once fully collapsed (|offset| equals the range) no update happens, so the title
                // keeps the last alpha set.
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    if (verticalOffset == 0) {
                        toolbarTitle.setAlpha(0f);
                    } else {
                        // Alpha is the collapsed fraction; for a scroll range of 200 and an offset
                        // of -50 it is 50/200 = 0.25.
                        float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() * 1.0f;
                        toolbarTitle.setAlpha(alpha);
                    }
                }
            }
        });

        subscribeButton.setOnClickListener(new View.OnClickListener() { //订阅
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The current home channel cannot be unsubscribed; toast type 2 is shown instead
                // and nothing changes.
                if (!TextUtils.isEmpty(homeCname) && homeCname.equals(cname)) {
                    ToastUtils.showSubscribeToast(HMActivity.this, 2);
                } else if (subscribed) {
                    SubscribeDataManager.getInstance().unsubscribe(subscribeEntity);
                    ToastUtils.showSubscribeToast(HMActivity.this, 1);
                    subscribeButton.setBackground(getResources()
                               .getDrawable(R.drawable.bg_detail_dy_shape_red_hm));
                    subscribeButton.setText(getResources()
                               .getString(R.string.tosubscribeto));
                    subscribeButton.setTextColor(getResources()
                               .getColor(R.color.white));
                    EventBus.getDefault().post(new CancelDingYueEvent(null, false));
                } else {
                    ToastUtils.showSubscribeToast(HMActivity.this, 0);
                    SubscribeDataManager.getInstance().subscribe(subscribeEntity);
                    subscribeButton.setBackground(getResources()
                               .getDrawable(R.drawable.bg_detail_dy_shape_grey));
                    subscribeButton.setText(getResources()
                               .getString(R.string.cancel_dy));
                    subscribeButton.setTextColor(getResources()
                               .getColor(R.color.color_626262));
                    EventBus.getDefault().post(new CancelDingYueEvent(null));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        setHomeButton.setOnClickListener(new View.OnClickListener() { //设置首页
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // While a dialog is open the field is non-null, so further taps only pass through
                // the instrumentation calls.
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(HMActivity.this).create();
                    dialog.show();
                    // A back press or outside tap clears the field, so the next tap can open the
                    // dialog again.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (HMActivity.this.dialog != null) {
                                HMActivity.this.dialog.dismiss();
                                HMActivity.this.dialog = null;
                            }
                        }
                    });
                    // The custom layout goes onto the dialog's window after show(), so the child
                    // views are looked up through that window.
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_zhandian_delete);
                    TextView alertContent = (TextView) window.findViewById(R.id.version_shuoming);
                    Button dialog_btn_ok = (Button) window.findViewById(R.id.btn_update);
                    Button dialog_btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
                    final ImageView closeDlgBtn = (ImageView) window.findViewById(R.id.close);
                    // This check uses the stored "shouye_cname" preference (default empty), not
                    // the homeCname field read in onCreate.
                    final String sy_cname = (String) SharePreferences.getUserInfo(HMActivity.this, "shouye_cname", "");
                    // If textFont matches neither THEME_JIAN nor THEME_FAN, the message and OK
                    // labels keep the layout's own text.
                    if (sy_cname.equals(cname)) {
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            alertContent.setText(getString(R.string.j_cancel_subscription_home));
                            dialog_btn_ok.setText(getString(R.string.j_ok));
                        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                            alertContent.setText(getString(R.string.f_cancel_subscription_home));
                            dialog_btn_ok.setText(getString(R.string.f_ok));
                        }
                    } else {
                        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                            alertContent.setText(getString(R.string.j_set_subscription_home));
                            dialog_btn_ok.setText(getString(R.string.j_ok));
                        } else if (AppConstant.THEME_FAN.equals(AppApplication.textFont)) {
                            alertContent.setText(getString(R.string.f_set_subscription_home));
                            dialog_btn_ok.setText(getString(R.string.f_ok));
                        }
                    }
                    dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (HMActivity.this.dialog != null) {
                                HMActivity.this.dialog.dismiss();
                                HMActivity.this.dialog = null;
                            }
                            // Confirming on the current home channel clears the home entity by
                            // saving null.
                            if (sy_cname.equals(cname)) {
                                SubscribeDataManager.getInstance().saveHomeEntity((SubscribeEntity) null);
                            } else {
                                // A channel that becomes home is subscribed first if needed, and
                                // the button is updated to match, before it is saved as home.
                                if (!subscribed) {
                                    ToastUtils.showSubscribeToast(HMActivity.this, 0);
                                    SubscribeDataManager.getInstance().subscribe(subscribeEntity);
                                    subscribeButton.setBackground(getResources()
                                            .getDrawable(R.drawable.bg_detail_dy_shape_grey));
                                    subscribeButton.setText(getResources()
                                            .getString(R.string.cancel_dy));
                                    subscribeButton.setTextColor(getResources()
                                            .getColor(R.color.color_626262));
                                    EventBus.getDefault().post(new CancelDingYueEvent(null));
                                }
                                SubscribeDataManager.getInstance().saveHomeEntity(subscribeEntity);
                            }
                            // After the home changes, the app restarts at MainActivity and
                            // AppManager finishes every open activity, this one included.
                            EventBus.getDefault().post(new CancelShouYeEvent(null));
                            startActivity(new Intent(HMActivity.this, MainActivity.class));
                            AppManager.getInstance().finishAllActivity();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (HMActivity.this.dialog != null) {
                                HMActivity.this.dialog.dismiss();
                                HMActivity.this.dialog = null;
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    closeDlgBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (HMActivity.this.dialog != null) {
                                HMActivity.this.dialog.dismiss();
                                HMActivity.this.dialog = null;
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard only stops clicks on an empty list; position indexes the adapter's
                // current data.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    NewsListEntity newsListEntity = (NewsListEntity) adapter.getData().get(position);
                    RouterUtils.openNewsList(activity, newsListEntity);
                }
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() { //分享
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Sharing needs the header's name, logo and share URL, so the tap is ignored until
                // topEntity is loaded.
                if (topEntity == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // For example, a channel named X gives a title of X in 【】 brackets followed by the
                // home_page string.
                String title = "【" + topEntity.getName() + "】" + getString(R.string.home_page);
                shareDialog = shareBuilder.setType(0)
                          .setTitle(title)
                          .setText(getString(R.string.come_from_zxsapp))
                          .setImageUrl(topEntity.getLogo())
                          .setUrl(topEntity.getShareUrl())
                          .build();
                shareDialog.show2();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        themeLogo = (ImageView) findViewById(R.id.hm_theme_logo);
        themeName = (TextView) findViewById(R.id.hm_theme_name);

        subscribeButton = (TextView) findViewById(R.id.hm_theme_dy);
        setHomeButton = (TextView) findViewById(R.id.hm_theme_set_home);
        themeSummary = (TextView) findViewById(R.id.hm_theme_summary);
        backButton = (ImageView) findViewById(R.id.hm_toolbar_back);
        toolbarTitle = (TextView) findViewById(R.id.hm_toolbar_title);
        settingButton = (ImageView) findViewById(R.id.hm_toolbar_setting);
        // Initial button style and subscribed flag come from SubscribeDataManager's record for
        // this cname.
        if (SubscribeDataManager.getInstance().isSubscribedCname(cname)) {
            subscribeButton.setBackground(getResources().getDrawable(
                    R.drawable.bg_detail_dy_shape_grey));
            subscribeButton.setText(getResources().getString(R.string.cancel_dy));
            subscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
            subscribed = true;
        } else {
            subscribeButton.setBackground(getResources().getDrawable(
                    R.drawable.bg_detail_dy_shape_red_hm));
            subscribeButton.setText(getResources().getString(R.string.tosubscribeto));
            subscribeButton.setTextColor(getResources().getColor(R.color.white));
            subscribed = false;
        }

        // The label offers "restore default home" on the current home channel and "set as home"
        // otherwise.
        if (homeCname.equals(cname)) {
            setHomeButton.setText(getResources().getString(R.string.restore_the_default_home_page));
        } else {
            setHomeButton.setText(getResources().getString(R.string.setto_thehomepage));
        }

        refreshTipView = (TextView) findViewById(R.id.xw_refesh);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.hm_refresh_layout);
        // A rate of 0.5 moves the content half the distance of the finger drag; over-scroll
        // dragging is turned off.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        RefreshHeader refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        appBarLayout = (AppBarLayout) findViewById(R.id.AppFragment_AppBarLayout);

        recyclerView = (RecyclerView) findViewById(R.id.AppFragment_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer view is set before the adapter is bound to the RecyclerView that drives
        // load-more.
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 从缓存加载数据
     */
    private void loadFromCache() {
        // For cname "abc" in simplified mode the key is "getOsMediaabcchsdtp=6", so each channel
        // and language pair has its own cache entry.
        String key = "getOsMedia" + cname + languageCode + "dtp=6";
        String jsonCache = NetCacheManager.getInstance().getCache(key).getJson();
        // With no usable cache, the first page is fetched from the network instead.
        if (jsonCache == null || "".equals(jsonCache)) {
            loadData();
            return;
        }
        try {
            JSONObject dataJO = new JSONObject(jsonCache);
            // getInt throws JSONException when "msgcode" is missing, which also falls back to
            // loadData.
            int msgCode = dataJO.getInt("msgcode");
            if (msgCode == 0) { //数据获取成功
                String dataArr = dataJO.getString("data");
                String dataMsg = dataJO.getString("datamsg");
                Gson gson = new Gson();
                // gson is always a Gson here, so the instrumented NBSGsonInstrumentation.fromJson
                // branch is the one taken; "datamsg" holds the header object.
                topEntity = (HmNewListTopEntity) (!(gson instanceof Gson) ? gson.fromJson(dataMsg, HmNewListTopEntity.class)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, dataMsg, HmNewListTopEntity.class));
                bindTheme(topEntity);
                Gson gson1 = new Gson();
                Type listType = new TypeToken<List<NewsListEntity>>() {
                }.getType();
                // "data" holds the news array, parsed into a typed list through the TypeToken.
                List<NewsListEntity> list = (List<NewsListEntity>) (!(gson1 instanceof Gson) ? gson1.fromJson(dataArr, listType)
                        : NBSGsonInstrumentation.fromJson((Gson) gson1, dataArr, listType));
                adapter.setNewData(list);
                // Cached content is shown at once, then autoRefresh starts a pull-to-refresh that
                // replaces it with live data.
                refreshLayout.autoRefresh();
            } else {
                //缓存数据无效，则加载在线数据
                loadData();
            }
        } catch (JSONException e) {
            loadData();
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Requests page 1 with no existing list and replaces whatever the adapter shows.
        new GetHmNewsListApi(this).requestNewsList(1, cname, languageCode,
                null, new GetHmNewsListApi.GetHmNewsListCallBack() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list, HmNewListTopEntity topEntity) {
                        HMActivity.this.topEntity = topEntity;
                        bindTheme(HMActivity.this.topEntity);
                        adapter.setNewData(list);
                        // Page 1 is loaded, so the next loadMore asks for page 2.
                        pageIndex = 2;
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the list and header stay as they were, and only an error tip
                        // is shown.
                        NetUtil.showErrorTip(refreshTipView, activity, e);
                    }
                });
    }

    /**
     * 绑定UI
     */
    private void bindTheme(HmNewListTopEntity theme) {
        // theme must be non-null; both load paths pass the entity they just parsed or received.
        GlideHelper.loadUrlImage(this, theme.getLogo(), themeLogo);
        themeName.setText(theme.getName());
        toolbarTitle.setText(theme.getName());
        themeSummary.setText(theme.getSummary());
    }

    /**
     * 刷新
     */
    private void refreshData(final RefreshLayout refreshLayout) {
        //刷新动作至少执行1s
        final long refreshStartTime = System.currentTimeMillis();

        new GetHmNewsListApi(this).requestNewsList(1, cname, languageCode,
                null, new GetHmNewsListApi.GetHmNewsListCallBack() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list, HmNewListTopEntity topEntity) {
                        // Re-enables load-more, which loadMoreEnd may have switched off after an
                        // earlier NO_DATA response.
                        adapter.setEnableLoadMore(true);
                        HMActivity.this.topEntity = topEntity;
                        bindTheme(HMActivity.this.topEntity);

                        //计算新增数量,用于显示到提示上
                        newItemCount = 0;
                        //原来的数据,准备用于计算新增了多少
                        List<NewsListEntity> data = adapter.getData();
                        //获得新增数量
                        for (int i = 0; i < list.size(); i++) {
                            // Counts fresh items missing from the old list, judged by
                            // NewsListEntity.equals. For example, old [A,B,C] and new [D,A,B] give
                            // 1.
                            if (!data.contains(list.get(i))) {
                                newItemCount++;
                            }
                        }
                        //直接全部替换
                        adapter.setNewData(list);

                        //刷新完成后显示新增数量的提示
                        refreshTipView.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The spinner ends no sooner than one second after the
                                        // pull. A reply after 300 ms waits 700 ms more, and one
                                        // after 1500 ms runs at once, since max(0, -500) is 0.
                                        refreshLayout.finishRefresh(0);
                                        //显示更新的内容
                                        NetUtil.showRefreshTip(refreshTipView, activity, newItemCount);
                                    }
                                },
                                Math.max(0,
                                        1000 - (int) (System.currentTimeMillis() - refreshStartTime)));
                        // A refresh resets paging so the next load-more fetches page 2.
                        pageIndex = 2;
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the refresh ends right away and the old list stays.
                        refreshLayout.finishRefresh();
                        NetUtil.showErrorTip(refreshTipView, activity, e);
                    }

                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Passes the current list along with the page number; the callback reports success or an
        // ApiException.
        new GetHmNewsListApi(this).requestNewsList(pageIndex, cname, languageCode,
                adapter.getData(), new GetHmNewsListApi.GetHmNewsListCallBack() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list, HmNewListTopEntity topEntity) {
                        // New items are appended after the existing ones before the page counter
                        // moves on.
                        adapter.addData(list);
                        // The page advances only on success, so a failed request is retried with
                        // the same page number.
                        pageIndex++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        //没有更多数据
                        if (e.getCode() == FactoryException.NO_DATA) {
                            // NO_DATA marks the end of the list; the footer stops asking until a
                            // refresh re-enables load-more.
                            adapter.loadMoreEnd();
                        } else {
                            // Other errors leave the footer in a failed state that the user can
                            // tap to retry.
                            adapter.loadMoreFail();
                            NetUtil.showErrorTip(refreshTipView, activity, e);
                        }
                    }
                });

    }

    /**
     * 根据订阅状态更新订阅按钮
     */
    @Subscribe
    public void onCancelDingYue(CancelDingYueEvent event) {
        // Re-reads the subscription state instead of trusting the event, so the button stays in
        // step with changes made on other screens too.
        subscribed = SubscribeDataManager.getInstance().isSubscribedCname(cname);
        if (subscribed) {
            subscribeButton.setBackground(getResources()
                    .getDrawable(R.drawable.bg_detail_dy_shape_grey));
            subscribeButton.setText(getResources()
                    .getString(R.string.cancel_dy));
            subscribeButton.setTextColor(getResources()
                    .getColor(R.color.color_626262));
        } else {
            subscribeButton.setBackground(getResources()
                    .getDrawable(R.drawable.bg_detail_dy_shape_red_hm));
            subscribeButton.setText(getResources()
                    .getString(R.string.tosubscribeto));
            subscribeButton.setTextColor(getResources()
                    .getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //根据实际情况　执行显隐
    @Override
    public void onShareStart(String platform) {
        // The loading dialog is shown and hidden only for Twitter and Facebook; other platforms
        // share without it.
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            showLoadingDialog();
        }
    }

    @Override
    public void onShareSuccess(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareError(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onShareCancel(String platform) {
        if (platform.equals(Twitter.NAME) || platform.equals(Facebook.NAME)) {
            hideLoadingDialog();
        }
    }

    /**
     * 此界面不开启简洁模式
     */
    @Override
    protected boolean isSimpleSpeakMode() {
		return  false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle overrides below wrap each super call with matching tracing hooks, begin
        // before it and end after it, and add no other behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
