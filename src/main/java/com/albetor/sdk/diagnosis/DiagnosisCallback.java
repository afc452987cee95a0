package com.albetor.sdk.diagnosis;

/**
 * Told how a diagnosis goes, in this order: device info collected (onError, the first report),
 * each domain probed (onProgress), each access point pinged (onStageChanged), and finished
 * (onComplete, also after a failure; not after a cancel).
 */
public interface DiagnosisCallback {
    void onError(DiagnosisResult result);

    void onProgress(DiagnosisResult result);

    void onStageChanged(DiagnosisResult result);

    void onComplete(DiagnosisResult result);
}
