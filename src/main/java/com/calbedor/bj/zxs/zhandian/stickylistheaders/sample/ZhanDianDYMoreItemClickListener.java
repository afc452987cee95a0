/*
 * Item-click listener bound to ZhanDian_DY_MoreActivity1; each item click is reported to
 * NBSEventTraceEngine through a matching enter and exit call.
 */
package com.calbedor.bj.zxs.zhandian.stickylistheaders.sample;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ZhanDianDYMoreItemClickListener implements AdapterView.OnItemClickListener {
    private final ZhanDian_DY_MoreActivity1 activity;

    ZhanDianDYMoreItemClickListener(ZhanDian_DY_MoreActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Enter and exit are called as a pair around the handler body, the same pattern as the
        // other instrumented listeners here.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }
}
