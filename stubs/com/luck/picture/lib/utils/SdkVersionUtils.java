// Stand-in for PictureSelector (com.luck.picture.lib) (SdkVersionUtils), which no registry serves.
package com.luck.picture.lib.utils;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** Android 10 (Q) or later, where apps see shared storage only through the media store. */
    public static boolean isQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
