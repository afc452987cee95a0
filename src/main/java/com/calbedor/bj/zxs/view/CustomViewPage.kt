/*
 * A pager whose horizontal scrolling can be switched off: canScrollHorizontally returns false
 * while canHorizonScroll is false, and otherwise defers to the base class. It also caches non-null
 * child lookups by id until clearCache is called.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bilibili.magicasakura.widgets.TintViewPager

class CustomViewPage(context: Context, attrs: AttributeSet?) : TintViewPager(context, attrs) {
    var canHorizonScroll = true
    private var viewCache = mutableMapOf<Int,View>()

    fun setHorizonScroll(flag:Boolean) {
        this.canHorizonScroll = flag
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return canHorizonScroll&&super.canScrollHorizontally(direction)
    }

    fun findCachedView(resId: Int):View? {
        var res = viewCache[resId]
        if (res == null) {
            res = findViewById(resId)
            if (res != null) {
                viewCache[resId] = res
            }
        }
        return res
    }

    fun clearCache() {
        viewCache.clear()
    }
}
