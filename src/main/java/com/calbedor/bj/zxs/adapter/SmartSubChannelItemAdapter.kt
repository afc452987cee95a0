/*
 * Binds sub-channel entries as an icon plus a name whose width is limited, and on tap routes each
 * entry by its type string to a news list, web page, topic page or event page. The text shown
 * depends on the app's font setting, and truncateByWidth counts each CJK ideograph as two units
 * and every other char as one. homeListCname is stored at construction and passed on to every list
 * the adapter opens.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.api.entity.NewsSubChannelEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.EventActivity
import com.calbedor.bj.zxs.activity.MoreNewsListActivity
import com.calbedor.bj.zxs.activity.news.NewsZTActivity
import com.calbedor.bj.zxs.activity.news.NewsZTMoreActivity
import com.calbedor.bj.zxs.activity.news.NewsZTWebActivity
import com.calbedor.bj.zxs.app.AppApplication
import com.calbedor.bj.zxs.app.AppConstant
import com.calbedor.bj.zxs.glide.GlideHelper

import java.util.regex.Matcher
import java.util.regex.Pattern

class SmartSubChannelItemAdapter @JvmOverloads constructor(data: List<NewsSubChannelEntity>, homeListCname: String = "") : BaseQuickAdapter<NewsSubChannelEntity, BaseViewHolder>(R.layout.item_sub_channel_view, data) {
    var homeListCname: String
    override fun convert(helper: BaseViewHolder, item: NewsSubChannelEntity) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, entity: NewsSubChannelEntity) {
        (helper.itemView.findViewById<View>(R.id.tv_name) as TextView?)!!.text = truncateByWidth(if (AppConstant.JIAN == AppApplication.textFont) entity.getName() else entity.getFname(), 10)
        GlideHelper.loadImageNoAnimate(mContext, entity.getIcon(), helper.itemView.findViewById<View>(R.id.iv_icon) as ImageView)
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // "sp" and "content" open the same list. An entry with any other type, or a null
                // type, does nothing when tapped.
                when (entity.getType()) {
                    "sp" -> MoreNewsListActivity.Companion.openList(mContext, "subChannel", entity.getName(), entity.getFname(), entity.getContent(), homeListCname)
                    "H5" -> {
                        // The content value is passed under the key "isLinked", next to the share
                        // title and picture.
                        val intent = Intent(mContext, NewsZTWebActivity::class.java)
                        intent.putExtra("isLinked", entity.getContent())
                        intent.putExtra("title", entity.getShareTitle())
                        intent.putExtra("picture", entity.getSharePic())
                        mContext.startActivity(intent)
                    }
                    "zy" -> if (entity.getDynamicColumnInfo() != null) {
                        val info = entity.getDynamicColumnInfo()
                        val intent = Intent(mContext, NewsZTMoreActivity::class.java)
                        intent.putExtra("id", entity.getContent())
                        intent.putExtra("newsType", info.getNewstype())
                        intent.putExtra("shareUrl", info.getTabShareUrl())
                        intent.putExtra("shareImg", info.getSharePic())
                        intent.putExtra("shareContent", info.getDesc())
                        intent.putExtra("shareTitle", info.getTitle())
                        intent.putExtra("exid", info.getExid())
                        intent.putExtra("name", info.getColname())
                        mContext.startActivity(intent)
                    } else if (entity.getColumnInfo() != null) {
                        val columnInfo = entity.getColumnInfo()
                        val intent = Intent(mContext, NewsZTActivity::class.java)
                        intent.putExtra("id", entity.getContent())
                        intent.putExtra("tabName", columnInfo.getTabName())
                        intent.putExtra("title", columnInfo.getTitle())
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext, NewsZTActivity::class.java)
                        intent.putExtra("id", entity.getContent())
                        mContext.startActivity(intent)
                    }
                    "duiba" -> {
                        // Like the "H5" branch, this sends the content under "isLinked", but it
                        // opens EventActivity with no share extras.
                        val intent = Intent(mContext, EventActivity::class.java)
                        intent.putExtra("isLinked", entity.getContent())
                        mContext.startActivity(intent)
                    }
                    "content" -> MoreNewsListActivity.Companion.openList(mContext, "subChannel", entity.getName(), entity.getFname(), entity.getContent(), homeListCname)
                }
            }
        })
    }

    /**
     * 根据指定宽度截取字符串,汉字按两个计算
     * @param content       目标字符串
     * @param length       指定宽度;英文按一个计算,汉字按两个计算
     * @return 截取后的字符串
     */
    fun truncateByWidth(content: String, length: Int): String {
        // Empty input is returned unchanged.
        if (TextUtils.isEmpty(content)) {
            return content
        }
        var count = 0
        val str = StringBuilder()
        val chars = content.toCharArray()
        val len = content.length
        for (i in 0 until len) {
            val chars1 = chars[i]
            // Each char adds its width before the check, so the char that overflows is dropped.
            // For example, with length 10, "abcdefghi" reaches 9, and the ideograph after it would
            // make 11, so "abcdefghi" is returned.
            count += if (isChinese(chars1)) {
                2
            } else {
                1
            }
            if (count > length) {
                return str.toString()
            }
            str.append(chars1)
        }
        return str.toString()
    }

    /**
     * 判断是否是汉字
     * @param c     目标字符
     * @return 是否是汉字
     */
    private fun isChinese(c: Char): Boolean {
        // Matches a single char in U+4E00 to U+9FA5. Chars outside that range, including each half
        // of a surrogate pair, count as one unit in truncateByWidth.
        val p: Pattern = Pattern.compile("[\u4E00-\u9FA5]")
        val m: Matcher = p.matcher(c.toString())
        return if (m.matches()) true else false
    }

    init {
        // Runs after the constructor, so homeListCname holds the given value or an empty string
        // before any row is bound.
        this.homeListCname = homeListCname
    }
}
