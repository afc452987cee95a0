/*
 * An event that carries a nullable hot-word string.
 */
package com.calbedor.bj.zxs.event

import com.calbedor.bj.zxs.base.BaseEvent

data class HotWordNameEvent(
    val word:String?
):BaseEvent<Any>()
