/*
 * Binds a row that shows one entry of item.dlfList at a time and steps to the next entry across
 * binds. The current index and the freshTime it belongs to are kept in a SharedPreferences file
 * per item id, and a new freshTime restarts at the first entry. The adapter's shouldRotateLevel0
 * flag allows a single step each time it is set and is cleared once used, so ordinary rebinds keep
 * the same entry. All row content and the click target come from the chosen entry, while the
 * divider follows the outer item.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.adapter.NewsListAdapter
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.SpeakAnimView

/**
 * 新闻列表子项目 - 轮流展示 dlfList 中的一条新闻
 */
class Level0NewsItemProvider(activity : Activity, adapter: NewsListAdapter) : BaseNewsItemProvider(activity) {
    /**
     * Kept so the flag shouldRotateLevel0 can be read and cleared during binding.
     */
    var adapter: NewsListAdapter = adapter
    override fun viewType(): Int {
        return 34
    }

    override fun layout(): Int {
        return R.layout.item_news_level_0
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity?, position: Int) {
        bindLevel0Item(helper, data as NewsListEntity, position)
    }

    fun bindLevel0Item(helper: BaseViewHolder?, item: NewsListEntity, itemPosition: Int) {
        var displayItem: NewsListEntity? = null
        // The list must not be empty, because both branches index into it and would throw
        // otherwise.
        val items: List<NewsListEntity> = item.dlfList

        // One preferences file per outer item; an id of "88", for example, uses
        // "level_0_news_cache-88".
        val localPreference = mContext.getSharedPreferences("level_0_news_cache-" + item.id, Context.MODE_PRIVATE)

        val speakTimeThreshold = localPreference.getString("last_fresh_time", "")
        // The stored time starts as "", so the first bind with a real freshTime takes the else
        // branch and records it.
        if (speakTimeThreshold == item.freshTime) {// 走本地缓存
            var lastIndex = localPreference.getInt("last_local_index", 0)

            if (adapter.shouldRotateLevel0) {
                // Wraps around: with 3 entries, a stored 2 becomes 0 and a stored 0 becomes 1.
                // Without the flag the index stays the same.
                if (lastIndex < items.size - 1) {
                    lastIndex += 1
                } else {
                    lastIndex = 0
                }
            }
            // Cleared only in this branch, so a bind that resets for a new freshTime leaves the
            // flag set for the next matching bind.
            if (adapter.shouldRotateLevel0) {
                adapter.shouldRotateLevel0 = false
            }

            // The stored index is used without a bounds check, so this relies on the list size not
            // shrinking while freshTime stays the same.
            displayItem = items[lastIndex]
            localPreference.edit().putInt("last_local_index", lastIndex).apply()
        } else {
            // 取最新的一条
            displayItem = items[0]
            // A new freshTime shows items[0] and resets last_local_index to 0; the next
            // matching bind starts from that entry.
            localPreference.edit().putString("last_fresh_time", item.freshTime).putInt("last_local_index", 0).apply()
        }
        if (displayItem != null) {
            // 播报
            if (isAudioPlayable(displayItem)) {
                if (isSpeakingEntity(displayItem)) {
                    // helper is nullable, and these !! calls throw if it is null, so callers must
                    // pass a holder.
                    helper!!.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true)
                    helper.getView<SpeakAnimView>(R.id.speak_anim).start()
                } else {
                    helper!!.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false)
                }
            } else {
                helper!!.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false)
            }
            helper.addOnClickListener(R.id.iv_logo_speak)
            val newsItemView: View = helper.itemView
            // 新闻标题
            val textTitle = newsItemView.findViewById<ChangeSizeTextview>(R.id.text_title)
            // The read state is looked up by the displayed entry's id, not the outer item's.
            if (ReadRecordUtil.isRead(displayItem.id)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textTitle.setTextAppearance(R.style.ListTitleRead)
                } else {
                    textTitle.setTextAppearance(mContext, R.style.ListTitleRead)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textTitle.setTextAppearance(R.style.ListTitleNormal)
                } else {
                    textTitle.setTextAppearance(mContext, R.style.ListTitleNormal)
                }
            }
            // 新闻标题
            helper!!.setText(R.id.text_title, displayItem.title)
            // 新闻来源
            if (displayItem.source == null || "" == displayItem.source || "null" == displayItem.source) {
                helper.setGone(R.id.left_source, false)
            } else {
                helper.setText(R.id.left_source, displayItem.source).setGone(R.id.left_source, true)
            }
            // 发表时间
            val pubTime: String? = displayItem.pubtime
            if (pubTime == null || "" == pubTime || "null" == pubTime) {
                helper.setGone(R.id.left_time, false)
            } else {
                helper.setText(R.id.left_time, TimeUtil.formatDateOrTime(pubTime)).setGone(R.id.left_time, true)
            }

            // Each bind replaces the row's listener, and the click opens the entry chosen in this
            // bind.
            helper.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    RouterUtils.openNewsList(activity, displayItem)
                }
            })
            val eventInfo = helper.getView<TextView>(R.id.eventInfo)
            val leftSource = helper.getView<TextView>(R.id.left_source)
            bindEventInfo(eventInfo, leftSource, displayItem)
        }

        // 分割线
        updateDividerVisibility(helper, item, itemPosition, R.id.view_divider)
    }
}
