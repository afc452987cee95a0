/*
 * Binds each CommentEntity into one TextView as "nickname：content": the nickname and full-width
 * colon are bold and grey, the content is white, and a row with neither nickname nor content is
 * hidden.
 */
package com.calbedor.bj.zxs.activity.live

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.api.entity.CommentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

class LiveCommentAdapter :
    BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.item_vertical_live_comment) {

    override fun convert(holder: BaseViewHolder, entity: CommentEntity) {
        // The content check is true when content is null or empty.
        if (TextUtils.isEmpty(entity.passport?.nickname) && (entity.content?.isEmpty() != false)) {
            holder.setVisible(R.id.tv_comment, false)
            return
        }
        // Holders are recycled, so a view hidden for an earlier empty comment must be shown again
        // here.
        holder.setVisible(R.id.tv_comment, true)
            
        // 设置名字和内容
        val userName = entity.passport?.nickname ?: "游客"
        val content = entity.content ?: ""
        
        // 组合文本：昵称：内容
        val combinedText = SpannableStringBuilder()
        combinedText.append("$userName：")
        
        // The end index userName.length + 1 includes the colon, so "游客" gives the span 0 to 3.
        combinedText.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, userName.length + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // 昵称和冒号一个颜色，内容一个颜色
        combinedText.setSpan(ForegroundColorSpan(Color.parseColor("#C7C7C7")), 0, userName.length + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        combinedText.append(content)
        // The content span starts right after the colon and runs to the end of the text.
        combinedText.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), userName.length + 1, userName.length + 1 + content.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        holder.setText(R.id.tv_comment, combinedText)
    }

}
