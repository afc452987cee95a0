/*
 * Binds an inline video row, view type 2. convert sets and styles the title and sets the player up
 * with the item's video URL and duration. It paints the cover with the skin background colour and
 * then loads the cover image over it. Cover taps go to RouterUtils.openEntity, and the scroll
 * listener is bound last, once the player is configured.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.jzvd.JZVideoPlayerStandard
import com.api.entity.NewsSpecialChildLisEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.bindScrollListener

class ZaoWanVideoItemProvider(
        mContext: Context,
        adapter: ZaoWanSubItemMultipleProvider) : ZaoWanBaseMixedItemProvider(mContext, adapter) {


    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_sp_type_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialChildLisEntity, position: Int) {
        helper.setText(R.id.large_title, item.title)
        val view = helper.getView<TextView>(R.id.large_title)
        //显示标题所需要的type的颜色
        applyTitleStyle(view, item)

        val player = helper.getView<JZVideoPlayerStandard>(R.id.videoPlayer)
        player.setUp(item.video, 1, "")
        //封面使用皮肤背景色
        player.thumbImageView.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.mainbackground_skin))
        player.setVideoDuration(item.videoDuration)
        GlideHelper.loadImageWithPlaceholder(mContext, item.picture, GlideHelper.DEFAULT_PLACEHOLDER, player
                .thumbImageView)
        //点击封面打开详情
        player.thumbImageView.setOnClickListener { view ->
            onVideoClicked(item, view)
        }
        updateDividerVisibility(helper, helper.getView(R.id.view_divider))
        player.bindScrollListener()
    }


    /**
     * Opens the entity without recording it as read, unlike markReadAndOpen in the live row
     * provider.
     */
    private fun onVideoClicked(entity: NewsSpecialChildLisEntity, view: View) {
        RouterUtils.openEntity(entity)
    }


}
