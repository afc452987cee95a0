package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

import java.util.List;

/**
 * The city names of the location screen, one row each.
 */
public class CityListAdapter extends BaseAdapter {

    private Context context;
    private List<String> cities;

    public CityListAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
        ((TextView) view.findViewById(R.id.city_list_tv)).setText(getItem(position));
        return view;
    }
}
