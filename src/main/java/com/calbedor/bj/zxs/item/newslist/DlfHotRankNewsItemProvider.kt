/*
 * Shows a hot-ranking card. Binding numbers every entity, splits the list into pages of five and
 * shows one page at a time in an inner RecyclerView through HotRankAdapter. Left and right arrows
 * step between pages. The page index is a local captured by both arrow listeners, so each bind
 * starts again at the first page with fresh listeners. updateArrows swaps each arrow to its
 * disabled image at the matching end. Each inner row shows a colored rank badge, a source or
 * platform line with optional logo, and a headline that opens the news item.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.activity.ConcernDetailActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.RouterUtils

@NBSInstrumented
class DlfHotRankNewsItemProvider(activity: Activity,channel: String?) : BaseNewsItemProvider(activity,channel) {

    var activity: Activity = activity

    override fun layout(): Int {
        return R.layout.item_dlf_hot_rank
    }

    /**
     * The left arrow is enabled only above page 0, and the right arrow only below the last page.
     * With 3 pages, page 0 enables only the right arrow and page 2 only the left. With no pages
     * (size 0), both arrows show disabled.
     */
    fun updateArrows(ivLeft: ImageView, ivRight: ImageView, currentSelect: Int, size: Int) {
        ivLeft.setImageResource(if (currentSelect > 0) R.drawable.icon_circle_arrow_left_enable else R.drawable.icon_circle_arrow_left_enable_no)
        ivRight.setImageResource(if (currentSelect < size - 1) R.drawable.icon_circle_arrow_right_enable else R.drawable.icon_circle_arrow_right_enable_no)
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity,position: Int) {
        bindHotRankList(data.dlfList,helper)

        // 卡片本身的点击不做处理
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

            }
        })
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = data.title
    }

    override fun viewType(): Int {
        return 63
    }


    /**
     * Binds one ranked row of the current page. It reads the listPosition that bindHotRankList
     * wrote on each entity.
     */
    @NBSInstrumented
    class HotRankAdapter constructor(var activity: Activity):
        BaseQuickAdapter<NewsListEntity,
            BaseViewHolder>(R.layout.item_news_dlf_hot_rank){
        override fun convert(helper: BaseViewHolder, item: NewsListEntity) {
            val listPosition = item.listPosition
            val pos = listPosition.toString()
            val tvRank: TextView = helper.itemView.findViewById(R.id.tv_rank)
            val llTitle: LinearLayout = helper.itemView.findViewById(R.id.ll_title_are)
            tvRank.setText(pos)
            // The rank is compared as text: 1 is red, 2 orange, 3 yellow, and any other rank, for
            // example 6, is gray. The badge and the title strip share the color.
            when (pos) {
                "1" -> {
                    tvRank.setBackgroundResource(R.drawable.icon_rank_bg_red)
                    llTitle.setBackgroundResource(R.drawable.icon_rank_item_bg_red)
                }
                "2" -> {
                    tvRank.setBackgroundResource(R.drawable.icon_rank_bg_orange)
                    llTitle.setBackgroundResource(R.drawable.icon_rank_item_bg_orange)
                }
                "3" -> {
                    tvRank.setBackgroundResource(R.drawable.icon_rank_bg_yellow)
                    llTitle.setBackgroundResource(R.drawable.icon_rank_item_bg_yellow)
                }
                else -> {
                    tvRank.setBackgroundResource(R.drawable.icon_rank_bg_gray)
                    llTitle.setBackgroundResource(R.drawable.icon_rank_item_bg_gray)
                }
            }
            //判断是来源还是平台

            var iv_icon_tag = helper.itemView.findViewById<ImageView>(R.id.iv_icon_tag)
            // An empty cnsMediaUnique means a plain source: only the source text shows and the
            // icon is hidden. Otherwise the platform's logo is loaded rounded and its name is
            // shown.
            if (TextUtils.isEmpty(item.cnsMediaUnique)) {
                //来源
                helper.setText(R.id.tv_title, item.source)
                iv_icon_tag.setVisibility(View.GONE)
            } else {
                //平台

                iv_icon_tag.setVisibility(View.VISIBLE)
                GlideHelper.loadRoundImage(mContext,item.cnsMediaLogo,R.drawable.placehold3_2,
                    iv_icon_tag,90)
                helper.setText(R.id.tv_title, item.cnsMediaName)
            }
            helper.setText(2131298177, item.title)

            // Tapping the title strip opens the platform detail only when the row has a
            // cnsMediaUnique. A plain-source row ignores the tap.
            llTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if (!TextUtils.isEmpty(item.cnsMediaUnique)) {
                        ConcernDetailActivity.startByUnique(mContext, item.cnsMediaUnique)
                    }
                }
            })
            // The headline view, the same literal id that received item.title above, opens the
            // news item through RouterUtils with the outer activity.
            helper.itemView.findViewById<TextView>(2131298177).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //正常跳转
                    RouterUtils.openNewsList(activity, item)
                }
            })
        }

    }



    /**
     * Ranks are numbered from 1 over the whole list before paging, so they carry across pages. For
     * example, 12 items give pages of 5, 5 and 2, and page 2 shows ranks 6 to 10. An empty result
     * has no page and shows no rows.
     */
    fun  bindHotRankList(result: List<NewsListEntity>, helper: BaseViewHolder) {
        // listPosition is written onto the list's own entities, so the badge rank is fixed before
        // the list is split into pages.
        for ((index, item) in result.withIndex()) {
            val pos = index + 1
            item.listPosition = pos
        }
        val splitNew = result.chunked(5)
        val recyclerView: RecyclerView = helper.getView(R.id.recycle)
        // A new layout manager and adapter are set on every bind, so no page data carries over
        // from the row's previous use.
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        //设置Adapter
        val adapter = HotRankAdapter(activity)
        recyclerView.setAdapter(adapter)
        //展示第一页
        var currentSelect = 0
        adapter.setNewData(splitNew.getOrNull(currentSelect))

        var ivRight: ImageView = helper.itemView.findViewById(R.id.iv_right)
        var ivLeft: ImageView = helper.itemView.findViewById(R.id.iv_left)
        ivLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The guard keeps the index within 0 to size-1. The arrows are refreshed even when
                // a tap at the edge changes nothing.
                if (currentSelect > 0) {
                    currentSelect--
                    adapter.setNewData(splitNew[currentSelect])
                }
                updateArrows(ivLeft, ivRight, currentSelect, splitNew.size)
            }
        })
        ivRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (currentSelect < splitNew.size - 1) {
                    currentSelect++
                    adapter.setNewData(splitNew[currentSelect])
                }
                updateArrows(ivLeft, ivRight, currentSelect, splitNew.size)
            }
        })
        // Sets the arrow state for page 0 before any tap. A single page, or no page, leaves both
        // arrows disabled.
        updateArrows(ivLeft, ivRight, currentSelect, splitNew.size)
    }

}
