/*
 * Binds a sectioned skin list in which view type 1 rows offer a "use" button and view type 2 rows
 * show a skin's picture, name and in-use label and open SkinPreviewActivity when tapped. Tapping
 * "use" feeds one OnDownloadListener along one of three paths: a built-in skin or an already saved
 * skin file goes straight to onComplete, and any other skin is downloaded after the storage
 * permission is granted. onComplete copies the saved file into the skin library's folder on an IO
 * thread, then loads the skin on the main thread. The adapter-wide dialog and disposable set are
 * shared by every click and released together in release().
 */
package com.calbedor.bj.zxs.adapter

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.api.downloadservice.DownloadApi
import com.api.downloadservice.OnDownloadListener
import com.api.entity.SkinShopSectionEntity
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.utils.SkinFileUtils
import com.bilibili.magicasakura.utils.SkinUtils
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.bribevan.mc.activity.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.calbedor.bj.zxs.activity.SkinPreviewActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.AnimationUtil
import com.calbedor.bj.zxs.utils.FileUtilCache
import com.calbedor.bj.zxs.utils.NetUtil
import com.calbedor.bj.zxs.utils.SkinZipUtils
import com.calbedor.bj.zxs.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.TypeCastException

/**
 * 描述：皮肤适配器
 *
 */
class SkinShopAdapter(context: Activity, sectionHeadResId: Int, data: List<SkinShopSectionEntity>?) : BaseSectionMultiItemQuickAdapter<SectionMultiEntity<*>, BaseViewHolder>(sectionHeadResId, data) {
    /**
     * 上下文
     */
    private val activity: Activity

    /**
     * 消息订阅
     */
    private val disposables = CompositeDisposable()

    /**
     * 下载进度对话框
     */
    private val dialog: Dialog

    /**
     * Registers one layout per view type, and convertItem switches on these same two numbers. The
     * loading dialog is created once here and reused by every download the adapter starts.
     */
    init {
        // 1：默认皮肤条目，2：皮肤条目
        addItemType(1, R.layout.item_skin_default)
        addItemType(2, R.layout.item_skin)
        this.activity = context
        dialog = AnimationUtil.createLoadingDialog(activity, activity.resources.getString(R.string.skin_state_downloading) + "..")
    }

    /**
     * Every row must be a SkinShopSectionEntity, because any other SectionMultiEntity makes this
     * cast throw ClassCastException.
     */
    override fun convert(helper: BaseViewHolder?, item: SectionMultiEntity<*>?) {
        convertItem(helper, item as SkinShopSectionEntity?)
    }

    override fun convertHead(helper: BaseViewHolder, item: SectionMultiEntity<*>) {
        convertHeader(helper, item as SkinShopSectionEntity?)
    }

    /**
     * 绑定 Header 数据
     *
     * @param helper Base view holder
     * @param item   section
     */
    protected fun convertHeader(helper: BaseViewHolder?, item: SkinShopSectionEntity?) {
        // A null holder binds nothing, and a null item sets the header text from a null value.
        helper?.setText(R.id.tv_skin_type, item?.header)
    }

    /**
     * 绑定条目数据
     *
     * @param helper BaseViewHolder
     * @param item   SkinShopSectionEntity
     */
    protected fun convertItem(helper: BaseViewHolder?, item: SkinShopSectionEntity?) {
        // A null holder or a view type other than 1 or 2 matches no branch, so that row is left
        // unbound.
        when (helper?.itemViewType) {
            1 -> {
                if (item == null) {
                    return
                }
                helper!!.setText(R.id.tv_default, item.t.name + activity.resources.getString(R.string.skin_default_name))
                // The button shows when no skin is applied or the applied skin is another one. For
                // example, with skin "a" applied, the row for "a" takes the else branch and shows
                // the in-use label instead.
                if (!SkinCompatManager.getInstance().isSkinApplied() || item.t.cname != SkinCompatManager.getInstance().getCurSkinName()) {
                    // In this library, setGone(id, false) hides the view and setGone(id, true)
                    // shows it, so this hides the in-use label and shows the button.
                    helper.setGone(R.id.tv_default_used, false)
                            .setGone(R.id.bt_default_use, true)
                    helper.getView<View>(R.id.bt_default_use).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // One listener serves all three paths. When onComplete is called
                            // directly, onStart never runs, so the dialog is not shown, although
                            // the chain below still dismisses it.
                            val downloadListener: OnDownloadListener = object : OnDownloadListener() {
                                override fun onData(data: ByteArray) {
                                    // Writes under saveName; the copy step below reads the same
                                    // name from SkinZipUtils.getSkinDir().
                                    SkinZipUtils.saveSkin(item.t.saveName, data)
                                }

                                override fun onStart() {
                                    dialog.show()
                                }

                                override fun onComplete() {
                                    // just(0) emits once, so the copy runs once on IO and the skin
                                    // load runs once on the main thread. A copy failure goes to
                                    // the error consumer, and normal completion dismisses the
                                    // dialog. Adding the chain to disposables lets release()
                                    // cancel it.
                                    disposables.add(Observable.just(0)
                                            .observeOn(Schedulers.io())
                                            .map(Function<Int, Unit> {
                                                // Same SkinUtils.isBuiltinSkin(cname) check as the click
                                                // handler; when it is true, no file is copied.
                                                if (!SkinUtils.isBuiltinSkin(item.t.cname)) {
                                                    // Copies the file saved by onData from SkinZipUtils'
                                                    // folder into the skin library's folder under the
                                                    // same saveName, which loadSkin then reads by that
                                                    // name.
                                                    FileUtilCache.copyFile(SkinZipUtils.getSkinDir() + File.separator + item.t.saveName, SkinFileUtils.getSkinDir(AppApplication.getInstance()) + File.separator + item.t.saveName)
                                                }
                                            })
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(Consumer<Unit?> {
                                                // Takes the skin type from
                                                // SkinUtils.getSkinType(cname), so built-in and
                                                // downloaded skins are loaded under the type
                                                // matching their cname.
                                                SkinCompatManager.getInstance().loadSkin(
                                                        item.t.saveName, item.t.cname, true, object : SkinCompatManager.SkinLoaderListener {
                                                    override fun onSuccess() {
                                                        ToastUtils.showMessage(activity.resources
                                                                .getString(R.string.skin_load_success))
                                                        // Rebinding every row runs the check in convertItem
                                                        // again, so this row switches to the in-use label
                                                        // and any previously used row shows its button
                                                        // again.
                                                        notifyDataSetChanged()
                                                    }

                                                    override fun onFailed(errMsg: String?) {
                                                        ToastUtils.showMessage(errMsg)
                                                    }

                                                    override fun onStart() {}
                                                }, SkinUtils.getSkinType(item.t.cname))
                                            }, Consumer<Throwable> {
                                                dialog.dismiss()
                                                ToastUtils.showMessage(
                                                        activity.resources.getString(R.string.skin_download_error))
                                            }, Action { dialog.dismiss() }))
                                }

                                // Download failures only dismiss the dialog and notify the user,
                                // and no file copy or skin load is attempted.
                                override fun onError(e: Throwable) {
                                    dialog.dismiss()
                                    ToastUtils.showMessage(activity.resources.getString(R.string.skin_download_error))
                                }
                            }
                            //判断是否下载
                            if (!SkinUtils.isBuiltinSkin(item.t.cname)) { //是否本地存在
                                // Checked before the network, so a skin saved earlier is applied
                                // even while offline.
                                if (SkinZipUtils.isSkinExists(item.t.saveName)) {
                                    downloadListener.onComplete()
                                } else if (NetUtil.getNetworkType(activity) == 0) { // 0 表示无网络
                                    ToastUtils.showMessage(activity.resources.getString(R.string.skin_download_error_no_net))
                                } else {
                                    // mContext must be a FragmentActivity for RxPermissions,
                                    // otherwise this cast throws ClassCastException.
                                    val rxPermissions = RxPermissions(mContext as FragmentActivity)
                                    rxPermissions
                                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(Consumer { granted: Boolean ->
                                                if (granted) {
                                                    // The download starts only after the permission is
                                                    // granted, because onData writes the skin to
                                                    // storage.
                                                    DownloadApi(item.t.url, downloadListener).startDownload()
                                                } else {
                                                    ToastUtils.showMessage(mContext.resources
                                                            .getString(R.string.skin_download_error_no_permission))
                                                }
                                            }, Consumer<Throwable> { e: Throwable? ->

                                            })
                                }
                            } else {
                                downloadListener.onComplete()
                            }
                        }
                    })
                } else {
                    // This row's skin is the current one, so the label is shown and the button is
                    // hidden.
                    helper.setGone(R.id.tv_default_used, true)
                            .setGone(R.id.bt_default_use, false)
                }
            }
            2 -> {
                // A null item throws here instead of binding an empty row.
                val config = item?.t
                        ?: throw TypeCastException("null cannot be cast to non-null type com.api.entity.SkinInfoEntity")
                val picture = config.picture
                // The image is loaded without cache, with default_skin_shop as the placeholder.
                // The in-use label below is visible only when this row's cname equals the current
                // skin name.
                GlideHelper.loadImageNoCache(activity, picture, R.drawable.default_skin_shop, helper!!.itemView.findViewById<View>(R.id.iv_skin_icon) as ImageView)
                (helper.itemView.findViewById<View>(R.id.tv_skin_name) as TextView?)!!.text = config.name
                (helper.itemView.findViewById<View>(R.id.tv_skin_used) as TextView?)!!
                        .visibility = if (SkinCompatManager.getInstance().getCurSkinName() != config.cname) View.GONE else View.VISIBLE
                // Tapping the row opens the preview screen with this row's SkinInfoEntity and does
                // not apply the skin itself.
                helper.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        SkinPreviewActivity.start(activity, config)
                    }
                })
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // After dispose, the set disposes any chain added later at once, so this is only for when
        // the list is finished. It also cancels a pending copy or skin load.
        disposables.dispose()
        dialog.dismiss()
    }
}
