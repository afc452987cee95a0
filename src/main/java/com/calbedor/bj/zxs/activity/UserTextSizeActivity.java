/*
 * Lets the user pick one of five article text sizes and saves the choice under the "wordSize"
 * preference key. onCreate binds the five option rows to one shared click handler and prepares a
 * single check-mark drawable. It then calls getFontSize, which puts the mark on the row matching
 * the saved value. Each click moves the mark to the tapped row, clears it from the other four and
 * writes that row's value back. The value is one of the five constants LARGEST, LARGER, NORMAL,
 * SMALLER or SMALLEST. Every other override only adds performance-monitoring calls.
 */
package com.calbedor.bj.zxs.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;
import com.calbedor.bj.zxs.utils.SharePreferences;

@NBSInstrumented
public class UserTextSizeActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private TextView tv_size_huge;
    private TextView tv_size_large;
    private TextView tv_size_standard;
    private TextView tv_size_small;
    private TextView tv_size_little;
    /**
     * One drawable instance is shared by all five rows; the click handler keeps it on exactly one
     * row at a time by clearing the rest.
     */
    private Drawable drawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.user_text_size);
        setStatusBarStyle(1);

        tv_size_huge = (TextView) findViewById(R.id.tv_size_huge);
        tv_size_huge.setOnClickListener(this);
        tv_size_large = (TextView) findViewById(R.id.tv_size_large);
        tv_size_large.setOnClickListener(this);
        tv_size_standard = (TextView) findViewById(R.id.tv_size_standard);
        tv_size_standard.setOnClickListener(this);
        tv_size_small = (TextView) findViewById(R.id.tv_size_small);
        tv_size_small.setOnClickListener(this);
        tv_size_little = (TextView) findViewById(R.id.tv_size_little);
        tv_size_little.setOnClickListener(this);

        drawable = getResources().getDrawable(R.drawable.selec);
        // setCompoundDrawables does not size the drawable itself, so bounds are set once here to
        // its minimum size; without them the mark would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());


        // This must run after the five views are found and the drawable is sized, because it draws
        // on them directly.
        getFontSize();
        NBSTraceEngine.exitMethod();
    }

    private void getFontSize() {

        // If nothing has been saved yet, the default "SMALLER" marks the small row. For example, a
        // first launch shows the mark next to tv_size_small.
        String fontSize = (String) SharePreferences.getUserInfo(this, "wordSize", "SMALLER");
        // Only the matching row gets the mark. A stored value outside the five constants leaves
        // every row unmarked, and none are cleared because all start empty.
        if ("LARGEST".equals(fontSize)) {
            tv_size_huge.setCompoundDrawables(null, null, drawable, null);
        } else if ("LARGER".equals(fontSize)) {
            tv_size_large.setCompoundDrawables(null, null, drawable, null);
        } else if ("NORMAL".equals(fontSize)) {
            tv_size_standard.setCompoundDrawables(null, null, drawable, null);
        } else if ("SMALLER".equals(fontSize)) {
            tv_size_small.setCompoundDrawables(null, null, drawable, null);
        } else if ("SMALLEST".equals(fontSize)) {
            tv_size_little.setCompoundDrawables(null, null, drawable, null);
        }

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each case marks its own row, clears the other four and saves the value for that row. The
        // mapping is huge to LARGEST, large to LARGER, standard to NORMAL, small to SMALLER and
        // little to SMALLEST. A view id not listed here does nothing.
        switch (view.getId()) {
            case R.id.tv_size_huge:
                tv_size_huge.setCompoundDrawables(null, null, drawable, null);
                tv_size_little.setCompoundDrawables(null, null, null, null);
                tv_size_large.setCompoundDrawables(null, null, null, null);
                tv_size_standard.setCompoundDrawables(null, null, null, null);
                tv_size_small.setCompoundDrawables(null, null, null, null);
                // The preference is written right away on each tap, with no confirm step, so
                // leaving the screen keeps the last choice.
                SharePreferences.putUserInfo(this, "wordSize", "LARGEST");


                break;
            case R.id.tv_size_large:
                tv_size_large.setCompoundDrawables(null, null, drawable, null);
                tv_size_little.setCompoundDrawables(null, null, null, null);
                tv_size_huge.setCompoundDrawables(null, null, null, null);
                tv_size_standard.setCompoundDrawables(null, null, null, null);
                tv_size_small.setCompoundDrawables(null, null, null, null);
                SharePreferences.putUserInfo(this, "wordSize", "LARGER");

                break;
            case R.id.tv_size_standard:
                tv_size_standard.setCompoundDrawables(null, null, drawable, null);
                tv_size_little.setCompoundDrawables(null, null, null, null);
                tv_size_large.setCompoundDrawables(null, null, null, null);
                tv_size_huge.setCompoundDrawables(null, null, null, null);
                tv_size_small.setCompoundDrawables(null, null, null, null);
                SharePreferences.putUserInfo(this, "wordSize", "NORMAL");

                break;
            case R.id.tv_size_small:
                tv_size_small.setCompoundDrawables(null, null, drawable, null);
                tv_size_little.setCompoundDrawables(null, null, null, null);
                tv_size_large.setCompoundDrawables(null, null, null, null);
                tv_size_standard.setCompoundDrawables(null, null, null, null);
                tv_size_huge.setCompoundDrawables(null, null, null, null);
                SharePreferences.putUserInfo(this, "wordSize", "SMALLER");


                break;
            // The little row maps to the smallest constant, one step below the default SMALLER.
            case R.id.tv_size_little:

                tv_size_little.setCompoundDrawables(null, null, drawable, null);
                tv_size_huge.setCompoundDrawables(null, null, null, null);
                tv_size_large.setCompoundDrawables(null, null, null, null);
                tv_size_standard.setCompoundDrawables(null, null, null, null);
                tv_size_small.setCompoundDrawables(null, null, null, null);
                SharePreferences.putUserInfo(this, "wordSize", "SMALLEST");


                break;
        }
        // The exit call sits after the switch, so it runs for every click, matched or not.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * These lifecycle overrides only add monitoring events before or around the super calls.
     */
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
