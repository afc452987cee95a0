/*
 * Shows a pull-to-refresh news list for one channel, showing a cached copy first and then updating
 * it from the network. createContentView inflates the layout, builds the adapter over newsList and
 * wires views and listeners; lazyLoad then builds the cache key and either shows cached items or
 * fetches fresh ones. A refresh caches the response as JSON and then either prepends it or
 * replaces the list, depending on lastRefreshTime, before inserting a divider item that scrolls to
 * the top and refreshes when tapped. Item taps open the news and mark it read, the speak icon
 * queues items for text-to-speech, and on network type 1 with autoplay enabled the video nearest
 * the screen centre starts when scrolling stops.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.NetCacheEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.base.BaseSpeechFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class NewsTJListFragment extends BaseSpeechFragment {

    private SmartRefreshLayout refreshLayout;
    private TextView tipView;
    private SkeletonScreen skeletonScreen;
    private LinearLayoutManager layoutManager;

    private String categoryName;

    /**
     * Built in lazyLoad; every successful load saves its JSON under this key.
     */
    private String cacheKey = "";


    /**
     * Adapter index of the divider item from the last refresh; -1 means none has been inserted.
     */
    private int dividerPosition = -1;
    /**
     * Suffix appended to "divider" to form the divider item's id.
     */
    private int dividerSeed = 0;

    /**
     * Backing list handed to the adapter; full reloads clear and refill it, then pass it back
     * through setNewData.
     */
    private List<NewsListEntity> newsList = new ArrayList<>();
    /**
     * Time in milliseconds of the last successful load, or of the cached copy; -1 until set, which
     * forces a full replace on refresh.
     */
    private long lastRefreshTime = -1;

    private View rootView8;

    /**
     * Updated in onScrolled only under the same network and autoplay conditions that let
     * autoPlayVideo run; visibleItemCount bounds its child loop.
     */
    private int firstVisiblePosition, lastVisiblePosition, visibleItemCount;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView8 = inflater.inflate(R.layout.fragment_headline_news, container, false);
        // listId was already read from the arguments in onAttach, so it is set when the adapter is
        // built here.
        adapter = new NewsListAdapter(newsList, activity, listId);
        updateLanguageCode();
        // Order matters: initViews attaches the adapter just created, and bindListeners uses the
        // refreshLayout and recyclerView that initViews looks up.
        initViews();
        bindListeners();

        return rootView8;
    }

    @Override
    protected void lazyLoad() {
        // Combines language, channel id, category and fixed literal text, so each channel and
        // language keeps its own entry; e.g. "x", "12", "news" gives "getNewsListx12newssearchType
        // = 1dtp = 16", and a null category adds the text "null".
        cacheKey = "getNewsList" + languageCode + listId + categoryName + "searchType = 1" + "dtp = 16";
        showCachedNews();
    }

    @Override
    protected void lazyUnload() {
        fetchNewsList();
    }

    /**
     * 显示缓存数据
     */
    private void showCachedNews() {
        NetCacheEntity cacheEntity = NetCacheManager.getInstance().getCache(cacheKey);
        String newsJson = cacheEntity.getJson();

        // Null or empty JSON means nothing was cached, so the else branch loads from the network.
        if (newsJson != null && !"".equals(newsJson)) {
            // A TypeToken is needed so Gson restores a List of NewsListEntity rather than a list
            // of maps.
            List<NewsListEntity> cachedNewsList = new Gson().fromJson(newsJson, new TypeToken<List<NewsListEntity>>() {
            }.getType());

            //加载缓存
            if (cachedNewsList.size() > 0) {
                // Taking the cache's save time means the three-hour check in refreshNews counts
                // from when this data was stored.
                lastRefreshTime = cacheEntity.getTime();
                skeletonScreen.hide();
                newsList.clear();
                newsList.addAll(cachedNewsList);
                adapter.setNewData(newsList);

                // Fires onRefresh, and so refreshNews, so the cached list is shown at once and
                // then updated from the network.
                refreshLayout.autoRefresh();
            } else {
                // A cached empty array also falls back to a full fetch.
                fetchNewsList();
            }
        } else {   //如果缓存为空，重新加载数据
            fetchNewsList();
        }
    }

    private void initViews() {
        refreshLayout = rootView8.findViewById(R.id.refreshLayout);

        // Halves the drag distance; over-scroll drag stays off until a load succeeds and turns it
        // back on.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        refreshLayout.setRefreshFooter(new RefreshFooterSecond(activity));

        recyclerView = rootView8.findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        tipView = rootView8.findViewById(R.id.xw_refesh);

        // Covers the list with ten placeholder rows until a success callback calls hide().
        skeletonScreen = Skeleton.bind(recyclerView) //设置骨架屏作用的 View
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                //设置骨架屏显示的时间
                .duration(2000)
                .count(10)
                //设置自定义骨架屏 Item 布局
                .load(R.layout.item_skeleton_news).show();
    }

    private void bindListeners() {
        // 下拉刷新或加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreNews();
            }

            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshNews(refreshLayout);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Guards against a negative position before indexing the adapter data.
                if (position >= 0) {
                    NewsListEntity newsListEntity = (NewsListEntity) adapter.getData().get(position);

                    // The divider inserted by refreshNews is not a news item; tapping it scrolls
                    // to the top and pulls a refresh instead.
                    if ("data_divider".equals(newsListEntity.getClassify())) {
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                            refreshLayout.autoRefresh();
                        }
                    } else {
                        // 路由
                        RouterUtils.openNewsList(activity, newsListEntity);

                        // 标记已读
                        if (!StringUtil.isEmpty(newsListEntity.getId())) {
                            if (!ReadRecordUtil.isRead(newsListEntity.getId())) {
                                ReadRecordUtil.addRead(newsListEntity.getId());

                                // position indexes the data list, while notifyItemChanged expects
                                // an adapter position, so any header rows are added.
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                            }
                        }
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more_item_hot_topic:
                        // The tapped item's classify value picks tabType, which stays empty for
                        // other values, and is passed to MainActivity for NewsFragment instances.
                        NewsListEntity newsListEntity = (NewsListEntity) adapter.getItem(position);

                        String tabType = "";
                        if ("rdzt".equals(newsListEntity.getClassify())) {
                            tabType = "zy";
                        } else if ("rdzb".equals(newsListEntity.getClassify())) {
                            tabType = "zb";
                        }

                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).notifyFragmentsOfType(NewsFragment.class, tabType);
                        }

                        break;
                    case R.id.iv_logo_speak:

                        if (NetWorkUtil.isConnected(activity)) {
                            // Queues the items from the tapped one to the end of the list, so
                            // reading starts at that item and continues downward.
                            if (adapter.getData().size() > position) {
                                TextSpeechManager.instance.loadAndPlay(adapter.getData().subList(position, adapter.getData().size()), 2, listId, categoryName, "","" ,10);
                            }

                            ((BaseActivity) activity).toggleSpeakControls(true, false);
                        } else {
                            // When offline, nothing is queued and only this message is shown.
                            ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                        }
                        break;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (NetUtil.getNetworkType(activity) == 1) {
                        if (UserConfigurationUtils.getBoolean(activity, "wifi_autoplay", false)) {
                            // Autoplay runs only while TextSpeechManager reports play state "2".
                            if (TextSpeechManager.instance.getPlayState().equals("2")) {
                                autoPlayVideo(recyclerView, true);
                            }
                        }
                    } else if (NetUtil.getNetworkType(activity) == 0) {

                        // With network type 0, all video players are released.
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (NetUtil.getNetworkType(activity) == 1 && UserConfigurationUtils.getBoolean(activity, "wifi_autoplay", false)) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Inclusive count: first 3 and last 6 give 4 visible items.
                    visibleItemCount = lastVisiblePosition - firstVisiblePosition + 1;

                }
            }
        });


    }

    /**
     * 下拉刷新
     */
    private void refreshNews(final RefreshLayout refreshLayout) {
        // Start time of the request, used so the result tip appears no sooner than one second
        // after the refresh began.
        final long startTime = System.currentTimeMillis();

        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        getNewsListApi.setCacheEnabled(false);
        getNewsListApi.fetchTopNews(1, categoryName, languageCode, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();

                showErrorTip(tipView, activity, e);

            }

            @Override
            public void onSuccess(List<NewsListEntity> newList) {
                // Saved before the divider is appended to newList, so the cached JSON never holds
                // the divider.
                NetCacheManager.getInstance().saveCache(new NetCacheEntity(cacheKey, System.currentTimeMillis(), new Gson().toJson(newList)));

                skeletonScreen.hide();

                // Captured before the divider is added, so the count shown in the tip is the
                // number of fetched items only.
                int updatedNewCount = newList.size();

                if (updatedNewCount > 0) {
                    // 删除距上一条刷新时间的分割线
                    if (dividerPosition > 0) {
                        // Drops the previous divider before new data shifts positions.
                        adapter.remove(dividerPosition);
                    }
                    // 新增数据
                    if (lastRefreshTime > 0 &&
                            System.currentTimeMillis() - lastRefreshTime < 1000 * 60 * 60 * 3) {
                        // Within three hours (10,800,000 ms) the new items go on top of the
                        // existing ones; e.g. a refresh two hours after the last keeps the old
                        // items, while four hours, or a lastRefreshTime of -1, replaces the list.
                        adapter.addData(0, newList);
                    } else {
                        newsList.clear();
                        newsList.addAll(newList);
                        adapter.setNewData(newsList);
                    }

                    lastRefreshTime = System.currentTimeMillis();

                    // 显示距上一条刷新时间的分割线
                    NewsListEntity divider = new NewsListEntity();
                    divider.setId("divider" + dividerSeed);
                    divider.setClassify("data_divider");
                    newList.add(divider);
                    // Inserted right after the new items: 5 fetched items make newList size 6, so
                    // the divider goes to index 5 and dividerPosition becomes 5.
                    adapter.addData(newList.size() - 1, divider);

                    dividerPosition = newList.size() - 1;
                }

                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Ends the refresh animation with no extra delay, because the delay below
                        // has already padded the timing.
                        refreshLayout.finishRefresh(0);

                        if (updatedNewCount > 0) {
                            if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                                // Only simplified and traditional language settings change the
                                // tip; under any other language the previous text stays.
                                tipView.setText("为您推荐了" + updatedNewCount + activity.getResources().getString(R.string.j_new_content));
                            } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                                tipView.setText("為您推薦了" + updatedNewCount + activity.getResources().getString(R.string.f_new_content));
                            }

                        } else {
                            if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                                tipView.setText(activity.getResources().getString(R.string.j_no_more_data));
                            } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                                tipView.setText(activity.getResources().getString(R.string.f_no_more_data));
                            }
                        }


                        NetUtil.showTipAnimation(tipView);

                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - startTime)));
                // Over-scroll drag, disabled in initViews, is enabled after the first successful
                // refresh.
                refreshLayout.setEnableOverScrollDrag(true);
            }
        });


    }

    /**
     * 网络请求新闻列表
     */
    public void fetchNewsList() {
        // Always replaces the whole list with the first page and adds no divider, unlike
        // refreshNews.
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        getNewsListApi.setCacheEnabled(false);
        getNewsListApi.fetchTopNews(1, categoryName, languageCode, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> result) {
                // Resets the three-hour window used by refreshNews.
                lastRefreshTime = System.currentTimeMillis();

                NetCacheManager.getInstance().saveCache(new NetCacheEntity(cacheKey, System.currentTimeMillis(), new Gson().toJson(result)));

                newsList.clear();
                newsList.addAll(result);
                adapter.setNewData(newsList);

                refreshLayout.setEnableOverScrollDrag(true);

                skeletonScreen.hide();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the skeleton stays in place and only the tip is shown.
                showErrorTip(tipView, activity, e);
            }
        });
    }

    /**
     * 上滑加载更多
     */
    private void loadMoreNews() {
        GetNewsListApi getNewsListApi = new GetNewsListApi(activity);
        getNewsListApi.setCacheEnabled(false);
        // Requests page 2 and passes the items already shown, then appends whatever comes back.
        getNewsListApi.fetchTopNews(2, categoryName, languageCode, adapter.getData(), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> result) {
                adapter.addData(result);

                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onError(ApiException e) {
                // In both branches the tip text is chosen by showErrorTip from the error code, so
                // NO_DATA shows a no-more-data message.
                if (e.getCode() == FactoryException.NO_DATA) {
                    refreshLayout.finishLoadMore();

                    showErrorTip(tipView, activity, e);
                } else {
                    refreshLayout.finishLoadMore();

                    showErrorTip(tipView, activity, e);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read here so listId and categoryName are set before createContentView and lazyLoad use
        // them.
        readArguments();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without an arguments bundle, listId and categoryName keep their previous values.
            listId = arguments.getString("channel");
            categoryName = arguments.getString("cname");
        }

    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        // recyclerView is null before createContentView, so this does nothing until the view
        // exists.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void updateLazyState(boolean curVisible) {
        super.updateLazyState(curVisible);
        if (curVisible) {
            // Syncs the speak controls with TextSpeechManager's current play state, treating any
            // state other than "0" as active, then subscribes for changes while visible.
            refreshSpeakState(!TextSpeechManager.instance.getPlayState().equals("0"));
            TextSpeechManager.instance.addObserver(this);

        } else {

            // Unsubscribes while hidden, so this fragment stops receiving TextSpeechManager
            // notifications.
            TextSpeechManager.instance.deleteObserver(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.onDestroyView();
        if (rootView8 != null) {
            ((ViewGroup) rootView8.getParent()).removeView(rootView8);
        }
    }

    public void showErrorTip(TextView tipView, Context context, ApiException e) {
        tipView.setVisibility(View.VISIBLE);

        // NO_DATA shows the no-more-data text; any other error code shows the cannot-connect text,
        // each in simplified or traditional form.
        if (e.getCode() == FactoryException.NO_DATA) {
            if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                tipView.setText(context.getResources().getString(R.string.j_no_more_data));
            } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                tipView.setText(context.getResources().getString(R.string.f_no_more_data));
            }
        } else {
            if (AppConstant.LANG_SIMPLIFIED.equals(AppApplication.language)) {
                tipView.setText(context.getResources().getString(R.string.j_unable_to_connect_to_network));
            } else if (AppConstant.LANG_TRADITIONAL.equals(AppApplication.language)) {
                tipView.setText(context.getResources().getString(R.string.f_unable_to_connect_to_network));
            }

        }

        NetUtil.showTipAnimation(tipView);
    }


    /**
     * 播放可见条目中位于屏幕中线附近的视频，找不到时按需释放所有视频.
     */

    private void autoPlayVideo(RecyclerView recyclerView, boolean isFirstPlay) {

        // getChildAt indexes attached child views rather than adapter positions; the loop stops at
        // the first player whose area contains the screen centre.
        for (int i = 0; i < visibleItemCount; i++) {
            if (recyclerView != null &&
                    recyclerView.getChildAt(i) != null &&
                    recyclerView.getChildAt(i).findViewById(R.id.video_player) != null) {
                JZVideoPlayerStandard jzvdStd = recyclerView.getChildAt(i).findViewById(R.id.video_player);
                Rect rect = new Rect();
                jzvdStd.getGlobalVisibleRect(rect);
                int h = jzvdStd.getHeight();
                int[] location = new int[2];
                jzvdStd.getLocationInWindow(location);
                int y = location[1];
                int screenH = ScreenUtil.getScreenHeight();
                // A 20 dp margin added above and below the player widens the band that counts as
                // centred.
                int off = UIUtils.dip2px(activity, 20f);
                int center = screenH / 2;
                // Example: screen height 2000 gives centre 1000; with y 800, h 400 and off 60, the
                // band is 740 to 1260, so this player plays.
                if (center > y - off && center < (y + h + off)) {
                    // 3 为正在播放状态
                    if (jzvdStd.currentState != 3) {
                        // Starts playback through the player's own start-button handling; the
                        // return that follows means only one video is started.
                        jzvdStd.startButton.performClick();
                    }
                    return;
                }
            }
        }

        // Reached only when no visible player is near the centre; all players are then released if
        // isFirstPlay is true.
        if (isFirstPlay) {
            JZVideoPlayer.releaseAllVideos();
        }


    }


}
