/*
 * Declares one Retrofit GET that takes its address from the @Url argument and returns the raw
 * body.
 */
package com.api.downloadservice

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

internal interface DownloadService{
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>

}
