/*
 * Collapsing toolbar layout that takes part in skin tinting by delegating its background handling
 * to an AppCompatBackgroundHelper. The helper is created after the superclass constructor and
 * loads background attributes from XML. Color, drawable, resource and tint-list setters forward to
 * it, and tint() asks it to reapply. Before the helper exists or in edit mode, the overrides
 * behave like the plain layout or do nothing.
 */
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TintCollapsingToolbarLayout extends CollapsingToolbarLayout implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {
    private AppCompatBackgroundHelper backgroundHelper;

    public TintCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public TintCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors reach this one with null attrs or a 0 style, so every
     * instance gets a helper outside edit mode.
     */
    public TintCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Java runs the superclass constructor before the helper is assigned, so setters called
        // from it see a null helper.
        super(context, attrs, defStyleAttr);
        if(isInEditMode()) return;
        backgroundHelper = new AppCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttribute(attrs,defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws the background when drawable state changes, so selectors and state-based tints
        // update.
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
        // Super sets the color before the helper is told, so the helper acts on a view whose
        // background is already updated.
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
        // The resource id is handed to the helper instead of super; the super call runs only
        // without a helper.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResId(resId);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundTintList(int resId) {
        // A null mode is passed, leaving the mode choice to the helper.
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(resId, null);
        }
    }

    @Override
    public void tint() {
        if (backgroundHelper != null) backgroundHelper.tint();
    }
}
