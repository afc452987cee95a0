/*
 * Collects battery-usage data as a singleton harvest module. initModule builds the metric
 * collector, abnormal counter and reporter, then registers four events: one for network traffic
 * and three whose system service binders are swapped in ServiceManager's cache for proxies that
 * report calls to each event's hook. On every harvest getModuleData flushes pending event data and
 * drains abnormal records. Metric data is added only once about a full interval has passed or the
 * app has gone to the background. After that the counters are reset and the interval clock
 * restarts. getModuleData returns an empty string until initModule has succeeded.
 */
package com.networkbench.agent.impl.performance.coulometry;

import android.content.Context;
import android.os.IBinder;

import com.networkbench.agent.impl.common.AgentConfig;
import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.module.HarvestModule;
import com.networkbench.agent.impl.harvest.data.session.HarvestContext;
import com.networkbench.agent.impl.harvest.data.session.HarvestSession;
import com.networkbench.agent.impl.performance.MetricCollector;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalCounter;
import com.networkbench.agent.impl.performance.coulometry.event.AlarmEvent;
import com.networkbench.agent.impl.performance.coulometry.event.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.event.CoulometryReporter;
import com.networkbench.agent.impl.performance.coulometry.event.EventManager;
import com.networkbench.agent.impl.performance.coulometry.event.LocationEvent;
import com.networkbench.agent.impl.performance.coulometry.event.NetworkTrafficEvent;
import com.networkbench.agent.impl.performance.coulometry.event.WakeLockEvent;
import com.networkbench.agent.impl.performance.coulometry.hook.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.hook.ServiceHookHandler;
import com.networkbench.agent.impl.util.AgentSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class CoulometryModuleWrapper implements HarvestModule {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one object.
     */
    private static CoulometryModuleWrapper instance;
    private long lastHarvestTime;
    /**
     * Drives both the MetricCollector's interval and the early-harvest check in getModuleData.
     */
    private int harvestIntervalSeconds = 300;
    /**
     * Set from outside via setApplicationBackgrounded and cleared at the end of getModuleData.
     */
    private boolean applicationBackgrounded = false;
    /**
     * Created together with the instance, so events can be registered before initModule runs.
     */
    volatile EventManager eventManager = new EventManager();
    MetricCollector metricCollector;
    AbnormalCounter abnormalCounter;
    HarvestSession harvestSession;
    CoulometryReporter reporter;

    private CoulometryModuleWrapper() {
    }

    public static synchronized CoulometryModuleWrapper getInstance() {
        if (instance == null) {
            instance = new CoulometryModuleWrapper();
        }
        return instance;
    }

    public void clearCount() {
        if (eventManager != null) {
            eventManager.clearCount();
        }
    }

    /**
     * Returns the event registered under a name used in initModule, such as "Location" or
     * "WakeLock".
     */
    public synchronized CoulometryEvent getEvent(String name) {
        if (eventManager == null) {
            AgentLog.log("CoulometryModuleWrapper getEvent eventManager is null");
        }
        return eventManager.getEvent(name);
    }

    @Override
    public String getModuleName() {
        return "nbs_module_coulometry";
    }

    @Override
    public void initModule(Context context, AgentConfig config, HarvestContext harvestContext, int mode) {
        try {
            AgentLog.log("CoulometryModuleWrapper initModule");
            // Starts the interval clock, so the first metric output waits a full interval.
            lastHarvestTime = System.currentTimeMillis();
            // If the context is not a HarvestSession, the cast throws and the catch below swallows
            // it. The collectors then stay null, and getModuleData returns "".
            harvestSession = (HarvestSession) harvestContext;

            metricCollector = new MetricCollector("batteryMetrics", harvestIntervalSeconds, "otelMetric");
            // The threshold from settings is narrowed to int for the counter.
            abnormalCounter = new AbnormalCounter("batteryAbnormal", (int) AgentSettings.getInstance().getAbnormalThreshold());
            reporter = new CoulometryReporter(true);

            // Network traffic is registered without a service hook, unlike the three events below.
            eventManager.register("network.traffic", new NetworkTrafficEvent());

            LocationEvent locationEvent = new LocationEvent(abnormalCounter, harvestSession);
            WakeLockEvent wakeLockEvent = new WakeLockEvent(abnormalCounter, harvestSession);
            AlarmEvent alarmEvent = new AlarmEvent(abnormalCounter, harvestSession);

            // Hooking failures are logged inside hookServiceManagers and do not stop the events
            // from being registered.
            hookServiceManagers(locationEvent.getServiceHook(), wakeLockEvent.getServiceHook(), alarmEvent.getServiceHook());
            eventManager.register("Location", locationEvent);
            eventManager.register("WakeLock", wakeLockEvent);
            eventManager.register("Alarm", alarmEvent);
        } catch (Throwable ex) {
        }
    }

    public void processForgetData(boolean backgrounded) {
        // Flushes only when abnormal or metric collection is enabled.
        if (AgentSettings.getInstance().getCoulometryConfig().isAbnormalEnabled() || AgentSettings.getInstance().getCoulometryConfig().isMetricEnabled()) {
            if (eventManager != null) {
                eventManager.processForgetData(backgrounded);
            }
        }
    }

    @Override
    public String getModuleData() {
        // Both objects are created only by initModule, so their absence means the module was never
        // set up.
        if (abnormalCounter == null || metricCollector == null) {
            AgentLog.log("CoulometryModuleWrapper not initModule !");
            return "";
        }

        String data = "";
        // Pending event data is flushed first so the counters read below include it.
        processForgetData(applicationBackgrounded);

        // With metrics off, only abnormal data is returned, and lastHarvestTime is not advanced.
        if (!AgentSettings.getInstance().getCoulometryConfig().isMetricEnabled()) {
            data = collectAbnormalData();
        } else {
            // With a 300 s interval the threshold is (300 - 5) * 1000 = 295000 ms. A call 200 s
            // after the last harvest returns only abnormal data, unless the app was backgrounded;
            // then it falls through and sends metrics early.
            if (System.currentTimeMillis() - lastHarvestTime < (harvestIntervalSeconds - 5) * 1000) {
                AgentLog.log("CoulometryModuleWrapper get otelMetricData  interval is not enough");
                AgentLog.log("applicationBackgrounded :" + applicationBackgrounded);
                if (!applicationBackgrounded) {
                    data += collectAbnormalData();
                    return data;
                }
            }
            // Abnormal data is drained before the statistics are written, and the metric text is
            // placed ahead of it.
            String abnormalData = collectAbnormalData();
            reporter.getStatistics().writeTo(metricCollector);
            data = metricCollector.formatInfo() + abnormalData;
            // Counts and the collector are cleared only after formatting, so each interval's data
            // is reported once and the next interval starts from zero.
            clearCount();
            metricCollector.reset();
            lastHarvestTime = System.currentTimeMillis();
        }
        // The background flag is consumed, so one backgrounding causes at most one early metric
        // harvest.
        applicationBackgrounded = false;
        return data;
    }

    /**
     * Formats, resets and clears the abnormal counter so each record is reported once; returns ""
     * when abnormal collection is disabled.
     */
    private String collectAbnormalData() {
        String data = "";

        if (AgentSettings.getInstance().getCoulometryConfig().isAbnormalEnabled()) {
            data = abnormalCounter.formatInfo();
            abnormalCounter.reset();
            abnormalCounter.clearEvents();
        }

        return data;
    }

    @Override
    public void harvestRestart() {
        if (eventManager != null) {
            reporter.restart();
        }
    }

    @Override
    public void harvestStop() {
        if (eventManager != null) {
            reporter.stop();
        }
    }

    public void setApplicationBackgrounded(boolean backgrounded) {
        this.applicationBackgrounded = backgrounded;
    }

    private void hookServiceManagers(ServiceHook locationHook, ServiceHook wakeHook, ServiceHook alarmHook) {
        try {
            // ServiceManager is a hidden platform class, reached by reflection. getService is
            // static, and sCache is its static map from service name to binder. If lookup fails,
            // the error is logged and no hooks are installed.
            Class serviceManager = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManager.getDeclaredMethod("getService", String.class);
            Field cacheField = serviceManager.getDeclaredField("sCache");
            cacheField.setAccessible(true);

            // Each hook is tried separately, so one failing service does not prevent the others.
            hookService(serviceManager, getServiceMethod, cacheField, locationHook);
            hookService(serviceManager, getServiceMethod, cacheField, wakeHook);
            hookService(serviceManager, getServiceMethod, cacheField, alarmHook);
        } catch (Throwable e) {
            AgentLog.log("CoulometryModuleWrapper hookManager error:" + e.getMessage());
        }
    }

    // Replaces the cached system service binder with a proxy that reports calls to the hook
    private void hookService(Class<?> serviceManager, Method getServiceMethod, Field cacheField, ServiceHook hook) {
        try {
            // The static method is invoked with a null receiver, and the real binder is fetched
            // first so the handler can delegate to it.
            IBinder rawBinder = (IBinder) getServiceMethod.invoke(null, hook.getServiceName());
            // The proxy implements only IBinder; ServiceHookHandler gets both the real binder and
            // the hook.
            IBinder fakeBinder = (IBinder) Proxy.newProxyInstance(
                    serviceManager.getClassLoader(),
                    new Class[]{IBinder.class},
                    new ServiceHookHandler(rawBinder, hook)
            );

            cacheField.setAccessible(true);
            Map sCache = (Map) cacheField.get(null);
            // Later lookups that go through sCache for this name get the proxy. Binders obtained
            // earlier keep using the real one.
            sCache.put(hook.getServiceName(), fakeBinder);
        } catch (Throwable e) {
            AgentLog.log("CoulometryModuleWrapper extracted error:" + e.getMessage());
        }
    }
}
