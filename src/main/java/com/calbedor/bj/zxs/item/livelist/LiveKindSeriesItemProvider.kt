/*
 * Binds a live series row: the title, the total count taken as-is from totalNum and the picture
 * loaded through GlideHelper with a placeholder.
 */
package com.calbedor.bj.zxs.item.livelist

import android.widget.ImageView
import com.api.entity.LiveListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper

class LiveKindSeriesItemProvider: BaseItemProvider<LiveListEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_news_live_list_series
    }

    override fun viewType(): Int {
        return 9
    }

    /**
     * Unlike the other live providers, data is declared non-null, so its fields are read without
     * safe calls.
     */
    override fun convert(helper: BaseViewHolder?, data: LiveListEntity, position: Int) {
        bindSeries(helper,data,position)
    }

    fun bindSeries(helper: BaseViewHolder?, data: LiveListEntity, position: Int){
        helper?.setText(R.id.liveTitle, data.title)//直播标题
        helper?.setText(R.id.live_count, data.totalNum)//直播总数量
        // If helper is null, a null view is passed to GlideHelper.
        GlideHelper.loadImageWithPlaceholder(mContext,data.picture,R.drawable.placehold3_2, helper?.getView<ImageView>(R.id.liveImg))//直播图片
    }
}
