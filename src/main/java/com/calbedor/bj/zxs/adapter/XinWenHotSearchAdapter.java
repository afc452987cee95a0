package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.api.entity.HotWordsEntity;
import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bribevan.mc.activity.R;

import java.util.List;

/**
 * The hot search words grid of the search screens: each cell shows the word's nickname, or its
 * name when it has none (the text that a tap puts into the search box).
 */
public class XinWenHotSearchAdapter extends BaseAdapter {

    private Context context;
    private List<HotWordsEntity> hotSearchList;

    public XinWenHotSearchAdapter(Context context, List<HotWordsEntity> items) {
        this.context = context;
        this.hotSearchList = items;
    }

    public void upDateHotSearch(List<HotWordsEntity> items) {
        this.hotSearchList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotSearchList == null ? 0 : hotSearchList.size();
    }

    @Override
    public HotWordsEntity getItem(int position) {
        return hotSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.xinwen_hot_search_item, parent, false);
        TextView itemText = (TextView) view.findViewById(R.id.text_item);
        if (SkinCompatManager.getInstance().isInNightMode()) {
            itemText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            itemText.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color_normal));
        }
        HotWordsEntity item = getItem(position);
        String nickname = item.getNickname();
        itemText.setText(nickname != null && nickname.length() > 0 ? nickname : item.getName());
        return view;
    }
}
