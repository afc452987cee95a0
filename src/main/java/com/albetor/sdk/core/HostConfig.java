package com.albetor.sdk.core;

/** The SDK backend the config names (auth, reports); "" until a config gives one. */
public final class HostConfig {
    private static volatile String host = "";

    private HostConfig() {
    }

    public static void setHost(String url) {
        host = url == null ? "" : url;
    }

    public static String getHost() {
        return host;
    }
}
