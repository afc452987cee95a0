/*
 * Binds a horizontal-video card. convert sets the title and loads the picture twice: plain into
 * the player thumbnail, and blurred into the background. It then prepares ListVideoPlayer with the
 * item's video and binds the bottom bar. The player's own start button is hidden, so iv_play
 * stands in for it by forwarding clicks to startButton, and a state listener shows or hides
 * iv_play. Tapping the thumbnail or the blurred background opens the news list instead of playing.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.view.InnovationCardBottomView
import com.calbedor.bj.zxs.view.ListVideoPlayer

/**
 * 横屏视频
 */
class InnovationCardSpHItemProvider : BaseCardNewsItemProvider() {
    /**
     * The view type is the ordinal of cardTypeSpHorizontal, so it shifts if entries in
     * InnovationCardType are reordered.
     */
    override fun viewType(): Int {
        return InnovationCardType.cardTypeSpHorizontal.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_sp_h
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        helper.setText(R.id.tv_title, data.title)
        val mIv = helper.getView<ImageView>(R.id.iv_play)
        val mVideoPlay = helper.getView<ListVideoPlayer>(R.id.jc_video)
        val mIvbg = helper.getView<ImageView>(R.id.iv_bg)
        GlideHelper.loadUrlImage(mContext, data.picture, mVideoPlay.thumbImageView)
        val options = RequestOptions().transform(BlurTransformation(25, 3))
        Glide.with(mContext).load(data.picture).apply(options).into(mIvbg)
        mVideoPlay.setUp(data.video, 1, "")

        // iv_play has no playback logic of its own; clicking the hidden startButton lets the
        // player start itself.
        mIv.setOnClickListener {
            mVideoPlay.startButton.performClick()
        }
        mVideoPlay.showStartButton = false

        // 播放按钮随播放器状态显示或隐藏
        mVideoPlay.setOnStateChangedListener {
            // States 0 and 6 show iv_play and state 3 hides it; any other state leaves its
            // visibility as it was.
            when(it){
                0 -> mIv.visibility = View.VISIBLE
                3 -> mIv.visibility = View.GONE
                6 -> mIv.visibility = View.VISIBLE
            }
        }

        val bottom = helper.getView<InnovationCardBottomView>(R.id.ll_bottom)
        bottom.bindItem(data)

        mVideoPlay.thumbImageView.setOnClickListener {
            // mContext must be an Activity, or this cast throws ClassCastException.
            RouterUtils.openNewsList(mContext as Activity, data)
        }
        mIvbg.setOnClickListener {
            RouterUtils.openNewsList(mContext as Activity, data)
        }
    }

}
