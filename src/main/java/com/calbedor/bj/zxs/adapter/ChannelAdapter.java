/*
 * Drives a two-section channel editor grid. Row 0 is the own-channel header, rows 1..n are the n
 * own channels, row n+1 is the other-channel header, and after it come the other channels, or one
 * "no more" row when that list is empty. The adapter edits the two lists it is given: clicks move
 * an entity from one list to the other, flip its isShow flag, and report the change with
 * notifyItem* calls so rows animate instead of being rebuilt. Edit mode is one shared flag.
 * Entering it rebinds every row to show remove icons and drag tips, and drag reordering is only
 * started while it is on.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.ChannelEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.listener.OnDragVHListener;
import com.calbedor.bj.zxs.listener.OnItemMoveListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Besides serving rows, it receives drag moves through OnItemMoveListener.onItemMove, which
 * reorders the own-channel list.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Holder for own-channel rows; its drag start and finish callbacks do nothing.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener{
        private TextView nameView;
        private ImageView addRemoveIcon;
        private View redDot;
        MyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvChannel);
            addRemoveIcon = (ImageView) itemView.findViewById(R.id.ivAddRemove);
            redDot = itemView.findViewById(R.id.redDot);
        }

        @Override
        public void onDragStart() {
        }

        @Override
        public void onDragFinish() {

        }
    }

    /**
     * Holder for other-channel rows; it reuses the own-channel item layout, and onCreateViewHolder
     * swaps in a plus icon.
     */
    private class OtherViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView addRemoveIcon;
        private View redDot;
        private OtherViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvChannel);
            addRemoveIcon = (ImageView) itemView.findViewById(R.id.ivAddRemove);
            redDot = itemView.findViewById(R.id.redDot);
        }
    }

    private class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;
        private TextView editButton;
        private MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.tvTips);
            editButton = (TextView)itemView.findViewById(R.id.tvEdit);
        }
    }

    private class OtherChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;
        private OtherChannelHeaderViewHolder(View itemView){
            super(itemView);
            tipsView = (TextView)itemView.findViewById(R.id.tvTips);
        }
    }

    /**
     * View types are chosen by position in getItemViewType; only the two item types are public.
     */
    private static final int VIEW_TYPE_MY_HEADER = 0;
    public static final int VIEW_TYPE_MY_ITEM = 1;
    private static final int VIEW_TYPE_OTHER_HEADER = 2;
    public static final int VIEW_TYPE_OTHER_ITEM = 3;
    private static final int VIEW_TYPE_NO_MORE = 4;
    /**
     * Adapter position of the first own channel; subtract it from a position to get a myChannels
     * index.
     */
    private static final int MY_CHANNEL_START_POSITION = 1;
    /**
     * Offset from myChannels.size() to the first other-channel row (both headers). With 5 own
     * channels the first other channel is at row 7.
     */
    private static final int OTHER_HEADER_OFFSET = 2;
    /**
     * Delay in milliseconds before the deferred notifyItemMoved in addOtherChannel.
     */
    private static final long ANIMATION_DELAY = 360;

    /**
     * Both lists are the caller's own objects and are edited in place by the move methods.
     */
    private List<ChannelEntity> myChannels;
    private List<ChannelEntity> otherChannels;
    private LayoutInflater inflater;
    private boolean isEditMode = false;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Compared with AppConstant.THEME_JIAN to pick getName() or getFname() as the label.
     */
    private String displayType;
    private Context context;
    /**
     * The own channel whose cname equals this is drawn with the red background; equals is called
     * on it, so it must not be null.
     */
    private String currentCname;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter.
     */
    private Handler handler = new Handler();

    /**
     * Only reached by own-channel clicks outside edit mode.
     */
    @Nullable
    private OnMyChannelClickListener clickListener;

    public ChannelAdapter(Context context,
                          ItemTouchHelper helper,
                          List<ChannelEntity> myChannels,
                          List<ChannelEntity> otherChannels,
                          String displayType,
                          @NotNull String currentCname){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = helper;
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
        this.displayType = displayType;
        this.currentCname = currentCname;
        // Stable ids let RecyclerView follow rows across the notifyItemMoved calls; getItemId
        // supplies them.
        setHasStableIds(true);
    }

    /**
     * Worked example with 3 own and 2 other channels: 0 is the own header, 1 to 3 are own items, 4
     * is the other header, and 5 and 6 are other items. With 0 other channels, row 5 becomes the
     * "no more" row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_MY_HEADER;
        } else if (position == myChannels.size() + MY_CHANNEL_START_POSITION) {
            return VIEW_TYPE_OTHER_HEADER;
        } else if (position > 0 && position < (myChannels.size() + MY_CHANNEL_START_POSITION)) {
            return VIEW_TYPE_MY_ITEM;
        } else {
            if (otherChannels.size() > 0) {
                return VIEW_TYPE_OTHER_ITEM;
            } else {
                return VIEW_TYPE_NO_MORE;
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        // Click handlers are attached once here, not in onBindViewHolder. They read the holder's
        // current adapter position when fired, so they stay correct after moves.
        switch (viewType) {
            case VIEW_TYPE_MY_HEADER:
                MyChannelHeaderViewHolder mHeaderViewHolder = new MyChannelHeaderViewHolder(inflater.inflate(R.layout.item_channel_edit_my_header, parent, false));
                mHeaderViewHolder.editButton.setOnClickListener(this::onHeaderClick);
                return  mHeaderViewHolder;

            case VIEW_TYPE_OTHER_HEADER:
                return new OtherChannelHeaderViewHolder(inflater.inflate(R.layout.item_channel_edit_other_header, parent, false));

            case VIEW_TYPE_MY_ITEM:
                MyViewHolder myViewHolder = new MyViewHolder(inflater.inflate(R.layout.item_channel_edit_item, parent, false));
                myViewHolder.itemView.setOnClickListener(view -> onMyItemClick(myViewHolder, view));
                myViewHolder.itemView.setOnLongClickListener(view -> onMyItemLongClick(myViewHolder, view));
                return myViewHolder;

            case VIEW_TYPE_OTHER_ITEM:
                OtherViewHolder otherViewHolder = new OtherViewHolder(inflater.inflate(R.layout.item_channel_edit_item, parent, false));
                otherViewHolder.addRemoveIcon.setBackgroundResource(R.drawable.channel_edit_plus);
                otherViewHolder.itemView.setOnClickListener(view -> onOtherItemClick(parent, otherViewHolder, view));
                return otherViewHolder;
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_channel_edit_no_more, parent, false)) {
                };
        }
    }

    private void onHeaderClick(View view) {
        toggleEditMode();
    }

    /**
     * The entity is looked up before the mode check, so the position must still map into
     * myChannels.
     */
    private void onMyItemClick(MyViewHolder myHolder, View itemView) {
        final int holderPosition = myHolder.getAdapterPosition();
        final ChannelEntity entity = myChannels.get(holderPosition - MY_CHANNEL_START_POSITION);
        if(isEditMode){
            //当前是编辑状态
            if (holderPosition == MY_CHANNEL_START_POSITION || "dy".equals(entity.cname) || "Y".equals(entity.isFixed)) {
                //首页、订阅是固定频道 不可点击
                return;
            }else{
                //点击频道需要从我的频道移动到其他频道
                moveToOtherChannels(myHolder);
            }
        }else {
            //点击频道需要切换显示
            if (null != clickListener){
                // Marking it clicked hides the red dot on the next bind.
                entity.setIsClick(true);
                clickListener.onChannelClick(entity.cname);
            }

        }
    }

    /**
     * The first own channel ignores long presses and returns false, so the event is not consumed.
     * Any other own row starts a drag in edit mode, or turns edit mode on otherwise.
     */
    private boolean onMyItemLongClick(MyViewHolder myViewHolder, View view) {
        if (myViewHolder.getAdapterPosition() != MY_CHANNEL_START_POSITION) {
            if(isEditMode){
                itemTouchHelper.startDrag(myViewHolder);
            }else{
                toggleEditMode();
            }
            return true;
        }
        return false;
    }

    /**
     * Works out whether the clicked other channel is in a position that needs its move deferred by
     * ANIMATION_DELAY. That check only runs when the row at position n (the last own channel) is
     * attached to the RecyclerView; indexOfChild returns -1 for a null view. Example with 4 spans,
     * 5 own channels and row 9 clicked: (9-5-2)%4 is 2 and 5%4 is 1. If row 9 is also the last
     * visible position, isLastRow is true.
     */
    private void onOtherItemClick(ViewGroup parent, OtherViewHolder holder, View itemView) {
        RecyclerView recyclerView = (RecyclerView)parent;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if(manager == null){
            return ;
        }
        final boolean isLastRow;
        View lastOtherItemView = manager.findViewByPosition(myChannels.size() - 1 + MY_CHANNEL_START_POSITION);
        if(recyclerView.indexOfChild(lastOtherItemView) >= 0){
            int curPostion = holder.getAdapterPosition();
            int lastPosition = myChannels.size() - 1 + OTHER_HEADER_OFFSET;
            // The layout manager must be a GridLayoutManager here, or the cast throws.
            GridLayoutManager gridManager = (GridLayoutManager)manager;
            int spanCount = gridManager.getSpanCount();
            boolean isLastColum = curPostion == gridManager.findLastVisibleItemPosition();
            boolean isNotLastInColum_cur = (curPostion - myChannels.size() - OTHER_HEADER_OFFSET) % spanCount != 0;
            boolean isNotLastInColum_last = (lastPosition - MY_CHANNEL_START_POSITION) % spanCount != 0;
            isLastRow = isLastColum & isNotLastInColum_cur & isNotLastInColum_last;
        }else{
            isLastRow = false;
        }
        addOtherChannel(holder, isLastRow);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder headerViewHolder = (MyChannelHeaderViewHolder) holder;
            if (isEditMode) {
                headerViewHolder.tipsView.setText(context.getText(R.string.drag_to_adjust_position));
                headerViewHolder.editButton.setText(context.getText(R.string.finish));
            } else {
                headerViewHolder.tipsView.setText(context.getText(R.string.click_to_channel));
                headerViewHolder.editButton.setText(context.getText(R.string.edit_chosen_channel));
            }
        } else if (holder instanceof MyViewHolder) {
            int index = position - MY_CHANNEL_START_POSITION;
            ChannelEntity entity = myChannels.get(index);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            if (AppConstant.THEME_JIAN.equals(displayType)){
                myViewHolder.nameView.setText(entity.getName());
            }else{
                myViewHolder.nameView.setText(entity.getFname());
            }
            // Remove icons follow edit mode, but home, dy and fixed channels always hide theirs,
            // as set below.
            myViewHolder.addRemoveIcon.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            String cname = entity.cname;
            // The current channel takes priority over the night-mode text colours.
            if (currentCname.equals(cname)){
                myViewHolder.itemView.setBackgroundResource(R.drawable.bg_item_channel_red);
                myViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_d8413a));
            } else{
                myViewHolder.itemView.setBackgroundResource(R.drawable.bg_item_channel);
                if (SkinCompatManager.getInstance().isInNightMode()){
                    myViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_898989));

                }else{
                    myViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.d_000000_n_878787));
                }
            }
            if("home".equals(cname) || "dy".equals(cname) || "Y".equals(entity.isFixed)){
                myViewHolder.addRemoveIcon.setVisibility(View.GONE);
            }
            // The red dot marks new channels ("Y") that have not been clicked since being loaded.
            if ("Y".equals(entity.getIsNew()) && !entity.getIsClick()){
                myViewHolder.redDot.setVisibility(View.VISIBLE);
            }else{
                myViewHolder.redDot.setVisibility(View.GONE);
            }

        } else if (holder instanceof OtherViewHolder) {
            int index = position - OTHER_HEADER_OFFSET - myChannels.size();
            ChannelEntity entity = otherChannels.get(index);
            if (AppConstant.THEME_JIAN.equals(displayType)){
                ((OtherViewHolder) holder).nameView.setText(entity.getName());
            }else{
                ((OtherViewHolder) holder).nameView.setText(entity.getFname());
            }
            if ("Y".equals(entity.getIsNew()) && !entity.getIsClick()){
                ((OtherViewHolder) holder).redDot.setVisibility(View.VISIBLE);
            }else{
                ((OtherViewHolder) holder).redDot.setVisibility(View.GONE);
            }
        } else if (holder instanceof OtherChannelHeaderViewHolder) {
            OtherChannelHeaderViewHolder otherChannelHeaderViewHolder = (OtherChannelHeaderViewHolder) holder;
            // This tip is refreshed explicitly by the move methods when the other list becomes
            // empty or stops being empty.
            if (otherChannels.size() > 0) {
                otherChannelHeaderViewHolder.tipsView.setText(context.getText(R.string.click_to_add_more));
            } else {
                otherChannelHeaderViewHolder.tipsView.setText(context.getText(R.string.added_all));
            }
        }
    }

    /**
     * A full rebind is needed because both headers and every own row show mode-dependent text or
     * icons.
     */
    private void toggleEditMode(){
        isEditMode = !isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return myChannels.size() + 2 + (otherChannels.size() == 0 ? 1 : otherChannels.size());
    }

    //移动item 从我的频道到其他频道
    private void moveToOtherChannels(MyViewHolder holder){
        // The entity goes to the front of otherChannels, so when others already exist the row
        // moves to n+2 after removal. For example, removing row 3 of 5 own leaves 4, and the row
        // goes to 6, just below the header at 5.
        final int adapterPostion = holder.getAdapterPosition();
        final int fromPosition = adapterPostion - MY_CHANNEL_START_POSITION;
        final int toPosition = OTHER_HEADER_OFFSET;
        // A stale position past the end of myChannels is ignored.
        if(fromPosition > myChannels.size() - 1){
            return;
        }
        final ChannelEntity entity = myChannels.get(fromPosition);
        entity.setIsShow("N");
        myChannels.remove(fromPosition);
        otherChannels.add(0, entity);
        // If otherChannels was empty before, this item takes the place of the "no more" row, so
        // one row is removed and the last row and the other header (its tip) rebind. Example: 5
        // own and 0 other give 8 rows; after the move, 4 own and 1 other give 7.
        if(otherChannels.size() == 1){
            notifyItemRemoved(adapterPostion);
            notifyItemChanged(getItemCount() - 1);
            notifyItemChanged(myChannels.size() + 1);
        }else{
            notifyItemMoved(adapterPostion, toPosition + myChannels.size());
        }
    }

    //添加到我的频道
    private void addOtherChannel(OtherViewHolder holder, boolean isLastRow){
        int position = moveToMyChannels(holder);
        if(position == -1){
            return;
        }
        if(isLastRow){
            handler.postDelayed(() -> relocateOtherItem(position), ANIMATION_DELAY);
        }else{
            // myChannels already holds the appended entity. For example, 5 own become 6, so the
            // target is row 6.
            int to = MY_CHANNEL_START_POSITION + (myChannels.size() - 1);
            notifyItemMoved(position, to);
        }
        if(otherChannels.size() <= 0){
            // Position myChannels.size() + 1 is the other header; rebinding switches its tip once
            // no other channel is left, and the "no more" row is added as the last row.
            notifyItemChanged(myChannels.size() + 1);
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private void relocateOtherItem(int position){
        // The target is computed when the posted task runs, from myChannels at that moment.
        int to = MY_CHANNEL_START_POSITION + (myChannels.size() - 1);
        notifyItemMoved(position, to);
    }

    //移动item 从其他频道到我的频道
    private int moveToMyChannels(OtherViewHolder holder) {
        final int adapterPosition = holder.getAdapterPosition();
        final int fromPosition = adapterPosition - myChannels.size() - OTHER_HEADER_OFFSET;
        if(fromPosition > otherChannels.size() - 1){
            return -1;
        }
        ChannelEntity entity = otherChannels.get(fromPosition);
        entity.setIsShow("Y");
        otherChannels.remove(fromPosition);
        myChannels.add(entity);
        return adapterPosition;
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ChannelEntity fromChannel = myChannels.get(fromPosition - MY_CHANNEL_START_POSITION);
        myChannels.remove(fromPosition - MY_CHANNEL_START_POSITION);
        myChannels.add(toPosition - MY_CHANNEL_START_POSITION, fromChannel);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public long getItemId(int position) {
      if (position == 0) {
          return 1000;
      } else if (position == myChannels.size() + MY_CHANNEL_START_POSITION) {
            return 10000;
      } else if (position > 0 && position < (myChannels.size() + MY_CHANNEL_START_POSITION)) {
            return myChannels.get(position - MY_CHANNEL_START_POSITION).getStablId();
      } else {
            if (otherChannels.size() > 0) {
                 return otherChannels.get(position - myChannels.size() - OTHER_HEADER_OFFSET).getStablId();
            } else {
                return 20000;
            }
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    public void setClickListener(@Nullable OnMyChannelClickListener listener){
        this.clickListener = listener;
    }
    public interface OnMyChannelClickListener {
        void onChannelClick(String cname);
    }

}
