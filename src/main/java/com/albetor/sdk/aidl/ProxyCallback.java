package com.albetor.sdk.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the proxy service tells each client process: address and setting changes, the results of
 * a diagnosis, and certificate checks it asks the client to make.
 */
public interface ProxyCallback extends IInterface {
    void onAddressChanged() throws RemoteException;

    void onFilteredUrlRegex(String regex, int filterType, boolean refuse) throws RemoteException;

    void onWebViewProxyEnabled(boolean enabled, String userAgent) throws RemoteException;

    void onEnableTls13(boolean enabled) throws RemoteException;

    void onSetMonitorParameter(boolean enabled, String config, String url) throws RemoteException;

    void onNetDiagnosisData(boolean auto, int progress, String json) throws RemoteException;

    /** -1: no opinion; else the check's result for the server certificate chain. */
    int onCheckServerTrusted(String hostname, String certPath, int certCount) throws RemoteException;

    void onProcessExit(int code) throws RemoteException;
}
