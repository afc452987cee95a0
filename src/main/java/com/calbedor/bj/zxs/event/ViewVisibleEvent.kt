/*
 * An event that carries a nullable visible-channel string.
 */
package com.calbedor.bj.zxs.event

import com.calbedor.bj.zxs.base.BaseEvent

data class ViewVisibleEvent(
        val visibleChannel: String?
):BaseEvent<Any>()
