// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Network traffic as a battery event: counts nothing.
package com.networkbench.agent.impl.performance.coulometry.event;

public class NetworkTrafficEvent extends CoulometryEvent {
}
