/*
 * Shows picture news in a RecyclerView inside a pull-to-refresh layout, with paging by load-more.
 * On the first lazy load it shows cached items and then starts a refresh; if the cache read fails
 * it requests page 1 directly. A refresh replaces the data with page 1, counts the items that are
 * new, resets nextPage to 2 and then inserts a sub-channel row. Load-more appends the page held in
 * nextPage. The views must be bound in createContentView before setListeners runs, because the
 * listeners are attached to the fields set there.
 */
package com.calbedor.bj.zxs.fragment.news;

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
import com.api.entity.ImgListEntity;
import com.api.entity.NewsSubChannelEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetPicListApi;
import com.api.service.GetSubChannelListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.adapter.NewsImgListAdapter;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.List;

public class NewsImgListFragment extends BaseLazyFragment {

    private RecyclerView recyclerView;
    private TextView tipView;
    private NewsImgListAdapter imgListAdapter;
    private SkeletonScreen skeletonScreen;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Page that the next load-more request asks for. It is set to 2 once page 1 has loaded and
     * advances only on success, so a failed page is requested again on retry.
     */
    private int nextPage;
    private boolean hasLoaded = false;
    /**
     * Count of items in the latest page-1 response that were not already shown. It is computed
     * before the data is replaced and displayed after the delayed refresh finish.
     */
    private int newItemCount;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_headline_news, container, false);
        // Refreshes languageCode, which every picture-list request in this class sends.
        updateLanguageCode();
        dismissPopup(view);
        // Must follow dismissPopup, which assigns refreshLayout, recyclerView and imgListAdapter;
        // otherwise the listeners would be set on null fields.
        setListeners();

        return view;
    }

    private void dismissPopup(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tipView = (TextView) view.findViewById(R.id.xw_refesh);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; the skeleton rows stand in for it until skeletonScreen.hide()
        // is called after the first result.
        imgListAdapter = new NewsImgListAdapter(null);

        // Binds ten static placeholder rows (no shimmer) to the RecyclerView in place of
        // imgListAdapter.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(imgListAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();

        initRefreshLayout(view);

    }

    private void initRefreshLayout(View view) {

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);

        RefreshHeader refreshHeader = new RefreshHeader(activity);
        refreshLayout.setRefreshHeader(refreshHeader);
        imgListAdapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more stays off until page 1 has loaded, so nextPage is already 2 before the first
        // loadMore call.
        imgListAdapter.setEnableLoadMore(false);
    }

    private void setListeners() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });

        imgListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);


        imgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored, so nothing is opened or recorded.
                ImgListEntity imgListEntity = (ImgListEntity) adapter.getItem(position);
                if (imgListEntity == null) {
                    return;
                }
                RouterUtils.openEntity(imgListEntity);
                if (!StringUtil.isEmpty(imgListEntity.getId())) {
                    ReadRecordUtil.saveReadId(imgListEntity.getId());
                    // The click position counts data items only, while notifyItemChanged needs the
                    // RecyclerView position. Adding the header count fixes this: with one header,
                    // data item 3 is redrawn at position 4 and now shows as read.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
    }

    private void loadMore() {
        new GetPicListApi(activity).getPicList(languageCode, nextPage, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                imgListAdapter.addData(imgListEntities);
                // Advances the page only after the data is appended, so an error leaves nextPage
                // pointing at the page that failed.
                nextPage ++;
                imgListAdapter.loadMoreComplete();  // Set up loading complete
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA means there are no more pages, so load-more ends for good. Any other
                // error marks the load as failed so the footer can retry, and the error is shown
                // in tipView.
                if (e.getCode() == FactoryException.NO_DATA) {
                    imgListAdapter.loadMoreEnd(); // Set up loading end
                } else {
                    imgListAdapter.loadMoreFail(); // Set loading failure
                    NetUtil.showError(tipView, activity, e);
                }
            }
        });
    }

    /**
     * request page 1
     */
    private void refreshData(@NonNull final RefreshLayout refreshLayout) {
        // Used later to keep the refresh header visible for at least one second.
        final long startTime = System.currentTimeMillis();

        GetPicListApi getPicListApi = new GetPicListApi(activity);
        getPicListApi.setCacheEnabled(true);
        getPicListApi.getPicList(languageCode, 1, new  CallBack<List<ImgListEntity>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                NetUtil.showError(tipView, activity, e);
                setDispatchReady(false);
            }

            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {

                skeletonScreen.hide();
                imgListAdapter.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                newItemCount = 0;

                List<ImgListEntity> datas = imgListAdapter.getData();
                // Must run before setNewData replaces the list that datas refers to, and it
                // depends on ImgListEntity equality. For example, if A, B, C are shown and the
                // response is B, C, D, E, newItemCount becomes 2.
                for (int i = 0; i < imgListEntities.size(); i++) {
                    if (!datas.contains(imgListEntities.get(i))) {
                        newItemCount ++;
                    }
                }
                imgListAdapter.setNewData(imgListEntities);

                // The delay is 1000 ms minus the request time, with a floor of zero. A 300 ms
                // request waits 700 ms; a 1500 ms request finishes at once.
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Finish the refresh no sooner than one second after the request started
                        refreshLayout.finishRefresh(0);
                        // Display the number of refreshed news
                        NetUtil.showRefreshCount(tipView, activity, newItemCount);
                    }
                }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - startTime)));

                // Page 1 is now the adapter's content, so load-more continues from page 2.
                nextPage = 2;

                // The sub-channel row is inserted only after setNewData; if it were inserted
                // earlier, setNewData would discard it.
                loadSubChannelList(imgListEntities);
            }
        });
    }

    @Override
    protected void lazyLoad() {

        // Show cached data first; falls back to the first page request on error
        new GetPicListApi(activity).getPicListFromCache(languageCode, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(final List<ImgListEntity> imgListEntities) {

                    imgListAdapter.setNewData(imgListEntities);
                    skeletonScreen.hide();
                    // autoRefresh triggers onRefresh, which fetches page 1 and turns load-more
                    // back on. Until then load-more stays off, so loadMore cannot run with an
                    // unset nextPage over cached data.
                    refreshLayout.autoRefresh();
                    imgListAdapter.setEnableLoadMore(false);

                    //Try to load from cache initially
                    new GetSubChannelListApi(activity).getSubChannelListCache("tp", new CallBack<List<NewsSubChannelEntity>>() {
                        @Override
                        public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                            if (subChannelEntities.size() > 0) {
                                ImgListEntity imgListEntity = new ImgListEntity();
                                imgListEntity.setClassify("sub_channel_list");
                                imgListEntity.setSubChannelEntityList(subChannelEntities);
                                insertSubChannelEntity(imgListEntities,subChannelEntities.get(0).getOrder(),imgListEntity);
                            }
                        }

                        @Override
                        public void onError(ApiException e) { }
                    });

            }

            @Override
            public void onError(ApiException e) {
                // Without cached data, page 1 is requested directly; no refresh animation is
                // shown.
                loadFirstPage();
            }
        });
    }

    /**
     * request page 1
     */
    private void loadFirstPage() {
        // Unlike refreshData, this shows no refresh header, no new-item count and no sub-channel
        // row.
        GetPicListApi imgListApi = new GetPicListApi(activity);
        imgListApi.setCacheEnabled(true);
        imgListApi.getPicList(languageCode, 1, new CallBack<List<ImgListEntity>>() {
            @Override
            public void onSuccess(List<ImgListEntity> imgListEntities) {
                setBlocked(true);
                setDispatchReady(false);

                skeletonScreen.hide();
                imgListAdapter.setNewData(imgListEntities);
                imgListAdapter.setEnableLoadMore(true);
                nextPage = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                setBlocked(false);
                NetUtil.showError(tipView, activity, e);
            }
        });
    }


    /**
     * Get initial subchannel data
     */
    private void loadSubChannelList(final List<ImgListEntity> imgListEntities) {
        GetSubChannelListApi api = new GetSubChannelListApi(activity);
        api.setCacheEnabled(true);
        // The sub-channel list is requested for the fixed channel key tp, not for languageCode.
        api.getSubChannelList("tp", new CallBack<List<NewsSubChannelEntity>>() {
            @Override
            public void onSuccess(List<NewsSubChannelEntity> subChannelEntities) {
                if (subChannelEntities.size() > 0) {
                    ImgListEntity imgListEntity = new ImgListEntity();
                    imgListEntity.setSubChannelEntityList(subChannelEntities);
                    imgListEntity.setClassify("sub_channel_list");
                    insertSubChannelEntity(imgListEntities, subChannelEntities.get(0).getOrder(), imgListEntity);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void lazyUnload() {
        // Reloads page 1 when the fragment is lazily unloaded.
        loadFirstPage();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // onPrepare can run before createContentView has bound the views; the null check skips the
        // scroll and refresh in that case.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    public void insertSubChannelEntity(List<ImgListEntity> imgEntityList, int position,
                                       ImgListEntity newsItemBean) {
        // Inserts at a data index, not a RecyclerView position. The index is passed to the adapter
        // unchecked, so it must lie within the current data size.
        imgListAdapter.addData(position, newsItemBean);
    }
}
