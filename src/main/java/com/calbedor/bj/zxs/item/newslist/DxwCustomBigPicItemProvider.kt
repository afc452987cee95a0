/*
 * Binds a big-picture news row. It loads the image, styles the title by whether the item was read,
 * shows or hides the time, source and description lines, and sets up the listen-to-news icon or
 * its playing animation. The row registers under view type 37. getAdapter returns null here, and
 * the card-style subclass overrides it.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.ResizableImageView
import com.calbedor.bj.zxs.view.SpeakAnimView
import com.calbedor.bj.zxs.adapter.NewsListAdapter

open class DxwCustomBigPicItemProvider(activity: Activity): BaseNewsItemProvider(activity) {

    var activity:Activity = activity

    override fun layout(): Int {
        return R.layout.item_dxw_custom_big_pic
    }

    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {

        //获取大图
        //图片
        val photo = if (TextUtils.isEmpty(data.appImgSearch)) {
            data!!.picture
        } else {
            data!!.appImgSearch
        }
        GlideHelper.loadUrlImage(mContext, photo, helper.itemView.findViewById<ResizableImageView>(R.id.rv_image))

        val p = helper.getView<ChangeSizeTextview>(R.id.tv_title)
        p.text = data.title
        //标题颜色判断
        if (ReadRecordUtil.isRead(data.id)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                p.setTextAppearance(R.style.ListTitleRead)
            } else {
                p.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                p.setTextAppearance(R.style.ListTitleNormal)
            } else {
                p.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }


        val pubtime: String? = data.pubtime
        // pubtime counts as missing when it is null, empty or the literal text "null". In
        // BaseViewHolder, setGone(id, true) makes the view visible and false hides it.
        if (pubtime != null && "" != pubtime && "null" != pubtime) {
            //如果pubtime不为空
            helper.setText(
                R.id.tv_time,
                TimeUtil.formatDateOrTime(pubtime)
            ).setGone(R.id.tv_time, true)
        } else {
            helper.setGone(R.id.tv_time, false)
        }

        //来源
        if (null == data.source || "" == data.source || "null" == data.source || data.isEcns) {
            helper.setGone(R.id.tv_source, false)
        } else {
            helper.setGone(R.id.tv_source, true).setText(R.id.tv_source, data.source)
        }


        // 听新闻，讲新闻
        helper.addOnClickListener(R.id.iv_logo_speak)
        // There are three states. A playable item that is currently speaking hides the icon and
        // starts the animation. A playable item that is not speaking shows only the icon. An item
        // that is not playable hides both. The icon's click is registered in every case.
        if (isAudioPlayable(data)) {
            if (isSpeakingEntity(data)) {
                helper.setGone(R.id.iv_logo_speak, false).setGone(
                    R.id.speak_anim,
                    true
                )
                helper.getView<SpeakAnimView>(R.id.speak_anim).start()
            } else {
                helper.setGone(R.id.iv_logo_speak, true).setGone(
                    R.id.speak_anim,
                    false
                )
            }
        } else {
            helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false)
        }

        // The whole description container is hidden when the text is empty, so no blank caption
        // strip remains.
        if (TextUtils.isEmpty(data.description)) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_description).setVisibility(View.GONE)

        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_description).setVisibility(View.VISIBLE)
            val tv_pic_desc  = helper.itemView.findViewById<TextView>(R.id.tv_pic_desc)
            tv_pic_desc.text = data.description
        }

    }

    override fun viewType(): Int {
        return 37
    }

    /**
     * The list adapter of the row; the card-style subclass returns the one it was built with.
     */
    protected open fun getAdapter(): NewsListAdapter? {
        return null
    }
}
