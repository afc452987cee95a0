/*
 * Holds one AI comment result; isFailed starts true until explicitly set false, while
 * thinkingProcess and commentContent may be null.
 */
package com.api.entity

data class AiDeepComment(
    var isFailed : Boolean = true,
    val commentTitle: String,  // 评论标题
    val thinkingProcess : String?, // 推理过程
    val commentContent : String?, // 评论内容
)
