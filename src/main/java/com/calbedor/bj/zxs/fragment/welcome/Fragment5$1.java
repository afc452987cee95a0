/*
 * Click listener for this welcome page. It starts MainActivity and then calls
 * AnimationUtil.finishActivityAnimation on the fragment's host activity, with NBSEventTraceEngine
 * enter and exit calls around the handling.
 */
package com.calbedor.bj.zxs.fragment.welcome;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.utils.AnimationUtil;

@NBSInstrumented
class Fragment5$1 implements View.OnClickListener {
    final Fragment5 fragment;

    Fragment5$1(Fragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The Intent is built from getActivity(), so the fragment must still be attached to an
        // activity when the click arrives.
        Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
        this.fragment.startActivity(intent);
        AnimationUtil.finishActivityAnimation(this.fragment.getActivity());
        NBSEventTraceEngine.onClickEventExit();
    }
}
