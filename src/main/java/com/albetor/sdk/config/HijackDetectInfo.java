package com.albetor.sdk.config;

/** DNS hijack detection from the config: the domains to check and how often. */
public class HijackDetectInfo {
    private final boolean enabled;
    private final String[] domains;
    private final long periodMinutes;

    public HijackDetectInfo(boolean enabled, String[] domains, long periodMinutes) {
        this.enabled = enabled;
        this.domains = domains;
        this.periodMinutes = periodMinutes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String[] getDomains() {
        return domains;
    }

    public long getPeriodMinutes() {
        return periodMinutes;
    }
}
