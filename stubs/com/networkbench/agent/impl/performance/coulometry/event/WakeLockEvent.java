// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Watches the "power" system service: counts nothing.
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.harvest.data.session.HarvestSession;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalCounter;

public class WakeLockEvent extends CoulometryEvent {
    public WakeLockEvent(AbnormalCounter counter, HarvestSession session) {
        super("power");
    }
}
