/*
 * Shows a list from the image-list service with a search header, a placeholder skeleton,
 * pull-to-refresh and load-more. createContentView sets up the views and then the listeners; data
 * comes in through the lazy-load hooks. lazyLoad tries the cached list first and, if that fails,
 * requests page 1 from the network. A refresh or a first-page request replaces the list and sets
 * pageIndex to 2, and each load-more asks for pageIndex and advances it on success. After a
 * refresh, the number of newly seen items appears in refreshHint, held back so the refresh
 * animation lasts at least one second.
 */
package com.calbedor.bj.zxs.fragment.ecns;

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
import com.api.service.GetEcnsImageListApi;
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


public class EcnsImageListFragment extends BaseLazyFragment {

    private LinearLayout headView;
    private RecyclerView recyclerView;
    private YXImgListAdapter imageAdapter;
    private LinearLayoutManager layoutManager;
    private TextView refreshHint;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts at 0 and is set to 2 only after a network page-1 load succeeds. Load-more stays
     * disabled until then, so page 0 is never requested.
     */
    private int pageIndex;
    private String code;
    private String cname;
    private TextView searchTextView;
    private SkeletonScreen skeletonScreen;
    /**
     * Kept in a field so the delayed Runnable in refreshData can read the count worked out in
     * onSuccess.
     */
    private int newItemCount;
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // dismissPopup must find the views before initListeners attaches listeners to
        // refreshLayout, imageAdapter and recyclerView.
        View view = inflater.inflate(R.layout.fragment_headline_news, container, false);
        updateLanguageCode();
        dismissPopup(view);
        initListeners();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cname = arguments.getString("cname");
            code = arguments.getString("code");
        }
    }

    /**
     * Sets up the refresh layout, the RecyclerView and the adapter. The skeleton is bound with
     * imageAdapter as the real adapter, which it puts back when hide() is called.
     */
    private void dismissPopup(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        RefreshHeader refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshHint = view.findViewById(R.id.xw_refesh);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new YXImgListAdapter(R.layout.xinwen_image_list_item_new);
        imageAdapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more stays off while the skeleton rows fill the list. It is turned on only after
        // real data arrives.
        imageAdapter.setEnableLoadMore(false);

        // Placeholder skeleton shown until the first data arrives
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(imageAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();

        // Runs after imageAdapter exists because the header is added to it. The header shifts
        // adapter positions by one.
        initHeadView();
    }

    private void initHeadView() {
        headView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.headview_new, null);
        RelativeLayout sousuo = headView.findViewById(R.id.cet_search);
        searchTextView = headView.findViewById(R.id.cet_search_tv);
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, NewsSearchActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        imageAdapter.addHeaderView(headView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any tip left from an earlier refresh or error when the fragment comes back into
        // view.
        refreshHint.setVisibility(View.GONE);
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });

        imageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YXVideoListEntity item = (YXVideoListEntity) adapter.getItem(position);
                // getItem can return null for a position outside the data, so the click is ignored
                // then.
                if (item == null) return;
                RouterUtils.openEntity(item);
                ReadRecordUtil.saveRecord(item.getId());
                // getItem's position does not count headers, but notifyItemChanged does. With one
                // header, item 0 is adapter position 1, so the row is bound again after its read
                // record is saved.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    /**
     * Appends page pageIndex and advances it only on success. NO_DATA ends load-more. Other errors
     * mark the footer as failed so the page can be retried, and show an error tip in refreshHint.
     */
    private void loadMoreData() {
        GetEcnsImageListApi api = new GetEcnsImageListApi(activity);
        api.fetchImageList(pageIndex, new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> result) {
                imageAdapter.addData(result);
                pageIndex ++;
                imageAdapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // Error code 6: no more data
                if (e.getCode() == FactoryException.NO_DATA) {
                    imageAdapter.loadMoreEnd();
                } else {
                    imageAdapter.loadMoreFail();
                    NetUtil.showErrorTip(refreshHint, activity, e);
                }
            }
        });
    }

    private void refreshData(@NonNull RefreshLayout refreshLayout) {
        // Taken before the request so the delay can cover the time the request itself took.
        final long startTime = System.currentTimeMillis();
        GetEcnsImageListApi api = new GetEcnsImageListApi(activity);
        api.setCacheEnabled(true);
        api.fetchImageList(1, new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> result) {
                skeletonScreen.hide();
                imageAdapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                newItemCount = 0;
                List<YXVideoListEntity> data = imageAdapter.getData();
                // Counts results that are not already in the list, using equals through contains.
                // For example, shown A, B, C and result D, A, B gives newItemCount 1. This must
                // run before setNewData replaces the list.
                for (int i = 0; i < result.size(); i++) {
                    if (!data.contains(result.get(i))) {
                        newItemCount ++;
                    }
                }
                imageAdapter.setNewData(result);
                // Keep the refresh animation visible for at least one second
                refreshHint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(0);
                        NetUtil.showUpdateCountTip(refreshHint,activity, newItemCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - startTime)));
                // Set right away, not inside the delayed Runnable, so a load-more started during
                // the delay already asks for page 2.
                pageIndex = 2;
            }
            @Override
            public void onError(ApiException e) {
                // On error the refresh stops at once, with no minimum duration.
                refreshLayout.finishRefresh();
                NetUtil.showErrorTip(refreshHint, activity, e);
                setDispatchReady(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        GetEcnsImageListApi api = new GetEcnsImageListApi(activity);
        api.loadCachedImageList(new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> result) {
                imageAdapter.setEnableLoadMore(true);
                imageAdapter.setNewData(result);
                skeletonScreen.hide();
                refreshLayout.autoRefresh();
                imageAdapter.setEnableLoadMore(false);
            }

            @Override
            public void onError(ApiException e) {
                // If the cache gives nothing or fails, page 1 is requested from the network
                // instead.
                requestFirstPage();
            }
        });

    }

    /**
     * Loads page 1 without the refresh animation or a new-item count. On error, hide() is not
     * called, so the skeleton stays in place while the error tip shows.
     */
    private void requestFirstPage() {
        GetEcnsImageListApi api = new GetEcnsImageListApi(activity);
        api.setCacheEnabled(true);
        api.fetchImageList(1, new CallBack<List<YXVideoListEntity>>() {
            @Override
            public void onSuccess(List<YXVideoListEntity> result) {
                imageAdapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                skeletonScreen.hide();
                imageAdapter.setNewData(result);
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                setBlocked(false);
                NetUtil.showErrorTip(refreshHint, activity, e);
            }
        });
    }

    @Override
    protected void lazyUnload() {
        requestFirstPage();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // recyclerView is null until the content view has been created, so before that this only
        // runs the superclass step.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
