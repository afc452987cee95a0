/*
 * Drives the lifecycle of the local proxy service: start either launches the native WSPX server on
 * a cached config or defers it until onConfigUpdate delivers a config, and onConfigUpdate,
 * onAuthFailure, onNetworkChanged and the native exit callbacks then steer it. The shared
 * bypassReason, together with the client override in directMode and the network's reliability,
 * decides whether getProxyAddress hands clients a proxy address. Registered client callbacks are
 * told of address changes, config parameters and diagnosis data, and each broadcast holds the
 * list's lock. start must run first because it installs the config that most methods dereference,
 * and once stop runs the stopped flag is never cleared.
 */
package com.albetor.sdk.service;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.albetor.ndk.BackupPool;
import com.albetor.ndk.WSPXServer;
import com.albetor.ndk.WspxCallback;
import com.albetor.sdk.aidl.ProxyCallback;
import com.albetor.sdk.aidl.StartConfig;
import com.albetor.sdk.auth.AuthManager;
import com.albetor.sdk.config.DnsHijackConfig;
import com.albetor.sdk.config.Endpoint;
import com.albetor.sdk.config.FeatureGate;
import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.config.SdkConfig;
import com.albetor.sdk.core.AppInfo;
import com.albetor.sdk.core.HostConfig;
import com.albetor.sdk.cache.AccessLogManager;
import com.albetor.sdk.core.accesslog.AccessLogReporter;
import com.albetor.sdk.core.network.NetworkMonitor;
import com.albetor.sdk.core.report.ErrorReporter;
import com.albetor.sdk.core.report.ServiceReportTask;
import com.albetor.sdk.core.report.ShutdownTask;
import com.albetor.sdk.core.trace.TraceSession;
import com.albetor.sdk.diagnosis.DiagnosisCallback;
import com.albetor.sdk.diagnosis.DiagnosisManager;
import com.albetor.sdk.diagnosis.DiagnosisResult;
import com.albetor.sdk.diagnosis.DiagnosisRunner;
import com.albetor.sdk.dispatch.IpDispatcher;
import com.albetor.sdk.hijack.HijackDetector;
import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.DispatchThread;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.proxy.ProxyException;
import com.albetor.sdk.proxy.ProxyFiles;
import com.albetor.sdk.proxy.ProxyInfo;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceIdProvider;
import com.albetor.sdk.util.DeviceInfo;
import com.albetor.sdk.util.NetworkType;
import com.albetor.sdk.util.NetworkWatcher;
import com.albetor.sdk.util.SslHelper;
import com.albetor.sdk.util.WspxException;
import com.albetor.sdk.util.ZipUtils;
import com.albetor.sdk.schedule.ScheduledHandle;
import com.albetor.sdk.schedule.ScheduleManager;
import com.albetor.sdk.schedule.ScheduleTask;

import java.io.File;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public final class ProxyService {
    /**
     * Upper bound in milliseconds that startWspxServer lets the synchronous native start block.
     */
    private static final int SYNC_WAIT_MS = 2000;
    private static final double HALF_RATIO = 0.5;
    /**
     * A synchronous start taking longer than this many milliseconds is logged as a warning, even
     * when it succeeds within SYNC_WAIT_MS.
     */
    private static final int SLOW_THRESHOLD_MS = 500;

    private final AuthManager stateMachine;
    private final boolean debuggable;
    private final DeviceInfo pathStore;
    /**
     * Holds the active parsed configuration; start installs the first one through
     * initServiceConfig, so callers that dereference getServiceConfig() rely on start having run,
     * and a failed parse in onConfigUpdate leaves the previous value in place.
     */
    private final AtomicReference<SdkConfig> currentConfig;
    /**
     * Read once in the constructor from ProxyFiles and returned as is by isProxyEnabled.
     */
    private final boolean proxyEnabled;

    private final ProxyInfo proxyState;
    private final DispatchThread dispatchThread;
    /**
     * Set by start each time it gets past the started check; isVerifyServerCert and
     * isAccessLogEnabled dereference it, so they need start to have run.
     */
    private StartConfig proxyConfig;
    /**
     * Latched by stop and never cleared in this class; onConfigUpdate, onAuthFailure and
     * onNetworkChanged return early once it is set.
     */
    private final AtomicBoolean stopped;
    /**
     * True only after a start call finished without throwing; onNdkAbnormalExit and
     * onWspxServerExit clear it only when stop already ran.
     */
    private boolean started;
    private AccessLogReporter accessLogReporter;
    /**
     * Created lazily by startIpDispatch and left null while the config's debug flag stays off;
     * package-visible so IpDispatchRetryTask can reach its service's dispatcher.
     */
    IpDispatcher ipDispatcher;
    /**
     * One runner per slot of startNetDiagnosis, kept so stopNetDiagnosis can cancel it.
     */
    private DiagnosisRunner autoDiagnosis;
    private DiagnosisRunner manualDiagnosis;
    /**
     * Handle of the periodic AuthTask; scheduleAuthPeriod replaces it only when the period
     * changes.
     */
    private ScheduledHandle authTask;


    /**
     * Client callbacks; every broadcast locks this list because RemoteCallbackList allows only one
     * beginBroadcast/finishBroadcast pair at a time.
     */
    private final RemoteCallbackList<ProxyCallback> addressListeners;
    /**
     * Set when the network key differs from the last key saved by saveWspxSetting, or when an IP
     * dispatch reports a change; while true, a new config is saved only after updateWspxSetting
     * succeeds.
     */
    private boolean networkChanged;
    private final Context appContext;
    /**
     * Why traffic bypasses the proxy: 0 lets it through, otherwise 1 SDK disabled, 2 native server
     * exit, 4 auth failure, 8 native crash, 16 stopped, 32 WAP network; each writer replaces the
     * value rather than combining bits.
     */
    private final AtomicInteger bypassReason;
    /**
     * Client override from enableProxy: 0 none, 1 forced on (isBypassing then returns false), 2
     * forced off (getProxyAddress then returns null).
     */
    private final AtomicInteger directMode;
    private final WSPXServer wspxServer;
    private WspxCallback wspxCallback;

    /**
     * Receives NetworkWatcher notifications registered in initFiles; any Throwable, including a
     * failed cast of data, is reported here instead of propagating into the watcher.
     */
    private final Observer configObserver = new Observer() {
        @Override
        public final void update(Observable observable, Object data) {
            try {
                NetworkWatcher.Event event = (NetworkWatcher.Event) data;
                onNetworkChanged(event);
            } catch (Throwable e) {
                ErrorReporter.getInstance().report(e);
            }
        }
    };

    private static final String logTag = DeviceInfo.getTagFor("");

    /**
     * These constants hold the same numbers as the bypassReason values; reasonClient (0) is what
     * isBypassDirect compares against.
     */
    private static final short reasonClient = (short) 0;
    private static final short reasonSdkDisabled = (short) 1;
    private static final short reasonNdkAbnormal = (short) 2;

    private static final short reasonAuthFailed = (short) 4;
    private static final short reasonNdkCrashed = (short) 8;
    private static final short reasonStopped = (short) 16;
    private static final short reasonNetwork3gwap = (short) 32;
    /**
     * modeDirect and modeProxy are the only values of the config's maxAge that enableProxy
     * accepts.
     */
    private static final short modeDirect = (short) 1;
    private static final short modeProxy = (short) 2;
    private static final short modeAuto = (short) 3;
    
    private static final short modeFallback = (short) 4;

    private static final short typeNone = (short) 0;
    private static final short typeFirst = (short) 1;
    private static final short typeSecond = (short) 2;
    private static short pendingState;
    /**
     * Chosen by shouldAuthFirst in start: when true, the native server is launched only after a
     * config arrives, through retryStart.
     */
    private boolean priorToAuth;
    /**
     * Latest total request count from setRequestCount, logged by onMaaFusingAbnormal.
     */
    private AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Only builds collaborators and registers with NetworkMonitor and ServiceManager; no config
     * exists until start, so config-dependent getters must wait for it. The raw context goes to
     * ProxyFiles while everything else gets the one from AppPaths.getSafeContext.
     */
    ProxyService(Context context, boolean isDebuggable) {
        priorToAuth = false;
        stopped = new AtomicBoolean(false);
        appContext = AppPaths.getSafeContext(context);
        debuggable = isDebuggable;
        pathStore = new DeviceInfo(appContext);
        currentConfig = new AtomicReference<>();
        proxyState = ProxyInfo.getInstance(appContext);
        stateMachine = new AuthManager(this);
        wspxServer = new WSPXServer(this);
        addressListeners = new RemoteCallbackList<>();
        bypassReason = new AtomicInteger(0);
        directMode = new AtomicInteger(0);
        NetworkMonitor.getInstance().register(appContext, proxyState);
        ProxyFiles.init(context, proxyState);
        proxyEnabled = ProxyFiles.isEnabled(context);
        dispatchThread = new DispatchThread("Service-Dispatcher");
        ServiceManager.register(this);
    }

    public final boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public static String getAppKey() {
        return AppInfo.getInstance().getAppKey();
    }

    public static String getChannel() {
        return AppInfo.getInstance().getChannel();
    }

    public final int getProxyMode() {
        return proxyState.getProxyMode(0);
    }

    public final boolean isDebug() {
        return debuggable;
    }

    public final StartConfig getProxyConfig() {
        return proxyConfig;
    }

    public final Context getContext() {
        return appContext;
    }

    public final boolean isVerifyServerCert() {
        return proxyConfig.verifyServerCert;
    }

    public final boolean isAccessLogEnabled() {
        return proxyConfig.accessLogEnabled;
    }

    public final ProxyInfo getProxyState() {
        return proxyState;
    }

    /**
     * Returns null in three cases: bypassing (unreliable network or any nonzero bypassReason), the
     * client forced the proxy off with enableProxy(false), or the native server reports port -1.
     * Unlike isBypassing, directMode 1 does not override a bypass here.
     */
    public final synchronized Address getProxyAddress() {
        if (isBypassDirect()) {
            return null;
        }
        if(directMode.get() == 2) return null;
        if(WSPXServer.getPort() == -1) return null;
        return new Address(WSPXServer.getHost(), WSPXServer.getPort());
    }

    public final DeviceInfo getPathStore() {
        return pathStore;
    }

    public final SdkConfig getServiceConfig() {
        return currentConfig.get();
    }

    /**
     * Prefers the last type seen by NetworkWatcher and queries the system only while none has been
     * recorded.
     */
    public final NetworkType getNetworkInfo() {
        NetworkType networkType = NetworkWatcher.getLast();
        return networkType == null ? NetworkType.getCurrent(appContext) : networkType;
    }

    /**
     * Takes the same lock as the broadcasts, so registration never interleaves with one in
     * progress.
     */
    final void registerAddressListener(ProxyCallback addressCallback) {
        synchronized (addressListeners) {
            addressListeners.register(addressCallback);
        }
        return;
    }

    final void unregisterAddressListener(ProxyCallback addressCallback) {
        synchronized (addressListeners) {
            addressListeners.unregister(addressCallback);
        }
        return;
    }

    /**
     * After a successful run, later calls return 0 and do nothing. Result codes: 1 when auth must
     * finish before the native server starts, 0 when the server was started on cached config, a
     * ProxyException code (e.g. -18 when the native asset cannot be unpacked) on initialization
     * failure, and -6 for any other failure. started stays false on failure, so another call
     * repeats initialization.
     */
    public final synchronized int start(StartConfig spdyConfig) {
        if (started) {
            return 0;
        }
        proxyConfig = spdyConfig;
        TraceSession instance = TraceSession.getInstance();
        instance.init(appContext, spdyConfig.overrideId);
        DeviceIdProvider.init(appContext, spdyConfig.overrideId);
        // The default device id is set before initFiles, which derives the cached id from it.
        pathStore.setDefaultId(DeviceIdProvider.get());
        try {
            initFiles();
            priorToAuth = shouldAuthFirst();
            DeviceInfo.info(logTag, "priorToAuth: %b", Boolean.valueOf(priorToAuth));
            if (priorToAuth) {
                // Recorded so reportAuthDuration can measure how long the first auth took.
                spdyConfig.authStartMillis = System.currentTimeMillis();
                stateMachine.startAuth(0);
            } else {
                // Starts the native server on the cached config right away; a fresh auth runs only
                // when stateMachine.isAuthReady accepts the config's ttlMillis.
                startWspxServer();
                refreshLogging();
                if (stateMachine.isAuthReady(getServiceConfig().ttlMillis)) {
                    stateMachine.startAuth(0);
                } else {
                    refreshLogging();
                }
            }
            proxyState.setSessionTag("");
            started = true;
            return priorToAuth ? 1 : 0;
        } catch (ProxyException e) {
            DeviceInfo.errorAlways(logTag, "Failed to initialize the proxy: " + e.getMessage());
            instance.report(e);
            return e.getCode();
        } catch (Throwable th) {
            DeviceInfo.errorAlways(logTag, "Failed to start the proxy: " + th.getMessage(), th);
            instance.report(th);
            return -6;
        } finally {
            // initFiles may throw before initServiceConfig installs a config, so the label is
            // copied only when one exists; finish runs on success and failure alike.
            if (getServiceConfig() != null) {
                TraceSession.setLabel(getServiceConfig().label);
            }
            instance.finish();
        }
    }

    /**
     * Queues work on the service's own dispatch thread rather than running it on the caller's.
     */
    public final void post(Runnable runnable) {
        dispatchThread.getHandler().post(runnable);
    }

    /**
     * Only the first call has any effect. The bypass reason is set to 16 before clients are
     * notified, so a client that re-queries getProxyAddress gets null. A failed native shutdown is
     * reported and the scheduler stop and shutdown report still run. The chained conditional
     * yields the same text as getStopReasonText, e.g. 2 gives prior auth config parse error.
     */
    public final synchronized void stop(int stopReason) {
        if (stopped.get()) {
            return;
        }
        stopped.set(true);
        Object[] objArr = new Object[1];
        objArr[0] = stopReason == 0 ? "client" : stopReason == 1 ? "service start fail" : stopReason == 2 ? "prior auth config parse error" : stopReason == 3 ? "close sdk" : stopReason == 4 ? "prior auth fail" : "unknown";
        DeviceInfo.infoAlways(logTag, "stopping: %s", objArr);
        bypassReason.set(reasonStopped);
        notifyAddressChanged();
        NetworkWatcher.unregister();
        try {
            wspxServer.shutdown();
        } catch (WspxException e) {
            DeviceInfo.error(logTag, "call WSPX shutdown", e);
            ErrorReporter.getInstance().report(e);
        }
        ScheduleManager.getInstance().stop();
        ErrorReporter.submit(new ShutdownTask());
        DeviceInfo.info(logTag, "stopped, wspx may not shutdown completed");
        return;
    }

    /**
     * Recomputes networkChanged, parses and stores the config (keeping the previous one on parse
     * failure) and pushes the stored config's parameters to clients. It then either applies the
     * parsed result or, on failure, keeps only periodic auth, hijack detection and logging going.
     * It dereferences getServiceConfig(), so start must already have installed a config.
     */
    public final synchronized void onConfigUpdate(String configJson) {
        String stringBuilder;
        SdkConfig parseConfig;
        networkChanged = false;
        if(stopped.get()) {
            return;
        }
        ProxyFiles.attach(this);
        String lastKey = proxyState.getLastKey();
        // Network key = network display name + key suffix; it differs from the saved last key
        // after a network switch, or after a failed wspx update cleared the saved key to an empty
        // string.
        stringBuilder = getNetworkInfo().getDisplayName() + proxyState.getKeySuffix("");
        if (!stringBuilder.equals(lastKey)) {
            networkChanged = true;
        }
        boolean parseOk = false;
        parseConfig = SdkConfig.parse(configJson);
        if (parseConfig != null) {
            currentConfig.set(parseConfig);
            parseOk = true;
            ProxyFiles.apply();
        } else {
            DeviceInfo.errorAlways(logTag, "Parse config failed");
        }

        // Client notifications use the stored config, which is still the previous one when this
        // parse failed.
        parseConfig = getServiceConfig();
        notifyMonitorParameter(parseConfig.allowAll, parseConfig.label, parseConfig.endpoint.getUrl());
        notifyFilteredUrlRegex(parseConfig.proxyHost, parseConfig.proxyPort, parseConfig.logEnabled);
        notifyWebViewProxy(parseConfig.fastPath, parseConfig.proxyUser);

        boolean enableSdk = parseConfig.allowAll;
        DeviceInfo.info(logTag, "enableSDK: %b", Boolean.valueOf(enableSdk));
        if (parseOk) {
            boolean isBypassToDirect = false;
            boolean savedCompress = proxyState.isSavedCompress();
            // The compress flag is written only when it actually changed.
            if (parseConfig.compress != savedCompress) {
                proxyState.setSavedCompress(parseConfig.compress);
            }
            // Only an SDK-disabled bypass (1) is lifted by a config that enables the SDK; other
            // reasons such as auth failure (4) or a crash (8) stay in force.
            if (bypassReason.get() == 1) {
                isBypassToDirect = true;
            }
            if (enableSdk) {
                if (isBypassToDirect) {
                    bypassReason.set(0);
                }
                proxyState.setEnableSdk(false);
                proxyState.setAuthFailure("");
                ProxyFiles.activate(this);
            } else {
                proxyState.setEnableSdk(true);
                ProxyFiles.detach(this);
                DeviceInfo.infoAlways(logTag, "SDK terminated");
            }

            DeviceInfo.info(logTag, "onConfigParseOk");
            parseConfig = getServiceConfig();
            HostConfig.setHost(parseConfig.endpoint.getUrl());

            if (!TextUtils.isEmpty(parseConfig.label)) {
                String fileName = pathStore.getDeviceId() + parseConfig.label;
                pathStore.setCachedDeviceId(fileName);
            }
            AppInfo.getInstance().refresh();

            // With the native server up, auth is rescheduled, and an enabled SDK also refreshes
            // dispatch and hijack detection. The config is saved and logging refreshed only when
            // the network key is unchanged or the wspx update succeeds. Example: after a switch
            // the keys differ, networkChanged is true, and if updateWspxSetting fails the config
            // is not saved and the saved key becomes empty, so the next update tries again.
            if (wspxServer.isRunning()) {
                scheduleAuthPeriod();
                if (enableSdk) {
                    startIpDispatch();
                    startDnsHijackDetect();
                    if (!networkChanged || updateWspxSetting()) {
                        proxyState.saveConfig(configJson);
                        refreshLogging();
                        // check backup ip status
                        BackupPool backupPool = parseConfig.backupPool;
                        if (backupPool != null && backupPool.isAvailable()) {
                            startNetDiagnosis(true, false);
                        }
                    }
                    // Clients are told only when this config just lifted an SDK-disabled bypass,
                    // so they fetch the proxy address again.
                    if (isBypassToDirect) {
                        notifyAddressChanged();
                    }
                } else {
                    // sdk disabled
                    proxyState.saveConfig(configJson);
                    // The disabling config is still saved above; then the proxy is bypassed with
                    // reason 1 and the native server disabled.
                    DeviceInfo.info(logTag, "directBypassReason: Sdk disabled");
                    bypassReason.set(1);
                    setWspxEnabled(false);
                    notifyAddressChanged();
                }
            } else if (priorToAuth) {
                retryStart(configJson);
            }
        } else {
            DeviceInfo.errorAlways(logTag, "Config parse error");
            // A bad config does not stop a running server: periodic auth, hijack detection and
            // logging continue on the previous config. In prior-auth mode there is nothing to fall
            // back on, so the service stops with reason 2.
            if (wspxServer.isRunning()) {
                scheduleAuthPeriod();
                startDnsHijackDetect();
                refreshLogging();
            } else if (priorToAuth) {
                stop(2);
            }
        }
        DeviceInfo.info(logTag, "accelerate: %b", Boolean.valueOf(!isBypassing()));
        return;
    }

    /**
     * Same key comparison as at the top of onConfigUpdate; it can only set networkChanged, never
     * clear it.
     */
    private void checkNetKeyChanged() {
        String lastKey = proxyState.getLastKey();
        String newKey = getNetworkInfo().getDisplayName() + proxyState.getKeySuffix("");
        if (!newKey.equals(lastKey)) {
            networkChanged = true;
        }
    }

    /**
     * Returns whether the text parsed; on failure the previous config stays in place.
     */
    private boolean applyConfig(String configJson) {
        SdkConfig parseConfig = SdkConfig.parse(configJson);
        if (parseConfig != null) {
            currentConfig.set(parseConfig);
            ProxyFiles.apply();
            return true;
        }
        DeviceInfo.errorAlways(logTag, "Parse config failed");
        return false;
    }

    /**
     * Applies a parsed config in the same order as the success branch of onConfigUpdate, with
     * applyServiceOptions and disableSdk doing the shared steps.
     */
    private void onConfigParseOk(SdkConfig config, String configJson) {
        boolean savedCompress = proxyState.isSavedCompress();
        if (config.compress != savedCompress) {
            proxyState.setSavedCompress(config.compress);
        }
        boolean isBypassToDirect = false;
        if (bypassReason.get() == 1) {
            isBypassToDirect = true;
        }
        if (config.allowAll) {
            if (isBypassToDirect) {
                bypassReason.set(0);
            }
            proxyState.setEnableSdk(false);
            proxyState.setAuthFailure("");
            ProxyFiles.activate(this);
        } else {
            proxyState.setEnableSdk(true);
            ProxyFiles.detach(this);
            DeviceInfo.infoAlways(logTag, "SDK terminated");
        }
        DeviceInfo.info(logTag, "onConfigParseOk");
        applyServiceOptions();
        if (wspxServer.isRunning()) {
            scheduleAuthPeriod();
            // A disabling config is saved first, then disableSdk bypasses with reason 1; none of
            // the enable-only steps run.
            if (!config.allowAll) {
                proxyState.saveConfig(configJson);
                disableSdk();
                return;
            }
            startIpDispatch();
            startDnsHijackDetect();
            if (!networkChanged || updateWspxSetting()) {
                proxyState.saveConfig(configJson);
                refreshLogging();
                BackupPool backupPool = config.backupPool;
                if (backupPool != null && backupPool.isAvailable()) {
                    startNetDiagnosis(true, false);
                }
            }
            if (isBypassToDirect) {
                notifyAddressChanged();
            }
        } else if (priorToAuth) {
            retryStart(configJson);
        }
    }

    /**
     * Keeps a running server on its previous config; in prior-auth mode with no server, stops with
     * reason 2.
     */
    private void onConfigParseError() {
        DeviceInfo.errorAlways(logTag, "Config parse error");
        if (wspxServer.isRunning()) {
            scheduleAuthPeriod();
            startDnsHijackDetect();
            refreshLogging();
            return;
        }
        if (priorToAuth) {
            stop(2);
        }
    }

    /**
     * ProxyFiles hears about the failure even after stop. With the server running, auth is
     * rescheduled, and the proxy switches to bypass reason 4 only once
     * stateMachine.hasAuthFailed() says so; otherwise the server keeps running. In prior-auth mode
     * without a server, the failure stops the service with reason 4.
     */
    public final synchronized void onAuthFailure(String str) {
        DeviceInfo.info(logTag, "onAuthFailure: %s", str);
        ProxyFiles.notifyAuthFailed(this, str);
        if (stopped.get()) {
            return;
        }
        if (wspxServer.isRunning()) {
            scheduleAuthPeriod();
            if (stateMachine.hasAuthFailed()) {
                DeviceInfo.errorAlways(logTag, "Auth failure: %s", str);
                proxyState.setAuthFailure(str);
                DeviceInfo.warn(logTag, "directBypassReason: onAuthFailed");
                bypassReason.set(4);
                setWspxEnabled(false);
            }
            ProxyFiles.activate(this);
        } else if (priorToAuth) {
            ProxyFiles.detach(this);
            stopPriorAuthFail();
        } else {
            DeviceInfo.info(logTag, "onAuthFailure: impossible situation");
        }
        DeviceInfo.info(logTag, "accelerate: %b", Boolean.valueOf(!isBypassing()));
    }

    private void stopPriorAuthFail() {
        stop(4);
    }

    /**
     * Native errors are reported, not thrown, so callers see no failure.
     */
    public final void startHijackDetection(String[] strArr) {
        try {
            wspxServer.startHijackDetection(strArr);
        } catch (WspxException e) {
            DeviceInfo.error(logTag, "startHijackDetection error", e);
            ErrorReporter.getInstance().report(e);
        }
        return;
    }

    /**
     * Steps run in this order: the stale log directory is removed, files are prepared, the packed
     * native asset is unpacked (failure aborts start with code -18), and SSL is set up (failure is
     * only logged). Then initServiceConfig installs a config before anything reads
     * getServiceConfig().
     */
    private void initFiles() throws ProxyException {
        File file = new File(AppPaths.getDataDir(appContext), "ShareMaaLog");
        if (file.exists()) {
            ZipUtils.delete(file);
        }

        ProxyFiles.prepare(appContext);
        ProxyFiles.cleanup(appContext);

        if (!SslHelper.unzipWspxPng(appContext)) {
            throw new ProxyException("unzip wspx.png failed", -18);
        }

        if (!SslHelper.initSsl(appContext, false)) {
            DeviceInfo.errorAlways(logTag, "initial SSL fail when TLS is not supported");
        }

        initServiceConfig();

        SdkConfig serverConfig = getServiceConfig();
        notifyFilteredUrlRegex(serverConfig.proxyHost, serverConfig.proxyPort, serverConfig.logEnabled);
        notifyWebViewProxy(serverConfig.fastPath, serverConfig.proxyUser);
        notifyTls13Enabled(serverConfig.compress);
        HostConfig.setHost(serverConfig.endpoint.getUrl());

        // From here on, network changes reach onNetworkChanged through configObserver.
        NetworkWatcher.register(appContext, configObserver);
        ErrorReporter.submit(new ServiceReportTask(appContext, proxyConfig.appKey, this, true));
        String label = serverConfig.label;
        // A non-empty label is appended to the device id to form the cached id; an empty label
        // leaves the cached id as it was.
        if (!TextUtils.isEmpty(label)) {
            pathStore.setCachedDeviceId(pathStore.getDeviceId() + label);
        }

        String overrideId = proxyConfig.overrideId;
        if (!TextUtils.isEmpty(overrideId)) {
            pathStore.setOverrideId(overrideId);
        }
        AppInfo.getInstance().register(this);
    }

    /**
     * Checks in order and returns true at the first hit: SDK disabled, crash flag, SDK crash flag,
     * cert verification requested with no cached auth config, then the client's authFirst setting.
     * Example: verifyServerCert true with nothing cached gives true even when authFirst is false.
     */
    private boolean shouldAuthFirst() {
        if (proxyState.isSdkDisabled()) {
            DeviceInfo.info(logTag, "priority to auth: enableSDK is false");
            return true;
        } else if (proxyState.isCrashFound()) {
            DeviceInfo.info(logTag, "priority to auth: crash found");
            return true;
        } else if (proxyState.isSdkCrashFound()) {
            DeviceInfo.info(logTag, "priority to auth: sdk crash found");
            return true;
        }
        String authConfig = proxyState.getAuthConfig();
        if (proxyConfig.verifyServerCert && TextUtils.isEmpty(authConfig)) {
            DeviceInfo.info(logTag, "priority to auth: user verify server cert and auth config not found");
            return true;
        } else {
            if (proxyConfig.authFirst) {
                return true;
            }
            return false;
        }
    }

    /**
     * In both modes a nonzero native result stops the service with reason 1 and is rethrown as a
     * ProxyException built from that code; the access log collector starts only after success.
     */
    private void startWspxServer() throws ProxyException {
        wspxCallback = new WspxCallback(this);
        if (proxyConfig.asyncStart) {
            DeviceInfo.info(logTag, "start wspx server async");
            int result = wspxServer.startAsync(wspxCallback);
            if (result != 0) {
                stop(1);
                throw ProxyFiles.createException(result);
            }
            startLogCollector();
        } else {
            // Sync mode blocks for up to SYNC_WAIT_MS and logs the elapsed time; e.g. start at
            // 1000 and end at 1700 gives 700 ms, above SLOW_THRESHOLD_MS, so a warning is logged.
            long startTime = System.currentTimeMillis();
            DeviceInfo.info(logTag, "WSPX startTime: %s", ProxyFiles.formatTime(new Date(startTime), "yyyy-MM-dd HH:mm:ss:SSS"));
            DeviceInfo.info(logTag, "start wspx server sync, wait_time=%dms", Integer.valueOf(SYNC_WAIT_MS));
            int wait = wspxServer.startSync(wspxCallback, (long) SYNC_WAIT_MS);
            long endTime = System.currentTimeMillis();
            DeviceInfo.info(logTag, "WSPX endTime: %s", ProxyFiles.formatTime(new Date(endTime), "yyyy-MM-dd HH:mm:ss:SSS"));
            if (endTime - startTime > ((long) SLOW_THRESHOLD_MS)) {
                DeviceInfo.warn(logTag, "WSPX overTime startTime: %d, endTime: %d, interval time: %d", Long.valueOf(startTime), Long.valueOf(endTime), Long.valueOf(endTime - startTime));
            }
            if (wait != 0) {
                stop(1);
                throw ProxyFiles.createException(wait);
            }

            startLogCollector();
        }
        DeviceInfo.info(logTag, "start service done");
        DeviceInfo.info(logTag, "Accelerate: %b", Boolean.valueOf(!isBypassing()));
    }

    /**
     * Returns -1 when the config enables DNS and the client set forceDirect, otherwise the
     * endpoint's port; a null proxyConfig falls through to the endpoint port.
     */
    public final int getWspxPort() {
        SdkConfig serverConfig = getServiceConfig();
        if (serverConfig.dnsEnabled && proxyConfig != null && proxyConfig.forceDirect) {
            return -1;
        }
        return serverConfig.endpoint.getPort();
    }

    /**
     * Refuses while bypassing and when the config's maxAge is neither modeDirect (1) nor modeProxy
     * (2), returning false with nothing changed. Otherwise the choice is stored in directMode (1
     * on, 2 off), applied to the native server and announced to clients.
     */
    public final synchronized boolean enableProxy(boolean enable) {
        if (isBypassDirect()) {
            DeviceInfo.info(logTag, "sdk not enabled");
            return false;
        }
        SdkConfig serviceConfig = getServiceConfig();
        if (!(serviceConfig.maxAge == modeProxy || serviceConfig.maxAge == modeDirect)) {
            DeviceInfo.info(logTag, "service type is not valid");
            return false;
        }
        if (enable) {
            directMode.set(1);
        } else {
            directMode.set(2);
        }
        setWspxEnabled(enable);
        notifyAddressChanged();
        return true;
    }

    /**
     * True when the policy for the current network type has autoStart set; isBypassing applies the
     * same test inline.
     */
    private boolean isBypassViaProxy() {
        return getProxyConfigForNetwork().autoStart;
    }

    /**
     * An unreliable network forces bypass whatever bypassReason holds; otherwise any nonzero
     * reason means bypass.
     */
    private boolean isBypassDirect() {
        if (!getNetworkInfo().isReliable()) {
            return true;
        }
        boolean isBypass = bypassReason.get() != reasonClient ? true : false;
        return isBypass;
    }

    /**
     * A client that forced the proxy on with enableProxy(true) never bypasses. Otherwise bypass
     * happens in the isBypassDirect cases or when the network's policy sets autoStart; the two log
     * lines evaluate the same checks once more.
     */
    public final boolean isBypassing() {
        if(directMode.get() == 1) 
            return false;
        
        DeviceInfo.info(logTag, "isBypassDirect:%b", Boolean.valueOf(isBypassDirect()));
        DeviceInfo.info(logTag, "isBypassViaProxy:%b", Boolean.valueOf(getProxyConfigForNetwork().autoStart));
        return isBypassDirect() || getProxyConfigForNetwork().autoStart;
    }

    /**
     * Looks up the config policy by the numeric network type; it dereferences the stored config,
     * so start must have run.
     */
    public final ProxyConfig getProxyConfigForNetwork() {
        int type = getNetworkInfo().getType();
        return getServiceConfig().getPolicy(type);
    }

    /**
     * Binds the access log manager to the current app key; reached only after the native server
     * started.
     */
    private void startLogCollector() {
        AccessLogManager.getInstance().init(AppInfo.getInstance().getAppKey());
        AccessLogManager.getInstance().start();
    }

    /**
     * Seeds the config from the cached auth config, falling back to a default SdkConfig when
     * nothing is cached or the cache does not parse. compareAndSet installs it only if no config
     * exists yet, so an existing config is never overwritten; the result says whether this one was
     * installed.
     */
    private boolean initServiceConfig() {
        SdkConfig serverConfig = null;
        String authConfig = proxyState.getAuthConfig();
        if (!TextUtils.isEmpty(authConfig)) {
            serverConfig = SdkConfig.parse(authConfig);
        }
        if (serverConfig == null) {
            serverConfig = new SdkConfig();
        }
        return currentConfig.compareAndSet(null, serverConfig);
    }

    /**
     * beginBroadcast and finishBroadcast must pair, hence the finally. A RemoteException from one
     * client is logged and the loop moves on, so one dead client does not keep the rest from being
     * told. The other broadcasts below follow this pattern.
     */
    private void notifyAddressChanged() {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    DeviceInfo.info(logTag, "onAddressChanged i = %d", Integer.valueOf(i));
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onAddressChanged();
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onProxyAddressChanged", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * A switch to a WAP network bypasses with reason 32 and tells clients.
     */
    private void onNetwork3gwapChanged() {
        DeviceInfo.warn(logTag, "directBypassReason: onNetworkChangeTo3gwap, reset proxy");
        bypassReason.set(32);
        notifyAddressChanged();
    }

    /**
     * Returns false for the fixed host and for the host of the configured endpoint URL; returns
     * true for any other host, and for every host except the fixed one when no endpoint URL is
     * set.
     */
    public final boolean isNotProxyHost(String host) {
        if (host.equals("sso.service.example")) {
            return false;
        }
        SdkConfig currServiceConfig = getServiceConfig();
        String url = currServiceConfig.endpoint.getUrl();
        return TextUtils.isEmpty(url) || !host.equals(Uri.parse(url).getHost());
    }

    /**
     * Asks clients in registration order and returns the first answer other than -1; the finally
     * still ends the broadcast when returning from inside the loop. It returns -1 when there are
     * no clients, or when every client answered -1 or failed.
     */
    public final int checkServerTrusted(String hostname, String data, int len) {
        DeviceInfo.info(logTag, "onCheckServerTrusted, sni=%s, certPath=%s, certCount=%d", hostname, data, Integer.valueOf(len));
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) {
                        try {
                            int check = broadcastItem.onCheckServerTrusted(hostname, data, len);
                            if (check != -1) {
                                return check;
                            }
                        } catch (RemoteException e) {
                            DeviceInfo.error(logTag, "onCheckServerTrusted", e);
                        }
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
            return -1;
        }
    }

    /**
     * Tells each client the process is exiting, with code 0.
     */
    final void notifyProcessExit() {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    DeviceInfo.info(logTag, "");
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onProcessExit(0);
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onProcessExit", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * Forwards the allowAll flag, label and endpoint URL taken from the config in onConfigUpdate.
     */
    public final void notifyMonitorParameter(boolean enabled, String config, String url) {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onSetMonitorParameter(enabled, config, url);
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onSetMonitorParameter ", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * Native exit bypasses with reason 2. started is cleared only when stop already ran, so a
     * later start call runs its setup again.
     */
    public final void onNdkAbnormalExit() {
        DeviceInfo.warn(logTag, "directBypassReason: onNDKAbnormalExit");
        if(stopped.get()) {
            started = false;
        }
        bypassReason.set(2);
        notifyAddressChanged();
    }

    /**
     * Same effect as onNdkAbnormalExit; the exit code is only logged.
     */
    public final void onWspxServerExit(int exitCode) {
        DeviceInfo.warn(logTag, "directBypassReason: onWSPXServerExit %d, reset proxy", Integer.valueOf(exitCode));
        if(stopped.get()) {
            started = false;
        }
        bypassReason.set(2);
        notifyAddressChanged();
    }

    /**
     * The crash flag is persisted in proxyState before bypassing with reason 8; retryStart clears
     * it.
     */
    public final void onNdkCrashed() {
        DeviceInfo.warn(logTag, "directBypassReason: onNDKCrashed reset proxy");
        proxyState.setCrashFlag(true);
        bypassReason.set(8);
        notifyAddressChanged();
    }

    /**
     * Elapsed time since the authStartMillis stored in start's prior-auth branch; clients are then
     * told to fetch the address again.
     */
    public final void reportAuthDuration() {
        long currentTimeMillis = System.currentTimeMillis() - proxyConfig.authStartMillis;
        ProxyInfo.getInstance(appContext).recordAuthDuration(currentTimeMillis);
        notifyAddressChanged();
    }

    private void disableSdk() {
        DeviceInfo.info(logTag, "directBypassReason: Sdk disabled");
        bypassReason.set(1);
        setWspxEnabled(false);
        notifyAddressChanged();
    }

    private void onAuthFailed() {
        DeviceInfo.warn(logTag, "directBypassReason: onAuthFailed");
        bypassReason.set(4);
        setWspxEnabled(false);
    }

    /**
     * Native errors are reported and swallowed, so callers go on to notify clients regardless.
     */
    private void setWspxEnabled(boolean enabled) {
        try {
            wspxServer.setEnabled(enabled);
        } catch (WspxException e) {
            ErrorReporter.getInstance().report(e);
        }
        return;
    }

    /**
     * Points HostConfig at the endpoint, rebuilds the cached device id from a non-empty label and
     * refreshes AppInfo.
     */
    private void applyServiceOptions() {
        SdkConfig serverConfig = getServiceConfig();
        HostConfig.setHost(serverConfig.endpoint.getUrl());
        if (!TextUtils.isEmpty(serverConfig.label)) {
            String fileName = pathStore.getDeviceId() + serverConfig.label;
            pathStore.setCachedDeviceId(fileName);
        }
        AppInfo.getInstance().refresh();
    }

    /**
     * An empty or null host sends option 4 with an empty value; otherwise option 0 carries the
     * host. Errors are only logged.
     */
    public final void setProxyHost(String host) {
        try {
            if (TextUtils.isEmpty(host)) {
                wspxServer.setHostOption(4, "");
            } else {
                wspxServer.setHostOption(0, host);
            }
        } catch (WspxException e) {
            DeviceInfo.error(logTag, "", e);
        }
    }

    /**
     * Clears the crash and abnormal flags. A config that disallows the SDK is saved and stops the
     * service with reason 3. Otherwise the config is saved only after startWspxServer succeeds, so
     * a failed start leaves it unsaved, and startWspxServer has then already stopped the service
     * with reason 1.
     */
    private void retryStart(String str) {
        proxyState.setCrashFlag(false);
        proxyState.setAbnormalFlag(false);

        SdkConfig serverConfig = getServiceConfig();
        if (!serverConfig.allowAll) {
            proxyState.saveConfig(str);
            stop(3);
            return;
        }
        try {
            startIpDispatch();
            startWspxServer();
            proxyState.saveConfig(str);
            refreshLogging();
            scheduleAuthPeriod();
            startDnsHijackDetect();
            BackupPool backupPool = serverConfig.backupPool;
            if (backupPool != null && backupPool.isAvailable()) {
                startNetDiagnosis(true, false);
            }
        } catch (ProxyException startFail) {
            DeviceInfo.error(logTag, "Failed to start service", startFail);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Active only while the config's debug flag is set: the dispatcher is created once and reused,
     * and a run in mode 0 sets networkChanged when it reports a change. With the flag off, an
     * existing dispatcher is stopped.
     */
    private void startIpDispatch() {
        if (getServiceConfig().debug) {
            DeviceInfo.info(logTag, "startIpDispatch");
            if (ipDispatcher == null) {
                ipDispatcher = new IpDispatcher(this);
            }
            ipDispatcher.dispatch(0, new IpDispatcher.Callback() {
                @Override
                public final void onResult(boolean changed) {
                    // a changed dispatch result forces the wspx setting to be updated
                    if (changed) {
                        networkChanged = true;
                    }
                }
            });
        } else if (ipDispatcher != null) {
            ipDispatcher.stop();
        }
    }

    /**
     * The session reset runs before the reporter, so the reporter attaches to a manager bound to
     * the current app key.
     */
    private void refreshLogging() {
        resetAccessLogSession();
        startAccessLogReporter();
    }

    private void resetAccessLogSession() {
        String appKey = AppInfo.getInstance().getAppKey();
        AccessLogManager instance = AccessLogManager.getInstance();
        // Restarts the manager under the current app key only when it is logging for a different
        // one.
        if (instance.isOtherLog(appKey)) {
            instance.stop();
            instance.init(appKey);
            instance.start();
        }
    }

    /**
     * Creates a reporter when logging is enabled and none exists, and replaces it when the
     * endpoint changed. The old listener is removed only after the new one is added. Failures are
     * reported, never thrown.
     */
    private void startAccessLogReporter() {
        try {
            AccessLogManager instance = AccessLogManager.getInstance();
            Endpoint endpoint = getServiceConfig().endpoint;
            AccessLogReporter old = null;
            if (FeatureGate.isAccessLogEnabled(endpoint)) {
                DeviceInfo.info(logTag, "accesslog reporter enabled");
                if (accessLogReporter == null) {
                    accessLogReporter = new AccessLogReporter(endpoint, this);
                    instance.addListener(accessLogReporter);
                } else if (!accessLogReporter.matches(endpoint)) {
                    old = accessLogReporter;
                    accessLogReporter = new AccessLogReporter(endpoint, this);
                    instance.addListener(accessLogReporter);
                }
            } else {
                DeviceInfo.info(logTag, "accesslog reporter disabled");
                if (accessLogReporter != null) {
                    old = accessLogReporter;
                }
            }
            if (old != null) {
                instance.removeListener(old);
            }
        } catch (Throwable th) {
            DeviceInfo.error(logTag, "start access log report error", th);
            ErrorReporter.getInstance().report(th);
        }
    }

    /**
     * A native error counts as failure. The network key is saved on success and cleared on
     * failure, so the next onConfigUpdate sees a changed key and updates again.
     */
    public final boolean updateWspxSetting() {
        boolean updated = false;
        try {
            updated = wspxServer.updateSetting();
        } catch (WspxException e) {
            DeviceInfo.error(logTag, "updateWSPXSetting error", e);
            ErrorReporter.getInstance().report(e);
        }
        saveWspxSetting(updated);
        return updated;
    }

    /**
     * Stores display name + key suffix on success and an empty string on failure.
     */
    private void saveWspxSetting(boolean succeeded) {
        proxyState.setLastKey(succeeded ? getNetworkInfo().getDisplayName() + proxyState.getKeySuffix("") : "");
    }

    /**
     * The config interval is widened to long before it is multiplied by 60000, so the product
     * cannot overflow int; e.g. 5 gives 300000 ms. An existing task with the same delay is kept,
     * and one with a different delay is cancelled and replaced. A null handle from the scheduler
     * is only logged.
     */
    private void scheduleAuthPeriod() {
        try {
            long j = ((long) getServiceConfig().intervalSeconds) * 60000;
            if (authTask != null) {
                if (j == ((AuthTask) authTask.get()).getDelay()) {
                    return;
                }
                DeviceInfo.info(logTag, "Auth period changed");
                authTask.cancel();
            }
            DeviceInfo.info(logTag, "auth period start with %d ms", Long.valueOf(j));
            authTask = ScheduleManager.getInstance().scheduleTask(new AuthTask(this, j));
            if (authTask == null) {
                DeviceInfo.info(logTag, "submit schedule auth task fail");
            }
        } catch (Throwable e) {
            DeviceInfo.error(logTag, "schedule auth error", e);
            ErrorReporter.getInstance().report(e);
        }
        return;
    }

    /**
     * FeatureGate decides from the config's DNS hijack settings. When enabled, the detector is
     * given this service and those settings before it starts, and errors are reported instead of
     * thrown.
     */
    private void startDnsHijackDetect() {
        DnsHijackConfig handler = getServiceConfig().handler;
        if (!FeatureGate.isHijackDetectEnabled(handler)) {
            DeviceInfo.info(logTag, "Dns hijack detect disabled");
            return;
        }
        DeviceInfo.info(logTag, "Dns hijack detect enabled");
        try {
            HijackDetector.getInstance().setService(this);
            HijackDetector.getInstance().setHijackDetectInfo(handler);
            HijackDetector.getInstance().start();
        } catch (Throwable e) {
            DeviceInfo.error(logTag, "start dns hijack detect error", e);
            ErrorReporter.getInstance().report(e);
        }
        return;
    }

    /**
     * Reached through configObserver. A WAP change bypasses with reason 32 and stops there. If the
     * server is running and the network is connected after a change, a strict config
     * reauthenticates in mode 1. Otherwise wspx state is queried directly, or, when a dispatcher
     * exists and debug is on, an IpDispatchRetryTask is scheduled with no delay, so dispatch runs
     * first and the query follows in its callback.
     */
    private synchronized void onNetworkChanged(NetworkWatcher.Event event) {
        if(stopped.get()) {
            return;
        }
        
        if (event.wapChanged) {
            onNetwork3gwapChanged();
            return;
        }
        NetworkType last = getNetworkInfo();
        if (wspxServer.isRunning()) {
            if (last.isConnected() && event.networkChanged) {
                SdkConfig serviceConfig = getServiceConfig();
                if (serviceConfig.strict) {
                    stateMachine.startAuth(1);
                } else {
                    if (ipDispatcher == null || !serviceConfig.debug) {
                        checkWspxState();
                    } else if (ScheduleManager.getInstance().scheduleDelayed(new IpDispatchRetryTask(this), 0L) == null) {
                        DeviceInfo.info(logTag, "submit ip dispatch task fail");
                    }
                }
            }
        } else if (!priorToAuth) {
            DeviceInfo.errorAlways(logTag, "Invalid operate on network changed");
        }
    }

    /**
     * Queries the native setting and saves or clears the network key like updateWspxSetting; a
     * native error counts as failure.
     */
    final void checkWspxState() {
        boolean succeeded = false;
        try {
            succeeded = wspxServer.querySetting();
        } catch (WspxException e) {
            ErrorReporter.getInstance().report(e);
        }
        saveWspxSetting(succeeded);
    }

    /**
     * isAuto runs the diagnosis against the backup pool and ignores its result. Otherwise a
     * runner forwards progress 10, 40, 90 and 100 to clients. autoSlot selects the slot
     * stopNetDiagnosis cancels and is also passed to clients.
     */
    final void startNetDiagnosis(boolean isAuto, boolean autoSlot) {
        DeviceInfo.info(logTag, "startNetDiagnosis() + isAuto = %s", Boolean.valueOf(isAuto));
        if (isAuto) {
            try {
                // The automatic run uses the config's backup pool; any failure to start it is
                // reported and swallowed.
                DiagnosisManager.startDiagnosis(appContext, new Proxy.NetDiagnosisListener() {
                    @Override
                    public final void onCompleted(String str) {
                        // the automatic diagnosis result is not forwarded
                    }
                }, getServiceConfig().backupPool, this);
                return;
            } catch (Throwable th) {
                DeviceInfo.error(logTag, "start auto netdiagnosis error", th);
                ErrorReporter.getInstance().report(th);
                return;
            }
        }
        DiagnosisRunner createRunner = DiagnosisManager.createRunner(appContext, new DiagnosisCallback() {
            @Override
            public final void onError(DiagnosisResult diagnosisResult) {
                notifyNetDiagnosisData(autoSlot, 10, diagnosisResult);
            }

            @Override
            public final void onProgress(DiagnosisResult diagnosisResult) {
                notifyNetDiagnosisData(autoSlot, 40, diagnosisResult);
            }

            @Override
            public final void onStageChanged(DiagnosisResult diagnosisResult) {
                notifyNetDiagnosisData(autoSlot, 90, diagnosisResult);
            }

            @Override
            public final void onComplete(DiagnosisResult diagnosisResult) {
                notifyNetDiagnosisData(autoSlot, 100, diagnosisResult);
            }
        }, this);
        // Assigning a new runner drops the reference to the previous one in the same slot, so
        // stopNetDiagnosis then reaches only the newest.
        if (autoSlot) {
            autoDiagnosis = createRunner;
        } else {
            manualDiagnosis = createRunner;
        }
    }

    /**
     * Cancels the runner stored for the given slot; nothing happens when that slot has never been
     * filled.
     */
    public final void stopNetDiagnosis(boolean autoSlot) {
        if (autoSlot) {
            if (autoDiagnosis != null) {
                autoDiagnosis.cancel();
            }
        } else if (manualDiagnosis != null) {
            manualDiagnosis.cancel();
        }
    }

    /**
     * Serializes the result once per client; a JSONException is logged for that client like a
     * RemoteException, and the loop continues.
     */
    private void notifyNetDiagnosisData(boolean auto, int progress, DiagnosisResult diagnosisResult) {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onNetDiagnosisData(auto, progress, diagnosisResult.toJson());
                    } catch (RemoteException remoteException) {
                        DeviceInfo.error(logTag, "onNetDiagnosisData", remoteException);
                    } catch (JSONException remoteException) {
                        DeviceInfo.error(logTag, "onNetDiagnosisData", remoteException);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * Called with the config's proxyHost, proxyPort and logEnabled fields.
     */
    private void notifyFilteredUrlRegex(String host, int filterType, boolean isRefuse) {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    DeviceInfo.info(logTag, "onFilteredUrlRegex i = %d", Integer.valueOf(i));
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onFilteredUrlRegex(host, filterType, isRefuse);
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onFilteredUrlRegex", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * Called with the config's fastPath and proxyUser fields.
     */
    private void notifyWebViewProxy(boolean enabled, String userAgent) {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    DeviceInfo.info(logTag, "onWebViewProxyEnabled i = %d", Integer.valueOf(i));
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onWebViewProxyEnabled(enabled, userAgent);
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onWebViewProxyEnabled", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    /**
     * initFiles passes the config's compress field here.
     */
    private void notifyTls13Enabled(boolean enable) {
        synchronized (addressListeners) {
            int n = addressListeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    DeviceInfo.info(logTag, "onEnableTls13 i = %d", Integer.valueOf(i));
                    ProxyCallback broadcastItem = addressListeners.getBroadcastItem(i);
                    if (broadcastItem != null) try {
                        broadcastItem.onEnableTls13(enable);
                    } catch (RemoteException e) {
                        DeviceInfo.error(logTag, "onEnableTls13", e);
                    }
                }
            } finally {
                addressListeners.finishBroadcast();
            }
        }
        return;
    }

    public final IpDispatcher getIpDispatcher() {
        return ipDispatcher;
    }

    /**
     * Only logs the abnormal count against the count last given to setRequestCount.
     */
    public final void onMaaFusingAbnormal(int abnormalCount) {
        DeviceInfo.errorAlways(logTag, "MaaFusing abnormalCount: %d, all request count: %d", Integer.valueOf(abnormalCount), Integer.valueOf(requestCounter.get()));
        if(requestCounter.get() == 0) return;
    }

    public final void setRequestCount(int count) {
        requestCounter.set(count);
    }

    /**
     * Same mapping as the inline chain in stop; codes outside 0 to 4 give unknown.
     */
    private static String getStopReasonText(int reason) {
        switch (reason) {
            case 0:
                return "client";
            case 1:
                return "service start fail";
            case 2:
                return "prior auth config parse error";
            case 3:
                return "close sdk";
            case 4:
                return "prior auth fail";
            default:
                return "unknown";
        }
    }

    /**
     * Periodic re-authentication: delay and period are the same value, and scheduleAuthPeriod
     * compares getDelay with the new period to decide whether to replace the task. Each run starts
     * auth in mode 2.
     */
    static final class AuthTask extends ScheduleTask {
        private final ProxyService owner;
        private final long periodMs;

        AuthTask(ProxyService service, long period) {
            owner = service;
            periodMs = period;
        }

        @Override
        protected final long getDelay() {
            return periodMs;
        }

        @Override
        protected final void runAuth() {
            owner.stateMachine.startAuth(2);
        }

        @Override
        protected final long getPeriod() {
            return periodMs;
        }
    }
}
