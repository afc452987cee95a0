/*
 * Shared base for the rows of this pager. It keeps the context each provider binds with and offers
 * two ways to fill a heading TextView from the parent entity's colname. bindTitleWithIcon sets the
 * text with a 20dp icon on its left. bindTitle hides the view when colname is empty, and can add a
 * red ordinal prefix.
 */
package com.calbedor.bj.zxs.item.zaowanpager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.calbedor.bj.zxs.utils.UIUtils

abstract class ZaoWanZtBaseItemProvider(context: Context) : BaseItemProvider<NewsSpecialParentListEntity, BaseViewHolder>() {
    lateinit var mContext: Context

    init {
        mContext = context
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindTitleWithIcon(
        helper: BaseViewHolder, viewId: Int, @DrawableRes drawable: Int,
        data: NewsSpecialParentListEntity
    ) {
        val drawable =
            helper.itemView.resources.getDrawable(drawable, null)
        val size = UIUtils.dip2px(helper.itemView.context, 20F)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so a 20dp square is
        // set first.
        drawable.setBounds(0, 0, size, size)
        val titleView = helper.getView<TextView>(viewId)
        titleView.text = data.colname
        titleView.setCompoundDrawables(drawable, null, null, null)
        titleView.compoundDrawablePadding = UIUtils.dip2px(helper.itemView.context, 8F)
    }

    fun bindTitle(helper: BaseViewHolder, viewId: Int, position: Int, data: NewsSpecialParentListEntity) {
        if (TextUtils.isEmpty(data.colname)) {
            helper.setGone(viewId, false)
        } else {
            helper.setGone(viewId, true)
            // A prefix of -1 means no ordinal; otherwise the ordinal is shown one-based. For
            // example, prefix 2 gives "NO3  title", and the red span runs from 0 to 1+2=3,
            // covering "NO3"; prefix 9 gives "NO10" with the span ending at 4.
            if (data.colnamePositonPrefix != -1) {
                val string = "NO${data.colnamePositonPrefix + 1}  ${data.colname}"
                val colname = SpannableString(string)
                colname.setSpan(ForegroundColorSpan(Color.RED), 0, (data.colnamePositonPrefix + 1).toString().length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(viewId, colname)
            } else {
                helper.setText(viewId, data.colname)
            }
        }
    }
}
