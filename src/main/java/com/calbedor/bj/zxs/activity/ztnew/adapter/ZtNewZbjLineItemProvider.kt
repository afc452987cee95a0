/*
 * Binds one timeline row of a special-topic list. The top connector line is shown or hidden
 * depending on the previous row, and the publish time is formatted relative to today. Tag, summary
 * and link views are shown or hidden depending on whether their text is empty. Tapping the summary
 * or the link block routes through RouterUtils.openEntity.
 */
package com.calbedor.bj.zxs.activity.ztnew.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.TimeUtil
import java.util.Calendar

@NBSInstrumented
open class ZtNewZbjLineItemProvider(private var context: Context, private var data: List<NewsSpecialParentListEntity>) : BaseItemProvider<NewsSpecialParentListEntity, BaseViewHolder>() {

    private fun bindItem(helper: BaseViewHolder, item: NewsSpecialParentListEntity, position: Int) {
        val top = helper.getView<View>(R.id.vLineTop)
        // The top line stays visible on the first row and after another timeline_item, so
        // consecutive entries look joined; after any other row type it is INVISIBLE, which keeps
        // its space.
        if (position >= 1) {
            val previous = mData[position - 1]
            if (previous != null && !("timeline_item" == previous.newstype) ) {
                top.visibility = View.INVISIBLE
            } else {
                top.visibility = View.VISIBLE
            }
        } else {
            top.visibility = View.VISIBLE
        }
        val entity = item.zbjListEntity
        // 时间
        val timestamp = entity.pubtime
        var date = ""
        if (timestamp != null && "" != timestamp && "null" != timestamp) {
            val dates = TimeUtil.parseDateFields(timestamp)
            val nowYear = Calendar.getInstance()[Calendar.YEAR]
            // Calendar.MONTH counts from 0, hence the +1 before comparing with dates[1].
            val nowMonth = Calendar.getInstance()[Calendar.MONTH] + 1
            val nowDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            var timeFormat = ""
            // Indices 0 to 4 of dates are year, month, day, hour and minute. An entry from today
            // at hour 9 minute 5 shows 09:05, another day this year shows month月day日, and an older
            // year shows year年month月day日.
            if (nowYear == dates[0]) {
                // 今年
                if (nowMonth == dates[1] && nowDay == dates[2]) {
                    // 今天
                    timeFormat = ((if (dates[3] < 10) "0" + dates[3] else dates[3].toString() + "")
                            + ":" + if (dates[4] < 10) "0" + dates[4] else dates[4].toString())
                } else {
                    timeFormat = (dates[1].toString() + "月"
                            + dates[2] + "日")
                }
            } else {
                timeFormat = (dates[0].toString() + "年" + dates[1] + "月"
                        + dates[2] + "日")
            }
            date += timeFormat
        }
        helper.setText(R.id.tv_date, date)

        // 标签
        val tv_tag = helper.getView<TextView>(R.id.tv_tag)
        val tag = entity.automaticTopicTag
        if (tag == null || tag.length == 0) {
            tv_tag.visibility = View.GONE
        } else {
            tv_tag.visibility = View.VISIBLE
            tv_tag.text = tag
        }
        // 正文
        val tv_main = helper.getView<TextView>(R.id.tv_main)
        val summary = entity.summary
        if (summary == null || summary.length == 0) {
            // setGone takes a visibility flag, so false hides the summary and true shows it.
            helper.setGone(R.id.tv_main,false)
        } else {
            helper.setGone(R.id.tv_main,true)
            helper.setText(R.id.tv_main,entity.summary)
        }
        // Overwriting hyperLink with the id stays on the entity, so on later binds the link check
        // below sees a non-empty hyperLink.
        tv_main.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // the summary opens the item itself
            entity.hyperLink = entity.id
            RouterUtils.openEntity(entity)
            NBSActionInstrumentation.onClickEventExit()
        }
        val tv_link = helper.getView<TextView>(R.id.tv_link)
        val ll_link = helper.getView<LinearLayout>(R.id.ll_link)
        // The link block and its click listener exist only when both hyperLink and hyperLinkTitle
        // are non-empty.
        if (TextUtils.isEmpty(entity.hyperLink) || entity.hyperLinkTitle == null
            || entity.hyperLinkTitle.length == 0) {
            ll_link.visibility = View.GONE
        } else {
            ll_link.visibility = View.VISIBLE
            tv_link.text = entity.hyperLinkTitle
            ll_link.setOnClickListener { v ->
                NBSActionInstrumentation.onClickEventEnter(v)
                RouterUtils.openEntity(entity)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: NewsSpecialParentListEntity, position: Int) {
        bindItem(helper, data, position)
    }

    override fun layout(): Int {
        return R.layout.zt_new_item_tw_zbj_text
    }

    override fun viewType(): Int {
        // Rows reach this provider only when ZtNewAdapter.getViewType returns this same number.
        return 36
    }

    /**
     * Fills the base provider's mContext and mData, which bindItem indexes to find the previous
     * row.
     */
    init {
        mContext = context
        mData = data
    }
}
