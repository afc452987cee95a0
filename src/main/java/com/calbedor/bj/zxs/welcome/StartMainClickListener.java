/*
 * Click listener held by Fragment4: each click starts MainActivity from the fragment's host
 * activity, then applies AnimationUtil's finish animation to that same activity.
 */
package com.calbedor.bj.zxs.welcome;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.utils.AnimationUtil;

@NBSInstrumented
class StartMainClickListener implements View.OnClickListener {
    private final Fragment4 fragment;

    StartMainClickListener(Fragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
        // Runs after startActivity, and both calls read fragment.getActivity() at click time; the
        // whole body sits between the trace engine's enter and exit calls.
        AnimationUtil.finishActivityAnimation(fragment.getActivity());
        NBSEventTraceEngine.onClickEventExit();
    }
}
