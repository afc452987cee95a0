/*
 * Lists upcoming live broadcasts and lets the user book or cancel a local reminder for each.
 * Bookings are kept in ZbPreviewManager and fired through AlarmUtil. onCreate sets the language
 * code, reuses the channel-list layout, builds a plain RecyclerView with a skeleton placeholder,
 * wires the listeners and loads the list unless the device is offline. previewList holds the
 * booked entries: onResume refills it from the database, and the child-click handler adds or
 * removes entries as alarms are scheduled or cancelled. The same list instance is passed to the
 * adapter.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.api.CallBack;
import com.api.entity.LiveListEntity;
import com.api.exception.ApiException;
import com.api.exception.FactoryException;
import com.api.service.GetLiveListApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.bj.zxs.adapter.LivePreviewListAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.db.ZbPreviewManager;
import com.calbedor.bj.zxs.utils.AlarmUtil;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.NetUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ItemLine;
import com.calbedor.bj.zxs.view.skeleton.Skeleton;
import com.calbedor.bj.zxs.view.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告列表页
 */
@NBSInstrumented
public class LivePreviewListActivity extends BaseSwipeBackActivity {
    public NBSTraceUnit traceUnit;
    private SkeletonScreen skeletonScreen;
    private RecyclerView recyclerView;
    private LivePreviewListAdapter adapter;
    /**
     * Booked reminders, not the displayed rows; the rows come from the network through setNewData.
     */
    private List<LiveListEntity> previewList = new ArrayList<>();
    private ZbPreviewManager previewManager;
    private ConstraintLayout emptyLayout;
    private TextView emptyText;
    private String languageCode;

    /**
     * initScreenshotViews only sets languageCode, which the request needs. initViews must run
     * before initListeners because the listeners attach to the adapter and emptyLayout created
     * there. With no network, the empty layout is shown and no request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(0);
        initScreenshotViews();
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_live_channel_list, null, false);
        setView(contentView);
        previewManager = ZbPreviewManager.getInstance();
        initViews();
        initListeners();
        if (NetUtil.getNetworkType(activity) == NetUtil.NETWORK_NONE) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            loadPreviewList();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initScreenshotViews() {
        // Any font setting other than AppConstant.THEME_JIAN gives "cht".
        if (AppConstant.THEME_JIAN.equals(AppApplication.textFont)) {
            this.languageCode = "chs";
        } else {
            languageCode = "cht";
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and refills the same list
        // instance the adapter holds rather than replacing it.
        previewList.clear();
        previewList.addAll(previewManager.queryAll(LiveListEntity.class));
        // Rows are redrawn only when network data is already present; before the first load there
        // is nothing to refresh.
        if (adapter != null && adapter.getData().size() > 0) {
            adapter.notifyDataSetChanged();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 加载列表
     */
    private void loadPreviewList() {
        GetLiveListApi getLiveListApi = new GetLiveListApi(activity);
        // Only the first 20 previews are requested, with "yg" as the third argument and no channel
        // or topic; no further page is ever requested.
        getLiveListApi.getLiveList(1, 20, "yg", "", "", languageCode, new CallBack<List<LiveListEntity>>() {
            @Override
            public void onSuccess(List<LiveListEntity> result) {
                skeletonScreen.hide();
                adapter.setNewData(result);
                // A page shorter than 20 means there is nothing more, so load-more is disabled
                // when the rows do not fill the screen.
                if (result.size() < 20) {
                    adapter.disableLoadMoreIfNotFullPage();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Any failure shows the empty layout. NO_DATA replaces its text with the
                // no-preview message, while other errors keep the text and add a network toast.
                emptyLayout.setVisibility(View.VISIBLE);
                if (e.getCode() != FactoryException.NO_DATA) {
                    Toast.makeText(LivePreviewListActivity.this, LivePreviewListActivity.this.getResources().getString(R.string.net_error_hint), Toast.LENGTH_SHORT).show();
                } else {
                    emptyText.setText(LivePreviewListActivity.this.activity.getResources().getString(R.string.no_live_pre));
                }
            }
        });
    }

    public void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().size() <= 0) return;
                LiveListEntity zbEntity = (LiveListEntity) adapter.getData().get(position);
                // diffLong is the number of milliseconds until the broadcast starts; 300000 ms is
                // the five-minute lead time used both to decide whether a booking can change and
                // to time the alarm.
                long pubTimeLong = TimeUtil.parseDateTimeMillis(zbEntity.pubtime);
                long currentTimeLong = System.currentTimeMillis();

                long diffLong = pubTimeLong - currentTimeLong;// 开播前的5分钟显示通知
                // contains relies on LiveListEntity.equals, because booked entries come from the
                // database while zbEntity comes from the adapter's data.
                if (previewList != null && previewList.contains(zbEntity)) {
                    if (diffLong > 300000L) {
                        // 取消闹钟
                        int position2 = previewManager.getHashCodeByKey(zbEntity.id);
                        AlarmUtil.cancelAlarm(zbEntity, position2);
                        previewList.remove(zbEntity);
                        previewManager.deleteByKey(zbEntity.getId());
                        ToastUtils.showActivityCancelToast(LivePreviewListActivity.this,
                                getResources().getString(R.string.zb_yg_cancel));
                    } else if (diffLong > 0) {
                        Toast.makeText(activity, getResources().getString(R.string.zb_yg_start_soon_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.showActivityCancelToast(LivePreviewListActivity.this,
                                getResources().getString(R.string.zb_yg_expired));
                    }
                } else {
                    // 如果剩余时间大于5分钟
                    if (diffLong > 300000L) {
                        // Booking needs the "localPush" switch; without it, a permission dialog is
                        // shown and nothing is saved.
                        if (Utils.isSwitchOn("localPush")) {
                            // 预告zb
                            previewList.add(zbEntity);
                            // 保存原始代码hashcode
                            zbEntity.hashCode = zbEntity.hashCode() + "";
                            previewManager.saveEntity(zbEntity);
                            // The delay makes the alarm fire five minutes before the start.
                            // Example: a broadcast 30 minutes away gives diffLong 1,800,000 and a
                            // delay of 1,500,000 ms, which is 25 minutes.
                            AlarmUtil.scheduleAlarm(zbEntity, Integer.parseInt(zbEntity.hashCode), diffLong - 300000L);
                            ToastUtils.showActivityToast(LivePreviewListActivity.this,
                                    getResources().getString(R.string.zb_yg_success));
                        } else {
                            DialogUtil.showPermissionDialog(activity);
                        }
                    } else if (diffLong > 0) {
                        Toast.makeText(activity, getResources().getString(R.string.zb_yg_will_begin), Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.showActivityCancelToast(LivePreviewListActivity.this,
                                getResources().getString(R.string.zb_yg_beginning));
                    }
                }
                // Redraws the tapped row in every case; the header count is added because adapter
                // positions include header views.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().size() <= 0) return;
                LiveListEntity zbEntity = (LiveListEntity) adapter.getData().get(position);
                // Only "zb" items open the live room, and the picture is passed along; other
                // classify values do nothing here.
                if ("zb".equals(zbEntity.classify)) {
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", zbEntity.id);
                    intent.putExtra("pubtime", zbEntity.pubtime);
                    intent.putExtra("source", "");
                    intent.putExtra("title", zbEntity.title);
                    intent.putExtra("picture", zbEntity.getPicture());
                    startActivity(intent);
                }
            }
        });

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Hides the empty layout and retries the same first-page request.
                emptyLayout.setVisibility(View.GONE);
                loadPreviewList();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    private void initViews() {
        ImageView ivAction = findViewById(R.id.ivAction);
        // The shared layout's share icon is hidden on this screen.
        ivAction.setVisibility(View.GONE);
        emptyLayout = findViewById(R.id.clEmpty);
        emptyText = findViewById(R.id.empty_comment_tv);

        RelativeLayout layout_title = findViewById(R.id.include_title);
        layout_title.findViewById(R.id.mBack).setOnClickListener(view -> onPushDialogCancel(view));

        TextView zt_title = layout_title.findViewById(R.id.zt_title);
        zt_title.setText(activity.getString(R.string.zb_preview));

        SmartRefreshLayout smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        // The channel list's layout shows its own list; this screen shows its refresh layout instead.
        findViewById(R.id.smart_recyclerview).setVisibility(View.GONE);
        smart_refresh_layout.setVisibility(View.VISIBLE);
        // Refresh and load-more gestures are both off, so the list changes only through
        // loadPreviewList and the item handlers.
        smart_refresh_layout.setEnableRefresh(false);
        smart_refresh_layout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemLine());
        // A zero change duration stops notifyItemChanged from cross-fading the tapped row.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Starts with null data; rows arrive through setNewData, while previewList carries the
        // booked entries.
        adapter = new LivePreviewListAdapter(activity, null, previewList);
        adapter.bindToRecyclerView(recyclerView);

        // Ten placeholder rows of item_skeleton_news cover the list until a successful load hides
        // them.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(R.layout.item_skeleton_news)
                .show();
    }

    /**
     * Used by the back button to close the screen.
     */
    private void onPushDialogCancel(View view) {
        finish();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return false;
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
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 监听Activity开始
     */
    @Override
    public void onStart() {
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
