/*
 * Fetches the "ecns" area channels and tags every returned SubscribeEntity with code "ecnsproduct"
 * before handing the list on. Errors pass through unchanged.
 */
package com.api.service

import android.content.Context
import com.api.CallBack
import com.api.entity.SubscribeEntity
import com.api.exception.ApiException

class GetECnsProductNames(context: Context) : BaseApi(context) {

    fun getECnsProductNames(callBack: CallBack<List<SubscribeEntity>>) {
        subscribe(mRetrofitService.getAreaChannels("ecns"), object : CallBack<List<SubscribeEntity>> {
            override fun onSuccess(result: List<SubscribeEntity>) {
                // Mutates the entities in place; an empty list is forwarded as is.
                result.forEach {
                    it.code = "ecnsproduct"
                }
                callBack.onSuccess(result)
            }

            override fun onError(e: ApiException?) {
                callBack.onError(e)
            }

        })
    }

}
