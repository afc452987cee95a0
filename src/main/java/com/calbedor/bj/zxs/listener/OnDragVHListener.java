/*
 * Lets a list row's view holder react when a drag starts and ends.
 */
package com.calbedor.bj.zxs.listener;

/**
 * 当手指拖动或者左右滑动时回调的接口
 */
public interface OnDragVHListener{
    void onDragStart();//拖动开启或者左右移动opens
    void onDragFinish();//拖动结束或者左右移动结束
}
