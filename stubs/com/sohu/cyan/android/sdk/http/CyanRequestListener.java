// Stand-in for the Changyan comment SDK (com.sohu.cyan), which no registry serves: a small working
// comment service kept on the device.
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener<T> {
    void onRequestSucceeded(T response);

    void onRequestFailed(CyanException e);
}
