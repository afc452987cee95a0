/*
 * Binds a large-image row, view type 6. The title collapses when empty and is styled by read
 * state. A single image loads with the placehold16_9 drawable as placeholder, and the shared
 * last-row divider rule runs last.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider
import com.calbedor.bj.zxs.utils.StringUtil

class ZaoWanLargeImgItemProvider(
    mContext: Context,
    adapter: ZaoWanSubItemMultipleProvider
) : ZaoWanBaseMixedItemProvider(mContext, adapter) {


    override fun viewType(): Int {
        return 6
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_larger_img_type_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {
        // Audio taps go to the adapter, but this provider never changes ivAudio's visibility, so
        // the layout's default applies.
        helper.addOnClickListener(R.id.ivAudio)
        val title = item.title
        if (!StringUtil.isEmpty(title)) {
            helper.setText(R.id.large_title, title).setGone(R
                    .id.large_title, true)
        } else {
            helper.setGone(R
                    .id.large_title, false)
        }
        //显示标题所需要的type的颜色
        applyTitleStyle(helper.getView(R.id.large_title), item)
        // Unlike the text row, there is no empty check on picture here, and the image view always
        // stays visible.
        GlideHelper.loadImageWithPlaceholder(mContext, item.picture, R
                .drawable.placehold16_9, helper.getView(R.id.large_image))
        updateDividerVisibility(helper, helper.getView(R.id.view_divider))
    }

}
