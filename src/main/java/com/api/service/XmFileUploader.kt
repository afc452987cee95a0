package com.api.service

import com.api.ApiConfig
import com.api.entity.XmFileUploadResult
import com.api.xmservice.InterceptorFactory
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Uploads one photo or video of the global-photo screens as a multipart POST to
 * globalPhoto/uploadFile under ApiConfig.dwBaseUrlMutable, with the common headers of
 * InterceptorFactory. The reply ({"code":0,"msg","data":XmFileUploadResult}) is read by
 * XmFileUploadCallback; every listener call runs on the main thread.
 */
class XmFileUploader {

    interface UploadListener {
        /** Percent of the file sent, 0 to 100. */
        fun onProgress(progress: Int)

        fun onSuccess(result: XmFileUploadResult)

        fun onFailure(error: String)
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(InterceptorFactory.createInterceptor())
        .build()

    fun upload(file: File, fileType: String, categoryId: String, callback: UploadListener) {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("fileType", fileType)
            .addFormDataPart("categoryId", categoryId)
            .addFormDataPart("file", file.name, ProgressBody(file, callback))
            .build()
        val request = Request.Builder()
            .url(ApiConfig.dwBaseUrlMutable + "cns/app/v1/globalPhoto/uploadFile")
            .post(body)
            .build()
        client.newCall(request).enqueue(XmFileUploadCallback(callback))
    }

    /** The file's bytes, reporting each new percent to the listener on the main thread. */
    private class ProgressBody(private val file: File, private val listener: UploadListener) : RequestBody() {
        override fun contentType(): MediaType? = null

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            var sent = 0L
            var lastPercent = -1
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    sent += n
                    val percent = if (total > 0) (sent * 100 / total).toInt() else 100
                    if (percent != lastPercent) {
                        lastPercent = percent
                        main.post { listener.onProgress(percent) }
                    }
                }
            }
        }
    }
}
