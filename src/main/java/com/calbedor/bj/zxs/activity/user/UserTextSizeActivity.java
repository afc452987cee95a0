/*
 * Lets the user pick an app-wide text scale. onCreate binds the five size rows with this activity
 * as their click listener, prepares one checkmark drawable, and marks the row that matches the
 * manager's current scale. A click moves the checkmark to the tapped row and then calls
 * updateScale with that row's factor. No field here stores the choice; ChangeTextSizeManager's
 * scale is the only state, and it is read again on the next visit.
 */
package com.calbedor.bj.zxs.activity.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bilibili.magicasakura.sizechange.ChangeTextSizeManager;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.calbedor.bj.zxs.base.BaseActivity;

/**
 * Text size picker. Each of the five rows maps to one factor passed to
 * ChangeTextSizeManager.getInstance().updateScale(): little 0.8, small 0.9, standard 1.0, large 1.3, huge 1.6. The
 * chosen row carries selectedIcon at its right.
 */
@NBSInstrumented
public class UserTextSizeActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;
    private TextView hugeTextView;//特大字号
    private TextView largeTextView;//大字号
    private TextView standardTextView;//标准字号
    private TextView smallTextView;//小字号
    private TextView littleTextView;//最小字号
    /**
     * A single drawable instance that is moved between rows. After any click only one row holds
     * it, because the other four are cleared.
     */
    private Drawable selectedIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //开始跟踪activity
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        addContentLayout (R.layout.user_text_size);
        setStatusBarStyle(1);
        hugeTextView = (TextView) findViewById(R.id.tv_size_huge);
        hugeTextView.setOnClickListener(this);
        largeTextView = (TextView) findViewById(R.id.tv_size_large);
        largeTextView.setOnClickListener(this);
        standardTextView = (TextView) findViewById(R.id.tv_size_standard);
        standardTextView.setOnClickListener(this);
        smallTextView = (TextView) findViewById(R.id.tv_size_small);
        smallTextView.setOnClickListener(this);
        littleTextView = (TextView) findViewById(R.id.tv_size_little);
        littleTextView.setOnClickListener(this);
        selectedIcon = this.getResources().getDrawable(R.drawable.selec);
        // setCompoundDrawables draws a drawable within its existing bounds, so the bounds are set
        // here to its minimum size. Without this step the checkmark could draw with zero size.
        selectedIcon.setBounds(0, 0,selectedIcon.getMinimumWidth(),
                                  selectedIcon.getMinimumHeight());
        // Runs after selectedIcon is ready, because it attaches that drawable to a row.
        initScreenshotViews();


        //activty监控
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Called only from onCreate. It sets the checkmark and clears nothing, relying on every row
     * starting with no right drawable.
     */
    private void initScreenshotViews() {
        // The value from ChangeTextSizeManager.getInstance().getScale() must equal one of the five float literals
        // exactly; any other value, such as 1.2f, leaves no row marked. At most one branch
        // matches, so at most one row is marked.
        if (ChangeTextSizeManager.getInstance().getScale() == 0.8f) {
            littleTextView.setCompoundDrawables(null, null, selectedIcon, null);
        } else if (ChangeTextSizeManager.getInstance().getScale() == 0.9f) {
            smallTextView.setCompoundDrawables(null, null, selectedIcon, null);
        } else if (ChangeTextSizeManager.getInstance().getScale() == 1.0f) {
            standardTextView.setCompoundDrawables(null, null, selectedIcon, null);
        } else if (ChangeTextSizeManager.getInstance().getScale() == 1.3f) {
            largeTextView.setCompoundDrawables(null, null, selectedIcon, null);
        } else if (ChangeTextSizeManager.getInstance().getScale() == 1.6f) {
            hugeTextView.setCompoundDrawables(null, null, selectedIcon, null);
        }
    }

    @Override
    public void onClick(View v) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each case marks the tapped row, clears the other four, then applies the scale. For
        // example, tapping tv_size_large marks largeTextView and calls updateScale(1.3f). On the
        // next visit getScale() returns 1.3f, so initScreenshotViews marks the large row again. A
        // view id that matches no case changes nothing.
        switch (v.getId()) {
            case R.id.tv_size_huge:
                hugeTextView.setCompoundDrawables(null, null, selectedIcon, null);
                littleTextView.setCompoundDrawables(null, null, null, null);
                largeTextView.setCompoundDrawables(null, null, null, null);
                standardTextView.setCompoundDrawables(null, null, null, null);
                smallTextView.setCompoundDrawables(null, null, null, null);
                ChangeTextSizeManager.getInstance().updateScale(1.6f);
                break;
            case R.id.tv_size_large:
                largeTextView.setCompoundDrawables(null, null, selectedIcon, null);
                littleTextView.setCompoundDrawables(null, null, null, null);
                hugeTextView.setCompoundDrawables(null, null, null, null);
                standardTextView.setCompoundDrawables(null, null, null, null);
                smallTextView.setCompoundDrawables(null, null, null, null);
                ChangeTextSizeManager.getInstance().updateScale(1.3f);
                break;
            case R.id.tv_size_little:
                littleTextView.setCompoundDrawables(null, null, selectedIcon, null);
                hugeTextView.setCompoundDrawables(null, null, null, null);
                largeTextView.setCompoundDrawables(null, null, null, null);
                standardTextView.setCompoundDrawables(null, null, null, null);
                smallTextView.setCompoundDrawables(null, null, null, null);
                ChangeTextSizeManager.getInstance().updateScale(0.8f);
                break;
            case R.id.tv_size_small:
                smallTextView.setCompoundDrawables(null, null, selectedIcon, null);
                littleTextView.setCompoundDrawables(null, null, null, null);
                largeTextView.setCompoundDrawables(null, null, null, null);
                standardTextView.setCompoundDrawables(null, null, null, null);
                hugeTextView.setCompoundDrawables(null, null, null, null);
                ChangeTextSizeManager.getInstance().updateScale(0.9f);
                break;
            case R.id.tv_size_standard:
                standardTextView.setCompoundDrawables(null, null, selectedIcon, null);
                littleTextView.setCompoundDrawables(null, null, null, null);
                largeTextView.setCompoundDrawables(null, null, null, null);
                hugeTextView.setCompoundDrawables(null, null, null, null);
                smallTextView.setCompoundDrawables(null, null, null, null);
                ChangeTextSizeManager.getInstance().updateScale(1.0f);
                break;
        }
        // Pairs with onClickEventEnter, so both monitoring calls run even when no case matches.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected boolean isSimpleSpeakMode() {
        return true;
    }

    /**
     * Reports the key code to the monitoring agent, then defers to BaseActivity.
     */
    @Override
    public boolean onKeyDown(int  keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction( keyCode,this.getClass().getName());

        return super.onKeyDown( keyCode, event);
    }


    /**
     * Like onStart, onResume and onStop below, this only wraps the super call with monitoring
     * agent calls.
     */
    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void  onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void  onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
