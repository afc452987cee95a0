// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Battery statistics reporter: gathers and reports nothing.
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.performance.MetricCollector;

public class CoulometryReporter {
    private final Statistics statistics = new Statistics();

    public CoulometryReporter(boolean enabled) {
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void restart() {
    }

    public void stop() {
    }

    public static class Statistics {
        public void writeTo(MetricCollector collector) {
        }
    }
}
