package com.albetor.sdk.config;

/** A URL rule of the config: URLs matching pattern go through the proxy (or never, if !proxy). */
public final class Rule {
    public final String pattern;
    public final boolean proxy;

    public Rule(String pattern, boolean proxy) {
        this.pattern = pattern;
        this.proxy = proxy;
    }
}
