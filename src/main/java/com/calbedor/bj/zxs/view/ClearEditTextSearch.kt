/*
 * Search box that draws one icon inside its right padding: a speech icon while empty and a clear
 * icon while it holds text. afterTextChanged and onFocusChange set the visibility flag and
 * invalidate, and onDraw reads that flag to pick the bitmap. onTouchEvent hit-tests the same icon
 * area, and calls the listener's onSpeechClick or clears the text and calls onClear. Padding is
 * reset on every measure, so the text never runs under the icon.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bilibili.magicasakura.manage.SkinCompatManager
import com.bilibili.magicasakura.widgets.TintEditText
import com.bribevan.mc.activity.R
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation

/**
 * 带有删除按钮和语音按钮的EditText（搜索页面使用）
 */
class ClearEditTextSearch : TintEditText, TextWatcher, View.OnFocusChangeListener {
    private var clearIconVisible = false
    private var paint: Paint? = null
    private var clearBitmap: Bitmap? = null
    private var speechBitmap: Bitmap? = null
    /**
     * Margin and size are raw pixels, used directly in Rect and setPadding without density
     * scaling.
     */
    private val iconMargin = 8
    private val iconSize = 50
    private var rightPadding = 0
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val skinManager = SkinCompatManager.getInstance()
        val isNightMode: Boolean = skinManager.isInNightMode()
        clearBitmap = loadBitmap(context, R.drawable.edit_clear)
        speechBitmap = loadBitmap(context, if (isNightMode) R.drawable.night_speech else R.drawable.speech)
        // Right padding reserves the icon plus a margin on each side: 8 * 2 + 50 = 66.
        rightPadding = iconMargin * 2 + iconSize
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    private fun loadBitmap(context: Context, resId: Int): Bitmap {
        return NBSBitmapFactoryInstrumentation.decodeResource(context.resources, resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Any right padding set elsewhere is overwritten here on each measure, so the icon area
        // stays reserved.
        setPadding(paddingLeft, paddingTop, rightPadding, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawClearIcon(canvas)
    }

    private fun drawClearIcon(canvas: Canvas) {
        // The canvas is translated by the scroll offset, so scrollX is added to keep the icon
        // fixed at the visible right edge. With width 400 and scrollX 120, it spans x 462 to 512.
        val right = width + scrollX - iconMargin
        val left = width + scrollX - iconMargin - iconSize
        // The icon is centred vertically. With height 80 it spans y 15 to 65.
        val top = (height - iconSize) / 2
        val bottom = top + iconSize
        val rect = Rect(left, top, right, bottom)
        val bitmap = if (clearIconVisible) clearBitmap else speechBitmap
        canvas.drawBitmap(bitmap!!, null, rect, paint)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // This hit test uses view coordinates without scrollX, matching the drawn icon's
            // visible position: between width - 58 and width - 8.
            if (width - iconMargin - iconSize < event.x && event.x < width - iconMargin) {
                // With no text, the speech icon is showing. The tap is consumed here and the
                // EditText's own touch handling is skipped.
                if (!clearIconVisible) {
                    listener?.onSpeechClick()
                    return true
                }
                // Clearing the text runs afterTextChanged, which switches the icon back to speech
                // before onClear is called.
                setText("")
                listener?.onClear()
            } else {
                // Taps outside the icon also fall through to the normal EditText touch handling
                // below.
                performClick()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only focus gain with text shows the clear icon. Losing focus leaves the icon as it is.
     */
    override fun onFocusChange(view: View?, b: Boolean) {
        if (b) {
            if (length() > 0) {
                setClearIconVisible(true)
                invalidate()
            }
        }
    }

    protected fun setClearIconVisible(visible: Boolean) {
        clearIconVisible = visible
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        super.onTextChanged(charSequence, i, i1, i2)
    }

    override fun afterTextChanged(s: Editable?) {
        if (length() > 0) {
            setClearIconVisible(true)
            invalidate()
        } else {
            setClearIconVisible(false)
            invalidate()
        }
    }

    interface onClearOrAudioListener {
        fun onClear()
        fun onSpeechClick()
    }

    /**
     * The listener may be null, in which case icon taps still clear the text but notify no one.
     */
    var listener: onClearOrAudioListener? = null
    fun setOnClearOrAudioListener(listener: onClearOrAudioListener) {
        this.listener = listener
    }
}
