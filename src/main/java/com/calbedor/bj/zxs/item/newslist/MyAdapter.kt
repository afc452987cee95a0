/*
 * Shows a news list in a ViewPager as pages of up to three title rows. With more than three
 * entries getCount reports an effectively endless count, and instantiateItem folds each position
 * back onto a page with position modulo pageSize. Each page is a vertical LinearLayout that is
 * added to the container and returned as the page key. isViewFromObject and destroyItem then use
 * that key.
 */
package com.calbedor.bj.zxs.item.newslist

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.api.entity.NewsListEntity
import com.bribevan.mc.activity.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.calbedor.bj.zxs.utils.RouterUtils

class MyAdapter(var list: List<NewsListEntity>, var pageSize: Int, var mContext: Context) : PagerAdapter() {

    override fun getCount(): Int {
        // More than 3 items: pages loop without end
        return if (list.size > 3) Integer.MAX_VALUE else 1
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val size = list.size
        // Example: with 7 entries and pageSize 3, position 5 gives index 2, the last chunk. index
        // must stay below (size + 2) / 3, or subList goes out of range.
        val index = position % pageSize

        var newsListEntityList: List<NewsListEntity>

        if (size <= 3) {
            // If there are no more than 3 data, no paging will be performed, all data will be displayed directly
            newsListEntityList = list
        } else {
            if (index == (size - 1) / 3) {//The last page
                // With 7 entries the last page starts at 6 and rest is 1, giving subList(6, 7).
                // With 6 entries rest is 0, so a full chunk of three is taken.
                val rest = size % 3
                if (rest == 0) {
                    newsListEntityList = list.subList(index * 3, index * 3 + 3)
                } else {
                    newsListEntityList = list.subList(index * 3, index * 3 + rest)
                }
            } else {//Not last page
                newsListEntityList = list.subList(index * 3, index * 3 + 3)
            }
        }


        val linearLayout = LinearLayout(mContext)
        linearLayout.orientation = LinearLayout.VERTICAL
        for (i in 0 until newsListEntityList.size) {
            val model: NewsListEntity = newsListEntityList[i]
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dlf_no_pic_child, null) as TextView
            itemView.text = model.title
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, DensityUtil.dp2px(10F), 0, 0)
            itemView.layoutParams = layoutParams
            itemView.setOnClickListener {
                RouterUtils.openNewsList(mContext as Activity, model)
            }
            linearLayout.addView(itemView)
        }
        container.addView(linearLayout)
        return linearLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
