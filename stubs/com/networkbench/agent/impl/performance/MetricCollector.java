// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Collector of metric values for one harvest: records nothing, so it reports nothing.
package com.networkbench.agent.impl.performance;

public class MetricCollector {
    public MetricCollector(String name, int intervalSeconds, String type) {
    }

    public String formatInfo() {
        return "";
    }

    public void reset() {
    }
}
