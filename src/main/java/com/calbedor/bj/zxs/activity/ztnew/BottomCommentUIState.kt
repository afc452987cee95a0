/*
 * Mutable data holder for an id, comment count and collect flag; only commentCount has no default.
 */
package com.calbedor.bj.zxs.activity.ztnew

data class BottomCommentUIState(
    var id: String? = null,
    var commentCount: Int,
    var cmtp: String = "no", // 表示可以发表评论，默认不可以评论
    var isCollect: Boolean = false
){

}
