/*
 * Exposes the photo-document, authorization and SMS/login endpoints as a singleton whose suspend
 * methods each pass their arguments straight to a proxy created from XmApi by the Retrofit
 * instance that xmRetrofit() returns. Callers use the object itself or its instance property, and
 * each call returns the server's XmBaseEntity wrapper as received. No paging, body or result is
 * checked or changed here, and any exception thrown by the proxy reaches the caller.
 */
package com.api.xmservice

import com.api.entity.PhotoOptions
import com.api.entity.XmAuthOption
import com.api.entity.XmAuthStatus
import com.api.entity.XmBaseEntity
import com.api.entity.XmListBase
import com.api.entity.XmLoginResponseEntity
import com.api.entity.XmPhotoDoc
import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object XmApiService : XmApi {
    /**
     * Created once, when the object is first accessed, so every override below forwards to this
     * single proxy.
     */
    private val api = xmRetrofit().create(XmApi::class.java)

    /**
     * Returns the same singleton, so callers using an instance accessor and callers naming
     * XmApiService directly reach the same proxy.
     */
    val instance: XmApiService get() = this

    @GET("cns/app/v1/globalPhoto/getPhotoDocList")
    override suspend fun getPhotoDocList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): XmBaseEntity<XmListBase<XmPhotoDoc>> {
        // page and pageSize are forwarded as given with no range check, so zero or negative values
        // reach the proxy unchanged.
        return api.getPhotoDocList(page, pageSize)
    }

    @GET("cns/app/v1/globalPhoto/getAuthStatus")
    override suspend fun getAuthStatus(@Query("source") source: String): XmBaseEntity<XmAuthStatus> {
        return api.getAuthStatus(source)
    }

    @POST("cns/app/v1/globalPhoto/submitUserAuth")
    override suspend fun submitUserAuth(@Body jsonObject: JsonObject): XmBaseEntity<String> {
        return api.submitUserAuth(jsonObject)
    }

    @GET("cns/app/v1/globalPhoto/getAuthOptions")
    override suspend fun getAuthOptions(): XmBaseEntity<XmAuthOption> {
        return api.getAuthOptions()
    }

    @GET("cns/app/v1/globalPhoto/getPhotoOptions")
    override suspend fun getPhotoOptions(): XmBaseEntity<PhotoOptions> {
        return api.getPhotoOptions()
    }

    @POST("cns/app/v1/globalPhoto/submitPhotoDoc")
    override suspend fun submitPhotoDoc(@Body jsonObject: JsonObject): XmBaseEntity<String?> {
        return api.submitPhotoDoc(jsonObject)
    }

    @POST("cns/app/v1/user/sendSms")
    override suspend fun sendSms(@Body jsonObject: JsonObject): XmBaseEntity<String?> {
        return api.sendSms(jsonObject)
    }

    @POST("cns/app/v1/user/login")
    override suspend fun login(@Body jsonObject: JsonObject?): XmBaseEntity<XmLoginResponseEntity?> {
        // The nullable body is forwarded as it is, so a null JsonObject reaches the proxy.
        return api.login(jsonObject)
    }

}
