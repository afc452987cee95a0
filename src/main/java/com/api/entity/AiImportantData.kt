package com.api.entity

/**
 * AI 重点数据
 *
 * @property readingTip 阅读技巧
 * @property aiPerspectiveReadingTip AI 透镜 阅读技巧
 * @property modelTip 模型总结
 * @property focus 关注点
 * @property aiPerspectiveModelTip AI 透镜 模型总结
 * @property currentSelectPerspective 当前选择透镜
 * @property aiPerspectiveList AI 透镜列表
 */
data class AiImportantData(
    val readingTip : String = "",  // 阅读技巧
    val aiPerspectiveReadingTip : String = "",  // AI 透镜阅读技巧
    val modelTip : String = "",  // 模型总结
    val focus: List<String> = emptyList(),  // 关注点
    val aiPerspectiveModelTip : String = "",  // AI 透镜模型总结
    var currentSelectPerspective : AiPerspectiveEntity? = null,  // 当前选择透镜
    val aiPerspectiveList : List<AiPerspectiveEntity> = emptyList(),  // AI 透镜
)
