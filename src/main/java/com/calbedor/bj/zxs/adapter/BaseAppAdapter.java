package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters that keep their rows in {@code list}: subclasses build each row in
 * createView, with {@code context} and {@code inflater}.
 */
public abstract class BaseAppAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected Activity context;
    protected LayoutInflater inflater;

    public BaseAppAdapter(List<T> list, Activity context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    public abstract View createView(int position, View convertView, ViewGroup parent);
}
