/*
 * Shows a paged, pull-to-refresh list of image items for one category, whose name and code come
 * from the fragment arguments. On first lazy load it tries the cached list. With a cache it shows
 * that list and immediately auto-refreshes from the network; without one it falls back to
 * loadFirstPage. Refreshing and first loads fetch page 1, replace the adapter data and set
 * pageIndex to 2. Each successful loadMore appends the page at pageIndex and advances it. A
 * skeleton placeholder covers the list until the first successful data arrives.
 */
package com.calbedor.bj.zxs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.YXVideoListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetYXImgListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity;
import com.calbedor.bj.zxs.adapter.YXImgListAdapter;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.List;

public class YXImgListFragment extends BaseLazyFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView refreshHint;
    private LinearLayoutManager layoutManager;
    private YXImgListAdapter adapter;
    private SkeletonScreen skeletonScreen;

    private LinearLayout headView;
    private TextView searchText;
    /**
     * The next page number for loadMore. It is set to 2 after any page-1 load and incremented only
     * on a successful load-more, so a failed load-more retries the same page.
     */
    private int pageIndex;
    /**
     * Set in refreshData's success callback and read in its delayed runnable to report how many
     * items are new.
     */
    private int newItemCount;

    /**
     * Read from the "cname" and "code" arguments in onAttach. Both stay null when no arguments
     * were given and are passed to every request as-is.
     */
    private String categoryName;
    private String categoryCode;

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dismissPopup must run before initListeners, because the listeners dereference the
        // refreshLayout, adapter and recyclerView that dismissPopup creates.
        View view = inflater.inflate(R.layout.fragment_headline_news, container, false);
        updateLanguageCode();
        dismissPopup(view);
        initListeners();
        return view;
    }

    /**
     * Reading the arguments here ensures the category is known before createContentView and any
     * lazy load issue requests.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryName = arguments.getString("cname");
            categoryCode = arguments.getString("code");
        }
    }

    /**
     * 设置栏目视频列表样式
     * @param view
     */
    private void dismissPopup(View view) {
        // A drag rate of 0.5 moves the header half as far as the finger. Over-scroll drag is
        // turned off.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new RefreshHeader(activity));

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshHint = view.findViewById(R.id.xw_refesh);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new YXImgListAdapter(R.layout.xinwen_image_list_item_new);
        adapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more starts disabled so the footer cannot trigger page requests before page 1 is
        // shown. Both first-load success paths enable it.
        adapter.setEnableLoadMore(false);

        // Ten non-shimmering placeholder rows are shown in place of the adapter until a success
        // path calls skeletonScreen.hide(). An error in loadFirstPage leaves them visible.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();

        initHeadView();

    }

    private void initHeadView() {
        // Inflated with a null parent, so the root's layout params from XML are not applied here.
        headView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout rlCet = (RelativeLayout) headView.findViewById(R.id.cet_search);
        searchText = (TextView) headView.findViewById(R.id.cet_search_tv);
        rlCet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears any refresh-count or error message left from an earlier visit each time the
        // fragment resumes.
        refreshHint.setVisibility(View.GONE);
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the position is ignored. Otherwise the entity is opened and
                // recorded as read, and notifyItemChanged rebinds only that row so it reflects the
                // new record.
                YXVideoListEntity newsListEntity = (YXVideoListEntity) adapter.getItem(position);
                if (newsListEntity == null) {
                    return;
                }

                RouterUtils.openEntity(newsListEntity);
                ReadRecordUtil.addRecord(newsListEntity.getId());

                adapter.notifyItemChanged(position);
            }
        });
    }

    private void loadMore() {
        new GetYXImgListApi(activity)
                .fetchYxImgList(pageIndex, categoryCode, categoryName,languageCode, new CallBack<List<YXVideoListEntity>>() {
                    @Override
                    public void onSuccess(List<YXVideoListEntity> newsEntityList) {
                        adapter.addData(newsEntityList);
                        pageIndex += 1;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // NO_DATA ends paging for good via loadMoreEnd. Other errors mark the
                        // footer as failed so the user can retry the same page, and show the error
                        // in the hint view.
                        if (e.getCode() == FactoryException.NO_DATA) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreFail();
                            NetUtil.showError(refreshHint, activity, e);
                        }
                    }
                });
    }

    private void refreshData(@NonNull final RefreshLayout refreshLayout) {
        // Captured before the request so the success path can compute how much of the one-second
        // minimum is still left.
        final long startTime = System.currentTimeMillis();
        GetYXImgListApi api = new GetYXImgListApi(activity);
        api.setCacheEnabled(true);
        api.fetchYxImgList(1, categoryCode, categoryName, languageCode,new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.showError(refreshHint, activity, e);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<YXVideoListEntity> newsEntityList) {
                skeletonScreen.hide();

                adapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                newItemCount = 0;
                List<YXVideoListEntity> itemList = adapter.getData();
                // Counts the response items not already in the adapter, using the entity's equals.
                // Example: the adapter holds ten items and the response has ten, three of them
                // unseen, so newItemCount becomes 3. The count must happen before setNewData
                // replaces the list being compared against.
                for (int i = 0; i < newsEntityList.size(); i++) {
                    if (!itemList.contains(newsEntityList.get(i))) {
                        newItemCount++;
                    }
                }

                adapter.setNewData(newsEntityList);
                // keep the refresh animation visible for at least one second
                refreshHint.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishRefresh(0);
                        NetUtil.showRefreshCount(refreshHint, activity, newItemCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - startTime)));
                // Runs at once, not inside the delayed runnable, so a load-more during the delay
                // already asks for page 2.
                pageIndex = 2;
            }
        });
    }

    /**
     * The cached list is shown and autoRefresh starts a network refresh. Load-more is then
     * switched off again, so paging stays disabled until refreshData succeeds and re-enables it. A
     * cache error loads page 1 from the network instead.
     */
    @Override
    protected void lazyLoad() {

        new GetYXImgListApi(activity)
                .loadCachedYxImgList(categoryCode, categoryName,languageCode, new CallBack<List<YXVideoListEntity>>() {
                    @Override
                    public void onSuccess(List<YXVideoListEntity> newsEntityList) {
                        adapter.setEnableLoadMore(true);
                        adapter.setNewData(newsEntityList);
                        skeletonScreen.hide();
                        refreshLayout.autoRefresh();
                        adapter.setEnableLoadMore(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFirstPage();
                    }


                });
    }

    /**
     * Does the same as refreshData's success path, but without counting new items or showing the
     * refresh hint. On error the skeleton stays and only the error message is shown.
     */
    private void loadFirstPage() {
        GetYXImgListApi api = new GetYXImgListApi(this.activity);
        api.setCacheEnabled(true);
        api.fetchYxImgList(1, categoryCode, categoryName,languageCode, new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> newsEntityList) {
                adapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                skeletonScreen.hide();
                adapter.setNewData(newsEntityList);
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                setBlocked(false);
                NetUtil.showError(refreshHint, activity, e);
            }
        });
    }

    @Override
    protected void lazyUnload() {
        // Shares loadFirstPage with lazyLoad's fallback, so this path goes straight to the network
        // and skips the cache.
        loadFirstPage();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The views exist only after createContentView. When they do, the list returns to the top
        // and autoRefresh fires onRefresh, which runs refreshData.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
