/*
 * Int constants for four bar styles, in an annotation kept only in source, never in compiled
 * classes.
 */
package com.calbedor.bj.zxs.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BarStyle {

    int BAR_STYLE_NIGHT_RED = 0;

    int BAR_STYLE_NIGHT_WHITE = 1;

    int BAR_STYLE_RED = 2;

    int BAR_STYLE_GREY = 3;

}
