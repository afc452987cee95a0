/*
 * Shows one special topic as a two-column grid with an optional banner header. lazyLoad reads a
 * cached copy of the topic first and then calls autoRefresh, whose refresh listener runs
 * refreshData to fetch the topic again through requestSpecialTopic. Each successful result copies
 * the share fields into the fragment, flattens the topic's columns into displayList and calls
 * updateList. updateList builds or refills the adapter, syncs the banner and rebinds listeners.
 * Click handlers read displayList by position, and a child-detach listener stops the playing video
 * when its row leaves the window.
 */
package com.calbedor.bj.zxs.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.CallBack;
import com.api.entity.NewsSpecialChildLisEntity;
import com.api.entity.NewsSpecialDataEntity;
import com.api.entity.NewsSpecialParentListEntity;
import com.api.exception.ApiException;
import com.api.service.GetZtDetailNewsListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity;
import com.calbedor.bj.zxs.adapter.NewsListSpecialAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseLazyFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LiveListDecoration;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class NewsDtZtFragment extends BaseLazyFragment {
    /**
     * Read from the "content" argument; it is sent as the topic id in requests and passed on as
     * the "id" extra when opening the more page.
     */
    private String topicId;
    /**
     * Read from the "channel" argument; used by the cached load and inside the request cache key.
     */
    private String channel;
    private SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private NewsListSpecialAdapter adapter;
    private GridLayoutManager layoutManager;
    private View rootView6;
    private NewsSpecialDataEntity specialData;
    /**
     * Raw columns from the last non-empty response; flattenNewsList turns them into displayList.
     */
    private ArrayList<NewsSpecialParentListEntity> parentList = new ArrayList<>();
    /**
     * Rows the grid actually shows. The adapter is built on this same list object, and
     * flattenNewsList clears and refills it in place.
     */
    private List<NewsSpecialParentListEntity> displayList = new ArrayList<>();
    private String shareImage;
    private String shareTitle, shareContent;
    private ImageView headerImage;
    /**
     * Last banner URL loaded into headerImage; updateBanner skips reloading the image when the new
     * banner equals it.
     */
    private String bannerUrl = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // With no arguments, topicId and channel stay null and are passed on as null.
        if (bundle != null) {
            topicId = bundle.getString("content");
            channel = bundle.getString("channel");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        // rootView6 must be assigned before initViews, which looks up its children from it.
        rootView6 = inflater.inflate(R.layout.fragment_news_live, container, false);
        updateLanguageCode();
        initViews();
        return rootView6;
    }

    public void initViews() {
        refreshLayout = rootView6.findViewById(R.id.refreshLayout);
        refreshLayout.setDragRate(0.5f);

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));
        recyclerView = rootView6.findViewById(R.id.recyclerView);

        // Two spans per row; the SpanSizeLookup set in updateList decides which rows take one span
        // and which take both.
        layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Runs at the end of every updateList, so it can run many times. The adapter click listeners
     * are bound only once an adapter exists.
     */
    public void initListeners() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        if (adapter != null) {
            adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> onChildClick(adapter, view, position));

            adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        }
        // Clearing first keeps a single detach listener, because each updateList call would
        // otherwise add another one.
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video_player_normal view give null and are ignored.
                JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) view.findViewById(R.id.video_player_normal);
                if (jzVideoPlayerStandard != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayerStandard.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // Releases all videos only when the detached row holds the current data source
                    // and a current player exists whose currentScreen is not 2.
                    if (jzvd != null && jzvd.currentScreen != 2) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.more: {
                // Child-click positions are used directly as indexes into displayList, so
                // out-of-range positions are dropped.
                if (position >= displayList.size()) {
                    return;
                }
                NewsSpecialParentListEntity entity = displayList.get(position);
                Intent intent = new Intent(activity, NewsZTMoreActivity.class);
                intent.putExtra("id", topicId);
                intent.putExtra("newsType", entity.getNewstype());
                intent.putExtra("shareUrl", entity.getTabShareUrl());
                intent.putExtra("shareImg", shareImage);
                intent.putExtra("shareContent", shareContent);
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("exid", entity.getExid());
                intent.putExtra("name", entity.getColname());
                startActivity(intent);
                break;
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows that wrap a child entity open anything. The header and footer rows built by
        // flattenNewsList carry no child bean, so clicks on them do nothing.
        if (displayList.size() > position) {
            NewsSpecialParentListEntity entity = displayList.get(position);
            if (entity != null && entity.getNewsSpecialChildListBean() != null) {
                NewsSpecialChildLisEntity childLisEntity = entity.getNewsSpecialChildListBean();
                // Saves the read record before routing, then redraws the row.
                ReadRecordUtil.saveReadRecord(childLisEntity.getId());
                RouterUtils.openEntity(childLisEntity);
                // Adapter positions count header views, so with a banner header present,
                // displayList index 3 is adapter position 4.
                this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // On a cached hit the list is shown at once and autoRefresh starts a network fetch. On a
        // cache error, refreshData is called directly.
        final GetZtDetailNewsListApi newsListApi = new GetZtDetailNewsListApi(activity);
        newsListApi.loadCachedZtDetail(topicId, languageCode, channel, new CallBack<NewsSpecialDataEntity>() {
            @Override
            public void onSuccess(NewsSpecialDataEntity newsSpecialEntity) {
                specialData = newsSpecialEntity;
                shareContent = newsSpecialEntity.getDesc();
                shareTitle = newsSpecialEntity.getShareTtl();
                shareImage = newsSpecialEntity.getSharePic();
                ArrayList<NewsSpecialParentListEntity> parentListEntities = newsSpecialEntity.getNewsList();
                // A null or empty news list leaves parentList and displayList as they were, but
                // updateList still runs with the new specialData.
                if (parentListEntities != null && parentListEntities.size() > 0) {
                    parentList.clear();
                    parentList.addAll(parentListEntities);
                    flattenNewsList(parentList);
                }
                // specialData must be assigned before this call, because updateBanner and
                // flattenNewsList both read it.
                updateList();
                refreshLayout.autoRefresh();

            }

            @Override
            public void onError(ApiException exception) {
                refreshData();
            }
        });
    }

    /**
     * Fetches the topic through requestSpecialTopic. On success it ends the refresh animation
     * after a 1000 ms delay and rebuilds the list. A null result shows a failure toast and keeps
     * the old rows.
     */
    public void refreshData() {

        CallBack<NewsSpecialDataEntity> callBack = new CallBack<NewsSpecialDataEntity>() {
            @Override
            public void onSuccess(NewsSpecialDataEntity newsSpecialEntity) {
                setBlocked(true);
                setDispatchReady(false);
                refreshLayout.finishRefresh(1000);
                if (newsSpecialEntity != null) {
                    specialData = newsSpecialEntity;
                    shareContent = newsSpecialEntity.getDesc();
                    shareTitle = newsSpecialEntity.getShareTtl();
                    shareImage = newsSpecialEntity.getSharePic();
                    ArrayList<NewsSpecialParentListEntity> parentListEntities = newsSpecialEntity.getNewsList();
                    if (parentListEntities != null && parentListEntities.size() > 0) {
                        parentList.clear();
                        parentList.addAll(parentListEntities);
                        flattenNewsList(parentList);
                    }
                    updateList();
                } else {
                    ToastUtils.showMessage("获取数据失败");
                }
            }

            @Override
            public void onError(ApiException exception) {
                setDispatchReady(false);
                setBlocked(false);
                // On error the refresh animation ends immediately and the current rows stay on
                // screen.
                refreshLayout.finishRefresh();
            }
        };
        requestSpecialTopic(topicId, AppConstant.ACCOUNT_NAME, languageCode, callBack);
    }

    /**
     * The first call creates the adapter with the header view, the item decoration and the span
     * lookup. Later calls only hand displayList back through setNewData, so the decoration is
     * added once.
     */
    private void updateList() {
        if (adapter == null) {
            adapter = new NewsListSpecialAdapter(activity, displayList);
            adapter.addHeaderView(getHeaderImage());
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new LiveListDecoration(24));
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows of view type 30 take one of the two spans; every other row takes the
                    // full width.
                    if (adapter.getItemViewType(position) == 30) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        } else {
            adapter.setNewData(displayList);
        }

        updateBanner();
        initListeners();
    }

    /**
     * Requires both specialData and adapter to be set, so it must run after the adapter exists. An
     * empty banner removes all headers. Otherwise it restores the header if it is missing and
     * reloads the image only when the URL changed.
     */
    public void updateBanner() {
        String topicType = specialData.getTopicType();
        String banner = specialData.getBanner();
        if (StringUtil.isEmpty(banner)) {
            adapter.removeAllHeaderView();
            return;
        }

        // An earlier empty banner may have removed the header, so the same ImageView is put back.
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(getHeaderImage());
        }

        if (bannerUrl.equals(banner)) {
            return;
        } else {
            bannerUrl = banner;
            GlideHelper.loadImageNoAnimate(activity, bannerUrl, headerImage);
        }
    }

    /**
     * Created once and reused for every header insertion. Its height is screen width × 3 / 16 in
     * integer math, so a 1080 px wide screen gives 3240 / 16 = 202 px.
     */
    private ImageView getHeaderImage() {
        if (headerImage == null) {
            headerImage = new ImageView(activity);
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 3 / 16);
            headerImage.setLayoutParams(params);
        }
        return headerImage;
    }

    //将专题数据整理成列表展示需要的数据
    public void flattenNewsList(List<NewsSpecialParentListEntity> parents) {
        // Each column that is not "lmHidden" and has items adds a "specialHead" row first. A
        // "swiperbar" column is then added as one row even if it has no items. Any other column
        // adds one row per item, and "dynamiclanmu" and "recent" columns then add a group footer.
        // Example: a shown "tonglan" column with 3 items and a shown "recent" column with 2 items
        // give head, 3 rows, head, 2 rows, footer = 8 rows, plus one "specialFooter" row when
        // isShowButton is "y".
        displayList.clear();
        int parentsSize = parents.size();
        for (int i = 0; i < parentsSize; i++) {
            NewsSpecialParentListEntity parent = parents.get(i);
            if (!"lmHidden".equals(parent.getIsShow()) && parent.getItemBeans() != null
                    && parent.getItemBeans().size() > 0) {
                NewsSpecialParentListEntity entityFake = new NewsSpecialParentListEntity();
                entityFake.setColname(parent.getColname());
                entityFake.setIsShow(parent.getIsShow());
                entityFake.setNewstype(parent.getNewstype());
                entityFake.setId(parent.getId());
                entityFake.setTabShareUrl(parent.getTabShareUrl());
                entityFake.setExid(parent.getExid());
                entityFake.setClassify("specialHead");
                displayList.add(entityFake);
            }

            if ("swiperbar".equals(parent.getNewstype())) {
                displayList.add(parent);
            } else {
                if (parent.getItemBeans() != null && parent.getItemBeans().size() > 0) {
                    for (NewsSpecialChildLisEntity childLisEntity : parent.getItemBeans()) {
                        NewsSpecialParentListEntity childParentEntity = new NewsSpecialParentListEntity();
                        // Only "tonglan" and "videoTwoPic" item rows carry the column's newstype.
                        // "tonglan" rows also copy the title flag and the ratio. Item rows from
                        // other columns are left without a newstype.
                        if ("tonglan".equals(parent.getNewstype())) {
                            childParentEntity.setNewstype(parent.getNewstype());
                            childParentEntity.setIsShowTitle(parent.getIsShowTitle());
                            childParentEntity.setRatio(parent.getRatio());
                        } else if ("videoTwoPic".equals(parent.getNewstype())) {
                            childParentEntity.setNewstype(parent.getNewstype());
                        }
                        childParentEntity.setNewsSpecialChildListBean(childLisEntity);
                        displayList.add(childParentEntity);

                    }
                    if ("dynamiclanmu".equals(parent.getNewstype()) || "recent".equals(parent.getNewstype())) {
                        NewsSpecialParentListEntity entityFake = new NewsSpecialParentListEntity();
                        entityFake.setColname(parent.getColname());
                        entityFake.setIsShow(parent.getIsShow());
                        entityFake.setNewstype(parent.getNewstype());
                        entityFake.setId(parent.getId());
                        entityFake.setTabShareUrl(parent.getTabShareUrl());
                        entityFake.setExid(parent.getExid());
                        entityFake.setClassify("special_group_Footer");
                        displayList.add(entityFake);
                    }
                }
            }
        }
        // Reads specialData, so callers must assign it before flattening.
        String showButton = specialData.getIsShowButton();
        if ("y".equalsIgnoreCase(showButton)) {
            NewsSpecialParentListEntity entityFake = new NewsSpecialParentListEntity();
            entityFake.setId(topicId);
            entityFake.setClassify("specialFooter");
            displayList.add(entityFake);
        }
    }

    /**
     * appType receives languageCode from refreshData and is keyed as the language in the cache
     * key, together with the id and the fragment's channel field.
     */
    protected void requestSpecialTopic(String specialId, String accountName, String appType, final CallBack<NewsSpecialDataEntity> callBack) {
        final GetZtDetailNewsListApi newsListApi = new GetZtDetailNewsListApi(activity);
        newsListApi.setCacheEnabled(true);
        newsListApi.setCacheKey(String.format("specialTopic?id=%s&language=%s&channel=%s", specialId, appType, channel));
        newsListApi.fetchZtDetail(specialId, appType, "", callBack);
    }

    @Override
    protected void lazyUnload() {
        refreshData();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
