/*
 * An event that asks for search hot words to be refreshed, with isRefresh returning the flag
 * passed in, false by default.
 */
package com.calbedor.bj.zxs.event

import com.calbedor.bj.zxs.base.BaseEvent

/**
 * 刷新搜索热词事件
 */
class RefreshHotWordEvent  constructor(isRefresh: Boolean = false):BaseEvent<Any>() {
    private val refresh: Boolean

    init {
        refresh = isRefresh
    }

    fun isRefresh(): Boolean {
        return refresh
    }
}
