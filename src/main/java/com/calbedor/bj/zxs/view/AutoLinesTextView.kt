/*
 * Caps maxLines to the number of whole lines that fit in the view's laid-out height, measured
 * after layout from the current text size and line spacing.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AutoLinesTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        post {
            // Line pitch is the rounded-up font height scaled by the spacing multiplier plus the
            // extra spacing. For example, height 100 and pitch 24 leave remainder 4, so maxLines
            // becomes 100 / 24 = 4. An exact fit leaves maxLines unchanged.
            val itemLineHeight: Float = lineSpacingMultiplier * fontHeight.toFloat() + lineSpacingExtra
            if (height % itemLineHeight > 0) {
                maxLines = height / itemLineHeight.toInt()
            }
        }
    }

    private val fontHeight: Int
        get() {
            val paint = Paint()
            paint.textSize = textSize //设置当前字体大小，必须和TextView一样大，不然效果出不来
            val metrics = paint.fontMetrics
            return Math.ceil((metrics.bottom - metrics.top).toDouble()).toInt()
        }
}
