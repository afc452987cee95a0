/*
 * Binds a digital-paper card. The item's pubtime becomes a year, a zero-padded month, a day, and
 * Chinese and English month and weekday labels. A morning or evening icon is picked from hotType.
 * A list is filled with up to three numbered headline rows from the item's child list. Each row
 * opens its own news item through RouterUtils, while the header text opens one of two topic
 * activities chosen by isAIDateTopic, passing the card id. viewType and layout tie this provider
 * to cardTypePaper and its layout.
 */
package com.calbedor.bj.zxs.fragment.cardlist.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.news.newspapers.ZaoWanPaperZtActivity
import com.calbedor.bj.zxs.activity.news.newspapers2.ZaoWanPaperZtNewActivity
import com.calbedor.bj.zxs.glide.GlideHelper
import com.calbedor.bj.zxs.utils.RouterUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 数字报
 */
class InnovationCardPaperItemProvider : BaseCardNewsItemProvider() {

    /**
     * Expects pubtime as year-month-day hour:minute:second with 24-hour hours, read in the default
     * locale and time zone. This single instance is shared by every convert call on the provider.
     */
    val dateF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Holders are reused across cards, so every view is written on each call. That is why the
     * empty-pubtime branch writes empty texts and the content list is emptied before rows are
     * added.
     */
    override fun convert(helper: BaseViewHolder, data: NewsListEntity, position: Int) {
        val publishTime = data.pubtime
        if (!TextUtils.isEmpty(publishTime)) {
            val date = dateF.parse(publishTime)
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. Months below 10 gain a
            // leading zero, so 3 becomes "03", which is also the key the English month lookup
            // below matches on.
            val month = cal.get(Calendar.MONTH) + 1
            val monthString = if (month < 10) "0$month" else "$month"
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the branches below in
            // that order.
            val weekday = cal.get(Calendar.DAY_OF_WEEK)
            var weekToString = ""
            weekToString = when (weekday) {
                1 -> "星期日"
                2 -> "星期一"
                3 -> "星期二"
                4 -> "星期三"
                5 -> "星期四"
                6 -> "星期五"
                7 -> "星期六"
                else -> ""
            }
            var weekToEnglish = ""
            // The English weekday is looked up from the Chinese label rather than from the number,
            // so the two labels stay in step; an empty Chinese label gives an empty English one.
            weekToEnglish = when (weekToString) {
                "星期一" -> "Monday"
                "星期二" -> "Tuesday"
                "星期三" -> "Wednesday"
                "星期四" -> "Thursday"
                "星期五" -> "Friday"
                "星期六" -> "Saturday"
                "星期日" -> "Sunday"
                else -> ""
            }

            var monthToEnglish = ""
            // Keyed on the padded string, so month 9 becomes "09" and then September; a month
            // string without padding would fall to the empty else branch.
            monthToEnglish = when (monthString) {
                "01" -> "January"
                "02" -> "February"
                "03" -> "March"
                "04" -> "April"
                "05" -> "May"
                "06" -> "June"
                "07" -> "July"
                "08" -> "August"
                "09" -> "September"
                "10" -> "October"
                "11" -> "November"
                "12" -> "December"
                else -> ""
            }
            // Only set when pubtime is non-empty; with an empty pubtime these views are cleared
            // below.
            helper.setText(R.id.tv_year, "$year")
                .setText(R.id.tv_month, "$monthString")
                .setText(R.id.tv_month_e, "$monthToEnglish")
                .setText(R.id.tv_day, "$day")
                .setText(R.id.tv_week, "$weekToString")
                .setText(R.id.tv_week_e, "$weekToEnglish")
        } else {
            helper.setText(R.id.tv_year, "")
                .setText(R.id.tv_month, "")
                .setText(R.id.tv_month_e, "")
                .setText(R.id.tv_day, "")
                .setText(R.id.tv_week, "")
                .setText(R.id.tv_week_e, "")
        }
        val ivImg = helper.getView<ImageView>(R.id.iv_img)
        // Any hotType other than the exact morningPaper string, null included, gets the evening
        // icon. Both loads share the same placeholder.
        if ("morningPaper" == data.hotType) {
            GlideHelper.loadResourceImage(
                mContext,
                R.drawable.icon_hottype_moring,
                R.drawable.placehold3_2,
                ivImg
            )
        } else {
            GlideHelper.loadResourceImage(mContext, R.drawable.icon_hottype_night, R.drawable.placehold3_2, ivImg)
        }
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        // Emptied first because the holder may still hold rows added for a card it was bound to
        // earlier.
        llContent.removeAllViews()
        if (data.list != null) {
            for ((index, li) in data.list.withIndex()) {
                // Stops once index reaches 3, so only indices 0, 1 and 2 show, numbered 1 to 3,
                // however long the list is.
                if (index > 2) {
                    break
                }
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_innovation_card_zwpaper_item, null)
                val tvNum = view.findViewById<View>(R.id.tv_num) as TextView
                val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
                tvNum.text = "${index + 1}"
                tvTitle.text = li.title
                llContent.addView(view)
                // Each listener captures its own li, so a tap opens that headline rather than the
                // whole card.
                view.setOnClickListener { onPaperItemClick(this, li, it) }
            }
        }
        // the header text opens the paper topic page
        helper.getView<TextView>(2131298245)
            .setOnClickListener { onTopicClick(data, this, it) }
    }

    override fun viewType(): Int {
        // Uses the enum constant's ordinal, so reordering InnovationCardType changes the value
        // returned here.
        return InnovationCardType.cardTypePaper.ordinal
    }

    override fun layout(): Int {
        return R.layout.item_innovation_card_zwpaper
    }

    companion object {

        /**
         * Casts the provider's context to Activity, so rows only work when the list is hosted in
         * an Activity; a null context ends in a NullPointerException.
         */
        private fun onPaperItemClick(
            provider: InnovationCardPaperItemProvider,
            item: NewsListEntity,
            v: View
        ) {
            val mContext = provider.mContext
            if (mContext != null) {
                RouterUtils.openNewsList(mContext as Activity, item)
            } else {
                throw NullPointerException("null cannot be cast to non-null type android.app.Activity")
            }
        }

        private fun onTopicClick(
            data: NewsListEntity,
            provider: InnovationCardPaperItemProvider,
            it: View
        ) {
            val intent: Intent
            // Only the exact string "yes" opens ZaoWanPaperZtNewActivity; any other value, null
            // included, opens ZaoWanPaperZtActivity.
            if ("yes" == data.isAIDateTopic) {
                intent = Intent(provider.mContext, ZaoWanPaperZtNewActivity::class.java)
            } else {
                intent = Intent(provider.mContext, ZaoWanPaperZtActivity::class.java)
            }
            // Both topic activities receive the card's id under the "id" extra key.
            intent.putExtra("id", data.id)
            provider.mContext.startActivity(intent)
        }
    }
}
