// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Method and lifecycle tracing: records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }

    public static void exitMethod() {
    }
}
