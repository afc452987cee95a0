/*
 * Binds the large live card: a status badge, then the title, the relative publication time and a
 * rounded picture. The badge is chosen in two steps. The status decides between the live badge and
 * a review badge. The app's textFont setting then decides which of the two review drawables is
 * used.
 */
package com.calbedor.bj.zxs.item.livelist

import android.widget.ImageView
import com.api.entity.LiveListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.TimeUtil

class LiveZbLargeItemProvider: BaseItemProvider<LiveListEntity, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.item_news_live_list_zb
    }

    override fun viewType(): Int {
        return 8
    }

    override fun convert(helper: BaseViewHolder?, data: LiveListEntity?, position: Int) {
        bindZbLarge(helper,data,position)
    }

    fun bindZbLarge(helper: BaseViewHolder?, entity: LiveListEntity?, position: Int){
        val status = entity?.status
        // Only a status equal to CYDAREX_CHANNEL counts as live. Any other value, including null,
        // gets a review badge.
        if (AppConstant.CYDAREX_CHANNEL == status) {//直播
            // Only the live badge is the same for every font setting.
            helper?.setImageDrawable(R.id.liveStatus,mContext.resources.getDrawable(R.drawable.zhibo))
        } else {
            // The drawable huigu is used only when textFont equals THEME_JIAN. Any other value,
            // including null, gets huigu_f.
            if (AppConstant.THEME_JIAN == AppApplication.textFont) {
                helper?.setImageDrawable(R.id.liveStatus,mContext.resources.getDrawable(R.drawable.huigu))
            }else{
                helper?.setImageDrawable(R.id.liveStatus,mContext.resources.getDrawable(R.drawable.huigu_f))
            }
        }
        helper?.setText(R.id.liveTitle, entity?.title)//直播大图标题
        // A null entity gives formatRelativeDay a null pubtime.
        helper?.setText(R.id.liveTime, TimeUtil.formatRelativeDay(entity?.pubtime))//直播时间
        // This card uses its own placeholder, but passes the same corner argument 8 as the review
        // row.
        GlideHelper.loadRoundImage(mContext, entity?.picture, R.drawable.placehold16_9, helper?.getView<ImageView>(R.id.liveBg),8)
    }
}
