// Stand-in for the com.cn.daming drag-grid library (DragAdapter), which no registry serves: the list adapter of a
// GragGridView; subclasses make the cell views, the grid moves cells within and between grids.
package com.cn.daming.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class DragAdapter extends BaseAdapter {

    protected Context mContext;
    protected ArrayList<DragMessage> list;

    public DragAdapter(Context mContext, ArrayList<DragMessage> list) {
        this.mContext = mContext;
        this.list = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DragMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    DragMessage remove(int position) {
        DragMessage item = list.remove(position);
        notifyDataSetChanged();
        return item;
    }

    void insert(DragMessage item, int position) {
        list.add(Math.max(0, Math.min(list.size(), position)), item);
        notifyDataSetChanged();
    }
}
