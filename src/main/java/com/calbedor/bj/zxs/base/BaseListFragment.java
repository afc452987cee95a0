/*
 * Abstract base fragment that shows a paged news list in a pull-to-refresh RecyclerView, with
 * subclasses supplying the data through fetchRefreshData, fetchData and fetchMoreData and
 * reporting back through GetDataCallBack. lazyLoad tries fetchRefreshData first and falls back to
 * fetchData. A pull refresh or an initial fetch refills the shared entities list and sets
 * pageIndex to 2, which loadMore passes to fetchMoreData and advances on each success. Scroll and
 * detach listeners start or release inline video players based on network type and the autoplay
 * setting. A floating entrance button opens a screen chosen by its redirect type, and header
 * helpers plus insertEntity edit the adapter directly.
 */
package com.calbedor.bj.zxs.base;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.api.entity.ActivityEntranceEntity;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetActivityEntranceApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.activity.EventActivity;
import com.calbedor.bj.zxs.activity.LiveActivity;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity;
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity;
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.fragment.news.NewsFragment;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.netstate.NetWorkUtil;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ScreenUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UIUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer;
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListFragment extends BaseSpeechFragment {

  /**
   * Pull-to-refresh container; its listener runs refreshData, and autoRefresh on it is how
   * lazyLoad and onPrepare trigger a refresh.
   */
  private SmartRefreshLayout refreshLayout;
  /**
   * Shows the new-item count or an error hint; refreshData also uses it to post the delayed end of
   * a refresh.
   */
  private TextView refreshHintView;

  /**
   * Backing list handed to the adapter at construction; every full load clears and refills it in
   * place instead of reassigning it, and loadMore passes it to fetchMoreData as the old entities.
   */
  private List<NewsListEntity> entities = new ArrayList<>();
  /**
   * Next page number for fetchMoreData: 0 until the first successful load, then 2, and +1 after
   * each successful loadMore.
   */
  private int pageIndex;

  /**
   * Read when the adapter is built in initViews, so it must be set before createContentView; also
   * passed to the speech manager.
   */
  public String channel;
  public String columnId;

  /**
   * fromPage and fromSection are forwarded to the router on item clicks; sectionId and columnId go
   * only to the speech manager.
   */
  public String fromPage = "";
  public String fromSection = "";
  public String sectionId = "";
  /**
   * When true, a successful lazyLoad immediately triggers a pull refresh on top of the data it
   * just showed.
   */
  public boolean refreshOnLoad = true;

  /**
   * Updated in onScrolled only when the network type is 1 and "wifi_autoplay" is on; otherwise
   * visibleItemCount keeps its last value, starting at 0.
   */
  private int firstVisiblePosition;
  private int lastVisiblePosition;
  private int visibleItemCount;
  private LinearLayoutManager layoutManager;
  /**
   * Placeholder rows shown from initViews until the first successful fetch hides them.
   */
  private SkeletonScreen skeletonScreen;
  /**
   * Kept as a field because the delayed runnable in refreshData reads it after onSuccess returns.
   */
  private int newItemCount;

  //添加活动入口
  public FrameLayout luckyLayout;
  public ImageView luckyCloseView;
  public ImageView luckyDrawButton;
  /**
   * Redirect data for the floating button; while null, clicks on the button do nothing.
   */
  public ActivityEntranceEntity.FloatingBean floatingBean;

  @Override
  public View createContentView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Order matters: initViews creates the views and adapter that bindListeners attaches to, so
    // swapping them would dereference null fields.
    View view = inflater.inflate(R.layout.fragment_headline_news, container, false);
    updateLanguageCode();
    initViews(view);
    bindListeners();
    return view;
  }

  /**
   * Wires refresh, load-more, click, scroll and detach listeners; must run after initViews.
   */
  private void bindListeners() {
    //下拉刷新
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData(refreshLayout);
      }
    });

    //上拉加载
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMore();
      }
    }, recyclerView);

    //屏蔽上滑显示滚动条的问题
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Scrollbar fading is on while the list moves and off once it is idle (state 0).
        BaseListFragment.this.recyclerView
            .setScrollbarFadingEnabled(
                newState != 0);
      }
    });

    //item点击
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NewsListEntity> newsListEntities = adapter.getData();
        // Positions past the end of the data are ignored, and negative ones skip the body below.
        if (newsListEntities.size() <= position) {
          return;
        }
        if (position >= 0) {
          NewsListEntity item = newsListEntities.get(position);
          RouterUtils
              .openNewsListWithTitles(activity, item, fromPage, fromSection);
          // Read records are kept only for items with an id whose classify is not one of the three
          // aggregate kinds; the adapter position adds the header count, so with 2 headers a click
          // on data position 3 refreshes row 5.
          if (!StringUtil.isEmpty(item.getId())
              && !"zddlf".equals(item.getClassify())
              && !"swiperbar".equals(item.getClassify()) && !"horizontalList"
              .equals(item.getClassify())) {
            ReadRecordUtil.addReadRecord(item.getId());
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
          }
        }
      }
    });

    //item子控件点击
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_logo_speak:
            // Without a connection it shows a toast and returns before the speak controls are
            // toggled.
            if (!NetWorkUtil.isNetworkConnected(activity)) {
              ToastUtils.showMessageRes(cn.jzvd.R.string.video_loading_faild);
              return;
            }
            // Speech plays from the tapped item through the end of the current data.
            if (adapter.getData().size() > position) {
              TextSpeechManager.INSTANCE.loadAndPlay(adapter.getData().subList(position, adapter.getData().size()),
                      pageIndex, listId, channel, sectionId, columnId, getListType());
            }
            ((BaseActivity)activity).toggleSpeakControls(true, false);
            break;
          case R.id.tv_more_item_hot_topic:
            NewsListEntity item = (NewsListEntity) adapter.getItem(position);
            // "rdzt" maps to "zy" and "rdzb" to "zb"; any other classify sends an empty page type.
            String pageType = "";
            if ("rdzt".equals(item.getClassify())){
              pageType = "zy";
            } else if ("rdzb".equals(item.getClassify())){
              pageType = "zb";
            }
            if (activity instanceof MainActivity) {
              ((MainActivity)activity).notifyFragmentsOfType(NewsFragment.class, pageType);
            }
            break;
          default:
            break;
        }
      }
    });

    //recycler view滑动监听
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //不滚动时拿到正在展示的item，设置播放，并为wifi站点分别设置是否直接播放
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (NetUtil.getNetworkType(activity) == 1) {
            if (UserConfigurationUtils
                .getBoolean(activity, "wifi_autoplay", false)) {
              if (TextSpeechManager.INSTANCE.getPlayState().equals("2")){
                autoPlayVideo(recyclerView, true);
              }
            }
          } else if (NetUtil.getNetworkType(activity) == 0) {
            JZVideoPlayer.releaseAllVideos();
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (NetUtil.getNetworkType(activity) == 1
            && UserConfigurationUtils
            .getBoolean(activity, "wifi_autoplay", false)) {

          firstVisiblePosition = layoutManager
              .findFirstVisibleItemPosition();
          lastVisiblePosition = layoutManager
              .findLastVisibleItemPosition();

          // Example: first visible 3 and last visible 6 give 4 children for autoPlayVideo to
          // check.
          visibleItemCount = lastVisiblePosition
              - firstVisiblePosition + 1;
        }
      }
    });

    recyclerView.addOnChildAttachStateChangeListener(
        new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        JZVideoPlayerStandard player =
            view.findViewById(R.id.video_player);
        // Releases playback when a row whose player holds the current data source scrolls off, but
        // not when the current player's screen mode is 2 or the fragment is not resumed.
        if (player != null && player.getVisibility() == View.VISIBLE
            && JZUtils.dataSourceObjectsContainsUri(player.dataSourceObjects,
            JZMediaManager.getCurrentDataSource())) {
          JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
          if (jzVideoPlayer != null
              && jzVideoPlayer.currentScreen != 2 &&
              BaseListFragment.this.isResumed()) {
            JZVideoPlayer.releaseAllVideos();
          }
        }
      }
    });

    //抽奖图标监听事件
    luckyCloseView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is global, so loadFloatingEntrance keeps the entrance hidden on later loads as
        // well.
        AppConstant.floatingEntranceClosed = true;
        luckyLayout.setVisibility(View.GONE);
      }
    });
    luckyDrawButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (floatingBean != null) {
          Intent intent = null;
          String type = floatingBean.getRedirectType();
          String pageId = floatingBean.getRedirect();
          String linkId = floatingBean.getId();
          // Article, picture and video types share the detail screen; "zb", "zy" and "hotnewszy"
          // each open their own screen, with the redirect as "id".
          if ("zw".equals(type) || "pic".equals(type) || "sp".equals(type) || "zwsp"
              .equals(type)) {
            intent = new Intent(activity, NewsZwDetailsActivity.class);
            intent.putExtra("id", pageId);
          } else if ("zb".equals(type)) {
            intent = new Intent(activity, LiveActivity.class);
            intent.putExtra("id", pageId);
          } else if ("zy".equals(type)) {
            intent = new Intent(activity, NewsZTActivity.class);
            intent.putExtra("id", pageId);
          } else if ("hotnewszy".equals(type)) {
            intent = new Intent(activity, NewsZTScrollActivity.class);
            intent.putExtra("id", pageId);
          } else if ("duiba".equals(type)) {
            intent = new Intent(activity, EventActivity.class);
            intent.putExtra("isLinked", pageId);
            intent.putExtra("id", linkId);
          } else if ("zt".equals(type)) {
            // A "jump:" redirect is opened as an ACTION_VIEW URI in a new task and returns early,
            // so it gets no classify or from extras; replace strips every occurrence, e.g.
            // "jump:abc" becomes "abc".
            if (pageId.startsWith("jump:")) {
              Uri uri = Uri.parse(pageId.replace("jump:", ""));
              Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
              intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent1);
              return;
            }
            intent = new Intent(activity, NewsZTWebActivity.class);
            intent.putExtra("isLinked", pageId);
            intent.putExtra("id", linkId);
            intent.putExtra("title", floatingBean.getShareTitle());
            intent.putExtra("picture", floatingBean.getSharePic());
          }

          // An unknown redirect type leaves intent null, so nothing is started.
          if (intent != null){
            intent.putExtra("classify", type);
            intent.putExtra("from", "12");
            activity.startActivity(intent);
          }
        }
      }
    });
  }

  /**
   * Holds the refresh indicator for at least one second from the request start before showing the
   * new-item count.
   */
  private void refreshData(@NonNull RefreshLayout refreshLayout) {
    final long startTime = System.currentTimeMillis();
    fetchData(new GetDataCallBack() {
      @Override
      public void onSuccess(List<NewsListEntity> data) {
        skeletonScreen.hide();
        setBlocked(true);
        setDispatchReady(false);

        // Counted before entities is cleared and refilled, so it compares against the rows
        // currently shown; contains uses equals, so items equal to a shown one are not counted.
        newItemCount = 0;
        List<NewsListEntity> result = adapter.getData();
        for (int i = 0; i < data.size(); ++i) {
          if (!result.contains(data.get(i))) {
            ++newItemCount;
          }
        }
        entities.clear();
        entities.addAll(data);
        adapter.setNewData(entities);
        refreshHintView.postDelayed(new Runnable() {
          @Override
          public void run() {
            refreshLayout.finishRefresh(0);
            NetUtil
                .showRefreshCount(refreshHintView, activity,
                    newItemCount);
          }
        }, Math.max(0, 1000 - (int) (System.currentTimeMillis()
            - startTime)));

        // The first page has just been loaded, so the next request asks for page 2 and load-more
        // is switched back on.
        pageIndex = 2;
        adapter.setEnableLoadMore(true);
      }

      @Override
      public void onError(ApiException e) {
        // On failure the refresh stops without the minimum delay and the list already shown stays
        // as it is.
        refreshLayout.finishRefresh();
        NetUtil.showErrorHint(refreshHintView, activity,
            e);
        setDispatchReady(false);
      }
    });
  }

  /**
   * pageIndex advances only on success, so a failed page is requested again on retry; NO_DATA ends
   * load-more, while other errors mark it failed and show a hint.
   */
  private void loadMore() {
    fetchMoreData(new GetDataCallBack() {
      @Override
      public void onSuccess(List<NewsListEntity> data) {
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
          NetUtil
              .showErrorHint(refreshHintView,
                  activity, e);
        }
      }
    }, pageIndex, entities);
  }

  /**
   * Scans the first visibleItemCount child views (child indexes, not adapter positions) and acts
   * on the first visible player whose extent, widened by 20dp on each side, contains the screen's
   * vertical middle; returning there means at most one player is handled, and if none matches and
   * stopWhenIdle is set, all videos are released.
   */
  public void autoPlayVideo(RecyclerView recyclerView, boolean stopWhenIdle) {
    for (int i = 0; i < visibleItemCount; i++) {
      if (recyclerView == null || recyclerView.getChildAt(i) == null
          || recyclerView.getChildAt(i)
          .findViewById(R.id.video_player) == null) {
        continue;
      }
      JZVideoPlayerStandard player =
          recyclerView.getChildAt(i).findViewById(R.id.video_player);
      if (player.getVisibility() != View.VISIBLE) {
        continue;
      }
      Rect rect = new Rect();
      player.getGlobalVisibleRect(rect);
      //视频高度
      int videoHeight = player.getHeight();
      //屏幕显示高度
      int[] location = new int[2];
      player.getLocationInWindow(location);
      int windowHeight = location[1];
      int displayHeight = ScreenUtil.getScreenHeight();
      int offset = UIUtils.dip2px(activity, 20.0F);
      //判断中心线是否在屏幕中间
      int target = displayHeight / 2;
      // Example: screen height 1920 gives target 960; a player with top 800, height 400 and a 60
      // px offset spans 740 to 1260, so it qualifies.
      if (target > windowHeight - offset && target < windowHeight + videoHeight + offset) {
        // Players already in state 3 are left alone; list player types get mute(), and any other
        // player gets a start button click.
        if (player.currentState != 3) {
          if (player instanceof ListLiveVideoPlayer){
            ((ListLiveVideoPlayer)player).mute();
          } else if (player instanceof ListNormalVideoPlayer){
            ((ListNormalVideoPlayer)player).mute();
          } else {
            player.startButton.performClick();
          }
        }
        return;
      }
    }
    if (stopWhenIdle) {
      JZVideoPlayer.releaseAllVideos();
    }
  }

  /**
   * Passed to the speech manager along with the list identifiers.
   */
  public abstract int getListType();

  /**
   * Finds the views, builds the adapter on entities and shows the skeleton; load-more stays off
   * until the first data arrives.
   */
  private void initViews(View view) {
    refreshLayout = view.findViewById(R.id.refreshLayout);
    // A drag rate of 0.5 moves the header half as far as the finger.
    refreshLayout.setDragRate(0.5f);
    refreshLayout.setEnableOverScrollDrag(false);
    refreshLayout.setRefreshHeader(new RefreshHeader(activity));
    recyclerView = view.findViewById(R.id.recyclerView);
    refreshHintView = view.findViewById(R.id.xw_refesh);
    layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new NewsListAdapter(entities, (activity), listId, channel);
    adapter.setLoadMoreView(new LoadMoreFooter());
    adapter.setEnableLoadMore(false);

    skeletonScreen = Skeleton.bind(recyclerView)
        .adapter(adapter)
        .shimmer(false)
        .angle(20).frozen(false)
        .duration(2000)
        .count(10)
        .load(R.layout.item_skeleton_news)
        .show();

    luckyLayout = view.findViewById(R.id.ll_lucky);
    luckyCloseView = view.findViewById(R.id.iv_close_lucky);
    luckyDrawButton = view.findViewById(R.id.lucky_draw_btn);

    // Subclass hook that runs after the views and adapter exist but before bindListeners.
    onViewsInitialized();
  }

  public void onViewsInitialized() {
  }

  /**
   * Shows data from fetchRefreshData first; any error there falls back to fetchInitialData.
   */
  @Override
  public void lazyLoad() {
    fetchRefreshData(new GetDataCallBack() {
      @Override
      public void onSuccess(List<NewsListEntity> data) {
        skeletonScreen.hide();
        entities.clear();
        entities.addAll(data);
        adapter.setListData(entities);
        adapter.setEnableLoadMore(true);
        if (refreshOnLoad) {
          refreshLayout.autoRefresh();
        }

        setDispatchReady(false);
        setBlocked(true);

        //用于加载更多的starIndex
        pageIndex = 2;
      }

      @Override
      public void onError(ApiException e) {
        // The fallback uses fetchData, which also resets pageIndex to 2 on success.
        fetchInitialData();
      }
    });
  }

  @Override
  protected void lazyUnload() {
    // Unloading also refetches through fetchData.
    fetchInitialData();
  }

  /**
   * Full reload without the refresh indicator; unlike a success, a failure calls setBlocked(false)
   * and leaves the skeleton shown.
   */
  private void fetchInitialData() {
    fetchData(new GetDataCallBack() {
      @Override
      public void onSuccess(List<NewsListEntity> data) {
        setBlocked(true);
        setDispatchReady(false);
        skeletonScreen.hide();
        entities.clear();
        entities.addAll(data);
        adapter.setNewData(entities);
        pageIndex = 2;
        adapter.setEnableLoadMore(true);
      }

      @Override
      public void onError(ApiException e) {
        setDispatchReady(false);
        setBlocked(false);
        NetUtil.showErrorHint(refreshHintView, activity, e);
      }
    });
  }

  @Override
  public void onPrepare() {
    super.onPrepare();
    // recyclerView is null until the view is created, so nothing happens before that; otherwise
    // the list scrolls to the top and starts a pull refresh.
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
      refreshLayout.autoRefresh();
    }
  }

  /**
   * Implementations report the first page through callBack; refreshData, fetchInitialData and
   * lazyLoad's fallback all use it.
   */
  protected abstract void fetchData(GetDataCallBack callBack);

  /**
   * Receives the page to load and the current list; an ApiException with code NO_DATA marks the
   * end of paging.
   */
  protected abstract void fetchMoreData(GetDataCallBack callBack, int pageIndex,
      List<NewsListEntity> oldEntities);

  public abstract void fetchRefreshData(GetDataCallBack callBack);

  /**
   * Result channel for the three fetch methods; onError receives the ApiException that loadMore
   * checks for NO_DATA.
   */
  public interface GetDataCallBack {

    void onSuccess(List<NewsListEntity> data);

    void onError(ApiException e);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches rootView from its parent container after the view is destroyed.
    if (rootView != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
  }

  @Override
  protected void updateLazyState(boolean state) {
    super.updateLazyState(state);
    // True registers the adapter with EventBus, syncs the speak button (active when the play state
    // is not "0") and observes the speech manager; false undoes the registration and the
    // observing.
    if (state) {
      if (adapter != null) {
        EventBus.getDefault().register(adapter);
      }
      refreshSpeakState(!TextSpeechManager.INSTANCE.getPlayState().equals("0"));
      TextSpeechManager.INSTANCE.addObserver(this);
    } else {
      if (adapter != null) {
        EventBus.getDefault().unregister(adapter);
      }
      TextSpeechManager.INSTANCE.deleteObserver(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Any playing list video is released whenever the fragment pauses.
    JZVideoPlayer.releaseAllVideos();
  }

  /**
   * 加载抽奖信息按钮
   */
  public void loadFloatingEntrance() {
    GetActivityEntranceApi getActivityEntranceApi = new GetActivityEntranceApi(activity);
    // Shows the button with the entrance picture only if floating data exists and the user has not
    // closed it; otherwise, or on error, it clears floatingBean and hides the layout.
    getActivityEntranceApi.loadCachedEntrance(new CallBack<ActivityEntranceEntity>() {
      @Override
      public void onSuccess(ActivityEntranceEntity data) {
        if (data.getFloating() != null && !AppConstant.floatingEntranceClosed) {
          GlideHelper.loadImageWithPlaceholder(activity, data.getFloating().getPicture(),
              R.drawable.placeholder_default_float, luckyDrawButton);
          luckyLayout.setVisibility(View.VISIBLE);
          floatingBean = data.getFloating();
        } else {
          floatingBean = null;
          luckyLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(ApiException e) {
        floatingBean = null;
        luckyLayout.setVisibility(View.GONE);
      }
    });
  }

  public void dismissPopup(View view) {
    // Replaces every header with the single given view.
    adapter.removeAllHeaderView();
    adapter.addHeaderView(view);
  }

  /**
   * 设置头部View
   */
  public void setHeaderViews(View... view) {
    // Replaces all headers with the given views in order; no arguments leaves the list with no
    // header.
    adapter.removeAllHeaderView();
    for (int i = 0; i < view.length; i++) {
      adapter.addHeaderView(view[i]);
    }
  }

  /**
   * 去除所有Header View
   */
  public void clearHeaderViews() {
    adapter.removeAllHeaderView();
  }

  public void scrollToTop() {
    recyclerView.scrollToPosition(0);
  }

  public void removeHeaderView(View pt) {
    adapter.removeHeaderView(pt);
  }

  /**
   * 返回显示栏目从 0 开始的第 target 个位置前插入 entity
   * @param entities 显示栏目数据源
   * @param target 显示栏目从 0 开始的索引值
   * @param entity 待插入实体
   */
  public void insertEntity(List<NewsListEntity> entities, int target, NewsListEntity entity) {
    // Each entry is the number of rows one display item takes: a "dlfheader" group spans itself,
    // its dlfItemCount items and a following "dlffooter" if there is one; other items take 1 row.
    List<Integer> positions = new ArrayList<>();
    for (int i = 0; i < entities.size(); ++i) {
      NewsListEntity elem = entities.get(i);
      if ("dlfheader".equals(elem.getClassify())) {
        int span = elem.getDlfItemCount() + 1;
        if (elem.getDlfItemCount() + i + 1 < entities.size() && "dlffooter".equals(
            entities.get(elem.getDlfItemCount() + i + 1).getClassify())) {
          ++span;
        }
        positions.add(span);
        // Skips the rest of the group; the loop's own increment supplies the last step.
        i += span - 1;
      } else {
        positions.add(1);
      }
    }
    // Summing the first target spans gives the data index. Example: [A, dlfheader(count 2), x, y,
    // dlffooter, B] gives spans [1, 4, 1], so target 2 inserts at 5, before B. target must not
    // exceed the span count.
    int position = 0;
    for (int i = 0; i < target; ++i) {
      position += positions.get(i);
    }
    // The entity goes into the adapter's data; the entities argument is only read.
    adapter.addData(position, entity);
  }
}
