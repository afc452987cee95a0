/*
 * Download callbacks: onData is the only required one and receives the whole body, while the
 * others do nothing by default.
 */
package com.api.downloadservice

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import java.io.IOException

abstract class OnDownloadListener {
    @UiThread
    open fun onStart() {}

    @UiThread
    open fun onComplete() {}

    @UiThread
    open fun onError(error: Throwable) {}

    @WorkerThread
    open fun onProgress(p: Int) {}

    @WorkerThread
    @Throws(IOException::class)
    abstract fun onData(b: ByteArray)
}
