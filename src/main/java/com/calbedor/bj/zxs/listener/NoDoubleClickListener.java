/*
 * Click listener that drops clicks arriving within one second of the last accepted one and passes
 * the rest to onSingleClick.
 */
package com.calbedor.bj.zxs.listener;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener{
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        long currentTime = System.currentTimeMillis();
        // The gap must be strictly over 1000 ms. With clicks at 0, 600 and 1100 ms, the second is
        // dropped and the third accepted, since dropped clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    protected abstract void onSingleClick(View v);
}
