// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Marker the instrumented classes implement.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
