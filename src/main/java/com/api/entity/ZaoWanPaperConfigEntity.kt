/*
 * Holds a column's paper type, id and two yes/no text flags, which the check methods below read.
 */
package com.api.entity

import java.io.Serializable

data class ZaoWanPaperConfigEntity(
    var type: String?,
    var id: String?,
    var isAIDateTopic: String? = "yes",  // 默认新样式 早晚报专题
    var isDateTopic: String? = "no" // 是否是日期专题的栏目
) : Serializable {
    fun isNewStyle(): Boolean {
        // Only the exact string "yes" counts as true; null or any other value gives false.
        return "yes" == isAIDateTopic
    }

    fun isShowDateTopic(): Boolean {
        return "yes" == isDateTopic
    }

    fun isWan(): Boolean {
        return "eveningPaper" == type
    }
}
