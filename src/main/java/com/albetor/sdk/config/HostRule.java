package com.albetor.sdk.config;

/** A host the config maps to fixed addresses (bypassing DNS). */
public final class HostRule {
    public final String host;
    public final String[] addresses;

    public HostRule(String host, String[] addresses) {
        this.host = host;
        this.addresses = addresses;
    }
}
