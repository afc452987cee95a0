/*
 * Shows a paged list of live-series review items fetched through GetLiveTopicReviewListApi, in
 * simplified or traditional Chinese depending on the app's font setting. onCreate picks the
 * language code, binds the adapter to the recycler view, wires the listeners, then loads page 1.
 * Pull-to-refresh and the empty-view retry both reload page 1 and reset pageIndex to 2, while
 * load-more requests pageIndex and advances it only on success. Tapping an item opens a live or
 * channel screen depending on its classify value and records it as read. The lifecycle overrides
 * wrap the base calls with NBS tracing hooks.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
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
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.listener.SettingListener;
import com.calbedor.bj.zxs.utils.BitmapUtil;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.StringUtil;
import com.calbedor.bj.zxs.view.SmartRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 直播系列
 */
@NBSInstrumented
public class LiveSeriesListActivity extends BaseActivity implements SettingListener {

    public NBSTraceUnit traceUnit;
    private List<LiveListEntity> liveList = new ArrayList<>();
    /**
     * Page number the next load-more request will ask for: set to 2 after any successful page-1
     * load and incremented after each successful later page, so one load-more after the first load
     * moves it from 2 to 3.
     */
    private int pageIndex;
    private SmartRecyclerView recyclerView;
    /**
     * 简体为chs，繁体为cht
     */
    private String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed, and
        // activityCreateEndIns closes it after the first request has been issued.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        setContentView(R.layout.activity_live_series_list);

        // languageCode must be set before loadFirstPage, because the first request passes it to
        // the API.
        initScreenshotViews();

        // initViews must run before initListeners, because the listeners attach to recyclerView,
        // which stays null until initViews assigns it.
        initViews();

        initListeners();

        loadFirstPage();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        // Only a textFont equal to THEME_JIAN gives "chs"; any other value gives "cht".
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            languageCode = "chs";
        } else {
            languageCode = "cht";
        }
    }

    private void loadFirstPage() {
        // On success the page-1 items replace the contents of liveList, the list the adapter was
        // built over, and the next load-more will ask for page 2.
        new GetLiveTopicReviewListApi(activity).getSeriesReviewList(1, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> data) {
                liveList.clear();
                liveList.addAll(data);
                recyclerView.setNewData(liveList);
                recyclerView.disableLoadMore();
                pageIndex = 2;
            }

            @Override
            public void onError(ApiException e) {
                // NO_DATA is treated as the end of the list and shows no message; any other error
                // marks load-more as failed and shows the network-error toast.
                if (e.getCode() == FactoryException.NO_DATA) {
                    recyclerView.loadMoreEnd();
                } else {
                    recyclerView.loadMoreFail();
                    Toast.makeText(LiveSeriesListActivity.this, getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initListeners() {
        recyclerView.setOnSmartRefreshListener(new SmartRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage(refreshLayout);
            }
        });

        recyclerView.setOnLoadMoreListener(new SmartRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        recyclerView.setOnItemClickListener(new SmartRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // position is the item index within liveList; the adapter's header count is added
                // only when the row is refreshed below.
                LiveListEntity model = liveList.get(position);
                // "zb" and "zbdlf" items open LiveActivity by item id, "zbreviewtitle" items open
                // nothing, and every other classify value opens LiveChannelListActivity keyed by
                // liveTopicId together with the share fields.
                if ("zb".equals(model.classify) || "zbdlf".equals(model.classify)) {
                    Intent intent = new Intent(activity,
                            LiveActivity.class);
                    intent.putExtra("id", model.id);
                    intent.putExtra("pubtime", model.pubtime);
                    intent.putExtra("source", "");
                    intent.putExtra("title", model.title);
                    intent.putExtra("picture", model.getPicture());
                    startActivity(intent);
                } else if (!"zbreviewtitle".equals(model.classify)) {
                    Intent intent = new Intent(activity, LiveChannelListActivity.class);
                    intent.putExtra("title", model.title);
                    intent.putExtra("zbtopic", model.liveTopicId);
                    intent.putExtra("isZbList", true);
                    intent.putExtra("isFromLiveReview", true);

                    intent.putExtra("shareTitle", model.shareTitle);
                    intent.putExtra("shareUrl", model.shareUrl);
                    intent.putExtra("shrPic", model.shrPic);
                    startActivity(intent);
                }

                // The read record is written whichever branch ran above, including "zbreviewtitle"
                // rows, as long as the id is non-empty. The row is redrawn at list position plus
                // header count, so position 3 with one header refreshes adapter row 4.
                if (!StringUtil.isEmpty(model.getId())) {
                    //阅读记录
                    ReadRecordUtil.addReadRecord(model.getId());
                    recyclerView.notifyItemChangedAt(position + adapter.getHeaderLayoutCount());
                }
            }
        });
        // A retry from the empty view takes the same path as a pull-to-refresh.
        recyclerView.setOnEmptyViewClickListener(this::onEmptyViewRetry);
    }

    private void onEmptyViewRetry(RefreshLayout refreshLayout) {
        refreshFirstPage(refreshLayout);
    }

    private void loadNextPage() {
        new GetLiveTopicReviewListApi(activity).getSeriesReviewList(pageIndex, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> data) {
                // pageIndex advances only after a successful append, so a failed page is requested
                // again with the same number on the next load-more.
                recyclerView.appendData(data);
                pageIndex++;
                recyclerView.loadMoreComplete();
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == FactoryException.NO_DATA) {
                    recyclerView.loadMoreEnd();
                } else {
                    recyclerView.loadMoreFail();
                    Toast.makeText(LiveSeriesListActivity.this, getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        new GetLiveTopicReviewListApi(activity).getSeriesReviewList(1, languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> data) {
                // Clearing the no-more-data flag lets load-more run again after an earlier NO_DATA
                // had ended the list.
                refreshLayout.setNoMoreData(false);
                liveList.clear();
                liveList.addAll(data);
                recyclerView.setNewData(liveList);
                recyclerView.disableLoadMore();
                refreshLayout.finishRefresh();
                pageIndex = 2;
                // The empty view is hidden only after a successful reload; on error it keeps its
                // current state.
                recyclerView.setEmptyViewVisible(false);
            }

            @Override
            public void onError(ApiException e) {
                // finishRefresh runs on both the success and error paths, so the refresh indicator
                // always stops whatever the result.
                refreshLayout.finishRefresh();
                if (e.getCode() == FactoryException.NO_DATA) {
                    recyclerView.loadMoreEnd();
                } else {
                    recyclerView.loadMoreFail();
                    Toast.makeText(LiveSeriesListActivity.this, getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.include_title);
        // The back button in the included title bar closes this screen, and the NBS enter and exit
        // calls bracket the click for tracing.
        titleLayout.findViewById(R.id.mBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView title_center_name = ((TextView) titleLayout.findViewById(R.id.zt_title));
        title_center_name.setText(R.string.zb_series);

        recyclerView = findViewById(R.id.smart_recyclerview);
        // The adapter is built over liveList itself, so the page-1 loads, which clear and refill
        // that list, change the adapter's source data.
        NewsLiveListAdapter adapter = new NewsLiveListAdapter(activity, liveList);
        recyclerView.bindAdapter(adapter);
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
    }

    @Override
    public void onSettingChanged(String key) {
        // Only the "screenshot" key is handled. The captured image path is kept in
        // screenshotPicPath and passed to the editor screen, and a null or empty path shows a
        // failure toast instead.
        if ("screenshot".equals(key)) {
            screenshotPicPath = BitmapUtil.captureScreen(this);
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
        // The key event is only logged for tracing, then handled entirely by the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks surround super.onRestart so the restart can be timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end hooks surround super.onResume so the resume can be timed.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart runs, and the end
        // hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told the activity stopped before the base class handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
