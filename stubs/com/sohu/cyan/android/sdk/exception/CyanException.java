// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public String error_msg;

    public CyanException(String message) {
        super(message);
        error_msg = message;
    }
}
