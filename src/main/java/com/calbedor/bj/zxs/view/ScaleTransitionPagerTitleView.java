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
     * This is the scale of a fully deselected title. A fully selected title is at 1.
     */
    private float minScale = 0.85f;
    private boolean useDarkText;

    public ScaleTransitionPagerTitleView(Context context) {
        this(context, true);
    }

    public ScaleTransitionPagerTitleView(Context context, boolean useDarkText) {
        super(context);
        this.useDarkText = useDarkText;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        if (SkinCompatManager.getInstance().isUseFilter()) {
            setTextColor(useDarkText ? Color.BLACK : Color.GRAY);
        } else {
            setTextColor(DrawableUtils.getFilterColor(color));
        }
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        setTextColor(DrawableUtils.getFilterColor(color));
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
