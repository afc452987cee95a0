/*
 * Binds one news-list row: a rounded thumbnail, a title whose style depends on whether the entry
 * was read before, and a description block. convert runs for each row bound and looks its views up
 * by id every time, so the layout from layout() must contain each of those ids.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.adapter.NewsListAdapter

/**
 * description: 东西问的样式
 */

open class DxwQuestionItemProvider(activity: Activity) : BaseNewsItemProvider(activity) {

    var activity: Activity = activity

    override fun layout(): Int {
        return R.layout.item_dxw_question
    }

    override fun convert(
        helper: BaseViewHolder,
        data: NewsListEntity,
        position: Int
    ) {
        // The placeholder shows until the image loads; 10 is the corner radius handed to
        // GlideHelper.
        GlideHelper.loadRoundImage(
            mContext, data.appImgSearch, R.drawable.placehold3_2,
            helper.itemView.findViewById<ImageView>(R.id.iv_image), 10
        )
        val listTitle = helper.itemView.findViewById<ChangeSizeTextview>(R.id.tv_title)
        listTitle.text = data.title
        //已读未读
        if (ReadRecordUtil.isRead(data.id)) {
            // From API 23 the context-free setTextAppearance is used; older versions only have the
            // overload that takes a context.
            if (Build.VERSION.SDK_INT >= 23) {
                listTitle.setTextAppearance(R.style.ListTitleRead)
            } else {
                listTitle.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                listTitle.setTextAppearance(R.style.ListTitleNormal)
            } else {
                listTitle.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_desc).text = data.description
        // TextUtils.isEmpty is true for both null and "", so the whole answer container is hidden
        // for either.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_dxw_item_answer)
            .setVisibility(if (TextUtils.isEmpty(data.description)) View.GONE else View.VISIBLE)
    }

    override fun viewType(): Int {
        // The adapter's type for this row; the video provider uses 39, so the two differ.
        return 38
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected open fun getAdapter(): NewsListAdapter? {
        return null
    }
}
