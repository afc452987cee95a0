/*
 * Mutable settings bean with getters and setters for layout sizes, scale factors and display
 * flags. Each field starts at the default shown and changes only through its setter, and no setter
 * validates or range-checks its value.
 */
package com.bilibili.magicasakura.utils;

public class SkinConfigEntity {
    /**
     * No initializer, so version is 0 until setVersion is called.
     */
    private int version;
    /**
     * Both flags start false.
     */
    private boolean needScale = false;
    private boolean canOverflowShow = false;
    /**
     * The integer defaults below come back unchanged from their getters until overwritten; their
     * units are not defined here.
     */
    private int bottomNavHeight = 49;
    private int iconMarginText = 2;
    private int iconNormalSize = 22;
    /**
     * Float defaults, 1.5 here and 1.0 for iconReadScaleValue, are replaced by whatever a setter
     * receives, including zero or negative values.
     */
    private float scaleValue = 1.5f;
    private int contentOffset = 0;
    /**
     * The field keeps the is prefix, but its setter drops it, so under JavaBeans naming the
     * accessors expose a property called statusBarDarkFont rather than the field name.
     */
    private boolean isStatusBarDarkFont = false;
    private int iconReadSize = 42;
    private float iconReadScaleValue = 1.0f;
    private int iconReadMarginBottom = 2;


    public int getBottomNavHeight() {
        return bottomNavHeight;
    }

    public int getContentOffset() {
        return contentOffset;
    }

    public int getIconMarginText() {
        return iconMarginText;
    }

    public int getIconNormalSize() {
        return iconNormalSize;
    }

    public int getIconReadMarginBottom() {
        return iconReadMarginBottom;
    }

    public float getIconReadScaleValue() {
        return iconReadScaleValue;
    }

    public int getIconReadSize() {
        return iconReadSize;
    }

    public float getScaleValue() {
        return scaleValue;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Under JavaBeans naming these boolean getters expose properties called canOverflowShow and
     * needScale, which match the field names.
     */
    public boolean isCanOverflowShow() {
        return canOverflowShow;
    }

    public boolean isNeedScale() {
        return needScale;
    }

    public boolean isStatusBarDarkFont() {
        return isStatusBarDarkFont;
    }

    public void setBottomNavHeight(int bottomNavHeight) {
        this.bottomNavHeight = bottomNavHeight;
    }

    public void setCanOverflowShow(boolean canOverflowShow) {
        this.canOverflowShow = canOverflowShow;
    }

    public void setContentOffset(int contentOffset) {
        this.contentOffset = contentOffset;
    }

    public void setIconMarginText(int iconMarginText) {
        this.iconMarginText = iconMarginText;
    }

    public void setIconNormalSize(int iconNormalSize) {
        this.iconNormalSize = iconNormalSize;
    }

    public void setIconReadMarginBottom(int iconReadMarginBottom) {
        this.iconReadMarginBottom = iconReadMarginBottom;
    }

    public void setIconReadScaleValue(float iconReadScaleValue) {
        this.iconReadScaleValue = iconReadScaleValue;
    }

    public void setIconReadSize(int iconReadSize) {
        this.iconReadSize = iconReadSize;
    }

    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setStatusBarDarkFont(boolean statusBarDarkFont) {
        isStatusBarDarkFont = statusBarDarkFont;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
