/*
 * Sizes an image view so its height always follows its measured width by a width:height ratio read
 * from the widthRatio and heightRatio XML attributes, using 3:2 when either is missing or zero.
 */
package com.jalriro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bribevan.mc.activity.R;

public class AspectRatioImageView extends ImageView {

    private int widthRatio;
    private int heightRatio;
    /**
     * Fallback ratio of 3:2 used when the XML gives no usable pair.
     */
    private int defaultWidthRatio = 3;
    private int defaultHeightRatio = 2;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);

        try {

            widthRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_width_ratio, 0);
            heightRatio = typedArray.getInteger(R.styleable.AspectRatioImageView_height_ratio, 0);
            // Both values are replaced together, so a single valid attribute is never paired with
            // a default.
            if (widthRatio == 0 || heightRatio == 0) {
                widthRatio = defaultWidthRatio;
                heightRatio = defaultHeightRatio;
            }

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates, e.g. width 301 at 3:2 gives 301 * 2 / 3 = 200.
        int heightSize = widthSize * heightRatio / widthRatio;

        // EXACTLY overrides whatever height the parent offered; the width spec is passed on
        // unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new ratio is applied only on the view's next measure pass.
     */
    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }
}
