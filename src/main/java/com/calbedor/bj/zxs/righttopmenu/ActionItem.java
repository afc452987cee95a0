package com.calbedor.bj.zxs.righttopmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * An entry of the top-right menu: its title and icon.
 */
public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;

    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this(drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId), title);
    }

    public ActionItem(Context context, int titleId, int drawableId) {
        this(context, context.getText(titleId), drawableId);
    }
}
