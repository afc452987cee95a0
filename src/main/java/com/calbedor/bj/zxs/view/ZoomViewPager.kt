/*
 * Pager that lets neighbouring pages show beside the current one and shrinks each page by its
 * distance from the pager's centre. The two-argument constructor turns off child clipping,
 * installs the scaling transformer and keeps three pages on each side of the current one. The
 * transformer then runs for every page on each scroll step.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomViewPager : ViewPager {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Without this, the scaled and shifted neighbour pages would be clipped where they extend
        // past their own bounds.
        disableClipChildren()

        setPageTransformer(true, CustomPagerTransformer())

        // Keeps up to three pages on each side attached, so pages farther from the centre still
        // exist to be scaled.
        offscreenPageLimit = 3

        currentItem = 0
    }

    private fun disableClipChildren() {
        clipChildren = false
    }

    private class CustomPagerTransformer : PageTransformer{

        /**
         * Taken from the first page's parent and reused for every later call.
         */
        private var viewPager: ViewPager? = null
        override fun transformPage(page: View, position: Float) {
            if (viewPager == null) {
                viewPager = page.parent as ViewPager
            }

            // w is the page's centre in the pager's visible coordinates and d is its distance from
            // the pager's centre; example: width 1000, d 500 gives 75, ratio 0.075, scale 0.925,
            // translationX 4.5.
            val w = page.left - viewPager!!.scrollX + page.measuredWidth / 2
            val d = w - viewPager!!.measuredWidth / 2
            val scaleEasingOffset =
                d * ZOOM
            val offsetRatio = scaleEasingOffset / viewPager!!.measuredWidth
            val scaleFactor = 1 - Math.abs(offsetRatio)
            val v = scaleFactor

            // Scaling is applied only while the factor is positive; a page whose ratio reaches 1
            // or more keeps its previous scale and translation.
            if (v > 0) {
                page.scaleX = v
                page.scaleY = v
                page.translationX = 60 * offsetRatio
            }

        }

    }

    companion object {

        private const val ZOOM = 0.15f// 放大倍数

    }


}
