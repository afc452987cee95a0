/*
 * Callbacks for a view holder when dragging starts and finishes.
 */
package com.calbedor.bj.zxs.adapter;

/**
 * 拖动定义接口
 */

public interface OnDragVHListener {
    void onItemSelected();
    void onItemFinish();
}
