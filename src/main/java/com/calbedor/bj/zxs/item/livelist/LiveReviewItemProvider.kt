/*
 * Binds a review row in the live list: the title, the publication time formatted by
 * TimeUtil.formatRelativeDay and a picture loaded with rounded corners and a placeholder.
 */
package com.calbedor.bj.zxs.item.livelist

import android.widget.ImageView
import com.api.entity.LiveListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.TimeUtil

class LiveReviewItemProvider: BaseItemProvider<LiveListEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_news_live_list_review
    }

    override fun viewType(): Int {
        return 7
    }

    override fun convert(helper: BaseViewHolder?, data: LiveListEntity?, position: Int) {
        bindReview(helper,data,position)
    }

    fun bindReview(helper: BaseViewHolder?, entity: LiveListEntity?, position: Int){
        // A null entity passes null for every field, so each view receives a null value.
        helper?.setText(R.id.liveTitle,entity?.title)//回顾标题
        helper?.setText(R.id.liveTime, TimeUtil.formatRelativeDay(entity?.pubtime))//回顾日期
        // The corner argument 8 is the same one LiveZbLargeItemProvider passes.
        GlideHelper.loadRoundImage(mContext, entity?.picture, R.drawable.placehold3_2, helper?.getView<ImageView>(R.id.liveImg),8)//回顾列表图片
    }
}
