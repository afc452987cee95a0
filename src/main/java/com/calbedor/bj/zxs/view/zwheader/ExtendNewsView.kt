/*
 * List of related news: a RecyclerView inside the inflated layout shows extendList, and tapping an
 * item opens that news entry through RouterUtils.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.entity.NewsListEntity
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.NewsDetailExtendAdapter
import com.calbedor.bj.zxs.utils.RouterUtils
import kotlinx.android.synthetic.main.news_extand.view.*

/**
 * 相关新闻
 *
 *
 */
class ExtendNewsView(context: Activity) : LinearLayout(context) {

    private var extendList: MutableList<NewsListEntity> = ArrayList()
    private var adapter = NewsDetailExtendAdapter(R.layout.item_news_extend, extendList)
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    init {
        inflater?.inflate(R.layout.news_extand, this)
        rl_extend.isFocusableInTouchMode = false
        rl_extend.isFocusable = false
        rl_extend.layoutManager = LinearLayoutManager(context)
        rl_extend.adapter = adapter

        // position indexes extendList, which is the same list the adapter is given in
        // setExtendData.
        adapter.setOnItemClickListener { _, _, position ->
            RouterUtils.openNewsList(context,extendList[position])
        }
    }

    fun setExtendData(data: List<NewsListEntity>) {
        // Appends to the list already held, so each call adds to the earlier items instead of
        // replacing them, and the adapter receives that same growing list.
        extendList.addAll(data)
        adapter.setNewData(extendList)
    }
}
