/*
 * Adapts a Proxy.NetDiagnosisListener to DiagnosisCallback. The constructor creates the
 * DiagnosisConfig, and start() runs a DiagnosisThread with this object as its callback. On
 * completion it reports the log through DiagnosisReporter when the result asks for it, then passes
 * the task id to the listener. Progress, stage and error events are ignored.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.ndk.NetDiagnosisConfig;
import com.albetor.sdk.proxy.Proxy;
import com.albetor.sdk.service.ProxyService;

public class DiagnosisTask implements DiagnosisCallback {
	final DiagnosisConfig params;
	ProxyService service;
	final Context context;
	final Proxy.NetDiagnosisListener listener;

	final private NetDiagnosisConfig config;

	DiagnosisTask(Context context,
			Proxy.NetDiagnosisListener callback, NetDiagnosisConfig config,
			ProxyService service) {
		this.service = service;
		this.context = context;
		this.listener = callback;
		this.config = config;
		// The config is created once here, so the thread and the later report share the same
		// taskId, logFile and requestCount.
		this.params = DiagnosisConfig.create(context, 0);
	}

	public final void start() {
		DiagnosisThread thread = new DiagnosisThread(context, this, config,
				params, service);
		thread.start();
	}

	@Override
	public void onProgress(DiagnosisResult result) {
	}

	@Override
	public void onStageChanged(DiagnosisResult result) {
	}

	@Override
	public void onError(DiagnosisResult result) {
	}

	/**
	 * appKey is read from the service's proxy config at report time. send uses the task's own id,
	 * log file and request count.
	 */
	private void report(String logPath) {
		String appKey = service.getProxyConfig().appKey;
		DiagnosisReporter reporter = new DiagnosisReporter(logPath, service,
				context, appKey);
		reporter.send(params.taskId, params.logFile,
				params.requestCount);

	}

	/**
	 * With a null result, nothing is reported and the listener is not called. When both happen,
	 * the report is started before the listener is told.
	 */
	@Override
	public void onComplete(DiagnosisResult result) {
		if (result != null) {
			if (result.shouldReport(params.taskId)) {
				report(result.host);
			}
			if (this.listener != null) {
				this.listener.onCompleted(this.params.taskId);
			}
		}
	}

	private void onResult(DiagnosisResult result) {
		if (result != null) {
			if (result.shouldReport(params.taskId)) {
				report(result.host);
			}
			if (this.listener != null) {
				this.listener.onCompleted(this.params.taskId);
			}
		}
	}
}
