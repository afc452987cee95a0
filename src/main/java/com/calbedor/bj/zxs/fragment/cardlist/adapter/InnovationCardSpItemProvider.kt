/*
 * Binds a vertical-video card. convert sets the title, loads the picture into the cover and,
 * blurred, into the background, and prepares ListVideoPlayer with its bottom container suppressed.
 * iv_play's click handler and the state listener show or hide iv_play, the title, the cover and
 * the background together. Every tap target here (iv_play, the thumbnail, the blurred background
 * and the video surface) ends in startButton.performClick rather than opening the news list.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import com.calbedor.bj.zxs.view.InnovationCardBottomView
import com.calbedor.bj.zxs.view.ListVideoPlayer

/**
 * 竖屏视频
 */
class InnovationCardSpItemProvider : BaseCardNewsItemProvider() {

    override fun viewType(): Int {
        return InnovationCardType.cardTypeSpVertical.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_sp
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        helper.setText(R.id.tv_title, data.title)
        val mIv = helper.getView<ImageView>(R.id.iv_play)
        val mImgView = helper.getView<ImageView>(R.id.iv_cover)
        val mIvbg = helper.getView<ImageView>(R.id.iv_bg)
        val mVideoPlay = helper.getView<ListVideoPlayer>(R.id.jc_video)
        GlideHelper.loadUrlImage(mContext, data.picture, mImgView)
        val options = RequestOptions().transform(BlurTransformation(25, 3))

        Glide.with(mContext).load(data.picture).apply(options).into(mIvbg)
        mVideoPlay.noShowBottomContainer = true
        mVideoPlay.setUp(data.video, 1, "")

        // This hides iv_play, title, cover and background at once on tap, without waiting for a
        // state callback; setGone with false makes a view GONE.
        mIv.setOnClickListener {
            mVideoPlay.startButton.performClick()
            mIv.visibility = View.GONE
            helper.setGone(R.id.tv_title,false)
            helper.setGone(R.id.iv_cover,false)
            helper.setGone(R.id.iv_bg,false)

        }
        mVideoPlay.showStartButton = false

        // 标题、封面和背景随播放器状态显示或隐藏
        mVideoPlay.setOnStateChangedListener {
            // States 0 and 6 restore iv_play with the title, cover and background, and state 3
            // hides them all; any other state changes nothing, so the views keep their last
            // visibility.
            when(it){
                0 -> {
                    mIv.visibility = View.VISIBLE
                    helper.setGone(R.id.tv_title,true)
                    helper.setGone(R.id.iv_cover,true)
                    helper.setGone(R.id.iv_bg,true)
                }
                6 -> {
                    mIv.visibility = View.VISIBLE
                    helper.setGone(R.id.tv_title,true)
                    helper.setGone(R.id.iv_cover,true)
                    helper.setGone(R.id.iv_bg,true)
                }
                3 ->{
                    mIv.visibility = View.GONE
                    helper.setGone(R.id.tv_title,false)
                    helper.setGone(R.id.iv_cover,false)
                    helper.setGone(R.id.iv_bg,false)
                }
            }
        }

        val bottom = helper.getView<InnovationCardBottomView>(R.id.ll_bottom)
        bottom.bindItem(data)

                // These three targets click startButton directly and skip iv_play's handler, so
                // iv_play, title, cover and background change only when the player reports state
                // 3.
                mVideoPlay.thumbImageView.setOnClickListener {
                    mVideoPlay.startButton.performClick()
                }
                mIvbg.setOnClickListener {
                    mVideoPlay.startButton.performClick()
                }
                mVideoPlay.textureViewContainer.setOnClickListener {
                    mVideoPlay.startButton.performClick()
                }
    }
}
