/*
 * Shows a news item's keywords as tappable labels in a tag cloud, and each tap opens the news
 * search screen with that keyword. setSearchLabelData clears the cloud first, so each call
 * replaces the previous labels.
 */
package com.calbedor.bj.zxs.view.zwheader

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.api.entity.NewsContentEntity
import com.bilibili.magicasakura.manage.SkinCompatResources
import com.bribevan.mc.activity.R
import com.calbedor.bj.zxs.activity.news.NewsSearchActivity
import com.calbedor.bj.zxs.utils.StringUtil
import com.calbedor.bj.zxs.view.TagCloudLayout
import kotlinx.android.synthetic.main.search_label_layout.view.*

/**
 * 搜索标签
 *
 *
 */
class SearchLabelView(context: Context) : LinearLayout(context) {

    val inflater: LayoutInflater? = LayoutInflater.from(context)

    init {
        inflater?.inflate(R.layout.search_label_layout, this)
    }

    fun setSearchLabelData(list: List<NewsContentEntity.KeywordsBean>) {
        tclSearchLabel.removeAllViews()
        if (list.size > 0) {
            for (keywordsBean in list) {
                // Keywords for which StringUtil.isEmpty returns true get no label.
                if (!StringUtil.isEmpty(keywordsBean.keyword)) {
                    // Inflated with the cloud as parent but not attached, so the label gets the
                    // cloud's layout params and is added only once, below.
                    val tv = inflater?.inflate(R.layout.search_label_tv,tclSearchLabel as TagCloudLayout,false) as TextView
                    tv.text = keywordsBean.keyword
                    // Text color and background come from the skin resources, so labels match the
                    // skin active when they are built.
                    tv.setTextColor(SkinCompatResources.getColor(context, R.color.d_333333_n_878787_skin))
                    tv.background = SkinCompatResources.getInstance().getDrawable(R.drawable.bg_search_label)
                    tv.setOnClickListener {
                        Intent(context, NewsSearchActivity::class.java).run {
                            // The keyword goes in the "searchword" extra, and the Intent is
                            // started from this view's context.
                            this.putExtra("searchword", keywordsBean.keyword)
                            context.startActivity(this)
                        }
                    }
                    tclSearchLabel.addView(tv)
                }
            }
        }
    }
}
