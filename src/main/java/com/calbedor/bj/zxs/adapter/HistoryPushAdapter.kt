/*
 * Shows pushed news grouped by date. Header rows show a month-day label, and item rows show a
 * title, an optional subtitle and a clock time. convert and convertHead unwrap their arguments and
 * pass them to bindHeader or bindNormal. bindNormal takes the time from formatTime and makes a tap
 * call openDetail. openDetail picks a target screen from activityUrl, or else from classify, adds
 * the extras that screen receives and starts it.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.api.entity.HistoryPushEntity
import com.api.entity.HistoryPushSectionEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.EventActivity
import com.calbedor.bj.zxs.activity.LiveActivity
import com.calbedor.bj.zxs.activity.news.NewsZTActivity
import com.calbedor.bj.zxs.activity.news.NewsZTScrollActivity
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.activity.news.NewsZwDetailsActivity

class HistoryPushAdapter(val context: Context, data: MutableList<HistoryPushSectionEntity>) :
        BaseSectionQuickAdapter<HistoryPushSectionEntity, BaseViewHolder>(R.layout.item_history_push_normal, R.layout.item_history_push_header, data) {
    override fun convert(holder: BaseViewHolder?, any: HistoryPushSectionEntity?) {
        bindNormal(holder!!, any!!)
    }

    override fun convertHead(holder: BaseViewHolder?, item: HistoryPushSectionEntity?) {
        bindHeader(holder!!, item!!)
    }

    protected fun bindNormal(helper: BaseViewHolder, item: HistoryPushSectionEntity) {
        // The section payload must be a HistoryPushEntity.NewsListBean, or the cast throws.
        val bean = item.t as HistoryPushEntity.NewsListBean
        (helper.itemView.findViewById(R.id.tv_content) as TextView).text = bean.title
        (helper.itemView.findViewById(R.id.tv_title) as TextView).text = bean.subtitle
        (helper.itemView.findViewById(R.id.tv_time) as TextView).text = formatTime(bean.pubtime)
        (helper.itemView.findViewById(R.id.tv_title) as TextView).visibility = if (TextUtils.isEmpty(bean.subtitle)) View.GONE else View.VISIBLE
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openDetail(bean)
            }

        })
    }

    protected fun bindHeader(helper: BaseViewHolder, item: HistoryPushSectionEntity) {
        var date = ""
        try {
            // The header is split on every dash, and the second and third parts are joined, so
            // "a-b-c" shows "b-c". With fewer than three parts the index access throws, the
            // exception is caught, and the label stays empty.
            val l = item.header.split("-")
            date = l.get(1) + "-" + l.get(2)
        } catch (e: Exception) {

        }
        (helper.itemView.findViewById(R.id.tv_title) as TextView).text = date
    }

    /**
     * activityUrl is checked before classify, so a non-empty activityUrl always wins, whatever the
     * classify value.
     */
    fun openDetail(listBean: HistoryPushEntity.NewsListBean) {
        val classify = listBean.classify
        val id = listBean.id
        val title = listBean.title
        val activityUrl = listBean.activityUrl
        val isLink = listBean.isLink
        var eventIntent: Intent? = null
        if (!TextUtils.isEmpty(activityUrl)) {
            eventIntent = Intent(mContext, EventActivity::class.java)
            // EventActivity gets the URL under the "isLinked" key. No id or title is passed in
            // this case.
            eventIntent!!.putExtra("isLinked", activityUrl)

        } else if (!TextUtils.isEmpty(classify)) {
            // These four classify values share one detail screen, which receives id, classify and
            // title.
            if ("zw" == classify
                    || "pic" == classify
                    || "sp" == classify
                    || "zwsp" == classify) {
                eventIntent = Intent(mContext, NewsZwDetailsActivity::class.java)

                eventIntent!!.putExtra("id", id)
                eventIntent!!.putExtra("classify", classify)
                eventIntent!!.putExtra("title", title)
            } else if ("zb" == classify) {
                eventIntent = Intent(mContext, LiveActivity::class.java)
                eventIntent!!.putExtra("classify", classify)
                eventIntent!!.putExtra("id", id)
                eventIntent!!.putExtra("title", title)
            } else if ("zt" == classify) {
                eventIntent = Intent(mContext, NewsZTWebActivity::class.java)
                eventIntent!!.putExtra("id", id)
                // The "zt" branch also uses the "isLinked" key, but fills it from isLink rather
                // than activityUrl.
                eventIntent!!.putExtra("isLinked", isLink)
                eventIntent!!.putExtra("title", title)
            } else if ("zy" == classify) {
                eventIntent = Intent(mContext, NewsZTActivity::class.java)
                eventIntent!!.putExtra("id", id)
                eventIntent!!.putExtra("title", title)
            } else if ("hotnewszy" == classify) {
                eventIntent = Intent(mContext, NewsZTScrollActivity::class.java)
                eventIntent!!.putExtra("id", id)
                eventIntent!!.putExtra("title", title)
            }
        }
        // An empty classify, or one that matches no branch, leaves the intent null, so the tap
        // does nothing.
        if (eventIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
            // context.
            eventIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(eventIntent)
        }
    }

    /**
     * Keeps the part after the first space and returns its first five characters, so "x 12:34:56"
     * becomes "12:34". If there is no space or fewer than five characters, the exception is caught
     * and "" is returned.
     */
    fun formatTime(pubTime: String): String {
        var time = ""
        try {
            val dateArray = pubTime.split(" ")[1]
            time = dateArray.substring(0, 5)
        } catch (e: Exception) {

        }
        return time
    }


}
