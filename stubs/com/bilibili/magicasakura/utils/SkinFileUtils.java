// Stand-in for the skin library of com.bilibili.magicasakura: where downloaded skin packages are kept
// (files/skins, one folder per skin).
package com.bilibili.magicasakura.utils;

import android.content.Context;

import java.io.File;

public class SkinFileUtils {
    public static File getSkinDirFile(Context context) {
        File dir = new File(context.getFilesDir(), SkinConstants.SKIN_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getSkinDir(Context context) {
        return getSkinDirFile(context).getAbsolutePath();
    }
}
