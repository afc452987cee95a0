/*
 * Binds a text-and-image card. convert fills the title, content and source, loads the picture with
 * a placeholder, resets the scroll view and binds the bottom bar. Only a tap on the content text
 * opens the news list.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.view.EventInterceptScrollView
import com.calbedor.bj.zxs.view.InnovationCardBottomView

class InnovationCardZwImageItemProvider : BaseCardNewsItemProvider() {
    override fun viewType(): Int {
        return InnovationCardType.cardTypeZwImg.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_zw_image
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        helper.setText(R.id.tv_title,data.title).setText(R.id.tv_content,data.content).setText(R.id.tv_source,data.source)
        val img = helper.getView<ImageView>(R.id.iv_img)
        val sc= helper.getView<EventInterceptScrollView>(R.id.scroll_view)
        // Recycled holders keep the previous item's scroll offset; resetting to 0,0 makes each
        // newly bound item start at its top.
        sc.scrollTo(0,0)
        val url = data.picture
        // The placeholder fills the image slot while the picture loads.
        Glide.with(img.context).load(url).placeholder(R.drawable.placehold3_2)
                .into(img)

        val bottom = helper.getView<InnovationCardBottomView>(R.id.ll_bottom)
        bottom.bindItem(data)

        helper.getView<TextView>(R.id.tv_content).setOnClickListener {
            // mContext must be an Activity, or this cast throws ClassCastException.
            RouterUtils.openNewsList(mContext as Activity, data)
        }
    }
}
