package com.calbedor.bj.zxs.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Phone makers whose system fonts replace the app's typeface settings; on those, views set a
 * typeface only when it really changes.
 */
public class RomUtil {
    private static final String[] SPECIAL = {"vivo", "oppo", "realme", "oneplus", "meizu"};

    public static boolean isSpecialRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String s : SPECIAL) {
            if (maker.contains(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean needCheckTypeface() {
        return isSpecialRom();
    }
}
