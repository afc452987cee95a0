/*
 * NestedScrollView that sends background changes through an AppCompatBackgroundHelper so the
 * background can be tinted by colour or by resource. The one-argument and two-argument
 * constructors chain into the three-argument one. That constructor creates the helper and loads
 * its initial values from the XML attributes. In the layout editor no helper is created, so each
 * override falls back to the plain view behaviour or does nothing. tint() asks the helper to
 * reapply its tint.
 */
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose background can be tinted through AppCompatBackgroundHelper.
 */
public class TintNestedScrollView extends NestedScrollView implements Tintable,
    AppCompatBackgroundHelper.BackgroundExtensible {
  /**
   * Stays null in edit mode, and also while the superclass constructor runs, which is why every
   * use checks for null.
   */
  private AppCompatBackgroundHelper backgroundHelper;

  public TintNestedScrollView(Context context) {
    this(context, null);
  }

  public TintNestedScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TintNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Skipping the helper keeps the layout preview from loading tint attributes.
    if (isInEditMode()) return;

    backgroundHelper = new AppCompatBackgroundHelper(this);
    backgroundHelper.loadFromAttribute(attrs, defStyle);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (getBackground() != null) {
      // Redraws the background so a state-dependent tint matches the new drawable state.
      invalidateDrawable(getBackground());
    }
  }

  @Override
  public void setBackgroundTintList(int color, PorterDuff.Mode mode) {
    if (backgroundHelper != null) {
      backgroundHelper.setBackgroundTintList(color, mode);
    }
  }

  @Override
  public void setBackgroundColor(int color) {
    // The view sets the colour first, and then the helper is told about it so it can track a
    // background applied from outside.
    super.setBackgroundColor(color);
    if (backgroundHelper != null) backgroundHelper.setBackgroundColor(color);
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    super.setBackgroundDrawable(background);
    if (backgroundHelper != null) backgroundHelper.setBackgroundDrawableExternal(background);
  }

  @Override
  public void setBackgroundResource(int resId) {
    // When the helper exists, it alone applies the resource, so the tint can be resolved; super is
    // used only without a helper.
    if (backgroundHelper != null) {
      backgroundHelper.setBackgroundResId(resId);
    } else {
      super.setBackgroundResource(resId);
    }
  }

  @Override
  public void setBackgroundTintList(int colorId) {
    if (backgroundHelper != null) {
      // A null mode means no blend mode is chosen here, so the helper uses its own default.
      backgroundHelper.setBackgroundTintList(colorId, null);
    }
  }

  @Override
  public void tint() {
    if (backgroundHelper != null) {
      backgroundHelper.tint();
    }
  }
}
