package com.albetor.sdk.core.report;

import com.albetor.sdk.cache.AccessLogManager;
import com.albetor.sdk.util.DeviceInfo;

/** Run when the service stops: the access log stops collecting. */
public final class ShutdownTask implements Runnable {
    @Override
    public void run() {
        AccessLogManager.getInstance().stop();
        DeviceInfo.info(DeviceInfo.getTagFor("ShutdownTask"), "sdk shutdown done");
    }
}
