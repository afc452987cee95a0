/*
 * Binds one news-list row that can show a vertical list of pinned entries from topDlfList above a
 * carousel of entries from dlfList. convert hides or shows each section from the data, sets the
 * mask margin and list background to match, and routes clicks through RouterUtils. The carousel's
 * page listener keeps each dlfList item's isSelected flag in step with the current page. It also
 * reloads the blurred background from that page's picture, but only when the pinned list is
 * non-empty. Before a new banner adapter is attached, any active coroutine timer stored in an
 * item's helpField is cancelled.
 */
package com.calbedor.bj.zxs.item.newslist

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.NewsListEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import jp.wasabeef.glide.transformations.BlurTransformation
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TurnOverTransformation
import com.calbedor.bj.zxs.utils.UIUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

public class TopDlfItemStyle(var context: Activity, channel: String) : BaseNewsItemProvider(context, channel) {

    override fun layout(): Int {
        return R.layout.item_news_top_dlf
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val indicator = helper.getView<RectangleIndicator>(R.id.indicator)
        val ivContentBg = helper.getView<ImageView>(R.id.iv_content_bg)
        val maskView = helper.getView<View>(R.id.view_mask)
        val banner = helper.getView<Banner<NewsListEntity, TopDlfBanner>>(R.id.banner)
        val topDlfList = data.topDlfList
        // 有置顶列表时才加载背景图
        var showContentBg = true
        // A null or empty pinned list hides the list, background and mask, and the false flag
        // stops every later background load in this bind.
        if (topDlfList == null || topDlfList.isEmpty()) {
            showContentBg = false
            recyclerView.visibility = View.GONE
            ivContentBg.visibility = View.GONE
            maskView.visibility = View.GONE
        } else {
            showContentBg = true
            recyclerView.visibility = View.VISIBLE
            ivContentBg.visibility = View.VISIBLE
            maskView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A fresh adapter is built on each bind, and the click listener captures this bind's
            // topDlfList, so a tapped position indexes straight into it.
            val adapter = TopNewsAdapter(channelName)
            recyclerView.adapter = adapter
            adapter.setNewData(topDlfList)
            adapter.setOnItemClickListener { adapter, view, position ->
                val sinNewsListEntity = topDlfList[position]
                RouterUtils.openNewsList(context, sinNewsListEntity)
                // Only entries with an id whose classify is none of the three container kinds get
                // a read record. The refresh offsets by headerLayoutCount, so position 2 with one
                // header refreshes adapter row 3.
                if (!StringUtil.isNull(sinNewsListEntity.id) && "zddlf" != sinNewsListEntity.classify
                        && "swiperbar" != sinNewsListEntity.classify && "horizontalList" != sinNewsListEntity.classify) {
                    ReadRecordUtil.addRecord(sinNewsListEntity.id)
                    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                }
            }
        }

        val dlfList = data.dlfList
        if (dlfList != null && !dlfList.isEmpty()) {
            // With a carousel below, the mask's bottom margin is 0; without one it is 10dp.
            var layoutParams: ConstraintLayout.LayoutParams = maskView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = UIUtils.dip2px(context, 0.0f)
            recyclerView.setBackgroundResource(R.drawable.bg_corner_10dp_white)
            banner.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE

            //自动轮播
            if (data.isAutoSwipe) {
                // Auto-scrolling pages every 5000 ms.
                banner.setLoopTime(5000)
                banner.isAutoLoop(true)
            } else {
                banner.isAutoLoop(false)
            }

            // Resets selection so only the first item is marked, and copies the row's auto-swipe
            // setting onto each item as "yes" or "no".
            for ((position, sinNewsListEntity) in dlfList.withIndex()) {
                sinNewsListEntity.isSelected = position == 0
                sinNewsListEntity.setIsAutoSwipe(if (data.isAutoSwipe) "yes" else "no")
                val helpField = sinNewsListEntity.helpField //已启动的计时器
                // Only a helpField that is a CoroutineScope and still active is cancelled; any
                // other value is left as it is.
                if (helpField != null && (helpField as? CoroutineScope) != null) {
                    if ((helpField as CoroutineScope).isActive) //杀死前一个计时器
                        ((sinNewsListEntity.helpField as CoroutineScope).cancel())
                }
            }

            val bannerAdapter = TopDlfBanner(dlfList, banner)
            banner.setAdapter(bannerAdapter, true)
            val options = RequestOptions()
            // Blurs with radius 25 and sampling 3, then applies TurnOverTransformation to the
            // blurred image.
            options.transform(MultiTransformation( BlurTransformation(25, 3), TurnOverTransformation()))
            if (showContentBg) {
                // The background starts from the first carousel item's picture.
                Glide.with(banner.context)
                        .load(dlfList.get(0).picture)
                        .apply(options)
                        .into(ivContentBg)
            }
            // A radius of 0 gives square indicator bars.
            indicator.indicatorConfig.radius = 0
            banner.setIndicator(indicator, false)
            // The position is used directly as an index into dlfList.
            bannerAdapter.setOnBannerListener { bannerItem: Any?, position: Int -> RouterUtils.openNewsList(context, dlfList[position]) }
            (banner as Banner<*, *>).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Marks only the page at this position as selected, so the adapter can redraw the
                // highlighted item.
                override fun onPageSelected(position: Int) {
                    for ((pos, item) in dlfList.withIndex()) {
                        item.isSelected = position == pos
                    }
                    // Posting defers the redraw until after the current page-change callback has
                    // returned.
                    Handler(Looper.getMainLooper()).post {
                        bannerAdapter.notifyDataSetChanged()
                    }
                    // The background follows the selected page, again only when the pinned list is
                    // shown.
                    if (showContentBg) {
                        Glide.with(banner.context)
                                .load(dlfList.get(position).picture)
                                .apply(options)
                                .into(ivContentBg)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            // With no carousel, the list takes the shadowed background.
            banner.visibility = View.GONE
            indicator.visibility = View.GONE
            recyclerView.setBackgroundResource(R.drawable.bg_corner_10dp_white_grey_shadow)
            var layoutParams: ConstraintLayout.LayoutParams = maskView.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = UIUtils.dip2px(context, 10.0f)
        }
    }

    override fun viewType(): Int {
        // The view type is 62.
        return 62
    }
}
