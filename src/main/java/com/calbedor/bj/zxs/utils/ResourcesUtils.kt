/*
 * Fetches a colour or drawable by resource id. On M or later for colours, and Lollipop or later
 * for drawables, it uses the overload that takes a theme and passes null. Below those versions it
 * uses the older one-argument call. A missing id raises Resources.NotFoundException.
 */
package com.calbedor.bj.zxs.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class ResourcesUtils {
    companion object {
        @JvmStatic
        @Throws(Resources.NotFoundException::class)
        fun getColor3(context: Context, @ColorRes id: Int): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.resources.getColor(id, null) else context.resources.getColor(id)
        }

        @JvmStatic
        @Throws(Resources.NotFoundException::class)
        fun getDrawable3(context: Context, @DrawableRes drawable: Int): Drawable {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) context.resources.getDrawable(drawable, null) else context.resources.getDrawable(drawable)
        }
    }
}
