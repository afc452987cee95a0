/*
 * Click handler that rebuilds the details activity through recreate(), so it runs through its
 * lifecycle again with the same intent and reloads as if reopened.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class XinWenDetailsActivity$4 implements View.OnClickListener { final XinWenDetailsActivity outer;

    XinWenDetailsActivity$4(XinWenDetailsActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        outer.recreate();
        NBSEventTraceEngine.onClickEventExit();
    }
}
