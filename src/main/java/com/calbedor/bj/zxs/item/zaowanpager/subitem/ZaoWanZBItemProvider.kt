/*
 * Binds a live-broadcast row, view type 3, whose look depends on the item's status string. convert
 * first maps status to a badge drawable and to whether the row shows an inline player instead of a
 * still cover. It then toggles those two views, configures whichever is visible, prefixes the
 * title with the badge and applies the divider rule. Taps on the player's cover or start button
 * mark the item read and open it.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsSpecialChildLisEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.bindScrollListener
import com.calbedor.bj.zxs.view.MyImageSpan
import com.calbedor.bj.zxs.view.videoplayer.ListLiveVideoPlayer

/**
 * 直播及视频直播
 */
class ZaoWanZBItemProvider(mContext: Context,
                           adapter: ZaoWanSubItemMultipleProvider) : ZaoWanBaseMixedItemProvider(mContext, adapter) {

    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_zb_type_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {
        val iv = helper.getView<ImageView>(R.id.large_zb_image)
        val tv = helper.getView<TextView>(R.id.large_zb_title)
        //显示标题所需要的type的颜色
        applyTitleStyle(tv, item)
        val drawableRes: Int
        val isVideoStatus: Boolean
        // Status matching ignores case. Preview and review rows pick a badge by comparing
        // AppApplication.language with DEFAULT_LANGUAGE, and the _f drawables serve any other
        // language.
        if (AppConstant.LIVE_STATUS_PREVIEW.equals(item.status, ignoreCase = true)) {
            if (AppApplication.language == AppConstant.DEFAULT_LANGUAGE) {
                drawableRes = R.drawable.yugao
            } else {
                drawableRes = R.drawable.yugao_f
            }
            isVideoStatus = false
        } else if (AppConstant.LIVE_STATUS_LIVE.equals(item.status, ignoreCase = true)) {
            //若获取的地址为空，则认为还是使用正常封面，否则在视频封面基础上直接加上直播角标
            isVideoStatus = if (StringUtil.isEmpty(item.address)) {
                drawableRes = R.drawable.zhibo
                false
            } else {
                drawableRes = R.drawable.zhibo
                true
            }
        } else if (AppConstant.LIVE_STATUS_REVIEW.equals(item.status, ignoreCase = true)) {
            if (AppApplication.language == AppConstant.DEFAULT_LANGUAGE) {
                drawableRes = R.drawable.huigu
            } else {
                drawableRes = R.drawable.huigu_f
            }
            // A review row with an address plays inline; without one it falls back to the still
            // cover, as a live row does.
            isVideoStatus = !StringUtil.isEmpty(item.address)
        } else {
            //其它特殊状态，按正常处理
            drawableRes = -1
            // Any other status gets no badge (drawableRes -1) and the still cover.
            isVideoStatus = false
        }

        // Exactly one of the player and the still image is visible: true shows videoPlayer and
        // hides large_zb_image, and false does the reverse.
        helper.setGone(R.id.videoPlayer, isVideoStatus)
                .setGone(R.id.large_zb_image, !isVideoStatus)
        if (isVideoStatus) {
            val player = helper.getView<ListLiveVideoPlayer>(R.id.videoPlayer)
            // With an empty address the player is not set up; instead its start button opens the
            // item, and the duration is cleared.
            if (TextUtils.isEmpty(item.address)) {
                player.startButton.setOnClickListener { view -> onPosterClicked(this@ZaoWanZBItemProvider, item, view) }

                player.setVideoDuration("")
            } else {
                // The last argument is true only for the live status, so review streams are set up
                // with false.
                player.setUp(item.address, 1, "", AppConstant.LIVE_STATUS_LIVE.equals(item.status, ignoreCase = true))
            }

            // The cover gets the skin background colour before the image loads, as in the video
            // row.
            player.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.mainbackground_skin))
            player.thumbImageView.setOnClickListener { view -> onTitleClicked(this@ZaoWanZBItemProvider, item, view) }
            GlideHelper.loadImageWithPlaceholder(mContext, item.picture, GlideHelper.DEFAULT_PLACEHOLDER,
                    player.thumbImageView)
            player.bindScrollListener()
        } else {
            GlideHelper
                    .loadImageWithPlaceholder(mContext, item.picture, GlideHelper.DEFAULT_PLACEHOLDER, iv)
        }
        //判断文章是否有状态角标如预告回顾等
        if (drawableRes != -1) {
            // For the title "News", the text becomes two spaces plus "News". The span on index 0
            // draws the badge over the first space, and the second space separates it from the
            // title.
            val str = SpannableString("  " + item.title)
            val imgSpan = MyImageSpan(mContext, drawableRes)
            str.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            helper.setText(R.id.large_zb_title, str)
        } else {
            helper.setText(R.id.large_zb_title, item.title)
        }

        updateDividerVisibility(helper, helper.getView(R.id.view_divider))
    }

    private fun onPosterClicked(provider: ZaoWanZBItemProvider, item: NewsSpecialChildLisEntity, v: View) {
        provider.let {
            it.markReadAndOpen(item)
        }
    }

    private fun onTitleClicked(provider: ZaoWanZBItemProvider, item: NewsSpecialChildLisEntity, v: View) {
        provider.let {
            it.markReadAndOpen(item)
        }
    }

    /**
     * Records the id through ReadRecordUtil.markRead before opening; applyTitleStyle passes that
     * same id to isRead on later binds.
     */
    fun markReadAndOpen(item: NewsSpecialChildLisEntity) {
        ReadRecordUtil.markRead(item.id)
        RouterUtils.openEntity(item)
    }
}
