/*
 * A scroll view whose height can be capped by a maximum-height attribute from XML. The cap is read
 * once at construction and applied in onMeasure, where it replaces the parent's height constraint.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import com.bilibili.magicasakura.widgets.TintScrollView
import com.bribevan.mc.activity.R

class NestedScrollViewWithMaxHight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TintScrollView(context, attrs, defStyleAttr) {
    /**
     * 0 means no cap; it is also the default when the attribute is absent from XML.
     */
    private var maxHeight = 0

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NestedScrollViewWithMaxHight)
        // index 0 of the styleable is the max height attribute
        maxHeight = typedArray.getLayoutDimension(
            0,
            maxHeight
        )
        // Recycled right after the single read, so the typed array is not kept past init.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hMeasureSpec: Int
        // AT_MOST lets shorter content stay short, while taller content is clipped to the cap and
        // scrolls. For example, with a 300px cap, 500px of content measures at 300px.
        hMeasureSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, hMeasureSpec)
    }
}
