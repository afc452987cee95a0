package com.albetor.sdk.config;

import android.text.TextUtils;

/** Which optional features a config turns on. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /** Access logs are reported only to an endpoint with a URL. */
    public static boolean isAccessLogEnabled(Endpoint endpoint) {
        return endpoint != null && !TextUtils.isEmpty(endpoint.getUrl());
    }

    /** Hijack detection runs only when enabled with domains and a period. */
    public static boolean isHijackDetectEnabled(HijackDetectInfo info) {
        return info != null && info.isEnabled() && info.getDomains() != null && info.getDomains().length > 0
                && info.getPeriodMinutes() > 0;
    }
}
