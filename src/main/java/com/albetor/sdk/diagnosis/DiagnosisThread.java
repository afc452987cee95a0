/*
 * Runs one diagnosis on its own thread. It prepares files and a log sink, collects device and
 * network details, and probes each configured domain directly, and also through the proxy when
 * traffic is not bypassing it. It then resolves each access point and records a ping entry for a
 * node. Everything accumulates in one DiagnosisResult that is handed to the callback as progress
 * and stage events, and finally to onComplete. cancel() sets a flag that is checked between steps;
 * once it is set, no further callbacks are made.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.ndk.NetDiagnosisConfig;
import com.albetor.sdk.network.diagnosis.ping.PingAddress;
import com.albetor.sdk.network.diagnosis.ping.PingResult;
import com.albetor.sdk.network.diagnosis.ping.PingUtils;
import com.albetor.sdk.diagnosis.probe.ProbeResult;
import com.albetor.sdk.diagnosis.probe.UrlProbe;
import com.albetor.sdk.network.diagnosis.probe.UrlProbePair;
import com.albetor.sdk.proxy.ProxyFiles;
import com.albetor.sdk.proxy.ProxyInfo;
import com.albetor.sdk.service.ProxyService;
import com.albetor.sdk.util.AppPaths;
import com.albetor.sdk.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiagnosisThread extends Thread {
	private static final String TAG = DeviceInfo.getTagFor("");

	/**
	 * Atomic because cancel() may be called from a thread other than the one running the
	 * diagnosis.
	 */
	private final AtomicBoolean cancelled = new AtomicBoolean(false);

	private final Context context;

	private final DiagnosisCallback callback;

	private final DiagnosisConfig params;

	private final NetDiagnosisConfig config;

	private FileLogListener logger;

	/**
	 * Created in initDiagnosis, so it stays null if run never reaches that step.
	 */
	private DiagnosisResult result;

	private ProxyService service;

	DiagnosisThread(Context context, DiagnosisCallback callback,
					NetDiagnosisConfig config, DiagnosisConfig params,
					ProxyService service) {
		this.context = context;
		this.callback = callback;
		this.params = params;
		this.config = config;
		this.service = service;
	}

	public void cancel() {
		cancelled.set(true);
	}

	public boolean isCancelled() {
		return cancelled.get();
	}

	/**
	 * Order matters: initDiagnosis creates the result and the logger that later steps use.
	 * finishDiagnosis sits in the finally block, so the request count is reset and onComplete
	 * fires even after an exception. If initDiagnosis fails before the logger is set, the close
	 * call throws inside finishDiagnosis, that throw is caught, and onComplete still runs,
	 * possibly with a null result.
	 */
	@Override
	public void run() {
		if (cancelled.get()) {
			return;
		}
		try {
			initDiagnosis();
			updateResult();
			pingDomains();
			pingAccessPoints();
		} catch (Throwable e) {
			DeviceInfo.error(TAG, "Do diagnosis error", e);
		} finally {
			finishDiagnosis();
		}
	}

	private void updateResult() {
		DeviceInfo pathStore = service.getPathStore();
		result.deviceId = pathStore.getId();
		result.channel = pathStore.getChannel();
		result.networkType = service.getNetworkInfo().getName();
		result.subscriberId = pathStore.getSubscriberId();
		result.appDir = AppPaths.getAppDir(context);
		result.ipAddresses = getIpAddresses(context);
		result.ifconfigLines = getIfconfigLines();
		result.localAddress = getLocalAddress();
		if (callback != null && !cancelled.get()) {
			callback.onProgress(result);
		}
	}

	public static String getLocalAddress() {
		String address = AppPaths.getAddress("localhost");
		return address == null ? "" : address;
	}

	public static String getIpAddresses(Context context) {
		List<String> addresses = AppPaths.getIpAddresses(context);
		if (addresses.isEmpty()) {
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < addresses.size(); ++i) {
				if (i > 0) {
					sb.append(";");
				}
				sb.append(addresses.get(i));
			}
			return sb.toString();
		}
	}

	/**
	 * Runs ifconfig once per interface and flattens all the output lines into one list. On any
	 * failure it logs and returns the lines gathered so far.
	 */
	private static List<String> getIfconfigLines() {
		List<String> ifconfigLines = new ArrayList<String>();
		try {
			List<String> ifaces = getUpInterfaces();
			for (int i = 0; i < ifaces.size(); ++i) {
				Process process = null;
				BufferedReader reader = null;
				try {
					String cmd = "ifconfig " + ifaces.get(i);
					process = Runtime.getRuntime().exec(cmd);
					reader = new BufferedReader(new InputStreamReader(
							process.getInputStream()));
					String line;
					while ((line = reader.readLine()) != null) {
						ifconfigLines.add(line);
					}
				} finally {
					AppPaths.closeQuietly(reader);
					if (process != null) {
						process.destroy();
					}
				}
			}
		} catch (Throwable e) {
			DeviceInfo.error(TAG, "get ifconfig", e);
		}
		return ifconfigLines;
	}

	private static List<String> getUpInterfaces() throws IOException {
		List<String> ifaces = new ArrayList<String>();
		Process process = Runtime.getRuntime().exec("netcfg");
		InputStream inputStream = process.getInputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.contains("UP") && !line.contains("0.0.0.0/0")) {
				ifaces.add(line.split(" ")[0]);
			}
		}
		reader.close();
		process.destroy();
		return ifaces;
	}

	/**
	 * domainTotal is set before probing, so progress reads index out of total; three domains give
	 * progress 1, 2, 3. A pair is appended only after both of its probes finish, so a cancel
	 * between probes leaves no partial entry.
	 */
	private void pingDomains() {
		if (cancelled.get()) {
			return;
		}
		List<String> domains = config.domains;
		List<UrlProbePair> urpps = result.domainResults;
		boolean isViaProxy = result.viaProxy;
		result.domainTotal = domains.size();
		int index = 1;
		for (String i : domains) {
			UrlProbePair urp = new UrlProbePair(i);
			if (isViaProxy) {
				if (cancelled.get()) {
					return;
				}
				UrlProbe pacc = new UrlProbe(this, i, true, service);
				urp.accelerate = pacc.execute();
			}
			if (cancelled.get()) {
				return;
			}
			UrlProbe p = new UrlProbe(this, i, false, service);
			urp.bypass = p.execute();
			urpps.add(urp);
			notifyPingProgress(index++);
		}
	}

	private void notifyPingProgress(int index) {
		if (callback != null && !cancelled.get()) {
			result.domainProgress = index;
			callback.onProgress(result);
		}
	}

	public DiagnosisConfig getParams() {
		return params;
	}

	/**
	 * When traffic goes through the proxy, the total gets one extra slot for the node ping. For
	 * example, two access points give a total of 3 and stage progress 1, 2, 3.
	 */
	private void pingAccessPoints() {
		if (cancelled.get()) {
			return;
		}
		List<String> hosts = config.accessPoints;
		List<PingAddress> pingAddresses = result.accessPointResults;
		result.accessPointTotal = hosts.size();
		if (result.viaProxy) {
			result.accessPointTotal += 1;
		}
		int index = 1;
		for (String domain : hosts) {
			if (cancelled.get()) {
				return;
			}
			PingAddress ret = PingUtils.resolve(domain);
			pingAddresses.add(ret);

			notifyStageProgress(index++);
		}

		// ping node
		String ipadress = null;

		if (result.domainResults.size() > 0) {
			for (int i = result.domainResults.size() - 1; i >= 0; --i) {
				ProbeResult acce = result.domainResults.get(i).accelerate;
				if (acce != null) {
					ipadress = acce.address;
				} else {
					DeviceInfo.info(TAG, "ping acce is null!");
				}
				if (!TextUtils.isEmpty(ipadress) && !ipadress.contains("-")) {
					break;
				}
			}
		} else {
			DeviceInfo.info(TAG, "ping urlDownloadDatas size is 0!");
		}

		if (result.viaProxy) {
			PingAddress pingAddress;
			if (!TextUtils.isEmpty(ipadress)) {
				pingAddress = PingUtils.resolve(ipadress);
			} else {
				// no accelerated address found, use the proxy configured for the current channel
				pingAddress = new PingAddress(this.service.getServiceConfig().getPolicy(this.service.getNetworkInfo().getType()).host);
			}
			DeviceInfo.info(TAG, "ping isViaProxy and ping node");
			// ipadress is still null here when the fallback policy host was used.
			PingResult ret = new PingResult("maa", ipadress, pingAddress);
			result.pingResults.add(ret);
			notifyStageProgress(index++);
		} else {
			DeviceInfo.info(TAG, "not is viaproxy and nodeIP is empty when getPingInfo");
		}
	}

	private void notifyStageProgress(int index) {
		if (callback != null && !cancelled.get()) {
			result.accessPointProgress = index;
			callback.onStageChanged(result);
		}
	}


	/**
	 * The logger is registered under params.key so that DiagnosisManager.onAccessLog routes lines
	 * into the log file while the probes run. proxyAddress is recorded only when the service is
	 * bypassing.
	 */
	private void initDiagnosis() {
		ProxyFiles.prepare(params.baseDir);
		service.setRequestCount(params.requestCount);
		logger = new FileLogListener(params);
		logger.register();
		result = new DiagnosisResult();
		result.viaProxy = !service.isBypassing();
		if (!result.viaProxy) {
			result.proxyAddress = ProxyInfo.from(context).getProxy();
		}
	}

	/**
	 * Resets the request count and unregisters the logger. onComplete is in the finally block, so
	 * it fires even if closing fails, but it is skipped once the run is cancelled.
	 */
	private void finishDiagnosis() {
		try {
			service.setRequestCount(0);
			logger.close();
		} catch (Throwable e) {
			DeviceInfo.error(TAG, "post diagnosis error", e);
		} finally {
			if (callback != null && !cancelled.get()) {
				callback.onComplete(result);
			}
		}
	}

	/**
	 * Listeners added before initDiagnosis has created the logger are silently dropped.
	 */
	public void addLogListener(DiagnosisManager.LogListener listener) {
		if (logger != null) {
			this.logger.addListener(listener);
		}
	}

	public void removeLogListener(DiagnosisManager.LogListener listener) {
		if (logger != null) {
			this.logger.removeListener(listener);
		}
	}

	/**
	 * Registered in DiagnosisManager under params.key. Each line goes first to the extra
	 * listeners, then is appended to params.logFile as UTF-8 followed by a newline. If the file
	 * cannot be opened, the stream is null, and lines are still forwarded but not written.
	 */
	static final class FileLogListener implements DiagnosisManager.LogListener {
		private final AtomicBoolean closed;
		private final String filePath;
		private final FileOutputStream stream;
		private final List<DiagnosisManager.LogListener> listeners;

		FileLogListener(DiagnosisConfig params) {
			this.filePath = params.key;
			FileOutputStream outputStream;
			try {
				outputStream = new FileOutputStream(params.logFile);
			} catch (Exception e) {
				DeviceInfo.error(TAG, "open file", e);
				outputStream = null;
			}
			this.stream = outputStream;
			this.closed = new AtomicBoolean(false);
			this.listeners = new LinkedList<DiagnosisManager.LogListener>();
		}

		public void register() {
			DiagnosisManager.register(filePath, this);
		}

		public void close() {
			DiagnosisManager.unregister(filePath);
			closeStream();
		}

		public void addListener(DiagnosisManager.LogListener listener) {
			synchronized (listeners) {
				listeners.add(listener);
			}
		}

		/**
		 * Removes only the first entry that is the same instance, so a listener added twice needs
		 * two removals.
		 */
		public void removeListener(DiagnosisManager.LogListener listener) {
			synchronized (listeners) {
				for (Iterator<DiagnosisManager.LogListener> iter = listeners
						.iterator(); iter.hasNext(); ) {
					if (listener == iter.next()) {
						iter.remove();
						break;
					}
				}
			}
		}

		/**
		 * The closed flag makes a second close a no-op and makes writeLine ignore lines that
		 * arrive after closing.
		 */
		private void closeStream() {
			if (stream == null) {
				return;
			}
			if (closed.get()) {
				return;
			}
			closed.set(true);
			try {
				stream.close();
			} catch (IOException e) {
				DeviceInfo.error(TAG, "close file", e);
			}
		}

		@Override
		public void onLog(String log) {
			// Listeners are called while the lock is held, so add and remove calls from other
			// threads wait until dispatch ends.
			synchronized (listeners) {
				for (DiagnosisManager.LogListener i : listeners) {
					i.onLog(log);
				}
			}
			writeLine(log);
		}

		private void writeLine(String text) {
			if (stream == null) {
				return;
			}
			if (closed.get()) {
				return;
			}
			try {
				stream.write(text.getBytes("utf-8"));
				stream.write("\n".getBytes());
			} catch (IOException e) {
				DeviceInfo.error(TAG, "write file", e);
			}
		}
	}
}
