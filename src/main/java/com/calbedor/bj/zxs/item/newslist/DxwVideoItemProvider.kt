/*
 * Binds one news-list row with a title, publication time, source and, when the entity carries a
 * video address, an inline video player. The title style follows the read record. The time and
 * source views are hidden when their values are empty. The video block is shown or hidden by
 * StringUtil.isEmpty. Because holders are recycled, every view is set again on each bind, in both
 * branches.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.os.Build

import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.videoplayer.ListNormalVideoPlayer

@Deprecated("东西问蓝湖样式（废弃）")
class DxwVideoItemProvider(activity: Activity) : BaseNewsItemProvider(activity) {

    var activity: Activity = activity

    override fun layout(): Int {
        return R.layout.item_dxw_video
    }

    override fun convert(
        helper: BaseViewHolder,
        item: NewsListEntity,
        position: Int
    ) {
        val largeTitle = helper.itemView.findViewById<ChangeSizeTextview>(R.id.large_title)
        largeTitle.text = item.title
        if (ReadRecordUtil.isRead(item.id)) {
            if (Build.VERSION.SDK_INT >= 23) {
                largeTitle.setTextAppearance(R.style.ListTitleRead)
            } else {
                largeTitle.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                largeTitle.setTextAppearance(R.style.ListTitleNormal)
            } else {
                largeTitle.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }
        val pubtime = item.pubtime
        // The literal text "null" counts as missing, like null or "", so TimeUtil.formatDateOrTime
        // only ever gets a real value.
        if (null == pubtime || "" == pubtime || "null" == pubtime) {
            // In BaseViewHolder, setGone(id, false) makes the view GONE and setGone(id, true)
            // makes it visible.
            helper.setGone(R.id.normal_listitem_time, false)
        } else {
            helper.setText(R.id.normal_listitem_time, TimeUtil.formatDateOrTime(pubtime))
                .setGone(R.id.normal_listitem_time, true)
        }
        if (item.source == null || "" == item.source) {
            helper.setGone(R.id.normal_listitem_source, false)
        } else {
            helper.setText(R.id.normal_listitem_source, item.source)
                .setGone(R.id.normal_listitem_source, true)

        }
        val video = item.video
        if (!StringUtil.isEmpty(video)) {
            // Shows the container around the player only when there is a video to show.
            helper.setGone(R.id.ll_list_div, true)
            val listNormalVideoPlayer =
                helper.itemView.findViewById<ListNormalVideoPlayer>(R.id.video_player)
            // This runs on every bind, so a recycled player is pointed at this row's video instead
            // of the previous one.
            listNormalVideoPlayer.setUp(video, 1, "")
            // A skin-aware colour fills the thumbnail behind the picture that Glide loads next.
            listNormalVideoPlayer.thumbImageView.setBackgroundColor(
                SkinCompatResources.getColor(
                    activity,
                    R.color.mainbackground_skin
                )
            )
            GlideHelper.loadUrlImage(
                activity, item.picture, listNormalVideoPlayer.thumbImageView
            )
            // The listener is replaced on each bind, so a tap opens the item bound now, not an
            // earlier row's item.
            listNormalVideoPlayer.thumbImageView.setOnClickListener { RouterUtils.openNewsList(activity, item) }
        } else {
            // Rows without a video hide the whole player block.
            helper.setGone(R.id.ll_list_div, false)
        }
    }

    override fun viewType(): Int {
        return 39
    }
}
