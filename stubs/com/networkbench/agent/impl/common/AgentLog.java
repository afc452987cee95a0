// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The agent's own log: records nothing.
package com.networkbench.agent.impl.common;

public class AgentLog {
    public static void log(String message) {
    }
}
