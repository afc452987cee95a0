/*
 * Indicator title for the MagicIndicator navigator that blends text color and scale as its page is
 * entered or left. Both effects follow the library's 0 to 1 percent, with the text scaling between
 * minScale and full size. The selected color is replaced when the skin manager's filter is on, and
 * the result is passed through DrawableUtils.getFilterColor before it is applied.
 */
package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.graphics.Color;

import com.bilibili.magicasakura.drawables.DrawableUtils;
import com.bilibili.magicasakura.manage.SkinCompatManager;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带缩放效果的指示器标题
 */


public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a fully deselected title; 1.0 is the fully selected size.
     */
    private float minScale = 0.85f;
    private boolean useDarkText;

    public ScaleTransitionPagerTitleView(Context context) {
        // The one-argument constructor turns useDarkText on.
        this(context, true);
    }

    public ScaleTransitionPagerTitleView(Context context, boolean useDarkText) {
        super(context);
        this.useDarkText = useDarkText;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, selectedColor());
        setTextColor(DrawableUtils.getFilterColor(color));
        // Grows from minScale at 0 to 1.0 at 1: with 0.85 and a percent of 0.4, the scale is 0.91.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor(), mNormalColor);
        setTextColor(DrawableUtils.getFilterColor(color));
        // The reverse of onEnter: with 0.85 and a percent of 0.4, the scale is 1 - 0.06 = 0.94.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }

    /**
     * With the skin filter on, a selected title is black, or gray without useDarkText.
     */
    private int selectedColor() {
        if (SkinCompatManager.getInstance().isUseFilter()) {
            return useDarkText ? Color.BLACK : Color.GRAY;
        }
        return mSelectedColor;
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave call; the current scale is not changed.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
