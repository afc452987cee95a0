/*
 * Fades the right edge of whatever this frame holds to transparent. dispatchDraw draws the
 * children into an offscreen layer, drawFadingEdge then erases a 60px strip on the right with a
 * gradient, and restoring the layer composites the result.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FadingEdgeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private val fadeWidth = 60f // 渐变宽度，单位px

    override fun dispatchDraw(canvas: Canvas) {
        // 先绘制子view
        val save = canvas.saveLayer(null, null)
        // The layer saved above gives DST_OUT pixels of its own to erase. Drawn straight onto the
        // canvas, the erase would also cut through whatever lies behind this view.
        super.dispatchDraw(canvas)

        // 绘制右边缘渐变
        drawFadingEdge(canvas)

        canvas.restoreToCount(save)
    }

    private fun drawFadingEdge(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        // Alpha rises from 0 at width - 60 to full at width. DST_OUT keeps destination times (1 -
        // source alpha), so at width - 30 about half of the children's alpha survives, and the
        // last column vanishes.
        val shader = LinearGradient(
            width - fadeWidth, 0f, width, 0f,
            0x00FFFFFF, 0xFFFFFFFF.toInt(),
            Shader.TileMode.CLAMP
        )
        fadePaint.shader = shader

        // 在右边画渐变擦除部分
        canvas.drawRect(width - fadeWidth, 0f, width, height, fadePaint)
    }
    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * Checks the map first, else looks the id up and stores any hit. A miss is not stored, so the
     * next call searches again.
     */
    fun getCachedView(idRes: Int): View?{
        var result: View? = viewCache.get(idRes)

        if (result == null)
            result = findViewById(idRes)

        if(result == null)
            return null

        viewCache.put(idRes, result)
        return result
    }

}
