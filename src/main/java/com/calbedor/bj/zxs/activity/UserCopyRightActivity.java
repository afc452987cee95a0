/*
 * Displays a static information screen with no input or network work. onCreate places the
 * activity_user_copy_right layout into the content area supplied by BaseActivity and applies
 * status bar style 1. The remaining lifecycle overrides only report the matching event to the
 * performance-tracing agent, each call placed before or around the superclass call so the agent
 * records when the event happens.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;

/**
 * 关于我们
 * 
 */
@NBSInstrumented
public class UserCopyRightActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// startTracing opens a span named after this class and exitMethod on the last line closes
		// it, so the layout inflation and status bar setup in between are measured as creation
		// time.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		addContentLayout(R.layout.activity_user_copy_right);
		setStatusBarStyle(1);
		NBSTraceEngine.exitMethod();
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
