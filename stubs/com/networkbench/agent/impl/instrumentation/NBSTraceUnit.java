// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// One traced span of a class's lifecycle; the stand-in keeps none.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
