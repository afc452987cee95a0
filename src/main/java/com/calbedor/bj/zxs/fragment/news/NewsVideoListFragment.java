/*
 * Shows a news sub-channel's videos in a RecyclerView, with pull-to-refresh, paging and share
 * actions. The first load shows a skeleton, then the cached list and the cached sub-channel row,
 * and then auto-refreshes from the network; if the cache read fails, loadData fetches page 1
 * instead. Every page-1 load resets the shared page counter to 2, and each appended page raises it
 * by one. The sub-channel row is fetched separately and inserted into whichever list the page-1
 * request returned. Playback is released on refresh, on pause, and when the playing row is
 * detached.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.api.entity.NewsSubChannelEntity;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetSubChannelListApi;
import com.api.service.GetVidListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.adapter.NewsVideoListAdapter;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.fragment.VideoFragment;
import com.calbedor.bj.zxs.listener.ShareCallback;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.ShareDialog;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.List;

/**
 * 新闻子频道的视频列表页
 */
public class NewsVideoListFragment extends BaseLazyFragment implements ShareCallback {

    /**
     * Inflated layout that every view lookup goes through, so it must be set in createContentView
     * before initRecyclerView runs.
     */
    private View rootView9;
    private String channel;
    /**
     * Read from the "cname" argument; every list and sub-channel request here is keyed by this
     * title, not by channel.
     */
    private String channelTitle;

    /**
     * Shared target for network error tips and for the new-item count shown after a refresh.
     */
    private TextView refreshTipView;

    private NewsVideoListAdapter adapter;

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    /**
     * Next page for loadMore: set to 2 after each successful page-1 load, raised by one after each
     * appended page, and left as is when a page fails.
     */
    private int page;

    /**
     * Kept as a field so the delayed Runnable in refreshData reads the count computed in the same
     * callback.
     */
    private int newCount;

    /**
     * Rebuilt on every share click, so it only holds the dialog of the latest action.
     */
    protected ShareDialog shareDialog5;

    /**
     * Placeholder over the list until a load callback hides it; onRelease shows it again before
     * reloading.
     */
    private SkeletonScreen skeletonScreen;


    private LinearLayoutManager layoutManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        channel = bundle != null ? bundle.getString("channel") : "";
        channelTitle = bundle != null ? bundle.getString("cname") : "";
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView9 = inflater.inflate(R.layout.yx_video_fragment, null);
        // The adapter must exist before initRecyclerView binds it to the skeleton and before
        // initListeners attaches its listeners.
        adapter = new NewsVideoListAdapter(null);
        updateLanguageCode();
        initRecyclerView();
        // Must follow initRecyclerView, because the listeners use refreshLayout and recyclerView
        // set there.
        initListeners();
        return rootView9;
    }

    private void initRecyclerView() {
       RelativeLayout head = rootView9.findViewById(R.id.head_top);
       head.setVisibility(View.GONE);

       refreshTipView = rootView9.findViewById(R.id.xw_refesh);
        recyclerView = rootView9.findViewById(R.id.lv_yx_video);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);


        // Ten item_skeleton_news placeholder rows stand in for the adapter until
        // skeletonScreen.hide() is called in a load callback.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter).shimmer(false).angle(20).frozen(false).duration(2000)
                .count(10).load(R.layout.item_skeleton_news).show();
        initRefreshLayout();

    }

    private void initRefreshLayout() {
        refreshLayout = ((SmartRefreshLayout)rootView9.findViewById(R.id.refreshLayout));
        // A drag rate of 0.5 moves the header half as far as the finger moves.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));

        adapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more stays off until a network page-1 load turns it on, because page is only valid
        // after such a load.
        adapter.setEnableLoadMore(false);
    }

    private void initListeners() {
        // Fires on a user pull and also on the autoRefresh calls in loadChannelData and onPrepare.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshData(layout);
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
                VidListEntity vidListEntity = (VidListEntity) adapter.getItem(position);
                // A null item (for example a position outside the data) ends the click with no
                // action.
                if (vidListEntity == null) return;
                switch (view.getId()) {
                    case R.id.iv_more:
                        // A nonzero play position swaps in that entry of the row's nested list, so
                        // the share uses the video being shown; zero keeps the row's own entity.
                        if (vidListEntity.getPlayPosition() != 0) {
                            vidListEntity = vidListEntity.getList().get(vidListEntity.getPlayPosition());
                        }

                    	// Same fields as the two direct-share cases below, but with the source
                    	// text, and show2 opens the share menu instead of sending to one service.
                    	shareDialog5 = new ShareDialog.ShareBuilder(activity)
                		        .setCallback(NewsVideoListFragment.this)
                		        .setTitle(vidListEntity.getTitle())
                		        .setText(getResources().getString(R.string.come_from_zxsapp))
                		        .setImageUrl(vidListEntity.getSharePic())
                		        .setCollectPic(vidListEntity.getCollectPic())
                		        .setUrl(vidListEntity.getShareUrl())
                		        .setType(0)
                		        .build();

                    	 shareDialog5.show2();
                    
                    break;
                    case R.id.channel_more:
                   /* 判断当前的activity，如果在MainActivity中，就跳转到'视频'频道 */
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).notifyFragmentsOfType(VideoFragment.class, vidListEntity.getCname());
                        } 
                    break;
                    case R.id.video_share_weixin:
                    	if (vidListEntity.getPlayPosition() != 0) {
                            vidListEntity = vidListEntity.getList().get(vidListEntity.getPlayPosition());
                        }
                    	 // Empty text, unlike the other two builders, and the share goes straight
                    	 // to WeChat without showing the menu.
                    	 shareDialog5 = new ShareDialog.ShareBuilder(activity)
                		        .setCallback(NewsVideoListFragment.this)
                		        .setTitle(vidListEntity.getTitle())
                		        .setText("")
                		        .setImageUrl(vidListEntity.getSharePic())
                		        .setCollectPic(vidListEntity.getCollectPic())
                		        .setUrl(vidListEntity.getShareUrl())
                		        .setType(0)
                		        .build();

                    	shareDialog5.shareToWechat();
                	break;
                	case R.id.video_share_weibo:
                    	if (vidListEntity.getPlayPosition() != 0) {
                            vidListEntity = vidListEntity.getList().get(vidListEntity.getPlayPosition());
                        }
                    	// Same content as the menu share, sent straight to Weibo.
                    	shareDialog5 = new ShareDialog.ShareBuilder(activity)
                		        .setCallback(NewsVideoListFragment.this)
                		        .setTitle(vidListEntity.getTitle())
                		        .setText(getResources().getString(R.string.come_from_zxsapp))
                		        .setImageUrl(vidListEntity.getSharePic())
                		        .setCollectPic(vidListEntity.getCollectPic())
                		        .setUrl(vidListEntity.getShareUrl())
                		        .setType(0)
                		        .build();

                    	 shareDialog5.shareToWeibo();
                	break;
                default:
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
                // Stops playback when the view of the playing item is detached, unless the player is in screen mode 2
                final JZVideoPlayerStandard videoPlayer = view.findViewById(R.id.jc_video);
                if (videoPlayer != null && JZUtils.dataSourceObjectsContainsUri(videoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        // Releases every player, not only the one in the detached row.
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * First visible load takes the cache path, which then triggers a network refresh.
     */
    @Override
    protected void lazyLoad() {
        loadChannelData();
    }

    private void loadChannelData() {
        GetVidListApi videoListApi4 = new GetVidListApi(activity);
        // A failed cache read falls back to a direct network load of page 1.
        videoListApi4.loadCachedVidList(channelTitle, languageCode, new CallBack<List<VidListEntity>>(){
            @Override
            public void onSuccess(List<VidListEntity> result) {

                // Started inside the list callback so that result exists as the list the row is
                // inserted into.
                GetSubChannelListApi subChannelListApi = new GetSubChannelListApi(activity);
                subChannelListApi.getSubChannelListCache(channelTitle, new CallBack<List<NewsSubChannelEntity>>() {
                    @Override
                    public void onSuccess(List<NewsSubChannelEntity> data) {
                        // An empty sub-channel list adds no row.
                        if (data.size() > 0){
                            VidListEntity vidListEntity  = new VidListEntity();
                            vidListEntity.setSubChannelEntityList(data);
                            vidListEntity.setClassify("sub_channel_list");
                            // This row is inserted into result at the first sub-channel's order,
                            // so it is kept whether it arrives before or after setNewData
                            // below.
                            addSubChannelEntity(result, data.get(0).getOrder(),  vidListEntity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                if (adapter != null) {
                    skeletonScreen.hide();
                    adapter.setNewData(result);
                    // Starts the pull-to-refresh flow, so the cached rows are soon replaced by
                    // page 1 from the network.
                    refreshLayout.autoRefresh();
                    setDispatchReady(false);
                    setBlocked(true);
                    // Kept off because page has not been set by a network load yet.
                    adapter.setEnableLoadMore(false);

                }
            }

            @Override
            public void onError(ApiException e) {
                loadData();
            }
        });
    }

    /**
     * Hook from BaseLazyFragment; it reloads page 1 from the network.
     */
    @Override
    protected void lazyUnload() {
        loadData();
    }

    /**
     * Fetches page 1 with caching on; success replaces the data, enables paging and sets page to
     * 2, while an error only shows a tip. No sub-channel row is added on this path.
     */
    public void loadData() {

        GetVidListApi videoListApi3 = new GetVidListApi(activity);
        videoListApi3.setCacheEnabled(true);
        videoListApi3.fetchVidList(1, channelTitle,languageCode, null,   new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> result) {
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                    skeletonScreen.hide();
                    setDispatchReady(false);
                    setBlocked(true);
                    adapter.setNewData(result);
                    page = 2;
                }
            }

            @Override
            public void onError(ApiException e) {
                NetUtil.showErrorTip(refreshTipView, activity, e);
                setDispatchReady(false);
            }
        });
    }

    public void refreshData(final RefreshLayout refreshLayout) {
        // Stops playback first so that no playing view remains in a row that setNewData is about
        // to replace.
        JZVideoPlayer.releaseAllVideos();
        // Start time used to keep the refresh header visible for at least one second.
        final long time = System.currentTimeMillis();
        GetVidListApi videoListApi2 = new GetVidListApi(this.activity);
        videoListApi2.setCacheEnabled(true);
        videoListApi2.fetchVidList(1, channelTitle, languageCode, null,  new CallBack<List<VidListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.showErrorTip(refreshTipView, activity, e);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<VidListEntity> result) {
                // Given the same list that is handed to setNewData below, so the row lands in the
                // shown data whichever request finishes first.
                loadSubChannels(result);
                skeletonScreen.hide();
                adapter.setEnableLoadMore(true);
                setDispatchReady(false);
                setBlocked(true);
                newCount = result.size();
                // The new-item count must be computed here, before setNewData below replaces the
                // adapter's data it compares against. It starts at result.size() and drops by one
                // for every (current item, new item) pair with equal non-null ids, and once for
                // every new item classified "sptspd". Example: 10 new items, 3
                // of whose ids are already shown, and no "sptspd" items gives 7.
                for (int j = 0; j < result.size(); j++) {
                    if ("sptspd".equals(result.get(j).getClassify())) {
                        newCount--;
                    }
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    for (int j = 0; j < result.size(); j++) {
                        if ("sptspd".equals(result.get(j).getClassify())){
                            continue;
                        } else {
                            if (result.get(j).getId() != null&& result.get(j).getId().equals(adapter.getData().get(i).getId())) {
                                newCount--;
                            }
                        }
                    }
                }
                // finishRefresh and the count tip are posted together so the header closes just as
                // the count appears.
                refreshTipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        NetUtil.showRefreshCount(refreshTipView, activity, newCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - time)));
                // Runs at once, before the delayed Runnable, so the new rows appear while the
                // header is still open.
                adapter.setNewData(result);
                page = 2;
            }
        });

    }

    /**
     * Network version of the sub-channel lookup used on refresh; errors are ignored and the list
     * shows without the row.
     */
    private void loadSubChannels(List<VidListEntity> result) {
        GetSubChannelListApi subChannelListApi = new GetSubChannelListApi(activity);
        subChannelListApi.setCacheEnabled(true);
        subChannelListApi.getSubChannelList(channelTitle, new CallBack<List<NewsSubChannelEntity>>() {
            @Override
            public void onSuccess(List<NewsSubChannelEntity> data) {
                if (data.size() > 0){
                    VidListEntity vidListEntity  = new VidListEntity();
                    vidListEntity.setSubChannelEntityList(data);
                    vidListEntity.setClassify("sub_channel_list");
                    // This runs in parallel with the refresh's own setNewData. The sub-channel row
                    // is added to result at data.get(0).getOrder(), capped at the size of result.
                    addSubChannelEntity(result, data.get(0).getOrder(),  vidListEntity);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Requests the current page with caching off and passes the rows already shown along with the
     * request.
     */
    private void loadMore() {
        GetVidListApi videoListApi1 = new GetVidListApi(activity);
        videoListApi1.setCacheEnabled(false);
        videoListApi1.fetchVidList(page, channelTitle, languageCode, adapter.getData(),  new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> result) {
                // page is only raised after the rows are appended, so a failed request asks for
                // the same page next time.
                adapter.addData(result);
                page++;
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA ends paging for good; any other error marks this attempt as failed and
                // shows the tip.
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                    NetUtil.showErrorTip(refreshTipView, activity, e);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment is no longer in the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Views exist only after createContentView; before that there is nothing to scroll or
        // refresh.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();

        // Language is refreshed before the early return, so a pending lazy load also uses the new
        // code.
        updateLanguageCode();

        // While the lazy load is still pending, lazyLoad will run the first load, so no reload
        // happens here.
        if (isLazyPending()) {
            return;
        }

        skeletonScreen.show();
        loadChannelData();
    }

    /**
     * Clamps the position to the list size: with order 5 and 3 rows the row is appended at index
     * 3, and with order 1 it goes to index 1. If result is already the adapter's data it goes
     * through addData so the view updates; otherwise it is inserted only into the list that the
     * callers pass to setNewData.
     */
    public void addSubChannelEntity(List<VidListEntity> result, int order, VidListEntity vidListEntity) {
        int position = Math.min(order, result.size());
        if (adapter.getData() == result) {
            adapter.addData(position, vidListEntity);
        } else {
            result.add(position, vidListEntity);
        }
    }

    /**
     * The four share callbacks take no action; the class implements them only so it can be passed
     * to ShareBuilder.setCallback.
     */
    @Override
    public void onShareStart(String shareType) {

    }

    @Override
    public void onShareSuccess(String shareType) {

    }

    @Override
    public void onShareError(String shareType) {

    }

    @Override
    public void onShareCancel(String shareType) {

    }
}
