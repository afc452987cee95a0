/*
 * A RecyclerView that draws a ruler of horizontal tick marks along its left edge after its own
 * content, and keeps a magicasakura AppCompatBackgroundHelper so its background can be re-tinted.
 * The helper is built in init from the layout attributes; the background setters are forwarded to
 * it, and tint() reapplies its tint. Ticks are redrawn on each onDraw, one every 10 px, every
 * fifth one longer, stopping 30 dp above the bottom.
 */
package com.calbedor.bj.zxs.activity.news.newspapers2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.bilibili.magicasakura.widgets.AppCompatBackgroundHelper
import com.bilibili.magicasakura.widgets.Tintable
import com.calbedor.bj.zxs.utils.UIUtils

/**
 * 左侧绘制刻度线的RecyclerView，支持换肤背景
 */
class ZaoWanPaperRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), Tintable, AppCompatBackgroundHelper.BackgroundExtensible {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 1f
    }
    /**
     * Tick spacing in pixels, shared by getScaleCount and drawScale.
     */
    private val spacing = 10f
    private var backgroundHelper: AppCompatBackgroundHelper? = null

    init {
        backgroundHelper = AppCompatBackgroundHelper(this).apply {
            loadFromAttribute(attrs, defStyleAttr)
        }
    }

    /**
     * Number of whole spacing intervals in the height, e.g. height 95 gives 9, so ticks are drawn
     * at indexes 0 to 9.
     */
    private fun getScaleCount(): Int {
        return (height / spacing).toInt()
    }

    private fun drawScale(canvas: Canvas){
        getScaleCount().let {
            if (it < 0) return
            for (index in 0..it) {
                val yPos = spacing * index
                var drawLength = 20f
                // Index 0 and every fifth tick after it are 40 px long instead of 20 px.
                if (index % 5 == 0) {
                    drawLength = 40f
                }
                // 如果已经大于Y点扩展的长度则不用在往下了
                if (yPos > height - UIUtils.dp2px(context,  30f)){
                    return
                }
                canvas.drawLine(0f, yPos, drawLength, yPos, paint)
            }
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Invalidates the current background so it redraws for the new drawable state.
        val drawable = background
        if (drawable != null) {
            invalidateDrawable(drawable)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawScale(canvas)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        backgroundHelper?.setBackgroundColor(color)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        backgroundHelper?.setBackgroundDrawableExternal(background)
    }

    override fun setBackgroundResource(resId: Int) {
        // super is called only when the helper is null; otherwise the helper alone handles the
        // resource.
        backgroundHelper?.setBackgroundResId(resId) ?: super.setBackgroundResource(resId)
    }

    /**
     * Applies a tint list by resource id with no blend mode.
     */
    override fun setBackgroundTintList(resId: Int) {
        backgroundHelper?.setBackgroundTintList(resId, null)
    }

    override fun tint() {
        backgroundHelper?.tint()
    }

    override fun setBackgroundTintList(resId: Int, mode: PorterDuff.Mode?) {
        backgroundHelper?.setBackgroundTintList(resId, mode)

    }
}
