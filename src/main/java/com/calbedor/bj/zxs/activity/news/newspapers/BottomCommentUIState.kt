/*
 * Holds the bottom comment bar's state: comment count, cmtp flag, collected status.
 */
package com.calbedor.bj.zxs.activity.news.newspapers

data class BottomCommentUIState(
     var id: String?=null,
     var commentCount:Int,
     var cmtp: String  = "no",
     var isCollect: Boolean = false
) {
}
