/*
 * Binds a card of view type 36 that shows the entity's sub-channels in a grid RecyclerView. The
 * list and homeListCname go to SmartSubChannelItemAdapter, and the column count is chosen from the
 * list size.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.SmartSubChannelItemAdapter

class SmartSubChannelItemProvider(activity: Activity, val homeListCname: String) : BaseNewsItemProvider(activity) {
    var hostActivity: Activity = activity

    override fun layout(): Int {
        return R.layout.item_smart_sub_channel
    }

    override fun viewType(): Int {
        return 36
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity?, position: Int) {
        bindSubChannels(helper, data as NewsListEntity, position)
    }

    fun bindSubChannels(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        val itemView = helper.itemView
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_item)
        val subChannels = data.subChannelEntityList
        // A null list clears any adapter the RecyclerView had before.
        if (subChannels != null) {
            val smartSubChannelItemAdapter = SmartSubChannelItemAdapter(subChannels, homeListCname)
            recyclerView.adapter = smartSubChannelItemAdapter
            //每排显示几个
            val spanCount = if (subChannels.size % 4 != 0) 5 else 4
            val gridLayoutManager = GridLayoutManager(activity, spanCount)
            recyclerView.layoutManager = gridLayoutManager
        } else {
            recyclerView.adapter = null
        }
    }
}
