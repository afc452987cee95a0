/*
 * Configures drag-only reordering for a RecyclerView through ItemTouchHelper. Long-press dragging
 * and swiping are both off, so a drag starts only when other code asks the helper for one.
 * getMovementFlags allows four directions in grid layouts and only up and down otherwise. onMove
 * forwards accepted moves to an adapter implementing OnItemMoveListener, while onSelectedChanged
 * and clearView tell a holder implementing OnDragVHListener when a drag begins and ends.
 */
package com.calbedor.bj.zxs.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calbedor.bj.zxs.adapter.ChannelAdapter;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager ||
                recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 设置拖动方向
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            swipeFlags = 0;

        } else {

            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }

        // A ChannelAdapter.MyViewHolder at adapter position 1 gets no drag flags, and onMove also
        // refuses it as a target, so that item neither moves nor can be dropped onto.
        if (viewHolder instanceof ChannelAdapter.MyViewHolder && ((ChannelAdapter.MyViewHolder) viewHolder).getAdapterPosition() == 1) {
            dragFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items never swap across rows of different view types.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }else {
            if (target instanceof ChannelAdapter.MyViewHolder && ((ChannelAdapter.MyViewHolder) target).getAdapterPosition() == 1) {// 首位固定不能拖动
                return false;
            }
            //通过adapter回调数据拖动前后位置交换
            if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
                ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            }
            // Returning true tells ItemTouchHelper the move took place, even when the adapter
            // received no callback.
            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any non-idle state, drag or swipe, counts as a start; the end is reported through
            // clearView instead.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //通过adapter回调给item view 拖动的或者移动动画开始
                if (viewHolder instanceof OnDragVHListener)
                    ((OnDragVHListener) viewHolder).onDragStart();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //通过adapter回调给item view 拖动的或者移动动画结束
            if (viewHolder instanceof OnDragVHListener)
                ((OnDragVHListener) viewHolder).onDragFinish();
            // The super call lets ItemTouchHelper reset the view it moved.
            super.clearView(recyclerView, viewHolder);
        }



}
