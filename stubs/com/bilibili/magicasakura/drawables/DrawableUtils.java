// Stand-in for the skin library of com.bilibili.magicasakura: colour helpers for the skin's grey
// filter (SkinCompatManager.isUseFilter()).
package com.bilibili.magicasakura.drawables;

import android.graphics.Color;

import com.bilibili.magicasakura.manage.SkinCompatManager;

public class DrawableUtils {
    /** The colour as it shows under the grey filter: its grey of equal luminance when the filter is on, else itself. */
    public static int getFilterColor(int color) {
        if (!SkinCompatManager.getInstance().isUseFilter()) {
            return color;
        }
        int grey = (int) (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color));
        return Color.argb(Color.alpha(color), grey, grey, grey);
    }
}
