// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// A battery-relevant event kind (network, location, wake locks, alarms): counts nothing.
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.performance.coulometry.hook.ServiceHook;

public class CoulometryEvent {
    private final ServiceHook serviceHook;

    public CoulometryEvent() {
        this(null);
    }

    protected CoulometryEvent(String serviceName) {
        serviceHook = serviceName == null ? null : new ServiceHook(serviceName);
    }

    /** The hook for the system service this event watches (null when it watches none). */
    public ServiceHook getServiceHook() {
        return serviceHook;
    }

    public void clearCount() {
    }

    public void processForgetData(boolean backgrounded) {
    }
}
