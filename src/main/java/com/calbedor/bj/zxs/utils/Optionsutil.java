package com.calbedor.bj.zxs.utils;

import android.graphics.Bitmap;

import com.bribevan.mc.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader options of the older list screens.
 */
public class Optionsutil {
    public static DisplayImageOptions getListOptions() {
        return new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.placehold3_2)
                .showImageForEmptyUri(R.drawable.placehold3_2)
                .showImageOnFail(R.drawable.placehold3_2)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
