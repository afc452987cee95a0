/*
 * Fills each row of the item_collection layout from a Collect4Show with its picture, title, source
 * and formatted publish time. The row's checkbox shows only while select mode is on, and it
 * mirrors the item's isSelected flag. The classify value decides which corner icon appears and
 * whether the time is shown. setSelectMode only stores the flag, so rows change only when they are
 * bound again.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.Collect4Show
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.TimeUtil

class CollectionListAdapter(var context: Context, data: List<Collect4Show>) : BaseQuickAdapter<Collect4Show, BaseViewHolder>(R.layout.item_collection, data) {

    private var selectMode = false

    override fun convert(helper: BaseViewHolder?, item: Collect4Show?) {
        // The !! operators throw a NullPointerException if the base adapter ever passes a null
        // holder or item.
        bindItem(helper!!, item!!)
    }

    protected fun bindItem(helper: BaseViewHolder, item: Collect4Show) {
        GlideHelper.loadImageWithPlaceholder(mContext, item.picture, R.drawable.placehold3_2, helper.itemView.findViewById(R.id.right_image));
        helper.itemView.findViewById<ChangeSizeTextview>(R.id.left_title).text = item.title;
        helper.itemView.findViewById<TextView>(R.id.info_source).text = item.source;
        helper.itemView.findViewById<TextView>(R.id.info_time).text = TimeUtil.formatDateOrTime(item.pubtime)
        // Every visibility below is set on both branches because row views are recycled, so a row
        // could otherwise keep the previous item's state.
        val checkBox = helper.itemView.findViewById<CheckBox>(R.id.downloadSelect)
        checkBox.visibility = if (selectMode) View.VISIBLE else View.GONE
        helper.itemView.findViewById<ImageView>(R.id.right_image).visibility = if (TextUtils.isEmpty(item.picture)) View.GONE else View.VISIBLE
        checkBox.isChecked = item.isSelected
        /* 判断文章类型 */
        if ("sp" == item.classify) {
            // Classify "sp" gets the video icon and "zb" gets the live icon; any other value hides
            // the icon.
            helper.itemView.findViewById<ImageView>(R.id.right_bottom_logo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.right_bottom_logo).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_collect));
        } else if ("zb" == item.classify) {
            helper.itemView.findViewById<ImageView>(R.id.right_bottom_logo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.right_bottom_logo).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_live_collect));
        } else {
            helper.itemView.findViewById<ImageView>(R.id.right_bottom_logo).visibility = View.GONE
        }
        // Only classify "zy" hides the time.
        if ("zy" == item.classify) {
            helper.itemView.findViewById<TextView>(R.id.info_time).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.info_time).visibility = View.VISIBLE
        }
    }

    fun setSelectMode(selectMode: Boolean) {
        // Nothing is redrawn here, so visible rows keep their old checkbox visibility until the
        // adapter is refreshed.
        this.selectMode = selectMode
    }
}
