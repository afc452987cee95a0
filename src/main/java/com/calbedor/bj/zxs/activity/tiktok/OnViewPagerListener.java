package com.calbedor.bj.zxs.activity.tiktok;

/**
 * 主要逻辑回调
 */

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInit();

    /**
     * 释放监听
     *
     * @param isNext   是否是下一个
     * @param position 当前位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中监听
     *
     * @param position 当前位置
     * @param isBottom 是否到底
     */
    void onPageSelected(int position, boolean isBottom);
}
