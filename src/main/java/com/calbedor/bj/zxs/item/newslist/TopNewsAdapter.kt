/*
 * Binds news entities into a top-news list row that shows the title, the source with its publish
 * time, and an optional title-style icon. convert picks the read or unread title style, fills the
 * text views, and then calls bindTitle. bindTitle either hands off to highlightSearchTitle when
 * the entity carries search text, or puts a logo badge before the title as an image span.
 * bindTitleStyle then shows or hides the icon. The channel property is read at each bind and
 * passed through to the icon lookup.
 */
package com.calbedor.bj.zxs.item.newslist

import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.api.entity.NewsListEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.utils.BitmapUtil
import com.calbedor.bj.zxs.utils.LogoUtils
import com.calbedor.bj.zxs.utils.ReadRecordUtil
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.utils.TimeUtil
import com.calbedor.bj.zxs.view.MyImageSpan
import com.calbedor.bj.zxs.view.RoundBackgroundColorSpan
import com.calbedor.bj.zxs.view.TextDrawable
import java.util.regex.Pattern

/**
 * channel is a var that is read on every convert, so changing it only affects rows bound after the
 * change.
 */
class TopNewsAdapter(var channel: String?) : BaseQuickAdapter<NewsListEntity, BaseViewHolder>(R.layout.item_news_top_dlf_news) {

    override fun convert(helper: BaseViewHolder, item: NewsListEntity) {
        val textView = helper.getView<TextView>(R.id.tv_title)
        // Both branches set a style because row views are recycled, and a row that was styled as
        // read must be reset when it shows an unread item.
        if (ReadRecordUtil.isRead(item.getId())) {
            // The single-argument setTextAppearance exists from API 23, and older devices need the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.ListTitleRead)
            } else {
                textView.setTextAppearance(mContext, R.style.ListTitleRead)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.ListTitleNormal)
            } else {
                textView.setTextAppearance(mContext, R.style.ListTitleNormal)
            }
        }

        // The formatted time is appended after the source, separated by one space.
        val pubtime = TimeUtil.formatDateOrTime(item.getPubtime())

        // The plain title set here is replaced by bindTitle on the next line with a spanned
        // version, or the view is hidden when the title is empty.
        helper.setText(R.id.tv_title, item.getTitle())
            .setText(R.id.tv_source_and_time, item.getSource() + " " + pubtime)
        // isDlf is false here, so bindTitle reads titleLogo and title rather than the dlf fields.
        bindTitle(helper, item, R.id.tv_title, false)
        //bind titleStyle
        val titleStyle = helper.getView<View>(R.id.info_titleStyle) as ImageView
        bindTitleStyle(titleStyle, item.getTitleStyle(), channel)
    }

    /**
     * The icon is visible only when url is non-empty and LogoUtils returns a drawable; every other
     * case sets GONE, so a recycled row keeps no stale icon.
     */
    protected fun bindTitleStyle(img: ImageView, url: String?, mChannel: String?) {
        if (!StringUtil.isNull(url)) {
            img.visibility = View.VISIBLE
            val drawable = LogoUtils.getListItemDrawable(mContext, url, mChannel)
            if (drawable != null) {
                img.setImageDrawable(drawable)
            } else {
                img.visibility = View.GONE
            }
        } else {
            img.visibility = View.GONE
        }
    }

    /**
     * Marks each search word in red inside one of three title forms: the title with a dlfLogoTxt
     * prefix, with a "label_colour" titleLogo prefix, or the bare title. Matching uses indexOf, so
     * it is case-sensitive, and an empty searchTxt returns without touching the view.
     */
    fun highlightSearchTitle(helper: BaseViewHolder, entity: NewsListEntity, titleStr: String, titleResId: Int) {
        val searchTxt = entity.searchTxt
        val dlfLogoTxt = entity.dlfLogoTxt
        val logoTxt = entity.titleLogo


        var searchTxt2 = searchTxt
        if (TextUtils.isEmpty(searchTxt2)) {
            return
        }
        //处理一下特殊符号
        val p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")

        // Example: " foo,bar   baz " collapses to " foo,bar baz ", trims to "foo,bar baz", loses
        // punctuation as "foobar baz", and splits into ["foobar", "baz"]; punctuation is stripped
        // before splitting, so words joined by a comma merge.
        searchTxt2 = searchTxt2.replace("""\s{1,}""".toRegex(), " ")
        searchTxt2 = searchTxt2.trim { it <= ' ' }
        searchTxt2 = p.matcher(searchTxt2).replaceAll("")
        // Removing punctuation can leave two spaces in a row, for example "a , b" becomes "a  b".
        // That yields an empty word, and the isEmpty checks below skip it.
        val searchTxts = searchTxt2.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (!StringUtil.isNull(dlfLogoTxt)) {
            // The search runs over prefix plus title, so a word that appears in the prefix text is
            // highlighted as well.
            val builder = SpannableStringBuilder(dlfLogoTxt + titleStr)
            for (temp in searchTxts) {
                if (!TextUtils.isEmpty(temp)) {
                    // Each new search starts at the end of the previous match, so overlapping hits
                    // are not marked separately; "aa" in "aaa" marks only indices 0 to 2.
                    var index = builder.toString().indexOf(temp, 0)
                    while (index != -1) {
                        if (index + temp.length <= builder.toString().length) {
                            builder.setSpan(ForegroundColorSpan(Color.RED), index, index + temp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                        index = builder.toString().indexOf(temp, index + temp.length)
                    }
                }
            }
            val foregroundColorSpan2 = RoundBackgroundColorSpan(mContext.resources.getColor(cn.jzvd.R.color.color_d8413a), mContext.resources.getColor(R.color.white))
            // The prefix gets a 14dp size and a rounded background span, and these are added after
            // the red highlights.
            builder.setSpan(AbsoluteSizeSpan(14, true), 0, dlfLogoTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(foregroundColorSpan2, 0, dlfLogoTxt.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) //实现背景色，
            helper.setText(titleResId, builder)

            return
        }

        // A titleLogo without "_" falls through to the plain-title highlighting below, and so does
        // an empty one.
        if (!StringUtil.isNull(logoTxt)) {
            if (logoTxt.contains("_")) {
                // The logo is read as "label_colour": the label is shown, and the colour word
                // picks the background.
                val temps = logoTxt.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val logoTxt1 = temps[0]
                val logoTxt2 = temps[1]
                // This branch builds its text from entity.title, not titleStr, with the label and
                // one space in front.
                val string = SpannableString("$logoTxt1 " + entity.title)
                for (temp in searchTxts) {
                    if (!TextUtils.isEmpty(temp)) {
                        var index = string.toString().indexOf(temp, 0)
                        while (index != -1) {
                            if (index + temp.length <= string.toString().length) {
                                string.setSpan(ForegroundColorSpan(Color.RED), index, index + temp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            }
                            index = string.toString().indexOf(temp, index + temp.length)
                        }
                    }
                }
                var foregroundColorSpan: RoundBackgroundColorSpan? = null
                // "红色" (red) gives a light-red background with red text, and "灰色" (grey) gives
                // grey with white text.
                if (logoTxt2 == "红色") {
                    foregroundColorSpan = RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"))

                } else if (logoTxt2 == "灰色") {
                    foregroundColorSpan = RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.parseColor("#ffffff"))

                }
                string.setSpan(foregroundColorSpan, 0, logoTxt1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // The label here is 12dp, smaller than the 14dp used for the dlf prefix above.
                string.setSpan(AbsoluteSizeSpan(12, true), 0, logoTxt1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                helper.getView<TextView>(titleResId).text = string
                return
            }
        }
        //bind title
        val builder = SpannableStringBuilder(titleStr)
        for (temp in searchTxts) {
            if (!TextUtils.isEmpty(temp)) {
                var index = builder.toString().indexOf(temp, 0)
                while (index != -1) {
                    if (index + temp.length <= builder.toString().length) {
                        builder.setSpan(ForegroundColorSpan(Color.RED), index, index + temp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    index = builder.toString().indexOf(temp, index + temp.length)
                }
            }
        }
        helper.getView<TextView>(titleResId).text = builder
    }

    /**
     * Hides the title view when the title is empty; setGone(id, visible) in this adapter library
     * shows the view only when visible is true.
     */
    protected fun bindTitle(helper: BaseViewHolder, item: NewsListEntity, titleResId: Int, isDlf: Boolean) {
        val logoTxt = if (isDlf) item.getDlfLogo() else item.getTitleLogo()
        val title = if (isDlf) item.dlfTitle else item.title
        if (TextUtils.isEmpty(title)) {
            helper.setGone(titleResId, false)
        } else {
            helper.setGone(titleResId, true)
            // Search highlighting takes precedence, so a row with search text never gets the
            // image-span badge built below.
            if (!TextUtils.isEmpty(item.searchTxt)) {
                highlightSearchTitle(helper, item, title, titleResId)
                return
            }
            if (!TextUtils.isEmpty(logoTxt)) {
                if (logoTxt.contains("_")) {
                    val temps = logoTxt.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // getOrElse turns missing parts into empty strings, so a logo with no colour
                    // word gets no background span, only the size span.
                    val logoTxt1 = temps.getOrElse(0) { "" }
                    val logoTxt2 = temps.getOrElse(1) { "" }
                    val string = SpannableString(logoTxt1)
                    var foregroundColorSpan: RoundBackgroundColorSpan? = null
                    if (logoTxt2 == "红色") {
                        foregroundColorSpan = RoundBackgroundColorSpan(Color.parseColor("#FFDDDC"), Color.parseColor("#D8413A"))

                    } else if (logoTxt2 == "灰色") {
                        foregroundColorSpan = RoundBackgroundColorSpan(Color.parseColor("#A8A9AB"), Color.parseColor("#ffffff"))

                    }
                    if (foregroundColorSpan != null) {
                        string.setSpan(foregroundColorSpan, 0, logoTxt1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    string.setSpan(AbsoluteSizeSpan(12, true), 0, logoTxt1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The styled label is drawn into a TextDrawable and turned into a bitmap, so
                    // the badge is shown as an image.
                    val drawable = TextDrawable(mContext)

                    drawable.setText(string)

                    val imageSpan = MyImageSpan(mContext, BitmapUtil.drawableToBitmap(drawable))
                    // Of the two leading spaces, the first (index 0 to 1) is replaced by the badge
                    // image, and the second separates it from the title.
                    val spannableString = SpannableString("  $title")
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    helper.getView<TextView>(titleResId).text = spannableString
                } else {
                    // A logo without "_" is looked up as a tag icon by LogoUtils and shown the
                    // same way, through the first space.
                    val drawable = LogoUtils.getTagIconRes(logoTxt)
                    val spannableString = SpannableString("  $title")
                    spannableString.setSpan(MyImageSpan(mContext, drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    helper.getView<TextView>(titleResId).text = spannableString
                }
            } else {
                // With no logo, the title is set as plain text.
                helper.setText(titleResId, title)
            }
        }
    }
}
