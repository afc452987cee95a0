package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round head images of the live rooms and chat: the same circular cut as CircleImageView.
 */
public class CircularImage extends CircleImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
