// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Runnable timing around run(): records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInstrumentation {
    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
