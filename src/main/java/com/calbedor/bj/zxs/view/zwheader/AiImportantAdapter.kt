/*
 * Binds each string in the list to the tvContent text of one row inflated from
 * item_rv_ai_important, with no other formatting.
 */
package com.calbedor.bj.zxs.view.zwheader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

/**
 * Ai重点适配器
 */
internal class AiImportantAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_ai_important) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvContent, item)
    }
}
