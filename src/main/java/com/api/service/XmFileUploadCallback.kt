/*
 * Turns the OkHttp outcome of a file upload into listener calls and posts every report to the main
 * thread. A transport error or a non-success HTTP status becomes a failure message. A successful
 * body is read on the callback thread, then parsed on the main thread, where a non-zero code or
 * malformed JSON is also reported as a failure.
 */
package com.api.service

import android.os.Handler
import android.os.Looper
import com.api.entity.XmFileUploadResult
import com.calbedor.bj.zxs.log.logD
import com.calbedor.bj.zxs.utils.GsonUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class XmFileUploadCallback internal constructor(private val listener: XmFileUploader.UploadListener) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Handler(Looper.getMainLooper()).post { reportFailure(listener, e) }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful && response.body() != null) {
            logD("文件上传响应")
            // The body is read here, before posting, because it can be consumed only once and the
            // response belongs to this callback.
            val resp = response.body()!!.string()
            Handler(Looper.getMainLooper()).post { parseResponse(resp, listener) }
        } else {
            // Closing the unread body releases the underlying connection.
            response.body()?.close()
            Handler(Looper.getMainLooper()).post { reportHttpFailure(listener, response) }
        }
    }

    private fun reportFailure(listener: XmFileUploader.UploadListener, e: IOException) {
        listener.onFailure("Upload failed: " + e.message)
    }

    private fun parseResponse(resp: String, listener: XmFileUploader.UploadListener) {
        val xmFileUploadResult: XmFileUploadResult
        try {
            val respJson = JSONObject(resp)
            //请求结束状态码
            val resultCode = respJson.get("code")
            // Only an Int equal to 0 passes. For example, 0 parsed as a number succeeds, while the
            // string "0" falls through to report msg.
            if (resultCode == null || resultCode !is Int || resultCode != 0) {
                listener.onFailure(respJson.get("msg").toString())
                return
            }
            xmFileUploadResult =
                GsonUtils.fromJson(respJson.get("data").toString(), XmFileUploadResult::class.java)
        } catch (e: JSONException) {
            listener.onFailure("Upload failed: " + e.message)
            return
        }
        logD("文件上传成功")
        listener.onSuccess(xmFileUploadResult)
    }

    private fun reportHttpFailure(listener: XmFileUploader.UploadListener, response: Response) {
        listener.onFailure("Upload failed: " + response.message())
    }
}
