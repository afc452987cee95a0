/*
 * Binds the poster row, view type 4. It shows the picture of the parent entity's first child. When
 * the share button is tapped, it asks BitmapUtil to build a poster bitmap from that picture. Once
 * the bitmap arrives, showPosterShareDialog writes it to a file and opens a poster share dialog
 * with an extra save-to-album entry, which it handles itself. If poster creation fails, a
 * no-network toast is shown instead.
 */
package com.calbedor.bj.zxs.item.zaowanpager

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.api.entity.NewsSpecialChildLisEntity
import com.api.entity.NewsSpecialParentListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.listener.CreateBitmapCallBack
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.MediaHelper
import com.calbedor.bj.zxs.utils.ToastUtils
import com.calbedor.bj.zxs.view.ShareDialogNew

class ZaoWanPosterProvider(mContext: Context) : ZaoWanZtBaseItemProvider(mContext) {
    override fun viewType(): Int {
        return 4
    }

    override fun layout(): Int {
        return R.layout.item_zaowan_poster_item
    }

    override fun convert(helper: BaseViewHolder, item: NewsSpecialParentListEntity, position: Int) {
        // The poster row draws only on the first child entity; later children are not read.
        val subItem = item.itemBeans[0] as NewsSpecialChildLisEntity
        val imgView = helper.getView<ImageView>(R.id.icon)
        GlideHelper.loadUrlImage(mContext, subItem.picture, imgView)
        helper.getView<TextView>(R.id.btnShare).setOnClickListener {
            val createBitmapCallBack = object : CreateBitmapCallBack {
                override fun onBitmapCreated(bitmap: Bitmap) {
                    showPosterShareDialog(bitmap, "", "")
                }
                override fun onError(platform: String) {
                    ToastUtils.showMessageRes(R.string.create_poster_no_network)
                }
            }
            // Poster creation reports back through the callback, so the dialog opens only once the
            // bitmap is ready, or the toast shows on error.
            BitmapUtil.createPosterFromImage(mContext, subItem.picture, createBitmapCallBack)
        }
    }

    fun showPosterShareDialog(bitmap: Bitmap, shareUrl: String?, shareTitle: String?) {
        // The saved file's path is passed as both the local image path and the image URL of the
        // dialog.
        val imagePath = BitmapUtil.saveBitmapToFile(AppApplication.getContext(), bitmap)
        val builder: ShareDialogNew.ShareBuilder = ShareDialogNew.ShareBuilder(mContext)
            .setImagePath(imagePath)
            .setImageUrl(imagePath)
            .setShareType(ShareDialogNew.ShareType.POSTER)
            .setUrl(shareUrl)
            .setTitle(shareTitle)
        builder.addPlatform(ShareDialogNew.SharePlatform("保存到相册", "savePic", R.drawable.poster_save_album))
        // Returning true marks the click as handled here. For the savePic entry, the dialog is
        // closed and the in-memory bitmap is saved through MediaHelper; the cast requires mContext
        // to be a FragmentActivity. Other platforms return false and are left to the dialog.
        builder.setOnShareClick { platform: String?, view: View?, dialog: ShareDialogNew? ->
            var consume = false
            if (platform == "savePic") {
                consume = true
                dialog!!.dismiss()
                MediaHelper.saveImage(
                   mContext as FragmentActivity, bitmap
                )
            }
            consume
        }
        val shareDialogNew: ShareDialogNew =
            builder
            .setCallback(object : ShareDialogNew.ShareCallback {
                override fun onStart(platform: String?): Boolean {
                    return true
                }

                override fun onCancel(platform: String?): Boolean {
                    return true
                }

                override fun onComplete(
                    platform: String?,
                    dialog: ShareDialogNew?
                ): Boolean {
                    dialog?.dismiss()
                    return true
                }

                override fun onError(platform: String?): Boolean {
                    return true
                }

            }).build()
        shareDialogNew.show2()
    }

}
