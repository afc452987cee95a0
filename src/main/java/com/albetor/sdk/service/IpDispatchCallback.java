/*
 * Passes an IP dispatch result back to the service. Whatever the dispatcher reports, onResult
 * re-queries the native server setting through the retry task's service.
 */
package com.albetor.sdk.service;

import com.albetor.sdk.dispatch.IpDispatcher;

final class IpDispatchCallback implements IpDispatcher.Callback {
    private IpDispatchRetryTask task;

    IpDispatchCallback(IpDispatchRetryTask ipDispatchRetryTask) {
        task = ipDispatchRetryTask;
    }

    @Override
    public final void onResult(boolean z) {
        ProxyService proxyService = task.service;
        proxyService.checkWspxState();
    }
}
