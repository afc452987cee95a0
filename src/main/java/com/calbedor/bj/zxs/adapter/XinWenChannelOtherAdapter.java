package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.bean.XinWenChannelItem;

import java.util.List;

/**
 * The channels the user has not added, in the channel editor's lower grid.
 * Edits act on the list passed in; a channel moved to the other grid is added hidden
 * (setVisible(false)) until its move animation ends, and one marked by setRemove shows blank
 * until remove() takes it out.
 */
public class XinWenChannelOtherAdapter extends BaseAdapter {

    private Context context;
    protected List<XinWenChannelItem> channelList;
    private boolean isVisible = true;
    private int remove_position = -1;
    protected boolean isListChanged = false;

    public XinWenChannelOtherAdapter(Context context, List<XinWenChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public XinWenChannelItem getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.xinwen_hot_search_item, parent, false);
        TextView itemText = (TextView) view.findViewById(R.id.text_item);
        itemText.setText(getItem(position).getName());
        if ((!isVisible && position == channelList.size() - 1) || remove_position == position) {
            itemText.setText("");
        }
        return view;
    }

    public void addItem(XinWenChannelItem channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    public void remove() {
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    public List<XinWenChannelItem> getChannnelLst() {
        return channelList;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
