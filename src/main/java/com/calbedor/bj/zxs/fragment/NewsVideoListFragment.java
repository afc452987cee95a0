/*
 * Shows a pull-to-refresh list of video news items for the list named by the "cname" argument. On
 * the first lazy load it shows skeleton placeholder rows and asks for the cached list. If the
 * cache returns data, the list is shown and a network refresh starts at once; if not, page 1 is
 * fetched from the network. Refresh and the first network load both replace the whole list and set
 * the next page to 2, while load-more appends pages and advances that counter. Playing videos are
 * released on pause, at the start of a refresh, and when the playing row scrolls away outside full
 * screen.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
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

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.VidListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetVidListApi;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.NewsVideoListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.List;

public class NewsVideoListFragment extends BaseLazyFragment {
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView mRecyclerView;
    private TextView m_refesh_result;
    private SmartRefreshLayout mRefreshLayout;
    private NewsVideoListAdapter mAdapter;
    private SkeletonScreen skeletonScreen;
    private LinearLayout hearderViewLayout;
    /**
     * Next page number for load-more. It is set to 2 after page 1 arrives, then raised by one
     * after each appended page, so two successful load-mores leave it at 4.
     */
    private int pageCount;
    /**
     * Count of new items in the last refreshed page. It is written in the refresh callback and
     * read later by that callback's delayed runnable.
     */
    private int updateSize;
    private String channel, cname;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        // Without arguments both names become the empty string; with arguments, a missing key
        // leaves the field null. Only cname is sent with list requests.
        channel = arguments != null ? arguments.getString("channel") : "";
        cname = arguments != null ? arguments.getString("cname") : "";
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.yx_video_fragment, null);
        // The adapter is created before initView because the skeleton, the header and the
        // load-more listener all attach to it; it starts with no data.
        mAdapter = new NewsVideoListAdapter(null);
        updateLanguageCode();
        // initView must run before initListener, which uses the mRefreshLayout and mRecyclerView
        // it assigns.
        initView();
        initListener();
        return view;
    }

    private void initView() {
        RelativeLayout head_top = view.findViewById(R.id.head_top);
        head_top.setVisibility(View.GONE);
        m_refesh_result = view.findViewById(R.id.xw_refesh);
        mRecyclerView = view.findViewById(R.id.lv_yx_video);
        linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Until a data callback calls hide(), the list shows ten placeholder rows built from the
        // skeleton layout instead of real items.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
        initRefreshView();
        initHeaderView();
    }

    private void initRefreshView() {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setDragRate(0.5f);
        // Load-more stays off until page 1 arrives from the network, so pageCount already holds 2
        // before the first load-more request is sent.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new RefreshHeader(activity)); //custom RefreshHeader
        mAdapter.setLoadMoreView(new LoadMoreFooter());
        mAdapter.setEnableLoadMore(false); //一开始不允许加载更多
    }

    private void initHeaderView() {
        // The header is added to the adapter, so the search box scrolls with the list; tapping it
        // opens the search screen.
        hearderViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout headView_cet_search = hearderViewLayout.findViewById(R.id.cet_search);
        headView_cet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The enter and exit calls bracket the click handling for instrumentation.
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAdapter.addHeaderView(hearderViewLayout);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(refreshLayout);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows holding a player view are checked, and only when that player's sources
                // include the data source now playing.
                JZVideoPlayerStandard jzVideoPlayerStandard = view.findViewById(R.id.jc_video);
                if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // A full-screen player is not released, so it keeps playing when its row
                    // leaves the list.
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // A lazy load tries the cache first; initCacheData falls back to the network by itself.
        initCacheData();
    }

    private void initCacheData() {
        GetVidListApi api = new GetVidListApi(activity);
        //获取缓存数据
        api.loadCachedVidList(cname, LocaleUtils.getLanguage(), new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> gov) {
                // The cached list is shown at once; autoRefresh then runs refresh through the
                // refresh listener, which replaces the list with network data and turns load-more
                // on.
                skeletonScreen.hide();
                mAdapter.setNewData(gov);
                mRefreshLayout.autoRefresh();
                setDispatchReady(false);
                setBlocked(true);
                mAdapter.setEnableLoadMore(false);
            }

            @Override
            public void onError(ApiException e) {
                //获取缓存为空，要请求网络的话
                getNetData();
            }
        });
    }

    @Override
    protected void lazyUnload() {
        getNetData();
    }

    /**
     * 从网络请求第一页数据
     */
    public void getNetData() {
        GetVidListApi api = new GetVidListApi(activity);
        api.setCacheEnabled(true);//有缓存
        //获取网络数据
        api.fetchVidList(1, cname, LocaleUtils.getLanguage(), null, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                // Turning load-more on here and setting pageCount to 2 makes the next load-more
                // ask for page 2.
                mAdapter.setEnableLoadMore(true);
                skeletonScreen.hide();
                setDispatchReady(false);
                setBlocked(true);
                mAdapter.setNewData(list);
                pageCount = 2;
            }

            @Override
            public void onError(ApiException e) {
                // On failure the skeleton stays visible and load-more stays off; the error tip is
                // shown in the refresh-result text view.
                NetUtil.noNetTips(m_refesh_result, activity, e);
                setDispatchReady(false);
            }
        });
    }

    public void refresh(RefreshLayout refreshLayout) {
        // Any playing video is released first, because the rows holding it are about to be
        // replaced.
        JZVideoPlayer.releaseAllVideos();
        final long startTime = System.currentTimeMillis();
        GetVidListApi api = new GetVidListApi(activity);
        api.setCacheEnabled(true);
        api.fetchVidList(1, cname, LocaleUtils.getLanguage(), null, new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                skeletonScreen.hide();
                mAdapter.setEnableLoadMore(true);
                setDispatchReady(false);
                setBlocked(true);
                // The count starts at the size of the new page and drops by one for each pair of
                // new and shown items with the same non-null id. For example, 10 new items of
                // which 7 are already shown gives 3. The loop runs before setNewData, so it
                // compares against the list shown before this refresh.
                updateSize = list.size();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId() != null && list.get(j).getId().equals(mAdapter.getData().get(i).getId())) {
                            updateSize--;
                        }
                    }
                }
                // The message waits so that the refresh animation lasts at least one second: a
                // request that took 300 ms waits 700 ms, and one that took 1500 ms gets max(0,
                // -500) = 0 and runs at once.
                m_refesh_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        if (updateSize > 0) {
                            m_refesh_result.setVisibility(View.VISIBLE);
                            // The text puts the count between two string resources picked by
                            // mTextFont; if it matches neither constant, the old text stays but is
                            // still shown and animated.
                            if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                                m_refesh_result.setText(activity.getResources().getString(R.string.j_updated_the) + updateSize + activity.getResources().getString(R.string.j_new_content));
                            } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                                m_refesh_result.setText(activity.getResources().getString(R.string.f_updated_the) + updateSize + activity.getResources().getString(R.string.f_new_content));
                            }
                            Utils.alphaAnimation(m_refesh_result, 0);
                        } else {
                            m_refesh_result.setVisibility(View.VISIBLE);
                            m_refesh_result.setText("已是最新");
                            Utils.alphaAnimation(m_refesh_result, 0);
                        }
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - startTime)));//刷新动画至少持续1秒
                // This runs before the delayed runnable, so the list updates first and the message
                // follows.
                mAdapter.setNewData(list);
                pageCount = 2;
            }

            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.noNetTips(m_refesh_result, activity, e);
                setDispatchReady(false);
            }
        });
    }

    private void loadMoreData() {
        GetVidListApi api = new GetVidListApi(activity);
        api.setCacheEnabled(false);
        // Later pages skip the cache; the items already shown are sent along with the page number.
        api.fetchVidList(pageCount, cname, LocaleUtils.getLanguage(), mAdapter.getData(), new CallBack<List<VidListEntity>>() {
            @Override
            public void onSuccess(List<VidListEntity> list) {
                mAdapter.addData(list);
                // pageCount only advances on success, so a failed page is asked for again with the
                // same number when load-more retries.
                pageCount++;
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                //没有新数据
                if (e.getCode() == FactoryException.NO_DATA) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                    NetUtil.noNetTips(m_refesh_result, activity, e);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // mRecyclerView is null until createContentView has run, so the scroll and auto refresh
        // are skipped before the view exists.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void refreshAsTextFontChange() {
        super.refreshAsTextFontChange();
        updateLanguageCode();
        // The placeholders reappear while the list reloads from the cache in the new language; a
        // cache hit then refreshes from the network, and a miss fetches page 1 directly.
        skeletonScreen.show();
        initCacheData();
    }


}
