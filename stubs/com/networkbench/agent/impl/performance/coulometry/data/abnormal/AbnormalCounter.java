// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Counter of abnormal battery use: records nothing, so it reports nothing.
package com.networkbench.agent.impl.performance.coulometry.data.abnormal;

public class AbnormalCounter {
    public AbnormalCounter(String name, int threshold) {
    }

    public String formatInfo() {
        return "";
    }

    public void reset() {
    }

    public void clearEvents() {
    }
}
