/*
 * Wraps a ResponseBody so that reading its source reports percent progress to the listener, and
 * passes length and type through unchanged. Each call to source() starts a fresh running byte
 * count.
 */
package com.api.downloadservice

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

internal class ProgressResponseBody
    constructor(private val body: ResponseBody, private val downloadListener: OnDownloadListener): ResponseBody() {

        override fun contentLength(): Long {
            return body.contentLength()
        }

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        override fun source(): BufferedSource {
            return Okio.buffer(object : ForwardingSource(body.source()) {
                var bytesRead = 0f
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    this.bytesRead += if (bytesRead != -1L) bytesRead else 0
                    // The float count makes this float division. For example, 500 of 1000 bytes
                    // gives 50, which is reported. The 100 given at end of stream and values under
                    // 1 fall outside 1..99 and are never sent.
                    var progress: Float = if (bytesRead == -1L) 100f else this.bytesRead / body.contentLength() * 100
                    if (progress >= 1 && progress <= 99) {
                        downloadListener.onProgress(progress.toInt())
                    }
                    return bytesRead
                }
            })
        }

    }
