/*
 * Lists read-history entries in one flat list. Each row shows a thumbnail, title, source and
 * publish time, and a date label appears only on the first entry of each day. bindItem compares
 * the current entry's clickTimeYMD with that of the entry just before it in data. The grouping is
 * therefore only correct when same-day entries sit next to each other. A tap packs the entry's
 * fields into ContentValues and passes them to RouterUtils.routeByClassify.
 */
package com.calbedor.bj.zxs.adapter

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.api.entity.HistoryReadEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.RouterUtils
import com.calbedor.bj.zxs.utils.TimeUtil

class HistoryReadAdapter(var context: Context, data: List<HistoryReadEntity>) :
        BaseQuickAdapter<HistoryReadEntity, BaseViewHolder>(R.layout.item_history_read, data) {

    override fun convert(holder: BaseViewHolder?, any: HistoryReadEntity?) {
        bindItem(holder!!, any!!)
    }

    protected fun bindItem(helper: BaseViewHolder, item: HistoryReadEntity) {

        // The placeholder shows while the picture loads. The view is hidden further down when
        // picture is empty.
        GlideHelper.loadImageWithPlaceholder(mContext, item.picture, R.drawable.placehold3_2, helper.itemView.findViewById(R.id.right_image) as ImageView)

        var tiem = ""

        // The date is split on dashes and the second and third parts are kept, so "a-b-c" becomes
        // "b-c". If there are fewer than three parts, the error is caught and the label text stays
        // empty.
        try {
            var timel = item.clickTimeYMD.split("-")
            tiem = timel.get(1) + "-" + timel.get(2)
        } catch(e: Exception) {

        }
        // The first row has no previous entry, so it always shows its date label.
        if (helper.adapterPosition == 0) {
            (helper.itemView.findViewById(R.id.tv_date) as TextView).visibility = View.VISIBLE
        } else {
            // The label shows only when this entry's day differs from the previous entry's. For
            // example, "a-05-06" followed by "a-05-07" shows it, and two equal strings hide it.
            // Both branches set visibility because rows are recycled.
            if (!(data.get(helper.adapterPosition) as HistoryReadEntity).clickTimeYMD.equals((data.get(helper.adapterPosition - 1) as HistoryReadEntity).clickTimeYMD)) {
                (helper.itemView.findViewById(R.id.tv_date) as TextView).visibility = View.VISIBLE
            } else {
                (helper.itemView.findViewById(R.id.tv_date) as TextView).visibility = View.GONE
            }
        }

        (helper.itemView.findViewById(R.id.tv_date) as TextView).text = tiem

        (helper.itemView.findViewById(R.id.left_title) as ChangeSizeTextview).text = item.title
        (helper.itemView.findViewById(R.id.info_source) as TextView).text = item.source
        val infoTime = TimeUtil.formatDateOrTime(item.pubtime)
        (helper.itemView.findViewById(R.id.info_time) as TextView).text = infoTime
        (helper.itemView.findViewById(R.id.info_source) as TextView).visibility = if (TextUtils.isEmpty(item.source))
                                                                                      View.GONE
                                                                                  else
                                                                                      View.VISIBLE
        (helper.itemView.findViewById(R.id.info_time) as TextView).visibility = if (TextUtils.isEmpty(item.pubtime))
                                                                                    View.GONE
                                                                                else
                                                                                    View.VISIBLE
        (helper.itemView.findViewById(R.id.right_image) as ImageView).visibility = if (TextUtils.isEmpty(item.picture))
                                                                                      View.GONE
                                                                                  else
                                                                                      View.VISIBLE
        // The listener captures this row's item. Note that the "classify" key is filled from
        // item.classfy, "isLinked" from item.link and "id" from item.newsId, so the keys and the
        // entity field names differ.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val values = ContentValues()
                values.put("id", item.newsId)
                values.put("picture", item.picture)
                values.put("title", item.title)
                values.put("source", item.source)
                values.put("classify", item.classfy)
                values.put("isLinked", item.link)
                values.put("isEcns", item.isIsEcns)
                RouterUtils.routeByClassify(values)
            }
        })
    }

}
