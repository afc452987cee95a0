package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;

/**
 * The share targets of UmengSharePopupwindow, in the order its share(index) reads them: 0 QQ,
 * 1 WeChat, 2 Qzone, 3 WeChat Moments, 4 Sina Weibo.
 */
public class UmengShareAdapter extends BaseAdapter {

    private static final int[] ICONS = {R.drawable.share_qq, R.drawable.share_weixin,
            R.drawable.share_qzone, R.drawable.share_pyq, R.drawable.share_weibo};
    private static final String[] NAMES = {"QQ", "微信", "QQ空间", "朋友圈", "新浪微博"};

    private Context context;

    public UmengShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public String getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.activity_index_share_item, parent, false);
        ((ImageView) view.findViewById(R.id.id_index_gallery_item_image)).setImageResource(ICONS[position]);
        ((TextView) view.findViewById(R.id.share_item_tv)).setText(NAMES[position]);
        return view;
    }
}
