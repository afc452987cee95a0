/*
 * Binds each hot-news search row: a fixed-size cover image, a title led by a rank badge, read or
 * unread title styling, a speech indicator, the date and the source. The badge draws the 1-based
 * position as a styled spannable into a TextDrawable. That drawable becomes a bitmap, which an
 * image span places over the title's first character. Speech state comes from TextSpeechManager's
 * current id and play state, and read state comes from ReadRecordUtil. The speak icon is a child
 * click target, so the host handles playback taps.
 */
package com.calbedor.bj.zxs.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import com.api.entity.NewsListEntity
import com.bilibili.magicasakura.sizechange.ChangeSizeTextview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.presenter.TextSpeechManager
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.ScreenUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.MyImageSpan
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan
import com.calbedor.bj.zxs.view.SpeakAnimView
import com.calbedor.bj.zxs.view.TextDrawable

class SearchPageHotNewsItemAdapter(data: List<NewsListEntity>) : BaseQuickAdapter<NewsListEntity, BaseViewHolder>(R.layout.layout_search_page_hot_news_item, data) {
    public override fun convert(helper: BaseViewHolder, item: NewsListEntity) {
        bindItem(helper,item)
    }
    protected fun bindItem(helper: BaseViewHolder, item: NewsListEntity) {
        val logudate = item.pubtime
        val ivLogo = helper!!.getView<View>(R.id.left_image) as ImageView

        //固定封面图比例
        val imgLayoutParams = ivLogo.getLayoutParams()
        // Width and height come from ScreenUtil rather than from the loaded picture, so every
        // cover keeps the same list size.
        imgLayoutParams.width = ScreenUtil.getListImageWidth()
        imgLayoutParams.height = ScreenUtil.getListImageHeight()

        ivLogo.setLayoutParams(imgLayoutParams)
        // The rank text is position plus one, so position 0 shows "1" and position 9 shows "10",
        // which is two characters long.
        val textSpanned: Spannable = SpannableString((helper.adapterPosition + 1).toString())
        // Positions 0, 1 and 2 each get their own background color and every later rank shares
        // one. The text color is always white.
        textSpanned.setSpan(
                if (helper.adapterPosition==0) {
                    RoundBackgroundColorSpan(Color.parseColor("#E10000"), Color.WHITE)
                } else if(helper.adapterPosition==1){
                    RoundBackgroundColorSpan(Color.parseColor("#FF6300"), Color.WHITE)
                } else if(helper.adapterPosition==2){
                    RoundBackgroundColorSpan(Color.parseColor("#FFBE00"), Color.WHITE)
                } else{
                    RoundBackgroundColorSpan(Color.parseColor("#C5C5C5"), Color.WHITE)
                }
                , 0, (helper.adapterPosition + 1).toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The true flag makes 12 a dp size rather than raw pixels.
        textSpanned.setSpan(AbsoluteSizeSpan(12,true), 0, (helper.adapterPosition + 1).toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        val background: Drawable = TextDrawable(mContext)
        (background as TextDrawable).setText(textSpanned)
        val bitmap = BitmapUtil.drawableToBitmap(background)
        val imageSpan = MyImageSpan(mContext, bitmap)
        // The first of the two leading spaces is covered by the badge image span over range 0 to
        // 1. The second separates the badge from the title.
        val spanString = SpannableString("  "+item.title);
        spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        helper.setText(R.id.left_title, spanString)

        val tvTitle = helper.getView<View>(R.id.left_title) as ChangeSizeTextview
        // API 23 and up use the one-argument setTextAppearance, and older versions use the
        // overload that takes a context.
        if (ReadRecordUtil.isRead(item.id)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle!!.setTextAppearance(R.style.ListTitleRead)
            } else {
                (tvTitle!!.setTextAppearance(mContext, R.style.ListTitleRead))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle!!.setTextAppearance(R.style.ListTitleNormal)
            } else {
                (tvTitle!!.setTextAppearance(mContext, R.style.ListTitleNormal))
            }
        }
        helper.addOnClickListener(R.id.iv_logo_speak)
        // There are three states. A speaking item hides the icon and shows and starts the
        // animation. Speakable but idle shows the icon and hides the animation. No speech content
        // hides both.
        if (hasSpeechContent(item)) {
            if (isSpeakingItem(item)) {
                helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true)
                val anim = helper.getView<View>(R.id.speak_anim) as SpeakAnimView
                anim.start()
            } else {
                helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false)
            }
        } else {
            helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, false)
        }
        // pubtime must be non-null, non-empty and not the literal "null". isEcns items use the
        // month-abbreviation-day format, and all others use formatDateOrTime.
        if (logudate != null && "" != logudate && "null" != logudate) {
            helper.setText(R.id.tv_date, if (item.isEcns) TimeUtil.formatMonthAbbrevDay(logudate) else TimeUtil.formatDateOrTime(logudate)).setGone(R.id.tv_date, true)
        } else {
            helper.setGone(R.id.tv_date, false)
        }
        val pic = item.picture
        GlideHelper.loadImageWithPlaceholder(mContext, pic, R.drawable.placehold3_2, ivLogo)

        // The source shows only when it passes the same three checks and the item is not isEcns.
        if (item.source != null && "" != item.source && "null" != item.source && !item.isEcns) {
            helper.setGone(R.id.tv_source, true).setText(R.id.tv_source, item.source)
        } else {
            helper.setGone(R.id.tv_source, false)
        }
    }
    /**
     * 是否显示语音播放标志
     */
    fun hasSpeechContent(item: NewsListEntity): Boolean {
        // && binds tighter than ||. The result is true when audioUrl is non-empty, or when content
        // is non-empty and textFont equals THEME_JIAN.
        return !StringUtil.isEmpty(item.audioUrl) || !StringUtil.isEmpty(item.content) && AppConstant.THEME_JIAN == AppApplication.textFont
    }

    /**
     * 是否为正在朗读的item
     */
    fun isSpeakingItem(item: NewsListEntity): Boolean {
        // The infix and evaluates both sides. The item counts as speaking only when its id matches
        // currentId and playState is the string "0".
        return (TextSpeechManager.currentId == item.id) and (TextSpeechManager.playState == "0")
    }
}
