package com.api.xmservice

import com.api.ApiConfig
import com.api.entity.PhotoOptions
import com.api.entity.XmAuthOption
import com.api.entity.XmAuthStatus
import com.api.entity.XmBaseEntity
import com.api.entity.XmListBase
import com.api.entity.XmLoginResponseEntity
import com.api.entity.XmPhotoDoc
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The global-photo calls ({"code","msg","data"} envelope, see XmBaseEntity.transform); XmApiService
 * forwards to the Retrofit proxy of this interface.
 */
interface XmApi {
    @GET("cns/app/v1/globalPhoto/getPhotoDocList")
    suspend fun getPhotoDocList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): XmBaseEntity<XmListBase<XmPhotoDoc>>

    @GET("cns/app/v1/globalPhoto/getAuthStatus")
    suspend fun getAuthStatus(@Query("source") source: String): XmBaseEntity<XmAuthStatus>

    @POST("cns/app/v1/globalPhoto/submitUserAuth")
    suspend fun submitUserAuth(@Body jsonObject: JsonObject): XmBaseEntity<String>

    @GET("cns/app/v1/globalPhoto/getAuthOptions")
    suspend fun getAuthOptions(): XmBaseEntity<XmAuthOption>

    @GET("cns/app/v1/globalPhoto/getPhotoOptions")
    suspend fun getPhotoOptions(): XmBaseEntity<PhotoOptions>

    @POST("cns/app/v1/globalPhoto/submitPhotoDoc")
    suspend fun submitPhotoDoc(@Body jsonObject: JsonObject): XmBaseEntity<String?>

    @POST("cns/app/v1/user/sendSms")
    suspend fun sendSms(@Body jsonObject: JsonObject): XmBaseEntity<String?>

    @POST("cns/app/v1/user/login")
    suspend fun login(@Body jsonObject: JsonObject?): XmBaseEntity<XmLoginResponseEntity?>
}

/**
 * The global-photo Retrofit: base ApiConfig.dwBaseUrlMutable read at each call, the common
 * headers of InterceptorFactory, 10 s timeouts, and empty bodies read as null ahead of Gson.
 */
fun xmRetrofit(): Retrofit {
    val client = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(10L, TimeUnit.SECONDS)
        .writeTimeout(10L, TimeUnit.SECONDS)
        .addInterceptor(InterceptorFactory.createInterceptor())
        .build()
    return Retrofit.Builder()
        .baseUrl(ApiConfig.dwBaseUrlMutable)
        .client(client)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
