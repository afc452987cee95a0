/*
 * Draws its text scaled down inside a filled, bordered rounded rectangle. getSize reserves the
 * scaled text width plus padding on both sides and a right margin. draw shrinks the paint's text
 * size, centres a baseline on the line, then paints the background, the border and the text in
 * that order.
 */
package com.calbedor.bj.zxs.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * @Description ：自定义背景色的span
 */
class CustomBgSpan (private var scale: Float = 0.625f,//缩放比例
                    private var horizontalPadding:Int=16,//水平padding
                    private var verticalPadding:Int=8,//垂直padding
                    private var margin:Int=20,//右侧间距
                    private var backgroundColor: Int = Color.parseColor("#f0f5ff"), //背景颜色
                    private var borderColor: Int = Color.parseColor("#D2E2FF"), //边框颜色
                    private var textColor: Int = Color.parseColor("#3C6ABE"), //文字颜色
                    private var radius: Float = 10f //圆弧
    ):ReplacementSpan(){
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

            // The metrics are read before scaling, so the vertical centre comes from the line's
            // full-size font.
            val fontMetrics =paint.fontMetrics
            paint.textSize = paint.textSize * scale//按缩放比例设置字号
            // The first term is the midpoint between the full-size ascent and descent around y.
            // Adding half the scaled text height and subtracting the scaled descent places the
            // scaled glyphs centred on that midpoint.
            val baseLine=(fontMetrics.ascent+y+y+fontMetrics.descent) *0.5f + ((paint.descent() - paint.ascent()) / 2) - paint.descent()//设置基线
            val rectWidth = paint.measureText(text.subSequence(start,end).toString())
            // The box spans the scaled ascent to descent plus verticalPadding above and below, and
            // the text width plus horizontalPadding on each side. The margin is not drawn and
            // stays as an empty gap.
            val rectF =RectF(
                x,
                baseLine+paint.ascent() -verticalPadding,
                x+rectWidth+horizontalPadding*2,
                baseLine+paint.descent() +verticalPadding
            )
            val bgPaint =Paint(paint).apply {
                color=backgroundColor
                isAntiAlias= true
            }
            canvas.drawRoundRect(rectF,radius, radius,bgPaint)
            //绘制线条
            val borderPaint = Paint(paint).apply {
                color = borderColor
                style = Paint.Style.STROKE //设置空心
                strokeWidth = 1f //设置边框宽度
            }
            canvas.drawRoundRect(rectF, radius, radius, borderPaint)
            val textPaint = Paint(paint).apply {
                color = textColor
            }
            canvas.drawText(text.subSequence(start,end).toString(),x+horizontalPadding,baseLine,textPaint)

    }

    /**
     * Example: 80px of text at scale 0.625 gives 50, plus 16*2 padding and a 20 margin, for 102.
     * fm is left untouched, so the line height does not change.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textSize=(paint.measureText(text,start,end)*scale).toInt()
        return textSize+horizontalPadding*2+margin
    }

}
