/*
 * Shows a paged list of news items for one topic. Items come from GetZtSingleListApi, which takes
 * the topic id, news type and external id from the launching Intent plus a language code from the
 * app's font setting. loadFirstPage fills the list once on create, pull-to-refresh reloads page
 * one and replaces the contents, and the adapter's load-more hook fetches the next page. All three
 * share newsList, which backs the adapter, and pageIndex, the next page to request. Tapping an
 * item opens it and records it as read; the toolbar offers back and a share dialog built from the
 * Intent's share extras.
 */
package com.calbedor.bj.zxs.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.NewsListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetZtSingleListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.bj.zxs.adapter.NewsListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.utils.ReadRecordUtil;
import com.calbedor.bj.zxs.utils.RouterUtils;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.view.LoadMoreFooter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多新闻
 */
@NBSInstrumented
public class NewsZTMoreActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public NBSTraceUnit nbsTraceUnit;
    private RecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter, so clearing or adding to it in the callbacks
     * changes what the adapter holds.
     */
    private ArrayList<NewsListEntity> newsList = new ArrayList<>();
    private NewsListAdapter listAdapter;
    private SmartRefreshLayout refreshLayout;
    private String topicId;
    private String newsType;
    private String externalId;
    /**
     * Next page number for loadMoreData. It is set to 2 once page one loads or refreshes and goes
     * up after each successful load-more, so with pages 1 and 2 loaded it holds 3.
     */
    private int pageIndex = 1;
    private String topicName;
    private ImageView backButton;
    private ImageView shareButton;
    /**
     * Share link, image and title come from Intent extras; onClick may replace an empty link or
     * image with a default.
     */
    private String shareUrl;
    private String shareImage;
    private String shareTitle;

    /**
     * Empty-state views, shown only when the first load fails and hidden again by a successful
     * refresh.
     */
    private ConstraintLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_ztmore);
        setStatusBarStyle(0);
        Intent intent = getIntent();
        topicId = intent.getStringExtra("id");
        newsType = intent.getStringExtra("newsType");
        externalId = intent.getStringExtra("exid");
        topicName = intent.getStringExtra("name");
        shareUrl = intent.getStringExtra("shareUrl");
        shareImage = intent.getStringExtra("shareImg");
        shareTitle = intent.getStringExtra("shareTitle");
        // initScreenshotViews must run first because it creates refreshLayout and listAdapter,
        // which initListeners attaches to; loading starts only after both are wired.
        initScreenshotViews();
        initListeners();
        loadFirstPage();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void initScreenshotViews() {
        emptyLayout = findViewById(R.id.empty_layout);
        emptyImage = findViewById(R.id.empty_element_icon);
        emptyText = findViewById(R.id.empty_element_text);
        TextView titleText = findViewById(R.id.zt_title);
        titleText.setText(topicName);
        backButton = findViewById(R.id.mBack);
        shareButton = findViewById(R.id.zt_share);
        // Hides the share button when the topic name equals either of the two localized all-news
        // labels.
        if (getString(R.string.j_all_news).equals(topicName) || getString(R.string.f_all_news).equals(topicName)) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        refreshLayout = findViewById(R.id.mRefreshLayout);
        // Half drag rate: the header moves half as far as the finger.
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new RefreshHeader(activity));

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter shares newsList rather than a copy, and the "ZT_DETAIL" tag is passed
        // through as given.
        listAdapter = new NewsListAdapter(newsList, this, "ZT_DETAIL");
        listAdapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more is on from the start; the adapter calls loadMoreData when the list nears its
        // end.
        listAdapter.setEnableLoadMore(true);
        recyclerView.setAdapter(listAdapter);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Passing recyclerView lets the adapter watch scrolling to trigger load-more.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, recyclerView);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps that arrive while the list is empty.
                if (newsList.size() > 0) {
                    NewsListEntity newsListEntity = newsList.get(position);
                    RouterUtils.openNewsList(activity, newsListEntity);
                    ReadRecordUtil.addReadRecord(newsListEntity.getId());
                    // Redraws the tapped row after its read record has been added.
                    listAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    private void loadMoreData() {
        // The language code is "chs" when textFont equals THEME_JIAN and "cht" otherwise, the same
        // rule the other two fetches use. This call sends pageIndex and the current list, while
        // the page-one calls send "1" and null.
        new GetZtSingleListApi(this).fetchZtSingleList(topicId,
                AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "chs" : "cht",
                newsType, externalId,
                String.valueOf(pageIndex),
                newsList, new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list) {
                        // pageIndex only goes up on success, so a failed page is asked for again
                        // with the same number.
                        pageIndex++;
                        listAdapter.addData(list);
                        listAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // NO_DATA marks the end of the list and stops further load-more; any other
                        // error shows a network toast and lets the footer offer a retry.
                        if (e.getCode() == FactoryException.NO_DATA) {
                            listAdapter.loadMoreEnd();
                        } else {
                            ToastUtils.showMessageRes(R.string.net_error);
                            listAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void refreshData() {
        new GetZtSingleListApi(this).fetchZtSingleList(topicId,
                AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "chs" : "cht",
                newsType, externalId,
                "1", null, new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list) {
                        // Page one now holds the data, so the next load-more asks for page 2.
                        pageIndex = 2;
                        // Closes the refresh header after a 1000 ms delay; the error path does the
                        // same so the header never stays open.
                        refreshLayout.finishRefresh(1000);
                        emptyLayout.setVisibility(View.GONE);
                        // Clear then addAll swaps in the new page instead of appending it to old
                        // results.
                        newsList.clear();
                        newsList.addAll(list);
                        listAdapter.setNewData(newsList);
                        // Turns load-more back on so paging resumes from page 2 after a refresh.
                        listAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.finishRefresh(1000);
                        // On a failed refresh the items already shown stay in place.
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }

    private void loadFirstPage() {
        new GetZtSingleListApi(this).fetchZtSingleList(topicId,
                AppConstant.THEME_JIAN.equals(AppApplication.textFont) ? "chs" : "cht",
                newsType, externalId,
                "1", null, new CallBack<List<NewsListEntity>>() {
                    @Override
                    public void onSuccess(List<NewsListEntity> list) {
                        pageIndex = 2;
                        // Appends without clearing, since this runs once from onCreate while the
                        // list is still empty.
                        newsList.addAll(list);
                        listAdapter.setNewData(newsList);
                        listAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any error shows the empty layout, but only NO_DATA and NETWORK_ERROR set
                        // a matching icon and text; other codes keep the layout's defaults.
                        emptyLayout.setVisibility(View.VISIBLE);
                        if (e.getCode() == FactoryException.NO_DATA) {
                            emptyImage.setImageResource(R.drawable.nodata);
                            emptyText.setText(getResources().getString(R.string.nodata));
                        } else if (e.getCode() == FactoryException.NETWORK_ERROR) {
                            emptyImage.setImageResource(R.drawable.nonetwork);
                            emptyText.setText(getResources().getString(R.string.nonetwork));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.mBack) {
            finish();
        } else if (id == R.id.zt_share) {
            // A null or empty share image is replaced with a default logo URL and stored back in
            // the field, so later taps reuse it.
            if (shareImage == null || "".equals(shareImage)) {
                shareImage = "http://dw.newsapp.example/resource/img/logo.png";
            }
            // Picks the description string in the same script as the font setting.
            String description = AppConstant.THEME_JIAN.equals(AppApplication.textFont)
                    ? getString(R.string.j_come_from_zxsapp)
                    : getString(R.string.f_come_from_zxsapp);
            if (shareUrl == null || "".equals(shareUrl)) {
                // A null or empty share link falls back to a default app page, also stored in the
                // field.
                shareUrl = "http://www.newsapp.example/m/apps/?isPage=1&target=_blank";
            }
            // Builds a type-0 share whose title joins the share title and topic name with a
            // hyphen.
            shareDialog = shareBuilder.setType(0)
                    .setUrl(shareUrl)
                    .setImageUrl(shareImage)
                    .setTitle(shareTitle + "-" + topicName)
                    .setText(description)
                    .build();
            shareDialog.show2();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override wraps its super call between the matching NBS begin and end hooks.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before the activity's own stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
