/*
 * Runs hijack detection periodically over configured domains through a ProxyService, using one
 * shared instance. Callers set the service and detect info, then call start. start reads the
 * domains and period, cancels any earlier schedule and hands a DetectTask to ScheduleManager.
 * checkHijack instead passes one proxy serial to HijackChecker.
 */
package com.albetor.sdk.hijack;

import com.albetor.sdk.config.HijackDetectInfo;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.schedule.ScheduleManager;
import com.albetor.sdk.schedule.ScheduleTask;
import com.albetor.sdk.schedule.ScheduledHandle;

public final class HijackDetector
{
    private static final String tag = DeviceInfo.getTagFor("");
    private static HijackDetector instance = new HijackDetector();
    private ProxyService service;
    private HijackDetectInfo detectInfo;
    /**
     * Null when nothing is scheduled or scheduling failed. start cancels it before scheduling
     * again, so repeated starts do not stack schedules.
     */
    private ScheduledHandle detectFuture;

    public static HijackDetector getInstance()
    {
        return instance;
    }

    public final void setService(ProxyService service) {
        this.service = service;
    }

    public final void setHijackDetectInfo(HijackDetectInfo detectInfo) {
        this.detectInfo = detectInfo;
    }

    public final void start() {
        // A missing service takes the same early return and log line as a missing detect info.
        if ((detectInfo == null) || (service == null)) {
            DeviceInfo.info(tag, "hijack detect cancel, hijackDetectInfo is null");
            return;
        }
        String[] hosts = detectInfo.getDomains();
        if (hosts == null) {
            DeviceInfo.info(tag, "hijack detect cancel, domains is null");
            return;
        }
        if (detectFuture != null) {
            detectFuture.cancel();
            detectFuture = null;
        }
        // Uses long arithmetic, so 5 minutes gives 300000 ms. A result of zero or less is rejected
        // by the executor, which leaves detectFuture null and logs the failure line.
        long periodMs = detectInfo.getPeriodMinutes() * 60000L;
        DeviceInfo.info(tag, "hijack period detect start with %d ms", new Object[] { Long.valueOf(periodMs) });
        // The task captures the service and domains now, so later setter calls apply only after
        // the next start.
        DetectTask detectTask = new DetectTask(service, periodMs, hosts);
        detectFuture = ScheduleManager.getInstance().scheduleTask(detectTask);
        if (detectFuture == null)
            DeviceInfo.info(tag, "submit hi detect task fail");
    }

    private void cancel()
    {
        if (detectFuture != null) {
            detectFuture.cancel();
            detectFuture = null;
        }
    }

    /**
     * ScheduleManager reads getPeriod as the initial delay and getDelay as the repeat interval.
     * This task therefore runs at once, then every periodMs.
     */
    static final class DetectTask extends ScheduleTask
    {
        private final String[] domains;
        private final long periodMs;
        private final ProxyService service;

        public DetectTask(ProxyService service, long periodMs, String[] domains)
        {
            this.service = service;
            this.periodMs = periodMs;
            this.domains = domains;
        }

        @Override
        protected final void runAuth()
        {
            service.startHijackDetection(domains);
        }

        @Override
        protected final long getDelay()
        {
            return periodMs;
        }

        @Override
        protected final long getPeriod()
        {
            return 0L;
        }
    }

    /**
     * Uses whatever service is set at call time and does not need start to have run.
     */
    public final void checkHijack(String proxySN)
    {
        HijackChecker.check(service, proxySN);
    }
}
