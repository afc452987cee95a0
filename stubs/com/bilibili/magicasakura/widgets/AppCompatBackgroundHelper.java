// Stand-in for the skin library of com.bilibili.magicasakura: keeps a view's background (and its tint)
// as resource ids, so tint() can take them again from the current skin.
package com.bilibili.magicasakura.widgets;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class AppCompatBackgroundHelper {
    /** A view whose background tint can be given as a resource. */
    public interface BackgroundExtensible {
        void setBackgroundTintList(int resId);

        void setBackgroundTintList(int resId, PorterDuff.Mode mode);
    }

    private final View mView;
    private int mBackgroundResId;
    private int mBackgroundTintResId;
    private PorterDuff.Mode mBackgroundTintMode;
    private boolean mSkipNextApply;

    public AppCompatBackgroundHelper(View view) {
        mView = view;
    }

    /** Reads android:background and android:backgroundTint resource ids from the view's attributes. */
    public void loadFromAttribute(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = mView.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.background, android.R.attr.backgroundTint}, defStyleAttr, 0);
        try {
            mBackgroundResId = array.getResourceId(0, 0);
            mBackgroundTintResId = array.getResourceId(1, 0);
        } finally {
            array.recycle();
        }
        if (mBackgroundResId != 0 || mBackgroundTintResId != 0) {
            tint();
        }
    }

    /** A background set from outside the helper: it is no longer a skinned resource. */
    public void setBackgroundDrawableExternal(Drawable background) {
        if (mSkipNextApply) {
            mSkipNextApply = false;
            return;
        }
        mBackgroundResId = 0;
        mBackgroundTintResId = 0;
    }

    public void setBackgroundColor(int color) {
        if (mSkipNextApply) {
            return;
        }
        mBackgroundResId = 0;
        mBackgroundTintResId = 0;
    }

    public void setBackgroundResId(int resId) {
        mBackgroundResId = resId;
        mBackgroundTintResId = 0;
        applyBackground();
    }

    public void setBackgroundTintList(int resId, PorterDuff.Mode mode) {
        mBackgroundTintResId = resId;
        mBackgroundTintMode = mode;
        applyTint();
    }

    /** Takes the background and its tint again from the current skin. */
    public void tint() {
        applyBackground();
        applyTint();
    }

    private void applyBackground() {
        if (mBackgroundResId == 0) {
            return;
        }
        Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId);
        mSkipNextApply = true;
        ViewCompat.setBackground(mView, drawable);
        mSkipNextApply = false;
    }

    private void applyTint() {
        if (mBackgroundTintResId == 0) {
            return;
        }
        mView.setBackgroundTintList(SkinCompatResources.getColorStateList(mView.getContext(), mBackgroundTintResId));
        if (mBackgroundTintMode != null) {
            mView.setBackgroundTintMode(mBackgroundTintMode);
        }
    }
}
