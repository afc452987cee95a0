/*
 * Stand-in for the SDK's native library (libwspx, the local proxy server), which can't be had.
 * The server is not running: start calls report that the native library is missing, and
 * everything else says "not running", so the SDK's own direct path runs.
 */
package com.albetor.ndk;

import com.albetor.sdk.util.WspxException;

public class WSPXServer {
    /** The start result for "the native library is not available". */
    public static final int ERROR_NO_NATIVE = -7;

    private final Object owner;

    public WSPXServer(Object owner) {
        this.owner = owner;
    }

    public static String getHost() {
        return "127.0.0.1";
    }

    /** -1: no port, the server is not listening. */
    public static int getPort() {
        return -1;
    }

    public boolean isRunning() {
        return false;
    }

    public int startAsync(WspxCallback callback) {
        return ERROR_NO_NATIVE;
    }

    public int startSync(WspxCallback callback, long waitMillis) {
        return ERROR_NO_NATIVE;
    }

    public void shutdown() throws WspxException {
    }

    public boolean updateSetting() throws WspxException {
        throw new WspxException("wspx server is not running");
    }

    public boolean querySetting() throws WspxException {
        throw new WspxException("wspx server is not running");
    }

    public void setEnabled(boolean enabled) throws WspxException {
        throw new WspxException("wspx server is not running");
    }

    public void setHostOption(int option, String value) throws WspxException {
        throw new WspxException("wspx server is not running");
    }

    public void startHijackDetection(String[] domains) throws WspxException {
        throw new WspxException("wspx server is not running");
    }
}
