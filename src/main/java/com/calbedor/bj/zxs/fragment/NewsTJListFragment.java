/*
 * Shows a recommended news list with pull-to-refresh and load-more, backed by a database cache. On
 * lazy load it builds a cache key from language, channel and cname. It then either shows the
 * cached list and triggers a refresh, or fetches from the network when the cache is empty. Refresh
 * (type 1) prepends or replaces items depending on the last refresh time, load-more (type 2)
 * appends, and refreshes and full fetches rewrite the cache. When scrolling stops, a list video
 * crossing the screen midline can auto-play under the network and preference checks in the scroll
 * listener.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapterMain;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TextSpeechUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.RefreshFooterSecond;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐新闻列表
 */
@NBSInstrumented
public class NewsTJListFragment extends BaseLazyFragment {
    /**
     * channel and cname come from the fragment arguments; listCacheKey is filled in lazyLoad and
     * is the key for every cache read and write.
     */
    private String channel, cname, listCacheKey = "";
    /**
     * mData is the list object handed to the adapter; full reloads clear and refill it, while
     * prepends and appends go through adapter.addData instead.
     */
    private List<NewsListEntity> mData = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsListAdapterMain adapter;
    private LinearLayoutManager linearLayoutManager;
    private TextView m_refesh_result;
    private LinearLayout hearderViewLayout;
    private int lastPosition = -1;

    /**
     * Time in milliseconds of the last list load, or -1 when there has been none; refresh uses it
     * to choose between prepending and replacing.
     */
    private long lastRefreshTime = -1L;
    private int count = 0;
    private int firstVisible;//正显示第一个可见item position
    private int lastVisible;//正显示最后一个item position
    /**
     * Updated only in onScrolled under the network and autoplay checks, and bounds the child loop
     * in autoPlayVideo; for example, first 3 and last 7 give 5.
     */
    private int visibleItemCount;//可见item总数

    private SkeletonScreen skeletonScreen;//骨架屏

    private View mRootView;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_headline_news, container, false);

        // The adapter must exist before initView, which adds the header to it and binds the
        // skeleton to it, and it takes channel, which initArgs set in onAttach.
        adapter = new NewsListAdapterMain(mData, activity,channel);
        updateLanguageCode();
        // initListener runs after initView because it uses refreshLayout, recyclerView and
        // linearLayoutManager created there.
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are read at attach time so channel and cname are set before the adapter is
        // built and before lazyLoad builds the cache key.
        initArgs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channel = arguments.getString("channel");
            cname = arguments.getString("cname");
        }
    }

    @Override
    protected void lazyLoad() {
        // Java string concatenation turns a null channel or cname into "null", so missing
        // arguments still give a fixed key, and languageCode keeps lists in different languages
        // apart.
        listCacheKey = "getNewsList" + languageCode + channel + cname + "searchType = 1dtp = 5";
        initCache();
    }

    @Override
    protected void lazyUnload(){
        getNetData();
    }
    /**
     * Empty cached JSON falls back to getNetData, and so does a cached list with no items. A
     * non-empty cached list is shown at once and the skeleton hidden, then autoRefresh fetches
     * fresh data through refresh.
     */
    private void initCache() {
        NetCacheEntity netCacheInfo = NetCacheManager.getInstance().getNewsFromDB(listCacheKey);
        String responseBody = netCacheInfo.getJson();
        if (responseBody == null || "".equals(responseBody)) {
            getNetData();
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<NewsListEntity>>() {
        }.getType();
        List<NewsListEntity> cacheData = (List<NewsListEntity>) NBSGsonInstrumentation.fromJson(gson, responseBody, type);
        if (cacheData.size() > 0) {
            // Seeding from the cache time means a cached list older than three hours is replaced
            // by the following refresh rather than prepended to.
            lastRefreshTime = netCacheInfo.getTime();
            skeletonScreen.hide();
            mData.clear();
            mData.addAll(cacheData);
            adapter.setNewData(mData);
            // autoRefresh fires the refresh listener, which calls refresh.
            refreshLayout.autoRefresh();
        }else {
            getNetData();
        }
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        // Load-more stays off until refresh or getNetData succeeds and turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        refreshLayout.setRefreshFooter(new RefreshFooterSecond(activity));
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, notifyItemChanged after a read mark redraws the row without the
        // default change animation.
        recyclerView.setItemAnimator(null);
        // The header is inflated without a parent and added to the adapter, so adapter positions
        // are shifted by getHeaderLayoutCount.
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout rl = (RelativeLayout) hearderViewLayout.findViewById(R.id.cet_search);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        adapter.addHeaderView(hearderViewLayout);
        recyclerView.setAdapter(adapter);
        m_refesh_result = (TextView) mRootView.findViewById(R.id.xw_refesh);

        // Ten placeholder rows cover the list until hide is called once data is shown.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(refreshLayout);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0) {
                    NewsListEntity data = (NewsListEntity) adapter.getData().get(position);
                    data.getClassify();
                    RouterUtils.openNewsList(activity, data);
                    // Only items with an id are recorded as read.
                    if (!StringUtil.isNull(data.getId())) {
                        ReadRecordUtil.addRecord(data.getId());
                        // position is a data index; adding the header count turns it into the
                        // adapter position so the right row redraws with its read state.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Classify "rdzt" maps to "zy" and "rdzb" to "zb"; any other value sends an empty
                // type, which MainActivity passes to its NewsFragment instances.
                NewsListEntity data = (NewsListEntity) adapter.getItem(position);
                String type = "";
                if ("rdzt".equals(data.getClassify())) {
                    type = "zy";
                } else if ("rdzb".equals(data.getClassify())) {
                    type = "zb";
                }

                if (activity != null) {
                    if (activity instanceof MainActivity) {
                        MainActivity homeActivity = (MainActivity) activity;
                        homeActivity.notifyFragmentsOfType(com.calbedor.bj.zxs.fragment.news.NewsFragment.class, type);
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //设置只在wifi下自动播放
                    if (NetUtil.getNetworkState(activity) == 1) {
                        // Auto-play needs the stored wifi_autoplay preference and speech state 2;
                        // passing true lets autoPlayVideo release all videos when none covers the
                        // midline.
                        if (SPUtil.getBoolean(activity, "wifi_autoplay", false)) {
                            if (TextSpeechUtils.getCurrentState() == 2) {
                                autoPlayVideo(recyclerView, true);
                            }
                        }
                    } else if (NetUtil.getNetworkState(activity) == 0) {
                        // In the other checked network state every video is released.
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (NetUtil.getNetworkState(activity) == 1) {
                    if (SPUtil.getBoolean(activity, "wifi_autoplay", false)) {
                        // These positions only feed visibleItemCount for autoPlayVideo.
                        firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                        visibleItemCount = lastVisible - firstVisible + 1;
                    }

                }

            }
        });
    }

    /**
     * Fetches type 1 with the current adapter data handed to the API; on error it ends the refresh
     * animation and shows the tip.
     */
    private void refresh(RefreshLayout refreshlayout) {
        final long refreshTime = System.currentTimeMillis();
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(false);
        api.fetchTopNews(1, cname, languageCode, adapter.getData(), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshlayout.finishRefresh();
                noNetTips(m_refesh_result, activity, e);
            }

            @Override
            public void onSuccess(List<NewsListEntity> data) {
                Gson gson = new Gson();
                // The cache is overwritten with this batch alone, not the merged list, so a later
                // cold start shows only the last refreshed items.
                NetCacheManager.getInstance().saveNewsToDB(new NetCacheEntity(listCacheKey, System.currentTimeMillis(), NBSGsonInstrumentation.toJson(gson, data)));
                skeletonScreen.hide();
                final int upDataSise = data.size();
                if (upDataSise > 0) {
                    //判断上次刷新时间 如果大于3个小时 就直接刷新 展示
                    if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 10800000L) {
                        adapter.addData(0, data);
                    } else {
                        mData.clear();
                        mData.addAll(data);
                        adapter.setNewData(mData);
                    }
                    // Only updated when the batch is non-empty.
                    lastRefreshTime = System.currentTimeMillis();
                }

                //延迟一秒 再改变刷新的状态
                m_refesh_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The post is delayed so the whole refresh lasts at least one second: a
                        // 300 ms request waits 700 ms more, a 1500 ms one waits 0, and
                        // finishRefresh(0) then ends it at once.
                        refreshlayout.finishRefresh(0);
                        // A non-empty batch shows a count message in simplified or traditional
                        // script per mTextFont; an empty one shows the no-more-data tip.
                        if (upDataSise > 0) {
                            m_refesh_result.setVisibility(View.VISIBLE);
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                m_refesh_result.setText("示例站为您推荐了" + upDataSise + activity.getResources().getString(R.string.j_new_content));
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                m_refesh_result.setText("示例站為您推薦了" + upDataSise + activity.getResources().getString(R.string.f_new_content));
                            }
                            Utils.alphaAnimation(m_refesh_result, 0);
                        } else {
                            wait2restTips();
                        }

                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - refreshTime)));
                // Enabled after every success, including empty batches.
                refreshlayout.setEnableLoadMore(true);
            }

        });
    }

    /**
     * 刷新时无数据提示
     */
    private void wait2restTips() {
        m_refesh_result.setVisibility(View.VISIBLE);
        // If mTextFont matches neither constant the tip is still shown, with whatever text it
        // already had.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            m_refesh_result.setText(activity.getResources().getString(R.string.j_no_more_data));
        } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
            m_refesh_result.setText(activity.getResources().getString(R.string.f_no_more_data));
        }
        Utils.alphaAnimation(m_refesh_result, 0);
    }

    /**
     * 获取最新数据
     */
    public void getNetData() {
        // Full load with null as the current list; on success it replaces mData, caches the batch,
        // sets lastRefreshTime, enables load-more and hides the skeleton, while on error only the
        // tip is shown.
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(false);
        api.fetchTopNews(1, cname, languageCode, null, new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                lastRefreshTime = System.currentTimeMillis();
                Gson gson = new Gson();
                NetCacheManager.getInstance().saveNewsToDB(new NetCacheEntity(listCacheKey, System.currentTimeMillis(), NBSGsonInstrumentation.toJson(gson, data)));
                mData.clear();
                mData.addAll(data);
                adapter.setNewData(mData);
                refreshLayout.setEnableLoadMore(true);
                skeletonScreen.hide();
            }

            @Override
            public void onError(ApiException e) {
                noNetTips(m_refesh_result, activity, e);
            }
        });
    }

    /**
     * Fetches type 2 with the current adapter data and appends the result; on any error it ends
     * load-more and shows the tip, which reads no-more-data for FactoryException.NO_DATA.
     */
    private void loadMoreData() {
        GetNewsListApi api = new GetNewsListApi(activity);
        api.setCacheEnabled(false);
        api.fetchTopNews(2, cname, languageCode, adapter.getData(), new CallBack<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                adapter.addData(data);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {
                    refreshLayout.finishLoadMore();
                    noNetTips(m_refesh_result, activity, e);
                } else {
                    refreshLayout.finishLoadMore();
                    noNetTips(m_refesh_result, activity, e);
                }
            }
        });
    }


    @Override
    public void onPrepare() {
        super.onPrepare();
        // recyclerView is null until createContentView runs, so onPrepare before view creation
        // does nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            //auto 会促发 onRefresh
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.onDestroyView();
        // The root view kept in the field is detached from its parent container.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
    /**
     * 无网络时处理
     */
    public void noNetTips(final TextView mTipsWindow, Context mContext, ApiException e) {
        mTipsWindow.setVisibility(View.VISIBLE);
        // FactoryException.NO_DATA gives the no-more-data text and any other code the network
        // error text, each in simplified or traditional form per mTextFont.
        if (e.getCode() == FactoryException.NO_DATA) {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                mTipsWindow.setText(mContext.getResources().getString(R.string.j_no_more_data));
            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                mTipsWindow.setText(mContext.getResources().getString(R.string.f_no_more_data));
            }
        } else {
            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                mTipsWindow.setText(mContext.getResources().getString(R.string.j_unable_to_connect_to_network));
            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                mTipsWindow.setText(mContext.getResources().getString(R.string.f_unable_to_connect_to_network));
            }

        }
        Utils.alphaAnimation(mTipsWindow, 0);

    }


    /**
     * 自动播放覆盖屏幕中线的列表视频
     */
    private void autoPlayVideo(RecyclerView rv, boolean isForce) {
        //遍历可见项
        for (int i = 0; i < visibleItemCount; i++) {
            // i is a child index of the RecyclerView, not an adapter position; children without
            // R.id.video_player are skipped.
            if (rv != null && rv.getChildAt(i) != null && rv.getChildAt(i).findViewById(R.id.video_player) != null) {
                JZVideoPlayerStandard videoPlayer = (JZVideoPlayerStandard) rv.getChildAt(i).findViewById(R.id.video_player);
                Rect rect = new Rect();
                videoPlayer.getGlobalVisibleRect(rect);
                int h = videoPlayer.getHeight();
                //视频区域(上下各放宽20dp)覆盖屏幕中线时自动播放
                int[] location = new int[2];
                videoPlayer.getLocationInWindow(location);
                int y = location[1];
                int screenH = ScreenUtil.getFullScreenHeight(activity);
                int offsetY = Utils.dp2px(20, activity);
                // With screenH 1920 the midline is 960; for offsetY 60, a player at y 800 with h
                // 300 spans 740 to 1160, so 960 falls inside and it plays.
                if (screenH / 2 > y - offsetY && screenH / 2 < y + h + offsetY) {
                    //如果已经在播放这无操作
                    if (videoPlayer.currentState != 3) {
                        // Starts the player through its start button, as a tap would; the return
                        // means only the first matching player is handled.
                        videoPlayer.startButton.performClick();
                    }
                    return;
                }
            }
        }
        // Reached only when no visible player covers the midline; with isForce every video is
        // released.
        if (isForce) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
