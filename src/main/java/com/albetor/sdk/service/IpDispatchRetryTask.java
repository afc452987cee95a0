/*
 * Runnable that reruns IP dispatch in mode 2 on the service's dispatcher, then checks native
 * server state when the callback fires.
 */
package com.albetor.sdk.service;

final class IpDispatchRetryTask implements Runnable {
    final ProxyService service;

    IpDispatchRetryTask(ProxyService proxyService) {
        service = proxyService;
    }

    @Override
    public final void run() {
        service.ipDispatcher.dispatch(2,
                new IpDispatchCallback(IpDispatchRetryTask.this));
    }
}
