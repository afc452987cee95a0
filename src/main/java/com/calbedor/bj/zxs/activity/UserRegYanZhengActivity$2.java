/*
 * Click handler for the countdown label that acts only when the label's text equals the resend
 * text. It then calls chongxinfasong, resets recLen to 60 and schedules a fresh MyTimeTask on the
 * activity's timer, first run after one second and then every second.
 */
package com.calbedor.bj.zxs.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserRegYanZhengActivity$2 implements View.OnClickListener { final UserRegYanZhengActivity outer;
    UserRegYanZhengActivity$2(UserRegYanZhengActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if ("重新发送".equals(outer.m_time.getText().toString())) {
            outer.chongxinfasong();
            // 重置计时器
            outer.recLen = 60;
            outer.task = outer.new MyTimeTask();
            outer.timer.schedule(outer.task, 1000L, 1000L);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
