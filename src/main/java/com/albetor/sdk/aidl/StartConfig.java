package com.albetor.sdk.aidl;

/**
 * How the app starts the SDK: its key, an id of its own for the device, and the start options.
 */
public class StartConfig {
    public String appKey = "";
    /** The app's own id for this device; empty to use the SDK's. */
    public String overrideId = "";
    /** Accept only server certificates the app's callback trusts. */
    public boolean verifyServerCert;
    public boolean accessLogEnabled;
    /** Start the native server without waiting for it. */
    public boolean asyncStart;
    /** Fetch the config (auth) before starting the server. */
    public boolean authFirst;
    /** Never proxy: the server runs for diagnosis only. */
    public boolean forceDirect;
    /** Proxied requests go straight out while the proxy for the network starts. */
    public boolean autoStart;
    /** When the first auth began, set by the service. */
    public long authStartMillis;
}
