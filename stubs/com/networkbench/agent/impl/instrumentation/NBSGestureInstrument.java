// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Touch tracing: records nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public class NBSGestureInstrument {
    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
