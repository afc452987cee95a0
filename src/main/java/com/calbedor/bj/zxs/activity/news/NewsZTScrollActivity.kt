/*
 * Specializes the news topic screen for the "hotnewszy" channel. Details are fetched through
 * GetZtDetailNewsListApi with that fixed channel. After each content update, one history footer is
 * appended to the list adapter, and both that footer and the title open a CalendarDialog through
 * one shared listener.
 */
package com.calbedor.bj.zxs.activity.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.api.CallBack
import com.api.entity.NewsSpecialDataEntity
import com.api.service.GetZtDetailNewsListApi
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.view.calendar.CalendarDialog

/**
* 新闻专题页面
*/

class NewsZTScrollActivity : NewsZTActivity() {

    private val calendarClickListener = View.OnClickListener {
        CalendarDialog().show(supportFragmentManager,"")
    }

    private val footerView by lazy {
        // Inflated once, with no parent, so every update reuses the same view instance.
        LayoutInflater.from(activity).inflate(R.layout.layout_view_history,null).apply {
            setOnClickListener(calendarClickListener)
        }
    }

    init {
        // Set in init, so the value is in place during construction, before any lifecycle callback
        // runs.
        channelType = "hotnewszy"
    }

    override fun requestDetail(id: String, user: String, language: String, callBack: CallBack<NewsSpecialDataEntity>) {
        // The user argument is not forwarded, and the channel is passed as a literal rather than
        // read from channelType.
        GetZtDetailNewsListApi(activity).fetchZtDetail(id, language, "hotnewszy", callBack)
    }

    override fun onContentUpdated() {
        val adapter = recyclerView.adapter as MultipleItemRvAdapter<*, *>?
        if(adapter != null) {
            // footerLayout may be null before any footer exists; the elvis maps that to -1 so the
            // footer is added. The index check stops repeated updates from adding the same view
            // twice.
            val isHave = ((adapter.footerLayout?.indexOfChild(footerView))?:-1) != -1
            if(!isHave) adapter.addFooterView(footerView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView?.textSize = 19f
        titleView?.setOnClickListener(calendarClickListener)
    }
}
