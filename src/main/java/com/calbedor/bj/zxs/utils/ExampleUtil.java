package com.calbedor.bj.zxs.utils;

/**
 * Checks on push message extras.
 */
public class ExampleUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
