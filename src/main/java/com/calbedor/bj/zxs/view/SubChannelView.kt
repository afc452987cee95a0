/*
 * Shows sub-channel shortcuts as pages of up to five icon-and-name cells with one indicator dot
 * per page. setChannels copies the entries, computes pageCount, attaches the adapter and builds
 * the dots. The adapter then slices channelList into pages on demand, and each cell's click opens
 * a screen chosen by the entry's type. The page listener and the dots share pageCount and
 * mPointsGroup, keeping only the selected page's dot enabled. Because pageCount starts at zero,
 * setChannels must run before the adapter shows anything.
 */
package com.calbedor.bj.zxs.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.api.entity.NewsSubChannelEntity
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.calbedor.bj.zxs.activity.EventActivity
import com.calbedor.bj.zxs.activity.MoreNewsListActivity
import com.calbedor.bj.zxs.activity.news.NewsZTActivity
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.UIUtils
import kotlinx.android.synthetic.main.header_sub_channel.view.*
import kotlinx.android.synthetic.main.header_sub_channel_item.view.*
import java.util.regex.Pattern

class SubChannelView(activity: Activity) : FrameLayout(activity) {

    private var channelList: MutableList<NewsSubChannelEntity> = arrayListOf()
    private var pageCount: Int = 0
    var listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Enables only the dot whose index matches the selected page, so the enabled state marks
        // the current page.
        override fun onPageSelected(position: Int) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this)
            for (index in 0 until pageCount) {
                mPointsGroup.getChildAt(index).isEnabled = index == position
            }
            NBSActionInstrumentation.onPageSelectedExit()
        }
    }
    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() : Int{
            return pageCount
        }
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        // A page at position covers entries from position*5 up to five more. With 12 entries the
        // last page is (12-1)/5 = 2 and 12 % 5 = 2 remain, giving subList(10, 12). With 10 entries
        // the last page is 1 and the residue is 0, so it takes a full subList(5, 10). Five or
        // fewer entries form one page holding the whole list.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val subList: List<NewsSubChannelEntity>
            val channelSize = channelList.size
            if (channelSize <= 5) {
                subList = channelList
            } else {
                if (position == (channelSize - 1) / 5) {
                    val residue = channelSize % 5
                    if (residue == 0) {
                        subList = channelList.subList(position * 5, 5 + position * 5)
                    } else {
                        subList = channelList.subList(position * 5, residue + position * 5)
                    }
                } else {
                    subList = channelList.subList(position * 5, 5 + position * 5)
                }
            }
            val viewGroup = LinearLayout(activity)
            // The first page's weight sum equals its item count, so its cells fill the width.
            // Later pages always use 5, so a short last page keeps each cell at one fifth of the
            // width instead of stretching.
            viewGroup.weightSum = if (position == 0) subList.size.toFloat() else 5f
            for (index in subList.indices) {
                val view = LayoutInflater.from(activity).inflate(R.layout.header_sub_channel_item, null)
                // Width 0 with weight 1 means each cell's width comes from its weight share; the
                // height is a fixed 80dp.
                val lp = LinearLayout.LayoutParams(0, DensityUtil.dp2px(80f))
                lp.weight = 1f
                lp.setMargins(10, 0, 10, 0)
                view.layoutParams = lp
                val entity = subList[index]
                // Shows name when the language is AppConstant.JIAN and fname otherwise, cut to 8
                // width units by truncateText.
                view.mName.text = truncateText(if(AppConstant.JIAN == AppApplication.language) entity.name else entity.fname, 8)
                GlideHelper.loadUrlImage(activity, entity.icon, view.mIcon)
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(clickedView: View?) {
                        NBSActionInstrumentation.onClickEventEnter(clickedView, this)
                        // sp and content open the more-news list with the same arguments. duiba
                        // and H5 pass content as the isLinked extra. Any other type does nothing
                        // apart from the tracing calls.
                        when(entity.type) {
                            "sp" -> MoreNewsListActivity.start(activity, "subChannel", entity.name,entity.fname, entity.content)
                            "content" -> MoreNewsListActivity.start(activity, "subChannel", entity.name,entity.fname, entity.content)
                            "duiba" -> {
                                activity.startActivity(Intent(activity, EventActivity::class.java).putExtra("isLinked", entity.content))
                            }
                            "zy" -> {
                                // zy prefers dynamicColumnInfo and opens the more screen with its
                                // share details. Otherwise it opens NewsZTActivity, adding tabName
                                // and title only when columnInfo exists.
                                if (entity.dynamicColumnInfo != null) {
                                    val columnInfo = entity.dynamicColumnInfo
                                    activity.startActivity(Intent(activity, NewsZTMoreActivity::class.java)
                                        .putExtra("id", entity.content)
                                        .putExtra("newsType", columnInfo!!.newstype)
                                        .putExtra("shareUrl", columnInfo.tabShareUrl)
                                        .putExtra("shareImg", columnInfo.sharePic)
                                        .putExtra("shareContent", columnInfo.desc)
                                        .putExtra("shareTitle", columnInfo.title)
                                        .putExtra("exid", columnInfo.exid)
                                        .putExtra("name", columnInfo.colname))
                                }else if (entity.columnInfo != null) {
                                    val columnInfo = entity.columnInfo
                                    activity.startActivity(Intent(activity, NewsZTActivity::class.java).putExtra("id", entity.content)
                                        .putExtra("tabName", columnInfo!!.tabName)
                                        .putExtra("title", columnInfo.title))
                                } else {
                                    activity.startActivity(Intent(activity, NewsZTActivity::class.java).putExtra("id", entity.content))
                                }
                            }
                            "H5"-> {
                                val intent = Intent(activity, NewsZTWebActivity::class.java)
                                intent.putExtra("isLinked", entity.content)
                                intent.putExtra("title", entity.shareTitle)
                                intent.putExtra("picture", entity.sharePic)
                                activity.startActivity(intent)
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
                viewGroup.addView(view)
            }
            // The same LinearLayout is added and returned, so isViewFromObject can match it by
            // identity and destroyItem can remove it.
            container.addView(viewGroup)
            return viewGroup
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }
    }

    init {
        LayoutInflater.from(activity).inflate(R.layout.header_sub_channel, this)
    }

    @Suppress("DEPRECATION")
    fun setChannels(list: List<NewsSubChannelEntity>?) {
        // Null or empty input returns early and leaves the earlier channels, pages and dots as
        // they were.
        if (list.isNullOrEmpty()) {
            return
        }
        channelList.clear()
        channelList.addAll(list)

        mRootView.visibility = View.VISIBLE
        mPointsGroup.visibility = if (channelList.size <= 5) View.GONE else View.VISIBLE
        // Computes ceil(size / 5), so 12 entries give 3 pages and 3 entries give 1. It is set
        // before the adapter is attached because getCount reads it.
        pageCount = Math.ceil(channelList.size * 1.0 / 5).toInt()
        mViewPager.adapter = pagerAdapter
        // The dots must exist before child 0 is enabled below. pageCount is at least 1 here, so
        // that child always exists, even when the group is hidden for five or fewer entries.
        buildIndicatorDots()
        mPointsGroup.getChildAt(0).isEnabled = true
        mViewPager.setOnPageChangeListener(listener)

    }

    /**
     * 构建轮播图指示点
     */
    private fun buildIndicatorDots() {
        val lp = LinearLayout.LayoutParams(30, 4)
        lp.setMargins(UIUtils.dp2px(context, 5f), 0, 0, 0)
        // Clearing first keeps repeated setChannels calls from stacking old dots. Every dot shares
        // one 30 by 4 pixel params object with a 5dp left margin.
        mPointsGroup.removeAllViews()
        for (index in 0 until pageCount) {
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.points_selector_sub_channel)
            dot.isEnabled = false
            dot.layoutParams = lp
            mPointsGroup.addView(dot)
        }
    }

    fun getMAdapter() : PagerAdapter {
        return pagerAdapter
    }

    /**
     * maxWidth counts width units: characters in U+4E00 to U+9FA5 cost 2 and all others cost 1.
     * Copying stops at the first character that would exceed the limit. With 8, five such
     * characters reach widths 2, 4, 6, 8 and 10, so four are kept. Eight Latin letters fit
     * exactly. Empty input is returned unchanged.
     */
    fun truncateText(content: String, maxWidth: Int): String {
        if (TextUtils.isEmpty(content)) return content

        val builder = StringBuilder()
        var currentWidth = 0

        for (i in content.indices) {
            val char = content[i]
            val isChinese = isChineseChar(char)
            currentWidth += if (isChinese) 2 else 1

            if (currentWidth > maxWidth) break
            builder.append(char)
        }

        return builder.toString()
    }

    private fun isChineseChar(char: Char): Boolean {
        // The pattern is compiled on every call and matches exactly one character in the CJK
        // unified ideograph range.
        val pattern = Pattern.compile("[\u4E00-\u9FA5]")
        val matcher = pattern.matcher(char.toString())
        return matcher.matches()
    }
}
