/*
 * Shows help topics grouped under section headings. Header rows use the title layout and topic
 * rows use the normal layout. The section base adapter sends header entries to convertHead and all
 * other entries to convert, and each of these passes the unwrapped arguments to bindHeader or
 * bindNormal. Tapping a topic row opens HelpDetailActivity with that row's bean as the "entity"
 * extra.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.api.entity.HelpListEntity
import com.api.entity.HelpListSectionEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.HelpDetailActivity

import org.jetbrains.anko.startActivity

class HelpListAdapter(val context: Context, data: MutableList<HelpListSectionEntity>) :
        BaseSectionQuickAdapter<HelpListSectionEntity, BaseViewHolder>(R.layout.item_help_list_normal, R.layout.item_help_list_title, data) {

    override fun convert(holder: BaseViewHolder?, any: HelpListSectionEntity?) {
        // Both arguments are forced non-null, so a null holder or item from the base adapter
        // throws here.
        bindNormal(holder!!, any!!)
    }

    override fun convertHead(holder: BaseViewHolder?, item: HelpListSectionEntity?) {
        bindHeader(holder!!, item!!)
    }

    protected fun bindNormal(helper: BaseViewHolder, item: HelpListSectionEntity) {
        // The section payload must be a HelpListEntity.ListBean, or this cast throws.
        val bean = item.t as HelpListEntity.ListBean
        (helper.itemView.findViewById(R.id.tv_content) as TextView).text = bean.title
        // order is compared as text with "1", so only that exact string highlights the row, and
        // "01" or null go to the else branch. Both branches set the icon visibility and the text
        // colour because rows are recycled. Without that, a highlighted row's look would carry
        // over to a plain row.
        if (bean.order == 1.toString()) {
            (helper.itemView.findViewById(R.id.iv_right_icon) as ImageView).visibility = View.VISIBLE
            (helper.itemView.findViewById(R.id.tv_content) as TextView).setTextColor(SkinCompatResources.getColor(context, R.color.color_ff0000))
        } else {

            (helper.itemView.findViewById(R.id.iv_right_icon) as ImageView).visibility = View.GONE
            (helper.itemView.findViewById(R.id.tv_content) as TextView).setTextColor(SkinCompatResources.getColor(context, R.color.text_list_title_normal_skin))
        }

        // Each bind replaces the recycled view's listener, so the click always uses this row's
        // bean.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mContext.startActivity<HelpDetailActivity>("entity" to bean)
            }

        })
    }

    protected fun bindHeader(helper: BaseViewHolder, item: HelpListSectionEntity) {
        (helper.itemView.findViewById(R.id.tv_title) as TextView).text = item.header
    }

}
