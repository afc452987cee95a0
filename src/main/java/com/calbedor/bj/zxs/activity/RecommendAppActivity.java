/*
 * Lists recommended apps. onCreate adds the activity_recommend_app layout, sets status bar style
 * 1, finds the ListView and attaches a new AppTuiJianAdapter built with this activity, all between
 * the NBS trace start and create-end calls. The remaining overrides add only tracing around the
 * superclass lifecycle and key handling.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.adapter.AppTuiJianAdapter;
import com.calbedor.bj.zxs.base.BaseActivity;

/**
 * 推荐
 */
@NBSInstrumented
public class RecommendAppActivity extends BaseActivity {

    private AppTuiJianAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be added before the lookup below, otherwise app_list would not be found.
        addContentLayout(R.layout.activity_recommend_app);
        setStatusBarStyle(1);
        listView = (ListView) findViewById(R.id.app_list);
        initScreenshotViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initScreenshotViews() {
        // Each call builds a new adapter that receives this activity and replaces whatever the
        // list had.
        adapter = new AppTuiJianAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        // Unlike PdfDisplayActivity, this screen reports true.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Records the key code, then passes the event unchanged to the base class.
        return super.onKeyDown(keyCode, event);
    }
    public NBSTraceUnit traceUnit;
    @Override
    public void onRestart(){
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
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
