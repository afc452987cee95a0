/*
 * Subscription source: a synchronous getter plus a suspending load that may yield null.
 */
package com.calbedor.bj.zxs.repo

import com.api.entity.SubscribeEntity

interface IDfDataRepo {
    fun getSubscribes(): List<SubscribeEntity>

    suspend fun loadSubscribes(): List<SubscribeEntity>?
}
