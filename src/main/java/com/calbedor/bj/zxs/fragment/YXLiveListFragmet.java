/*
 * Shows one channel's live-stream list in a pull-to-refresh RecyclerView, loaded through
 * GetYXLiveListApi with channelCode, channelCname and languageCode. lazyLoad first shows the
 * cached list and then calls autoRefresh, whose listener runs onRefresh3 to fetch page 1 from the
 * network; if the cache read fails, loadFirstPage fetches page 1 directly. Each first-page success
 * hides the skeleton placeholder, refills liveList and sets pageIndex to 2, after which reaching
 * the list end calls loadNextPage to append later pages. Tapping a row opens LiveActivity with the
 * item's fields and marks the item as read.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetYXLiveListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.adapter.NewsLiveListAdapter;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class YXLiveListFragmet extends BaseLazyFragment {

    private RecyclerView recyclerView;
    /**
     * Backing list given to the adapter at construction and again to setNewData; first-page loads
     * clear and refill it rather than replacing it.
     */
    private List<LiveListEntity> liveList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private TextView tipView;
    private String channelCname;
    private String channelCode;
    private Bundle arguments;
    private View rootView3;
    private NewsLiveListAdapter adapter;
    /**
     * Next page for loadNextPage. It is set to 2 after any page-1 success and advanced only when a
     * page is appended, so a failed page is requested again on retry.
     */
    private int pageIndex;
    /**
     * Count of rows in the latest refresh that were not shown before; kept in a field because the
     * delayed Runnable in onRefresh3 reads it.
     */
    private int newCount;
    private SkeletonScreen skeletonScreen;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {

        rootView3 = inflater.inflate(R.layout.fragment_news_live, container, false);

        // The adapter must exist before initViews, which gives it a load-more view and binds it to
        // the skeleton. updateLanguageCode runs before any request because every fetch passes
        // languageCode.
        adapter = new NewsLiveListAdapter(activity, liveList);

        updateLanguageCode();
        initViews();
        initListeners();
        return rootView3;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        arguments = getArguments();
        // Without arguments both channel fields stay null and are passed as null to every request.
        if (arguments != null) {
            channelCname = arguments.getString("cname");
            channelCode = arguments.getString("code");
        }
    }

    @Override
    protected void lazyLoad() {
        loadRefreshData();
    }

    public void initViews() {
        tipView = (TextView) rootView3.findViewById(R.id.xw_refesh);
        refreshLayout = rootView3.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));

        adapter.setLoadMoreView(new LoadMoreFooter());
        // Paging stays off until a network page-1 success turns it on, so the end-of-list listener
        // cannot ask for page 2 before page 1 has loaded.
        adapter.setEnableLoadMore(false);

        recyclerView = (RecyclerView) rootView3.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Covers the list with 10 placeholder rows from item_skeleton_news until a load success
        // calls skeletonScreen.hide(); the adapter is handed to the skeleton here instead of being
        // set on the RecyclerView directly.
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

    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefresh3(refreshLayout);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListEntity entity = (LiveListEntity) adapter.getItem(position);
                Intent intent = new Intent(activity, LiveActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("picture", entity.getPicture());
                intent.putExtra("title", entity.getTitle());
                intent.putExtra("pubtime", entity.getPubtime());
                intent.putExtra("source", "");
                intent.putExtra("live_status", entity.getStatus());
                startActivity(intent);
                // Only items with an id are recorded as read, and the row is redrawn so its read
                // state shows. getItem takes a data position while notifyItemChanged counts header
                // rows too, so the header count is added: with one header, data position 3 is
                // adapter row 4.
                if (!StringUtil.isEmpty(entity.getId())) {
                    //记录文章阅读状态
                    ReadRecordUtil.saveRecord(entity.getId());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // On success the page is appended and pageIndex advances. NO_DATA ends paging through
        // loadMoreEnd; any other error calls loadMoreFail and shows the error tip, leaving
        // pageIndex unchanged.
        new GetYXLiveListApi(activity).fetchYxLiveList(pageIndex, channelCode, channelCname, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> data) {
                adapter.addData(data);
                pageIndex++;
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                    NetUtil.showErrorTip(tipView, activity, e);
                }
            }
        });
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    private void onRefresh3(final RefreshLayout refreshLayout) {
        // start times the request so the refresh spinner can be held for about one second in
        // total.
        final long start = System.currentTimeMillis();
        GetYXLiveListApi api = new GetYXLiveListApi(activity);
        api.setCacheEnabled(true);
        api.fetchYxLiveList(1, channelCode, channelCname, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.showErrorTip(tipView, activity, e);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<LiveListEntity> list) {
                skeletonScreen.hide();
                // A network page 1 is now on screen, so paging is switched on here.
                adapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                newCount = 0;
                // Counts new rows that the adapter's current data does not contain, using the
                // entities' equals; this runs before liveList is cleared so the comparison still
                // sees the old rows. Example: old A, B, C and new D, A, B give newCount 1.
                List<LiveListEntity> oldList = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (!oldList.contains(list.get(i))) {
                        newCount++;
                    }
                }
                liveList.clear();
                liveList.addAll(list);
                adapter.setNewData(liveList);
                // The spinner closes and the new-count tip shows once 1000 ms have passed since
                // start: a 300 ms request waits 700 ms more, while a 1500 ms one gives max(0,
                // -500) = 0 and runs at once.
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        NetUtil.showNewCountTip(tipView, activity, newCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - start)));

                pageIndex = 2;
            }
        });

    }

    @Override
    protected void lazyUnload() {
        // Here page 1 comes straight from the network rather than from the cache.
        loadFirstPage();
    }

    /**
     * 首次请求
     */
    private void loadFirstPage() {
        final GetYXLiveListApi api = new GetYXLiveListApi(activity);
        api.setCacheEnabled(true);
        // Unlike onRefresh3, this neither counts new rows nor touches the refresh header, and on
        // error only the tip is shown while the skeleton stays up.
        api.fetchYxLiveList(1, channelCode, channelCname, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> list) {
                adapter.setEnableLoadMore(true);
                liveList.clear();
                liveList.addAll(list);
                skeletonScreen.hide();
                adapter.setNewData(liveList);
                pageIndex = 2;
                setDispatchReady(false);
                setBlocked(true);
            }

            @Override
            public void onError(ApiException e) {
                NetUtil.showErrorTip(tipView, activity, e);
                setDispatchReady(false);

            }
        });
    }


    private void loadRefreshData() {
        GetYXLiveListApi api = new GetYXLiveListApi(activity);
        // A cached page 1 is shown with paging off, then autoRefresh runs onRefresh3 to replace it
        // with network data. Any error falls back to loadFirstPage.
        api.loadCachedYxLiveList(channelCode, channelCname, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> list) {
                skeletonScreen.hide();
                liveList.clear();
                liveList.addAll(list);
                adapter.setNewData(liveList);
                refreshLayout.autoRefresh();
                setBlocked(true);
                setDispatchReady(false);
                adapter.setEnableLoadMore(false);
            }

            @Override
            public void onError(ApiException e) {
                loadFirstPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Jumps to the top and starts a pull-to-refresh, which runs onRefresh3 through the
        // listener set in initListeners.
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
