/*
 * Binds a text-only card: convert fills the title and content and binds the bottom bar. Unlike the
 * image and video providers, it sets no click handlers of its own.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.view.InnovationCardBottomView

class InnovationCardZwItemProvider : BaseCardNewsItemProvider() {
    override fun viewType(): Int {
        return InnovationCardType.cardTypeZw.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_zw
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        helper.setText(R.id.tv_title,data.title).setText(R.id.tv_content,data.content)
        val bottom = helper.getView<InnovationCardBottomView>(R.id.ll_bottom)
        bottom.bindItem(data)
    }
}
