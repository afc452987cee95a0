/*
 * Shows the live items of one channel or live topic. When opened from a review entry, it also
 * shows a share action and appends review pages after the channel pages. onCreate reads the launch
 * extras, picks the language code, builds the views, wires the list listeners, starts the first
 * load and records a read-history entry. Paging runs in two phases that share pageIndex,
 * reviewPageIndex and noMoreData: channel pages are fetched until the server answers NO_DATA, and
 * review pages follow only in review mode. Pull-to-refresh and the empty view both restart from
 * page 1 and reset all three counters.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.api.CallBack;
import com.api.entity.HistoryReadEntity;
import com.api.entity.HistoryReadRedTipEntity;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetLiveListApi;
import com.api.service.GetLiveTopicReviewListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.adapter.NewsLiveListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.HistoryReadManager;
import com.calbedor.bj.zxs.db.HistoryReadRedTipManager;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.view.SmartRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播频道列表页
 */
@NBSInstrumented
public class LiveChannelListActivity extends BaseSwipeBackActivity implements SettingListener {

    public NBSTraceUnit traceUnit;
    private String channel;
    private String topicId;
    private String title;
    /**
     * Next channel page to request; set to 2 once page 1 has been shown and increased after each
     * page that is appended.
     */
    private int pageIndex;
    /**
     * Next 1-based page of topic reviews; used only after the channel pages run out, and reset to
     * 1 on refresh.
     */
    private int reviewPageIndex = 1;
    /**
     * Backing list handed to the adapter; item clicks index into it by data position, so it must
     * hold the same items in the same order as the adapter's data.
     */
    private List<LiveListEntity> liveList = new ArrayList<>();
    private String languageCode;
    private SmartRecyclerView recyclerView;
    /**
     * Set when a channel page returns NO_DATA; from then on every load-more request goes to the
     * review pages instead.
     */
    private boolean noMoreData = false;
    private String shareTitle;
    private String shareUrl;
    private String sharePicture;
    /**
     * Read from the isFromLiveReview extra; when true, the share icon is shown and review pages
     * are loaded after the channel pages.
     */
    private boolean fromLiveReview = false;
    private ImageView actionImageView;

    /**
     * The calls run in a fixed order. Extras are read before the views use title and
     * fromLiveReview and before the request uses channel and topicId. The language code is set
     * before loading, and initViews assigns recyclerView before initScreenshotViews attaches
     * listeners to it. Tracing starts first and the create-end hook runs last, so the traced span
     * covers the whole setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        readIntentExtras();
        initLanguage();
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_live_channel_list, null, false);
        setView(contentView);
        initViews();
        initScreenshotViews();
        loadLiveList();
        saveReadHistory();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void saveReadHistory() {

        // History is written only when a non-empty title was passed in; otherwise the method does
        // nothing.
        if(!StringUtil.isEmpty(title)){
            // One timestamp feeds the date, the time-of-day string and the raw millis, so all
            // three fields of the entry agree.
            long openTime = System.currentTimeMillis();
            String date = TimeUtil.formatDate(openTime);
            HistoryReadEntity historyReadEntity = new HistoryReadEntity();
            // Tagged with the fixed "zblist" category, with topicId stored as the news id.
            historyReadEntity.setClassfy("zblist");
            historyReadEntity.setNewsId(topicId);
            historyReadEntity.setTitle(title);
            historyReadEntity.setShareTitle(shareTitle);
            historyReadEntity.setShareUrl(shareUrl);
            historyReadEntity.setShrPic(sharePicture);
            historyReadEntity.setLanguage(AppApplication.textFont);
            historyReadEntity.setOpenTime(TimeUtil.formatTimeOfDay(openTime));
            historyReadEntity.setClickTimeYMD(date);
            historyReadEntity.setClickTime(openTime);
            HistoryReadManager.getInstance().saveOrUpdate(historyReadEntity);

            // A second record holding the current language and the same date is saved through its
            // own manager alongside the history entry.
            HistoryReadRedTipEntity historyReadRedTipEntity = new HistoryReadRedTipEntity();
            historyReadRedTipEntity.setLanguage(AppApplication.textFont);
            historyReadRedTipEntity.setTime(date);
            HistoryReadRedTipManager.getInstance().saveOrUpdate(historyReadRedTipEntity);

        }


    }

    private void initLanguage() {
        // Any font setting other than AppConstant.THEME_JIAN falls back to "cht"; the resulting
        // code is sent with every list and review request.
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            this.languageCode = "chs";
        } else {
            languageCode = "cht";
        }
    }

    /**
     * 加载列表
     */
    private void loadLiveList() {
        // Always asks for page 1 with 20 items; the third argument is left empty here, while the
        // preview list passes "yg".
        GetLiveListApi getLiveListApi = new GetLiveListApi(activity);
        getLiveListApi.getLiveList(1, 20, "", channel, topicId, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> result) {
                // The list is replaced rather than appended, so a repeated first-page load does
                // not duplicate rows.
                liveList.clear();
                liveList.addAll(result);
                recyclerView.adapter.setNewData(liveList);
                // Page 2 is requested at once after page 1, without waiting for the user to
                // scroll.
                recyclerView.disableLoadMore();
                pageIndex = 2;
                loadMoreLiveList();
            }

            @Override
            public void onError(ApiException e) {
                // Picks the empty-view text and icon by whether the error code equals
                // FactoryException.NO_DATA; the list itself is left as it was.
                if (e.getCode() != FactoryException.NO_DATA) {
                    recyclerView.showEmptyView(true, activity.getResources().getString(R.string.no_search_result), R.drawable.no_search);
                } else {
                    recyclerView.showEmptyView(true, activity.getResources().getString(R.string.nonetwork), R.drawable.nonetwork);
                }
            }
        });

    }

    /**
     * 设置列表的刷新、加载更多与点击监听
     */
    public void initScreenshotViews() {
        // Pull-to-refresh and a tap on the empty view both go through refreshLiveList, which
        // reloads page 1 and resets paging.
        recyclerView.setOnSmartRefreshListener(new SmartRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLiveList(refreshLayout);
            }
        });
        recyclerView.setOnLoadMoreListener(new SmartRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreLiveList();
            }
        });

        recyclerView.setOnItemClickListener(new SmartRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // position is the data index passed by the adapter, without header views.
                final LiveListEntity liveListEntity = liveList.get(position);
                // Live items ("zb" or "zbdlf") open the live room, and "zbreviewtitle" rows are
                // headings that do nothing. Every other classify opens another instance of this
                // screen for the item's topic, in review mode.
                if ("zb".equals(liveListEntity.classify) || "zbdlf".equals(liveListEntity.classify)) {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", liveListEntity.id);
                    intent.putExtra("pubtime", liveListEntity.pubtime);
                    intent.putExtra("source", "");
                    intent.putExtra("title", liveListEntity.title);
                    startActivity(intent);
                } else if ("zbreviewtitle".equals(liveListEntity.classify)) {
                    // 回顾标题项不跳转
                } else {//回顾
                    // No channel extra is passed, so the nested screen's requests carry a null
                    // channel together with the item's liveTopicId.
                    Intent intent = new Intent(activity, LiveChannelListActivity.class);
                    intent.putExtra("title", liveListEntity.title);
                    intent.putExtra("zbtopic", liveListEntity.liveTopicId);
                    intent.putExtra("shareTitle", liveListEntity.shareTitle);
                    intent.putExtra("shareUrl", liveListEntity.shareUrl);
                    intent.putExtra("shrPic", liveListEntity.shrPic);
                    intent.putExtra("isFromLiveReview", true);
                    startActivity(intent);
                }

                // Runs after any of the three branches, heading rows included, as long as the item
                // has a non-empty id.
                if (!StringUtil.isEmpty(liveListEntity.getId())) {
                    ReadRecordUtil.saveReadRecord(liveListEntity.getId());
                    // Adapter positions count header views, so the header count is added to redraw
                    // the right row.
                    recyclerView.notifyItemChangedAt(position + adapter.getHeaderLayoutCount());
                }
            }
        });
        recyclerView.setOnEmptyViewClickListener(refreshLayout -> refreshFromEmptyView(refreshLayout));
    }

    private void refreshFromEmptyView(RefreshLayout refreshLayout) {
        refreshLiveList(refreshLayout);
    }

    /**
     * While noMoreData is false, this fetches pageIndex from the channel list; once the flag is
     * set, every call goes straight to loadMoreReviews.
     */
    private void loadMoreLiveList() {
        if (!noMoreData) {
            new GetLiveListApi(activity).getLiveList(pageIndex, 20, "", channel, topicId, languageCode, new CallBack<List<LiveListEntity>>() {
                @Override
                public void onSuccess(List<LiveListEntity> result) {
                    // pageIndex advances only on success, so a failed page is requested again on
                    // the next load-more.
                    recyclerView.adapter.addData(result);
                    pageIndex++;
                    recyclerView.loadMoreComplete();
                }

                @Override
                public void onError(ApiException e) {
                    // NO_DATA means the channel pages are exhausted, so the flag is set and the
                    // first review page is requested right away. Example: page 2 returning NO_DATA
                    // sets noMoreData and requests review page 1.
                    if (e.getCode() == FactoryException.NO_DATA) {
                        noMoreData = true;
                        loadMoreReviews();
                    } else {
                        // Other errors keep noMoreData false, mark load-more as failed and show a
                        // network-error toast.
                        recyclerView.loadMoreFail();
                        Toast.makeText(LiveChannelListActivity.this, LiveChannelListActivity.this.getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            loadMoreReviews();
        }

    }

    /**
     * 刷新列表
     */
    private void refreshLiveList(RefreshLayout refreshLayout) {
        // Same request as the first load. On success it also clears the refresh layout's
        // no-more-data state, resets pageIndex to 2, reviewPageIndex to 1 and noMoreData to false,
        // hides the empty view and then requests page 2.
        GetLiveListApi getLiveListApi = new GetLiveListApi(activity);
        getLiveListApi.getLiveList(1, 20, "", channel, topicId, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> result) {
                refreshLayout.setNoMoreData(false);
                liveList.clear();
                liveList.addAll(result);
                recyclerView.adapter.setNewData(liveList);
                recyclerView.disableLoadMore();
                refreshLayout.finishRefresh();
                pageIndex = 2;
                reviewPageIndex = 1;
                noMoreData = false;
                recyclerView.setEmptyViewVisible(false);
                loadMoreLiveList();
            }

            @Override
            public void onError(ApiException e) {
                // The refresh indicator is closed on failure too, so the header stops spinning
                // either way.
                refreshLayout.finishRefresh();
                if (e.getCode() != FactoryException.NO_DATA) {
                    recyclerView.showEmptyView(true, activity.getResources().getString(R.string.no_search_result), R.drawable.no_search);
                } else {
                    recyclerView.showEmptyView(true, activity.getResources().getString(R.string.nonetwork), R.drawable.nonetwork);
                }
            }
        });
    }

    private void loadMoreReviews() {
        // Outside review mode there are no review pages, so load-more ends here once the channel
        // pages run out.
        if (!fromLiveReview) {
            recyclerView.loadMoreEnd();
            return;
        }
        // Uses the same topicId and language code as the channel requests, starting at
        // reviewPageIndex 1.
        new GetLiveTopicReviewListApi(activity).getTopicReviewList(reviewPageIndex, languageCode, topicId, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> result) {
                recyclerView.adapter.addData(result);
                reviewPageIndex++;
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA ends load-more for good; other errors mark it failed, so the same review
                // page can be retried.
                if (e.getCode() == FactoryException.NO_DATA) {
                    recyclerView.loadMoreEnd();
                } else {
                    recyclerView.loadMoreFail();
                    Toast.makeText(LiveChannelListActivity.this, LiveChannelListActivity.this.getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        // The adapter is bound to liveList, which stays empty until loadLiveList fills it.
        RelativeLayout rl_title = findViewById(R.id.include_title);
        rl_title.findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView zt_title = rl_title.findViewById(R.id.zt_title);
        zt_title.setText(title);
        recyclerView = findViewById(R.id.smart_recyclerview);
        actionImageView = findViewById(R.id.ivAction);
        // Tapping the icon opens the share dialog through onPushDialogCancel; the icon is visible
        // only in review mode.
        actionImageView.setOnClickListener(view -> onPushDialogCancel(view));
        actionImageView.setVisibility(fromLiveReview ? View.VISIBLE : View.GONE);
        recyclerView.bindAdapter(new NewsLiveListAdapter(activity, liveList));
    }

    private void onPushDialogCancel(View view) {
        showShareDialog();
    }

    private void showShareDialog() {
        // Builds the dialog from the share title, URL and picture read from the extras. It
        // registers this activity as the SettingListener, so a screenshot choice comes back to
        // onSettingChanged.
        shareDialog = shareBuilder
                .setType(10)
                .setUrl(shareUrl)
                .setTitle(shareTitle)
                .setImageUrl(sharePicture)
                .setText(getResources().getString(R.string.come_from_zxsapp))
                .setSettingListener(this)
                .build();
        shareDialog.show2();
    }

    /**
     * 读取启动本页时传入的参数
     */
    private void readIntentExtras() {
        // All extras are optional: absent string extras are read as null, and isFromLiveReview
        // defaults to false.
        Intent intent = this.getIntent();
        channel = intent.getStringExtra("channel");
        topicId = intent.getStringExtra("zbtopic");
        title = intent.getStringExtra("title");
        shareTitle = intent.getStringExtra("shareTitle");
        shareUrl = intent.getStringExtra("shareUrl");
        sharePicture = intent.getStringExtra("shrPic");
        fromLiveReview = intent.getBooleanExtra("isFromLiveReview", false);
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    public void onSettingChanged(String key) {
        // Only the "screenshot" key is handled; any other key is ignored.
        if ("screenshot".equals(key)) {
            // The captured path is kept in screenshotPicPath, and an empty or null path counts as
            // a failed capture.
            screenshotPicPath = BitmapUtil.captureScreen(this);
            //截取成功执行
            if (!TextUtils.isEmpty(screenshotPicPath)) {
                Intent intent = new Intent(this, ScreenshotEditActivity.class);
                intent.putExtra("snap_shot_path_key", screenshotPicPath);
                startActivity(intent);
            } else {
                Toast.makeText(this, "截屏失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Activity跳转统计
     */
    @Override
    public void onRestart() {
        // The begin and end hooks bracket the super call, so the measured span covers the
        // framework callback.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 监听Activity开始
     */
    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 监听Activity停止
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
