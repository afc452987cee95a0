/*
 * Maps skin names to integer type codes and detects the two built-in names.
 */
package com.bilibili.magicasakura.utils;

public class SkinUtils {

    public static int getSkinType(String skinName) {
        // A null name throws NullPointerException in the string switch; any unlisted name yields
        // 1.
        switch (skinName) {
            case "red":
                return 0;
            case "night":
                return 3;
            default:
                return 1;
        }
    }

    public static boolean isBuiltinSkin(String skin) {
        return "red".equals(skin) || "night".equals(skin);
    }
}
