/*
 * Shows a screen whose only content is a ListView filled by an AppTuiJianAdapter built from this
 * activity. onCreate adds the layout to the content area supplied by BaseActivity, sets the status
 * bar style, injects the annotated list field, and then attaches the adapter. The lifecycle
 * overrides only report each stage to the NetworkBench agent, either around the super call or
 * before it.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.AppTuiJianAdapter;
import com.calbedor.bj.zxs.base.BaseActivity;

@NBSInstrumented
public class XinWenTTMoreTuiJianAppActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * ViewUtils.inject fills this field from R.id.app_list, so it stays null until onCreate has
     * injected it.
     */
    @ViewInject(R.id.app_list)
    private ListView app_list;
    private AppTuiJianAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens a trace for onCreate that NBSTraceEngine.exitMethod closes at its end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_xin_wen_ttmore_tui_jian_app);
        setStatusBarStyle(1);

        // Must run after addContentLayout, so that app_list exists in the view tree, and before
        // initView, which would otherwise call setAdapter on null.
        ViewUtils.inject(this);//在这个界面中会用到注解便捷开发
        initView();
        NBSTraceEngine.exitMethod();
    }

    private void initView() {
        mAdapter=new AppTuiJianAdapter(this);
        app_list.setAdapter(mAdapter);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        // The begin and end calls enclose super.onRestart, so the time measured covers only the
        // base class work.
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
