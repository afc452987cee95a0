/*
 * Binds each news item into a row showing the title, source plus formatted time, an optional
 * picture and a speak icon. With a picture, the description's position is chosen after layout by
 * comparing the text heights with the image height. Without one, the description goes straight
 * under the title. Only the item whose id matches TextSpeechManager's current entity while
 * playState is "0" is highlighted and animated.
 */
package com.calbedor.bj.zxs.activity.airesult

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.SpeakAnimView

class NewsCastingAdapter : BaseQuickAdapter<NewsListEntity, BaseViewHolder>(R.layout.item_news_casting) {

    /**
     * Runs on every bind, including recycled holders, so both speak branches set visibility,
     * animation and title color explicitly.
     */
    override fun convert(holder: BaseViewHolder, item: NewsListEntity) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        val speakAnim = holder.getView<SpeakAnimView>(R.id.speak_anim)
        val ivLogoSpeak = holder.getView<ImageView>(R.id.iv_logo_speak)

        // setGone(false) hides the image view; true shows it and loads the picture with a
        // placeholder.
        if (TextUtils.isEmpty(item.picture)) {
            holder.setGone(R.id.iv_pic, false)
        } else {
            holder.setGone(R.id.iv_pic, true)
            GlideHelper.loadImageWithPlaceholder(mContext, item.picture, R.drawable.placehold3_2, ivPic)
        }

        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_channel_name, item.source + " " + TimeUtil.formatDateOrTime(item.pubtime))

        // Sends speak-icon taps to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_logo_speak)

        // Measured heights exist only after layout, so the picture case is deferred; the text-only
        // case sets its constraints at once.
        if (!TextUtils.isEmpty(item.picture)) {
            val itemView = holder.itemView
            scheduleTitleLayout(itemView)
        } else {
            val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)
            val desView = holder.itemView.findViewById<TextView>(R.id.tv_channel_name)

            val desLp = desView.layoutParams as ConstraintLayout.LayoutParams
            desLp.topToBottom = R.id.tv_title
            desLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            desLp.topMargin = dpToPx(18)
        }

        val speakContentEntity = TextSpeechManager.currentEntity
        val id = speakContentEntity?.id

        // A null currentEntity gives a null id, which fails the match for any item with a non-null
        // id.
        if (TextSpeechManager.playState == "0" && id == item.id) {
            holder.setTextColor(R.id.tv_title, Color.parseColor("#DD5852"))
            speakAnim.visibility = View.VISIBLE
            ivLogoSpeak.visibility = View.GONE
            speakAnim.start()
        } else {
            speakAnim.visibility = View.GONE
            ivLogoSpeak.visibility = View.VISIBLE
            // Stopping here keeps a recycled holder from carrying over an animation from an item
            // bound earlier.
            speakAnim.stop()
            holder.setTextColor(
                R.id.tv_title,
                SkinCompatResources.getColor(mContext, R.color.d_333333_n_666666_skin)
            )
        }

    }

    private fun scheduleTitleLayout(itemView: View) {
        val ivPic = itemView.findViewById<ImageView>(R.id.iv_pic)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val desView = itemView.findViewById<TextView>(R.id.tv_channel_name)

        // 布局完成后再测量高度
        ivPic.post { layoutTitleBelowImage(ivPic, titleView, desView, this) }
    }

    /**
     * Scales by the system display density, so 18 dp at density 2.0 gives 36 px; toInt drops any
     * fraction.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    companion object {

        // Takes the adapter only to reach its private dpToPx. At density 2, a 120 px title and 30
        // px description give 120+30+36 = 186 px. Against a 160 px image, the description sits 36
        // px below the title. Against a 200 px image, it is bottom-aligned to the image with no
        // margin.
        private fun layoutTitleBelowImage(
            ivPic: ImageView,
            titleView: TextView,
            desView: TextView,
            adapter: NewsCastingAdapter
        ) {
            val imageHeight = ivPic.height
            val titleAndDesHeight =
                titleView.height + desView.height + adapter.dpToPx(18)

            val desLp = desView.layoutParams as ConstraintLayout.LayoutParams
            if (titleAndDesHeight > imageHeight) {
                desLp.topToBottom = R.id.tv_title
                desLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                desLp.topMargin = adapter.dpToPx(18)
            } else {
                desLp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                desLp.bottomToBottom = R.id.iv_pic
                desLp.topMargin = 0
            }
            desView.layoutParams = desLp
        }
    }
}
