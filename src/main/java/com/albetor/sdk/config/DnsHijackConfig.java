package com.albetor.sdk.config;

/** The config's DNS hijack section, as the service reads it. */
public class DnsHijackConfig extends HijackDetectInfo {
    public DnsHijackConfig(boolean enabled, String[] domains, long periodMinutes) {
        super(enabled, domains, periodMinutes);
    }
}
