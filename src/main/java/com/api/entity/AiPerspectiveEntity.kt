package com.api.entity

/**
 * @property select 是否选中
 */
data class AiPerspectiveEntity(
    val name: String,
    val keyName: String,
    val aiPerspectTip : String,
    val focus : List<AiPerspectiveFocusEntity>,
    var select : Boolean = false
)
