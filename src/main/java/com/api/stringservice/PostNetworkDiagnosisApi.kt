/*
 * Posts ping and trace diagnostic text, together with user and device JSON, through the string
 * service. On success the raw response string goes to the callback. On failure the same four
 * strings are written to a local file and then the error is reported.
 */
package com.api.stringservice

import android.content.Context

import com.api.CallBack
import com.api.exception.ApiException
import com.calbedor.bj.zxs.download.FileUtil
import com.calbedor.bj.zxs.utils.GsonUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 用于进行网络诊断
 */
class PostNetworkDiagnosisApi(context: Context) : BaseStringApi(context) {

    /**
     * 用于进行服务端网络诊断，失败时将数据存储到本地
     */
    fun networkDiagnosis(strPing: String, strTrance: String, callBack: CallBack<String>) {
        val userInfoJsonString = GsonUtils.getUserInfoJson()
        val deviceInfoJsonString = GsonUtils.getDeviceInfoJson()
        execute(
            service.postNetworkDiagnosis(
                userInfoJsonString,
                deviceInfoJsonString,
                strPing,
                strTrance
            ), object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    callBack.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    // 失败的时候存储到本地
                    val result: String = userInfoJsonString + deviceInfoJsonString + strPing + strTrance
                    FileUtil.writeToFile("NetWorkDiagnosisResult.cns", result)
                    callBack.onError(ApiException(e))
                }

                override fun onComplete() {}
            }
        )
    }
}
