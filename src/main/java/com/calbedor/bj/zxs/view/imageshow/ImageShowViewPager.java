/*
 * ViewPager for an image viewer that adds no behaviour beyond the two standard constructors, only
 * a public PhotoView field that outside code assigns and a package-private start point.
 */
package com.calbedor.bj.zxs.view.imageshow;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageShowViewPager extends ViewPager {
    public PhotoView photoView;//子view

    public ImageShowViewPager(Context context) {
        super(context);
    }
    public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    PointF startPoint;

}
