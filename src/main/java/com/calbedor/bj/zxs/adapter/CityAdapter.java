/*
 * Lists country entries with their dialing code, and ends the hosting activity when one is picked.
 * Tapping a row sets result code 10 with the country and code as "area" and "areacode" extras,
 * then finishes the activity. The list can be swapped with setCities or be null, which shows zero
 * rows.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.CityEntity;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {

    protected Activity activity;
    protected LayoutInflater inflater;

    protected List<CityEntity> cities;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityItem((ViewHolder) holder, position);
    }

    public CityAdapter(Activity activity, List<CityEntity> resource) {
        this.activity = activity;
        this.cities = resource;
        this.inflater = LayoutInflater.from(activity);
    }

    public List<CityEntity> getCities() {
        return cities;
    }

    /**
     * Returns this for chaining; it does not call any notify method, so the caller must refresh
     * the view.
     */
    public CityAdapter setCities(List<CityEntity> cities){
        this.cities = cities;
        return this;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView countryView;
        TextView codeView;
        View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            countryView = (TextView) itemView.findViewById(R.id.tvCity);
            codeView = (TextView) itemView.findViewById(R.id.tv_code);
            contentView = itemView.findViewById(R.id.content);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    /**
     * The code is shown with a "+" prefix, for example "+44" for a code of 44.
     */
    public void bindCityItem(ViewHolder holder, final int position){
        CityEntity channel = cities.get(position);
        holder.countryView.setText(channel.getCountry());
        holder.codeView.setText("+" + channel.getCode());
        // The listener keeps the bound position and reads cities again when clicked, so it looks
        // up whichever list is current at click time.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the click body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent result = new Intent();
                result.putExtra("area", cities.get(position).getCountry());
                result.putExtra("areacode", cities.get(position).getCode());
                activity.setResult(10, result);

                activity.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }
}
