/*
 * Shows an upcoming live broadcast's title, start time and summary, and lets the user book or
 * cancel a reminder for it. onAttach copies the arguments into fields and into a LiveListEntity,
 * so it must run before onCreateView. onCreateView asks ZbPreviewManager whether a booking already
 * exists for the id and picks the button label from that flag and from how far off the start is.
 * The click handler reuses the same flag and entity: it saves or deletes the booking and schedules
 * or cancels an alarm set five minutes before the start.
 */
package com.calbedor.bj.zxs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.api.entity.LiveListEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseFragment;
import com.calbedor.bj.zxs.db.ZbPreviewManager;
import com.calbedor.bj.zxs.event.RefreshLiveDetail;
import com.calbedor.bj.zxs.utils.AlarmUtil;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.TimeUtil;
import com.calbedor.bj.zxs.utils.ToastUtils;
import com.calbedor.bj.zxs.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 直播预告
 */
@NBSInstrumented
public class LivePreviewFragment extends BaseFragment {
    public NBSTraceUnit traceUnit;

    /**
     * True when a reminder is stored for this id. It is set from ZbPreviewManager when the view is
     * built and flipped by the click handler after each successful book or cancel, so the next
     * click takes the other branch.
     */
    private boolean booked=false;

    private String title;
    private String summary;
    private String pubTime;
    private String id;
    private String picture;

    /**
     * Built once in onAttach and reused for every book and cancel, so the hashCode field written
     * when booking stays on this object.
     */
    private LiveListEntity liveEntity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is dereferenced directly, so the fragment needs a Bundle; a missing key
        // only leaves that string null, and the start time is read from the lowercase key
        // "pubtime".
        Bundle mBundle = getArguments();
        title=mBundle.getString("title");
        summary=mBundle.getString("summary");
        pubTime=mBundle.getString("pubtime");
        id=mBundle.getString("id");
        picture=mBundle.getString("picture");
        liveEntity=new LiveListEntity();
        liveEntity.id=id;
        liveEntity.picture=picture;
        liveEntity.pubtime=pubTime;
        liveEntity.title=title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LivePreviewFragment", container);
        View view = inflater.inflate(R.layout.fragment_live_preview, null);
        // Any stored entry for the id counts as booked, including one saved by an earlier visit to
        // this screen.
        booked=ZbPreviewManager.getInstance().findByKey(id)==null?false:true;
        TextView title_tv=view.findViewById(R.id.preview_title);
        TextView preview_time=view.findViewById(R.id.preview_time);
        TextView preview_img=view.findViewById(R.id.preview_img);
        TextView preview_summary=view.findViewById(R.id.preview_summary);

        title_tv.setText(title);
        // The tip text's "***" placeholder is replaced with the raw pubTime string.
        preview_time.setText(activity.getResources().getString(R.string.zb_preview_time_tip).replace("***",pubTime));
        preview_summary.setText(summary);

        // Parsed once here. The click handler captures this value and recomputes the gap to now on
        // every click, because the label chosen below is not refreshed while the view stays open.
        long liveTimeMillis =TimeUtil.parseDateTimeMillis(pubTime);
        long differenceMillis=liveTimeMillis-System.currentTimeMillis();

        // 300000 ms is five minutes. Within that window, or after the start, both states show the
        // starting-soon label; otherwise the label offers the opposite action. For example, a
        // start 10 minutes away gives 600000 > 300000, so a booked item shows the cancel label.
        if (booked) {
            if (differenceMillis>300000) {
                preview_img.setText(activity.getResources().getString(R.string.zb_cancel_preview));
            }else{
                preview_img.setText(activity.getResources().getString(R.string.zb_yg_start_soon));
            }
        } else {
            if (differenceMillis>300000) {
                preview_img.setText(activity.getResources().getString(R.string.zb_to_preview));
            }else{
                preview_img.setText(activity.getResources().getString(R.string.zb_yg_start_soon));
            }
        }
        preview_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                long differenceMillis=liveTimeMillis-System.currentTimeMillis();
                if (booked) {
                    if (differenceMillis>300000) {
                        //取消预告
                        preview_img.setText(activity.getResources().getString(R.string.zb_to_preview));
                        // The request code is read from the stored entry by id, so this lookup has
                        // to happen before deleteByKey removes that entry.
                        AlarmUtil.cancelAlarm(liveEntity, ZbPreviewManager.getInstance().getHashCodeByKey(id));
                        ZbPreviewManager.getInstance().deleteByKey(id);
                        ToastUtils.showActivityCancelToast(activity,getResources().getString(R.string.zb_yg_cancel));
                        booked=false;
                    }else{
                        // Booked but inside the five-minute window: a positive gap means the
                        // broadcast has not started yet, and zero or less means the start time has
                        // passed.
                        if (differenceMillis>0) {
                            Toast.makeText(activity, getResources().getString(R.string.zb_yg_start_soon_toast), Toast.LENGTH_SHORT).show();
                        }else {
                            ToastUtils.showActivityCancelToast(activity, getResources().getString(R.string.zb_yg_expired));
                        }
                    }
                } else {
                    // A booking is only made more than five minutes ahead and only when the
                    // localPush switch is on; otherwise the permission dialog is shown and nothing
                    // is saved or scheduled.
                    if (differenceMillis> 300000) {
                        //开启预告
                        if (Utils.isSwitchOn("localPush")) {
                            preview_img.setText(activity.getResources().getString(R.string.zb_cancel_preview));
                            // The entity's own hashCode, stored as text, is saved with it and
                            // parsed back to an int as the alarm request code. The delay is
                            // differenceMillis minus 300000; a start 20 minutes away gives 1200000
                            // - 300000 = 900000 ms, so the alarm is due 15 minutes from now.
                            liveEntity.hashCode=liveEntity.hashCode()+"";
                            ZbPreviewManager.getInstance().saveEntity(liveEntity);
                            AlarmUtil.scheduleAlarm(liveEntity,Integer.parseInt(liveEntity.hashCode), differenceMillis-300000);
                            ToastUtils.showActivityToast(activity,getResources().getString(R.string.zb_yg_success));
                            booked=true;
                        } else {
                            DialogUtil.showPermissionDialog(activity);
                        }
                    } else {
                        if(differenceMillis>0) {
                            Toast.makeText(activity, getResources().getString(R.string.zb_yg_will_begin), Toast.LENGTH_SHORT).show();
                        }else{
                            // When nothing is booked and the start has passed, a RefreshLiveDetail
                            // event is posted instead of showing a toast.
                            EventBus.getDefault().post(new RefreshLiveDetail());
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.LivePreviewFragment");
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket super.onCreate, so the traced span covers the base class work; the
        // other lifecycle overrides below follow the same begin/super/end pattern.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.calbedor.bj.zxs.fragment.LivePreviewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.LivePreviewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.calbedor.bj.zxs.fragment.LivePreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.calbedor.bj.zxs.fragment.LivePreviewFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
