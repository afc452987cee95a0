/*
 * Fetches the history push list through the shared Retrofit service and hands it to the inherited
 * subscribe, relaying each success or ApiException to the caller's callback.
 */
package com.api.service

import android.content.Context

import com.api.CallBack
import com.api.entity.HistoryPushEntity
import com.api.exception.ApiException

class GetHistoryPushApi : BaseApi {
    constructor(context: Context) : super(context) {}

    fun getHistoryPushList(callBack: CallBack<List<HistoryPushEntity>>) {
        val flowable = mRetrofitService.historyPushList
        // The wrapper adds no processing, so a null list is passed through unchanged.
        subscribe(flowable, object : CallBack<List<HistoryPushEntity>> {
            override fun onSuccess(historyPushEntities: List<HistoryPushEntity>?) {
                callBack.onSuccess(historyPushEntities)
            }

            override fun onError(e: ApiException?) {
                callBack.onError(e)
            }
        })
    }
}
