/*
 * Integer option values for OnePicPagerTransformer.Build, with source-only IntDef annotations that
 * let lint flag setter arguments outside each group.
 */
package com.calbedor.bj.zxs.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageTransformerConfig {
    public static final int ORIENTATION_NONE = -1;
    public static final int ORIENTATION_OTHER = -2;

    /**
     * Single-axis stacking offsets, applied to the pages right of the current one.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * The first digit picks down (1) or up (2), the second right (1) or left (2).
     */
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;

    /**
     * 无特效
     */
    public static final int ANIMATION_NONE = 99;
    /**
     * 旋转
     */
    public static final int ANIMATION_ROTATE = 98;
    /**
     * 透明
     */
    public static final int ANIMATION_ALPHA = 97;


    @IntDef({ORIENTATION_NONE, ORIENTATION_OTHER,})
    //这里的注解的意思主要说取值只能是在这些里面
    //RetentionPolicy.SOURCE:描述将被编译器抛弃
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }


    /**
     * Matched with Set.contains; ANIMATION_NONE overrides the other two when present.
     */
    @IntDef({ANIMATION_NONE, ANIMATION_ROTATE, ANIMATION_ALPHA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationType {
    }

    @IntDef({TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_11, TYPE_12, TYPE_21, TYPE_22})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
