/*
 * Holds one set of SDK network settings as public final fields, filled once from a mutable Builder
 * whose field initializers supply every default. A caller gets a config in one of three ways: the
 * no-argument constructor for all defaults, setting values on a Builder and calling build, or
 * passing a string to parse, which hands it to ConfigParser. The per-network-type ProxyConfig
 * table is private and is read only through getPolicy, which falls back to key 4 for types it does
 * not know. Fields are copied by reference, so objects such as the policy table, the rule lists
 * and the backoff policy are shared between a builder and every config it builds.
 */
package com.albetor.sdk.config;

import android.util.SparseArray;

import com.albetor.sdk.util.DeviceInfo;

import java.util.List;

public final class SdkConfig
{
    /**
     * Computed once when the class loads, and used by the warning that getPolicy logs for an
     * unknown network type.
     */
    private static final String logTag = DeviceInfo.getTagFor("");
    public final long ttlMillis;
    public final int maxAge;
    public final boolean enabled;
    public final Endpoint endpoint;
    public final int intervalSeconds;
    public final String hostName;
    public final int retryCount;
    public final String urlPattern;
    public final int threadCount;
    public final int priority;
    public final boolean persist;
    public final String label;
    /**
     * Maps a network-type int to its ProxyConfig. A SparseArray lookup for a missing key returns
     * null, and getPolicy turns that null into the fallback entry.
     */
    private final SparseArray<ProxyConfig> policies;
    public final String tag;
    public final String serverUrl;
    public final String altUrl;
    public final String scheme;
    public final int flags;
    public final String signalRule;
    public final com.albetor.ndk.AddressPool primaryPool;
    public final com.albetor.ndk.AddressPool backupPool;
    public final boolean allowAll;
    public final boolean strict;
    public final List<Rule> rules;
    public final List<HostRule> items;
    public final Handler2 handler;
    public final boolean reporting;
    public final String token;
    public final boolean dnsEnabled;
    public final String cacheKey;
    public final boolean secure;
    private boolean preload;
    public final BackoffPolicy backoff;
    public final String cdnHost;
    public final int timeoutSeconds;
    public final String region;
    public final boolean verbose;
    public final boolean debug;
    public final String hashKey;
    public final boolean logEnabled;
    public final boolean metricsEnabled;
    public final boolean sslVerify;
    public final boolean compress;
    public final boolean fastPath;
    public final String proxyHost;
    public final int proxyPort;
    public final String proxyUser;

    /**
     * Delegates to the stored endpoint. The builder defaults it to a new Endpoint, but setEndpoint
     * accepts null, and a config built after setEndpoint(null) throws NullPointerException here.
     */
    public final String getEndpointKey()
    {
        return endpoint.getKey();
    }

    /**
     * Returns the stored entry for a known type. Otherwise it logs the type and looks up key 4.
     * For example, with the default table getPolicy(7) logs networkType=7 and returns the entry
     * stored under 4, and getPolicy(0) does the same. If a table passed to setPolicies has no key
     * 4, an unknown type yields null, so callers must not assume a non-null result.
     */
    public final ProxyConfig getPolicy(int i)
    {
        ProxyConfig proxyconfig = policies.get(i);
        if (proxyconfig == null)
        {
            DeviceInfo.warn(logTag, "getOptimizationPolicy: Unknown networkType=%d", Integer.valueOf(i));
            // fall back to the default policy for network type 4
            proxyconfig = policies.get(4);
        }
        return proxyconfig;
    }

    /**
     * Uses a fresh Builder, so every field takes its default. Each call also gets its own default
     * policy table, because defaultPolicies runs once per Builder.
     */
    public SdkConfig()
    {
        this(new Builder());
    }

    /**
     * Reachable only through build and the public no-argument constructor. Each builder field is
     * copied by reference. A later setter call on the builder replaces the builder's field and
     * leaves an existing config unchanged, but mutating a shared SparseArray or list also changes
     * what every earlier config sees.
     */
    private SdkConfig(Builder builder)
    {
        ttlMillis = builder.ttlMillis;
        maxAge = builder.maxAge;
        enabled = builder.enabled;
        endpoint = builder.endpoint;
        intervalSeconds = builder.intervalSeconds;
        hostName = builder.hostName;
        retryCount = builder.retryCount;
        urlPattern = builder.urlPattern;
        threadCount = builder.threadCount;
        priority = builder.priority;
        persist = builder.persist;
        label = builder.label;
        // The same SparseArray instance as the builder's, not a copy.
        policies = builder.policies;
        tag = builder.tag;
        serverUrl = builder.serverUrl;
        altUrl = builder.altUrl;
        scheme = builder.scheme;
        flags = builder.flags;
        signalRule = builder.signalRule;
        primaryPool = builder.primaryPool;
        backupPool = builder.backupPool;
        allowAll = builder.allowAll;
        strict = builder.strict;
        rules = builder.rules;
        items = builder.items;
        handler = builder.handler;
        reporting = builder.reporting;
        token = builder.token;
        dnsEnabled = builder.dnsEnabled;
        cacheKey = builder.cacheKey;
        secure = builder.secure;
        preload = builder.preload;
        backoff = builder.backoff;
        cdnHost = builder.cdnHost;
        timeoutSeconds = builder.timeoutSeconds;
        region = builder.region;
        verbose = builder.verbose;
        debug = builder.debug;
        hashKey = builder.hashKey;
        logEnabled = builder.logEnabled;
        metricsEnabled = builder.metricsEnabled;
        sslVerify = builder.sslVerify;
        compress = builder.compress;
        fastPath = builder.fastPath;
        proxyHost = builder.proxyHost;
        proxyPort = builder.proxyPort;
        proxyUser = builder.proxyUser;
    }



    /**
     * Creates a new ConfigParser on each call, so no parser state carries over between calls.
     * Handling of null or malformed input is left entirely to ConfigParser.
     */
    public static SdkConfig parse(String s)
    {
        return (new ConfigParser()).parse(s);
    }

    /**
     * Setters return void, so calls cannot be chained. Each setter overwrites its field without
     * validation. The same builder can be changed and built again.
     */
    public static final class Builder
    {
        private long ttlMillis = 0L;
        private int maxAge = 0;
        private boolean enabled = false;
        private Endpoint endpoint = new Endpoint();
        private int intervalSeconds = 60;
        private String hostName = "";
        private int retryCount = 2;
        private String urlPattern = ".*";
        private int threadCount = 2;
        private int priority = -1;
        private boolean persist = true;
        private boolean verbose = false;
        private boolean debug = false;
        private String label = "";
        /**
         * Each Builder instance gets its own table, so two builders never share the default
         * policies. Configs built from the same builder do share it.
         */
        private SparseArray<ProxyConfig> policies =defaultPolicies();
        private String tag = "";
        private String serverUrl = "";
        private String altUrl = "";
        private String region = "";
        /**
         * Defaults to null, as hashKey does, while most other string fields default to "". Code
         * reading these fields must treat null and empty as separate cases.
         */
        private String token = null;
        private String cacheKey = "";
        private String scheme = "";
        private String signalRule = "ws_cdn_signal=302_redirect";
        private int timeoutSeconds = 60;
        /**
         * The pools, rules, items and handler all stay null unless their setters are called, so
         * any code that uses them has to handle null.
         */
        private com.albetor.ndk.AddressPool primaryPool = null;
        private com.albetor.ndk.AddressPool backupPool = null;
        private boolean allowAll = true;
        private boolean strict = false;
        private List<Rule> rules = null;
        private List<HostRule> items = null;
        private Handler2 handler = null;
        private boolean reporting = false;
        private String hashKey = null;
        private boolean dnsEnabled = false;
        private String cdnHost = "gateway.example";
        private boolean secure = true;
        private boolean preload = false;
        private int flags = 0;
        /**
         * A single BackoffPolicy instance per builder, passed by reference into every config that
         * builder produces.
         */
        private BackoffPolicy backoff = new BackoffPolicy(3, 1.6F, 120);
        private boolean logEnabled = true;
        private boolean metricsEnabled = false;
        private boolean sslVerify = false;
        private boolean compress = false;
        private boolean fastPath = true;
        private String proxyHost = "";
        private int proxyPort = 2;
        private String proxyUser = "";

        /**
         * Builds five entries for types 1 through 5. Each entry is keyed by the object's own type
         * field rather than by the literal, so the key always matches the type that the
         * ProxyConfig reports.
         */
        private static SparseArray<ProxyConfig> defaultPolicies()
        {
            SparseArray<ProxyConfig> sparsearray = new SparseArray<>();
            ProxyConfig proxyconfig = new ProxyConfig(1);
            sparsearray.put(proxyconfig.type, proxyconfig);
            ProxyConfig proxyconfig1 = new ProxyConfig(2);
            sparsearray.put(proxyconfig1.type, proxyconfig1);
            ProxyConfig proxyconfig2 = new ProxyConfig(3);
            sparsearray.put(proxyconfig2.type, proxyconfig2);
            ProxyConfig proxyconfig3 = new ProxyConfig(4);
            sparsearray.put(proxyconfig3.type, proxyconfig3);
            ProxyConfig proxyconfig4 = new ProxyConfig(5);
            sparsearray.put(proxyconfig4.type, proxyconfig4);
            return sparsearray;
        }

        /**
         * Like every setter here, stores the argument unchecked. A zero or negative timeout is
         * kept as given.
         */
        public final void setTimeoutSeconds(int i)
        {
            timeoutSeconds = i;
        }

        public final void setTtlMillis(long l)
        {
            ttlMillis = l;
        }

        public final void setMaxAge(int i)
        {
            maxAge = i;
        }

        public final void setEnabled(boolean flag)
        {
            enabled = flag;
        }

        public final void setEndpoint(Endpoint endpoint1)
        {
            endpoint = endpoint1;
        }

        public final void setIntervalSeconds(int i)
        {
            intervalSeconds = i;
        }

        public final void setHostName(String s)
        {
            hostName = s;
        }

        /**
         * A negative value such as -1 is stored as is. Any limit on it is applied, if at all, by
         * the code that reads retryCount.
         */
        public final void setRetryCount(int i)
        {
            retryCount = i;
        }

        public final void setUrlPattern(String s)
        {
            urlPattern = s;
        }

        public final void setThreadCount(int i)
        {
            threadCount = i;
        }

        public final void setPriority(int i)
        {
            priority = i;
        }

        public final void setPersist(boolean flag)
        {
            persist = flag;
        }

        public final void setLabel(String s)
        {
            label = s;
        }

        /**
         * Replaces the whole table, including the default entries. For getPolicy's fallback to
         * return a non-null entry, the new table needs key 4. Passing null makes every later
         * getPolicy call on configs built from this builder throw NullPointerException.
         */
        public final void setPolicies(SparseArray<ProxyConfig> sparsearray)
        {
            policies = sparsearray;
        }

        public final void setTag(String s)
        {
            tag = s;
        }

        public final void setServerUrl(String s)
        {
            serverUrl = s;
        }

        public final void setAltUrl(String s)
        {
            altUrl = s;
        }

        public final void setRegion(String s)
        {
            region = s;
        }

        public final void setScheme(String s)
        {
            scheme = s;
        }

        public final void setFlags(int i)
        {
            flags = i;
        }

        public final void setSignalRule(String s)
        {
            signalRule = s;
        }

        public final void setPrimaryPool(com.albetor.ndk.AddressPool d)
        {
            primaryPool = d;
        }

        public final void setBackupPool(com.albetor.ndk.AddressPool d)
        {
            backupPool = d;
        }

        public final void setAllowAll(boolean flag)
        {
            allowAll = flag;
        }

        public final void setStrict(boolean flag)
        {
            strict = flag;
        }

        /**
         * The list reference is stored, not copied. Changes the caller makes to the list
         * afterwards show up in the builder and in every config built from it.
         */
        public final void setRules(List<Rule> list)
        {
            rules = list;
        }

        public final void setItems(List<HostRule> list)
        {
            items = list;
        }

        public final void setHandler(Handler2 handler1)
        {
            handler = handler1;
        }

        public final void setReporting(boolean flag)
        {
            reporting = flag;
        }

        public final void setToken(String s)
        {
            token = s;
        }

        public final void setDnsEnabled(boolean flag)
        {
            dnsEnabled = flag;
        }

        public final void setCacheKey(String s)
        {
            cacheKey = s;
        }

        public final void setSecure(boolean flag)
        {
            secure = flag;
        }

        public final void setPreload(boolean flag)
        {
            preload = flag;
        }

        public final void setBackoff(BackoffPolicy backoffpolicy)
        {
            backoff = backoffpolicy;
        }

        public final void setCdnHost(String s)
        {
            cdnHost = s;
        }

        public final void setHashKey(String s)
        {
            hashKey = s;
        }

        public final void setVerbose(boolean flag)
        {
            verbose = flag;
        }

        public final void setDebug(boolean flag)
        {
            debug = flag;
        }

        public final void setLogEnabled(boolean flag)
        {
            logEnabled = flag;
        }

        public final void setMetricsEnabled(boolean flag)
        {
            metricsEnabled = flag;
        }

        public final void setSslVerify(boolean flag)
        {
            sslVerify = flag;
        }

        public final void setCompress(boolean flag)
        {
            compress = flag;
        }

        public final void setFastPath(boolean flag)
        {
            fastPath = flag;
        }

        public final void setProxyHost(String s)
        {
            proxyHost = s;
        }

        public final void setProxyUser(String s)
        {
            proxyUser = s;
        }

        public final void setProxyPort(int i)
        {
            proxyPort = i;
        }

        /**
         * Each call returns a new config. The builder can be edited afterwards without affecting
         * configs already built, except through shared mutable objects such as the policy table,
         * lists, endpoint and backoff.
         */
        public final SdkConfig build()
        {
            return new SdkConfig(this);
        }

        /**
         * The body is empty. All defaults come from the field initializers, which Java runs before
         * this constructor body.
         */
        public Builder()
        {
        }
    }

}
