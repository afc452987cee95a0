/*
 * Base for card-style rows whose body is a vertical RecyclerView of the parent entity's children.
 * convert sets the heading: view type 3 gets a calendar icon, and other types get a plain or
 * numbered title. It then asks the subclass for the inner adapter through createAdapter and wires
 * up its clicks. A row tap opens the child and records it as read. A tap on the audio control
 * starts reading the entry when the context is ZaoWanPaperZtActivity.
 */
package com.calbedor.bj.zxs.item.zaowanpager

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.news.newspapers.ZaoWanPaperZtActivity
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.RouterUtils

import java.util.ArrayList

abstract class ZaoWanZtBaseCardStyleItemProvider(context: Context) : ZaoWanZtBaseItemProvider(context) {

    override fun layout(): Int {
        return R.layout.item_zaowan_card_type
    }

    override fun convert(helper: BaseViewHolder, data: NewsSpecialParentListEntity, position: Int) {
        //专题标题
        if (viewType() == 1) {
            //card样式
            bindTitle(helper, R.id.tvTipTitle, position, data)
        } else if (viewType() == 3) {
            ///实时日历
            bindTitleWithIcon(helper, R.id.tvTipTitle, R.drawable.icon_calendar, data)
        } else {
            bindTitle(helper, R.id.tvTipTitle, position, data)
        }

        // A new layout manager and adapter are set on every bind, so the inner list shows the
        // itemBeans of the entity being bound.
        val rvContent = helper.itemView.findViewById<RecyclerView>(R.id.rvContent)
        //内容
        rvContent.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val ztNewsData = data.itemBeans
        val adapter = createAdapter(ztNewsData)
        rvContent.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(data, adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClicked(this, data, adapter, view, position)
        }
    }

    /**
     * Subclasses supply the inner adapter for the given children. Its positions must match indexes
     * in data.itemBeans, because both click handlers index that list.
     */
    abstract fun createAdapter(list: ArrayList<NewsSpecialChildLisEntity>): BaseQuickAdapter<*, BaseViewHolder>

    /**
     * 处理点击事件
     */
    private fun onItemClicked(data: NewsSpecialParentListEntity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            val item = data.itemBeans[position]
            val zt = item as NewsSpecialChildLisEntity
            RouterUtils.openEntity(zt)

            // The child's id is recorded as read, and only the tapped row is redrawn, not the
            // whole list.
            ReadRecordUtil.addRecord(zt.id)
            adapter.notifyItemChanged(position)
    }

    /**
     * 子项子控件点击事件
     */
    private fun onItemChildClicked(providerStyleCard: ZaoWanZtBaseCardStyleItemProvider, data: NewsSpecialParentListEntity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
        if (id == R.id.ivAudio) {
            //听读
            if (providerStyleCard.mContext is ZaoWanPaperZtActivity) {
                val activity = providerStyleCard.mContext as ZaoWanPaperZtActivity
                val entry = data.itemBeans.get(position)
                activity.speakFromEntry(entry as NewsSpecialChildLisEntity)
            }
        }
    }
}
