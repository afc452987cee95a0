/*
 * Callback that the container calls when a retryable state's view or its retry child is clicked.
 */
package com.calbedor.bj.zxs.view.muliteStatePage;

public interface OnRetryEventListener {
    void onRetry(MultiStateContainer container);
}
