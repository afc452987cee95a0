/*
 * Lets the user switch JPush push notifications on or off for each area. The area list and the
 * current tag list are read from UserConfigurationUtils, and an AreasPushAdapter shows one row per
 * area. Toggling a row calls JPush addTags or deleteTags with sequence 106 or 107. The result
 * comes back as a SetJPushTagsEvent, and onSetTagsEvent matches it by that sequence. Only after a
 * result with error code 0 is the tag list changed, saved and handed back to the adapter, so the
 * stored list follows what JPush confirmed.
 */
package com.calbedor.bj.zxs.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.api.entity.AreasPushEntity;
import com.bribevan.mc.activity.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.AreasPushAdapter;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;
import com.calbedor.bj.zxs.event.SetJPushTagsEvent;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.UserConfigurationUtils;
import com.calbedor.bj.zxs.utils.Utils;
import com.calbedor.bj.zxs.view.ItemLine;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地频道推送设置
 */
@NBSInstrumented
public class UserLocalPushActivity extends BaseSwipeBackActivity {

    private RecyclerView recyclerView;
    private AreasPushAdapter adapter;
    /**
     * Starts empty. loadLocalTags replaces it with the parsed JSON, and initRecycler then hands it
     * to the adapter.
     */
    private List<AreasPushEntity> areasList = new ArrayList<>();
    private List<String> jpushTags = new ArrayList<>(); //表示当前已加的订阅标签
    /**
     * areaNames holds each area's cname in areasList order, so an index in it doubles as the
     * adapter position of that area's row.
     */
    private List<String> areaNames = new ArrayList<>(); //表示当前区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setView( LayoutInflater.from(this).inflate(R.layout.activity_user_local_push, null,false));
        setStatusBarStyle(1);
        // loadLocalTags reassigns areasList and jpushTags, so it must run before initRecycler
        // builds the adapter from those fields. setPushListener needs the adapter, so it must run
        // after initRecycler.
        loadLocalTags();//加载本地所有标签
        initRecycler();//初始化recycler
        setPushListener();//设置点击事件
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initRecycler() {
        // The footer under the last row shows local_push_footer_tip, centred, with 15 dp of
        // padding above and below.
        TextView footerTextView = new TextView(activity);
        footerTextView.setText(getResources().getString(R.string.local_push_footer_tip));
        footerTextView.setTextColor(getResources().getColor(R.color.browser_fragment_tool_bar_border));
        footerTextView.setGravity(Gravity.CENTER);
        footerTextView.setPadding(0, Utils.dpToPx(15,activity),0,Utils.dpToPx(15,activity));
        recyclerView = (RecyclerView) findViewById(R.id.local_push_recycler);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new ItemLine());
        adapter = new AreasPushAdapter(R.layout.item_push_local,areasList,jpushTags,this);
        adapter.addFooterView(footerTextView);
        recyclerView.setAdapter(adapter);
    }

    private void loadLocalTags() {
        // Reads the subscribed tags and the area JSON from the same keys that onSetTagsEvent and
        // other parts of the app use.
        jpushTags = UserConfigurationUtils.getStringList(this,"all_jpush_tags");
        String areaJsonString = UserConfigurationUtils.getString(this,"areas_push_list","");
        // With no stored JSON, areasList stays the empty initial list and the recycler shows only
        // the footer.
        if (!TextUtils.isEmpty(areaJsonString)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AreasPushEntity>>() {}.getType();
            areasList = (List<AreasPushEntity>) NBSGsonInstrumentation.fromJson(gson,areaJsonString,listType);
            // For example, a stored array of two areas gives areasList two entries and areaNames
            // their two cnames in the same order.
            int regionSize = areasList.size();
            if (regionSize > 0) {
                for (int i = 0; i < regionSize; i++) {
                    areaNames.add(areasList.get(i).getCname());
                }
            }
        }
    }

    private void setPushListener() {
        adapter.setPushSettingListener(new AreasPushAdapter.onPushSettingListener() {
            @Override
            public void onChannelToggled(String channelInfo) {
                // Each toggle sends a one-element set, which is why the result handler reads only
                // the first tag.
                Set<String> channel = new HashSet<>();
                channel.add(channelInfo);
                // The action depends on the tag list at the moment of the tap: a subscribed tag is
                // deleted and any other tag is added.
                if (jpushTags.contains(channelInfo)) {
                    // 107 and 106 are the sequence numbers JPush returns in the result message,
                    // and onSetTagsEvent uses them to tell a delete from an add.
                    JPushInterface.deleteTags(UserLocalPushActivity.this,107,channel);
                } else {
                   JPushInterface.addTags(UserLocalPushActivity.this,106,channel);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTagsEvent(SetJPushTagsEvent event) {
        JPushMessage jPushMessage = event.getPushMessage();
        int changeChannelSequence = jPushMessage.getSequence();
        if (changeChannelSequence == 106) { //增加标签
            Set<String> channelSet =  jPushMessage.getTags();
            if (channelSet.size()>0) {
                List<String> addTagList = new ArrayList<>(channelSet);
                // Taken from the first element of the set, the one tag sent by onChannelToggled.
                String addTag = addTagList.get(0);
                // Finds the row position through areaNames, since the tag value is the area's
                // cname.
                int pos = areaNames.indexOf(addTag);
                AreasPushEntity entity = (AreasPushEntity) adapter.getItem(pos);
                // The row's committing state is cleared and redrawn whether the call succeeded or
                // failed.
                entity.setCommitingTag(false);
                adapter.notifyItemChanged(pos);
                // Error code 0 means JPush accepted the change. Only then is the tag added, the
                // list saved under all_jpush_tags and passed to the adapter, so the row reflects
                // the confirmed state.
                if (jPushMessage.getErrorCode() == 0) {
                    jpushTags.add(addTag);
                    UserConfigurationUtils.putStringList(activity,"all_jpush_tags",jpushTags);
                    // 更新recyclerview
                    adapter.setEnabledChannels(jpushTags);
                    showAddTagSuccess();
                } else {
                    showSetFail();
                }
            }
        } else if (changeChannelSequence == 107) { //删除标签
            Set<String> channelSet =  jPushMessage.getTags();
            if (channelSet.size()>0) {
                List<String> addTagList = new ArrayList<>(channelSet);
                String removeTag = addTagList.get(0);
                int pos = areaNames.indexOf(removeTag);
                AreasPushEntity entity = (AreasPushEntity) adapter.getItem(pos);
                entity.setCommitingTag(false);
                adapter.notifyItemChanged(pos);
                if (jPushMessage.getErrorCode() == 0) {
                    // On a confirmed delete, the tag is removed from the list, the list is saved
                    // and the adapter refreshed, mirroring the add branch.
                    jpushTags.remove(removeTag);
                    UserConfigurationUtils.putStringList(activity,"all_jpush_tags",jpushTags);
                    adapter.setEnabledChannels(jpushTags);
                    // initScreenshotViews shows the delete-success message.
                    initScreenshotViews();
                } else {
                    showSetFail();
                }
            }
        }
    }

    /**
     * Shows the set_del_tag_success toast and does nothing else.
     */
    public void initScreenshotViews() {
        ToastUtils.showMessageRes(R.string.set_del_tag_success);
    }

    public void showAddTagSuccess() {
        ToastUtils.showMessageRes(R.string.set_add_tag_success);
    }

    public void showSetFail() {
        ToastUtils.showMessageRes(R.string.set_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

// NBS Traceging Code For Activity
    
	public NBSTraceUnit traceUnit;
	
	
	

	/**
	 * Each override below reports its event to the NBS agent around the super call and otherwise
	 * keeps the base behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public void onRestart() {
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

	
	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

    // NBS Codes End



}
