package com.calbedor.bj.zxs.repo

import com.api.entity.NewsListEntity

interface ICardListDataRepo {
    val cards: List<NewsListEntity>

    /**
     * Callers must handle a null result apart from an empty list.
     */
    suspend fun loadCards(position: Int): List<NewsListEntity>?
}
