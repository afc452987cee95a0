/*
 * Shows the live-stream results of a search as a paged list with pull-to-refresh, load-more and a
 * retry view. lazyLoad runs the first query for the current keyword and copies that keyword into
 * searchedKeyword. refreshList and loadMoreList then reuse the copied keyword, so later edits to
 * keyword take effect only on the next lazyLoad. All three share liveList and the page counter: a
 * first-page success resets page to 2, and each load-more success increments it. Tapping a row
 * opens one of two screens, chosen by its classify value, and marks the row as read.
 */
package com.calbedor.bj.zxs.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetSearchListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.LiveChannelListActivity;
import com.calbedor.bj.zxs.adapter.NewsLiveListAdapter;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播搜索结果
 */
public class SearchLiveListFragment extends BaseSearchFragment {
    /**
     * Backing list given to the adapter. First-page results clear and refill this same instance
     * and pass it to setNewData again, so the adapter and this field keep pointing at one list.
     */
    private List<LiveListEntity> liveList = new ArrayList<>();
    /**
     * Next page number to request. lazyLoad and refreshList ask for page 1 with a literal, so
     * after a first page arrives this holds 2.
     */
    private int page = 1;
    private NewsLiveListAdapter adapter2;

    public static SearchLiveListFragment newInstance(String searchWord) {
        Bundle bundle = new Bundle();
        SearchLiveListFragment fragment = new SearchLiveListFragment();
        bundle.putString("mSearchType", "live");
        bundle.putString("searchword", searchWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAdapter() {
        adapter2 = new NewsLiveListAdapter(activity, liveList);
        adapter2.setLoadMoreView(new LoadMoreFooter());
        // Load-more stays off until a first page has loaded, and both first-page success handlers
        // turn it on, so an empty or failed search never reaches loadMoreList.
        adapter2.setEnableLoadMore(false);
        adapter2.bindToRecyclerView(recyclerView);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreList();
            }
        }, recyclerView);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListEntity entity = (LiveListEntity) adapter.getData().get(position);
                // Rows classified "zb" or "zbdlf" open LiveActivity for that single stream with
                // its id and status. Every other classify value opens LiveChannelListActivity for
                // the topic in liveTopicId, with its share fields and the review flag set.
                if ("zb".equals(entity.classify) || "zbdlf".equals(entity.classify)) {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", entity.id);
                    intent.putExtra("picture", entity.picture);
                    intent.putExtra("title", entity.title);
                    intent.putExtra("pubtime", entity.pubtime);
                    intent.putExtra("source", "");
                    intent.putExtra("live_status", entity.status);
                    intent.putExtra("classify", entity.classify);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LiveChannelListActivity.class);
                    intent.putExtra("title", entity.title);
                    intent.putExtra("zbtopic", entity.liveTopicId);
                    intent.putExtra("isZbList", true);
                    intent.putExtra("shareTitle", entity.shareTitle);
                    intent.putExtra("shareUrl", entity.shareUrl);
                    intent.putExtra("shrPic", entity.shrPic);
                    intent.putExtra("isFromLiveReview", true);
                    startActivity(intent);
                }
                // The activity starts in either case, but the read record is saved and the row
                // redrawn only when the entry has an id.
                if (!StringUtil.isEmpty(entity.getId())) {
                    ReadRecordUtil.saveReadRecord(entity.getId());
                    // getData() is indexed without headers, but the RecyclerView counts them, so
                    // the header count is added. For example, with one header, data position 3
                    // redraws row 4.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Tapping the empty or error view repeats the whole first-page search, including
                // showing the loading indicator.
                SearchLiveListFragment.this.lazyLoad();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void refreshList() {
        // Requests page 1 and passes null where loadMoreList passes the current list. The keyword
        // is the one last searched, not the current input.
        new GetSearchListApi(activity).getLiveSearchList(1, locale, searchedKeyword, null, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> results) {
                adapter2.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                // Clearing and refilling keeps the adapter's list instance. Page is then set to 2,
                // so the next load-more asks for the second page.
                liveList.clear();
                liveList.addAll(results);
                adapter2.setNewData(liveList);
                page = 2;
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                setDispatchReady(false);
            }
        });
    }

    private void loadMoreList() {
        new GetSearchListApi(activity).getLiveSearchList(page, locale, searchedKeyword, liveList, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> results) {
                // page advances only on success, so a failed page is requested again with the same
                // number when the footer retries.
                adapter2.addData(results);
                page++;
                adapter2.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA means the results are exhausted, so the footer shows its end state and
                // stops asking. Any other error shows the footer's retry state.
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter2.loadMoreEnd();
                } else {
                    adapter2.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // An empty or null keyword leaves the current list, searchedKeyword and views untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        searchedKeyword = keyword;
        new GetSearchListApi(activity).getLiveSearchList(1, locale, searchedKeyword, null, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> results) {
                adapter2.setEnableLoadMore(true);
                setBlocked(true);
                setDispatchReady(false);
                liveList.clear();
                liveList.addAll(results);
                adapter2.setNewData(liveList);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                page = 2;
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // NO_DATA on the first page shows the no-results image and text. Any other error
                // code falls through to the no-network image and text.
                if (e.getCode() == FactoryException.NO_DATA) {
                    emptyImage.setImageResource(R.drawable.no_search);
                    emptyText.setText(activity.getResources().getString(R.string.no_search_result));
                    return;
                }
                emptyImage.setImageResource(R.drawable.nonetwork);
                emptyText.setText(activity.getResources().getString(R.string.nonetwork));
            }
        });
    }

    @Override
    protected void lazyUnload() {
        lazyLoad();
    }
}
