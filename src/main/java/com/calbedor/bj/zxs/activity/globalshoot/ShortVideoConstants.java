package com.calbedor.bj.zxs.activity.globalshoot;

import android.content.Context;

import java.io.File;

/**
 * 拍客短视频的常量：录制与裁剪时产生的缓存文件所在目录。
 */
public class ShortVideoConstants {

    public static class SDCardConstants {
        private static final String CACHE_DIR = "svideo_cache";

        /** App-private cache folder of the recorder; created when missing. */
        public static String getCachePath(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File dir = new File(base, CACHE_DIR);
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }
}
