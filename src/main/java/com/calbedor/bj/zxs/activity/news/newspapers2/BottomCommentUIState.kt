/*
 * Holds the bottom bar's comment count and collect flag.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

data class BottomCommentUIState(var id: String? = null, var  commentCount:Int, var cmtp:String = "no", var isCollect:Boolean = false)
