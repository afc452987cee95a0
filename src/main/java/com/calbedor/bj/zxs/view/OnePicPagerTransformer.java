/*
 * Builds a ViewPager page transformer that stacks the pages to the right of the current one
 * beneath it, each a little smaller and shifted by a fixed step, while the current and left pages
 * can rotate and fade as they are swiped away. Options are set on a Build object, which
 * createTransformer or attachTo hands to a new transformer. The transformer keeps that same Build
 * and writes the discovered ViewPager back into it, so later setter calls still change its
 * behaviour. transformPage resolves the pager and the page's child index, applyPageEffect then
 * picks the effect by position, and applyScaleTranslation does the stacking.
 */
package com.calbedor.bj.zxs.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.Set;
import java.util.TreeSet;

/**
 * 图片页面Transformer
 */

public class OnePicPagerTransformer implements ViewPager.PageTransformer {

    /**
     * Shared with the Build that created it; every option and the ViewPager are read from here on
     * each transformPage call.
     */
    private OnePicPagerTransformer.Build builder;
    /**
     * 当前页在ViewPager中的索引
     */
    private int currentIndex;
    /**
     * 当前view
     */
    private View currentView;

    /**
     * Only reached through Build.createTransformer and Build.attachTo.
     */
    private OnePicPagerTransformer(OnePicPagerTransformer.Build builder) {
        this.builder = builder;
    }

    /**
     * 创建builder
     *
     * @return
     */
    public static OnePicPagerTransformer.Build newBuilder() {
        return new OnePicPagerTransformer.Build();
    }

    @SuppressLint("NewApi")
    @Override
    public void transformPage(@NonNull View page, float position) {
        // When created with createTransformer, the pager is unknown until the first page arrives;
        // it is taken from that page's parent and stored in the shared Build. The code below needs
        // a non-null pager, so without attachTo the pages must be children of a ViewPager.
        if (builder.viewPager == null && page.getParent() instanceof ViewPager) {
            builder.viewPager = (ViewPager) page.getParent();
        }
        // The index search runs only when a different page is passed in than last time;
        // currentIndex is the page's index among the pager's child views, not its adapter
        // position.
        if (currentView != page) {
            //记录当前page
            currentView = page;
            //记录当前索引
            for (int i = 0; i < builder.getViewPager().getChildCount(); i++) {
                // With no matching child, currentIndex keeps its previous value.
                if (builder.getViewPager().getChildAt(i) == currentView) {
                    currentIndex = i;
                }
            }
        }

        if (builder.orientation == PageTransformerConfig.ORIENTATION_NONE) {
            applyPageEffect(page, position);
        } else {
            applyPageEffect(page, position);
        }
    }

    private void applyPageEffect(View page, float position) {
        // Position 0 or below covers the current page and the pages to its left.
        if (position <= 0) {
            //当前页及左边的页面：要先清除平移以前的层叠动画
            page.setTranslationX(0);

            // ANIMATION_NONE in the set disables rotation and alpha even if they were also added;
            // an empty set applies neither.
            if (!builder.animationTypes.contains(PageTransformerConfig.ANIMATION_NONE)) {
                //旋转动画
                if (builder.animationTypes.contains(PageTransformerConfig.ANIMATION_ROTATE)) {
                    // Rotation grows with the swipe: with the default -45 degrees and position
                    // -0.5 it is -22.5.
                    float rotate = builder.rotationAngle * Math.abs(position);

                    float fullTrunAngle = builder.rotationAngle;

                    // 当手指滑动超过一定距离，不改变旋转角度
                    if (Math.abs(rotate) > Math.abs(fullTrunAngle) * builder.threshold) {
                        // With threshold 0.75 the cut-off is 33.75 degrees, so at position -0.8
                        // (-36 degrees) the page jumps to the full -45.
                        rotate = fullTrunAngle;
                    }
                    page.setRotation(rotate);
                    // Shifts the page one third of its width per unit of position, e.g. width 900
                    // at position -0.5 moves it 150 px left.
                    page.setTranslationX(page.getWidth() / 3.0F * position);

                    // The neighbouring children by child index are reset to no rotation, so a page
                    // that ends up beside the current one does not stay tilted from an earlier
                    // swipe.
                    if (currentIndex >= 1) {
                        builder.getViewPager().getChildAt(currentIndex - 1).setRotation(0f);
                        builder.getViewPager().postInvalidate();
                    }
                    if (currentIndex < builder.getViewPager().getChildCount() - 1) {
                        builder.getViewPager().getChildAt(currentIndex + 1).setRotation(0f);
                        builder.getViewPager().postInvalidate();
                    }
                }

                //透明动画
                if (builder.animationTypes.contains(PageTransformerConfig.ANIMATION_ALPHA)) {
                    // Fades linearly: the default alpha 1 at position -0.3 gives 0.7; past
                    // position -1 the result goes negative and is clamped to 0 below.
                    float alpha = builder.alpha - builder.alpha * (Math.abs(position));

                    if (alpha < 0) {
                        alpha = 0f;
                    }
                    page.setAlpha(alpha);

                    // As with rotation, the neighbouring children are set back to fully opaque.
                    if (currentIndex >= 1) {
                        builder.getViewPager().getChildAt(currentIndex - 1).setAlpha(1.0f);
                        builder.getViewPager().postInvalidate();
                    }
                    if (currentIndex < builder.getViewPager().getChildCount() - 1) {
                        builder.getViewPager().getChildAt(currentIndex + 1).setAlpha(1.0f);
                        builder.getViewPager().postInvalidate();
                    }
                }
            }

            // The listener hears only about the current and left pages, and runs after the
            // built-in effects, so its changes to the page win.
            if (builder.pageTransformerListener != null) {
                builder.pageTransformerListener.onPageTransform(page, position);
            }
            // Only the current and left pages stay clickable; the stacked right-hand pages are
            // made unclickable below.
            page.setClickable(true);
        } else if (position > builder.offscreenLimit && builder.viewPager != null) {
            //超出离屏限制的页面不做变换
            page.setTranslationX(0);
            // Pages beyond offscreenLimit lose their stacking offsets, and this branch is reached
            // only once the pager is known. With attachTo and a pager offscreen limit of 3,
            // offscreenLimit is 2, so a page at position 2.5 is reset.
            page.setTranslationY(0);
        } else {
            //右边的页面
            applyScaleTranslation(page, position);
            // Position here is above 0 and no more than offscreenLimit, or any positive value
            // while the pager is unknown.
            page.setClickable(false);
        }
    }

    /**
     * 缩放并平移右边的页面
     *
     * @param page
     * @param position
     */
    private void applyScaleTranslation(@NonNull View page, float position) {
        Log.e("=====page.getWidth()", "" + page.getWidth());
        Log.e("=====position", "" + position);
        // Scale and translation are based on the pager's width, not the page's.
        float w = builder.getViewPager().getWidth();
        Log.e("=====ViewPager.getWidth", "" + w);
        // Each page position further right shrinks the page by scaleDistance pixels of pager
        // width: w 1000 and the default 40 give 0.96 at position 1 and 0.92 at position 2.
        float scale = (w - builder.scaleDistance * position) / w;
        Log.e("=====scale", "" + scale);
        // Scale is applied for every transformType; a type not matched in the switch below keeps
        // its earlier translation.
        page.setScaleX(scale);
        page.setScaleY(scale);
        //平移随着宽度与偏移量变化
        switch (builder.transformType) {
            // When pages fill the pager's width, -w * position moves the page back over the
            // current one; the extra 1.5 * yOffset per position then fans the stack out, for
            // TYPE_1 downward, e.g. 60 px per page with the default yOffset of 40.
            case PageTransformerConfig.TYPE_1:
                page.setTranslationX(-w * position);
                page.setTranslationY(1.5f * builder.yOffset * position);
                break;
            // TYPE_2 fans the stack upward.
            case PageTransformerConfig.TYPE_2:
                page.setTranslationX(-w * position);
                page.setTranslationY(-1.5f * builder.yOffset * position);
                break;

            // TYPE_3 and TYPE_4 fan right and left with no vertical shift.
            case PageTransformerConfig.TYPE_3:
                page.setTranslationX(-w * position + 1.5f * builder.yOffset * position);
                page.setTranslationY(0);
                break;
            case PageTransformerConfig.TYPE_4:
                page.setTranslationX(-w * position - 1.5f * builder.yOffset * position);
                page.setTranslationY(0);
                break;
            // Two-digit types combine both shifts: the first digit picks down (1) or up (2), the
            // second picks right (1) or left (2).
            case PageTransformerConfig.TYPE_11:
                page.setTranslationX(-w * position + 1.5f * builder.yOffset * position);
                page.setTranslationY(1.5f * builder.yOffset * position);
                break;
            case PageTransformerConfig.TYPE_12:
                page.setTranslationX(-w * position - 1.5f * builder.yOffset * position);
                page.setTranslationY(1.5f * builder.yOffset * position);
                break;
            case PageTransformerConfig.TYPE_21:
                page.setTranslationX(-w * position + 1.5f * builder.yOffset * position);
                page.setTranslationY(-1.5f * builder.yOffset * position);
                break;
            case PageTransformerConfig.TYPE_22:
                page.setTranslationX(-w * position - 1.5f * builder.yOffset * position);
                page.setTranslationY(-1.5f * builder.yOffset * position);
                break;
        }
    }

    /**
     * Holds all options, read live by every transformer created from it; the setters return this
     * for chaining, except setThreshold.
     */
    public static class Build {
        /**
         * 缩放距离
         */
        private int scaleDistance = 40;
        /**
         * 层叠偏移量
         */
        private int yOffset = 40;
        /**
         * 旋转角度
         */
        private float rotationAngle = -45;
        /**
         * 透明度
         */
        private float alpha = 1;
        /**
         * 方向
         */
        private int orientation = PageTransformerConfig.ORIENTATION_NONE;
        /**
         * 布局样式
         */
        private int transformType = PageTransformerConfig.TYPE_1;
        /**
         * 支持动画
         */
        private Set<Integer> animationTypes = new TreeSet<>();
        /**
         * 页面
         */
        private ViewPager viewPager;
        /**
         * 离屏页面数限制
         */
        private int offscreenLimit = 5;
        /**
         * 坐标变换监听
         */
        private OnPageTransformerListener pageTransformerListener;
        /**
         * 手指滑动旋转角度变化区间
         * 阈值
         */
        private float threshold = 0.75f;

        public Build() {
        }

        public int getOrientation() {
            return orientation;
        }

        public Build setOrientation(@PageTransformerConfig.Orientation int orientation) {
            this.orientation = orientation;
            return this;
        }

        public int getOffscreenLimit() {
            return offscreenLimit;
        }

        /**
         * Sets the same offscreenLimit field that attachTo overwrites, so call this after attachTo
         * or use createTransformer.
         */
        public Build setMaxShowPage(int maxShowPage) {
            this.offscreenLimit = maxShowPage;
            return this;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getScaleDistance() {
            return scaleDistance;
        }

        public Build setScaleDistance(int scaleDistance) {
            this.scaleDistance = scaleDistance;
            return this;
        }

        public int getYOffset() {
            return yOffset;
        }

        public Build setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }


        public int getTransformType() {
            return transformType;
        }

        public float getThreshold() {
            return threshold;
        }

        /**
         * Fraction of rotationAngle past which rotation snaps to the full angle; this setter
         * returns nothing, so it cannot be chained.
         */
        public void setThreshold(float threshold) {
            this.threshold = threshold;
        }

        public Build setTransformType(@PageTransformerConfig.ViewType int transformType) {
            this.transformType = transformType;
            return this;
        }

        /**
         * Returns the live set, so changes to it change which effects the transformer applies.
         */
        public Set<Integer> getAnimationTypes() {
            return animationTypes;
        }

        /**
         * Adding a type twice has no effect because the set keeps a single copy.
         */
        public Build addAnimationTypes(
                @PageTransformerConfig.AnimationType int... animationTypes) {
            for (int type : animationTypes) {
                this.animationTypes.add(type);
            }
            return this;
        }

        /**
         * 创建一个PageTransformer
         *
         * @return
         */
        public ViewPager.PageTransformer createTransformer() {
            // The pager stays unset until transformPage finds it as a page's parent, and
            // offscreenLimit keeps its current value.
            return new OnePicPagerTransformer(this);
        }

        /**
         * 绑定ViewPager并创建PageTransformer
         *
         * @param viewPager 要绑定的ViewPager
         * @return ViewPager.PageTransformer
         */
        public ViewPager.PageTransformer attachTo(ViewPager viewPager) {
            // Takes one less than the pager's offscreen page limit, e.g. 3 gives 2; the limit is
            // read once here, so a later change on the pager is not picked up.
            this.viewPager = viewPager;
            this.offscreenLimit = viewPager.getOffscreenPageLimit() - 1;
            return new OnePicPagerTransformer(this);
        }

        public float getRotationAngle() {
            return rotationAngle;
        }

        public float getAlpha() {
            return alpha;
        }

        /**
         * Alpha of the current page at position 0, used only with ANIMATION_ALPHA; it falls
         * linearly to 0 one page away.
         */
        public Build setAlpha2(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Angle reached at a full swipe; the sign sets the direction, and the default -45 turns
         * pages counter-clockwise as they leave to the left.
         */
        public Build setRotationAngle(float rotationAngle) {
            this.rotationAngle = rotationAngle;
            return this;
        }

        public Build setPageTransformerListener(
                @NonNull OnPageTransformerListener pageTransformerListener) {
            // Called from applyPageEffect only for pages at position 0 or less.
            this.pageTransformerListener = pageTransformerListener;
            return this;
        }
    }
}
