/*
 * Scrolls single-line text that is wider than the view in an endless loop, pausing DELAY_MS
 * between passes. After a delay, prepareMarquee measures the text and, if it overflows, writes it
 * twice with a space gap between and starts the Scroller. scrollText then reposts itself on the
 * shared handler. setTextMarquee stops the scroll, drops pending posts and starts the cycle again
 * for the new text.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : AppCompatTextView(context, attributeSet) {

    companion object {
        private const val DELAY_MS = 1200//每次滚动完停留时间
    }

    private val scroller = Scroller(context, LinearInterpolator())
    private var originalText: CharSequence = ""
    private val handler = Handler()

    init {
        setSingleLine()
        ellipsize = null
        setScroller(scroller)
        handler.postDelayed({ prepareMarquee() }, DELAY_MS.toLong())
    }

    fun setTextMarquee(charSequence: CharSequence) {
        // Stopping the Scroller and clearing every pending post ends the running loop before a new
        // one is scheduled, so two loops never overlap.
        scroller.forceFinished(true)
        handler.removeCallbacksAndMessages(null)
        originalText = ""
        setText(charSequence)
        handler.postDelayed({ prepareMarquee() }, DELAY_MS.toLong())
    }


    private fun prepareMarquee() {
        val textWidth = paint.measureText(text.toString()).toInt() + compoundPaddingLeft + compoundPaddingRight

        // 文本内容小于控件, ignore
        if (width >= textWidth) {
            return
        }

        originalText = text.toString()
        // 拼接空格
        val append = StringBuilder("  ")
        while (paint.measureText(append.toString()) < width / 3) {
            append.append(" ")
        }

        // After this append the text is the original plus the gap, and curScrollX is that width.
        // After one pass, the second copy sits where the first began, so the restart looks
        // seamless. The duration is 400 ms per character of text plus gap: 20 characters give 8000
        // ms.
        append(append)

        // 针对append后的text
        val curScrollX = paint.measureText(text.toString()).toInt()
        val scrollDuration = text.length * 400
        append(originalText.toString() + append)
        scrollText(curScrollX, scrollDuration)
    }

    private fun scrollText(curScrollX: Int, scrollDuration: Int) {
        scroller.startScroll(0, 0, curScrollX, 0, scrollDuration)
        invalidate()
        // Repeats after each scroll with a DELAY_MS pause, until setTextMarquee clears the
        // handler or the view is detached.
        handler.postDelayed({ scrollText(curScrollX, scrollDuration) }, scrollDuration + DELAY_MS.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
    }
}
