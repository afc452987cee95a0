package com.bribevan.mc.activity.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.http.RequestByHttpGet;
import com.bribevan.mc.xmlparser.Item;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The video channel's list: title, picture and duration of each item. Pictures show unless the
 * image setting ("imgLoadMode") is 2 (none), or 3 (Wi-Fi only) off Wi-Fi.
 */
public class MyListVideoAdapter extends BaseAdapter {

    private List<Item> list;
    private final Activity activity;
    private final SharedPreferences sp;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    public MyListVideoAdapter(List<Item> list, Activity activity, SharedPreferences sp,
                              ImageLoader imageLoader, DisplayImageOptions options) {
        this.list = list;
        this.activity = activity;
        this.sp = sp;
        this.imageLoader = imageLoader;
        this.options = options;
    }

    public void setNewList(List<Item> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.news_pic_list_video_item1, parent, false);
        }
        Item item = list.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        TextView time = (TextView) convertView.findViewById(R.id.timeShow);
        time.setText(item.getDuration());
        ImageView pic = (ImageView) convertView.findViewById(R.id.newsPic);
        String mode = sp == null ? "1" : sp.getString("imgLoadMode", "1");
        boolean show = "1".equals(mode) || ("3".equals(mode) && MyApp.isWiFi);
        if (show && item.getImg() != null && item.getImg().length() > 0) {
            imageLoader.displayImage(RequestByHttpGet.getFullUrl(item.getImg(), MyApp.preUrl, null), pic, options);
        } else {
            pic.setImageDrawable(null);
        }
        return convertView;
    }
}
