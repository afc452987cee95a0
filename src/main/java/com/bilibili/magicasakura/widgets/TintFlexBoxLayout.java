/*
 * FlexboxLayout subclass that only forwards its constructors and horizontal divider setter to the
 * superclass. It does not implement Tintable and holds no background helper, so skin tint calls do
 * not reach it.
 */
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

public class TintFlexBoxLayout extends FlexboxLayout {
    public TintFlexBoxLayout(Context context) {
        super(context);
    }

    public TintFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintFlexBoxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The override adds no behavior and calls the superclass unchanged.
     */
    @Override
    public void setDividerDrawableHorizontal(Drawable divider) {
        super.setDividerDrawableHorizontal(divider);
    }
}
