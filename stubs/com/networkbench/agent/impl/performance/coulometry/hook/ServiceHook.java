// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Names the system service whose binder is wrapped.
package com.networkbench.agent.impl.performance.coulometry.hook;

public class ServiceHook {
    private final String serviceName;

    public ServiceHook(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
