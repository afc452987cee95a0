/*
 * Renders the AI card: an animated GIF logo and a nested vertical list showing up to three
 * question strings from the entity, where tapping a question opens AiQueryResultActivity with that
 * text.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.airesult.AiQueryResultActivity

class InnovationCardAiItemProvider : BaseCardNewsItemProvider() {

    override fun viewType(): Int {
        // Uses the ordinal so it matches the index CardListAdapter.getViewType computes for the
        // same cardType.
        return InnovationCardType.cardTypeAi.ordinal
    }

    override fun convert(
        helper: BaseViewHolder,
        data: NewsListEntity,
        position: Int
    ) {
        val logoImg: ImageView = helper.getView(R.id.iv_logo)
        Glide.with(mContext).asGif().load(R.drawable.icon_ai_logo2_gif).into(logoImg)
        var items = data.aiQuestionList
        // Longer lists are cut to their first three entries, so five questions show only the first
        // three.
        if (items.size > 3) {
            items = items.subList(0, 3)
        }
        val recyclerView: RecyclerView = helper.getView(R.id.recycler_view)
        // A fresh inner adapter and layout manager are created on every bind, replacing whatever
        // the recycled holder had.
        val adapter = ListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.setNewData(items)
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_ai
    }

    inner class ListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_innovation_card_ai_item) {


        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(R.id.tv_q1).text = item
            holder.itemView.setOnClickListener {
                AiQueryResultActivity.start(mContext, item)
            }
        }

    }

}
