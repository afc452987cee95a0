/*
 * Shows news results for a search word. A page-one request fills the list and builds header views
 * for a matched channel and two horizontal lists. Pull-to-refresh reloads page one, and scrolling
 * to the end fetches the next page; after each success, pageNumber holds the next page to ask for.
 * Hot words arrive as a sticky EventBus event and may be slotted into page one. Subscription
 * changes, made from this header or elsewhere, come back as events that repaint the subscribe
 * button.
 */
package com.calbedor.bj.zxs.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.HotWordsEntity;
import com.api.entity.NewsListEntity;
import com.api.entity.SearchListEntity;
import com.api.entity.SubscribeEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetSearchListApi;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.HMActivity;
import com.calbedor.bj.zxs.adapter.HorizontalItemListAdapter;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.adapter.SearchZdAdapter;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索结果新闻列表Fragment
 */
public class NewsSearchListFragment extends BaseSearchFragment {

    /**
     * Filled only by onHotWordsEvent. Until such an event arrives it stays empty and no hot-word
     * row is inserted.
     */
    private List<HotWordsEntity> hotWords = new ArrayList<>();

    private List<NewsListEntity> newsList = new ArrayList<>();

    /**
     * True when the header channel is the home channel, in which case the subscribe button only
     * shows a toast instead of toggling.
     */
    private boolean ownChannel;

    /**
     * Set only after the channel header has been added. onCancelSubscribeEvent checks it so it
     * does not repaint a button that is not on screen.
     */
    private boolean headerShown;

    private int pageNumber;

    private View headerView;

    private ImageView headerLogo;

    private TextView headerName;

    private TextView subscribeButton;

    /**
     * Mirrors what subscribeButton currently shows, so a click knows whether to subscribe or
     * unsubscribe.
     */
    private boolean subscribed;

    private SubscribeEntity subscribeEntity;

    /**
     * The result of the last successful page-one request, or null after a no-result error.
     * addHeaders and the header click handlers read it.
     */
    private SearchListEntity searchResult;

    public static NewsSearchListFragment newInstance(String searchword, String searchType) {
        Bundle args = new Bundle();
        NewsSearchListFragment fragment = new NewsSearchListFragment();
        // This key matches the one BaseSearchFragment.onAttach reads back into searchType.
        args.putString("mSearchType", searchType);
        args.putString("searchword", searchword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering here lets EventBus deliver the sticky hot-words event at once, before the
        // first search builds its rows.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initAdapter() {
        adapter = new NewsListAdapter(newsList, activity, "SEARCH_LIST");
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.setEnableLoadMore(false);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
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
                List<NewsListEntity> news = adapter.getData();
                // A position at or past the data size is dropped before get(), so it cannot index
                // out of range.
                if (news.size() <= position) {
                    return;
                }
                if (position >= 0) {
                    NewsListEntity item = news.get(position);
                    RouterUtils.openNewsList(activity, item);
                    if (!StringUtil.isEmpty(item.getId())) {
                        ReadRecordUtil.save(item.getId());
                        // Adapter positions include header views, so the data index is shifted by
                        // the header count. With three headers, data item 0 is redrawn at adapter
                        // position 3.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_logo_speak:
                        if (!NetWorkUtil.isNetworkAvailable(activity)) {
                            ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
                        } else {
                            if (adapter.getData().size() > position) {
                                // Plays from the tapped row to the end of the loaded data. For 20
                                // rows and a tap on row 5, that is rows 5 through 19.
                                TextSpeechManager.INSTANCE.loadAndPlay(adapter.getData().subList(position, adapter.getData().size()),
                                        pageNumber, "SEARCH_LIST", searchedKeyword, "", searchType, 8);
                            }
                            ((BaseActivity) activity).toggleSpeakControls(true, false);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Shows loading and hides any earlier empty state before the request, so a retry tap on
        // the empty view gives visible feedback.
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Fixes the word for this result set. Refresh, load more, speech and the horizontal list
        // adapter all use searchedKeyword, not keyword.
        searchedKeyword = keyword;
        new GetSearchListApi(activity).getSearchList(1, searchType, locale, searchedKeyword, null, new CallBack<SearchListEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<NewsListEntity> newsListEntitySearchListEntity) {
                pageNumber = 1;
                searchResult = newsListEntitySearchListEntity;
                addHeaders();
                setBlocked(true);
                setDispatchReady(false);
                newsList.clear();
                newsList.addAll(insertHotWords(newsListEntitySearchListEntity));
                adapter.setNewData(newsList);
                // Leaves pageNumber at 2, so the first load-more asks for the second page.
                pageNumber = 2;
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                setDispatchReady(false);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // Code 6 means no results and shows the no-result state, without an earlier word's
                // rows and headers. Any other error shows the no-network state. Load more treats
                // code 6 as the end of paging.
                if (e.getCode() == FactoryException.NO_DATA) {
                    searchResult = null;
                    addHeaders();
                    newsList.clear();
                    adapter.setNewData(newsList);
                    emptyImage.setImageResource(R.drawable.no_search);
                    emptyText.setText(activity.getResources().getString(R.string.no_search_result));
                } else {
                    emptyImage.setImageResource(R.drawable.nonetwork);
                    emptyText.setText(activity.getResources().getString(R.string.nonetwork));
                }
            }
        });
        // Tapping the empty or no-network view repeats the whole search. The listener is set again
        // on every call.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lazyLoad();
            }
        });
    }

    /**
     * 插入一个带hotword的数据。
     */
    private List<NewsListEntity> insertHotWords(SearchListEntity<NewsListEntity> result) {
        List<NewsListEntity> list = result.getList();

        // The hot-word row is added only when hot words exist, the search type is
        // "titleandcontent" and the page has at least 15 rows. With 20 rows, it lands at index 8
        // and becomes the ninth of 21 items.
        if (hotWords.size() > 0 && "titleandcontent".equals(searchType) && list.size() >= 15) {
            NewsListEntity hotwords = new NewsListEntity();
            hotwords.setClassify("hotWord");
            hotwords.setHotWordList(hotWords);
            list.add(8, hotwords);
        }
        return list;
    }

    @Override
    public void lazyUnload() {
        lazyLoad();
    }

    /**
     * 添加header
     */
    private void addHeaders() {
        // Headers are cleared first because this runs on every page-one load and refresh;
        // otherwise each run would stack another copy. headerShown is reset with them, so
        // subscription events are ignored while no channel header is shown.
        adapter.removeAllHeaderView();
        headerShown = false;
        if (searchResult == null) {
            return;
        }
        final SearchListEntity.HmMsgBean hmMsg = searchResult.getHmMsg();
        if (hmMsg != null) {
            // The header view is inflated once and then reused across results. Only its content is
            // filled in here.
            initHeaderView();
            List<SubscribeEntity> siteModels = SubscribeDataManager.getInstance().getHuameiList();

            // Matched by cname. If nothing matches, subscribeEntity stays null and the subscribe
            // button is hidden.
            subscribeEntity = null;
            for (SubscribeEntity entity : siteModels) {
                if (entity.getCname().equals(hmMsg.getCname())) {
                    subscribeEntity = entity;
                    break;
                }
            }
            subscribeButton.setVisibility(subscribeEntity == null ? View.GONE : View.VISIBLE);

            GlideHelper.loadImageNoAnimate(activity, hmMsg.getLogo(), headerLogo);
            headerName.setText(hmMsg.getName());
            // The badge beside the name shows only when the flag is exactly "y".
            headerView.findViewById(R.id.iv_icon_v).setVisibility("y"
                    .equals(hmMsg.getIsV()) ? View.VISIBLE : View.GONE);

            // The button look and the subscribed flag are set together from the manager's current
            // state, the same way onCancelSubscribeEvent does it.
            if (SubscribeDataManager.getInstance().isSubscribed(subscribeEntity)) {
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_grey));
                subscribeButton.setText(getResources().getString(R.string.cancel_dy));
                subscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
                subscribed = true;
            } else {
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_red));
                subscribeButton.setText(getResources().getString(R.string.tosubscribeto));
                subscribeButton.setTextColor(getResources().getColor(cn.jzvd.R.color.color_d8413a));
                subscribed = false;
            }

            ownChannel = SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(hmMsg.getCname());
            adapter.addHeaderView(headerView);
            headerShown = true;
        }
        // Header order follows the calls: the channel header, then this horizontal list, then the
        // second list and its divider. The local adapter shadows the field, which is why
        // this.adapter is used when adding the header.
        if (searchResult.getHmList() != null && searchResult.getHmList().size() > 0) {
            RecyclerView rv = new RecyclerView(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rv.setLayoutParams(lp);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            HorizontalItemListAdapter adapter = new HorizontalItemListAdapter(searchResult.getHmList(), activity);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Item taps open the header channel's page by its cname, whatever item was
                    // tapped. With no channel message there is no page to open.
                    if (hmMsg == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, HMActivity.class);
                    intent.putExtra("cname", hmMsg.getCname());
                    activity.startActivity(intent);
                }
            });
            this.adapter.addHeaderView(rv);
        }
        if (searchResult.getZdList() != null && searchResult.getZdList().size() > 0) {
            RecyclerView rv = new RecyclerView(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rv.setLayoutParams(lp);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            SearchZdAdapter adapter = new SearchZdAdapter(searchResult.getZdList(), searchedKeyword);
            rv.setAdapter(adapter);
            View divider = new View(activity);
            // A 1dp line, converted to pixels for the screen density, separates these headers from
            // the news rows.
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(activity, 1.0f)));
            divider.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.mainbackground2_skin));
            this.adapter.addHeaderView(rv);
            this.adapter.addHeaderView(divider);
        }
    }

    /**
     * 初始化headerView
     */
    private void initHeaderView() {
        // Called from addHeaders on every result that has a channel. After the first inflation it
        // returns at once, so the listeners below are attached only once.
        if (headerView != null) {
            return;
        }
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_huamei_search, null);
        headerLogo = headerView.findViewById(R.id.hm_theme_logo);
        headerName = headerView.findViewById(R.id.hm_theme_name);
        subscribeButton = headerView.findViewById(R.id.hm_theme_dy);
        headerLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These handlers read searchResult at click time instead of capturing it, so they
                // follow the latest result.
                if (searchResult == null) {
                    return;
                }
                Intent intent = new Intent(activity, HMActivity.class);
                intent.putExtra("cname", searchResult.getHmMsg().getCname());
                activity.startActivity(intent);
            }
        });
        headerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchResult == null) {
                    return;
                }
                Intent intent = new Intent(activity, HMActivity.class);
                intent.putExtra("cname", searchResult.getHmMsg().getCname());
                activity.startActivity(intent);
            }
        });
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the own channel there is only a toast and no state change. Otherwise the
                // manager is updated, the button is repainted and an event is posted. This
                // fragment is registered too, so it receives that event and repaints the button
                // from the manager again.
                if (ownChannel) {
                    ToastUtils.showSubscribeToast(activity, 2);
                } else {
                    if (subscribed) {
                        SubscribeDataManager.getInstance().unsubscribe(subscribeEntity);
                        ToastUtils.showSubscribeToast(activity, 1);
                        subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_red));
                        subscribeButton.setText(getResources().getString(R.string.tosubscribeto));
                        subscribeButton.setTextColor(getResources().getColor(cn.jzvd.R.color.color_d8413a));
                        EventBus.getDefault().post(new CancelDingYueEvent(null, false));
                    } else {
                        ToastUtils.showSubscribeToast(activity, 0);
                        SubscribeDataManager.getInstance().subscribe(subscribeEntity);
                        subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_grey));
                        subscribeButton.setText(getResources().getString(R.string.cancel_dy));
                        subscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
                        EventBus.getDefault().post(new CancelDingYueEvent(null));
                    }
                    // Flipped after both branches, so the next click performs the opposite action.
                    subscribed = !subscribed;
                }
            }
        });
    }

    private void loadMore() {
        // Asks for pageNumber and increments it only on success, so a failed page is requested
        // again on the next load-more.
        new GetSearchListApi(activity).getSearchList(pageNumber, searchType, locale, searchedKeyword,
                newsList, new CallBack<SearchListEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<NewsListEntity> newsListEntityTRSNewsResult) {
                adapter.addData(newsListEntityTRSNewsResult.getList());
                pageNumber++;
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // No data marks the end of results. Any other error leaves the footer in its
                // failed state.
                if (e.getCode() == FactoryException.NO_DATA) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void refresh() {
        new GetSearchListApi(activity).getSearchList(1, searchType, locale, searchedKeyword,
                null, new CallBack<SearchListEntity<NewsListEntity>>() {
            @Override
            public void onSuccess(SearchListEntity<NewsListEntity> newsListEntityTRSNewsResult) {

                // Clears the rows and rebuilds them from page one, resetting pageNumber to 2. On
                // error the old rows stay and only the refresh spinner stops.
                newsList.clear();
                searchResult = newsListEntityTRSNewsResult;
                addHeaders();
                setBlocked(true);
                setDispatchReady(false);
                newsList.addAll(insertHotWords(newsListEntityTRSNewsResult));
                adapter.setNewData(newsList);
                pageNumber = 2;
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                refreshLayout.finishRefresh();
                setDispatchReady(false);
            }
        });
    }


    /**
     * 取消订阅后更新数据
     */
    @Subscribe
    public void onCancelSubscribeEvent(CancelDingYueEvent event) {
        // Skipped before the adapter exists or while no channel header is shown, since
        // subscribeButton may then be unset or off screen.
        if (adapter == null || !headerShown) {
            return;
        }

        if (SubscribeDataManager.getInstance().isSubscribed(subscribeEntity)) {
            subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_grey));
            subscribeButton.setText(getResources().getString(R.string.cancel_dy));
            subscribeButton.setTextColor(getResources().getColor(R.color.color_626262));
            subscribed = true;
        } else {
            subscribeButton.setBackground(getResources().getDrawable(R.drawable.bg_detail_dy_shape_red));
            subscribeButton.setText(getResources().getString(R.string.tosubscribeto));
            subscribeButton.setTextColor(getResources().getColor(cn.jzvd.R.color.color_d8413a));
            subscribed = false;
        }
    }

    @Subscribe(sticky = true)
    public void onHotWordsEvent(List<HotWordsEntity> hotWords) {
        // Copies the event's list into the field instead of keeping it. New words take effect on
        // the next page-one load or refresh.
        this.hotWords.clear();
        this.hotWords.addAll(hotWords);
    }
}
