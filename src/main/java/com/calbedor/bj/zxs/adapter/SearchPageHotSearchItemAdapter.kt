/*
 * Shows each hot search word with its 1-based rank number. Positions 0 to 2 color the rank with a
 * fixed color resource. Later positions use the skin-aware list title color from
 * SkinCompatResources, so a skin change only recolors those ranks. Both TextViews are looked up
 * with findViewById on every bind.
 */
package com.calbedor.bj.zxs.adapter

import android.widget.TextView
import com.api.entity.HotWordsEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import org.jetbrains.anko.textColor

class SearchPageHotSearchItemAdapter(data: List<HotWordsEntity>) : BaseQuickAdapter<HotWordsEntity, BaseViewHolder>(R.layout.layout_search_page_hot_search_item, data) {
    public override fun convert(helper: BaseViewHolder, item: HotWordsEntity) {
        bindItem(helper,item)
    }
     protected fun bindItem(helper: BaseViewHolder, item: HotWordsEntity) {
        val tvIndex = helper.itemView!!.findViewById<TextView>(R.id.tv_index)!!
        val color: Int
        // adapterPosition below 3 covers ranks 1, 2 and 3.
        if (helper.adapterPosition<3) {
            color = mContext.resources.getColor(R.color.color_d8413a)
        } else {
            color = SkinCompatResources.getColor(mContext, R.color.text_list_title_normal_skin)
        }
        tvIndex.textColor = color
        tvIndex.setText((helper.adapterPosition + 1).toString())
        val tvHotWord = helper.itemView!!.findViewById<TextView>(R.id.tv_hot_word)!!
        tvHotWord.setText(item.name)
    }
}
