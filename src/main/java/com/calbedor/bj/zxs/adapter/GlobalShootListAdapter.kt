/*
 * Binds each video entity into a card: a thumbnail whose height follows the entity's picture
 * ratio, the title, and the photographer's avatar, with a default head placeholder, and nickname.
 */
package com.calbedor.bj.zxs.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.entity.VidListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideApp
import com.calbedor.bj.zxs.glide.GlideHelper

open class GlobalShootListAdapter : BaseQuickAdapter<VidListEntity, BaseViewHolder>(R.layout.item_globalshoot) {
    override fun convert(holder: BaseViewHolder, entity: VidListEntity) {
        val pivThumb = holder.itemView.findViewById<ImageView>(R.id.ivThumb)
        val ptvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        val ivHeader = holder.itemView.findViewById<ImageView>(R.id.ivHeader)
        val tvNick = holder.itemView.findViewById<TextView>(R.id.tvNick)
        val ratio = entity.pictureRatio
        val params = pivThumb.layoutParams as ConstraintLayout.LayoutParams
        // "H,ratio:1" makes the height derive from the width: with pictureRatio 1.5 and a
        // 300px-wide thumbnail, the height becomes 200px.
        params.dimensionRatio = "H,$ratio:1"
        // Assigning the params back makes the view pick up the new ratio.
        pivThumb.layoutParams = params
        GlideApp.with(mContext).load(entity.picture).into(pivThumb)
        ptvTitle.text = entity.title
        GlideHelper.loadImageWithPlaceholder(mContext, entity.grapherImg, R.drawable.minehead, ivHeader)
        tvNick.text = entity.grapherName
    }
}
