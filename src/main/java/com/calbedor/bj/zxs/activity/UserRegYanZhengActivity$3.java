/*
 * Click handler that delegates to the activity's onBackClick, wrapped in the same NBS trace enter
 * and exit calls the other click listeners here use.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserRegYanZhengActivity$3 implements View.OnClickListener { final UserRegYanZhengActivity outer;
    UserRegYanZhengActivity$3(UserRegYanZhengActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        outer.onBackClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
