/*
 * Shows the subscription-search list by placing one ConcernMoreListFragment, built in its
 * mainListType mode, into the fl_container view of the added content layout. Each lifecycle and
 * input override calls its superclass between the NBS instrumentation begin and end hooks, so the
 * timing covers the full base work.
 */
package com.calbedor.bj.zxs.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.fragment.ConcernMoreListFragment;

/**
 * 查找订阅号页面
 */
@NBSInstrumented
public class ConcernMoreListActivity extends BaseActivity {


    /**
     * Turns on the base class's swipe-back gesture for this page.
     */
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
        // The layout has to be added before initFragment runs, because the transaction targets
        // fl_container inside it.
        addContentLayout(R.layout.activity_layout_concern_more);
        initFragment();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initFragment() {
        // mainListType picks which list the fragment shows, and it goes in through the constructor
        // rather than through fragment arguments.
        ConcernMoreListFragment concernListFragment = new ConcernMoreListFragment(ConcernMoreListFragment.mainListType);

       // commit() only schedules the transaction, so the fragment attaches after onCreate returns
       // rather than at once.
       getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, concernListFragment)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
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
