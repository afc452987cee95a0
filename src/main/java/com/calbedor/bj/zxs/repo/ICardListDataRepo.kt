/*
 * Card list source: a synchronous getter plus a suspending, position-based load that may yield
 * null.
 */
package com.calbedor.bj.zxs.repo

import com.api.entity.NewsListEntity

interface ICardListDataRepo {
    fun getCards(): List<NewsListEntity>

    suspend fun loadCards(position: Int): List<NewsListEntity>?
}
