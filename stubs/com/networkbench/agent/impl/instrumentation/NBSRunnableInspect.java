// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Per-runnable inspection state kept by instrumented runnables; holds nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
}
