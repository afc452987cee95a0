// Stand-in for the skin library of com.bilibili.magicasakura: a TextView whose background and text colour resources (also a text appearance's) are taken again from the current skin by tint().
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintTextView extends androidx.appcompat.widget.AppCompatTextView implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {
    private AppCompatBackgroundHelper backgroundHelper;
    /** The text colour resource (from android:textColor or setTextColorById), taken again from the skin by tint(). */
    private int textColorResId;

    public TintTextView(Context context) {
        this(context, null);
    }

    public TintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        backgroundHelper = new AppCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttribute(attrs, defStyleAttr);
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorResId = array.getResourceId(0, 0);
        array.recycle();
        applyTextColor();
    }

    @Override
    public void setBackgroundTintList(int resId, PorterDuff.Mode mode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(resId, mode);
        }
    }

    @Override
    public void setBackgroundTintList(int resId) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(resId, null);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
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
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResId(resId);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    public void setTextColorById(int colorResId) {
        textColorResId = colorResId;
        applyTextColor();
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        android.content.res.TypedArray array = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        if (array.getResourceId(0, 0) != 0) {
            textColorResId = array.getResourceId(0, 0);
            applyTextColor();
        }
        array.recycle();
    }

    private void applyTextColor() {
        if (textColorResId != 0) {
            setTextColor(SkinCompatResources.getColorStateList(getContext(), textColorResId));
        }
    }

    @Override
    public void tint() {
        if (backgroundHelper != null) {
            backgroundHelper.tint();
        }
        applyTextColor();
    }
}
