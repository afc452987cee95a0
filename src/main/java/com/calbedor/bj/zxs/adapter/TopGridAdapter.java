/*
 * Feeds an adapter view one cell per channel entry, showing the entry's image through GlideHelper
 * and its name as text. The list reference is kept as passed and read on every call, so its size
 * and contents at call time decide what is shown.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.TopChannelLiveEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

public class TopGridAdapter extends BaseAdapter {

    private Context context;
    private List<TopChannelLiveEntity> channels;

    public TopGridAdapter(List<TopChannelLiveEntity> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A recycled view is reused as is, and only a null one is inflated, with no parent
            // passed to the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_top_channel_live, null);
        }
        // Both lookups repeat on every call, including for reused views, since no holder caches
        // them.
        ImageView img = convertView.findViewById(R.id.iv_logo_top_channel);
        TextView text = convertView.findViewById(R.id.tv_top_channel);

        GlideHelper.loadImageNoAnimate(context, channels.get(position).getImg(), img);
        text.setText(channels.get(position).getName());
        return convertView;
    }
}
