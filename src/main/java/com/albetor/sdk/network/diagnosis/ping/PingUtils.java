package com.albetor.sdk.network.diagnosis.ping;

import android.net.Uri;

import java.net.InetAddress;

/** Resolves a host (or the host of a URL) and checks that it answers within 3 s. */
public final class PingUtils {
    private static final int TIMEOUT_MS = 3000;

    private PingUtils() {
    }

    public static PingAddress resolve(String target) {
        String host = target;
        if (target != null && target.contains("://")) {
            host = Uri.parse(target).getHost();
        }
        PingAddress result = new PingAddress(target);
        if (host == null || host.isEmpty()) {
            return result;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            result.ip = address.getHostAddress();
            long start = System.currentTimeMillis();
            result.reachable = address.isReachable(TIMEOUT_MS);
            if (result.reachable) {
                result.rttMillis = System.currentTimeMillis() - start;
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
