/*
 * Shows one video channel's list with inline players, share buttons and pull-to-refresh.
 * createContentView builds the views and requestUrl. lazyLoad then reads cached JSON stored under
 * fullUrl: if it is found, it is shown and autoRefresh runs onRefresh4; otherwise loadFromNetwork
 * fetches page 1. Page-1 loads set pageIndex to 2, and loadMore appends later pages. Playback is
 * released on refresh, on pause and when the playing row leaves the window. The fragment registers
 * with EventBus in onAttach and unregisters in onDestroy, so onChangeTextFont can rebuild the URL
 * and reload one channel when the font setting changes.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetYxVideoListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.NewsVideoListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.event.ChangeTextFont;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.ShareDialog;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class YXVideoListFragment extends BaseLazyFragment implements ShareCallback {

    private String channelName = "";
    private String channelCode = "";
    private String channelCname = "";
    /**
     * Cache key built by loadFromCache and passed to setCacheKey by loadFromNetwork and
     * onRefresh4; it stays empty until loadFromCache has run.
     */
    private String fullUrl = "";

    private TextView tipView;
    private LinearLayoutManager layoutManager;
    private ImageView backButton;
    private View rootView4;
    private NewsVideoListAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Base URL picked by setRequestUrl from the channel name and language suffix; loadFromCache
     * extends it into fullUrl.
     */
    private String requestUrl;
    private RelativeLayout headLayout;
    /**
     * Next page for loadMore; page-1 successes set it to 2 and only an appended page advances it.
     */
    private int pageIndex;
    private int newCount;
    /**
     * Holds the most recently built share dialog; each share click replaces it.
     */
    protected ShareDialog shareDialog3;
    private SkeletonScreen skeletonScreen;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // getArguments() is read without a null check, and name must be present because initViews
        // calls equals on channelName.
        channelName = bundle.getString("name");
        channelCname = bundle.getString("cname");
        channelCode = bundle.getString("code");

        // A cname of zgxwzk is replaced by zhoukan before it goes into the URL and the requests.
        if ("zgxwzk".equals(channelCname)) {
            channelCname = "zhoukan"; //单独处理该频道的名字
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        rootView4 = inflater.inflate(R.layout.yx_video_fragment, container, false);
        updateLanguageCode();
        // initViews must run first, because applyStatusBarMargin, initListeners and buildUrl all use
        // the views and the adapter it assigns.
        initViews();
        applyStatusBarMargin(headLayout);
        initListeners();
        buildUrl();

        return rootView4;
    }

    private void initViews() {
        headLayout = rootView4.findViewById(R.id.head_top);
        backButton = rootView4.findViewById(R.id.cnw_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The back button, which finishes the host activity, is shown only when this channel is
        // not the home entity's channel.
        if (!channelName.equals(SubscribeDataManager.getInstance().getHomeEntity().getName())) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) rootView4.findViewById(R.id.lv_yx_video);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        tipView = (TextView) rootView4.findViewById(R.id.xw_refesh);
        // The adapter starts with no data; the skeleton below stays up until a load success hides
        // it.
        adapter = new NewsVideoListAdapter(null);

        // Shows 10 placeholder rows from item_skeleton_news, with the real adapter handed to the
        // skeleton rather than set on the RecyclerView directly.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();


        refreshLayout = rootView4.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        adapter.setLoadMoreView(new LoadMoreFooter());
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefresh4(refreshLayout);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VidListEntity item = (VidListEntity) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_more:
                        // Share buttons act on the row's item, or, when its playPosition is
                        // non-zero, on the entry at that index of its nested list: with
                        // playPosition 2 the title, pictures and URL of item.getList().get(2) are
                        // shared.
                        if (item.getPlayPosition() != 0) {
                            item = item.getList().get(item.getPlayPosition());
                        }
                        // The more button opens the full dialog with the come-from text. The
                        // WeChat button below shares directly with empty text, and the Weibo
                        // button shares with the come-from text.
                        shareDialog3 = new ShareDialog.ShareBuilder(activity)
                                .setCallback(YXVideoListFragment.this)
                                .setTitle(item.getTitle())
                                .setText(getResources().getString(R.string.come_from_zxsapp))
                                .setImageUrl(item.getSharePic())
                                .setCollectPic(item.getCollectPic())
                                .setUrl(item.getShareUrl())
                                .setType(0).build();
                        shareDialog3.show2();
                        break;
                    case R.id.video_share_weixin:
                        if (item.getPlayPosition() != 0) {
                            item = item.getList().get(item.getPlayPosition());
                        }
                        shareDialog3 = new ShareDialog.ShareBuilder(activity)
                                .setCallback(YXVideoListFragment.this)
                                .setTitle(item.getTitle())
                                .setText("")
                                .setImageUrl(item.getSharePic())
                                .setCollectPic(item.getCollectPic())
                                .setUrl(item.getShareUrl())
                                .setType(0).build();
                        shareDialog3.shareToWechat();
                        break;
                    case R.id.video_share_weibo:
                        if (item.getPlayPosition() != 0) {
                            item = item.getList().get(item.getPlayPosition());
                        }
                        shareDialog3 = new ShareDialog.ShareBuilder(activity)
                                .setCallback(YXVideoListFragment.this)
                                .setTitle(item.getTitle())
                                .setText(getResources().getString(R.string.come_from_zxsapp))
                                .setImageUrl(item.getSharePic())
                                .setCollectPic(item.getCollectPic())
                                .setUrl(item.getShareUrl())
                                .setType(0).build();
                        shareDialog3.shareToWeibo();
                        break;
                    case R.id.tv_more:
                        // Acts only when the host is MainActivity, passing the item's cname to
                        // notifyFragmentsOfType for VideoFragment.
                        if (activity instanceof MainActivity) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.notifyFragmentsOfType(VideoFragment.class, item.getCname());
                        }
                        break;
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window and its player holds the data source now playing,
                // all videos are released unless the current player's currentScreen is 2, in which
                // case nothing is released.
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.jc_video);
                if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
                    if (jzVideoPlayer != null && jzVideoPlayer.currentScreen != 2) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void buildUrl() {
        String language;
        // The language suffix is chs when the app font equals THEME_JIAN and cht otherwise.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            language = "&language=chs";
        } else {
            language = "&language=cht";
        }
        setRequestUrl(channelName, channelCname, language);
    }

    private void setRequestUrl(String name, String cname, String yuyan) {
        // Only the 中国新闻周刊 channel shows headLayout. main uses PV_CHANNEL_URL and all other
        // channels use SUBLEVEL_NEWS_LIST_URL; for example, name main, cname abc and chs give
        // PV_CHANNEL_URL + "&language=chs&cname=abc".
        if ("main".equals(name)) {
            headLayout.setVisibility(View.GONE);
            requestUrl = AppConstant.PV_CHANNEL_URL + yuyan + "&cname=" + cname;
        } else if ("中国新闻周刊".equals(name)) {
            headLayout.setVisibility(View.VISIBLE);
            requestUrl = AppConstant.SUBLEVEL_NEWS_LIST_URL + yuyan + "&cname=" + cname;
        } else {
            headLayout.setVisibility(View.GONE);
            requestUrl = AppConstant.SUBLEVEL_NEWS_LIST_URL + yuyan + "&cname=" + cname;
        }
    }

    @Override
    public void lazyLoad() {
        loadFromCache();
    }

    @Override
    protected void lazyUnload() {
        loadFromNetwork();
    }

    /**
     * 从缓存加载数据
     */
    private void loadFromCache() {
        // fullUrl fixes page 1 and adds cname and code; loadFromNetwork and onRefresh4 pass this
        // same string to setCacheKey, so requestUrl must be built before this runs.
        fullUrl = requestUrl + "&dtp=1&pageIndex=1&pvSign=sp&cname=" + channelCname + "&code=" + channelCode;
        String json = NetCacheManager.getInstance().getCache(fullUrl).getJson();
        // Null or empty cached JSON falls through to a network load.
        if (json == null || "".equals(json)) {
            loadFromNetwork();
        } else {
            setBlocked(true);
            setDispatchReady(false);
            Gson gson = new Gson();
            // A TypeToken keeps the List<VidListEntity> element type, which Gson cannot recover
            // from the raw List class.
            Type jsonType = new TypeToken<List<VidListEntity>>() {
            }.getType();
            List<VidListEntity> listEntities = gson.fromJson(json, jsonType);
            skeletonScreen.hide();
            adapter.setNewData(listEntities);
            // autoRefresh runs onRefresh4, which replaces the cached rows with network data.
            refreshLayout.autoRefresh();
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * 从网络加载数据
     */
    private void loadFromNetwork() {
        GetYxVideoListApi api = new GetYxVideoListApi(activity);
        api.setCacheEnabled(true).setCacheKey(fullUrl);
        // Page 1 is requested with null in place of the existing rows that loadMore passes.
        api.fetchYxVideoList(1, languageCode, channelCode, channelName, channelCname, null, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                setBlocked(true);
                // This is the only success path that passes true to setDispatchReady.
                setDispatchReady(true);
                skeletonScreen.hide();
                adapter.setNewData(list);
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                NetUtil.showErrorTip(tipView, activity, e);
            }
        });

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    public void onRefresh4(final RefreshLayout refreshLayout) {
        // Inline playback is released before the rows that hold the players are replaced.
        JZVideoPlayer.releaseAllVideos();
        final long start = System.currentTimeMillis();
        GetYxVideoListApi api = new GetYxVideoListApi(activity);
        api.setCacheEnabled(true).setCacheKey(fullUrl);
        api.fetchYxVideoList(1, languageCode, channelCode, channelName, channelCname, null, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                skeletonScreen.hide();
                setBlocked(true);
                setDispatchReady(false);
                newCount = 0;
                // Counts fetched rows that the current adapter data does not contain, by equals:
                // old A, B, C and new D, A, B give newCount 1.
                List<VidListEntity> oldList = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (!oldList.contains(list.get(i))) {
                        newCount++;
                    }
                }
                adapter.setNewData(list);
                // The spinner closes and the new-count tip shows once 1000 ms have passed since
                // start: a 300 ms request waits 700 ms more, while a 1500 ms one gives max(0,
                // -500) = 0.
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        NetUtil.showNewCountTip(tipView, activity, newCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - start)));
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                refreshLayout.finishRefresh();
                NetUtil.showErrorTip(tipView, activity, e);
            }
        });

    }


    /**
     * 加载更多
     */
    private void loadMore() {
        GetYxVideoListApi api = new GetYxVideoListApi(activity);
        api.setCacheEnabled(false);
        // Paging skips the cache and sends the rows already shown together with pageIndex.
        api.fetchYxVideoList(pageIndex, languageCode, channelCode, channelName, channelCname, adapter.getData(), new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                adapter.addData(list);
                pageIndex++;
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA ends paging; other errors call loadMoreFail and show the tip, leaving
                // pageIndex unchanged so a retry asks for the same page.
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                    NetUtil.showErrorTip(tipView, activity, e);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player so no video keeps playing while the fragment is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    @Subscribe
    public void onChangeTextFont(ChangeTextFont font) {
        // Only the 中国新闻周刊 channel reacts. It refreshes languageCode, sets the adapter on the
        // RecyclerView again, rebuilds requestUrl with the new chs or cht suffix, and calls
        // lazyLoad, which recomputes fullUrl and reloads from the cache or the network.
        if ("中国新闻周刊".equals(channelName)) {
            updateLanguageCode();
            if (recyclerView != null && adapter != null) {
                recyclerView.setAdapter(adapter);
            }
            buildUrl();
            lazyLoad();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // recyclerView is null until createContentView has run, so nothing happens before the
        // views exist.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The share callbacks are empty; this fragment is given to the share dialog only so that it
     * has a callback.
     */
    @Override
    public void onShareStart(String platform) {

    }

    @Override
    public void onShareSuccess(String platform) {

    }

    @Override
    public void onShareError(String platform) {

    }

    @Override
    public void onShareCancel(String platform) {

    }

}
