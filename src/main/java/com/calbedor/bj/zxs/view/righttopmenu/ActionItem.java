package com.calbedor.bj.zxs.view.righttopmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One entry of the top-right menu: its text and icon (the screens change both as the entry's state
 * changes, then refresh the menu).
 */
public class ActionItem {
    public CharSequence title;
    public Drawable drawable;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.title = title;
        this.drawable = ContextCompat.getDrawable(context, drawableId);
    }
}
