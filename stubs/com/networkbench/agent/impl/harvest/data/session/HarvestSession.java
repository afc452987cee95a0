// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The harvest session: collects nothing.
package com.networkbench.agent.impl.harvest.data.session;

public class HarvestSession implements HarvestContext {
}
