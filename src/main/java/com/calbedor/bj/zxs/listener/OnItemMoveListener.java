/*
 * Lets an adapter move its data when a dragged item changes position.
 */
package com.calbedor.bj.zxs.listener;

/*
    如果要控制某一行数据的长按事件，或者拖拽事件，在此接口改写一下就可以了

 */

public interface OnItemMoveListener {
    void onItemMove(int starPos,int endPos);
}
