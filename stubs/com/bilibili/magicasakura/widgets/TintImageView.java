// Stand-in for the skin library of com.bilibili.magicasakura: an ImageView whose background and image resources are taken again from the current skin by tint().
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintImageView extends androidx.appcompat.widget.AppCompatImageView implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {
    private AppCompatBackgroundHelper backgroundHelper;
    /** The image resource (from android:src or setImageResource), taken again from the skin by tint(). */
    private int imageResId;

    public TintImageView(Context context) {
        this(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        backgroundHelper = new AppCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttribute(attrs, defStyleAttr);
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        imageResId = array.getResourceId(0, 0);
        array.recycle();
        applyImage();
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

    @Override
    public void setImageResource(int resId) {
        imageResId = resId;
        if (backgroundHelper == null) {
            super.setImageResource(resId);
        } else {
            applyImage();
        }
    }

    private void applyImage() {
        if (imageResId != 0) {
            super.setImageDrawable(SkinCompatResources.getDrawable(getContext(), imageResId));
        }
    }

    @Override
    public void tint() {
        if (backgroundHelper != null) {
            backgroundHelper.tint();
        }
        applyImage();
    }
}
