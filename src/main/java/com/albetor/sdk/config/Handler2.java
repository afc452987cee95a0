package com.albetor.sdk.config;

/** The config's DNS hijack section, as the config builder holds it. */
public class Handler2 extends DnsHijackConfig {
    public Handler2(boolean enabled, String[] domains, long periodMinutes) {
        super(enabled, domains, periodMinutes);
    }
}
