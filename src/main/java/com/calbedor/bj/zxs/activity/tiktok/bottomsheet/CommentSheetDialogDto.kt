/*
 * Holds the id, classify, cmtp and count configuring one comment sheet.
 */
package com.calbedor.bj.zxs.activity.tiktok.bottomsheet

data class CommentSheetDialogDto (
    var id : String,
    val classify : String,
    val cmtp : String,
    val commentCount : String
)
