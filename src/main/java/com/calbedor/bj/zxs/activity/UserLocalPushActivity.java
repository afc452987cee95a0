/*
 * Lists push channels from a cached JSON string and lets the user subscribe to or unsubscribe from
 * each one as a push tag. initData restores the channel list and the confirmed tags from
 * preferences. initView builds the adapter over those same lists. initListener turns each row
 * toggle into a single-tag add or delete request. The outcome arrives later as a
 * SetJPushTagsEvent, which is matched by its sequence number. Only then is the tag cache changed,
 * saved and pushed back to the adapter.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.api.entity.AreasPushEntity;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.AreasPushAdapter;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.utils.SPUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ItemLine;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class UserLocalPushActivity extends BaseSwipeBackActivity {
    public NBSTraceUnit _nbs_trace;

    private RecyclerView recyclerView;
    /**
     * Parsed channel list that backs the adapter; initData replaces this object, so it must run
     * before initView hands the list to the adapter.
     */
    private List<AreasPushEntity> cacheList = new ArrayList<>();
    private AreasPushAdapter adapter;
    /**
     * Tags whose add has been confirmed; stored under "all_jpush_tags" and shared with the adapter
     * to mark enabled rows.
     */
    private List<String> jpushTagsCache = new ArrayList<>();
    /**
     * Channel names in the same order as cacheList, used to turn a returned tag back into a row
     * index.
     */
    private List<String> cnameList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_user_local_push, null, false);
        setView(rootView);
        setStatusBarStyle(1);
        // Order matters: the adapter is built from the loaded lists, and initListener needs the
        // adapter to exist.
        initData();
        initView();
        initListener();
        NBSTraceEngine.exitMethod();
    }

    private void initView() {
        // Footer tip shown below the last channel row.
        TextView footerView = new TextView(activity);
        footerView.setText(getResources().getString(R.string.local_push_footer_tip));
        footerView.setTextColor(getResources().getColor(R.color.browser_fragment_tool_bar_border));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, Utils.dp2px(15, activity), 0, Utils.dp2px(15, activity));
        recyclerView = (RecyclerView) findViewById(R.id.local_push_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemLine());
        adapter = new AreasPushAdapter(R.layout.item_push_local, cacheList, jpushTagsCache, this);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        jpushTagsCache = SPUtil.getList(this, "all_jpush_tags");
        String cache = SPUtil.getString(this, "areas_push_list", "");
        // With no cached string, cacheList and cnameList stay empty and the screen shows only the
        // footer.
        if (!TextUtils.isEmpty(cache)) {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<AreasPushEntity>>() {
            }.getType();
            cacheList = (List<AreasPushEntity>) NBSGsonInstrumentation.fromJson(gson, cache, type);
            int size = cacheList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // Built in the same loop order as cacheList, so position i in both lists
                    // refers to the same channel.
                    cnameList.add(cacheList.get(i).getCname());
                }
            }
        }

    }

    private void initListener() {
        adapter.setPushSettingListener(new AreasPushAdapter.onPushSettingListener() {
            @Override
            public void onChannelToggled(String cname) {
                // Each request carries exactly one tag, which the event handler relies on when it
                // reads the first tag back.
                Set<String> tags = new HashSet<>();
                tags.add(cname);
                if (jpushTagsCache.contains(cname)) {//已经设置该标签就去掉
                    // Sequence 107 marks a delete and 106 an add; the handler uses these numbers
                    // to tell the replies apart. The cache is not changed here.
                    JPushInterface.deleteTags(UserLocalPushActivity.this, 107, tags);
                } else {
                    JPushInterface.addTags(UserLocalPushActivity.this, 106, tags);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetJPushTagsEvent event) {
        JPushMessage message = event.getPushMessage();
        int sequence = message.getSequence();
        if (sequence == 106) {
            Set<String> tags = message.getTags();
            if (tags.size() > 0) {
                // Only the first tag is read, matching the single-tag sets sent in
                // onChannelToggled.
                String added_tag = new ArrayList<String>(tags).get(0);
                // Row index comes from cnameList, which assumes the adapter's item order matches
                // cacheList.
                int index = cnameList.indexOf(added_tag);
                // The row's committing flag is cleared whether the request succeeded or failed, so
                // the row can be toggled again.
                adapter.getItem(index).setCommitingTag(false);
                adapter.notifyItemChanged(index);
                // Error code 0 counts as success: the tag is added, the list is saved and the
                // adapter refreshed. Any other code leaves the cache unchanged and only shows the
                // failure toast.
                if (message.getErrorCode() == 0) {
                    jpushTagsCache.add(added_tag);
                    SPUtil.putList(activity, "all_jpush_tags", jpushTagsCache);
                    adapter.setEnabledChannels(jpushTagsCache);
                    setAddTagsSuccess();
                } else {
                    setTagsFail();
                }
            }
        } else if (sequence == 107) {
            Set<String> tags = message.getTags();
            if (tags.size() > 0) {
                String deleted_tag = new ArrayList<String>(tags).get(0);
                int index = cnameList.indexOf(deleted_tag);
                adapter.getItem(index).setCommitingTag(false);
                adapter.notifyItemChanged(index);
                if (message.getErrorCode() == 0) {
                    // Mirror of the add branch: on success the tag leaves the cache, and the cache
                    // is saved and passed back to the adapter.
                    jpushTagsCache.remove(deleted_tag);
                    SPUtil.putList(activity, "all_jpush_tags", jpushTagsCache);
                    adapter.setEnabledChannels(jpushTagsCache);
                    setDelTagsSuccess();
                } else {
                    setTagsFail();
                }
            }
        }
    }

    /**
     * Toast for a confirmed tag removal.
     */
    public void setDelTagsSuccess() {
        ToastUtils.showMessageRes(R.string.set_del_tag_success);
    }

    public void setAddTagsSuccess() {
        ToastUtils.showMessageRes(R.string.set_add_tag_success);
    }

    /**
     * Toast shared by failed adds and failed deletes.
     */
    public void setTagsFail() {
        ToastUtils.showMessageRes(R.string.set_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
