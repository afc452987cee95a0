/*
 * Binds an image card. The item's dataPics fill a ViewPager2 through ImageAdapter, a blurred copy
 * of the current picture fills the background, and a counter shows position over total. A
 * page-change callback updates counter, background and swipe tip per page. It is stored as a tag
 * on the pager so the next bind can unregister the previous one. Posted checks run after layout
 * and compare the first picture's scaled height with the pager size to set the long-picture tip or
 * the panel title. Tapping any picture opens the whole item through RouterUtils.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.api.entity.NewsListEntity
import com.api.entity.PicInfoEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import jp.wasabeef.glide.transformations.BlurTransformation
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * 长图或图片
 */
@SuppressLint("CheckResult")
class InnovationCardPicItemProvider : BaseCardNewsItemProvider() {

    /**
     * Built once per provider and reused for every background load. BlurTransformation(25, 3)
     * blurs with radius 25 after scaling the image down by a factor of 3.
     */
    private val requestOptions = RequestOptions().apply {
        transform(BlurTransformation(25, 3))
    }

    /**
     * The view's current drawable is the placeholder, so the old background stays until the new
     * blurred one arrives; dontAnimate skips the crossfade between them.
     */
    private fun loadBlurredImage(imgUrl: String, ivBg: ImageView) {
        Glide.with(mContext).load(imgUrl)
            .dontAnimate()
            .placeholder(ivBg.drawable)
            .apply(requestOptions)
            .into(ivBg)
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        // The holder is marked non-recyclable, so RecyclerView keeps these views out of its
        // recycled pool.
        helper.setIsRecyclable(false)
        val tvPanelTitle = helper.getView<TextView>(R.id.tv_panel_title)
        helper.setText(R.id.tv_panel_title, data.title)
        val viewPager2 = helper.getView<ViewPager2>(R.id.vp)
        // Keeps two pages attached on each side of the current one, so neighbouring pictures are
        // ready when swiped to.
        viewPager2.offscreenPageLimit = 2
        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        val picInfoList = data.dataPics ?: emptyList()
        // With no pictures the method returns after setting the title, leaving counter, adapter,
        // background, callback and click listener as they were.
        if (picInfoList.isEmpty()) {
            return
        }
        // The counter starts on the first page; for example, four pictures show 1/4.
        helper.setText(R.id.tv_pic_count, "1/" + picInfoList.size)
        val adapter = ImageAdapter(picInfoList)
        viewPager2.adapter = adapter
        val src = picInfoList[0].src
        loadBlurredImage(src, ivBg)
        (viewPager2.getTag(R.id.vp) as? ViewPager2.OnPageChangeCallback)?.let {
            viewPager2.unregisterOnPageChangeCallback(it)
        }
        // Captures this bind's list, adapter and helper. Any earlier callback on the pager would
        // still point at old data, which is why it is unregistered above.
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                helper.setText(R.id.tv_pic_count, "${position + 1}/${picInfoList.size}")
                loadBlurredImage(picInfoList[position].src, ivBg)
                // A picture flagged isLoadFail is rebound when its page is selected, which gives
                // its image another load.
                if (picInfoList[position].isLoadFail) {
                    adapter.notifyItemChanged(position)
                }
                // With one picture only the counter and background change here; the title tip is
                // handled by updateTipVisibility.
                if (picInfoList.size == 1) {
                    return
                }
                if (picInfoList[position].isLongPic) {
                    helper.setGone(R.id.ll_tip_more, false)
                } else {
                    helper.setGone(R.id.ll_tip_more, true)
                    // For a normal picture the text and arrows point back on the last page and
                    // forward on every other page; with three pictures, only position 2 shows the
                    // swipe-to-previous text.
                    if (position == picInfoList.size - 1) {
                        helper.setText(R.id.tv_tip_more, "滑动查看上一张")
                        helper.setGone(R.id.iv_arrow_left, true)
                        helper.setGone(R.id.iv_arrow_right, false)
                    } else {
                        helper.setText(R.id.tv_tip_more, "滑动查看下一张")
                        helper.setGone(R.id.iv_arrow_left, false)
                        helper.setGone(R.id.iv_arrow_right, true)
                    }
                }
            }
        }
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        // Saved under the pager's id as the tag key so the next convert on this holder can find
        // and unregister it.
        viewPager2.setTag(R.id.vp, pageChangeCallback)
        // Counter and tip container are switched by picture count: more than one picture passes
        // true for both, a single picture passes false.
        if (picInfoList.size > 1) {
            helper.setGone(R.id.ll_tip_more, true)
            helper.setGone(R.id.tv_pic_count, true)
            // Posted so the check runs after layout, when the pager's width and height are
            // measured rather than possibly zero.
            viewPager2.post { updateLongPicTip(picInfoList, viewPager2, helper) }
        } else {
            helper.setGone(R.id.ll_tip_more, false)
            helper.setGone(R.id.tv_pic_count, false)
            viewPager2.post {
                updateTipVisibility(
                    picInfoList,
                    viewPager2,
                    tvPanelTitle,
                    this,
                    helper
                )
            }
        }
        // Every picture tap opens the card's own item, not a single picture, and needs the context
        // to be an Activity.
        adapter.setListener {
            val mContext = mContext
            if (mContext != null) {
                RouterUtils.openNewsList(mContext as Activity, data)
            } else {
                throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
            }
        }
    }

    override fun viewType(): Int {
        return InnovationCardType.cardTypePic.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_pic
    }

    companion object {

        /**
         * Looks only at the first picture. Its height at pager width is width divided by
         * pictureRatio; for example, width 1000 and ratio 2 give 500, which fits a 1500-pixel
         * pager, so the second branch runs.
         */
        private fun updateLongPicTip(
            picInfoList: List<PicInfoEntity>,
            viewPager2: ViewPager2,
            helper: BaseViewHolder
        ) {
            var firstPicInfo = picInfoList[0]
            val screenWidth = viewPager2.width
            val screenHeight = viewPager2.height
            val picHeight = screenWidth / firstPicInfo.pictureRatio
            if (picHeight > screenHeight) {
                helper.setGone(R.id.ll_tip_more, false)
            } else {
                helper.setGone(R.id.ll_tip_more, true)
            }
        }

        private fun updateTipVisibility(
            picInfoList: List<PicInfoEntity>,
            viewPager: ViewPager2,
            tvTitle: TextView,
            provider: InnovationCardPicItemProvider,
            helper: BaseViewHolder
        ) {
            var firstPicInfo = picInfoList[0]
            val screenWidth = viewPager.width
            val screenHeight = viewPager.height
            val picHeight = screenWidth / firstPicInfo.pictureRatio
            // The title's share is its text height plus 28dp converted to pixels for the device.
            val tvHeight = tvTitle.height + UIUtils.dip2px(provider.mContext, 28f)
            // The title takes the false branch only when the first picture is taller than the
            // pager plus that title allowance.
            if (picHeight > screenHeight + tvHeight) {
                helper.setGone(R.id.tv_panel_title, false)
            } else {
                helper.setGone(R.id.tv_panel_title, true)
            }
        }
    }
}
