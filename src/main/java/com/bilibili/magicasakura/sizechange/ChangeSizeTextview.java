/*
 * Text view that keeps an unscaled base text size in pixels and shows it multiplied by the shared
 * scale held in ChangeTextSizeManager. The attribute constructors capture the base from the
 * inflated size. setTextAppearance replaces the base when the style defines a text size, and
 * setTextSize(float) always replaces it. changeTextSize reapplies base times the current scale, so
 * it can be called again after the scale changes.
 */
package com.bilibili.magicasakura.sizechange;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bilibili.magicasakura.R;
import com.bilibili.magicasakura.widgets.TintTextView;

public class ChangeSizeTextview extends TintTextView implements SizeChangeable {

    /**
     * Unscaled base size in px; 0 means no base is recorded, and changeTextSize then leaves the
     * displayed size alone.
     */
    private float mTextSize = 0;

    public ChangeSizeTextview(Context context) {
        super(context);
    }

    public ChangeSizeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the base stays 0, so no scaling is applied.
        if(isInEditMode()) return;
        mTextSize = getTextSize();
        changeTextSize();
    }

    public ChangeSizeTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(isInEditMode()) return;
        mTextSize = getTextSize();
        changeTextSize();
    }

    @Override
    public void changeTextSize() {
        if(mTextSize != 0){
            // Uses the two-argument setTextSize, which is not overridden here, so mTextSize stays
            // the unscaled base and repeated calls do not compound: a 30px base at scale 1.2 gives
            // 36px every time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * ChangeTextSizeManager.peekInstance().getScale());
        }
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        TypedArray array = getContext().obtainStyledAttributes(resid, R.styleable.TintTextAppearance);
        if(array.hasValue(R.styleable.TintTextAppearance_android_textSize)){
            // getDimensionPixelSize rounds to whole pixels, and the size super just applied is
            // replaced by this base times the scale.
            mTextSize = array.getDimensionPixelSize(R.styleable.TintTextAppearance_android_textSize, 0);
            changeTextSize();
        }
        array.recycle();
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        TypedArray array = getContext().obtainStyledAttributes(resId, R.styleable.TintTextAppearance);
        if(array.hasValue(R.styleable.TintTextAppearance_android_textSize)){
            mTextSize = array.getDimensionPixelSize(R.styleable.TintTextAppearance_android_textSize, 0);
            changeTextSize();
        }
        array.recycle();
    }


    @Override
    public void setTextSize(float size) {
        // Record the text size set by the caller as the base size in px and apply it scaled
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * ChangeTextSizeManager.peekInstance().getScale());
    }
}
