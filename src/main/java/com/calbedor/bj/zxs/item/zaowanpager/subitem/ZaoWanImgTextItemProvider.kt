/*
 * Binds a text row, view type 1, with an optional thumbnail and an optional description. The title
 * gets its text and read-state style. The audio icon's visibility follows the item, and its taps
 * go to the adapter. The image and description views collapse when their fields are empty, so no
 * load or text is set for them. The divider hides when this is the last row.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider

class ZaoWanImgTextItemProvider(mContext: Context,
                                adapter: ZaoWanSubItemMultipleProvider) : ZaoWanBaseMixedItemProvider(mContext, adapter) {


    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_content_type_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {
        val tvTitle = helper.getView<TextView>(R.id.title_tv)
        tvTitle.text = item.title
        // Registering the child click lets the owning adapter's child click listener receive taps
        // on the audio icon.
        helper.addOnClickListener(R.id.ivAudio)
        helper.setGone(R.id.ivAudio, item.showZaoWanPosterAudioIcon())

        //显示标题所需要的type的颜色
        applyTitleStyle(tvTitle, item)
        val view = helper.itemView.findViewById<ImageView>(R.id.ivImg)
        if (TextUtils.isEmpty(item.picture)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            GlideHelper.loadImageWithPlaceholder(mContext, item.picture, GlideHelper.DEFAULT_PLACEHOLDER,
                    view)
        }
        val tvDes = helper.itemView.findViewById<TextView>(R.id.tvDes)
        if (TextUtils.isEmpty(item.description)) {
            tvDes.visibility = View.GONE
        } else {

            tvDes.visibility = View.VISIBLE
            // For the description "Rain", the view shows "Rain[详情]".
            tvDes.text = item.description + "[详情]"
        }

        updateDividerVisibility(helper, helper.getView(R.id.viewDivider))

    }
}
