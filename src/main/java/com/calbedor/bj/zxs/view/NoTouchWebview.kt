/*
 * A WebView whose onTouchEvent always returns false, so it never consumes touches and they go back
 * to its parent.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

public class NoTouchWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
