/*
 * Completion handling identical to DiagnosisTask, but as a separate object that reads service,
 * context, params and listener from its owning task. Progress, stage and error events are ignored.
 * The constructor is private, so instances can only be made inside this class.
 */
package com.albetor.sdk.diagnosis;

final class DiagnosisTaskCallback implements DiagnosisCallback {

	private DiagnosisTask owner;

	private DiagnosisTaskCallback(DiagnosisTask task) {
		this.owner = task;
	}

	@Override
	public final void onProgress(final DiagnosisResult result) {
	}

	@Override
	public final void onStageChanged(final DiagnosisResult result) {
	}

	@Override
	public final void onError(final DiagnosisResult result) {
	}

	private void report(String logPath){
		String appKey = owner.service.getProxyConfig().appKey;
		DiagnosisReporter reporter = new DiagnosisReporter(logPath, owner.service, owner.context, appKey);
		reporter.send(owner.params.taskId, owner.params.logFile, owner.params.requestCount);
	}
	
	/**
	 * Reporting is started before the owner's listener receives the task id, and neither happens
	 * for a null result.
	 */
	@Override
	public final void onComplete(final DiagnosisResult result) {
		if (result != null) {
			if (result.shouldReport(owner.params.taskId)) {
				report(result.host);
			}
			if (owner.listener != null) {
				owner.listener.onCompleted(owner.params.taskId);
			}
		}
	}

}
