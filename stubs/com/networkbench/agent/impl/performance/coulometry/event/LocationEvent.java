// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Watches the "location" system service: counts nothing.
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.harvest.data.session.HarvestSession;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalCounter;

public class LocationEvent extends CoulometryEvent {
    public LocationEvent(AbnormalCounter counter, HarvestSession session) {
        super("location");
    }
}
