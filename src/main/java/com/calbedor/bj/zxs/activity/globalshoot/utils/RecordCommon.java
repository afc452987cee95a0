package com.calbedor.bj.zxs.activity.globalshoot.utils;

import android.content.Context;

import com.calbedor.bj.zxs.activity.globalshoot.ShortVideoConstants;

import java.io.File;

/**
 * 录制前的准备：建好录制用的缓存目录与滤镜目录（滤镜资源随录制 SDK 提供）。
 */
public class RecordCommon {

    public static final String FILTER_DIR = "filter";

    public static void init(Context context) {
        new File(ShortVideoConstants.SDCardConstants.getCachePath(context), FILTER_DIR).mkdirs();
    }

    public static String getFilterPath(Context context) {
        return new File(ShortVideoConstants.SDCardConstants.getCachePath(context), FILTER_DIR).getAbsolutePath();
    }
}
