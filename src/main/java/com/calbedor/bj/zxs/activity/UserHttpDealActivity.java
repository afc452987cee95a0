/*
 * Shows an agreement screen and hands the user's choice back to the activity that started it. Both
 * click handlers set RESULT_OK with a boolean "isAgree" extra and then finish, so the caller has
 * to read the extra to tell refusal from agreement. The lifecycle overrides wrap the superclass
 * calls in instrumentation agent calls.
 */
package com.calbedor.bj.zxs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseSwipeBackActivity;

@NBSInstrumented
public class UserHttpDealActivity extends BaseSwipeBackActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing opens before any setup and closes at the end of the method, so it covers the
        // superclass call and the layout inflation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setStatusBarStyle(1);
        addContentLayout(R.layout.activity_user_http_deal);
        NBSTraceEngine.exitMethod();
    }



    /**
     * Refusal still reports RESULT_OK; only the "isAgree" extra (false here) separates it from
     * agreement.
     */
    public void onRefuseClick(View view){
        Intent intent = new Intent();
        intent.putExtra("isAgree",false);
        setResult(RESULT_OK,intent);
        finish();
    }
    public void onAgreeClick(View view){
        Intent intent = new Intent();
        intent.putExtra("isAgree",true);
        setResult(RESULT_OK,intent);
        finish();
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
        // Begin and end calls bracket super.onRestart() so the agent can time the restart.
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
