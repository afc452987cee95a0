/*
 * Supplies the title row of the review list, whose content comes entirely from its layout.
 */
package com.calbedor.bj.zxs.item.livelist

import com.api.entity.LiveListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R

class LiveReviewListTitleItemProvider: BaseItemProvider<LiveListEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_news_live_list_review_title
    }

    /**
     * The adapter uses this number to send matching entries to this provider.
     */
    override fun viewType(): Int {
        return 5
    }

    override fun convert(helper: BaseViewHolder?, data: LiveListEntity?, position: Int) {
        bindTitle(helper,data,position)
    }

    /**
     * Nothing is bound, so the entity and position have no effect on the row.
     */
    fun bindTitle(helper: BaseViewHolder?, entity: LiveListEntity?, position: Int){

    }
}
