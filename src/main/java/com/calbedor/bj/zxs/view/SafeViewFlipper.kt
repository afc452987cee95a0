/*
 * A ViewFlipper that, on devices reporting manufacturer "Xiaomi", catches and prints any
 * IllegalArgumentException from detaching, instead of letting it propagate.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ViewFlipper

class SafeViewFlipper : ViewFlipper {

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet ?= null) : super(context, attr)

    override fun onDetachedFromWindow() {
        // The comparison is case-sensitive, so other spellings such as "xiaomi" take the unguarded
        // branch.
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            try {
                super.onDetachedFromWindow()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        } else {
            super.onDetachedFromWindow()
        }
    }

}
