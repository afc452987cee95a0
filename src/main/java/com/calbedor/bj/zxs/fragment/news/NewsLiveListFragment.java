/*
 * Shows a live-news tab: a header with an auto-scrolling strip of upcoming lives and a grid of top
 * channels, above a two-column list of live items. onAttach reads the channel name first, and
 * createContentView then builds the adapter, header, views and listeners in that order, because
 * each step uses objects made by the one before. Each load runs in two stages: GetTopOfZbApi fills
 * the header, and only on success GetLiveChannelListApi fetches page 1 of the list. The first lazy
 * load tries cached JSON and then auto-refreshes; pageIndex, shared by refresh and load-more,
 * tracks the next page to request.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.LiveChannelListEntity;
import com.api.entity.LiveListEntity;
import com.api.entity.ScrollPreLiveEntity;
import com.api.entity.TopChannelLiveEntity;
import com.api.entity.TopOfZbEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetLiveChannelListApi;
import com.api.service.GetTopOfZbApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.LiveChannelListActivity;
import com.calbedor.bj.zxs.adapter.NewsLiveListAdapter;
import com.calbedor.bj.zxs.adapter.TopGridAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.db.NetCacheManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.HeadlinesViewZb;
import com.calbedor.bj.zxs.view.LiveListDecoration;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsLiveListFragment extends BaseLazyFragment {
    /**
     * The list cache key is built from this prefix plus languageCode alone, while the top cache
     * key also appends channelName.
     */
    private static final String LIVE_CHANNEL_LIST_KEY = "getLiveChannelList?language=";
    private static final String LIVE_TOP_OF_ZB = "getLiveTop";
    private View rootView7;

    private List<TopChannelLiveEntity> topChannels = new ArrayList<>();
    private List<ScrollPreLiveEntity> preLives = new ArrayList<>();
    private List<View> preLiveViews = new ArrayList<>();

    private NewsLiveListAdapter adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page for load-more to request: it is set to 2 once page 1 is bound and increases by one
     * with each page appended.
     */
    private int pageIndex;
    private SkeletonScreen skeletonScreen;

    /**
     * Data-aware span lookup, installed by resetSpanSizeLookup only after real items replace the
     * skeleton.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * Set in the refresh success callback and read later by the delayed runnable that shows the
     * count.
     */
    private int newCount;
    private TextView tipView;
    private TopGridAdapter topGridAdapter;
    private GridView channelGrid;
    private View divider;
    private HeadlinesViewZb headlinesView;

    private Bundle arguments;
    private String channelName;
    private GetLiveChannelListApi channelListApi;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView7 = inflater.inflate(R.layout.fragment_news_live, container, false);
        // The adapter starts with no data and must exist before initHeader, which adds the header
        // view to it.
        adapter = new NewsLiveListAdapter(activity, null, true);
        updateLanguageCode();
        initHeader();
        initViews();
        initListeners();
        return rootView7;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        arguments = getArguments();
        // The channel name becomes part of the top-data cache key used by every load.
        channelName = arguments.getString("channel");
    }

    @Override
    protected void lazyLoad() {
        // The first visible load reads the cache; loadFromCache falls back to the network when the
        // cache is missing or unreadable.
        loadFromCache();
    }

    public void initViews() {
        tipView = rootView7.findViewById(R.id.xw_refesh);
        refreshLayout = rootView7.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        adapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more stays off until a page-1 network load succeeds, so the skeleton and cached
        // data never trigger page requests.
        adapter.setEnableLoadMore(false);
        recyclerView = rootView7.findViewById(R.id.recyclerView);
        // Two columns, so an item can span both (full width) or one (half width).
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Ten placeholder rows from item_skeleton_news stand in for the list until a success path
        // calls skeletonScreen.hide().
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
        // While the skeleton is shown, every row spans both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the header view, so the position is shifted to a data
                // index. Example: adapter position 3 maps to data index 2; if that item's classify
                // is the review or topic type, it takes one column and can sit beside another.
                // Out-of-range positions, such as the header (-1) or the load-more footer, take
                // the full width.
                position--;
                if (position >= 0 && adapter.getData().size() > 0 && position < adapter.getData().size()) {
                    LiveListEntity entity = adapter.getData().get(position);
                    if (GetLiveChannelListApi.reviewClassify.equals(entity.classify) || GetLiveChannelListApi.topicClassify.equals(entity.classify)) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            }
        };
        recyclerView.addItemDecoration(new LiveListDecoration(50));
        channelListApi = new GetLiveChannelListApi(activity);
    }

    /**
     * Called after each setNewData, so rows are sized by their data instead of the skeleton's
     * full-width rule.
     */
    private void resetSpanSizeLookup() {
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_top_zb, null);
        headlinesView = headerView.findViewById(R.id.zb_top_pic);
        headlinesView.setAutoScroll(true);
        ViewGroup.LayoutParams params = headlinesView.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth();
        // The banner keeps a 16:5 ratio; for example, a width of 1080 gives 1080*5/16 = 337 after
        // integer division.
        params.height = ScreenUtil.getScreenWidth() * 5 / 16;
        headlinesView.setLayoutParams(params);
        channelGrid = headerView.findViewById(R.id.zb_top_channel);
        divider = headerView.findViewById(R.id.zb_top_divider);
        adapter.addHeaderView(headerView);
        // The grid is given the topChannels list itself; bindTopData clears and refills that same
        // list and then notifies this adapter.
        topGridAdapter = new TopGridAdapter(topChannels, activity);
        channelGrid.setAdapter(topGridAdapter);

    }

    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                refreshData(refresh);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);
        channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Grid positions index topChannels directly, because the grid has no header.
                TopChannelLiveEntity entity = topChannels.get(position);
                Intent intent = new Intent(activity, LiveChannelListActivity.class);

                    // The title comes from getName when the text-font setting equals THEME_JIAN,
                    // and from getFname otherwise.
                    if(AppConstant.THEME_JIAN.equals(AppApplication.textFont)){
                        intent.putExtra("title", entity.getName());
                    }else {
                        intent.putExtra("title", entity.getFname());
                    }

                intent.putExtra("channel", entity.getCname());
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListEntity entity = (LiveListEntity) adapter.getData().get(position);
                // The classifies zb, zbdlf, review and large open the live page itself;
                // placeholder and head rows do nothing; every other classify opens a topic list
                // keyed by the item id.
                if ("zb".equals(entity.classify) || "zbdlf".equals(entity.classify)
                        || GetLiveChannelListApi.reviewClassify.equals(entity.classify)
                        || GetLiveChannelListApi.largeClassify.equals(entity.classify)) {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", entity.id);
                    intent.putExtra("picture", entity.picture);
                    intent.putExtra("title", entity.title);
                    intent.putExtra("pubtime", entity.pubtime);
                    // No source is known from this list, so an empty string is passed.
                    intent.putExtra("source", "");
                    intent.putExtra("live_status", entity.status);
                    intent.putExtra("classify", entity.classify);
                    startActivity(intent);
                } else if ("item_placehold".equals(entity.classify)
                        || GetLiveChannelListApi.headClassify.equals(entity.classify)) {
                    //空白的头或占位模块，点击没有效果
                } else {
                    Intent intent = new Intent(activity, LiveChannelListActivity.class);
                    intent.putExtra("title", entity.title);
                    intent.putExtra("zbtopic", entity.id);
                    // These extras make the target screen treat the id as a live topic and carry
                    // the share title, link and picture.
                    intent.putExtra("isZbList", true);
                    intent.putExtra("shareTitle", entity.shareTitle);
                    intent.putExtra("shareUrl", entity.shareUrl);
                    intent.putExtra("shrPic", entity.shrPic);
                    intent.putExtra("isFromLiveReview", true);
                    startActivity(intent);
                }

                //设置已读标识
                if(!StringUtil.isEmpty(entity.getId())){
                    ReadRecordUtil.addRecord(entity.getId());
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        });
    }


    /**
     * Each success appends the page and advances pageIndex; for example, after a refresh the first
     * load-more requests page 2 and leaves pageIndex at 3. A NO_DATA error ends load-more for
     * good, and any other error marks it failed and shows a tip.
     */
    private void loadMoreData() {
        channelListApi.loadLiveChannels(pageIndex, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> entities) {
                adapter.addData(entities);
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
     * Runs the top request and then the page-1 request; a failure at either stage stops the
     * refresh indicator and shows an error tip.
     */
    private void refreshData(final RefreshLayout refresh) {
        // Start time of the refresh, used to keep the indicator visible for at least about one
        // second.
        final long start = System.currentTimeMillis();
        GetTopOfZbApi api = new GetTopOfZbApi(activity);
        api.setCacheEnabled(true).setCacheKey(LIVE_TOP_OF_ZB + languageCode + channelName);
        api.fetchTopOfZb(languageCode, new CallBack<TopOfZbEntity>() {
            @Override
            public void onSuccess(TopOfZbEntity entity) {
                bindTopData(entity);
                // Page 1 is requested with caching on, so the same JSON can be read back by
                // loadFromCache.
                channelListApi.setCacheEnabled(true);
                channelListApi.loadLiveChannels(1, new CallBack<List<LiveListEntity>>() {
                    @Override
                    public void onSuccess(final List<LiveListEntity> entities) {
                        skeletonScreen.hide();
                        adapter.setEnableLoadMore(true);
                        setBlocked(true);
                        setDispatchReady(false);
                        // New items are counted against the current data before setNewData
                        // replaces it; an entry counts only if its id is non-empty and the old
                        // list does not contain it.
                        newCount = 0;
                        List<LiveListEntity> oldLive = adapter.getData();
                        for (int i = 0; i < entities.size(); i++) {
                            if (!StringUtil.isEmpty(entities.get(i).id) && !oldLive.contains(entities.get(i))) {
                                newCount++;
                            }
                        }
                        adapter.setNewData(entities);
                        resetSpanSizeLookup();
                        // The delay is 1000 ms minus the time already spent, never negative. For
                        // example, 300 ms elapsed gives a 700 ms wait, and 1500 ms elapsed gives
                        // 0.
                        tipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh.finishRefresh(0);
                                NetUtil.showRefreshCount(tipView, activity, newCount);
                            }
                        }, Math.max(0, 1000 - (int) (System.currentTimeMillis() - start)));
                        // Page 1 is now shown, so the next load-more asks for page 2.
                        pageIndex = 2;
                    }

                    @Override
                    public void onError(ApiException e) {
                        refresh.finishRefresh();
                        NetUtil.showErrorTip(tipView, activity, e);
                        setDispatchReady(false);
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                refresh.finishRefresh();
                NetUtil.showErrorTip(tipView, activity, e);
                setDispatchReady(false);
            }
        });
    }


    /**
     * When lazily unloaded, the fragment fetches the top data and page 1 over the API instead of
     * reading the cache.
     */
    @Override
    protected void lazyUnload() {
        loadLiveFromNetwork();
    }

    /**
     * Same two-stage chain as refreshData, but it has no refresh indicator to stop and counts no
     * new items.
     */
    private void loadLiveFromNetwork() {
        GetTopOfZbApi api = new GetTopOfZbApi(activity);
        api.setCacheEnabled(true).setCacheKey(LIVE_TOP_OF_ZB + languageCode + channelName);
        api.fetchTopOfZb(languageCode, new CallBack<TopOfZbEntity>() {
            @Override
            public void onSuccess(TopOfZbEntity entity) {
                bindTopData(entity);
                channelListApi.setCacheEnabled(true);
                channelListApi.loadLiveChannels(1, new CallBack<List<LiveListEntity>>() {
                    @Override
                    public void onSuccess(List<LiveListEntity> entities) {
                        adapter.setEnableLoadMore(true);
                        skeletonScreen.hide();
                        adapter.setNewData(entities);
                        resetSpanSizeLookup();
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

            @Override
            public void onError(ApiException e) {
                NetUtil.showErrorTip(tipView, activity, e);
                setDispatchReady(false);
            }
        });
    }

    /**
     * Both cached strings must be present and must parse. If either is null or empty, or Gson
     * throws, the network load is used instead.
     */
    private void loadFromCache() {

        String topCache = NetCacheManager.getInstance().getCache(LIVE_TOP_OF_ZB + languageCode + channelName).getJson();
        if (topCache == null || "".equals(topCache)) {
            loadLiveFromNetwork();
            return;
        }
        String liveCache = NetCacheManager.getInstance().getCache(LIVE_CHANNEL_LIST_KEY + languageCode).getJson();
        if (liveCache == null || "".equals(liveCache)) {
            loadLiveFromNetwork();
            return;
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<TopOfZbEntity>() {
            }.getType();
            TopOfZbEntity topCacheEntity = gson.fromJson(topCache, type);

            Gson gson1 = new Gson();
            Type type1 = new TypeToken<LiveChannelListEntity>() {
            }.getType();
            LiveChannelListEntity liveCacheEntity = gson1.fromJson(liveCache, type1);

            bindTopData(topCacheEntity);
            skeletonScreen.hide();
            // buildLiveList turns the cached raw channel-list entity into page-1 rows.
            adapter.setNewData(channelListApi.buildLiveList(liveCacheEntity, 1));
            // Cached content shows at once, and autoRefresh fires the refresh listener, whose
            // success replaces it with fresh data and enables load-more.
            refreshLayout.autoRefresh();
            resetSpanSizeLookup();
            setBlocked(true);
            setDispatchReady(false);
            adapter.setEnableLoadMore(false);
        } catch (Exception e) {
            loadLiveFromNetwork();
        }
    }


    /**
     * Refills the channel grid and the headline strip from the entity. The grid gets one column
     * per channel, so all channels sit in a single row; for example, four channels give four
     * columns.
     */
    private void bindTopData(TopOfZbEntity entity) {
        topChannels.clear();
        topChannels.addAll(entity.getChannels());
        if (topChannels != null && topChannels.size() == 0) {
            channelGrid.setVisibility(View.GONE);
        } else {
            channelGrid.setVisibility(View.VISIBLE);
            channelGrid.setNumColumns(topChannels.size());
        }
        // Unlike topChannels, preLives is replaced by the entity's list, and buildPreLiveViews
        // iterates that new list (an empty one when the entity has none).
        preLives = entity.getPreLive() != null ? entity.getPreLive() : new ArrayList<ScrollPreLiveEntity>();
        if(preLives!=null && preLives.size()==0){
            headlinesView.setVisibility(View.GONE);
        }else{
            headlinesView.setVisibility(View.VISIBLE);
            headlinesView.setLiveList(preLives);
        }
        // Notifies the grid adapter after topChannels has been refilled in place.
        topGridAdapter.notifyDataSetChanged();
        buildPreLiveViews();

        // The divider is hidden only when both the grid and the headline strip are hidden.
        if (channelGrid.getVisibility() == View.GONE && headlinesView.getVisibility() == View.GONE) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one prelive_item view per upcoming live, holding its title and its pubtime
     * formatted as a relative date.
     */
    private void buildPreLiveViews() {
        preLiveViews.clear();
        for (int i = 0; i < preLives.size(); i++) {
            ScrollPreLiveEntity liveEntity = preLives.get(i);
            LinearLayout animView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.prelive_item, null);
            TextView title = (TextView) animView.findViewById(R.id.prelive_text);
            TextView time = (TextView) animView.findViewById(R.id.prelive_time);
            title.setText(liveEntity.getTitle());
            time.setText(TimeUtil.formatRelativeDateTime(liveEntity.getPubtime(), true));
            preLiveViews.add(animView);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The null checks allow this to run before createContentView has built the views.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The language code is read again so the cache keys match the current language. If the lazy
     * load has not run yet, it returns and leaves loading to that; otherwise it shows the skeleton
     * and reloads from the cache.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        updateLanguageCode();
        if (isLazyPending()) {
            return;
        }
        skeletonScreen.show();
        loadFromCache();
    }
}
