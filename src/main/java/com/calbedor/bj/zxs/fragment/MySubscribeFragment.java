/*
 * Shows the user's subscribed news feed in a lazily loaded tab, or a recommendation screen when
 * nothing is subscribed. Data flows from GetDyListApi callbacks into a single NewsListAdapter
 * whose header lists the subscriptions. Page state lives in pageNumber: refreshData resets it, the
 * success callbacks advance it, and loadMore consumes it. A stored subscription count ("zd_size"),
 * saved on pause or hide and compared on resume or show, decides when to reload. EventBus events
 * and a TextSpeechManager observer drive refreshes, font changes, location start-up and the
 * per-row speech animation.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.entity.SpeakContentEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetDyListApi;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.SubcribeActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.MySubscribeDataManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.event.GetCityVer23Event;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.listener.LocationService;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.MySubscribeView;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.SpeakAnimView;
import com.calbedor.bj.zxs.view.SubscribeCommondView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class MySubscribeFragment extends BaseLazyFragment implements View.OnClickListener, Observer {
    /**
     * Views found in initViews; several are only reached through the click listener wired in
     * initListeners.
     */
    private TextView refreshTipText, emptyTextView, getMoreView, subscribeButton, tipText, successText;
    private RelativeLayout recommendLayout;
    private ImageView closeButton;
    /**
     * Column id and name from the fragment arguments; channel is passed to the adapter and to
     * speech playback, and is compared with the speech keyword.
     */
    private String channel;
    private String channelName;
    private NestedScrollView noSubscribeView;
    private SubscribeCommondView commonView;
    private NewsListAdapter adapter;
    /**
     * Next page number that loadMore will request; refreshData resets it to 1 and a successful
     * first page moves it to 2.
     */
    private int pageNumber = 1;
    private LinearLayout tipLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * List header that shows the subscribed entries; updateSubscribeView attaches it only while
     * the subscription list is non-empty.
     */
    private MySubscribeView headerView;
    private SubscribeDataManager subscribeDataManager;
    /**
     * Province from Utils.getLocationProvince; an empty value makes the subscribe button request
     * location instead of subscribing.
     */
    private String province;
    /**
     * Filled in onResume with SubscribeDataManager's getDifangList result and read by the two
     * location-matching methods, which therefore depend on onResume having run.
     */
    private List<SubscribeEntity> subscribedList;
    /**
     * Shown when location starts in onCityVerEvent and cancelled by locationListener on both the
     * success and the failure path.
     */
    private ProgressDialog loadingDialog6;
    /**
     * Created lazily on the first location event and stopped in onDestroy.
     */
    private LocationService locationService;
    /**
     * Visible-row window recorded by onScrolled; autoPlayVideo loops visibleCount children, so it
     * stays 0 until a scroll happens with autoplay on.
     */
    private int firstVisibleIndex, lastVisibleIndex, visibleCount;
    private LinearLayoutManager layoutManager;
    private View rootView2;


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Steps run in dependency order: the view must be inflated before initViews finds
        // children, channel must be read before the adapter is built with it, and initListeners
        // needs the adapter and recyclerView already set.
        rootView2 = inflater.inflate(R.layout.fragment_zhandian_list, container, false);
        updateLanguageCode();//更新语言
        readArguments();    //获取传递的参数
        initViews();    //初始化界面
        // The guard keeps a second register call from throwing if onAttach already registered this
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new NewsListAdapter(null, activity, channel);
        adapter.setLoadMoreView(new LoadMoreFooter());//加载更多
        // Load-more and pull-to-refresh stay off until a success callback delivers the first list.
        adapter.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        headerView = new MySubscribeView(activity);
        subscribeDataManager = SubscribeDataManager.getInstance();
        loadingDialog6 = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        initListeners();

        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }

    }

    /**
     * When there are no arguments, channel and channelName stay null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getString("channel");    //栏目Id
            channelName = args.getString("cname");  //栏目名称
        }
    }

    @Override
    public void lazyLoad() {
        loadSubscribeData();
    }

    @Override
    protected void lazyUnload() {
        // Leaving the lazy state also reloads the list through refreshData.
        refreshData();
    }

    /**
     * 方法描述：获取订阅列表
     */
    public void loadSubscribeData() {
        // With subscriptions, cached list data is shown first and then a network refresh is
        // started; without subscriptions, the recommendation view is loaded from cache and then
        // refreshed.
        List<SubscribeEntity> subscribedList = SubscribeDataManager.getInstance().getSubscribedList();
        boolean myTag = subscribedList.size() > 0;
        if (myTag) {
            updateSubscribeView();
            commonView.setVisibility(View.GONE);
            GetDyListApi getDyListApi = new GetDyListApi(activity);
            getDyListApi.loadCachedDyList(new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> newsListEntities) {
                    adapter.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    adapter.setNewData(newsListEntities);
                    tipLayout.setVisibility(View.GONE);
                    // autoRefresh triggers pullRefreshData through the refresh listener, which
                    // then sets pageNumber to 2 whatever this increment produced.
                    refreshLayout.autoRefresh();
                    pageNumber++;
                }

                @Override
                public void onError(ApiException e) {
                    // With no cached list, falls back to a full network reload.
                    refreshData();
                }
            });
        } else {
            refreshLayout.setVisibility(View.GONE);
            noSubscribeView.setVisibility(View.VISIBLE);

            GetDyListApi api = new GetDyListApi(activity);
            api.loadCachedDlf(new CallBack<NewsListEntity>() {
                @Override
                public void onSuccess(NewsListEntity newsListEntity) {
                    if (newsListEntity.getDlfList() != null && newsListEntity.getDlfList().size() > 0) {
                        commonView.setVisibility(View.VISIBLE);
                        commonView.setData(newsListEntity);
                    } else {
                        commonView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    commonView.setVisibility(View.GONE);
                }
            });
            // Runs right after the asynchronous cache request, so cached and network results may
            // arrive in either order; the later callback sets the final view state.
            refreshData();
        }

    }

    private void initViews() {
        refreshLayout = rootView2.findViewById(R.id.xw_refesh_layout);
        // A drag rate of 0.5 moves the header half the finger distance; refresh stays disabled
        // until data arrives.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));//头部刷新view
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);
        noSubscribeView = rootView2.findViewById(R.id.no_dingyue);
        commonView = rootView2.findViewById(R.id.subscribeV);
        recyclerView = rootView2.findViewById(R.id.rcvSubscribe);
        emptyTextView = rootView2.findViewById(R.id.no_s);
        getMoreView = rootView2.findViewById(R.id.getmore);
        recommendLayout = rootView2.findViewById(R.id.tuijian_bg);
        subscribeButton = rootView2.findViewById(R.id.dingyue);
        closeButton = rootView2.findViewById(R.id.close);
        tipText = rootView2.findViewById(R.id.tishi);
        successText = rootView2.findViewById(R.id.mSubscribeSuccess);
        tipLayout = rootView2.findViewById(R.id.mSubscribeTipLl);
        refreshTipText = rootView2.findViewById(R.id.xw_refesh);

    }

    private void initListeners() {
        getMoreView.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        tipLayout.setOnClickListener(this);
        // Pull-to-refresh always goes through pullRefreshData, which also shows the new-item
        // count.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pullRefreshData();
            }
        });
        // BaseQuickAdapter calls this near the end of the list only after setEnableLoadMore(true).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(); //滑动底部触发更多
            }
        }, recyclerView);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Speech is started from the tapped item to the end of the list, so playback
                    // continues through the following items.
                    case R.id.iv_logo_speak:     //播放听读
                        if (!NetWorkUtil.isNetworkConnected(activity)) {
                            ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                            return;
                        }
                        // The size check stops subList from failing when position is past the
                        // data.
                        if (adapter.getData().size() > position) {
                            TextSpeechManager.INSTANCE.loadAndPlay(adapter.getData().subList(position, adapter.getData().size()), pageNumber, channel, channelName, "", "", 6);
                        }
                        ((BaseActivity) activity).toggleSpeakControls(true, false);
                        break;
                    case R.id.tv_more_item_hot_topic:    //订阅列表的更多
                        NewsListEntity moreEntity = (NewsListEntity) adapter.getItem(position);
                        // Classify "rdzt" maps to type "zy" and "rdzb" to "zb"; any other value
                        // passes an empty type.
                        String type = "";
                        if ("rdzt".equals(moreEntity.getClassify())) {
                            type = "zy";
                        } else if ("rdzb".equals(moreEntity.getClassify())) {
                            type = "zb";
                        }
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).notifyFragmentsOfType(NewsFragment.class, type);
                        }
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, autoplay runs only if NetUtil reports type 1, the
                // "wifi_autoplay" setting is on and the speech play state is "2"; type 0 releases
                // every player instead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (NetUtil.getNetworkType(activity) == 1) {
                        if (UserConfigurationUtils.getBoolean(activity, "wifi_autoplay", false) && TextSpeechManager.INSTANCE.getPlayState().equals("2")) {
                            autoPlayVideo(recyclerView, true);
                        }
                    } else if (NetUtil.getNetworkType(activity) == 0) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (NetUtil.getNetworkType(activity) == 1) {
                    if (UserConfigurationUtils.getBoolean(activity, "wifi_autoplay", false)) {
                        firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
                        lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                        // For example, first visible 3 and last 7 give visibleCount 5, the number
                        // of children autoPlayVideo checks.
                        visibleCount = lastVisibleIndex - firstVisibleIndex + 1;
                    }
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // Positions past the data, such as header or footer rows, are ignored.
        if (data.size() <= position) {
            return;
        }
        if (position >= 0) {
            NewsListEntity listEntity = (NewsListEntity) data.get(position);
            RouterUtils.openNewsList(activity, listEntity);//列表新闻详情
            if (!StringUtil.isEmpty(listEntity.getId()) && !"zddlf".equals(listEntity.getClassify())) {
                ReadRecordUtil.markRead(listEntity.getId());
                // Adapter positions count header views, so the header count is added to redraw the
                // right row with its read style.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * 自动播放
     *
     * @param recyclerView
     */
    public void autoPlayVideo(RecyclerView recyclerView, boolean isRelease) {
        // Children are indexed from 0 over the attached rows, and the first one whose player
        // straddles the screen midline is started; the method then returns without releasing.
        for (int i = 0; i < visibleCount; i++) {
            // Rows without a video player are skipped.
            if (recyclerView == null || recyclerView.getChildAt(i) == null
                    || recyclerView.getChildAt(i).findViewById(R.id.video_player) == null) {
                continue;
            }
            JZVideoPlayerStandard jzvdStd = recyclerView.getChildAt(i).findViewById(R.id.video_player);
            Rect rect = new Rect();
            jzvdStd.getGlobalVisibleRect(rect);
            int h = jzvdStd.getHeight();
            int[] location = new int[2];    //此处存储坐标
            //获取控件在屏幕中的位置，返回的是左上角的坐标
            jzvdStd.getLocationInWindow(location);
            int top = location[1];
            int mScreenHeight = ScreenUtil.getScreenHeight();
            // A 20 dp margin widens the band around each player; at a density of 3 it is 60 px.
            int mActionBarHeight = UIUtils.dip2px(activity, 20);
            int mStatusBarHeight = mScreenHeight / 2;
            // Example: screen height 1920 gives a midline of 960; a player with top 800, height
            // 300 and margin 60 spans 740 to 1160, so it matches and is started unless its
            // currentState is already 3.
            if (mStatusBarHeight > top - mActionBarHeight &&
                    mStatusBarHeight < top + h + mActionBarHeight) {
                if (jzvdStd.currentState != 3) {
                    jzvdStd.startButton.performClick();
                }
                return;
            }
        }
        // Reached only when no visible player matched.
        if (isRelease) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    public void loadMore() {
        //查询所有订阅列表,加载新闻的数据
        GetDyListApi getDyListApi = new GetDyListApi(activity);
        // The five type keys are each turned into a name list by extractCnames and passed in this
        // fixed order; refreshData and pullRefreshData send the same lists so the pages stay
        // consistent.
        getDyListApi.fetchNewsListPage(pageNumber, subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("huamei")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("difang")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("qiaox")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("cnsproduct")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("ecnsproduct")), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                // A non-empty page is appended and advances the page counter; an empty page ends
                // loading without changing the counter.
                if (newsListEntities.size() > 0) {
                    adapter.addData(newsListEntities);
                    pageNumber++;
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {                  //6：没有更多了，显示没更多数据布局
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();             //其他错误，显示加载错误布局
                }
            }
        });
    }

    public void refreshData() {
        List<SubscribeEntity> subscribedList = SubscribeDataManager.getInstance().getSubscribedList();
        boolean myTag = subscribedList.size() > 0;
        if (myTag) {
            // Reset before the request so that a success leaves pageNumber at 2, the page loadMore
            // asks for next.
            pageNumber = 1;
            updateSubscribeView();
            commonView.setVisibility(View.GONE);
            //查询所有订阅列表的数据
            GetDyListApi getDyListApi = new GetDyListApi(activity);
            getDyListApi.fetchMergedDyList(subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("huamei")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("difang")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("qiaox")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("cnsproduct")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("ecnsproduct")), new CallBack<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> newsListEntities) {
                    adapter.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    adapter.setNewData(newsListEntities);
                    tipLayout.setVisibility(View.GONE);
                    pageNumber++;
                }

                @Override
                public void onError(ApiException e) {
                    NetUtil.showErrorTip(refreshTipText, activity, e);
                }
            });
        } else {
            // Without subscriptions the list is cleared and hidden, and the recommendation data is
            // loaded from the network using languageCode.
            refreshLayout.setVisibility(View.GONE);
            noSubscribeView.setVisibility(View.VISIBLE);
            adapter.setNewData(null);
            GetDyListApi api = new GetDyListApi(activity);
            api.loadNewsDetail(languageCode, new CallBack<NewsListEntity>() {//获取订阅界面的数据
                @Override
                public void onSuccess(NewsListEntity newsListEntity) {
                    if (newsListEntity.getDlfList() != null && newsListEntity.getDlfList().size() > 0) {
                        commonView.setVisibility(View.VISIBLE);
                        commonView.setData(newsListEntity);
                    } else {
                        commonView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    commonView.setVisibility(View.GONE);
                    NetUtil.showErrorTip(refreshTipText, activity, e);
                }
            });
        }
    }

    public void pullRefreshData() {
        // Unlike refreshData this does not check the subscription count; it assumes the list is
        // visible because refresh is only enabled after data loads.
        updateSubscribeView();
        //查询所有订阅列表的数据
        GetDyListApi getDyListApi = new GetDyListApi(activity);
        getDyListApi.fetchMergedDyList(subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("huamei")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("difang")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("qiaox")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("cnsproduct")), subscribeDataManager.extractCnames(MySubscribeDataManager.getInstance().queryByType("ecnsproduct")), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> newsListEntities) {
                // Counted against the old adapter data before setNewData replaces it; this call
                // also ends the refresh spinner after its delay.
                showNewItemsToast(newsListEntities);
                adapter.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                adapter.setNewData(newsListEntities);
                tipLayout.setVisibility(View.GONE);
                // Page 1 has just been loaded, so the next loadMore asks for page 2.
                pageNumber = 2;

            }

            @Override
            public void onError(ApiException e) {
                // On failure the spinner is stopped at once, since showNewItemsToast is not
                // reached.
                refreshLayout.finishRefresh();
                NetUtil.showErrorTip(refreshTipText, activity, e);
            }
        });
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Scrolls to the top and pulls a refresh only when subscriptions exist and the view has
        // been created.
        if (null != recyclerView && SubscribeDataManager.getInstance().getSubscribedList().size() > 0) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    private void updateSubscribeView() {
        List<SubscribeEntity> subscribeList = SubscribeDataManager.getInstance().getSubscribedList();
        // The empty and non-empty branches toggle the same two views in opposite ways, so exactly
        // one of the list and the empty screen is shown.
        if (subscribeList.size() < 1) {
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
            }
            noSubscribeView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            headerView.updateData(subscribeList);
            // The header count check keeps the same header view from being added twice.
            if (adapter.getHeaderLayoutCount() <= 0) {
                adapter.addHeaderView(headerView);
            }
            noSubscribeView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showNewItemsToast(@NonNull List<NewsListEntity> newsList) {
        List<NewsListEntity> oldList = adapter.getData();
        int count = 0;
        int size = newsList.size();
        for (int i = 0; i < size; i++) {
            NewsListEntity bean = newsList.get(i);
            // Membership uses NewsListEntity.equals; for example, an old list A,B,C and a new list
            // D,A,B give a count of 1.
            if (!oldList.contains(bean)) {
                count++;
            }
        }
        final int newCount = count;

        // The one second delay keeps the refresh header visible briefly before the tip with the
        // new-item count appears.
        refreshTipText.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                NetUtil.showRefreshTip(refreshTipText, activity, newCount);
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Province and the local-site list are re-read on each resume, so the texts and
        // recommendation reflect location gained while away.
        province = Utils.getLocationProvince(activity);//获取定位城市
        subscribedList = SubscribeDataManager.getInstance().getDifangList();
        updateEmptyTexts();
        updateRecommendVisibility();

        // Reloads only when the tab is visible and the subscription count differs from the one
        // saved when the fragment was last paused or hidden.
        if (this.isVisibleToUser()) {
            if (isSubscribeSizeChanged()) {
                tipLayout.setVisibility(View.GONE);
                refreshData();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //保存订阅列表的个数。
        saveSubscribeSize();

    }

    private void updateRecommendVisibility() {
        int subscribedCount = SubscribeDataManager.getInstance().getSubscribedList().size();
        boolean subscribed = subscribedCount > 0;
        // The recommendation strip shows only when nothing is subscribed.
        recommendLayout.setVisibility(subscribed ? View.GONE : View.VISIBLE);
    }

    /**
     * This reads the subscribedList field, which onResume fills with the local sites. The loop
     * variable shadows it with the subscribed-only list. It returns true when no entry's name
     * occurs in the province. Otherwise it returns true only if some subscribed entry's name
     * occurs there.
     */
    private boolean isLocationSubscribed() {
        //判断是否已经订阅当地促进会
        for (int i = 0; i < subscribedList.size(); i++) {
            // Entries are matched by substring, so a province string that contains the entry name
            // counts as a match.
            SubscribeEntity zhandian = subscribedList.get(i);
            if (province.contains(zhandian.getName())) {
                List<SubscribeEntity> subscribedList = SubscribeDataManager.getInstance().getSubscribedList();
                for (int j = 0; j < subscribedList.size(); j++) {
                    SubscribeEntity subscribedZhandian = subscribedList.get(j);
                    if (province.contains(subscribedZhandian.getName())) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * This subscribes, rather than unsubscribes, the first local site whose name
     * occurs in the province, and only if it is not already subscribed. Only that first match is
     * considered. It requires province to be non-null and onResume to have run.
     */
    private void unsubscribeByLocation(String province) {
        // Uses the subscribedList field filled in onResume; the loop stops at the first name
        // contained in province, whether or not a subscription was added.
        for (int i = 0; i < subscribedList.size(); i++) {
            SubscribeEntity subscribeEntity = subscribedList.get(i);
            if (province.contains(subscribeEntity.getName())) {
                boolean isSubscribed = SubscribeDataManager.getInstance().getSubscribedList().contains(subscribeEntity);
                if (!isSubscribed) {
                    SubscribeDataManager.getInstance().subscribe(subscribeEntity);
                    // Posts a CancelDingYueEvent with a null argument so subscribers, including
                    // onCancelDingYue here, reload.
                    EventBus.getDefault().post(new CancelDingYueEvent(null));
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every exit path calls onClickEventExit, including the early return, so the
        // instrumentation enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.getmore:  //订阅更多
                openSubscribeActivity();
                break;
            case R.id.close:   //隐藏tuijian
                recommendLayout.setVisibility(View.GONE);
                // Records the dismissal time in milliseconds under "local_zd_close_time".
                UserConfigurationUtils.putLong(activity, "local_zd_close_time", System.currentTimeMillis());
                break;
            case R.id.dingyue:
                // The cast requires the host activity to be MainActivity; with no province the
                // permission flow is started, and its result returns through onCityVerEvent.
                if (TextUtils.isEmpty(province)) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.checkLocationPermission();//请求位置权限
                } else {
                    unsubscribeByLocation(province);//默认订阅
                    recommendLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.mSubscribeTipLl:
                // NetUtil network type 0 shows a network error toast instead of retrying.
                if (NetUtil.getNetworkType(activity) == 0) {
                    ToastUtils.showMessageRes(R.string.net_error);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                tipLayout.setVisibility(View.GONE);
                refreshData();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openSubscribeActivity() {
        activity.startActivity(SubcribeActivity.newIntent(activity, 2));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration is undone in both onDetach and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCancelDingYue(CancelDingYueEvent event) {
        // Events are ignored while the fragment is hidden or not resumed; onResume and
        // onHiddenChanged catch up later through the saved count.
        if (isVisible() && isResumed()) {
            int currentSize = SubscribeDataManager.getInstance().getSubscribedList().size();
            if (event.getNotify()) {
                if (tipLayout == null || noSubscribeView == null) {
                    return;
                }
                //列表可见且订阅个数大于1时刷新，否则显示提示
                if (noSubscribeView.getVisibility() == View.VISIBLE || currentSize <= 1) {
                    tipLayout.setVisibility(View.VISIBLE);
                } else {
                    refreshData();
                }
            } else {
                refreshData();
            }
            updateRecommendVisibility();
        }
    }

    @Subscribe
    public void onChangeTextFont(ChangeTextFont textFont) {
        // Empty-screen texts are rebuilt for the new script, and rows are rebound so the adapter
        // can apply it.
        updateEmptyTexts();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updateLazyState(boolean isVisibleToUser) {
        super.updateLazyState(isVisibleToUser);
        // Becoming visible reloads on a count change, subscribes the adapter to EventBus and
        // attaches this fragment as a speech observer; becoming invisible reverses both and saves
        // the count.
        if (isVisibleToUser) {
            if (isSubscribeSizeChanged()) {
                tipLayout.setVisibility(View.GONE);
                refreshData();
            }
            if (null != adapter) {
                EventBus.getDefault().register(adapter);
            }
            // Play state "0" passes false; any other state passes true.
            refreshSpeakState(!TextSpeechManager.INSTANCE.getPlayState().equals("0"));
            TextSpeechManager.INSTANCE.addObserver(this);
        } else {
            if (null != adapter) {
                EventBus.getDefault().unregister(adapter);
            }
            TextSpeechManager.INSTANCE.deleteObserver(this);
            saveSubscribeSize();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {      //当前Fragment是显示状态
            // Reloads only when shown again, visible to the user and the count changed; hiding
            // saves the count so the next comparison has a baseline.
            if (isSubscribeSizeChanged() && this.isVisibleToUser()) {//判断在不在当前页面
                tipLayout.setVisibility(View.GONE);
                refreshData();
            }
        } else {
            saveSubscribeSize();
        }
    }

    private void saveSubscribeSize() {
        // Stores the current subscription count under "zd_size"; isSubscribeSizeChanged compares
        // against it.
        UserConfigurationUtils.putInt(AppApplication.getInstance(), "zd_size", SubscribeDataManager.getInstance().getSubscribedList().size());
    }

    /**
     * 方法描述：判断订阅列表的大小是不是改变
     */
    private boolean isSubscribeSizeChanged() {
        // Defaults to 0 when nothing is stored; for example, a stored 3 and a current 4 return
        // true.
        int temp = UserConfigurationUtils.getInt(activity, "zd_size", 0);
        int currentSize = SubscribeDataManager.getInstance().getSubscribedList().size();
        return currentSize != temp;
    }

    /**
     * 方法描述：按简繁体和定位结果设置空列表提示文字
     */
    public void updateEmptyTexts() {
        // Four combinations: the script (THEME_JIAN or not) picks the string set, and an empty
        // province asks for location while a known one is placed between two location strings.
        if (TextUtils.isEmpty(province)) {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                emptyTextView.setText(activity.getResources().getString(R.string.j_nosubscriptions_and_clickaddmoresites));
                subscribeButton.setText(activity.getResources().getString(R.string.j_open));
                tipText.setText(activity.getResources().getString(R.string.j_request_location_info));
            } else {
                emptyTextView.setText(activity.getResources().getString(R.string.f_nosubscriptions_and_clickaddmoresites));
                subscribeButton.setText(activity.getResources().getString(R.string.f_open));
                tipText.setText(activity.getResources().getString(R.string.f_request_location_info));
            }
        } else {
            if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
                emptyTextView.setText(activity.getResources().getString(R.string.j_nosubscriptions_and_clickaddmoresites));
                subscribeButton.setText(activity.getResources().getString(R.string.j_tosubscribeto));
                tipText.setText(activity.getResources().getString(R.string.j_location1) + province + activity.getResources().getString(R.string.j_location2));
            } else {
                emptyTextView.setText(activity.getResources().getString(R.string.f_nosubscriptions_and_clickaddmoresites));
                subscribeButton.setText(activity.getResources().getString(R.string.f_tosubscribeto));
                tipText.setText(activity.getResources().getString(R.string.f_location1) + province + activity.getResources().getString(R.string.f_location2));
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // String states "1" and "2" pass true and "0" passes false; any other string is ignored,
        // and a SpeakContentEntity passes false.
        if (arg instanceof String) {
            switch (String.valueOf(arg)) {
                case "1":
                    refreshSpeakState(true);
                    break;
                case "0":
                    refreshSpeakState(false);
                    break;
                case "2":
                    refreshSpeakState(true);
                    break;
            }
        } else if (arg instanceof SpeakContentEntity) {
            refreshSpeakState(false);
        }
    }

    /**
     * 刷新听读状态，只刷新屏幕的View
     */
    private void refreshSpeakState(boolean stopped) {
        // Only rows currently laid out are updated; off-screen rows pick up the state when the
        // adapter binds them again.
        if (null != adapter && adapter.getData().size() > 0 && null != recyclerView) {
            int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                // Layout positions include header rows, so the header count is subtracted to get
                // the data index; for example, with one header, positions 0 to 5 skip position 0
                // and read items 0 to 4.
                if ((i - adapter.getHeaderLayoutCount()) < 0) continue;
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                if (view == null) continue;
                SpeakAnimView animationView = view.findViewById(R.id.speak_anim);
                ImageView iconView = view.findViewById(R.id.iv_logo_speak);
                NewsListEntity listEntity = (NewsListEntity) adapter.getItem(i - adapter.getHeaderLayoutCount());
                if (null != listEntity && !listEntity.isEcns()) {
                    if (null != animationView && null != iconView) {
                        if (isSpeakable(listEntity)) {
                            SpeakContentEntity entity = TextSpeechManager.INSTANCE.getCurrentEntity();
                            boolean isSameChannel = false;
                            if (null != TextSpeechManager.INSTANCE.getKeyword() && TextSpeechManager.INSTANCE.getKeyword().equals(channel)) {
                                isSameChannel = true;
                            }
                            // The animation plays only for the row whose id equals the current
                            // speech entity's id, when the speech keyword equals this channel and
                            // the flag is false; every other speakable row shows the static icon.
                            if (stopped || !isSameChannel || entity == null || !listEntity.getId().equals(entity.getId())) {
                                animationView.stop();
                                animationView.setVisibility(View.GONE);
                                iconView.setVisibility(View.VISIBLE);
                            } else {
                                animationView.start();
                                animationView.setVisibility(View.VISIBLE);
                                iconView.setVisibility(View.GONE);
                            }
                        } else {
                            // Rows that cannot be spoken hide both the icon and the animation.
                            animationView.stop();
                            animationView.setVisibility(View.GONE);
                            iconView.setVisibility(View.GONE);
                        }
                        updateTitleStyle(view, listEntity);
                    } else if ("zddlf".equals(listEntity.getClassify())) {
                        RecyclerView rvDlf = view.findViewById(R.id.rv_nine_list);
                        if (null != rvDlf) {
                            rvDlf.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新标题的文字颜色
     */
    private void updateTitleStyle(View view, NewsListEntity newsListEntity) {
        // Row layouts use different title ids, so each known id is tried in turn; rows with none
        // are left unchanged.
        TextView textView = view.findViewById(R.id.xw_item_title);
        if (null == textView) {
            textView = view.findViewById(R.id.large_title);
        }
        if (null == textView) {
            textView = view.findViewById(R.id.hot_topic_item_title);
        }
        if (null == textView) {
            textView = view.findViewById(R.id.images_title);
        }
        if (null == textView) {
            textView = view.findViewById(R.id.two_images_title);
        }
        if (null == textView) {
            return;
        }
        if (ReadRecordUtil.isRead(newsListEntity.getId())) {
            // The single-argument setTextAppearance exists from API 23; older releases need the
            // context overload.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleRead);
            } else {
                textView.setTextAppearance(activity, R.style.ListTitleRead);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(R.style.ListTitleNormal);
            } else {
                textView.setTextAppearance(activity, R.style.ListTitleNormal);
            }
        }
    }

    /**
     * 获取新闻列表页，文章详情页是否支持听读
     * 1.简体之外的主题不支持
     * 2.内容和音频地址都为空的不支持
     * 3.除zw和zwsp类型的文章不支持
     */
    private boolean isSpeakable(NewsListEntity newsListEntity) {
        // The theme check comes first, so any other theme returns false even for a null entity.
        if (!AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            return false;
        }
        if (newsListEntity == null) {
            return false;
        }
        if (StringUtil.isEmpty(newsListEntity.getContent()) && StringUtil.isEmpty(newsListEntity.getAudioUrl())) {
            return false;
        }
        String classify = newsListEntity.getClassify();
        if (!("zw".equals(classify) || "zwsp".equals(classify))) {
            return false;
        }
        return true;
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error clears the saved province and stops locating; the
            // dialog is cancelled at the end on both paths.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                //获取定位信息失败
                SharePreferences.putUserInfo(getActivity(), "location_province", "");
                locationService.stop();
            } else {
                //获取省份
                String province = location.getProvince();
                SharePreferences.putUserInfo(getActivity(), "location_province", province);
                //获取定位信息
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getCountry());
                sb.append("|");
                sb.append(location.getProvince());
                sb.append("|");
                sb.append(location.getCity());
                sb.append("|");
                sb.append(location.getDistrict());
                sb.append(",");
                sb.append(location.getStreet());

                SharePreferences.saveLocationInfo(getActivity(), sb.toString());
                // Location is stopped after the first fix, so each start yields one result.
                locationService.stop();              //定位成功之后，关闭定位

                //保存当前定位经纬度信息。
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Coordinates are stored as decimal strings built by concatenation.
                UserConfigurationUtils.putString(AppApplication.getInstance(), "location_lat", latitude + "");
                UserConfigurationUtils.putString(AppApplication.getInstance(), "location_lon", longitude + "");
                // The field is re-read through Utils.getLocationProvince instead of using the raw
                // provider value, then the empty-screen texts are rebuilt with it.
                MySubscribeFragment.this.province = Utils.getLocationProvince(activity);//获取定位城市
                updateEmptyTexts();
            }
            loadingDialog6.cancel();
        }
    };

    @Subscribe
    public void onCityVerEvent(GetCityVer23Event event) {
        String cityName = event.getCityName();
        Log.e("获取到的字符串", cityName);
        // One marker value starts a location request with a cancellable progress dialog; another
        // shows the settings dialog; any other value does nothing.
        if ("权限".equals(cityName)) {

            // The service and its listener are created once and reused for later requests.
            if (locationService == null) {
                locationService = new LocationService(activity.getApplicationContext());
                locationService.registerListener(locationListener);
            }

            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.start();
            loadingDialog6.setProgressStyle(Color.parseColor("#A5DC86"));
            loadingDialog6.setMessage("定位中...");
            loadingDialog6.setCancelable(true);
            loadingDialog6.show();

        } else if ("用户拒绝".equals(cityName)) {
            showLocationPermissionDialog();
        }

    }

    public void showLocationPermissionDialog() {
        // The dialog is shown before its window content is replaced, so the custom layout and
        // attributes apply to the visible window.
        final android.app.AlertDialog alertDailog = new android.app.AlertDialog.Builder(activity, R.style.loading_dialog).create();
        alertDailog.show();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_style_no_title, null);
        TextView content = dialogView.findViewById(com.lihang.R.id.content);
        content.setText("您需要在设置中开启手机定位权限");
        TextView leftBtn = dialogView.findViewById(R.id.btn_cancel);
        TextView rightBtn = dialogView.findViewById(R.id.btn_ok);
        // The left button opens settings and the right button only dismisses.
        leftBtn.setTextColor(activity.getResources().getColor(R.color.zxs_refesh_text));//去设置
        leftBtn.setText(activity.getResources().getString(R.string.to_setting));
        rightBtn.setText(activity.getResources().getString(R.string.cancel));
        Window window = alertDailog.getWindow();
        window.setContentView(dialogView);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes four fifths of the screen width; on a 1080 px screen that is 864 px.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5;
        window.setAttributes(layoutParams);
        rightBtn.setOnClickListener(v -> {
            alertDailog.dismiss();
        });     //取消
        leftBtn.setOnClickListener(v -> {
            openAppSettings(activity);
            alertDailog.dismiss();
        });      //去设置

    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name opens this app's details screen.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
