/*
 * Shows the user's subscribed accounts in a refreshable list, loaded from the server when logged
 * in and from the local store otherwise. loadData is the single entry point used at creation, on
 * pull-to-refresh and on a tap on the failure view, and its callback chooses among the list, the
 * empty view and the failure view. The adapter is created once with the concernEntities list,
 * which showList refills in place. Item operations set hasChanged, and onPause then broadcasts a
 * ConcernChangeEvent, while onConcernChanged keeps the shown follow state in step with changes
 * posted elsewhere.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.api.HttpCallback;
import com.api.entity.ConCernEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetNewsListApi;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.activity.databinding.LayoutActivityMyConcernBinding;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calbedor.bj.zxs.adapter.ConcernListAdapter;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.MyConcernDataManager;
import com.calbedor.bj.zxs.event.ConcernChangeEvent;
import com.calbedor.bj.zxs.event.ConcernItemChangeEvent;
import com.calbedor.bj.zxs.utils.UserCenter;
import com.calbedor.bj.zxs.view.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订阅
 */
@NBSInstrumented
public class MyConcernActivity extends BaseSwipeBackActivity {

    /**
     * Passed to the adapter at creation and refilled in place by showList rather than replaced.
     */
    List<ConCernEntity> concernEntities = new ArrayList<>();
    private ConcernListAdapter concernAdapter;
    private LayoutActivityMyConcernBinding binding;
    private LinearLayout emptyView;
    private ConstraintLayout failView;
    private ImageView messageImage;
    private TextView messageText;
    /**
     * Set by any item operation and read in onPause to decide whether other screens are told about
     * the change.
     */
    boolean hasChanged = false;


    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = LayoutActivityMyConcernBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());

        initViews();
        // initViews must run first, because the load callback uses the adapter and the empty and
        // failure views that it looks up.
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadData() {
        // Making the list visible up front undoes an earlier showEmpty or showError, which hid it,
        // so on a retry or refresh the list comes back before the result arrives.
        binding.mRv.setVisibility(View.VISIBLE);
        loadConcernList(new HttpCallback<List<ConCernEntity>>() {
            @Override
            public void onSuccess(List<ConCernEntity> concernEntities) {
                // onDestroy sets binding to null, so a result that arrives after the page is gone
                // is dropped here instead of touching released views.
                if (binding == null) {
                    return;
                }
                binding.smartRefresh.finishRefresh();
                showContent();
                // An empty result shows the empty view and tells the adapter there is nothing more
                // to load.
                if (concernEntities.isEmpty()) {
                    concernAdapter.loadMoreEnd();
                    showEmpty();
                } else {
                    showList(concernEntities);
                    concernAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                if (binding == null) {
                    return;
                }
                binding.smartRefresh.finishRefresh();
                // NO_DATA is treated as an empty list rather than a failure. Every other error
                // shows the failure view with the no-network image and text.
                if (apiException.getCode() == FactoryException.NO_DATA) {
                    showEmpty();
                } else {
                    showError(true);
                }
            }
        });
    }

    private void initViews() {
        emptyView = findViewById(R.id.empty_view);
        failView = (findViewById(R.id.cl_fail_view));
        messageImage = findViewById(R.id.iv_anomaly);
        messageText = findViewById(R.id.tv_anomaly);

        binding.mRv.setLayoutManager(new LinearLayoutManager(this));

        concernAdapter = new ConcernListAdapter(R.layout.layout_activity_my_concern_item, concernEntities);
        binding.mRv.setAdapter(concernAdapter);
        // Paging is closed at once, so the list changes only through full reloads.
        concernAdapter.loadMoreEnd(false);
        concernAdapter.setOpreationListener((concernEntity, position) -> {
            onConcernItemClick(concernEntity, position);
        });

        emptyView.findViewById(R.id.tv_find).setOnClickListener(this::onFindClick);
        binding.imageView.setOnClickListener(this::onBackClick);
        binding.smartRefresh.setRefreshHeader(new RefreshHeader(this));
        binding.smartRefresh.setOnRefreshListener(this::onRefresh);
        failView.setOnClickListener(this::onRetryClick);
    }

    private void onConcernItemClick(ConCernEntity concernEntity, int position) {
        hasChanged = true;
    }

    private void onFindClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Opens the subscription-search page and closes this one, so Back from search does not
        // come back here.
        startActivity(new Intent(this, ConcernMoreListActivity.class));
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }


    /**
     * 判断加载场景，已登录时接口加载，未登录时本地加载
     */
    private void loadConcernList(HttpCallback<List<ConCernEntity>> callback) {
        //默认不适用缓存
        if (UserCenter.instance.isLogin()) {
            // Caching is switched off so the request is not answered from a cache, and the list is
            // requested for getUserId2.
            GetNewsListApi getNewsListApi = new GetNewsListApi(this.getBaseContext());
            getNewsListApi.setCacheEnabled(false);
            getNewsListApi.getConcernList(UserCenter.instance.getUserId2(), callback);
        } else {
            // Logged-out users get the locally stored subscriptions through the same callback, so
            // loadData handles both sources alike.
            MyConcernDataManager.getInstance().loadConcernsAsync(callback);
        }
    }

    private void onRetryClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        loadData();
        NBSActionInstrumentation.onClickEventExit();
    }

    public void showList(List<ConCernEntity> result) {
        // The list is cleared and refilled in place, then notifyDataSetChanged redraws every row.
        concernEntities.clear();
        concernEntities.addAll(result);
        concernAdapter.notifyDataSetChanged();
    }

    /**
     * 加载页面可见
     */
    public void showContent() {
        // Hides only the overlays; loadData sets the list's own visibility.
        emptyView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
    }

    /**
     * 列表为空页面可见
     */
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
        binding.mRv.setVisibility(View.GONE);
    }

    /**
     * 加载失败页面可见
     */
    public void showError(boolean noNetwork) {
        failView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        binding.mRv.setVisibility(View.GONE);
        // This class calls it only with true, from loadData's error path.
        if (noNetwork) {
            messageImage.setBackgroundResource(R.drawable.nonetwork);
            messageText.setText(getResources().getString(R.string.nonetwork));
        } else {
            messageImage.setBackgroundResource(R.drawable.no_search);
            messageText.setText(getResources().getString(R.string.no_search_result));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onConcernChanged(ConcernItemChangeEvent event) {
        // Matches rows on getCnsMediaUnique and copies the follow flag into the first matching
        // row. The whole list is redrawn even when no row matched.
        List<ConCernEntity> data = concernAdapter.getData();
        for (ConCernEntity concernEntity : data){
            if (concernEntity.getCnsMediaUnique().equals(event.concernEntity.getCnsMediaUnique())) {
                concernEntity.setIsAlreadyConcerned(event.concernEntity.getIsAlreadyConcerned());
                break;
            }
        }
        concernAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the page as gone for the pending load callbacks, which check binding in loadData.
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Other screens hear about item operations only here, once the user leaves this page.
        if (hasChanged) {
            EventBus.getDefault().post(new ConcernChangeEvent());
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
