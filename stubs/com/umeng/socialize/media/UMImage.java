// Stand-in for the Umeng social SDK (com.umeng.socialize), which no registry serves: sharing and
// third-party sign-in are not available; each call reports failure through the caller's listener.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
