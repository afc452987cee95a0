/*
 * Binds a ticker-style news card for view type 26: an icon, a ViewFlipper that cycles through the
 * titles of the entity's dlf list, and a click handler on the whole card. The icon is either
 * loaded from an http address or picked from a few fixed keywords. A tap routes by dlfLinkType to
 * a topic page, a search, a channel switch in MainActivity, or the scroll topic page. For the
 * sportscroll classify the card itself ignores taps, and each flipper line opens its own news
 * entry instead.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.MainActivity
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity
import com.calbedor.bj.zxs.activity.news.NewsZTActivity
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity
import com.calbedor.bj.zxs.fragment.news.NewsFragment
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.StringUtil

class ScrollTitleItemProvider(activity: Activity, channel: String?) : BaseNewsItemProvider(activity, channel) {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun layout(): Int {
        return R.layout.item_news_list_scroll_title
    }

    override fun viewType(): Int {
        return 26
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity?, position: Int) {
        bindNewsItem(helper, data as NewsListEntity, position)
    }

    fun bindNewsItem(helper: BaseViewHolder, newsListEntity: NewsListEntity, i: Int) {
        // With no ticker entries the item is cleared: no click listener, icon or flipper lines.
        if (newsListEntity.getDlfList().isEmpty()) {
            helper.itemView.setOnClickListener(null)
            helper.getView<ImageView>(R.id.ivCard).setImageDrawable(null)
            helper.getView<ViewFlipper>(R.id.viewFlipper).removeAllViews()
            return
        }
        helper.itemView.setOnClickListener {
            // Sportscroll cards route through the per-line listeners set further down, so the tap
            // on the card is swallowed here.
            if ("sportscroll" == newsListEntity.classify) {
                return@setOnClickListener
            }
            val dlfLinkType = newsListEntity.dlfLinkType
            if ("specialtopic" == dlfLinkType) {
                val intent = Intent(activity, NewsZTActivity::class.java)
                intent.putExtra("id", newsListEntity.dlfLinkTopic)
                intent.putExtra("title", newsListEntity.dlfTitle)
                activity.startActivity(intent)
            } else if ("search" == dlfLinkType) {
                val intent = Intent(activity, NewsSearchActivity::class.java)
                intent.putExtra("searchword", newsListEntity.dlfLinkSearch)
                activity.startActivity(intent)
            } else if ("channel" == dlfLinkType) {
                // Channel links only act when the host is MainActivity. Channel "sp" switches to
                // tab 1, and any other channel is handed to notifyFragmentsOfType for NewsFragment
                // along with dlfLinkChannel.
                if (activity is MainActivity) {
                    if ("sp" == newsListEntity.dlfLinkChannel) {
                        (activity as MainActivity).selectTab(1)
                    } else {
                        (activity as MainActivity).notifyFragmentsOfType(NewsFragment::class.java, newsListEntity.dlfLinkChannel)
                    }
                }
            } else {
                val intent = Intent(activity, NewsZTScrollActivity::class.java)
                // Any other link type, including none, opens the scroll topic page. With no link
                // type the entity's own id is sent; otherwise its dlfLinkHotNewsTopic is sent.
                if (StringUtil.isEmpty(dlfLinkType)) {
                    intent.putExtra("id", newsListEntity.id)
                } else {
                    intent.putExtra("id", newsListEntity.dlfLinkHotNewsTopic)
                }

                intent.putExtra("title", newsListEntity.title)
                activity.startActivity(intent)
            }
        }
        val ivCard = helper.getView<ImageView>(R.id.ivCard)
        val dlfLogo = newsListEntity.getDlfLogo()
        // Only values starting with http are fetched, without the cache, with
        // R.drawable.scroll_today_news passed in. Anything else, null included, is matched as a
        // keyword below, and unknown keywords fall back to that same drawable.
        if (!StringUtil.isEmpty(dlfLogo) && dlfLogo!!.startsWith("http")) {
            GlideHelper.loadImageNoCache(activity, dlfLogo, R.drawable.scroll_today_news, ivCard)
        } else {
            var resId: Int
            when (dlfLogo) {
                "titlescroll-hottopic" -> resId = R.drawable.scroll_today_news
                "titlescroll-jx" -> resId = R.drawable.scroll_featured_video
                "titlescroll-mnews" -> resId = R.drawable.scroll_morning_news
                "titlescroll-enews" -> resId = R.drawable.scroll_night_news
                else -> resId = R.drawable.scroll_today_news
            }
            ivCard.setImageResource(resId)
        }
        val viewFlipper: ViewFlipper = helper.getView(R.id.viewFlipper)
        viewFlipper.setInAnimation(activity, R.anim.flipper_in)
        viewFlipper.setOutAnimation(activity, R.anim.flipper_out)
        viewFlipper.isAutoStart = true
        //添加到viewflipper中
        viewFlipper.removeAllViews()
        for (entity in newsListEntity.getDlfList()) {
            val view = inflater.inflate(R.layout.layout_flipper, null) as TextView
            view.text = entity.title
            if ("sportscroll" == newsListEntity.classify) {
                // Only sportscroll lines get their own listener, which opens that line's entity
                // rather than the card's.
                view.setOnClickListener { RouterUtils.openNewsList(activity, entity) }
            }
            viewFlipper.addView(view)
        }
        // The base provider decides divider visibility from this entity and position.
        updateDividerVisibility(helper, newsListEntity, i, R.id.divider)

    }
}
