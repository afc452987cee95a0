/*
 * An ItemTouchHelper callback that allows only drag reordering. Swipe is disabled, and because
 * long-press drag is off, the caller has to start each drag itself. Grid layouts may drag in four
 * directions and other layouts only up and down. For ChannelAdapter.MyViewHolder items, positions
 * 1 and 2 can neither be dragged nor dropped on. Accepted moves go to the adapter when it
 * implements OnItemMoveListener. View holders that implement OnDragVHListener are told when a drag
 * starts and when it ends.
 */
package com.calbedor.bj.zxs.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager and StaggeredGridLayoutManager lay items out in two dimensions, so
        // sideways moves are allowed for them as well.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 位置1和2的频道不可拖动
        if (viewHolder instanceof ChannelAdapter.MyViewHolder) {
            ChannelAdapter.MyViewHolder channelViewHolder = (ChannelAdapter.MyViewHolder) viewHolder;
            // Zero drag flags stop ItemTouchHelper from starting a drag on these two positions.
            if (channelViewHolder.getAdapterPosition() == 1 || channelViewHolder.getAdapterPosition() == 2) {
                dragFlags = 0;
            }
        }
        // The swipe flags are zero, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves are refused between items of different view types.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (target instanceof ChannelAdapter.MyViewHolder) {
            ChannelAdapter.MyViewHolder myItemViewHolder = (ChannelAdapter.MyViewHolder) target;
            // 不能移动到位置1和2
            if(myItemViewHolder.getAdapterPosition()==1||myItemViewHolder.getAdapterPosition()==2)
                    return false;
        }
        // If the adapter does not implement OnItemMoveListener, the move is still reported as
        // accepted but no data is moved.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener adapter = (OnItemMoveListener) recyclerView.getAdapter();
            adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a drag has just begun on this holder. The idle call that
        // comes when the drag ends is handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the drag ends, so the holder can undo what it changed in onItemSelected.
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
