package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Radio group whose background is managed by an AppCompatBackgroundHelper so the skin system can
 * retint it. Only the attribute constructor builds the helper, which loads background attributes,
 * takes later background and tint-list changes, and reapplies the tint on tint().
 */
public class TintRadioGroup extends RadioGroup implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {

    private AppCompatBackgroundHelper backgroundHelper;

    /**
     * This constructor builds no helper, so a group made in code uses plain RadioGroup background
     * handling and ignores tint calls.
     */
    public TintRadioGroup(Context context) {
        super(context);
    }

    public TintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode the helper is skipped and stays null.
        if(isInEditMode()) return;
        backgroundHelper = new AppCompatBackgroundHelper(this);
        // No defStyleAttr reaches this constructor, so 0 is passed.
        backgroundHelper.loadFromAttribute(attrs,0);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Invalidating the background after a state change lets state-based tints redraw.
        if (getBackground() != null) {
            invalidateDrawable(getBackground());
        }
    }

    @Override
    public void setBackgroundTintList(int resid, PorterDuff.Mode mode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(resid, mode);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Super applies the color before the helper gets it.
        super.setBackgroundColor(color);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundDrawableExternal(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The helper takes the resource in place of super; super handles it only when no helper
        // exists, as in code-built groups.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResId(resId);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundTintList(int resId) {
        // A null mode lets the helper choose the mode.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(resId, null);
        }
    }

    @Override
    public void tint() {
        if (backgroundHelper != null) backgroundHelper.tint();
    }
}
