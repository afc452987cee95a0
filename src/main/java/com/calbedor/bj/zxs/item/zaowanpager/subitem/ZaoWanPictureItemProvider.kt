/*
 * Binds a three-image row, view type 5. The title is set and styled by read state. Then appPic1,
 * appPic2 and appPic3 load in that order into item_image_0, item_image_1 and item_image_2 with the
 * default placeholder, and the shared divider rule runs last.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider

class ZaoWanPictureItemProvider(mContext: Context,
                                adapter: ZaoWanSubItemMultipleProvider) : ZaoWanBaseMixedItemProvider(mContext, adapter) {


    override fun viewType(): Int {
        return 5
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_picture_type_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {
        // Unlike the large-image row, the title is set without an empty check and is never
        // collapsed.
        helper.setText(R.id.large_title, item.title)
        val tvTitle = helper.getView<TextView>(R.id.large_title)
        //显示标题所需要的type的颜色
        applyTitleStyle(tvTitle, item)
        val image0 = helper.itemView.findViewById<ImageView>(R.id.item_image_0)
        val image1 = helper.itemView.findViewById<ImageView>(R.id.item_image_1)
        val image2 = helper.itemView.findViewById<ImageView>(R.id.item_image_2)
        // None of the three image views is hidden when its URL is empty; each is always handed to
        // the loader.
        GlideHelper.loadImageWithPlaceholder(mContext, item.appPic1, GlideHelper.DEFAULT_PLACEHOLDER, image0)
        GlideHelper.loadImageWithPlaceholder(mContext, item.appPic2, GlideHelper.DEFAULT_PLACEHOLDER, image1)
        GlideHelper.loadImageWithPlaceholder(mContext, item.appPic3, GlideHelper.DEFAULT_PLACEHOLDER, image2)

        updateDividerVisibility(helper, helper.getView(R.id.view_divider))
    }
}
