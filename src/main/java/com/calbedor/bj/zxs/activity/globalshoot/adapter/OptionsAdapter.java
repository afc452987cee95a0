/*
 * A RecyclerView adapter lists OptionsEntity titles and shows a select icon on entries marked
 * selected. Tapping an unselected row passes that entity to the registered listener, while taps on
 * a selected row are ignored. The adapter never changes selection itself, so the caller must
 * update the entities and notify the adapter for the icons to move.
 */
package com.calbedor.bj.zxs.activity.globalshoot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.OptionsEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class OptionsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference, so changes to it appear after a notify call.
     */
    private ArrayList<OptionsEntity> options;

    /**
     * This must be set before any unselected row is tapped, or the click handler dereferences
     * null.
     */
    private OnSelectListener listener;

    public OptionsAdapter(ArrayList<OptionsEntity> options){
        this.options = options;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_select_category_fragment_layout_item,parent,false);
        return new ViewHolder(view);
    }


    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        OptionsEntity entity = options.get(position);
        // The icon visibility is set in both branches, so a recycled row never keeps the previous
        // entity's state.
        holder.titleView.setText(entity.getTitle());
        if(entity.isSelected()){
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Ignoring taps on the current choice means the listener only hears about real
            // changes.
            if(entity.isSelected()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            listener.onSelect(entity);
            NBSActionInstrumentation.onClickEventExit();
        });

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The row is tagged for instrumentation before binding.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // onCreateViewHolder only creates this ViewHolder type, so the cast holds.
        ViewHolder viewHolder = (ViewHolder)holder ;
        bindItem(viewHolder, position);
    }

    public interface OnSelectListener {
        void onSelect(OptionsEntity options);
    }

    /**
     * The title and icon views are looked up once per holder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView selectIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }

    }
}
