/*
 * Holds the screen state for a picture live room, whose defaults describe an empty list that is
 * refreshing.
 */
package com.calbedor.bj.zxs.fragment.piczbj

import com.api.entity.NewsLiveEntity
import com.api.entity.ZBJListEntity
import com.calbedor.bj.zxs.base.CommonRequestState

data class PicZbjViewState(
    val newsLiveEntity: NewsLiveEntity? = null,
    val id: String = "",
    val datas: List<ZBJListEntity>? = listOf(),
    val state: CommonRequestState = CommonRequestState.isRefreshing,
    val isCollect: Boolean = false,
    var foreRefreshView: Boolean = false) {
    /**
     * Flips the flag on this same instance and returns it, without making a copy; foreRefreshView
     * is a constructor property, so equals takes it into account.
     */
    fun toggleForeRefreshView() = apply { foreRefreshView = !foreRefreshView }
}
