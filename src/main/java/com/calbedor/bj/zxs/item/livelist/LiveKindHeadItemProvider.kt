/*
 * Binds the section header row of the live list: it sets the header name and shows the divider
 * line on every row except position 0. A "more" entry is shown only when the title matches the
 * series string, and tapping it opens LiveSeriesListActivity.
 */
package com.calbedor.bj.zxs.item.livelist

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.api.entity.LiveListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.LiveSeriesListActivity

class LiveKindHeadItemProvider: BaseItemProvider<LiveListEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_news_live_list_kind_head
    }

    override fun viewType(): Int {
        return 6
    }

    override fun convert(helper: BaseViewHolder?, data: LiveListEntity?, position: Int) {
        bindHead(helper,data,position)
    }

    fun bindHead(helper: BaseViewHolder?, entity: LiveListEntity?, position: Int){
        helper?.setText(R.id.mHeadName, entity?.title)
        helper?.setGone(R.id.line,position!=0)
        // Both helper and entity are forced non-null here, so a null holder or entity throws even
        // though convert accepts nullable values.
        val contentView = helper!!.itemView
        val extraView = contentView.findViewById<LinearLayout>(R.id.ll_right_more)
        //直播系列分类显示"更多"入口
        if (entity!!.title == mContext.getString(R.string.zb_series)) {
            extraView.visibility = View.VISIBLE
            extraView.setOnClickListener {
                mContext.startActivity(Intent(mContext, LiveSeriesListActivity::class.java))
            }
        } else {
            // Hiding it explicitly matters because a recycled holder may have shown the entry for
            // the series header earlier.
            extraView.visibility = View.GONE
        }
    }
}
