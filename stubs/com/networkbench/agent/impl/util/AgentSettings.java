// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The agent's server-given settings: battery metrics and abnormal-usage reports are off.
package com.networkbench.agent.impl.util;

public class AgentSettings {
    private static final AgentSettings INSTANCE = new AgentSettings();
    private final CoulometryConfig coulometryConfig = new CoulometryConfig();

    public static AgentSettings getInstance() {
        return INSTANCE;
    }

    public CoulometryConfig getCoulometryConfig() {
        return coulometryConfig;
    }

    public long getAbnormalThreshold() {
        return 0;
    }

    public static class CoulometryConfig {
        public boolean isAbnormalEnabled() {
            return false;
        }

        public boolean isMetricEnabled() {
            return false;
        }
    }
}
