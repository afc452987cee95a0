/*
 * Sets a ProgressBar's progress, animating the change on Android N and later and setting it
 * directly on older versions.
 */
package com.calbedor.bj.zxs.utils

import android.os.Build
import android.widget.ProgressBar

class APILevelUtils {
    companion object {
        @JvmStatic
        fun setProgressCompat(progressBar: ProgressBar, progress: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true)
            } else progressBar.progress = progress
        }
    }
}
