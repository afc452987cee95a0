/*
 * Binds each UploadEntityInfo to a list cell. An item with type -1 is drawn as an add-image cell.
 * Any other item shows its media through Glide, with a close button and an upload-status label.
 * Close-button taps are registered as child clicks, so they reach the adapter's child-click
 * listener rather than the row click.
 */
package com.calbedor.bj.zxs.activity.globalshoot.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.globalshoot.UploadEntityInfo

class FileUploadAdapter :
    BaseQuickAdapter<UploadEntityInfo, BaseViewHolder>(R.layout.fill_info_rv_item) {
    override fun convert(helper: BaseViewHolder, item: UploadEntityInfo) {
        val iv = helper.getView<ImageView>(R.id.iv)
        // This is registered on every row, including the type -1 cell, where the button is then
        // hidden.
        helper.addOnClickListener(R.id.iv_close)
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        val iProgressBar = helper.getView<ProgressBar>(R.id.progressBar)
        // The add icon follows the skin's night mode. Close, video marker, label and progress bar
        // are all hidden for this cell.
        if (item.type == -1) {
            helper.setVisible(R.id.iv_close, false)
            helper.setVisible(R.id.iv_video, false)
            if (SkinCompatManager.getInstance().isInNightMode()) {
                iv.setImageResource(R.drawable.night_icon_add_img)
            } else {
                iv.setImageResource(R.drawable.icon_add_img)
            }
            tvProgress.visibility = View.GONE
            iProgressBar.visibility = View.GONE
        } else {
            helper.setVisible(R.id.iv_close, true)
            // A null meidia passes a null path to Glide.
            Glide.with(helper.itemView)
                .load(item.meidia?.path)
                .into(iv)
            // The progress bar is hidden in both branches. Only a successful upload makes the
            // status text visible.
            if (item.isUploadSuccess) {
                tvProgress.visibility = View.VISIBLE
                tvProgress.text = "上传成功"
                iProgressBar.visibility = View.GONE
            } else {
                tvProgress.visibility = View.GONE
                iProgressBar.visibility = View.GONE
            }
            // The video marker is shown only for type 1 and hidden for every other type.
            if (item.type != 1) {
                helper.getView<ImageView>(R.id.iv_video).visibility = View.GONE
            } else {
                helper.getView<ImageView>(R.id.iv_video).visibility = View.VISIBLE
            }
        }
    }
}
