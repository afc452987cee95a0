package com.albetor.sdk.diagnosis;

import android.content.Context;

import com.albetor.ndk.NetDiagnosisConfig;
import com.albetor.sdk.config.SdkConfig;
import com.albetor.sdk.service.ProxyService;

/**
 * A diagnosis the user started: it probes the targets of the config's backup pool (or, without
 * one, the config's endpoint) on its own thread and reports to the callback until cancelled.
 */
public final class DiagnosisRunner {
    private final Context context;
    private final DiagnosisCallback callback;
    private final ProxyService service;
    private DiagnosisThread thread;

    public DiagnosisRunner(Context context, DiagnosisCallback callback, ProxyService service) {
        this.context = context;
        this.callback = callback;
        this.service = service;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new DiagnosisThread(context, callback, targets(), DiagnosisConfig.create(context, 1), service);
        thread.start();
    }

    public synchronized void cancel() {
        if (thread != null) {
            thread.cancel();
        }
    }

    private NetDiagnosisConfig targets() {
        SdkConfig config = service.getServiceConfig();
        if (config != null && config.backupPool != null) {
            return config.backupPool;
        }
        NetDiagnosisConfig targets = new NetDiagnosisConfig();
        if (config != null && !config.endpoint.getUrl().isEmpty()) {
            targets.domains.add(config.endpoint.getUrl());
        }
        return targets;
    }
}
