/*
 * Immutable card-list UI state: a request state that defaults to refreshing, plus optional news
 * items.
 */
package com.calbedor.bj.zxs.fragment.cardlist

import com.api.entity.NewsListEntity
import com.calbedor.bj.zxs.base.CommonRequestState

data class CardListUIState(
    val state : CommonRequestState = CommonRequestState.isRefreshing,
    val datas: List<NewsListEntity>? = null
)
