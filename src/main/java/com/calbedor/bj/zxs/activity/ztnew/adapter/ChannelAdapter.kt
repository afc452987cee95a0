/*
 * Shows each channel entity as a text chip with its colname, highlighting the one whose colname
 * equals currentSelect's with a bordered light background and blue text, while every other chip
 * gets a grey background and black text.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter

import android.graphics.Color
import android.widget.TextView
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R

class ChannelAdapter(
    val currentSelect: NewsSpecialParentListEntity?,
    private val channels: List<NewsSpecialParentListEntity>
) : BaseQuickAdapter<NewsSpecialParentListEntity, BaseViewHolder>(
    R.layout.popup_channel_list_item,
    channels
) {
    override fun convert(helper: BaseViewHolder, item: NewsSpecialParentListEntity) {
        val textView = helper.getView<TextView>(R.id.tv_channel_name)
        textView.text = item.colname
        // The match is by colname, not by object, so two channels with the same name are both
        // highlighted.
        if (item.colname == currentSelect?.colname) {
            textView.setBackgroundResource(R.drawable.bg_corner_10dp_f0f5ff_d2e2ff_border)
            textView.setTextColor(Color.parseColor("#3C6ABE"))
        } else {
            textView.setBackgroundResource(R.drawable.bg_corner_10dp_f7f7f7_f0f0f0_border)
            textView.setTextColor(Color.BLACK)
        }

    }
}
