/*
 * Downloads a URL with Retrofit, OkHttp and RxJava and passes the whole body to an
 * OnDownloadListener as one byte array. The client's interceptor wraps every response body in
 * ProgressResponseBody, so reading the body inside the map step is what produces onProgress calls.
 * Each startDownload call issues a new request: onStart on the main thread, onData and onProgress
 * on an IO thread, then onComplete or onError on the main thread.
 */
package com.api.downloadservice

import com.albetor.sdk.instrumentation.Instrumented
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 下载内容以字节数组交给监听器处理
 */
@Instrumented
@NBSInstrumented
class DownloadApi constructor(private val url:String?, private val onDownloadListener:OnDownloadListener) {

    /**
     * Wraps each response body so that later reads report progress to the listener; the !! throws
     * if a response carries no body.
     */
    private val progressInterceptor = object :Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder().body(ProgressResponseBody(originalResponse.body()!!, onDownloadListener)).build()
        }
    }

    /**
     * The builder gets a 5 s connect and 30 s read and write timeouts, and then goes through both
     * instrumentation builder calls; their result is the client Retrofit uses.
     */
    private val client = NBSOkHttp3Instrumentation.builderInit(
        OkHttp3Instrumentation.newOkHttpClientBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(progressInterceptor)
    )

    // 实际下载地址通过 @Url 传入
    private val service = Retrofit.Builder()
        .client(client)
        .baseUrl("http://www.baidu.com")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(DownloadService::class.java)


    fun startDownload(){
        // A null url becomes an empty string. The later subscribeOn(mainThread) decides where the
        // subscription starts, so doOnSubscribe and onStart run on the main thread, while the
        // request itself runs on io.
        service.downloadFile(url?:"")
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(disposable: Disposable) {
                    onSubscribeStart(disposable)
                }
                private fun onSubscribeStart(disposable: Disposable) {
                    onDownloadListener.onStart()
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map(object : Function<ResponseBody, Int> {
                override fun apply(responseBody: ResponseBody): Int {
                    return deliverBytes(responseBody)
                }

                // bytes() reads the entire body into memory, which drives the progress reads. The
                // 0 only signals success, and an IOException thrown by onData reaches onError.
                private fun deliverBytes(responseBody: ResponseBody): Int {
                    onDownloadListener.onData(responseBody.bytes())
                    return 0
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Int> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: Int) {
                    notifyFinished(t)
                }

                override fun onError(error: Throwable) {
                    onDownloadListener.onError(error)
                }

                // Completion is already reported from onNext, which fires once per response.
                override fun onComplete() {}

                private fun notifyFinished(t: Int) {
                    onDownloadListener.onComplete()
                }
            })
    }
}
