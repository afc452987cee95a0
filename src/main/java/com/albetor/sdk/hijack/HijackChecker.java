package com.albetor.sdk.hijack;

import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceInfo;

/**
 * Checks a proxy node's serial number against the service's endpoint: a node answering with
 * another serial than the one the config names means the DNS answer was hijacked, and the service
 * re-runs its hijack detection.
 */
final class HijackChecker {
    private static final String TAG = DeviceInfo.getTagFor("HijackChecker");

    private HijackChecker() {
    }

    static void check(ProxyService service, String proxySN) {
        if (service == null || proxySN == null) {
            return;
        }
        String expected = service.getServiceConfig() == null ? "" : service.getServiceConfig().tag;
        if (expected.isEmpty() || expected.equals(proxySN)) {
            return;
        }
        DeviceInfo.warn(TAG, "proxy sn %s differs from %s, detecting hijack", proxySN, expected);
        HijackDetector.getInstance().start();
    }
}
