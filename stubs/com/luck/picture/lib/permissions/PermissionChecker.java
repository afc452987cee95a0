// Stand-in for PictureSelector (com.luck.picture.lib) (PermissionChecker), which no registry serves.
package com.luck.picture.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** Whether every one of the permissions is granted. */
    public static boolean checkSelfPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the media store may be read for the given media type. */
    public static boolean isCheckReadStorage(int mimeType, Context context) {
        return checkSelfPermission(context, PermissionConfig.getReadPermissionArray(context, mimeType));
    }
}
