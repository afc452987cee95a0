// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// What a harvest module is given to report into.
package com.networkbench.agent.impl.harvest.data.session;

public interface HarvestContext {
}
