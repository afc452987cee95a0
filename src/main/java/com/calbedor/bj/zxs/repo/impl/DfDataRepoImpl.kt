/*
 * Provides the local-area subscription list in two ways: getSubscribes returns the list held by
 * SubscribeDataManager, and loadSubscribes suspends on an area-names request. That call returns
 * the request's result or throws its ApiException.
 */
package com.calbedor.bj.zxs.repo.impl

import com.api.CallBack
import com.api.entity.SubscribeEntity
import com.api.exception.ApiException
import com.api.service.GetAreaNamesApi
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.repo.IDfDataRepo
import com.calbedor.bj.zxs.utils.SubscribeDataManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 地方号接口实现类
 */

class DfDataRepoImpl : IDfDataRepo {

    private val areaApi: GetAreaNamesApi by lazy {
        GetAreaNamesApi(AppApplication.getContext())
    }

    override fun getSubscribes(): List<SubscribeEntity> {
        return SubscribeDataManager.getInstance().difangList
    }


    /**
     * Returns the network result without storing it in SubscribeDataManager, so this call does not
     * itself change what getSubscribes returns.
     */
    override suspend fun loadSubscribes(): List<SubscribeEntity>? {
        return suspendCoroutine {
            areaApi.fetchAreaNames(object : CallBack<List<SubscribeEntity>> {
                override fun onError(e: ApiException) {
                    it.resumeWithException(e)
                }

                override fun onSuccess(result: List<SubscribeEntity>) {
                    it.resume(result)
                }

            })
        }
    }

}
