// Stand-in for PictureSelector (com.luck.picture.lib) (PermissionConfig), which no registry serves: the permissions that
// reading the media store needs.
package com.luck.picture.lib.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.luck.picture.lib.config.SelectMimeType;

public final class PermissionConfig {

    private PermissionConfig() {
    }

    /** From Android 13 the media permissions per type, before it the storage read permission. */
    public static String[] getReadPermissionArray(Context context, int mimeType) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (mimeType == SelectMimeType.TYPE_IMAGE) {
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }
            if (mimeType == SelectMimeType.TYPE_VIDEO) {
                return new String[]{Manifest.permission.READ_MEDIA_VIDEO};
            }
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
