/*
 * Contract for wrapping a view in a state container and switching among loading, empty, fail and
 * content.
 */
package com.calbedor.bj.zxs.view.muliteStatePage;

import android.view.View;

public interface MultiSatePageAction {

    void attachTo(View view, OnRetryEventListener retryEventListener);

    MultiStateContainer getContainer();

    void showLoading();

    void showEmpty();

    void showFail();

    void restoreContent();

}
