/*
 * Keeps the page indicator dots in step with the ViewPager. When a page is selected, the dot at
 * position modulo pageSize gets the selected layout params and is enabled, and every other dot
 * gets the unselected params and is disabled.
 */
package com.calbedor.bj.zxs.item.newslist

import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

class MyListener(var pageSize: Int, var mPointsGroup: LinearLayout?, private val paramsSelect: LinearLayout.LayoutParams?, private val paramsUnSelect: LinearLayout.LayoutParams?) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        for (i in 0 until pageSize) {
            val pointView = mPointsGroup?.getChildAt(i)
            pointView?.layoutParams = if (i == position % pageSize) paramsSelect else paramsUnSelect
            pointView?.isEnabled = i == position % pageSize
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
