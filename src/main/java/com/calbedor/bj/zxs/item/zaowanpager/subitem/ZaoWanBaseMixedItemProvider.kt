/*
 * Shared base for the ZaoWan sub-item providers that bind NewsSpecialChildLisEntity rows in a
 * multi-type list. Each subclass's convert calls applyTitleStyle to choose a read or unread title
 * style, and calls updateDividerVisibility to hide the divider on the last row. The adapter
 * reference is the only state here. It can be replaced after construction, and the divider check
 * reads it.
 */
package com.calbedor.bj.zxs.item.zaowanpager.subitem

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import com.api.entity.NewsSpecialChildLisEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.item.zaowanpager.ZaoWanSubItemMultipleProvider
import com.calbedor.bj.zxs.utils.ReadRecordUtil

abstract class ZaoWanBaseMixedItemProvider(mContext: Context, private var adapter: ZaoWanSubItemMultipleProvider?) : BaseItemProvider<NewsSpecialChildLisEntity, BaseViewHolder>() {
    /**
     * 根据当前是否已经被阅读过确定标题的最终的颜色
     */
    fun applyTitleStyle(titleTv: TextView, item: NewsSpecialChildLisEntity) {
        if (ReadRecordUtil.isRead(item.id)) {
            // API 23 added the context-free setTextAppearance, so older releases take the
            // two-argument form with a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleTv.setTextAppearance(R.style.ListTitleRead)
            } else {
                titleTv.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleTv.setTextAppearance(R.style.ListTitleNormal)
            } else {
                titleTv.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }
    }

    fun getAdapter(): ZaoWanSubItemMultipleProvider? {
        return adapter
    }

    fun setAdapter(mAdapter: ZaoWanSubItemMultipleProvider?) {
        this.adapter = mAdapter
    }

    fun updateDividerVisibility(helper: BaseViewHolder, v: View?) {
        if (adapter == null) {
            return
        }
        if (v != null) {
            val adapterPosition = helper.adapterPosition

            // Hides the divider only on the final row. With 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE. With no adapter or no divider view, nothing changes.
            if (adapterPosition == adapter!!.data.size - 1) {
                v.visibility = View.GONE
            } else {
                v.visibility = View.VISIBLE
            }
        }
    }
}
