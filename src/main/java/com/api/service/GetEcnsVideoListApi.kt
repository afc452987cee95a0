/*
 * Requests the video list for one channel id and relays the outcome to the caller's callback.
 */
package com.api.service

import android.content.Context
import com.api.CallBack
import com.api.entity.VidListEntity
import com.api.exception.ApiException

class GetEcnsVideoListApi(context: Context) : BaseApi(context) {

    fun getEcnsVideoList(channelId: Int, callBack: CallBack<List<VidListEntity>>) {
        // The wrapper adds no behaviour; both success and error are forwarded untouched.
        subscribe(mRetrofitService.getEcnsVideoList(channelId), object : CallBack<List<VidListEntity>> {

            override fun onSuccess(result: List<VidListEntity>) {
                callBack.onSuccess(result)
            }

            override fun onError(e: ApiException) {
                callBack.onError(e)
            }
        })
    }


}
