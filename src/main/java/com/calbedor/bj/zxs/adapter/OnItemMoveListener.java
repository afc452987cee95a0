/*
 * Callback reporting an item moved between two list positions.
 */
package com.calbedor.bj.zxs.adapter;

/**
 * item 移动回调接口
 */

public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);

}
