// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The agent's configuration, handed to harvest modules.
package com.networkbench.agent.impl.common;

public class AgentConfig {
}
