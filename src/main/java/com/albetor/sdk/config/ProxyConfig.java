/*
 * Holds an immutable set of proxy settings built through a nested Builder. The Builder constructor
 * fills every field with a default, reading autoStart from the ServiceManager singleton's
 * accelerate config, and its setters overwrite single fields without checking them. build copies
 * the builder's current values into a new ProxyConfig, whose public final fields are then read
 * directly.
 */
package com.albetor.sdk.config;

import com.albetor.sdk.service.ServiceManager;

/**
 * Contains the configuration options of the proxy.
 */
public final class ProxyConfig {

    public final int  type;
    public final int  retries;
    public final String host;
    public final int level;
    public final int  httpPort;
    public final int  threads;
    public final int  httpsPort;
    public final int  priority;
    public final boolean localOnly;
    public final boolean autoStart;
    public final String path;

    /**
     * Gives a config with every Builder default for the given type; since the Builder constructor
     * calls ServiceManager.getInstance(), that service must be reachable here too.
     */
    ProxyConfig(int type) {
        this(new Builder(type));
    }

    /**
     * Copies each builder field once, so setters called on the builder afterwards do not change
     * this config.
     */
    private 
    ProxyConfig(Builder builder) {
        this.type     = builder.type;
        this.retries  = builder.retries;
        this.host     = builder.host;
        this.level    = builder.level;
        this.httpPort = builder.httpPort;
        this.threads  = builder.threads;
        this.httpsPort= builder.httpsPort;
        this.priority = builder.priority;
        this.localOnly= builder.localOnly;
        this.autoStart= builder.autoStart;
        this.path     = builder.path;
    }

    public static final class Builder {

        /**
         * Fixed when the builder is created; no setter changes it.
         */
        final
        private int type;
        private int retries;
        private String host;
        private String path;
        private int level;
        private int httpPort;
        private int threads;
        private int httpsPort;
        private int priority;
        private boolean localOnly;
        private boolean autoStart;

        /**
         * A fresh builder holds retries 3, level 2, threads 4, priority 1, ports 6480 and 6443, an
         * empty path and localOnly false. autoStart is sampled here, so a later change to the
         * accelerate config is not picked up unless setAutoStart is called.
         */
        public Builder(int type) {
            this.type     = type;
            this.retries  = 3;
            this.level    = 2;
            this.threads  = 4;
            this.priority = 1;
            this.host     = "proxy-gateway.example";
            this.path     = "";
            this.httpPort = 6480;
            this.httpsPort= 6443;
            this.localOnly= false;
            this.autoStart= ServiceManager.getInstance().getAccelerateConfig().autoStart;
        }

        /**
         * Allow user to set the number of proxy retries. Default is 3.
         */
        final
        void setRetries(int retries) {
            this.retries = retries;
        }

        /**
         * Allow user to set the self configured maa host.
         */
        final
        void setHost(String maaHost) {
            this.host = maaHost;
        }

        /**
         * Allow user to set the log level.
         */
        final
        public void setLevel(int level) {
            // Unlike the other setters this one is public, so outside this package level is the
            // only value a caller can change before build.
            this.level = level;
        }

        final
        void setHttpPort(int httpPort) {
            this.httpPort = httpPort;
        }

        final
        void setThreads(int threads) {
            this.threads = threads;
        }

        final
        void setHttpsPort(int httpsPort) {
            this.httpsPort = httpsPort;
        }

        final
        void setPriority(int priority) {
            this.priority = priority;
        }

        final
        void setLocalOnly(boolean localOnly) {
            this.localOnly = localOnly;
        }

        final
        void setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
        }

        final
        void setPath(String path) {
            this.path = path;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs with
         * different settings between calls.
         */
        public final ProxyConfig build() {
            return new ProxyConfig(this);
        }
    }
}
