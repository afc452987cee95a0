/*
 * Starts a one-off alpha animation through the given values over duration milliseconds; for
 * example, values 0f and 1f fade the view in.
 */
package com.welsanex.lib_common.muliteStatePage

import android.animation.ObjectAnimator
import android.view.View

open class AnimalHelper {
    companion object {
        fun animateAlpha(view: View, duration: Long, vararg values: Float) {
            ObjectAnimator.ofFloat(view, "alpha", *values).setDuration(duration).start()
        }
    }
}
