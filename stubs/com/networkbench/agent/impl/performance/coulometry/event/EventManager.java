// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// Keeps the registered event kinds by name.
package com.networkbench.agent.impl.performance.coulometry.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventManager {
    private final Map<String, CoulometryEvent> events = new ConcurrentHashMap<>();

    public void register(String name, CoulometryEvent event) {
        events.put(name, event);
    }

    public CoulometryEvent getEvent(String name) {
        return events.get(name);
    }

    public void clearCount() {
        for (CoulometryEvent event : events.values()) {
            event.clearCount();
        }
    }

    public void processForgetData(boolean backgrounded) {
        for (CoulometryEvent event : events.values()) {
            event.processForgetData(backgrounded);
        }
    }
}
