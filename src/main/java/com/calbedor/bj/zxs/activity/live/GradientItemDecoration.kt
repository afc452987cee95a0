/*
 * Fades visible RecyclerView rows near the top: on every draw pass each row whose top edge lies
 * within fadeHeight of the top padding gets a lower alpha, and every other row is reset to full
 * opacity.
 */
package com.calbedor.bj.zxs.activity.live

import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView

class GradientItemDecoration(private val fadeHeight: Int) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 遍历所有可见的子View
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children with no adapter position are left with their current alpha.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            
            // 计算顶部渐隐区域
            val bounds = child.top - parent.paddingTop
            if (bounds < fadeHeight) {
                // 产生对上半部分的TopFade
                // 最小透明度为0.3
                val alpha = 0.3f + (bounds.toFloat() / fadeHeight) * 0.7f
                child.alpha = alpha
            } else {
                // 完全显示
                child.alpha = 1f
            }
        }
    }
}
